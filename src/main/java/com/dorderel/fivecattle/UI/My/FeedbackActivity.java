/*
 * Feedback form screen. A text watcher updates the character counter as the user types. The send
 * button checks that the description has at least 10 characters and that the email is present and
 * well formed, then posts user_id, content and email. The screen closes only when the server
 * reports success.
 */
package com.dorderel.fivecattle.UI.My;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.base.BaseActivity;
import com.dorderel.fivecattle.base.UserInfo;
import com.dorderel.fivecattle.http.HttpUntil;
import com.dorderel.fivecattle.http.HttpUrl;
import com.dorderel.fivecattle.http.Response;
import com.dorderel.fivecattle.tool.Log;
import com.dorderel.fivecattle.tool.RegExpValidatorUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class FeedbackActivity extends BaseActivity {
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.edt_content)
    EditText edtContent;
    @BindView(R.id.tv_word_count)
    TextView tvWordCount;
    @BindView(R.id.edt_email)
    EditText edtEmail;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_feedback);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        setTitle("意见反馈");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("发送");
        tvRight.setTextSize(15);
        // An opaque ARGB colour value for the send button's text.
        tvRight.setTextColor(0xFF323232);

        edtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Shows the current length over 200, for example "37/200"; in this class the 200
                // is only displayed text.
                if (TextUtils.isEmpty(charSequence)) {
                    tvWordCount.setText("0/200");
                } else {
                    tvWordCount.setText(charSequence.length() + "/200");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @OnClick({R.id.tv_right})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_right:
                final String content = edtContent.getText().toString();
                String email = edtEmail.getText().toString();

                // A 9-character description is rejected here; 10 or more passes.
                if (TextUtils.isEmpty(content) || content.length() < 10) {
                    ToastUtils.show("请输入不少于10字的描述");
                    return;
                }
                if (TextUtils.isEmpty(email)) {
                    ToastUtils.show("请输入您的邮箱");
                    return;
                }
                // The email format rule lives in RegExpValidatorUtils.isEmail; this check runs
                // only after the empty check above.
                if (!RegExpValidatorUtils.isEmail(email)) {
                    ToastUtils.show("请输入正确的邮箱");
                    return;
                }

                insertFeedBack(content, email);
        }
    }

    /**
     * Shows no loading dialog. The server message is shown on any parsed response, and a network
     * error shows the error prompt.
     */
    private void insertFeedBack(String content, String email) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", UserInfo.getUserId() + "");
        params.put("content", content);
        params.put("email", email);

        HttpUntil.HttpPost(HttpUrl.INSERT_FEEDBACK_URL, params, new StringCallback() {
            @Override
            public void onResponse(final String response, int id) {
                Log.e("LIST_USER_EVALUATE_URL", response);
                Gson gson = new Gson();
                Response resp = gson.fromJson(response, Response.class);
                ToastUtils.show(resp.getMsg());
                // On failure the screen stays open, so the user's text and email are kept for
                // another try.
                if (resp.isStatus()) {
                    finish();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                promptDialog.showError("网络错误");
            }
        });
    }
}
