/*
 * Shows the current user's fan counts and two paged fan lists, and links to the referrer and share
 * screens. onCreate binds the views and then sends two independent POST requests keyed by the user
 * id. One fills the member and merchant counters; the other reveals the top-right link only when
 * the server reports a referrer. initTab then builds two MyFansFragment pages, typed 0 and 1,
 * behind a tab bar linked to the ViewPager. The public promptDialog is shared with those
 * fragments, which use it to dismiss it or to show errors for their own requests.
 */
package com.dorderel.fivecattle.UI.My;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.Eluson.adapter.FindPopularFragmentPageAdapter;
import com.dorderel.fivecattle.base.BaseFragmentActivity;
import com.dorderel.fivecattle.base.UserInfo;
import com.dorderel.fivecattle.bean.FansInfoBean;
import com.dorderel.fivecattle.http.HttpUntil;
import com.dorderel.fivecattle.http.HttpUrl;
import com.dorderel.fivecattle.http.Response;
import com.dorderel.fivecattle.tool.Log;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.Call;

/**
 * 我的粉丝
 * */
public class MyFansActivity extends BaseFragmentActivity {

    /**
     * Public so each MyFansFragment can reach it through its host activity. It is created in
     * onCreate before initTab, so it exists before any fragment request is sent.
     */
    public PromptDialog promptDialog;
    /**
     * Made visible, recoloured and relabelled by getReferenceInfo, but only on a successful reply;
     * clicks on it open MyRefereeActivity.
     */
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tabLayout)
    QMUITabSegment tabLayout;
    @BindView(R.id.vp_content)
    ViewPager viewPager;
    @BindView(R.id.member_count)
    TextView memberCount;
    @BindView(R.id.merchant_count)
    TextView merchantCount;
    /**
     * Pages 0 and 1 of the pager use the same class and differ only by the type set in initTab.
     */
    private MyFansFragment myFansFragment;
    private MyFansFragment myFansFragment2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_fans);
        super.onCreate(savedInstanceState);
        // Binding must follow setContentView because it looks the annotated views up in the
        // inflated layout, and both request callbacks below write to those fields.
        ButterKnife.bind(this);
        promptDialog = new PromptDialog(this);
        setTitle("我的粉丝");
        // The two requests are independent: each callback writes only its own views (the counters,
        // or tvRight).
        getFansInfo();
        getReferenceInfo();
        initTab();
    }

    @OnClick({R.id.tv_right, R.id.tv_share})
    public void onViewClick(View view) {
        // Both ids are wired to this method by @OnClick; any other id falls through with no
        // action.
        switch (view.getId()) {
            case R.id.tv_right:
                startActivity(new Intent(this, MyRefereeActivity.class));
                break;
            case R.id.tv_share:
                startActivity(new Intent(this, ShareActivity.class));
                break;
        }
    }

    /**
     * Posts the user id and, on a true status, parses the data payload as FansInfoBean and shows
     * both counts with a "(人)" suffix, so a count of 12 renders as "12(人)". A false status leaves
     * the counters as they are; a transport failure shows an error through promptDialog.
     */
    private void getFansInfo() {
        Map<String, String> params = new HashMap<>();
        // Concatenating with an empty string turns the id into text, since the params map holds
        // only strings.
        params.put("user_id", "" + UserInfo.getUserId());
        HttpUntil.HttpPost(HttpUrl.GET_FANS_INFO_URL, params, new StringCallback() {
            @Override
            public void onResponse(String res, int id) {
                Log.e("GET_FANS_INFO_URL", res);
                Gson gson = new Gson();
                // The envelope is parsed first; its data field is parsed again into the concrete
                // bean only after the status check.
                Response response = gson.fromJson(res, Response.class);
                if (response.isStatus()) {
                    FansInfoBean fansInfoBean = gson.fromJson(response.getData(), FansInfoBean.class);
                    memberCount.setText(fansInfoBean.getMember_count() + "(人)");
                    merchantCount.setText(fansInfoBean.getMerchant_count() + "(人)");
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                promptDialog.showError("网络错误");
            }
        });
    }

    /**
     * Sets up the two-page pager and links the tab bar to it. setType runs right after each
     * fragment is constructed and before the adapter is set, so each fragment knows its list type
     * when it first creates its view and sends its first request.
     */
    private void initTab() {
        int normalColor = ContextCompat.getColor(this, R.color.color_text_black_666666);
        int selectedColor = ContextCompat.getColor(this, R.color.colorAccent);
        tabLayout.setDefaultNormalColor(normalColor);
        tabLayout.setDefaultSelectedColor(selectedColor);
        tabLayout.setIndicatorDrawable(ContextCompat.getDrawable(this, R.drawable.indicator_red));
        List<Fragment> fragmentList = new ArrayList();
        myFansFragment = new MyFansFragment();
        myFansFragment2 = new MyFansFragment();
        fragmentList.add(myFansFragment);
        fragmentList.add(myFansFragment2);
        // Page order matters: the first tab added below labels page 0 (type 0) and the second
        // labels page 1 (type 1).
        myFansFragment.setType(0);
        myFansFragment2.setType(1);
        QMUITabSegment.Tab tab = new QMUITabSegment.Tab("会员列表");
        QMUITabSegment.Tab tab1 = new QMUITabSegment.Tab("商家列表");
        tabLayout.addTab(tab).addTab(tab1);
        FindPopularFragmentPageAdapter fragmentPageAdapter = new FindPopularFragmentPageAdapter(fragmentList, getSupportFragmentManager());
        viewPager.setAdapter(fragmentPageAdapter);
        tabLayout.setHasIndicator(true);
        tabLayout.setMode(QMUITabSegment.MODE_FIXED);
        // Passing false keeps the two tabs added above rather than taking titles from the adapter.
        tabLayout.setupWithViewPager(viewPager, false);
        // Tab clicks move the pager to the same index explicitly.
        tabLayout.setOnTabClickListener(index -> viewPager.setCurrentItem(index));
        tabLayout.selectTab(0);
    }

    /**
     * Asks whether the user has a referrer. Each parsed reply's message is shown as a toast, and
     * only a true status turns tvRight into the link handled by onViewClick. A failed request
     * changes nothing on screen. MyRefereeActivity sends the same request to fill in the details.
     */
    private void getReferenceInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", "" + UserInfo.getUserId());
        HttpUntil.HttpPost(HttpUrl.GET_REFERENCE_INFO_URL, params, new StringCallback() {
            @Override
            public void onResponse(String res, int id) {
                Log.e("LIST_ARTICLE_COMMENT_URL", res);
                Gson gson = new Gson();
                Response response = gson.fromJson(res, Response.class);
                ToastUtils.show(response.getMsg());
                if (response.isStatus()) {
                    tvRight.setVisibility(View.VISIBLE);
                    tvRight.setTextColor(ContextCompat.getColor(MyFansActivity.this, R.color.theme_color));
                    tvRight.setText("我的推荐人");
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }
        });
    }
}
