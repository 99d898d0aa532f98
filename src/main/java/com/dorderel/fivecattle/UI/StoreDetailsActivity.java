/*
 * Shows one store's detail page. On creation it sends three HTTP POST requests without waiting
 * between them: store info, one page of user evaluations, and the user's share link. Each response
 * is parsed with Gson and fills its own part of the bound views, so they can arrive in any order.
 * The `bean`, `list_evaluate`, `store_mobile` and `share_url` fields hold response data that later
 * click handlers read, and each handler checks for a missing value before using it. Toggling
 * collection flips `isCollectStore` locally first, then confirms it with the server and flips it
 * back on failure.
 */
package com.dorderel.fivecattle.UI;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.Store.BillOfFareActivity;
import com.dorderel.fivecattle.UI.Store.MoreEvaluateActivity;
import com.dorderel.fivecattle.UI.Store.StoreLocationActivity;
import com.dorderel.fivecattle.adapter.EvaluationAdapter;
import com.dorderel.fivecattle.adapter.FanbeiSeriesAdapter;
import com.dorderel.fivecattle.base.BaseActivity;
import com.dorderel.fivecattle.base.UserInfo;
import com.dorderel.fivecattle.bean.ShareBean2;
import com.dorderel.fivecattle.bean.StoreDetailsBean;
import com.dorderel.fivecattle.bean.StoreEvaluationBean;
import com.dorderel.fivecattle.customize.ConfirmAndCancelDialog;
import com.dorderel.fivecattle.customize.RatingBar;
import com.dorderel.fivecattle.customize.ZQImageViewRoundOval;
import com.dorderel.fivecattle.http.HttpUntil;
import com.dorderel.fivecattle.http.HttpUrl;
import com.dorderel.fivecattle.http.Response;
import com.dorderel.fivecattle.http.ResponseList;
import com.dorderel.fivecattle.tool.DataFormat;
import com.dorderel.fivecattle.tool.GPSUtils;
import com.dorderel.fivecattle.tool.GlideImageLoader;
import com.dorderel.fivecattle.tool.Log;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class StoreDetailsActivity extends BaseActivity {
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.store_logo)
    ZQImageViewRoundOval storeLogo;
    @BindView(R.id.iv_Collection)
    ImageView ivCollection;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.store_name)
    TextView storeName;
    @BindView(R.id.store_score)
    TextView storeScore;
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_distance_type)
    TextView tvDistanceType;
    @BindView(R.id.average_price)
    TextView averagePrice;
    @BindView(R.id.business_hours)
    TextView businessHours;
    @BindView(R.id.store_address)
    TextView storeAddress;
    @BindView(R.id.discount_price)
    TextView discountPrice;
    @BindView(R.id.discount)
    TextView discount;
    @BindView(R.id.effective_date)
    TextView effectiveDate;
    @BindView(R.id.ll_evaluation)
    LinearLayout llEvaluation;
    @BindView(R.id.tv_fanbei_name)
    TextView tvFanbeiName;
    @BindView(R.id.ll_fanbei_series)
    LinearLayout llFanbeiSeries;
    @BindView(R.id.ll_fanbeie)
    LinearLayout llFanBeiE;
    @BindView(R.id.ll_pinjia)
    LinearLayout llPinJia;
    @BindView(R.id.ll_xilie)
    LinearLayout llXiLie;
    @BindView(R.id.ll_tips)
    LinearLayout llTips;
    @BindView(R.id.ll_wxtx)
    LinearLayout llWxtx;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.tagFlowLayout)
    TagFlowLayout tagFlowLayout;

    /**
     * Store id taken from the launching intent, 0 when the extra is absent; every store-specific
     * request sends it as a decimal string.
     */
    private int store_id = 0;
    /**
     * Collection state, where 1 means collected and 0 means not; the click handler flips it before
     * the request, and collectStore flips it back when the request fails or is rejected.
     */
    private int isCollectStore = 0;
    /**
     * Holds the last successfully parsed evaluation page; a failed page leaves it unchanged, so
     * the previous list is drawn again.
     */
    private List<StoreEvaluationBean> evaluationData=new ArrayList<>();
    /**
     * Stays null until the store info response succeeds; the address click and showShare both
     * check for null before dereferencing it.
     */
    private StoreDetailsBean bean;
    /**
     * Null until store info loads; the "look more" click refuses to open the next screen while it
     * is null and otherwise passes it as a Serializable extra.
     */
    private List<StoreDetailsBean.ListEvaluateBean> list_evaluate;//评价分类
    private EvaluationAdapter evaluationAdapter;
    private FanbeiSeriesAdapter fanbeiSeriesAdapter;
    /**
     * Filled by getShareQRCode; showShare requests it again when it is still empty.
     */
    private String share_url;
    /**
     * Read both when the dial dialog is confirmed and again in onRequestPermissionsResult, so it
     * must stay set between the permission request and its result.
     */
    private String store_mobile;
    /**
     * Request code that ties the CALL_PHONE permission request to its result callback.
     */
    private final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1;
    private boolean tagFlag=false;
    /**
     * Index from the previous refreshContent2NavigationFlag call, compared with the next index to
     * detect a change.
     */
    private int lastTagIndex=0;
    private boolean content2NavigateFlagInnerLock=false;
    /**
     * Evaluation filter sent as "type"; this code keeps it at 0.
     */
    private int type = 0;
    /**
     * Evaluation page number, starting at 1; loadEvaluate shows the server message only for pages
     * after the first.
     */
    private int mPage=1;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, because binding looks views up in the
        // inflated content.
        setContentView(R.layout.activity_store_details);
        Log.e("店铺详情","店铺");

        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        store_id = getIntent().getIntExtra("store_id", 0);
        storeLogo.setType(ZQImageViewRoundOval.TYPE_ROUND);
        initMenu();
        ratingBar.setClickable(false);
        // The three requests run asynchronously; each callback updates only the views it owns.
        loadStoreInfo();
        loadEvaluate();
        getShareQRCode();
    }

    @OnClick({R.id.iv_Collection, R.id.iv_right, R.id.iv_phone,R.id.tv_look_more,R.id.store_address,R.id.tv_panic_buying})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_Collection:
                // Optimistic flip: 1 becomes 0 and 0 becomes 1 before the request, so collectStore
                // reads the new target state to pick its toast and icon.
                if (isCollectStore == 1) {
                    isCollectStore = 0;
                } else {
                    isCollectStore = 1;
                }

                collectStore();
                break;
            case R.id.iv_right:

                showShare();
                break;
            case R.id.iv_phone:

                // Covers both a null and an empty number, for example when store info has not
                // loaded yet.
                if (TextUtils.isEmpty(store_mobile)) {
                    ToastUtils.show("商家电话为空");
                    return;
                }
                // Confirming closes the dialog and hands the number to callPhone_, which handles
                // the permission check.
                ConfirmAndCancelDialog dialog=new ConfirmAndCancelDialog(this,"商家电话："+store_mobile,0);
                dialog.setClicklistener(new ConfirmAndCancelDialog.ClickListenerInterface() {
                    @Override
                    public void doConfirm() {
                        dialog.dismiss();
                        callPhone_(store_mobile);
                    }

                    @Override
                    public void doCancel() {
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
            case R.id.tv_look_more:
                // list_evaluate is only set by a successful store info response.
                if (list_evaluate==null){
                    ToastUtils.show("获取评价分类失败，请重新进入");
                    return;
                }
                startActivity(new Intent(this,MoreEvaluateActivity.class).putExtra("store_id",store_id).putExtra("data", (Serializable) list_evaluate));
                break;

            case R.id.store_address:
                if (bean!=null){
                    // A zero longitude or latitude is treated as "no location", so the map screen
                    // is never opened with a 0 coordinate.
                    if (bean.getStore_info().getStore_longitude()==0||bean.getStore_info().getStore_latitude()==0){
                        ToastUtils.show("暂无目的地位置信息");
                        return;
                    }
                    startActivity(new Intent(this,StoreLocationActivity.class).putExtra("info",bean.getStore_info()));
                }

                break;
            case R.id.tv_panic_buying:

                // Passes the name and discount price as currently displayed, so before store info
                // loads they carry whatever text the layout holds.
                startActivity(new Intent(this,BillOfFareActivity.class).putExtra("store_name",storeName.getText().toString()).putExtra("store_id",store_id).putExtra("discount_price",discountPrice.getText().toString()));

                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only one permission is requested, so only the first result entry is checked; on grant it
        // dials store_mobile directly.
        if (requestCode == MY_PERMISSIONS_REQUEST_CALL_PHONE) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:" + store_mobile));
                startActivity(intent);

            } else {
                Toast.makeText(this, "授权失败！", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Shows a loading prompt and posts store_id and user_id. On a true status it parses the data
     * into StoreDetailsBean, caches it and its evaluation categories, then fills the header, the
     * goods series and the tag cloud in that order. A false status only dismisses the prompt.
     */
    private void loadStoreInfo() {
        promptDialog.showLoading("加载中...");
        Map<String, String> params = new HashMap<>();
        params.put("store_id", store_id + "");
        params.put("user_id", UserInfo.getUserId() + "");
        HttpUntil.HttpPost(HttpUrl.GET_STORE_INFO_URL, params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                promptDialog.showError("网络错误");
            }

            @Override
            public void onResponse(String response, int id) {
                promptDialog.dismiss();
                Log.e("NEARBY_LIST_STORE", response);
                Gson gson = new Gson();
                Response response1 = gson.fromJson(response, Response.class);
                // A false status leaves every view and cached field as it was.
                if (response1.isStatus()) {

                    bean = gson.fromJson(response1.getData(), StoreDetailsBean.class);
                    List<StoreDetailsBean.ListGoodsBean> list_goods=bean.getList_goods();
                    List<StoreDetailsBean.ListEvaluateTagBean> list_evaluate_tag=bean.getList_evaluate_tag();
                    list_evaluate=bean.getList_evaluate();
                    setStoreInfo(bean);
                    initFanBeiSeries(list_goods);
                    setEvaluationTag(list_evaluate_tag);
                }
            }
        });
    }

    /**
     * 收藏店铺
     */
    private void collectStore() {
        // Sends the same store and user ids; the server call is expected to apply the toggle, and
        // the target state lives only in isCollectStore.
        promptDialog.showLoading("加载中...");

        Map<String, String> params = new HashMap<>();
        params.put("store_id", store_id + "");
        params.put("user_id", UserInfo.getUserId() + "");
        HttpUntil.HttpPost(HttpUrl.COLLECT_STORE_URL, params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                promptDialog.showError("网络错误");
                // A network failure undoes the optimistic flip, so the local state again matches
                // the icon, which was never changed.
                isCollectStore = isCollectStore == 1 ? 0 : 1;
            }

            @Override
            public void onResponse(String response, int id) {
                promptDialog.dismiss();
                Log.e("NEARBY_LIST_STORE", response);
                Gson gson = new Gson();
                Response response1 = gson.fromJson(response, Response.class);
                if (response1.isStatus()) {
                    // For example, a flip from 0 to 1 followed by success shows the "collected"
                    // text and the second icon.
                    ToastUtils.show(isCollectStore == 0 ? "取消收藏成功" : "收藏成功");
                    ivCollection.setImageResource(isCollectStore == 0 ? R.mipmap.ic_collection_theme_color : R.mipmap.ic_collection_theme_color2);

                } else {
                    // Reverts the flip first. A message containing the user-id text is taken to
                    // mean the user is not logged in, and the login screen is opened.
                    isCollectStore = isCollectStore == 1 ? 0 : 1;
                    if (response1.getMsg().contains("用户id")) {
                        ToastUtils.show("尚未登录，请登录");
                        startActivity(new Intent(StoreDetailsActivity.this, LoginActivity.class));
                    } else {
                        ToastUtils.show(response1.getMsg());
                    }
                }
            }
        });
    }

    /**
     * Requests page mPage with a limit of 2 and the current type filter. It finishes the refresh
     * layout's load-more state on both success and failure.
     */
    private void loadEvaluate(){
        Map<String, String> params = new HashMap<>();
        params.put("store_id", store_id + "");
        params.put("type", type + "");
        params.put("page", mPage + "");
        params.put("limit", "2");
        HttpUntil.HttpPost(HttpUrl.LIST_USER_EVALUATE_URL, params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                refreshLayout.finishLoadMore();
                promptDialog.showError("网络错误");
            }

            @Override
            public void onResponse(String response, int id) {
                refreshLayout.finishLoadMore();
                Log.e("LIST_USER_EVALUATE_URL", response);
                Gson gson = new Gson();
                ResponseList response1 = gson.fromJson(response, ResponseList.class);
                if (response1.isStatus()) {
                    //得到一个列表
                    List<StoreEvaluationBean> list = gson.fromJson(response1.getData(), new TypeToken<List<StoreEvaluationBean>>() {}.getType());
                    // Replaces the held list rather than appending to it.
                    evaluationData=list;
                }
                // Also runs on a false status, redrawing the previously held list; a new
                // EvaluationAdapter is built on the evaluation container each time.
                setEvaluationData(mPage,evaluationData);
                if (mPage>1){
                    ToastUtils.show(response1.getMsg());
                }

            }
        });
    }

    /**
     * Posts only the user id; on success it stores the share link, and on a false status it
     * follows the same login check as collectStore.
     */
    private void getShareQRCode() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", UserInfo.getUserId() + "");
        HttpUntil.HttpPost(HttpUrl.GET_SHARE_QRCODE, params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                promptDialog.showError("网络错误");
            }

            @Override
            public void onResponse(String response, int id) {

                Log.e("GET_ARTICLE_INFO_URL", response);
                Gson gson = new Gson();

                Response response1 = gson.fromJson(response, Response.class);

                if (response1.isStatus()) {
                    ShareBean2 shareBean = gson.fromJson(response1.getData(), ShareBean2.class);
                    // Until this runs successfully, share_url stays null and showShare refuses to
                    // share.
                    share_url = shareBean.getShare_link();

                } else {
                    if (response1.getMsg().contains("用户id")) {
                        ToastUtils.show("尚未登录，请登录");
                        startActivity(new Intent(StoreDetailsActivity.this, LoginActivity.class));
                    } else {
                        ToastUtils.show(response1.getMsg());
                    }
                }
            }
        });
    }

    private void setStoreInfo(StoreDetailsBean bean) {
        // The server's collect flag overwrites any local toggle made before this response arrived.
        isCollectStore = bean.getStore_info().getCollect_store();
        ivCollection.setImageResource(isCollectStore == 0 ? R.mipmap.ic_collection_theme_color : R.mipmap.ic_collection_theme_color2);

        store_mobile = bean.getStore_info().getStore_mobile();
        ratingBar.setStar(bean.getStore_info().getStore_score());
        GlideImageLoader.displayImage(this,bean.getStore_info().getStore_logo(), storeLogo);
        storeName.setText(bean.getStore_info().getStore_name());
        storeScore.setText(bean.getStore_info().getStore_score() + "分");
        averagePrice.setText("均价¥" + DataFormat.formatDouble(bean.getStore_info().getAverage_price()));
        businessHours.setText("营业时间："+bean.getStore_info().getBusiness_hours());
        //颜色
        String s = bean.getStore_info().getStore_address()+"    |   "+GPSUtils.getDistance(Double.parseDouble(UserInfo.getLatitude()),
                Double.parseDouble(UserInfo.getLongitude()),
                bean.getStore_info().getStore_latitude(),
                bean.getStore_info().getStore_longitude());
        SpannableString spannableString = new SpannableString(s);
        // The span starts at the address length and runs to the end, so only the separator and
        // distance turn grey; for an address of 3 characters, indices 3 to the end are coloured.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF939090")),
                bean.getStore_info().getStore_address().length(), s.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        storeAddress.setText(spannableString);

        discountPrice.setText("" + DataFormat.formatDouble2(bean.getStore_info().getDiscount_price()));
        // An empty discount type shows "全天" in both the discount label and the type label;
        // otherwise the type label adds the "优惠五折起" suffix.
        discount.setText(TextUtils.isEmpty(bean.getStore_info().getDiscount_type())?"全天":bean.getStore_info().getDiscount_type());
        tvDistanceType.setText(!TextUtils.isEmpty(bean.getStore_info().getDiscount_type())?(bean.getStore_info().getDiscount_type() + "优惠五折起"):"全天");
        effectiveDate.setText(bean.getStore_info().getEffective_start() + "至" + bean.getStore_info().getEffective_end());
        tvFanbeiName.setText(bean.getStore_info().getStore_name());
        tvDistance.setText(GPSUtils.getDistance(Double.parseDouble(UserInfo.getLatitude()),
                Double.parseDouble(UserInfo.getLongitude()),
                bean.getStore_info().getStore_latitude(),
                bean.getStore_info().getStore_longitude()));
        //小贴士
        if (!TextUtils.isEmpty(bean.getStore_info().getTips())){
            // Splits the tips on the Chinese full stop, and each piece becomes one inflated row;
            // "A。B。" yields rows "A" and "B", because split drops the trailing empty piece.
            String[] tips = bean.getStore_info().getTips().split("。");
            for (int i = 0; i < tips.length; i++) {
                View view = LayoutInflater.from(StoreDetailsActivity.this).inflate(R.layout.item_tips, null);
                ((TextView)view.findViewById(R.id.tv_tips)).setText(tips[i]);
                // Rows are appended without clearing llTips, so a second call would add every tip
                // again.
                llTips.addView(view);
            }

        }


    }
    /**
     * 饭倍系列list
     *
     * @param list
     */
    private void initFanBeiSeries(List<StoreDetailsBean.ListGoodsBean> list) {

        // A null list leaves the series section untouched; otherwise a new adapter renders into
        // llFanbeiSeries.
        if (list != null) {
            fanbeiSeriesAdapter = new FanbeiSeriesAdapter(this, llFanbeiSeries);
            fanbeiSeriesAdapter.setAdapter(list);
        }


    }

    private void initMenu() {
    }

    /**
     * 设置评价标签
     *
     */
    private void setEvaluationTag(List<StoreDetailsBean.ListEvaluateTagBean> labels) {
        // A null list leaves the tag cloud without an adapter, so it shows nothing.
        if (labels != null) {
            //评价标签
            TagAdapter mAdapter =new TagAdapter<StoreDetailsBean.ListEvaluateTagBean>(labels) {
                @Override
                public View getView(FlowLayout parent, int position, StoreDetailsBean.ListEvaluateTagBean s) {
                    TextView tv = (TextView) LayoutInflater.from(StoreDetailsActivity.this).inflate(R.layout.evaluation_item_tv,
                            tagFlowLayout, false);
                    // Reads from labels by position, which is the same item as s; for example, a
                    // tag with name "好吃" and count 5 shows "好吃 5".
                    tv.setText(labels.get(position).getTag_name()+" "+labels.get(position).getTag_count());
                    return tv;
                }
            };
            tagFlowLayout.setAdapter(mAdapter);
        }
    }

    /**
     * 设置评价
     *
     */
    private void setEvaluationData(int mPage,List<StoreEvaluationBean> evaluations) {


        // A fresh adapter per call receives the page number along with the list, which it can use
        // to decide how to render that page.
        evaluationAdapter = new EvaluationAdapter(this, llEvaluation);
        evaluationAdapter.setAdapter(mPage,evaluations);

    }

    private void setEvaluationType(List<StoreDetailsBean.ListEvaluateBean> evaluations) {
    }

    /**
     * When the index changes, the lock is cleared and then set again straight away, so after any
     * call the lock is true and lastTagIndex equals tempIndex.
     */
    private void refreshContent2NavigationFlag(int tempIndex){
        if (lastTagIndex!=tempIndex){//需要设定为false
            content2NavigateFlagInnerLock =false;
        }
        if (!content2NavigateFlagInnerLock){
            content2NavigateFlagInnerLock=true;
        }
        lastTagIndex=tempIndex;
    }

    /**
     * If CALL_PHONE is missing and a rationale should be shown, it opens this app's system
     * settings page instead of asking. Otherwise it requests the permission and the result is
     * handled in onRequestPermissionsResult. With the permission already granted, it places the
     * call immediately with ACTION_CALL.
     */
    private void callPhone_(String mobile) {

        //Android6.0需要动态获取权限
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.CALL_PHONE)) {
                Toast.makeText(this, "请授权！", Toast.LENGTH_LONG).show();
                //弹窗需要用户手动确定打开拨号权限
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", this.getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
            } else {
                // 不需要解释为何需要该权限，直接请求该权限
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, MY_PERMISSIONS_REQUEST_CALL_PHONE);
            }
        } else {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_CALL);                          //设置动作：拨打电话
            intent.setData(Uri.parse("tel:" + mobile));        //设置拨打的号码
            startActivity(intent);                                                 //启动拨打电话的Activity
        }

    }

    /******************onekeyshare部分  ****************/
    private void showShare() {
        // Sharing needs the store name and logo from bean, so it stops while store info is
        // missing.
        if (bean == null) {
            ToastUtils.show("获取店铺信息失败，请重新进入");
            return;
        }
        // A logo path that contains "http" is used as is; otherwise it is joined to BASE_URL, so
        // "/upload/a.png" becomes BASE_URL + "/upload/a.png".
        String imageURL = bean.getStore_info().getStore_logo().contains("http")?bean.getStore_info().getStore_logo():HttpUrl.BASE_URL+bean.getStore_info().getStore_logo();

        if (TextUtils.isEmpty(share_url)) {
            ToastUtils.show("获取分享链接失败，请重试");
            // Starts a new share-link request and returns; the user must tap share again once it
            // succeeds.
            getShareQRCode();
            return;
        }

        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        oks.setTitle(bean.getStore_info().getStore_name());// 分享标题
        // The same share link is used for both the title link and the content URL.
        oks.setTitleUrl(share_url);
        oks.setText("我在五牛惠生活发现了一个不错的商品，赶快来看看吧。");

        oks.setImageUrl(imageURL);
        oks.setUrl(share_url);

        oks.show(this);

    }



}
