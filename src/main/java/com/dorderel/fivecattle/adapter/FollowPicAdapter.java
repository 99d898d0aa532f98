/*
 * Feeds a list-style view one picture cell per string in the list given at construction, loading
 * each string into the cell's picture through GlideImageLoader. The list is held by reference with
 * no setter, so new entries show only after the view redraws. A recycled cell offered by the view
 * is reused, and only its picture is replaced.
 */
package com.dorderel.fivecattle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.tool.GlideImageLoader;

import java.util.List;

/**
 * The pictures of a refund request.
 */
public class FollowPicAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<String> mList;

    public FollowPicAdapter(Context context, List<String> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the view asks for no cells and getItem and getView are
        // never reached.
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_follow_pic, parent, false);
        }
        GlideImageLoader.displayImage(mContext, mList.get(position), convertView.findViewById(R.id.iv_pic));
        return convertView;
    }
}
