/*
 * Lets the user write a post, pick one category tag and attach up to three photos, then sends it
 * to the server. onCreate binds the views, sets up the horizontal photo list and a character
 * counter, and requests the category list, which fills the tag layout; picking a tag sets
 * category_id. The publish click checks the text and the tag, then either posts at once or
 * compresses each photo with Luban. Each compressed photo is appended in Base64 form to the shared
 * pics string, and the callback for the last index does the post. Photos arrive through
 * onActivityResult from the camera or album and are shown by ImageSelectAdapter.
 */
package com.dorderel.fivecattle.UI.Find;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.LoginActivity;
import com.dorderel.fivecattle.UI.MainActivity;
import com.dorderel.fivecattle.adapter.ImageSelectAdapter;
import com.dorderel.fivecattle.base.BaseActivity;
import com.dorderel.fivecattle.base.UserInfo;
import com.dorderel.fivecattle.bean.CategoriesBean;
import com.dorderel.fivecattle.customize.NineGrid.ImagePreviewActivity;
import com.dorderel.fivecattle.http.HttpUntil;
import com.dorderel.fivecattle.http.HttpUrl;
import com.dorderel.fivecattle.http.Response;
import com.dorderel.fivecattle.http.ResponseList;
import com.dorderel.fivecattle.tool.CameraPictureTool;
import com.dorderel.fivecattle.tool.Log;
import com.dorderel.fivecattle.tool.PermissionTool;
import com.dorderel.fivecattle.tool.PhotoUntil;
import com.dorderel.fivecattle.tool.Tools;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import me.leefeng.promptlibrary.PromptButton;

import okhttp3.Call;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 文件描述：发布话题
 */
public class PublishActivity extends BaseActivity implements ImageSelectAdapter.onClickLisner {
    /**
     * ButterKnife.bind in onCreate assigns these BindView fields through
     * PublishActivity_ViewBinding; they are null before that call and again after unbind.
     */
    @BindView(R.id.tv_right)
    TextView tvRight;//发表
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.ll_add_photo)
    LinearLayout llAddPhoto;
    @BindView(R.id.tagFlowLayout)
    TagFlowLayout tagFlowLayout ;//标签
    @BindView(R.id.edt_content)
    EditText edtContent;//发表内容
    @BindView(R.id.tv_select_tag)
    TextView tvSelectTag;//选择标签
    @BindView(R.id.tv_count)
    TextView tvCount;//字数统计
    @BindView(R.id.tv_location)
    TextView tvLocation;//位置定位
    /**
     * Built over the same mLstPicture instance, and handed that list again through setData after
     * every change.
     */
    private ImageSelectAdapter adapter ;
    /**
     * Local file paths of the chosen photos; onActivityResult keeps the count at three or fewer.
     */
    private List<String> mLstPicture = new ArrayList<>() ;
    private List<CategoriesBean> categoryData ; //圈子分类标签
    /**
     * A value of -1 means no tag is chosen, and publishing is refused while it stays -1;
     * onSelected resets it to -1 before it reads the new selection.
     */
    private int category_id = -1;  //用户选择的标签id
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views bound before super.onCreate, so the fields are already
        // filled while the base class's onCreate runs.
        setContentView(R.layout.activity_publish);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        setTitle("说说");
        tvRight.setText("发表");
        tvRight.setTextColor(getResources().getColor(R.color.theme_color));
        tvRight.setVisibility(View.VISIBLE);
        // This text is only displayed; the city sent with the post comes from UserInfo.getCity().
        tvLocation.setText(MainActivity.CITY);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        adapter = new ImageSelectAdapter(this,mLstPicture);
        adapter.setOnClickLisner(this);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new Tools.SpacesItemDecoration(10));
        edtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against 500; for example, 37 characters show as
                // "37/500".
                tvCount.setText(s.length() + "/500");
            }
        });
        // The request is asynchronous, so the tags appear only after the response arrives.
        loadListCategory();
    }
    @OnClick({R.id.ll_add_photo, R.id.tv_right})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_right://发表
                String content = edtContent.getText().toString();
                // The checks run in this order: empty text, fewer than 10 characters, then no tag;
                // "abc" has a length of 3, so it gets the too-short toast.
                if(TextUtils.isEmpty(content)){
                    ToastUtils.show("请输入发表内容");
                }
                else if(content.length() < 10){
                    ToastUtils.show("发表内容不少于10个字");
                }
                else if(category_id==-1){
                    ToastUtils.show("请选择1个发表话题");
                }
                else{
                    // The loading dialog is closed by insertArticle's response or replaced by an
                    // error, either from the network or from compression.
                    promptDialog.showLoading("加载中...");
                    if(mLstPicture!=null && mLstPicture.size()>0){
                        // The shared upload state is reset first, so Base64 data or a failure flag
                        // left from an earlier attempt does not carry into this one.
                        pics="";
                        compressFailed = false;
                        for(int i=0;i<mLstPicture.size();i++){
                            // Each call starts an asynchronous compression and returns at once;
                            // the post is sent from the success callback whose index equals size -
                            // 1, so with three photos that is index 2.
                            LuBanImage(mLstPicture.get(i), mLstPicture.size(), i, content);
                        }
                    }
                    else{
                        //无照片插入评论
                        pics="";
                        insertArticle(content);
                    }
                }
                break;
            case R.id.ll_add_photo://选择图片
                // Request code 8888; after the permission check, the callback shows a sheet that
                // offers the album or the camera.
                PermissionTool.checkAndRequestMorePermissions(this, new String[]{
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                }, 8888, () -> promptDialog.showAlertSheet("", true,cancle
                        , new PromptButton("相册", promptButton ->
                                // 启动相册
                                CameraPictureTool.getInstance().openAlbum(PublishActivity.this,true)),
                        new PromptButton("拍照", promptButton ->
                                CameraPictureTool.getInstance().openCamera(PublishActivity.this))));
                break;
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // New paths are gathered here first, so the three-photo cap can be checked before any path
        // is added.
        List<String> mTempList = new ArrayList<>();
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case CameraPictureTool.REQUEST_CAMERA://拍照
                    mTempList.add(CameraPictureTool.getInstance().FileImagePath.getPath());
                    // Asks the media scanner to index the new photo so it shows up in gallery
                    // apps.
                    sendBroadcast(new Intent(
                            Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri
                            .parse("file://"
                                    + CameraPictureTool.getInstance().FileImagePath.getPath())));
                    break;
                case CameraPictureTool.REQUEST_ALBUM://点击相册 拿出图片路径(最多三张)
                    mTempList.addAll(CameraPictureTool.getInstance().getPathByIntent(this,data));
                    break;

                default:
                    break;
            }
            // For example, 2 existing photos plus 2 new ones make 4, which is over 3, so the toast
            // is shown and none of the new photos is added.
            if((mLstPicture.size()+mTempList.size())>3){
                ToastUtils.show("照片最大不能超过3张");
                return;
            }
            mLstPicture.addAll(mTempList);
            // The add button is hidden once three photos are held, and shown again below that.
            if(mLstPicture.size()>=3){
                llAddPhoto.setVisibility(View.GONE);
            }
            else{
                llAddPhoto.setVisibility(View.VISIBLE);
            }
            adapter.setData(mLstPicture);

        }
    }
    /**
     * Comma-separated Base64 strings of the compressed photos, built up across the compression
     * callbacks and sent as the pics field.
     */
    private String pics = "";
    /**
     * Set by any compression error; it stops the last callback from posting.
     */
    private boolean compressFailed;
    /**
     * 插入评论
     * @param content
     */
    private void insertArticle(String content) {
        // Form fields for the post; pics is an empty string when no photo is attached.
        Map<String,String> map = new HashMap<>() ;
        map.put("user_id",UserInfo.getUserId()+"");  //用户id
        map.put("category_id",category_id+""); //圈子分类id
        map.put("content",content); //评论内容
        map.put("pics",pics); //评论图片多个用逗号分割
        map.put("city", UserInfo.getCity()); //发表话题时所在城市
        HttpUntil.HttpPost(HttpUrl.INSERT_ARTICLE_URL, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On a network error only the error is shown, and the activity stays open so the
                // user can try again.
                promptDialog.showError("网络错误");
            }

            @Override
            public void onResponse(String response, int id) {
                promptDialog.dismiss();
                Log.e("LIST_USER_EVALUATE_URL", response);
                Response res = new Gson().fromJson(response,Response.class);
                // On success the server's message is shown and the activity closes.
                if (res.isStatus()) {
                    ToastUtils.show(res.getMsg());
                    finish();
                }
                else {
                    // A failure message that mentions the user id is taken to mean the user is not
                    // logged in, so the login screen is opened.
                    if(res.getMsg().contains("用户id")){
                        ToastUtils.show("尚未登录，请登录");
                        startActivity(new Intent(PublishActivity.this, LoginActivity.class));
                    }
                    else{
                        ToastUtils.show(res.getMsg());
                    }
                }
            }
        });
    }
    /**
     * 压缩图片
     */
    private void LuBanImage( String imgPath, int len, final int index, final String content) {
        // ignoreBy(100) leaves files under 100 KB uncompressed, and the callbacks below receive
        // the result.
        Luban.with(this)
                .load(imgPath)                     //传人要压缩的图片
                .ignoreBy(100)                                  //忽略不压缩图片的大小
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                        // 压缩开始前调用，可以在方法内启动 loading UI
                    }
                    @Override
                    public void onSuccess(File file) {
                        // 压缩成功后调用，返回压缩后的图片文件
                        pics += TextUtils.isEmpty(pics) ? PhotoUntil.file2Base64(file) : ","+PhotoUntil.file2Base64(file);
                        // Posts only when this callback belongs to the last index and no error has
                        // been seen so far.
                        if (len == index + 1 && !compressFailed){
                            //发送评论
                            insertArticle(content);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        // 当压缩过程出现问题时调用
                        compressFailed = true;
                        // Replaces the loading dialog with an error message; no post is sent after
                        // this, because compressFailed is now true.
                        promptDialog.showError("图片压缩失败");
                    }

                }).launch();
    }
    /**
     * 设置标签
     * @param dataList
     */
    private void setCategoryTag(List<CategoriesBean> dataList) {
        // A null list leaves the tag layout empty, so the tag check in onViewClick keeps failing.
        if(dataList == null)
            return;
        TagAdapter adapter = new TagAdapter<CategoriesBean>(dataList) {
            @Override
            public View getView(FlowLayout parent, int position, CategoriesBean categoryBean) {
                TextView tv = (TextView) LayoutInflater.from(PublishActivity.this)
                        .inflate(R.layout.category_item_tv, tagFlowLayout, false);
                tv.setText(dataList.get(position).getCategory_name());
                return tv;
            }
        };
        tagFlowLayout.setAdapter(adapter);
        tagFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {

            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                Iterator<Integer> integerIterator = selectPosSet.iterator();
                // Starting from -1 and the "not selected" label means that clearing the selection
                // also clears the tag; if the set holds several positions, the last one read wins.
                category_id = -1;
                tvSelectTag.setText("未选");
                while (integerIterator.hasNext()){

                    Integer p = integerIterator.next();
                    category_id = dataList.get(p).getCategory_id() ;
                    tvSelectTag.setText(dataList.get(p).getCategory_name());
                }
            }
        });
    }
    /**
     * 图片点击
     * @param position
     * @param image
     */
    @Override
    public void onItemClick(int position, ImageView image) {
        ArrayList<String> mLstpictruein = new ArrayList<>() ;
        for(int i=0;i<mLstPicture.size();i++){
            mLstpictruein.add("file://"+mLstPicture.get(i));
        }
        Intent intent = new Intent(this, ImagePreviewActivity.class);
        intent.putStringArrayListExtra("imageList", mLstpictruein);
        intent.putExtra("start_item_position",  position);
        intent.putExtra("start_item_image_position", position);
        startActivity(intent);
    }
    @Override
    public void onDele(int position) {
        // The add button's visibility follows the current size of mLstPicture, using the same
        // three-photo rule as onActivityResult.
        if(mLstPicture.size()>=3){
            llAddPhoto.setVisibility(View.GONE);
        }
        else{
            llAddPhoto.setVisibility(View.VISIBLE);
        }
    }
    /**
     * 获取话题分类标签
     */
    private void loadListCategory() {
        //HTTP请求
        HashMap<String, String> paramsMap = new HashMap<>();
        // This request sends no parameters.
        HttpUntil.HttpPost(HttpUrl.LIST_FIND_CATEGORY_URL, paramsMap, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                // On a network error the dialog is only dismissed, and the tag list stays empty.
                promptDialog.dismiss();
            }
            @Override
            public void onResponse(String response, int i) {
                //正常回调
                Log.e("LIST_FIND_CATEGORY_URL", response);
                Gson gson = new Gson();
                ResponseList resp = gson.fromJson(response, ResponseList.class);
                if (resp.isStatus()) {
                    // The data payload is parsed a second time into a category list; the TypeToken
                    // carries the generic element type to Gson.
                    List<CategoriesBean> beans = gson.fromJson(resp.getData(), new TypeToken<List<CategoriesBean>>() {
                    }.getType());
                    // The list is kept in a field and also passed on to build the tag views.
                    categoryData = beans ;
                    setCategoryTag(categoryData);
                } else {
                    ToastUtils.show(resp.getMsg());
                }
            }
        });
    }
}
