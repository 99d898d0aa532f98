/*
 * Fills a grid with one item_hotel_tag view per ListHotelBean, each showing its tag name. The list
 * is kept as passed in, so later changes to it show once the owner calls notifyDataSetChanged.
 */
package com.dorderel.fivecattle.UI.Hotel.HotelCalendarList.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.bean.StoreDetailInfoBean;

import java.util.List;

/**
 * The lodging store's room tags (facilities) as a grid.
 */
public class HotelSetAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<StoreDetailInfoBean.DataBean.StoreInfoBean.ListHotelBean> mList;

    public HotelSetAdapter(Context context, List<StoreDetailInfoBean.DataBean.StoreInfoBean.ListHotelBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        // A null list gives zero cells, so getView and getItem are never reached with it.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an id follows the position rather than the bean.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A view is inflated only when no recycled one is offered.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_hotel_tag, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_tag_name)).setText(mList.get(position).getTag_name());
        return convertView;
    }
}
