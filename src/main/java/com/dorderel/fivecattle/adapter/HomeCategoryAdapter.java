/*
 * Fills a grid with one cell per category, loading category_pic into the icon through
 * GlideImageLoader and setting category_name as the label. setData swaps in a new list and asks
 * the grid to redraw, and a null list yields no cells. Cells are inflated from item_gv_menu only
 * when the grid offers no recycled view, and each bind sets both icon and label, so a reused cell
 * carries nothing from its last category.
 */
package com.dorderel.fivecattle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.bean.HomeBean;
import com.dorderel.fivecattle.tool.GlideImageLoader;

import java.util.List;

/**
 * The old home category grid: one icon and name per category.
 */
public class HomeCategoryAdapter extends BaseAdapter {
    private Context context;
    private List<HomeBean.ListCategoryBean> data;

    public HomeCategoryAdapter(Context context, List<HomeBean.ListCategoryBean> data) {
        this.context = context;
        this.data = data;
    }

    public void setData(List<HomeBean.ListCategoryBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_gv_menu, viewGroup, false);
        }
        HomeBean.ListCategoryBean item = data.get(position);
        GlideImageLoader.displayImage(context, item.getCategory_pic(), view.findViewById(R.id.iv_icon));
        ((TextView) view.findViewById(R.id.tv_name)).setText(item.getCategory_name());
        return view;
    }
}
