/*
 * Runs the answer screen for one question, where the user types an answer, attaches up to three
 * photos and posts it, optionally anonymously. Photos come back through onActivityResult into
 * mLstPicture, which the horizontal ImageSelectAdapter shows and which drives whether the
 * add-photo button is visible. On submit, the text is checked, then each photo is compressed with
 * Luban and Base64-encoded into the comma-separated pics string. The post in answerQuestion is
 * sent only after the last compression succeeds, using the shared pics and picsDone fields. A
 * successful reply broadcasts "action.refresh" and closes the screen.
 */
package com.dorderel.fivecattle.UI.Find;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.adapter.ImageSelectAdapter;
import com.dorderel.fivecattle.base.BaseActivity;
import com.dorderel.fivecattle.base.UserInfo;
import com.dorderel.fivecattle.customize.NineGrid.ImagePreviewActivity;
import com.dorderel.fivecattle.http.HttpUntil;
import com.dorderel.fivecattle.http.HttpUrl;
import com.dorderel.fivecattle.tool.CameraPictureTool;
import com.dorderel.fivecattle.tool.Log;
import com.dorderel.fivecattle.tool.PermissionTool;
import com.dorderel.fivecattle.tool.PhotoUntil;
import com.dorderel.fivecattle.tool.Tools;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.leefeng.promptlibrary.PromptButton;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class AnswerActivity extends BaseActivity implements ImageSelectAdapter.onClickLisner {
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.edt_context)
    EditText edtContext;
    private ImageSelectAdapter adapter;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.iv_add_photo)
    ImageView ivAddPhoto;
    /**
     * Holds local file paths of the chosen photos, capped at 3 by onActivityResult; the same list
     * object is handed to the adapter.
     */
    private List<String> mLstPicture = new ArrayList<>();
    private int question_id;
    private String title;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.cb_nm)
    CheckBox cbNM;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_answer);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        title = getIntent().getStringExtra("title");
        // If the extra is missing, question_id falls back to 0, and that value is still sent with
        // the answer.
        question_id = getIntent().getIntExtra("question_id", 0);
        tvRight.setText("编辑");
        tvRight.setVisibility(View.VISIBLE);
        tvTitle.setText(title);
        setTitle("回答");
        edtContext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The label and color only signal whether any text is present; the real length
                // checks happen on tap in onViewClick.
                if (s.length() > 0) {
                    tvRight.setText("完成");
                    tvRight.setTextColor(getResources().getColor(R.color.theme_color));
                } else {
                    tvRight.setText("编辑");
                    tvRight.setTextColor(getResources().getColor(R.color.color_939090));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        adapter = new ImageSelectAdapter(this, mLstPicture);
        adapter.setOnClickLisner(this);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new Tools.SpacesItemDecoration(10));
    }

    @OnClick({R.id.iv_add_photo, R.id.tv_right})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_add_photo:
                // Request code 8888 goes with this permission request; the sheet offering album or
                // camera opens only from the callback passed to the permission tool.
                PermissionTool.checkAndRequestMorePermissions(this, new String[]
                        {
                                Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                        }, 8888, () -> {
                    promptDialog.showAlertSheet("", true, cancle
                            , new PromptButton("相册", button -> CameraPictureTool.getInstance().openAlbum(this, true))
                            , new PromptButton("拍照", button -> CameraPictureTool.getInstance().openCamera(this)));
                });
                break;
            case R.id.tv_right:
                String info = edtContext.getText().toString();
                if (TextUtils.isEmpty(info)) {
                    ToastUtils.show("请输入回答内容");
                    return;
                }
                // Length counts UTF-16 chars, so "abcd" (4) is rejected while "abcde" (5) passes.
                if (info.length() < 5) {
                    ToastUtils.show("回答内容至少5个字以上");
                    return;
                }
                promptDialog.showLoading("加载中...");
                if (mLstPicture != null && mLstPicture.size() > 0) {
                    // pics and picsDone are reset on every submit, so a retry after a failed
                    // upload does not append to the previous Base64 data.
                    pics = "";
                    picsDone = 0;
                    for (int i = 0; i < mLstPicture.size(); i++) {
                        // Each image is compressed asynchronously. The upload is started from the
                        // success callback that completes the last image, not after this loop.
                        LuBanImage(mLstPicture.get(i), mLstPicture.size(), i, info);
                    }
                } else {
                    // With no photos, pics is sent empty and the post goes out right away.
                    pics = "";
                    answerQuestion(info);
                }
                break;
        }
    }

    /**
     * Both fields are shared across the asynchronous compression callbacks of one submit and read
     * by answerQuestion.
     */
    private String pics = "";
    private int picsDone = 0;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<String> imgs;
        imgs = new ArrayList<>();
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CameraPictureTool.REQUEST_ALBUM:
                    // The album can return several paths at once, and they are all checked against
                    // the cap together below.
                    imgs.addAll(CameraPictureTool.getInstance().getPathByIntent(this, data));
                    break;
                case CameraPictureTool.REQUEST_CAMERA:
                    imgs.add(CameraPictureTool.getInstance().FileImagePath.getPath());
                    // The media-scanner broadcast registers the new camera file so it shows up in
                    // the device gallery.
                    Intent localIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                    localIntent.setData(Uri.parse("file://" + CameraPictureTool.getInstance().FileImagePath.getPath()));
                    sendBroadcast(localIntent);
                    break;
            }
            // A batch that would go past 3 is rejected whole: with 2 photos held and 2 new ones, 2
            // + 2 = 4 > 3, so neither new photo is added.
            if (mLstPicture.size() + imgs.size() > 3) {
                ToastUtils.show("照片最大不能超过3张");
                return;
            }
            mLstPicture.addAll(imgs);
            // At 3 photos the add button is hidden, so no further pick can start.
            if (mLstPicture.size() >= 3) {
                ivAddPhoto.setVisibility(View.GONE);
            } else {
                ivAddPhoto.setVisibility(View.VISIBLE);
            }
            adapter.setData(mLstPicture);
        }
    }

    private void answerQuestion(String info) {
        promptDialog.showLoading("加载中...");
        Map<String, String> map = new HashMap<>();
        map.put("question_id", question_id + "");
        map.put("user_id", UserInfo.getUserId() + "");
        map.put("content", info);
        // pics is either empty or Base64 strings joined by commas.
        map.put("pics", pics);
        map.put("is_anonymous", cbNM.isChecked() ? "1" : "0");
        HttpUntil.HttpPost(HttpUrl.ANSWER_QUESTION_URL, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("555555", e.toString());
                promptDialog.showError("网络错误");
            }

            @Override
            public void onResponse(String response, int id) {
                promptDialog.dismiss();
                Log.e("GET_QUESTION_INFO  5", response);
                try {
                    JSONObject object = new JSONObject(response);
                    ToastUtils.show(object.getString("message"));
                    // The server message is toasted for any status; only status 1 triggers the
                    // refresh broadcast and closes the screen.
                    if (object.getInt("status") == 1) {
                        Intent intent = new Intent();
                        intent.setAction("action.refresh");
                        sendBroadcast(intent);
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    private void LuBanImage(String teamHead, int size, int index, String info) {
        // Luban's ignoreBy(100) leaves images under 100 KB uncompressed, and compression runs
        // asynchronously after launch().
        Luban.with(this).load(teamHead).ignoreBy(100).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file) {
                // Pieces are appended in the order the success callbacks arrive, with a comma
                // before every piece except the first.
                pics += (TextUtils.isEmpty(pics) ? PhotoUntil.file2Base64(file) : "," + PhotoUntil.file2Base64(file));
                // With 2 photos, picsDone becomes 1 and then 2; only the call that reaches 2 ==
                // size sends the answer.
                if (++picsDone == size) {
                    // 上传接口
                    answerQuestion(info);
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed compression closes the loading dialog, tells the user, and the answer is not uploaded.
                promptDialog.dismiss();
                ToastUtils.show("图片压缩失败");
            }
        }).launch();
    }

    @Override
    public void onItemClick(int index, ImageView imageView) {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < mLstPicture.size(); i++) {
            list.add("file://" + mLstPicture.get(i));
        }
        Intent intent1 = new Intent(this, ImagePreviewActivity.class);
        intent1.putStringArrayListExtra("imageList", list);
        // The tapped index is used both as the starting page and as the starting image position.
        intent1.putExtra("start_item_position", index);
        intent1.putExtra("start_item_image_position", index);
        startActivity(intent1);
    }

    @Override
    public void onDele(int postion) {
        // Applies the same 3-photo rule as onActivityResult, using the current size of
        // mLstPicture.
        if (mLstPicture.size() >= 3) {
            ivAddPhoto.setVisibility(View.GONE);
        } else {
            ivAddPhoto.setVisibility(View.VISIBLE);
        }
    }
}
