/*
 * Shows another user's profile: a header with avatar, name and signature, and three tabs that
 * drive a page-swiping pager. onCreate reads the user_id extra, starts the profile request and
 * builds the tabs. When the request succeeds, setData fills the header and rewrites the tab labels
 * with counts. The tab strip and the pager share one index order: SubscriptionFragment type 1,
 * then ShareFragment, then SubscriptionFragment type 2. Each side moves the other, so tapping a
 * tab changes the page and paging moves the highlight.
 */
package com.dorderel.fivecattle.UI.My.Experience;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.ruiwenliu.Horizontallibrary.HorizontalScrollview;
import com.ruiwenliu.Horizontallibrary.adapter.BaseRecyclerviewAdapter;
import com.ruiwenliu.Horizontallibrary.adapter.RecylcerViewHolder;
import com.ruiwenliu.Horizontallibrary.inter.OnItemClickListener;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.adapter.TabLayoutAdapter;
import com.dorderel.fivecattle.base.BaseFragmentActivity;
import com.dorderel.fivecattle.base.UserInfo;
import com.dorderel.fivecattle.bean.SQPersinalInfoBean;
import com.dorderel.fivecattle.customize.NoScrollViewPager;
import com.dorderel.fivecattle.customize.ZQImageViewRoundOval;
import com.dorderel.fivecattle.http.HttpUntil;
import com.dorderel.fivecattle.http.HttpUrl;
import com.dorderel.fivecattle.http.Response;
import com.dorderel.fivecattle.tool.GlideImageLoader;
import com.dorderel.fivecattle.tool.Log;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.Call;

public class PersonalCenterActivity extends BaseFragmentActivity {
    @BindView(R.id.tab_horizontal_scroll)
    HorizontalScrollview tabHorizontalScroll;
    @BindView(R.id.vp_content)
    NoScrollViewPager viewPager;
    @BindView(R.id.head_pic)
    ZQImageViewRoundOval headPic;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_signature)
    TextView tvSignature;
    /**
     * Two instances of one fragment class: setType gives subscriptionFragment type 1 and
     * fansFragment type 2, both with the viewed user's id.
     */
    private SubscriptionFragment subscriptionFragment, fansFragment;
    private ShareFragment shareFragment;
    private BaseRecyclerviewAdapter tabAdapter;
    /**
     * Each entry is "label,count", and the tab item view splits it at the comma, so neither part
     * may contain one. The same list object is handed to both tabAdapter and TabLayoutAdapter.
     */
    private ArrayList<String> mTabList = new ArrayList<>();
    /**
     * Order must match mTabList: pager page n is the fragment for tab n.
     */
    private ArrayList<Fragment> mFragmentList = new ArrayList<>();
    /**
     * Public so ShareFragment can show loading, show errors and dismiss on it.
     */
    public PromptDialog promptDialog;
    /**
     * Id of the profile being viewed; 0 when the starting intent carries no user_id extra.
     */
    private int user_id;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_personal_center);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        user_id = getIntent().getIntExtra("user_id", 0);
        promptDialog = new PromptDialog(this);
        // setData uses tabAdapter, which initTab creates, so this request's reply must arrive
        // after initTab has run.
        getPersinalInfo(user_id);
        initTab();
    }

    /**
     * PersonalCenterActivity_ViewBinding forwards clicks on both views here, and the switch tells
     * them apart by id.
     */
    @OnClick({R.id.iv_back2, R.id.tv_question})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_question:
                startActivity(new Intent(PersonalCenterActivity.this, MyQuestionAnswerActivity.class).putExtra("user_id", user_id));
                break;
            case R.id.iv_back2:
                finish();
                break;
        }

    }


    /**
     * 获取个人信息
     */
    private void getPersinalInfo(int user_id) {
        // Sends the signed-in user's id as user_id and the viewed profile's id as other_id. On
        // success the header is filled; otherwise the server message is toasted.
        promptDialog.showLoading("加载中...");
        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserInfo.getUserId() + "");
        map.put("other_id", user_id + "");
        HttpUntil.HttpPost(HttpUrl.GET_PERSONAL_INFO_URL, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                promptDialog.showError("网络错误");
            }

            @Override
            public void onResponse(String s, int i) {
                Log.e("GET_PERSONAL_INFO_URL", s);
                promptDialog.dismiss();
                Gson gson = new Gson();
                // The reply is parsed twice: first as Response for status, message and data, then
                // its data part as SQPersinalInfoBean.
                Response response = gson.fromJson(s, Response.class);
                if (response.isStatus()) {
                    SQPersinalInfoBean bean = gson.fromJson(response.getData(), SQPersinalInfoBean.class);
                    setData(bean);
                } else {
                    ToastUtils.show(response.getMsg());
                }
            }
        });
    }

    private void setData(SQPersinalInfoBean bean) {
        GlideImageLoader.displayImage(PersonalCenterActivity.this, bean.getHead_pic(), headPic);
        tvUserName.setText(bean.getUser_name());
        // A null or empty signature shows a fixed placeholder text instead.
        tvSignature.setText(TextUtils.isEmpty(bean.getSignature()) ? "此人很懒，暂无个性签名！" : bean.getSignature());
        // Replaces the placeholder entries in place and keeps the order of mFragmentList. For
        // example, a subscribe count of 12 gives the first entry "订阅,12".
        mTabList.clear();
        mTabList.add("订阅," + bean.getSubscribe_count());
        mTabList.add("说说," + bean.getArticle_count());
        mTabList.add("粉丝," + bean.getFans_count());
        tabAdapter.setNewData(mTabList);
    }

    /**
     * 初始化tab
     */
    private void initTab() {
        // Counts stay at 0 until the profile reply arrives.
        mTabList.add("订阅,0");
        mTabList.add("说说,0");
        mTabList.add("粉丝,0");
        tabHorizontalScroll.setCustomAdjustMode(true);
        tabAdapter = new BaseRecyclerviewAdapter<String, RecylcerViewHolder>(R.layout.item_tab_layout, mTabList) {
            @Override
            protected void convert(RecylcerViewHolder helper, String item, int postion) {
                TextView titleView = helper.getView(R.id.tv_title);
                TextView countView = helper.getView(R.id.tv_count);
                // For "订阅,0" the title view gets "订阅" and the count view gets "0".
                titleView.setText(item.split(",")[0]);
                countView.setText(item.split(",")[1]);
                // The selected tab gets color_111111 and a visible underline, the others
                // color_939090. The two ternaries are written in opposite forms but pick the same
                // colour.
                titleView.setTextColor(ContextCompat.getColor(mContext, postion == getSelectPostion() ? R.color.color_111111 : R.color.color_939090));
                countView.setTextColor(ContextCompat.getColor(mContext, postion != getSelectPostion() ? R.color.color_939090 : R.color.color_111111));
                helper.setVisible(R.id.view_line, postion == getSelectPostion());
            }
        };
        tabHorizontalScroll.setCustomAdapter(tabAdapter);
        tabHorizontalScroll.setOnItemClickListerter(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerviewAdapter adapter, View view, int position) {
                // A tab position is used directly as the page index, which relies on both lists
                // having the same order.
                viewPager.setCurrentItem(position);
            }
        });
        subscriptionFragment = new SubscriptionFragment();
        fansFragment = new SubscriptionFragment();
        shareFragment = new ShareFragment();
        // Ids are set before the fragments build their views, because ShareFragment reads user_id
        // when it first creates its adapter and request.
        subscriptionFragment.setType(1, user_id);
        fansFragment.setType(2, user_id);
        shareFragment.setUserId(user_id);
        mFragmentList.add(subscriptionFragment);
        mFragmentList.add(shareFragment);
        mFragmentList.add(fansFragment);
        TabLayoutAdapter tabLayoutAdapter = new TabLayoutAdapter(getSupportFragmentManager(), mFragmentList, mTabList);
        viewPager.setAdapter(tabLayoutAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab highlight in step when the page changes by swipe or by
                // setCurrentItem.
                tabHorizontalScroll.setScrollPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }
}
