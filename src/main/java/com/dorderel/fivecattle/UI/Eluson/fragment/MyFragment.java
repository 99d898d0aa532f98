/*
 * Account page that shows the user's name, masked mobile, avatar, four counters and an unread
 * badge, and routes taps to account screens. Whether someone is logged in is judged from a
 * non-zero UserInfo.getUserId() together with an int flag in the "loin" preferences. onResume
 * either resets the page to a logged-out look or calls getUserInfo, whose response fills the
 * views. onResume also creates the shared preferences editor, so the click handler and the failure
 * branch of getUserInfo rely on onResume having run first. A non-success profile reply wipes the
 * stored session through outLogin and opens the login screen.
 */
package com.dorderel.fivecattle.UI.Eluson.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.qiyukf.unicorn.api.Unicorn;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.dorderel.fivecattle.MyApplication;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.Eluson.BaseFragment;
import com.dorderel.fivecattle.UI.Eluson.utils.RegexUtil;
import com.dorderel.fivecattle.UI.LoginActivity;
import com.dorderel.fivecattle.UI.My.AboveActivity;
import com.dorderel.fivecattle.UI.My.CollectionActivity;
import com.dorderel.fivecattle.UI.My.Customer.activity.CustomerServiceActivity;
import com.dorderel.fivecattle.UI.My.Experience.PersonalCenterActivity;
import com.dorderel.fivecattle.UI.My.InvoiceAssistant.InvoiceAssistantActicity;
import com.dorderel.fivecattle.UI.My.JoinAgentActivity;
import com.dorderel.fivecattle.UI.My.Message.MyMessageActivity;
import com.dorderel.fivecattle.UI.My.MyCommentActivity;
import com.dorderel.fivecattle.UI.My.MyFansActivity;
import com.dorderel.fivecattle.UI.My.MyScoresActivity;
import com.dorderel.fivecattle.UI.My.MyWalletAvtivity;
import com.dorderel.fivecattle.UI.My.OrderActivity;
import com.dorderel.fivecattle.UI.My.Setting.SettingActivity;
import com.dorderel.fivecattle.UI.My.ShareActivity2;
import com.dorderel.fivecattle.UI.My.UserInfoActivity;
import com.dorderel.fivecattle.base.UserInfo;
import com.dorderel.fivecattle.bean.UserInfoBean;
import com.dorderel.fivecattle.http.HttpUntil;
import com.dorderel.fivecattle.http.HttpUrl;
import com.dorderel.fivecattle.http.Response;
import com.dorderel.fivecattle.tool.GlideImageLoader;
import com.dorderel.fivecattle.tool.Log;
import com.dorderel.fivecattle.tool.SharedPreferencesUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class MyFragment extends BaseFragment {
    @BindView(R.id.tv_mobile)
    TextView mTvMobile;
    @BindView(R.id.iv_avatar)
    QMUIRadiusImageView mIvAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    /**
     * Unread badge. It is shown with its count only when the server reports more than zero, and
     * hidden otherwise.
     */
    @BindView(R.id.tv_red_dot)
    TextView mTvRedDot;
    /**
     * The four counters are reset to 0 when logged out. Otherwise they are filled from the
     * profile's collect, browse, evaluate and article counts.
     */
    @BindView(R.id.tv_favorites)
    TextView mTvFavorites;
    @BindView(R.id.tv_footprint)
    TextView mTvFootprint;
    @BindView(R.id.tv_evaluation)
    TextView mTvEvaluation;
    @BindView(R.id.tv_community)
    TextView mTvCommunity;
    /**
     * Download address opened when the merchant app is not installed. An empty value makes
     * startFanbuybusiness show a toast instead.
     */
    private String mMerchantUrl = "";

    @Override
    protected void initView(View v) {
        Log.e("是不是","有没=="+UserInfo.getUserId());
        // A zero user id means nobody is logged in, so only the login prompt is shown and no
        // request is made.
        if(UserInfo.getUserId()==0)
            mTvName.setText("登录/注册");
        else
            getUserInfo();
    }
    /**
     * Copy of the "isloin" preference read in onResume. It is -1 when the key has never been
     * written.
     */
    private int isloin;
    /**
     * Editor on the "loin" preferences, assigned in each onResume. Every path that sends the user
     * to login first commits isloin 0 through it.
     */
    private SharedPreferences.Editor edit;

    @Override
    public void onResume() {
        super.onResume();
        // Read fresh on every resume, so a flag written while another screen was open takes effect
        // when this page returns.
        SharedPreferences loin = getActivity().getSharedPreferences("loin", Context.MODE_PRIVATE);
        edit = loin.edit();
        isloin = loin.getInt("isloin", -1);
        // A stored flag of 1 or a zero user id shows the logged-out state: login prompt, blank
        // mobile, zeroed counters and a hidden badge. Otherwise the profile is fetched again on
        // every resume.
        if(isloin==1 || UserInfo.getUserId()==0) {
            mTvName.setText("登录/注册");
            mTvMobile.setText("");
            mTvFavorites.setText("0");
            mTvFootprint.setText("0");
            mTvEvaluation.setText("0");
            mTvCommunity.setText("0");
            mTvRedDot.setVisibility(View.GONE);
        }else{
            if(UserInfo.getUserId()!=0)
                getUserInfo();
        }

    }

    /**
     * Posts the user id to GET_USER_INFO_URL and, on success, fills the profile views from the
     * parsed UserInfoBean.
     */
    private void getUserInfo() {
        mTipDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserInfo.getUserId() + "");
        HttpUntil.HttpPost(HttpUrl.GET_USER_INFO_URL, map, new StringCallback() {
            @Override
            public void onResponse(String s, int i) {
                mTipDialog.dismiss();
                Log.e("LIST_USER_EVALUATE_URL",s);
                Gson gson = new Gson();
                Response response = gson.fromJson(s,Response.class);
                if (response.isStatus()){
                    UserInfoBean userInfo = gson.fromJson(response.getData(),UserInfoBean.class);
                    GlideImageLoader.displayImage(mContext, userInfo.getHead_pic(), mIvAvatar);
                    //储存头像
                    if (!TextUtils.isEmpty(userInfo.getHead_pic())){
                        SharedPreferencesUtil.setString(mContext,"head_pic",userInfo.getHead_pic());
                        MyApplication.updateAvatar(userInfo.getHead_pic());
                    }
                    // The mobile text is replaced only when the server sends one, so an empty
                    // value leaves the previous text shown.
                    if (!TextUtils.isEmpty(userInfo.getMobile())){
                        mTvMobile.setText(RegexUtil.phoneNoHide(userInfo.getMobile()));
                    }
                    mTvName.setText(userInfo.getUser_name());
                    mTvFavorites.setText(String.valueOf(userInfo.getCollecte_count()));
                    mTvFootprint.setText(String.valueOf(userInfo.getBrowse_count()));
                    mTvEvaluation.setText(String.valueOf(userInfo.getEvaluate_count()));
                    mTvCommunity.setText(String.valueOf(userInfo.getArticle_count()));
                    if (userInfo.getRed_dot_count() > 0){
                        mTvRedDot.setVisibility(View.VISIBLE);
                        mTvRedDot.setText(String.valueOf(userInfo.getRed_dot_count()));
                    }else {
                        mTvRedDot.setVisibility(View.GONE);
                    }
                }else {
                    // Any status-false reply is treated as a lost login: isloin 0 is committed,
                    // the stored session is wiped and the login screen is opened.
                    ToastUtils.show("尚未登录，请登录");

                    edit.putInt("isloin", 0);
                    edit.commit();
                    outLogin();
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }

            }

            @Override
            public void onError(Call call, Exception e, int i) {
                // A network error only closes the dialog and leaves the views as they were.
                mTipDialog.dismiss();
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_my_new;
    }

    @Override
    public void initImmersionBar() {
        // Makes the status bar transparent over this page and colours the navigation bar with
        // colorPrimary.
        ImmersionBar.with(this).transparentStatusBar().navigationBarColor(R.color.colorPrimary).init();
    }

    /**
     * Eighteen ids share this handler. Taps on merchants-settled, join-agent and about open their
     * targets directly. Every other id first checks the user id, and when it is 0 it commits
     * isloin 0 and opens LoginActivity instead.
     */
    @OnClick({R.id.tv_help_and_customer_service, R.id.tv_share, R.id.tv_evaluation, R.id.tv_favorites, R.id.iv_setting, R.id.tv_about,
            R.id.v_user_info, R.id.iv_message, R.id.tv_join_agent, R.id.tv_fans, R.id.tv_wallet, R.id.tv_footprint, R.id.tv_community,
            R.id.tv_integral, R.id.tv_invoice_assistant, R.id.tv_member_centre, R.id.tv_merchants_settled,R.id.tv_order})
    public void onClick(View view) {
        // Built up front as the shared login redirect for the logged-out branches.
        Intent intent = new Intent(mContext, LoginActivity.class);
        switch (view.getId()) {

            case R.id.tv_merchants_settled:
                startFanbuybusiness();
                break;
            case R.id.iv_message:
                if(UserInfo.getUserId()==0){
                    edit.putInt("isloin", 0);
                    edit.commit();
                    startActivity(intent);
                }else
                startActivity(new Intent(mContext, MyMessageActivity.class));
                break;
            case R.id.iv_setting:
                if(UserInfo.getUserId()==0){
                    edit.putInt("isloin", 0);
                    edit.commit();
                    startActivity(intent);
                }else {
                    startActivity(new Intent(mContext, SettingActivity.class));
                }
                break;
            case R.id.tv_favorites://我的收藏
                if(UserInfo.getUserId()==0){
                    edit.putInt("isloin", 0);
                    edit.commit();
                    startActivity(intent);
                }else {
                    // Favourites and footprint open the same CollectionActivity, told apart by the
                    // type extra: 1 for favourites, 2 for footprint.
                    startActivity(new Intent(mContext, CollectionActivity.class).putExtra("type", 1));
                }
                break;
            case R.id.tv_footprint:
                if(UserInfo.getUserId()==0){
                    edit.putInt("isloin", 0);
                    edit.commit();
                    startActivity(intent);
                }else{
                    startActivity(new Intent(mContext, CollectionActivity.class).putExtra("type", 2));
                }
                break;
            case R.id.tv_evaluation:
                if(UserInfo.getUserId()==0){
                    edit.putInt("isloin", 0);
                    edit.commit();
                    startActivity(intent);
                }else{
                    startActivity(new Intent(getActivity(), MyCommentActivity.class));
                }
                break;
            case R.id.tv_community:
                if(UserInfo.getUserId()==0){
                    edit.putInt("isloin", 0);
                    edit.commit();
                    startActivity(intent);
                }else{
                    // The community counter opens the personal centre with the current user's own
                    // id.
                    startActivity(new Intent(getActivity(), PersonalCenterActivity.class).putExtra("user_id", UserInfo.getUserId()));
                }
                break;
            case R.id.tv_order:

                if(UserInfo.getUserId()==0){
                    edit.putInt("isloin", 0);
                    edit.commit();
                    startActivity(intent);
                }else{
                    startActivity(new Intent(getActivity(), OrderActivity.class));
                }

                break;
            case R.id.tv_integral:
                if(UserInfo.getUserId()==0){
                    edit.putInt("isloin", 0);
                    edit.commit();
                    startActivity(intent);
                }else{
                    startActivity(new Intent(getActivity(), MyScoresActivity.class));
                }
                break;
            case R.id.tv_invoice_assistant:
                if(UserInfo.getUserId()==0){
                    edit.putInt("isloin", 0);
                    edit.commit();
                    startActivity(intent);
                }else{
                    startActivity(new Intent(getActivity(), InvoiceAssistantActicity.class));
                }

                break;
            case R.id.tv_member_centre:
                if(UserInfo.getUserId()==0){
                    edit.putInt("isloin", 0);
                    edit.commit();
                    startActivity(intent);
                }else{
                    // The member-centre entry and the profile header both open UserInfoActivity.
                    startActivity(new Intent(getActivity(), UserInfoActivity.class));

                }
                break;
            case R.id.tv_join_agent:
                startActivity(new Intent(getActivity(), JoinAgentActivity.class));
                break;
            case R.id.tv_fans:
                if(UserInfo.getUserId()==0){
                    edit.putInt("isloin", 0);
                    edit.commit();
                    startActivity(intent);
                }else{
                    startActivity(new Intent(mContext, MyFansActivity.class));
                }
                break;
            case R.id.tv_about:
                startActivity(new Intent(getActivity(), AboveActivity.class));
                break;
            case R.id.tv_help_and_customer_service:
                if(UserInfo.getUserId()==0){
                    edit.putInt("isloin", 0);
                    edit.commit();
                    startActivity(intent);
                }else{
                    startActivity(new Intent(getActivity(), CustomerServiceActivity.class));
                }
                break;
            case R.id.tv_wallet:
                if(UserInfo.getUserId()==0){
                    edit.putInt("isloin", 0);
                    edit.commit();
                    startActivity(intent);
                }else{
                    startActivity(new Intent(mContext, MyWalletAvtivity.class));
                }
                break;
            case R.id.tv_share:
                if(UserInfo.getUserId()==0){
                    edit.putInt("isloin", 0);
                    edit.commit();
                    startActivity(intent);
                }else{
                    startActivity(new Intent(mContext, ShareActivity2.class));
                }
                break;
            case R.id.v_user_info://跳到个人信息界面
                if(UserInfo.getUserId()==0){
                    edit.putInt("isloin", 0);
                    edit.commit();
                    startActivity(intent);
                }else {
                    startActivity(new Intent(mContext, UserInfoActivity.class));
                }
                break;
        }
    }

    /**
     * 启动商户端应用
     */
    private void startFanbuybusiness() {

        // getLaunchIntentForPackage returns null when the package is not installed or has no
        // launcher entry, and that null selects the download fallback below.
        Intent businessIntent = getActivity().getPackageManager()
                .getLaunchIntentForPackage("com.dorderel.wuniubusiness");
        if (businessIntent != null) {//已安装

            startActivity(businessIntent);
        } else {//未安装
            //跳转到浏览器下载安装

            if (TextUtils.isEmpty(mMerchantUrl)) {
                ToastUtils.show("商户端下载地址为空！");
                return;
            }
            // Opens the download URL with a generic VIEW intent and leaves it to the system to
            // pick the app that handles it.
            businessIntent = new Intent();
            businessIntent.setAction("android.intent.action.VIEW");
            businessIntent.setData(Uri.parse(mMerchantUrl));
            startActivity(businessIntent);
        }
    }
    /**
     * Static, so it runs without a fragment instance. Through the application context it resets
     * user_id and the is_login_pwd, is_payment_pwd and is_band_weixin flags to 0, blanks phone,
     * nick_name, token and head_pic, and then passes null to Unicorn.setUserInfo.
     */
    public static void outLogin() {
        SharedPreferencesUtil.setInt(MyApplication.getContext(), "user_id", 0);
        SharedPreferencesUtil.setInt(MyApplication.getContext(), "is_login_pwd", 0);
        SharedPreferencesUtil.setInt(MyApplication.getContext(), "is_payment_pwd", 0);
        SharedPreferencesUtil.setInt(MyApplication.getContext(), "is_band_weixin", 0);
        SharedPreferencesUtil.setString(MyApplication.getContext(), "phone", "");
        SharedPreferencesUtil.setString(MyApplication.getContext(), "nick_name", "");
        SharedPreferencesUtil.setString(MyApplication.getContext(), "token", "");
        SharedPreferencesUtil.setString(MyApplication.getContext(), "head_pic", "");
        Unicorn.setUserInfo(null);
    }
}
