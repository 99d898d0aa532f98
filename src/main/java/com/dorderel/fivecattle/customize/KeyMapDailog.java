/*
 * Bottom input sheet as a DialogFragment: onCreateDialog builds a title-less dialog across the
 * bottom, shows the keyboard and focuses the field. The send button trims the text, rejects empty
 * input with a toast and passes the rest to the listener, leaving the dialog open.
 */
package com.dorderel.fivecattle.customize;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.dorderel.fivecattle.R;
import com.hjq.toast.ToastUtils;

/**
 * Bottom input bar for a comment or a reply. "发送" hands the typed text to the SendBackListener;
 * the caller dismisses the dialog once the server accepts it.
 */
public class KeyMapDailog extends DialogFragment {

    private String hintText;
    private SendBackListener sendBackListener;

    public interface SendBackListener {
        void sendBack(String inputText);
    }

    /**
     * The no-argument constructor lets the fragment manager re-create the dialog; such an instance
     * has no hint and no listener.
     */
    public KeyMapDailog() {
    }

    public KeyMapDailog(String hintText, SendBackListener sendBackListener) {
        this.hintText = hintText;
        this.sendBackListener = sendBackListener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireActivity throws if the fragment is not attached, so this must run only while it
        // is.
        Dialog dialog = new Dialog(requireActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(getActivity(), R.layout.dialog_key_map, null);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            // Bottom gravity and full width make the window a bar along the screen's bottom edge.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Asks the system to show the keyboard when the window gets focus.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
        final EditText edtContent = view.findViewById(R.id.edt_key_map_content);
        TextView tvSend = view.findViewById(R.id.tv_key_map_send);
        if (hintText != null) {
            edtContent.setHint(hintText);
        }
        tvSend.setOnClickListener(v -> {
            // Trimming first means input of only spaces counts as empty and gets the toast.
            String content = edtContent.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                ToastUtils.show("输入内容不能为空");
                return;
            }
            // The dialog stays open after sending; the caller dismisses it when the send succeeds.
            if (sendBackListener != null) {
                sendBackListener.sendBack(content);
            }
        });
        // The field takes focus so the keyboard opens on it.
        edtContent.requestFocus();
        return dialog;
    }
}
