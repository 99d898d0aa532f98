/*
 * Lets the user review a finished order's store by choosing a star score, one or more tags,
 * writing text, attaching up to three photos and toggling anonymity, then posting the review. On
 * creation it reads the order and store ids from the intent and starts two requests: one for the
 * store's tag list, one for the table that maps scores to labels. Publishing checks tags and text,
 * then launches one Luban compression per photo and appends each result's Base64 to `pics`. The
 * post is sent from the success callback of the last photo index, or at once when there are no
 * photos. On a success status it writes a flag to the "order" preferences and returns to
 * OrderActivity.
 */
package com.dorderel.fivecattle.UI.My.Order;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import com.dorderel.fivecattle.UI.My.OrderActivity;
import com.dorderel.fivecattle.adapter.ImageSelectAdapter;
import com.dorderel.fivecattle.base.BaseActivity;
import com.dorderel.fivecattle.base.UserInfo;
import com.dorderel.fivecattle.bean.EvaluationTagBean;
import com.dorderel.fivecattle.bean.ScoreEvaluateBean;
import com.dorderel.fivecattle.customize.EvaluationExitDialog;
import com.dorderel.fivecattle.customize.NineGrid.ImagePreviewActivity;
import com.dorderel.fivecattle.customize.RatingBar;
import com.dorderel.fivecattle.http.HttpUntil;
import com.dorderel.fivecattle.http.HttpUrl;
import com.dorderel.fivecattle.http.ResponseList;
import com.dorderel.fivecattle.tool.CameraPictureTool;
import com.dorderel.fivecattle.tool.GlideImageLoader;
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
import me.leefeng.promptlibrary.PromptButtonListener;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 订单评价界面
 */

public class OrderEvaluationActivity extends BaseActivity implements ImageSelectAdapter.onClickLisner {
    /**
     * Filled by setEvaluationTag, and its selection listener rebuilds `tags` whenever the chosen
     * set changes.
     */
    @BindView(R.id.tagFlowLayout)
    TagFlowLayout tagFlowLayout;//评价标签
    @BindView(R.id.tv_right)
    TextView tvRight;//发布
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.ll_add_photo)
    LinearLayout llAddPhoto;
    @BindView(R.id.iv_nm)
    ImageView ivNM;//是否匿名
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;
    @BindView(R.id.tv_evaluate)
    TextView tvEvaluate;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;//店铺图标
    @BindView(R.id.tv_name)
    TextView tvName;//店铺名称
    @BindView(R.id.edt_context)
    EditText edtContext;//评论内容
    @BindView(R.id.tv_tag)
    TextView tvTag;//评论字数
    /**
     * Both ids default to 0 when the intent lacks the extra, and both are sent with the tag
     * request and the final post.
     */
    private int order_id, store_id;//订单号，店铺号
    private String store_logo, store_name;//店铺logo，店铺名称
    /**
     * Holds local file paths, not URIs; this same list instance is handed to ImageSelectAdapter,
     * and onActivityResult keeps it at three entries or fewer.
     */
    private List<String> mLstPicture = new ArrayList<>();//图片的地址
    private ImageSelectAdapter adapter;
    /**
     * Stays empty until loadScoreEvaluate succeeds, and while it is empty the rating listener
     * ignores changes.
     */
    private List<ScoreEvaluateBean> scoreList = new ArrayList<>();
    /**
     * Starts true, so reviews are anonymous by default; ivNM being visible means anonymous, and
     * the post sends "1" or "0".
     */
    private boolean isNM = true;
    /**
     * Changed only by the rating listener, so it stays 5 if the score table never loads.
     */
    private int score = 5;//评价星级
    /**
     * Comma-joined tag names; publishing is refused while this is empty.
     */
    private String tags = "";//评论标签
    /**
     * Comma-joined Base64 of the compressed photos. Cleared at the start of every post.
     */
    private String pics = "";//图片
    /**
     * Set by any compression error and reset at the start of each publish attempt.
     */
    private boolean compressFailed;
    private SharedPreferences.Editor edit;
    private EvaluationExitDialog dialog;//离开提示框

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_order_evaluation);
        // 使用butterKnife注解绑定控件
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        order_id = getIntent().getIntExtra("order_id", 0);
        store_id = getIntent().getIntExtra("store_id", 0);
        store_logo = getIntent().getStringExtra("store_logo");
        store_name = getIntent().getStringExtra("store_name");

        tvRight.setText("发布");
        setTitle("评价");
        GlideImageLoader.displayImage(this, store_logo, ivLogo);
        tvName.setText(store_name);
        // Both requests run at the same time; only the tag request shows and dismisses the loading
        // prompt.
        loadEvaluateTag();
        loadScoreEvaluate();

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        // The adapter gets mLstPicture itself, so it sees paths that are added later.
        adapter = new ImageSelectAdapter(this, mLstPicture);
        adapter.setOnClickLisner(this);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new Tools.SpacesItemDecoration(10));

        ratingBar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                // A rating is applied only once the table has loaded and has at least as many
                // entries as the star count; the float is truncated, so 3.5 stars gives score 3
                // with a five-entry table.
                if (scoreList.size() > 0 && scoreList.size() >= (int) RatingCount) {
                    score = (int) RatingCount;
                    // The first entry whose score matches supplies the label; if none matches, the
                    // previous label stays.
                    for (int i = 0; i < scoreList.size(); i++) {
                        if (score == scoreList.get(i).getScore()) {
                            tvEvaluate.setText(scoreList.get(i).getEvaluate());
                            break;
                        }
                    }
                }
            }
        });

        //显示输入的字数
        edtContext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s)) {
                    // Shows the typed length against 100, for example "12/100"; the number is only
                    // displayed and nothing here enforces it.
                    tvTag.setText(s.length() + "/100");
                } else {
                    tvTag.setText("0/100");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Handles only the back button; if any text has been typed it asks for confirmation before
     * finishing, otherwise it finishes at once.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                if (edtContext.getText().toString().length() > 0) {
                    dialog = new EvaluationExitDialog(this);
                    dialog.setClicklistener(new EvaluationExitDialog.ClickListenerInterface() {
                        @Override
                        public void doConfirm() {
                            dialog.dismiss();
                            finish();
                        }

                        @Override
                        public void doCancel() {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                } else {
                    finish();
                }
                break;
        }
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.ll_add_photo, R.id.ll_nm, R.id.tv_right})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_add_photo://添加图片
                // The lambda passed with request code 8888 opens a sheet offering the album or the
                // camera; both return through onActivityResult.
                PermissionTool.checkAndRequestMorePermissions(this, new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 8888, () ->
                        promptDialog.showAlertSheet("", true, cancle, new PromptButton("相册", new PromptButtonListener() {
                            @Override
                            public void onClick(PromptButton button) {
                                CameraPictureTool.getInstance().openAlbum(OrderEvaluationActivity.this, true);
                            }
                        }), new PromptButton("拍照", button -> CameraPictureTool.getInstance().openCamera(this))));
                break;
            case R.id.ll_nm://是否匿名
                // Flips anonymity and mirrors it in the indicator icon.
                isNM = isNM ? false : true;
                ivNM.setVisibility(isNM ? View.VISIBLE : View.GONE);
                break;
            case R.id.tv_right://发布
                String dataString = edtContext.getText().toString();
                // Checks run in this order: a tag is chosen, text is present, text has at least
                // three characters. Each failure shows a toast and returns before the loading
                // prompt appears.
                if (TextUtils.isEmpty(tags)) {
                    ToastUtils.show("请选择评价标签");
                    return;
                }
                if (TextUtils.isEmpty(dataString)) {
                    ToastUtils.show("请输入评价内容");
                    return;
                }
                if (dataString.length() < 3) {
                    ToastUtils.show("评价内容至少三个字");
                    return;
                }
                promptDialog.showLoading("加载中...");
                if (mLstPicture != null && mLstPicture.size() > 0) {
                    // Resetting on every attempt stops a retry after a failed compression from
                    // appending to Base64 left over from the earlier try.
                    pics = "";
                    compressFailed = false;
                    // Every compression is launched at once and each one is told the total count
                    // and its own index, which decides which callback sends the post.
                    for (int i = 0; i < mLstPicture.size(); i++) {
                        LuBanImage(mLstPicture.get(i), mLstPicture.size(), i, dataString);
                    }
                } else {
                    // With no photos the post goes out immediately with an empty `pics`.
                    pics = "";
                    insertUserEvaluate(dataString);
                }
                break;
        }
    }

    /**
     * Collects this result's new paths in a separate list so the whole batch can be checked
     * against the three-photo limit before anything is added.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<String> mLstSelectPicture = new ArrayList<>();
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CameraPictureTool.REQUEST_CAMERA://拍照完成回调
                    mLstSelectPicture.add(CameraPictureTool.getInstance().FileImagePath.getPath());
                    // Asks the media scanner to index the new camera file.
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + CameraPictureTool.getInstance().FileImagePath.getPath())));
                    break;
                case CameraPictureTool.REQUEST_ALBUM://从相册中选择图片完成回调
                    mLstSelectPicture.addAll(CameraPictureTool.getInstance().getPathByIntent(this, data));
                    break;
            }
            // A batch that would push the total past three is rejected entirely; for example, 2
            // existing photos plus 2 picked gives 4, so a toast is shown and neither is added.
            if (mLstPicture.size() + mLstSelectPicture.size() > 3) {
                ToastUtils.show("照片最大不能超过3张");
                return;
            }
            mLstPicture.addAll(mLstSelectPicture);
            // The add button is hidden once three photos are attached.
            if (mLstPicture.size() >= 3) {
                llAddPhoto.setVisibility(View.GONE);
            } else {
                llAddPhoto.setVisibility(View.VISIBLE);
            }
            adapter.setData(mLstPicture);
        }
    }

    //鲁班压缩图片
    private void LuBanImage(String file, int size, int index, String dataString) {
        // ignoreBy(100) sets Luban's size threshold below which a file is not compressed.
        Luban.with(this).load(file).ignoreBy(100).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(File file) {
                // The first result is added without a comma and later ones with a leading comma,
                // so `pics` follows the order in which the callbacks complete.
                pics += (TextUtils.isEmpty(pics) ? PhotoUntil.file2Base64(file) : "," + PhotoUntil.file2Base64(file));
                // Only the callback for the last index sends the post, and only if no error has
                // been flagged by then.
                if (size == (index + 1) && !compressFailed) {
                    insertUserEvaluate(dataString);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Flags the failure, drops the loading prompt and reports the error, so the post
                // is not sent if this happens before the last index succeeds.
                compressFailed = true;
                promptDialog.dismiss();
                ToastUtils.show("图片压缩失败");
            }
        }).launch();
    }

    /**
     * 评价标签
     */
    private void loadEvaluateTag() {
        // This prompt is dismissed on a response or replaced by an error message on failure.
        promptDialog.showLoading("加载中...");
        Map<String, String> map = new HashMap<>();
        map.put("store_id", "" + store_id);
        HttpUntil.HttpPost(HttpUrl.LIST_EVALUATE_TAG_URL, map, new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                promptDialog.showError("网络错误");
            }

            @Override
            public void onResponse(String response, int id) {
                promptDialog.dismiss();
                Log.e("LIST_USER_EVALUATE_URL", response);
                Gson gson = new Gson();
                ResponseList bean = gson.fromJson(response, ResponseList.class);
                // When the status is false the tags are never shown, so `tags` stays empty and
                // publishing stays blocked at the tag check.
                if (bean.isStatus()) {
                    List<EvaluationTagBean> list = gson.fromJson(bean.getData(), new TypeToken<List<EvaluationTagBean>>() {
                    }.getType());
                    setEvaluationTag(list);
                }

            }

        });
    }

    /**
     * 评价分数
     */
    private void loadScoreEvaluate() {
        Map<String, String> map = new HashMap<>();
        HttpUntil.HttpPost(HttpUrl.LIST_SCORE_EVALUATE_URL, map, new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                promptDialog.showError("网络错误");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("LIST_USER_EVALUATE_URL", response);
                Gson gson = new Gson();
                ResponseList bean = gson.fromJson(response, ResponseList.class);
                if (bean.isStatus()) {
                    // Replaces the empty list; on error or a false status it stays empty and
                    // rating changes have no effect.
                    scoreList = gson.fromJson(bean.getData(), new TypeToken<List<ScoreEvaluateBean>>() {
                    }.getType());
                }
            }

        });
    }

    /**
     * 添加评论
     */
    private void insertUserEvaluate(String dataString) {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + UserInfo.getUserId());
        map.put("order_id", "" + order_id);
        map.put("store_id", "" + store_id);
        // Sends the current star score, the anonymity flag, the joined tags, the text and the
        // joined Base64 images together in one form post.
        map.put("score", "" + score);
        map.put("is_anonymous", isNM ? "1" : "0");
        map.put("tags", tags);
        map.put("content", dataString);
        map.put("pics", pics);
        HttpUntil.HttpPost(HttpUrl.INSERT_USER_EVALUATE_URL, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                promptDialog.showError("网络错误");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("LIST_USER_EVALUATE_URL", response);
                promptDialog.dismiss();
                try {
                    JSONObject object = new JSONObject(response);
                    ToastUtils.show(object.getString("message"));
                    // The server message is shown whatever the status; only status 1 counts as
                    // success.
                    if (object.getInt("status") == 1) {
                        SharedPreferences sp = getSharedPreferences("order", Context.MODE_PRIVATE);
                        edit = sp.edit();
                        // Stores 0 under "oder" in the "order" preferences, and commit writes it
                        // synchronously before navigation.
                        edit.putInt("oder", 0);
                        edit.commit();//把数据交给Editor对象提交储存完成保存
                        Intent intent = new Intent(OrderEvaluationActivity.this, OrderActivity.class);
                        intent.putExtra("type", 1);
                        // CLEAR_TOP returns to an existing OrderActivity and removes the
                        // activities above it; the "type" extra is set to 1.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 添加评论标签
     */
    private void setEvaluationTag(List<EvaluationTagBean> list) {
        // A null list leaves the flow layout empty and no tag can be picked.
        if (list != null) {
            TagAdapter<EvaluationTagBean> mAdapter = new TagAdapter<EvaluationTagBean>(list) {
                @Override
                public View getView(FlowLayout parent, int position, EvaluationTagBean o) {
                    TextView tv = (TextView) LayoutInflater.from(OrderEvaluationActivity.this).inflate(R.layout.evaluation_item_tv2,
                            tagFlowLayout, false);
                    tv.setText(list.get(position).getTag_name());
                    return tv;
                }
            };
            tagFlowLayout.setAdapter(mAdapter);
            tagFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                @Override
                public void onSelected(Set<Integer> selectPosSet) {
                    // Rebuilds `tags` from scratch on every change in the set's iteration order;
                    // for example, selecting positions {0, 2} of tags A, B, C gives "A,C", and an
                    // empty set gives "".
                    Iterator<Integer> iterator = selectPosSet.iterator();
                    boolean isOne = true;
                    tags = "";
                    while (iterator.hasNext()) {
                        Integer next = iterator.next();
                        if (isOne) {
                            isOne = false;
                            tags = list.get(next).getTag_name();
                        } else {
                            tags += "," + list.get(next).getTag_name();
                        }
                    }
                }
            });
        }

    }

    @Override
    public void onItemClick(int position, ImageView imageView) {
        //点击后的位置
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < mLstPicture.size(); i++) {
            list.add("file://" + mLstPicture.get(i));
        }
        Intent intent = new Intent(this, ImagePreviewActivity.class);
        intent.putStringArrayListExtra("imageList", list);
        intent.putExtra("start_item_position", position);
        intent.putExtra("start_item_image_position", position);
        startActivity(intent);
    }

    /**
     * Only recomputes whether the add button is shown from mLstPicture's current size.
     */
    @Override
    public void onDele(int position) {
        if (mLstPicture.size() >= 3) {
            llAddPhoto.setVisibility(View.GONE);
        } else {
            llAddPhoto.setVisibility(View.VISIBLE);
        }
    }

}
