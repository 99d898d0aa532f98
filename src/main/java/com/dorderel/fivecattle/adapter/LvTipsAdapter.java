/*
 * Shows each string in its list as one text row inflated from item_tips. setData swaps in a new
 * list and redraws, and a null list gives zero rows. A recycled row is reused as it is, with only
 * its text replaced.
 */
package com.dorderel.fivecattle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorderel.fivecattle.R;

import java.util.List;

/**
 * The store's tips, one sentence a row.
 */
public class LvTipsAdapter extends BaseAdapter {
    private final Context mContext;
    private List<String> mList;

    public LvTipsAdapter(Context context, List<String> list) {
        mContext = context;
        mList = list;
    }

    public void setData(List<String> list) {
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
        // The index serves as the id, so ids shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_tips, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_tips)).setText(mList.get(position));
        return convertView;
    }
}
