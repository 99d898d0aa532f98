/*
 * Shows a grid of image URLs, one item_gv_image cell each, loaded with GlideImageLoader. The list
 * is held from the constructor on, and getData returns that same instance.
 */
package com.dorderel.fivecattle.UI.Eluson.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.tool.GlideImageLoader;

import java.util.ArrayList;

/**
 * The picture grid of one post; getData hands the same list to the image preview.
 */
public class GvImageAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<String> mData;

    public GvImageAdapter(Context context, ArrayList<String> data) {
        mContext = context;
        // A null list becomes an empty one, so getCount and getData never see null.
        mData = data == null ? new ArrayList<>() : data;
    }

    /**
     * Returns the held list itself; changes made through it reach the grid only after
     * notifyDataSetChanged.
     */
    public ArrayList<String> getData() {
        return mData;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_gv_image, parent, false);
        }
        ImageView ivPic = convertView.findViewById(R.id.iv_gv_image);
        GlideImageLoader.displayImage(mContext, mData.get(position), ivPic);
        return convertView;
    }
}
