/*
 * Hosts the order lists as five MyOrderFragment pages in a ViewPager linked to a TabLayout, each
 * page set up with an order-status code of 0, 1, 2, 3 or 6. The 1-based Intent extra type picks
 * the starting page and is also passed to every fragment. A broadcast receiver registered in
 * onCreate and removed in onDestroy reloads particular pages when "action.refresh" or
 * "action.evaluation_refresh" arrives. The back arrow returns to MainActivity.
 */
package com.dorderel.fivecattle.UI.My.Order;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.MainActivity;
import com.dorderel.fivecattle.adapter.TabLayoutAdapter;
import com.dorderel.fivecattle.base.BaseFragmentActivity;
import com.dorderel.fivecattle.tool.Log;

import java.util.ArrayList;

import me.leefeng.promptlibrary.PromptDialog;

/**
 * 订单和售后的界面
 */
public class MyOrderActivity extends BaseFragmentActivity {

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    private ArrayList<Fragment> mFragmentList;
    private ArrayList<String> mTabList;

    /**
     * Kept as fields so the broadcast receiver can call upData on specific pages.
     */
    private MyOrderFragment fragment1;
    private MyOrderFragment fragment2;
    private MyOrderFragment fragment3;
    private MyOrderFragment fragment4;
    private MyOrderFragment fragment5;
    private int type = 1;//传递过来的值,决定初始显示的页面
    /**
     * Static, so other classes can reach it without an activity reference; each onCreate replaces
     * it with a dialog tied to the newest instance.
     */
    public static PromptDialog promptDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout is set and views are bound before super.onCreate, so the bound fields are
        // already filled when the base class's onCreate runs.
        setContentView(R.layout.activity_my_order);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action.refresh");
        intentFilter.addAction("action.evaluation_refresh");
        registerReceiver(mRefreshBroadcastReceiver, intentFilter);
        promptDialog = new PromptDialog(this);//加载动画
        type = getIntent().getIntExtra("type", 1);
        // With five pages, a limit of 5 keeps every other page's view alive instead of destroying
        // it when it scrolls out of range.
        viewPager.setOffscreenPageLimit(5);
        setTitle("我的订单");
        initViewPage();
        // type is 1-based: the default 1 opens page 0 (全部) and 5 opens page 4 (退款/售后). ViewPager
        // clamps out-of-range values to the first or last page.
        viewPager.setCurrentItem(type - 1);//跳到对应的页面
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back://返回
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
        }
    }

    //刷新页面
    private BroadcastReceiver mRefreshBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the two registered actions reach here. action.refresh reloads the status-1
            // page, and action.evaluation_refresh reloads the status-0 and status-3 pages.
            String aciton = intent.getAction();
            if (aciton.equals("action.refresh")) {//刷新待付款页面
                fragment2.upData();
            }
            if (aciton.equals("action.evaluation_refresh")) {//刷新全部和待评价页面
                fragment1.upData();
                fragment4.upData();
            }
        }
    };

    //初始化界面
    private void initViewPage() {
        mFragmentList = new ArrayList<>();
        mTabList = new ArrayList<>();
        fragment1 = new MyOrderFragment();
        fragment2 = new MyOrderFragment();
        fragment3 = new MyOrderFragment();
        fragment4 = new MyOrderFragment();
       fragment5 = new MyOrderFragment();

        // The first argument is the status code the page lists; the second is type - 1, the
        // starting page index, which is the same for all five.
        fragment1.setOrderStatus(0, type - 1);
        fragment2.setOrderStatus(1, type - 1);
        fragment3.setOrderStatus(2, type - 1);
        fragment4.setOrderStatus(3, type - 1);
        fragment5.setOrderStatus(6, type - 1);


        mFragmentList.add(fragment1);
        mFragmentList.add(fragment2);
        mFragmentList.add(fragment3);
        mFragmentList.add(fragment4);
        mFragmentList.add(fragment5);


        mTabList.add("全部");
        mTabList.add("待付款");
        mTabList.add("待使用");
        mTabList.add("待评价");
        mTabList.add("退款/售后");

        mTabLayout.setTabMode(TabLayout.MODE_FIXED);//适应宽度
//切换tab时切换页面
        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // setupWithViewPager below removes these tabs and rebuilds one tab per adapter page, so
        // the final tab strip follows the five fragments.
        mTabLayout.addTab(mTabLayout.newTab().setText(mTabList.get(0)));//全部
        mTabLayout.addTab(mTabLayout.newTab().setText(mTabList.get(1)));//待付款
        mTabLayout.addTab(mTabLayout.newTab().setText(mTabList.get(2)));//待使用
        mTabLayout.addTab(mTabLayout.newTab().setText(mTabList.get(4)));//退款/售后
        Log.e("售后", "是不是=" + mTabList.size());
        TabLayoutAdapter adapter = new TabLayoutAdapter(getSupportFragmentManager(), mFragmentList, mTabList);
        viewPager.setAdapter(adapter);

        mTabLayout.setupWithViewPager(viewPager);//与viewpager绑定
        mTabLayout.setTabsFromPagerAdapter(adapter);//将viewpager适配器上面的标题显示

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate, so the receiver stops calling into fragments after
        // the activity is gone.
        unregisterReceiver(mRefreshBroadcastReceiver);
    }
}
