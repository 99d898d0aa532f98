/*
 * Shows a store's picture list as ViewPager pages, one center-cropped ImageView per picture,
 * loaded through GlideImageLoader. Each page's view is its own key object, which is why
 * isViewFromObject compares identity and destroyItem only removes the view. setData replaces the
 * list and notifies the pager. Because getItemPosition reports every page as gone, that
 * notification tears down all current pages and rebuilds them from the new list.
 */
package com.dorderel.fivecattle.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.dorderel.fivecattle.bean.StoreDetailInfoBean;
import com.dorderel.fivecattle.tool.GlideImageLoader;

import java.util.List;

/**
 * The store's pictures, one page each, for the banner on the store page.
 */
public class StoreDetailBannerAdapter extends PagerAdapter {
    private final Context mContext;
    /**
     * Not final because setData replaces it; it may be null, which getCount treats as no pages.
     */
    private List<StoreDetailInfoBean.DataBean.StoreInfoBean.ListStorePicsBean> mList;

    public StoreDetailBannerAdapter(Context context, List<StoreDetailInfoBean.DataBean.StoreInfoBean.ListStorePicsBean> list) {
        mContext = context;
        mList = list;
    }

    public void setData(List<StoreDetailInfoBean.DataBean.StoreInfoBean.ListStorePicsBean> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The view is attached at full size first, and the image load then fills it. The pager
        // only asks for positions below getCount().
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        GlideImageLoader.displayImage(mContext, mList.get(position).getPic(), imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Forces a full rebuild on each notifyDataSetChanged, so pages never keep pictures from a
        // replaced list.
        return POSITION_NONE;
    }
}
