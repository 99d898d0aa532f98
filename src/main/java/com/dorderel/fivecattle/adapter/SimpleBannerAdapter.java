/*
 * Turns a list of ad beans into ViewPager pages. Each page is an ImageView filled from the ad's
 * picture through GlideImageLoader. The view built for a page also serves as its key object, so an
 * identity check and a plain removeView are all that page bookkeeping needs. setData swaps the
 * list, and with POSITION_NONE the pager rebuilds every page.
 */
package com.dorderel.fivecattle.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.dorderel.fivecattle.bean.HomeBean;
import com.dorderel.fivecattle.tool.GlideImageLoader;

import java.util.List;

/**
 * Banner pages: one picture per ad.
 */
public class SimpleBannerAdapter extends PagerAdapter {
    private Context context;
    private List<HomeBean.ListAdBean> data;

    public SimpleBannerAdapter(Context context, List<HomeBean.ListAdBean> data) {
        this.context = context;
        this.data = data;
    }

    public void setData(List<HomeBean.ListAdBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so the pager never asks instantiateItem for a
        // position.
        return data == null ? 0 : data.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        // CENTER_CROP fills the whole page and crops the picture's overflow instead of
        // letterboxing it.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The position must be below getCount(); the pager only asks for positions in that range.
        GlideImageLoader.displayImage(context, data.get(position).getAd_pic(), imageView);
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE marks every old page as stale, so after setData all pages are destroyed
        // and built again from the new list. The default POSITION_UNCHANGED would keep the old
        // pictures on screen.
        return POSITION_NONE;
    }
}
