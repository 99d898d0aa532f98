/*
 * Binds each referred member record to a row showing the head picture through GlideImageLoader,
 * user_name, mobile and add_time. setData swaps the list and redraws, and a null list gives no
 * rows. The row layout is inflated only when the list view offers no recycled view, and every
 * field is set on each bind, so a reused row keeps no values from the record it showed before.
 */
package com.dorderel.fivecattle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.bean.FansListBean;
import com.dorderel.fivecattle.tool.GlideImageLoader;

import java.util.List;

/**
 * The members or merchants the user has referred.
 */
public class MyFansAdapter extends BaseAdapter {

    private Context context;
    private List<FansListBean> data;

    public MyFansAdapter(Context context, List<FansListBean> data) {
        this.context = context;
        this.data = data;
    }

    public void setData(List<FansListBean> data) {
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
        // Position doubles as the id, so ids follow the row order, not the member.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_my_fans, parent, false);
        }
        FansListBean item = data.get(position);
        GlideImageLoader.displayImage(context, item.getHead_pic(), convertView.findViewById(R.id.iv_fans_head_pic));
        ((TextView) convertView.findViewById(R.id.tv_fans_name)).setText(item.getUser_name());
        ((TextView) convertView.findViewById(R.id.tv_fans_mobile)).setText(item.getMobile());
        ((TextView) convertView.findViewById(R.id.tv_fans_time)).setText(item.getAdd_time());
        return convertView;
    }
}
