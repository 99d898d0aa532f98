/*
 * Feeds the home menu grid from ListCategoryBean entries, one item_gv_menu cell each, with the
 * category picture loaded through GlideImageLoader and the category name. setData swaps the list
 * and redraws; a null list shows nothing.
 */
package com.dorderel.fivecattle.UI.Eluson.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.Eluson.bean.HomeBean;
import com.dorderel.fivecattle.tool.GlideImageLoader;

import java.util.List;

/**
 * The home category menu: one icon and name per category; the last cell opens all categories.
 */
public class GvHomeMenuAdapter extends BaseAdapter {
    private Context mContext;
    private List<HomeBean.ListCategoryBean> mList;

    public GvHomeMenuAdapter(Context context, List<HomeBean.ListCategoryBean> list) {
        mContext = context;
        mList = list;
    }

    /**
     * Keeps the caller's list reference, so later changes to it show after the next
     * notifyDataSetChanged.
     */
    public void setData(List<HomeBean.ListCategoryBean> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_gv_menu, parent, false);
        }
        HomeBean.ListCategoryBean item = mList.get(position);
        // Icon and name are both set on every bind, so recycled cells are fully refreshed.
        GlideImageLoader.displayImage(mContext, item.getCategory_pic(), convertView.findViewById(R.id.iv_icon));
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(item.getCategory_name());
        return convertView;
    }
}
