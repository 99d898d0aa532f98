/*
 * Runs the first-start guide: three full-screen images in a ViewPager, with the go button shown
 * only on the last page. Building the pages also deletes every saved cart row when the cart table
 * has any. Tapping go stores true under "default", asks MyApplication to remove its activities,
 * opens NewMainActivity and finishes. The page adapter also acts as the page-change listener,
 * which is how it toggles the button.
 */
package com.dorderel.fivecattle.UI;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dorderel.fivecattle.MyApplication;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.Eluson.BaseActivity;
import com.dorderel.fivecattle.bean.CartGoods;
import com.dorderel.fivecattle.tool.DBManager;
import com.dorderel.fivecattle.tool.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 使用ViewPager先实现引导页
 *
 */
public class GuideActivity extends BaseActivity {
    /**
     * Order here is page order, and the number of pages follows the array length.
     */
    private int[] images = {R.mipmap.icon_guide_one,R.mipmap.icon_guide_two,R.mipmap.icon_guide_three};
    private ViewPager viewPager;
    private GuideAdapter adapter;
    /**
     * 保存引导页的图片
     */
    private List<ImageView> imageViews = new ArrayList<>();
    @BindView(R.id.go)
    QMUIRoundButton mGo;
    @Override
    protected void initEventAndData() {
        // The pager is looked up by hand, while mGo comes from the binding the base class sets up.
        viewPager=findViewById(R.id.viewPager);
        //初始化数据
        initData();

        adapter = new GuideAdapter();
        viewPager.setAdapter(adapter);
        // The adapter is also the page-change listener, so it can show or hide the go button as
        // pages change.
        viewPager.setOnPageChangeListener(adapter);
        loadData();
    }

    private void initData() {
        //添加数据到集合
        for (int i = 0, imagesLen = images.length; i < imagesLen; i++) {
            ImageView view = new ImageView(this);
            view.setImageResource(images[i]);
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageViews.add(view);
        }
        //清空购物车的内容
        List<CartGoods> list=DBManager.SearchCartGoods();
        // The cart is cleared only when it has at least one row; a null or empty result skips the
        // delete.
        if (list !=null && list.size()>0){
            DBManager.deleteAllData();
        }

    }
    /**
     * 保存用户使用过之后，记住自己已经不是第一次加载app，
     * 直接进入主界面
     */
    private void startMainActivity(){
        // The flag is written before the activities are removed and the main screen starts.
        SharedPreferencesUtil.setBoolean(MyApplication.getContext(),"default",true);
        //进入主界面，销毁引导页面
        MyApplication.getInstance().removeActivity();
        MyApplication.getInstance().removeStoreActivity();
        Intent intent = new Intent(this, NewMainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_guide;
    }

    private class GuideAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener{
        @Override
        public int getCount() {
            return imageViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // The page key returned by instantiateItem is the ImageView itself, so identity is the
            // test.
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView view = imageViews.get(position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View)object);
        }
        @Override
        public void onPageScrollStateChanged(int state) {
        }
        @Override
        public void onPageScrolled(int position, float positionOffset,int positionOffsetPixels) {
        }
        @Override
        public void onPageSelected(int position) {
            // With three images, page index 2 shows the button and pages 0 and 1 hide it;
            // INVISIBLE keeps its space so the layout does not shift.
            if(position==imageViews.size()-1){
                mGo.setVisibility(View.VISIBLE);
                //点击进入主界面
            }else{
                mGo.setVisibility(View.INVISIBLE);
            }
        }
    }

    @OnClick(R.id.go)
    public void onClick() {
            startMainActivity();
    }

    private void loadData() {
    }
}
