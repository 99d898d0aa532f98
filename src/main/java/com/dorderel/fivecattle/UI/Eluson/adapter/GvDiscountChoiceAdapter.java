/*
 * Feeds a grid of ListStoreChoiceBean stores from the home data using the same item_gv_store cell
 * as GvDiscountAdapter, but the description slot shows the store's own text instead of a discount.
 * setData swaps the list and redraws.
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
 * Home "carefully chosen" stores: logo, name and description.
 */
public class GvDiscountChoiceAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * May be null; getCount then reports 0.
     */
    private List<HomeBean.ListStoreChoiceBean> mList;

    public GvDiscountChoiceAdapter(Context context, List<HomeBean.ListStoreChoiceBean> list) {
        mContext = context;
        mList = list;
    }

    public void setData(List<HomeBean.ListStoreChoiceBean> list) {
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_gv_store, parent, false);
        }
        // Logo, name and description are all rebound here, so a recycled cell keeps nothing of its
        // previous store.
        HomeBean.ListStoreChoiceBean item = mList.get(position);
        GlideImageLoader.displayImage(mContext, item.getStore_logo(), convertView.findViewById(R.id.iv_logo));
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(item.getStore_name());
        ((TextView) convertView.findViewById(R.id.tv_desc)).setText(item.getStore_desc());
        return convertView;
    }
}
