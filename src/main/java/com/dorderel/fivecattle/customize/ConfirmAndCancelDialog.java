/*
 * Builds one confirm/cancel dialog for several uses: the constructor inflates the layout, fills
 * the message and, by type, changes title, button texts and cancelability, then wires both
 * buttons. Because the views exist right after construction, setTitle, setConfirmText and
 * setCancelVisibility work before show. For type 1 the message is replaced by agreement text whose
 * two bracketed names are clickable links opening WebViewActivity. Without a listener, both
 * buttons only dismiss; with one, the listener decides.
 */
package com.dorderel.fivecattle.customize;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.WebViewActivity;
import com.dorderel.fivecattle.http.HttpUrl;

/**
 * 通用的确认/取消对话框。type：0 普通提示，1 启动时的用户协议和隐私政策同意框，2 桌号确认，3 权限申请说明。
 */
public class ConfirmAndCancelDialog extends Dialog {

    private final TextView tvTitle;
    private final TextView tvMessage;
    private final TextView tvCancel;
    private final TextView tvConfirm;
    private ClickListenerInterface clickListenerInterface;

    public interface ClickListenerInterface {
        void doConfirm();

        void doCancel();
    }

    public ConfirmAndCancelDialog(Context context, String message, int type) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_confirm_and_cancel);
        tvTitle = findViewById(R.id.tv_cc_title);
        tvMessage = findViewById(R.id.tv_cc_message);
        tvCancel = findViewById(R.id.tv_cc_cancel);
        tvConfirm = findViewById(R.id.tv_cc_confirm);
        // Set first for every type; type 1 then replaces it, so the message argument is ignored
        // there.
        tvMessage.setText(message);
        if (type == 1) {
            tvTitle.setText("用户协议和隐私政策");
            tvMessage.setText(agreementText(context));
            // ClickableSpan reacts to taps only when the TextView has LinkMovementMethod.
            tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
            tvCancel.setText("不同意");
            tvConfirm.setText("同意");
            // Back key and outside taps cannot close the type 1 dialog, so the user must choose a
            // button.
            setCancelable(false);
        } else if (type == 2) {
            tvTitle.setText("确认桌号");
        } else if (type == 3) {
            tvTitle.setText("权限申请");
            tvConfirm.setText("去授权");
        }
        tvConfirm.setOnClickListener(v -> {
            if (clickListenerInterface != null) {
                clickListenerInterface.doConfirm();
            } else {
                dismiss();
            }
        });
        tvCancel.setOnClickListener(v -> {
            if (clickListenerInterface != null) {
                clickListenerInterface.doCancel();
            } else {
                dismiss();
            }
        });
    }

    /**
     * Builds the agreement text and finds each bracketed name with indexOf; each appears once in
     * the text, so the first match is the right span.
     */
    private static SpannableString agreementText(Context context) {
        String user = "《用户协议》";
        String privacy = "《隐私政策》";
        String text = "欢迎使用！在使用前请仔细阅读" + user + "和" + privacy
                + "，了解我们如何收集、使用和保护您的个人信息。点击“同意”即表示您已阅读并同意上述协议。";
        SpannableString span = new SpannableString(text);
        link(context, span, text.indexOf(user), user.length(), HttpUrl.USER_AGREEMENT);
        link(context, span, text.indexOf(privacy), privacy.length(), HttpUrl.PRIVACY_AGREEMENT);
        return span;
    }

    /**
     * Marks start to start+length, ends exclusive, as a link that starts WebViewActivity with the
     * address in the "url" extra.
     */
    private static void link(Context context, SpannableString span, int start, int length, String url) {
        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                context.startActivity(new Intent(context, WebViewActivity.class).putExtra("url", url));
            }
        }, start, start + length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * The window title is turned off, so the title is written into the layout's own title view
     * instead.
     */
    @Override
    public void setTitle(CharSequence title) {
        tvTitle.setText(title);
    }

    public void setConfirmText(String text) {
        tvConfirm.setText(text);
    }

    public void setCancelVisibility(boolean visible) {
        // GONE, unlike INVISIBLE, frees the cancel button's space, so the confirm button stands
        // alone.
        tvCancel.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }
}
