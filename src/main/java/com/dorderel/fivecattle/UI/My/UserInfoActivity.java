/*
 * Shows and edits the signed-in user's profile: avatar, nickname, sex, birthday and signature.
 * onCreate records today's date and then fetches the profile from the server. setPerSinalInfo
 * fills the views and sets the sex and selected-date fields that the pickers start from. Edits
 * stay in views and fields until the save button is pressed; then verification copies the texts
 * into name, birth and signature, a confirm dialog follows, and a newly chosen avatar is
 * compressed and base64-encoded before updatePerSinalInfo posts everything. The avatar path comes
 * back through onActivityResult from the camera or album that the avatar click launches.
 */
package com.dorderel.fivecattle.UI.My;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.addapp.pickers.common.LineConfig;
import cn.addapp.pickers.listeners.OnItemPickListener;
import cn.addapp.pickers.picker.DatePicker;
import cn.addapp.pickers.picker.SinglePicker;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.base.BaseActivity;
import com.dorderel.fivecattle.base.UserInfo;
import com.dorderel.fivecattle.bean.PerSinalInfoBean;
import com.dorderel.fivecattle.customize.ConfirmAndCancelDialog;
import com.dorderel.fivecattle.customize.ZQImageViewRoundOval;
import com.dorderel.fivecattle.http.HttpUntil;
import com.dorderel.fivecattle.http.HttpUrl;
import com.dorderel.fivecattle.http.Response;
import com.dorderel.fivecattle.tool.CameraPictureTool;
import com.dorderel.fivecattle.tool.DataFormat;
import com.dorderel.fivecattle.tool.GlideImageLoader;
import com.dorderel.fivecattle.tool.Log;
import com.dorderel.fivecattle.tool.PermissionTool;
import com.dorderel.fivecattle.tool.PhotoUntil;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.leefeng.promptlibrary.PromptButton;

import okhttp3.Call;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class UserInfoActivity extends BaseActivity {
    @BindView(R.id.tv_right)
    TextView tvRight;

    @BindView(R.id.head_pic)
    ZQImageViewRoundOval headPic;
    @BindView(R.id.edt_user_name)
    EditText edtUserName;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    private DatePicker ymdPicker;
    /**
     * Today's date, parsed by getToday; it becomes the upper end of the birthday picker's range.
     */
    private int toYY = 1980;
    private int toMM = 1;
    private int toDD = 1;

    /**
     * The date the birthday picker opens on, set by getSelectday from the loaded birthday, falling
     * back to today.
     */
    private int sYY = 1980;
    private int sMM = 1;
    private int sDD = 1;

    /**
     * Sex code sent to the server: 1 for 男 and 2 for 女, which is the picker index plus one.
     */
    private int sex = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_user_info);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        tvRight.setText("保存");
        setTitle("个人资料");
        // getToday must run before the picker is first built, because the picker reads toYY, toMM
        // and toDD only at that point.
        getToday();
        getPerSinalInfo();
    }

    //    true headimg path
    private String imageUrl;
    //    upload headimg
    private String base64Url;

    /**
     * Called when an activity you launched exits, giving you the requestCode
     * you started it with, the resultCode it returned, and any additional
     * data from it.  The <var>resultCode</var> will be
     * {@link Activity#RESULT_CANCELED} if the activity explicitly returned
     * that, didn't return any result, or crashed during its operation.
     *
     * <p>You will receive this call immediately before onResume() when your
     * activity is re-starting.
     *
     * <p>This method is never invoked if your activity sets
     * {@link android.R.styleable#AndroidManifestActivity_launchMode android:launchMode}
     * to <var>"singleInstance"</var> or <var>"singleTask"</var>.
     *
     * @param requestCode The integer request code originally supplied to
     *                    startActivityForResult(), allowing you to identify who this
     *                    result came from.
     * @param resultCode  The integer result code returned by the child activity
     *                    through its setResult().
     * @param data        An Intent, which can return result data to the caller
     *                    (various data can be attached to Intent "extras").
     * @see #startActivityForResult
     * @see #createPendingResult
     * @see #setResult(int)
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Non-OK results, such as a cancelled camera or album, leave imageUrl and the shown avatar
        // unchanged.
        super.onActivityResult(requestCode, resultCode, data);
//        single image
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
//            拍照
            case CameraPictureTool.REQUEST_CAMERA:
                // The camera writes to the file that CameraPictureTool prepared, so its path is
                // read back from there rather than from the intent.
                imageUrl = CameraPictureTool.getInstance().FileImagePath.getPath();
                GlideImageLoader.displayImage(this, "file://" + imageUrl, headPic);
                // The media-scanner broadcast makes the new photo visible to the device gallery;
                // it has no part in the upload.
                Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.parse("file://" + imageUrl));
                this.sendBroadcast(intent);
                break;
            //相册
            case CameraPictureTool.REQUEST_ALBUM:
                List<String> imgPath = CameraPictureTool.getInstance().getPathByIntent(this, data);
                // Only the first returned path is used for the avatar.
                imageUrl = imgPath.get(0);
                GlideImageLoader.displayImage(this, "file://" + imageUrl, headPic);
                break;
        }
    }

    /**
     * One handler serves the four clicks bound in UserInfoActivity_ViewBinding, and each case
     * starts a separate flow.
     */
    @OnClick({R.id.head_pic, R.id.tv_right, R.id.tv_sex, R.id.tv_birthday})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.head_pic:
                // The sheet offering album or camera is shown from the callback handed to
                // PermissionTool with the camera and storage permissions and request code 8888.
                PermissionTool.checkAndRequestMorePermissions(this, new String[]{Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                        }, 8888,
                        () -> promptDialog.showAlertSheet("", true, cancle,
                                new PromptButton("相册", button -> CameraPictureTool.getInstance().openAlbum(UserInfoActivity.this, false)),
                                new PromptButton("拍照", button -> CameraPictureTool.getInstance().openCamera(UserInfoActivity.this))));
                break;
            case R.id.tv_sex:
                onSexPicker(tvSex);
                break;
            case R.id.tv_birthday:
//                选择生日
                onYearMonthDayPicker(tvBirthday);
                break;
            case R.id.tv_right:
                // Nothing is sent unless nickname and birthday are filled in; verification also
                // captures the field values the upload uses.
                if (!verification())
                    return;
//                保存
                ConfirmAndCancelDialog dialog = new ConfirmAndCancelDialog(this, "确定保存修改？", 0);
                dialog.setClicklistener(new ConfirmAndCancelDialog.ClickListenerInterface() {
                    @Override
                    public void doConfirm() {
                        promptDialog.showLoading("加载中...");
                        // An empty imageUrl means no new avatar was picked on this screen, so an
                        // empty head_pic is sent and no compression runs.
                        if (TextUtils.isEmpty(imageUrl)) {
                            base64Url = "";
                            updatePerSinalInfo();
                        } else
                            LuBanImage(imageUrl);
                        dialog.dismiss();
                    }

                    @Override
                    public void doCancel() {
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;

        }
    }

    //验证输入
    private boolean verification() {
        // These fields are read later by updatePerSinalInfo, possibly after asynchronous
        // compression, so they hold the values from the moment save was pressed.
        name = edtUserName.getText().toString();
        birth = tvBirthday.getText().toString();
        signature = edtSignature.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show("昵称不能为空！");
            return false;
        }
        if (TextUtils.isEmpty(birth)) {
            ToastUtils.show("生日不能为空！");
            return false;
        }


        return true;
    }

    private void getToday() {
        // The result is split on '-' into year, month and day, so getToay must return three
        // dash-separated integers with the year first.
        String toDay = DataFormat.getToay();
        String[] toDays = toDay.split("-");
        toYY = Integer.parseInt(toDays[0]);
        toMM = Integer.parseInt(toDays[1]);
        toDD = Integer.parseInt(toDays[2]);
    }

    private void getSelectday(String select) {
        // Any birthday that is empty or doesn't split into three integers falls back to today; a
        // value with only two dash-separated parts throws on the missing third part and lands in
        // the catch.
        try {
            if (TextUtils.isEmpty(select)) {
                String toDay = DataFormat.getToay();
                String[] toDays = toDay.split("-");
                sYY = Integer.parseInt(toDays[0]);
                sMM = Integer.parseInt(toDays[1]);
                sDD = Integer.parseInt(toDays[2]);
            } else {
                String[] select1 = select.split("-");
                sYY = Integer.parseInt(select1[0]);
                sMM = Integer.parseInt(select1[1]);
                sDD = Integer.parseInt(select1[2]);
            }
        } catch (Exception e) {
            String toDay = DataFormat.getToay();
            String[] toDays = toDay.split("-");
            sYY = Integer.parseInt(toDays[0]);
            sMM = Integer.parseInt(toDays[1]);
            sDD = Integer.parseInt(toDays[2]);
        }

    }

    /**
     * Posts the whole profile. head_pic is the base64 image, or empty when the avatar is
     * unchanged, and a missing signature is sent as an empty string.
     */
    private void updatePerSinalInfo() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("user_id", UserInfo.getUserId() + "");
        map.put("head_pic", base64Url);
        map.put("user_name", name);
        map.put("sex", sex + "");
        map.put("birthday", birth);
        map.put("signature", TextUtils.isEmpty(signature) ? "" : signature);
        HttpUntil.HttpPost(HttpUrl.UPDATE_PERSINAL_INFO_URL, map, new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                promptDialog.dismiss();
                Log.e("LIST_USER_EVALUATE_URL", response);
                Gson gson = new Gson();
                Response list = gson.fromJson(response, Response.class);
                // On success the activity closes. On a false status the server's message is shown
                // and the screen stays open for another try.
                if (list.isStatus()) {
                    ToastUtils.show("保存成功！");
                    finish();
                } else {
                    ToastUtils.show(list.getMsg());
                }
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                promptDialog.showError("网络错误");
            }
        });
    }

    private void getPerSinalInfo() {
        // The loading prompt is dismissed in onResponse; on a network error, showError replaces
        // it.
        promptDialog.showLoading("加载中...");
        Map<String, String> map = new HashMap<String, String>();
        map.put("user_id", UserInfo.getUserId() + "");
        HttpUntil.HttpPost(HttpUrl.GET_PERSINAL_INFO_URL, map, new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                promptDialog.dismiss();
                Log.e("LIST_USER_EVALUATE_URL", response);
                Gson gson = new Gson();
                Response list = gson.fromJson(response, Response.class);
                // The profile is applied only when the status is true, and the bean is parsed from
                // the data part of the generic Response.
                if (list.isStatus()) {
                    PerSinalInfoBean bean = gson.fromJson(list.getData(), PerSinalInfoBean.class);
                    setPerSinalInfo(bean);
                }
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                promptDialog.showError("网络错误");
            }
        });
    }

    private void setPerSinalInfo(PerSinalInfoBean bean) {
        // The avatar is shown from the server's head_pic, but imageUrl stays empty, so saving
        // without a new pick does not resend the image.
        GlideImageLoader.displayImage(this, bean.getHead_pic(), headPic);
        edtUserName.setText(bean.getUser_name());
        tvSex.setText(bean.getSex() == 2 ? "女" : "男");
        tvBirthday.setText(bean.getBirthday());
        edtSignature.setText(bean.getSignature());
        // A sex of 0 is treated as 1, so the picker index sex - 1 stays within the two entries.
        sex = bean.getSex() == 0 ? 1 : bean.getSex();
        // Seeds the birthday picker's start date; this affects the picker only if it has not been
        // built yet.
        getSelectday(bean.getBirthday());
    }

    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.edt_signature)
    EditText edtSignature;
    private SinglePicker<String> sexPicker;
    private String name;
    private String birth;
    private String signature;

    //    选择生日
    public void onYearMonthDayPicker(TextView textView) {
        // The picker is built once and reused, so its range and initial selection come from the
        // fields at the first open.
        if (ymdPicker == null) {
            ymdPicker = new DatePicker(this);
            ymdPicker.setWheelModeEnable(true);
            ymdPicker.setSelectedTextColor(0xFF323232);//主题色
            ymdPicker.setUnSelectedTextColor(0xFF939090);
            ymdPicker.setCancelTextColor(0xFFF94D1E);
            ymdPicker.setSubmitTextColor(0xFFF94D1E);
            ymdPicker.setTopLineVisible(false);
            ymdPicker.setTopHeight(50);
            ymdPicker.setLineColor(Color.TRANSPARENT);
            ymdPicker.setTopPadding(15);
            ymdPicker.setCanLoop(false);
            ymdPicker.setTopBackgroundColor(0xFFEEEEEE);
            ymdPicker.setTitleText("");
            ymdPicker.setBackgroundColor(Color.WHITE);
            ymdPicker.setTopPadding(15);
            // Birthdays may range from year 1 up to today as read in onCreate.
            ymdPicker.setRangeStart(1, 1, 1);
            ymdPicker.setRangeEnd(toYY, toMM, toDD);
            ymdPicker.setSelectedItem(sYY, sMM, sDD);

            //设置上下分割线颜色
            LineConfig config = new LineConfig();
            config.setColor(0xFFEEEEEE);//线颜色
            ymdPicker.setLineConfig(config);

            ymdPicker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                @Override
                public void onDatePicked(String year, String month, String day) {
                    // Writes year, month and day joined by dashes, the same form that getSelectday
                    // parses and that verification then sends as birth.
                    textView.setText(year + "-" + month + "-" + day);
                }
            });
        }
        ymdPicker.show();
    }

    public void onSexPicker(TextView textView) {

        // A reused picker keeps its last wheel position, and the listener it already holds still
        // updates sex.
        if (sexPicker != null) {
            sexPicker.show();
            return;
        }
        String[] array = new String[]{"男", "女"};
//        对性别进行选择
        sexPicker = new SinglePicker<>(this, array);
        sexPicker.setWheelModeEnable(false);
        sexPicker.setSelectedTextColor(0xFF323232);//主题色
        sexPicker.setUnSelectedTextColor(0xFF939090);
        sexPicker.setCancelTextColor(0xFFF94D1E);
        sexPicker.setSubmitTextColor(0xFFF94D1E);
        sexPicker.setTopLineVisible(false);
        sexPicker.setTopHeight(50);
        sexPicker.setLineColor(Color.TRANSPARENT);
        sexPicker.setTopPadding(15);
        sexPicker.setCanLoop(true);
        sexPicker.setTopBackgroundColor(0xFFEEEEEE);
        sexPicker.setTitleText("");

        //设置上下分割线颜色
        LineConfig config = new LineConfig();
        config.setColor(0xFFEEEEEE);//线颜色
        sexPicker.setLineConfig(config);
        sexPicker.setBackgroundColor(Color.WHITE);
        sexPicker.setSelectedIndex(0);
        sexPicker.setItemWidth(-1);
        // Starts on the current sex: code 2 selects index 1 (女).
        sexPicker.setSelectedIndex(sex - 1);


        sexPicker.setOnItemPickListener(new OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                // Index 0 (男) gives 1 and index 1 (女) gives 2, the codes that setPerSinalInfo
                // reads back.
                sex = index + 1;
                textView.setText(item);
            }
        });

        sexPicker.show();
    }


    //    将图片进行压缩，使用luban
//    压缩完转为base64后上传
    private void LuBanImage(String path) {
        // Compression runs asynchronously, and the upload starts from onSuccess with the
        // compressed file as base64. Luban's ignoreBy(100) leaves files under about 100 KB
        // uncompressed.
        Luban.with(this)
                .load(path)                                   //传人要压缩的图片
                .ignoreBy(100)
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        base64Url = PhotoUntil.file2Base64(file);
                        updatePerSinalInfo();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure nothing is posted, and the error prompt replaces the loading
                        // prompt.
                        promptDialog.showError("图片压缩失败");
                    }
                }).launch();    //启动压缩
    }

}
