/*
 * Collects a refund request for one order and posts it to the server. The order id comes from the
 * "order" shared preferences, and the store logo, name and paid amount come from the launching
 * intent. Tapping a reason icon toggles it and adds or removes its label text in yYString. Picked
 * pictures go into mLstPicture and are compressed asynchronously with Luban, and their Base64 is
 * stored in mPicBase64. Submit checks that a reason exists, that it is at most 30 characters and
 * that every listed picture has finished compressing; it then posts the form and, when the status
 * is true, opens FollowUpActivity with the same store data and finishes.
 */
package com.dorderel.fivecattle.UI.Store;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.Eluson.BaseActivity;
import com.dorderel.fivecattle.UI.Eluson.view.titlebar.OnTitleBarListener;
import com.dorderel.fivecattle.UI.Eluson.view.titlebar.TitleBar;
import com.dorderel.fivecattle.UI.My.Order.FollowUpActivity;
import com.dorderel.fivecattle.adapter.GodaddyPicAdapter;
import com.dorderel.fivecattle.base.UserInfo;
import com.dorderel.fivecattle.customize.NineGrid.ImagePreviewActivity;
import com.dorderel.fivecattle.http.Response;
import com.dorderel.fivecattle.http.HttpUntil;
import com.dorderel.fivecattle.http.HttpUrl;
import com.dorderel.fivecattle.tool.CameraPictureTool;
import com.dorderel.fivecattle.tool.GlideImageLoader;
import com.dorderel.fivecattle.tool.Log;
import com.dorderel.fivecattle.tool.MD5;
import com.dorderel.fivecattle.tool.PermissionTool;
import com.dorderel.fivecattle.tool.PhotoUntil;
import com.dorderel.fivecattle.tool.TimeUtil;
import com.dorderel.fivecattle.tool.Tools;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.Call;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * TODO:退款
 */
public class GodaddyActivity extends BaseActivity implements GodaddyPicAdapter.onClickLisner {


    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.submit_btn)
    Button mSubmit_btn;
    @BindView(R.id.want_img)
    ImageView want_img;
    @BindView(R.id.want_tv)
    TextView want_tv;
    @BindView(R.id.consult_img)
    ImageView consult_img;
    @BindView(R.id.consult_tv)
    TextView consult_tv;
    @BindView(R.id.goto_img)
    ImageView goto_img;
    @BindView(R.id.goto_tv)
    TextView goto_tv;
    @BindView(R.id.link_img)
    ImageView link_img;
    @BindView(R.id.link_tv)
    TextView link_tv;
    @BindView(R.id.open_img)
    ImageView open_img;
    @BindView(R.id.open_tv)
    TextView open_tv;
    @BindView(R.id.other_img)
    ImageView other_img;
    @BindView(R.id.other_tv)
    TextView other_tv;
    @BindView(R.id.tv_goods_name)
    TextView tv_goods_name;
    @BindView(R.id.store_logo_img)
    ImageView store_logo_img;
    @BindView(R.id.actual_money_tv)
    TextView actual_money_tv;
    @BindView(R.id.pic_recyc)
    RecyclerView pic_grid;
    @BindView(R.id.ioc_add_img)
    ImageView ioc_add_img;
    private int REQUEST_SELECT_IMAGES_CODE = 0;
    //各个原因的文字
    private String yYString = "";
    /**
     * Loading overlay shown while the submit request runs; both request callbacks dismiss it.
     */
    private PromptDialog promptDialog;

    /**
     * Local file paths of the chosen pictures, at most 3. The adapter is built on this list, and
     * previews and submission read it in this order.
     */
    private List<String> mLstPicture = new ArrayList();
    private GodaddyPicAdapter adapter;
    /**
     * Base64 of each compressed picture by its path in mLstPicture, put by LuBanImage; "" when its
     * compression failed. On submit, pics joins those of the pictures still listed with commas.
     */
    private Map<String, String> mPicBase64 = new HashMap<>();
    /**
     * pics is rebuilt on each submit; the other three come from the intent in initEventAndData and
     * are passed on to FollowUpActivity.
     */
    private String pics = "", actual_money, store_logo,store_name;
    /**
     * Read from the "order" preferences; 0 when no id was stored there.
     */
    private int order_id;

    @Override
    protected int getLayout() {
        return R.layout.activity_godaddy;
    }

    @Override
    protected void initEventAndData() {
        promptDialog = new PromptDialog(this);
        SharedPreferences spf = getSharedPreferences("order", Context.MODE_PRIVATE);
        order_id = spf.getInt("order_id", 0);

        mTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                onBackPressed();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });

        Intent intent = getIntent();
        actual_money = intent.getStringExtra("actual_money");
        store_logo = intent.getStringExtra("store_logo");
        store_name = intent.getStringExtra("store_name");
        tv_goods_name.setText(store_name);
        actual_money_tv.setText("¥" + actual_money);
        GlideImageLoader.displayRoundedCornersImage(this, store_logo, store_logo_img);
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every onStart, so the layout manager and adapter are rebuilt each time the
        // screen comes back to the front. The decoration-count check keeps the spacing from being
        // added again on each return.
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(this);
        gridLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        pic_grid.setLayoutManager(gridLayoutManager);
        adapter = new GodaddyPicAdapter(GodaddyActivity.this, mLstPicture);
        adapter.setOnClickLisner(this);
        pic_grid.setAdapter(adapter);
        if (pic_grid.getItemDecorationCount() == 0) {
            pic_grid.addItemDecoration(new Tools.SpacesItemDecoration(5));
        }
    }

    @OnClick({R.id.consult_img, R.id.goto_img, R.id.link_img, R.id.open_img, R.id.other_img,
            R.id.want_img, R.id.ioc_add_img, R.id.submit_btn})
    public void onViewClick(View v) {
        // Reason icons toggle a reason, the add icon starts picture picking, and the submit button
        // sends the reason text collected so far.
        switch (v.getId()) {
            case R.id.want_img:
                change(want_img, want_tv);
                break;
            case R.id.consult_img:
                change(consult_img, consult_tv);
                break;
            case R.id.goto_img:
                change(goto_img, goto_tv);
                break;
            case R.id.link_img:
                change(link_img, link_tv);
                break;
            case R.id.open_img:
                change(open_img, open_tv);
                break;
            case R.id.other_img:
                change(other_img, other_tv);
                break;
            case R.id.ioc_add_img:
                addImg();
                break;
            case R.id.submit_btn:
                submitGodaddy(yYString);
                break;
        }
    }

    private void submitGodaddy(String yY) {
        // An empty reason string means no reason icon is currently selected, so nothing is sent
        // and a toast asks for one.
        if ((!yY.equals("") && yY != null)) {
            int yyLength = yY.length();
            Log.e("原因", "字数==" + yyLength);
            // The limit counts the chars of the joined labels. For example, two selected labels of
            // 12 and 20 characters give 32, so the request is refused.
            if (yyLength > 30) {
                ToastUtils.show("退款原因不能超过30字");
                return;
            }
            List<String> base64 = new ArrayList<>();
            // A path with no map entry is still being compressed, so submission stops. Failed
            // compressions were stored as "" and are left out instead of blocking. For example,
            // with paths A and B, where A is done and B failed, pics holds only A's Base64.
            for (String path : mLstPicture) {
                if (!mPicBase64.containsKey(path)) {
                    ToastUtils.show("图片压缩中，请稍后");
                    return;
                }
                if (!TextUtils.isEmpty(mPicBase64.get(path))) base64.add(mPicBase64.get(path));
            }
            pics = TextUtils.join(",", base64);


            promptDialog.showLoading("加载中...");
            // The timestamp and the process digest derived from the token are sent along with the
            // token and the user id.
            String timentamp = TimeUtil.getTimestamp(this);
            String pross=MD5.getHttpMd5(UserInfo.getToken(),this);
            String token=UserInfo.getToken();
            int id = UserInfo.getUserId();

            Map<String, String> map = new HashMap<>();
            map.put("user_id", id + "");
            map.put("reason", yY);
            map.put("pics", pics);
            map.put("order_id", order_id + "");
            map.put("timestamp", timentamp);
           map.put("process",pross);
            map.put("token",token);
            HttpUntil.HttpPost(HttpUrl.SUMBIT_GODADDY, map, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    promptDialog.dismiss();
                    ToastUtils.show("网络错误");
                }

                @Override
                public void onResponse(String response, int id) {
                    Log.e("参数", "isStatus=" + response);
                    promptDialog.dismiss();
                    // A false status shows the server message and keeps this screen open so the
                    // user can submit again. Success hands the store data to FollowUpActivity and
                    // finishes this screen.
                    Response res = new Gson().fromJson(response, Response.class);
                    if (!res.isStatus()) {
                        ToastUtils.show(res.getMsg());
                        return;
                    }
                    Intent intent = new Intent(GodaddyActivity.this, FollowUpActivity.class);
                    intent.putExtra("store_logo", store_logo);
                    intent.putExtra("store_name", store_name);
                    intent.putExtra("actual_money", actual_money);
                    startActivity(intent);
                    finish();
                }
            });
        } else {
            ToastUtils.show("请选择至少一项原因");
        }

    }

    private void addImg() {
        String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // The album opens only from the granted callback. Request code 8888 tags this request to
        // PermissionTool.
        PermissionTool.checkAndRequestMorePermissions(GodaddyActivity.this, permissions, 8888, new PermissionTool.PermissionCheckCallBack() {

            @Override
            public void onHasPermission() {
                CameraPictureTool.getInstance().openAlbum(GodaddyActivity.this, true);
            }
        });
    }

    // 每个原因按钮各自记录选中状态
    private void change(ImageView img, TextView tv) {
        // The label is appended with no separator: selecting "A" then "B" gives "AB". Deselecting
        // removes every occurrence of that label's text and trims the rest.
        if (!img.isSelected()) {
            img.setSelected(true);
            String s = tv.getText().toString().trim();
            yYString += s;
            img.setImageResource(R.mipmap.ioc_godaddy_red);
        } else {
            String s = tv.getText().toString().trim();
            yYString = yYString.replace(s, "").trim();
            img.setSelected(false);
            img.setImageResource(R.mipmap.ioc_godaddy);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Holds the paths returned by the camera or the album; any other request code leaves it
        // empty.
        List<String> list = new ArrayList();
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CameraPictureTool.REQUEST_CAMERA:
                    // The camera writes to the tool's FileImagePath, so that path is the single
                    // new picture.
                    list.add(CameraPictureTool.getInstance().FileImagePath.getPath());
                    //发广播刷新相册
                    GodaddyActivity.this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + CameraPictureTool.getInstance().FileImagePath.getPath())));
                    break;
                case CameraPictureTool.REQUEST_ALBUM:
                    list.addAll(CameraPictureTool.getInstance().getPathByIntent(GodaddyActivity.this, data));
                    break;
                default:
                    break;
            }
            // The whole batch is refused if it would push the total over 3. For example, 2 listed
            // plus 2 picked shows the toast and adds none of them.
            if ((mLstPicture.size() + list.size()) > 3) {
                ToastUtils.show("照片最大不能超过3张");
                return;
            }
            mLstPicture.addAll(list);
            // Compression starts only for the new paths; earlier paths keep their entries in
            // mPicBase64.
            for (String path : list) LuBanImage(path, 0, 0);
            // The add icon is hidden once 3 pictures are listed and shown again below that.
            if (mLstPicture.size()>=3){
                ioc_add_img.setVisibility(View.GONE);
            }else{
                ioc_add_img.setVisibility(View.VISIBLE);
            }
            adapter.setData(mLstPicture);

        }

    }

    //鲁班压缩图片，将压缩好的图片转化成base64
    private void LuBanImage(String path, final int height, final int width) {
        Luban.with(GodaddyActivity.this)
                .load(path)                     //传人要压缩的图片
                .ignoreBy(100)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // Compression finishes asynchronously; submit waits until every listed
                        // picture has an entry here.
                        mPicBase64.put(path, PhotoUntil.file2Base64(file));
                        Log.e("参数", "压缩pics=" + mPicBase64.get(path));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Storing "" marks the path as finished, so submit no longer waits on it,
                        // while the picture is left out of pics.
                        mPicBase64.put(path, "");
                        ToastUtils.show("图片压缩失败");
                    }
                }).launch();    //启动压缩
    }

    @Override
    public void onItemClick(int position, ImageView im) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < mLstPicture.size(); i++) {
            list.add("file://" + mLstPicture.get(i));
        }
        Intent intent = new Intent(this, ImagePreviewActivity.class);
        intent.putStringArrayListExtra("imageList", (ArrayList<String>) list);
        intent.putExtra("start_item_position", position);
        intent.putExtra("start_item_image_position", position);
        startActivity(intent);
    }

    @Override
    public void onDele(int position) {
        // Sets the add icon from mLstPicture's current size after a delete from the adapter; with
        // fewer than 3 listed it shows again.
        if (mLstPicture.size()>=3){
            ioc_add_img.setVisibility(View.GONE);
        }else{
            ioc_add_img.setVisibility(View.VISIBLE);
        }
    }
}
