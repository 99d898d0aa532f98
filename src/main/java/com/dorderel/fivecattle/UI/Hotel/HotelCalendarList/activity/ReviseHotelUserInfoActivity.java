/*
 * Screen for editing or deleting one resident. It receives the resident's id, name and phone
 * through intent extras and shows the name and phone for editing. On confirm or delete it posts
 * the current user id and the resident id to the server. Both requests show a loading dialog,
 * parse the reply into Response, show its message as a toast and close the screen only when the
 * status is true.
 */
package com.dorderel.fivecattle.UI.Hotel.HotelCalendarList.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.Eluson.BaseActivity;
import com.dorderel.fivecattle.base.UserInfo;
import com.dorderel.fivecattle.http.HttpUntil;
import com.dorderel.fivecattle.http.HttpUrl;
import com.dorderel.fivecattle.http.Response;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.Call;

public class ReviseHotelUserInfoActivity extends BaseActivity {
    @BindView(R.id.cenl_tv)
    TextView cenl_tv;
    @BindView(R.id.ok_tv)
    TextView ok_tv;
    @BindView(R.id.name_edt)
    TextView name_edt;
    @BindView(R.id.phone_edt)
    TextView phone_edt;

    private int residents_id;
    private String name;
    private String phone;

    @Override
    protected void initEventAndData() {
        Intent intent = getIntent();
        // Defaults to -1 when the extra is missing, and that value is still sent to the server as
        // "-1".
        residents_id = intent.getIntExtra("residents_id", -1);
        name = intent.getStringExtra("name");
        phone = intent.getStringExtra("phone");
        // A missing name or phone extra is null, which TextView shows as empty text.
        phone_edt.setText(phone);
        name_edt.setText(name);
    }


    /**
     * One handler serves cancel, confirm and delete; dele has no field, so it exists here only as
     * a click target.
     */
    @OnClick({R.id.cenl_tv,
            R.id.ok_tv, R.id.dele})
    public void onViewClick(View view) {
        switch (view.getId()) {

            case R.id.cenl_tv:
                finish();
                break;
            case R.id.ok_tv:
                changeInfo();
                break;
            //删除
            case R.id.dele:
                deleInfo();
                break;

        }
    }

    /**
     * Deletion request: on a network error the dialog switches to an error state rather than
     * closing, and the screen stays open.
     */
    private void deleInfo() {
        PromptDialog promptDialog = new PromptDialog(this);
        promptDialog.showLoading("加载中...");
        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserInfo.getUserId() + "");
        map.put("residents_id", residents_id + "");
        HttpUntil.HttpPost(HttpUrl.DELE_RESIDENT, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                promptDialog.showError("网络错误");
            }

            @Override
            public void onResponse(String response, int id) {
                promptDialog.dismiss();
                Gson gson = new Gson();
                Log.e("列表消息", "列表消息" + response);
                Response gsonData = gson.fromJson(response, Response.class);
                // On success the toast shows the server's message and the screen closes; on
                // failure the same message is shown and the user can try again.
                if (gsonData.isStatus()) {
                    Log.e("删除成功", "删除成功");
                    ToastUtils.show(gsonData.getMsg());
                    finish();
                } else {
                    ToastUtils.show(gsonData.getMsg());
                }
            }
        });

    }


    /**
     * 修改信息
     */
    private void changeInfo() {
        // Edited values are trimmed before sending, so " ab " goes out as "ab"; empty fields are
        // sent as empty strings.
        String name = name_edt.getText().toString().trim();
        String phone = phone_edt.getText().toString().trim();
        PromptDialog promptDialog = new PromptDialog(this);
        promptDialog.showLoading("加载中...");
        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserInfo.getUserId() + "");
        map.put("residents_id", residents_id + "");
        map.put("true_name", name);
        map.put("mobile", phone);
        // Uses the same user_id and residents_id keys as deletion, plus true_name and mobile for
        // the new values.
        HttpUntil.HttpPost(HttpUrl.CHANGE_RESIDENT, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                promptDialog.showError("网络错误");
            }

            @Override
            public void onResponse(String response, int id) {
                promptDialog.dismiss();
                Gson gson = new Gson();
                Log.e("列表消息", "列表消息" + response);
                Response gsonData = gson.fromJson(response, Response.class);
                if (gsonData.isStatus()) {
                    Log.e("删除成功", "修改成功");
                    ToastUtils.show(gsonData.getMsg());
                    finish();
                } else {
                    ToastUtils.show(gsonData.getMsg());
                }
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_revise_hotel_user_info;
    }
}
