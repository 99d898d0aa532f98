/*
 * Builds a grid of picked local pictures followed by an add cell, and forwards taps on the add and
 * delete controls to OnClickImageListener without touching the list itself. getCount, getItem and
 * getView all take the boundary from picCount, so they agree that position picCount() is the add
 * cell. The grid redraws after the host changes the list only when it calls setData or
 * notifyDataSetChanged.
 */
package com.dorderel.fivecattle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.tool.GlideImageLoader;

import java.util.List;

/**
 * The pictures picked for a report, each with a delete button, then an "add" cell while fewer
 * than MAX_COUNT are picked.
 */
public class GvSelectImageAdapter extends BaseAdapter {
    private static final int MAX_COUNT = 3;
    private final Context mContext;
    private List<String> mList;
    private OnClickImageListener mListener;

    public interface OnClickImageListener {
        void onClickAdd();

        void onClickDelete(int position);
    }

    public GvSelectImageAdapter(Context context, List<String> list) {
        mContext = context;
        mList = list;
    }

    public void setData(List<String> list) {
        mList = list;
        notifyDataSetChanged();
    }

    public void setOnClickAddImageListener(OnClickImageListener listener) {
        mListener = listener;
    }

    private int picCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public int getCount() {
        // The add cell exists only below MAX_COUNT: 2 pictures give a count of 3 (two pictures
        // plus add), and 3 pictures also give 3, with no add cell.
        return picCount() < MAX_COUNT ? picCount() + 1 : picCount();
    }

    @Override
    public Object getItem(int position) {
        // Position picCount() is the add cell and has no path, so it maps to null.
        return position < picCount() ? mList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_select_image, parent, false);
        }
        ImageView ivPic = convertView.findViewById(R.id.iv_pic);
        View tvDelete = convertView.findViewById(R.id.tv_delete);
        View tvAdd = convertView.findViewById(R.id.tv_add);
        if (position < picCount()) {
            // Every visibility and listener is set in both branches, because a recycled view may
            // have been the other kind of cell the last time it was bound.
            tvAdd.setVisibility(View.GONE);
            tvDelete.setVisibility(View.VISIBLE);
            ivPic.setVisibility(View.VISIBLE);
            GlideImageLoader.displayImage(mContext, "file://" + mList.get(position), ivPic);
            // Clears any click listener left on the picture from an earlier binding of this view.
            ivPic.setOnClickListener(null);
            tvDelete.setOnClickListener(v -> {
                if (mListener != null) {
                    // position is captured at bind time, so it matches the list only until the
                    // list changes and the grid is redrawn.
                    mListener.onClickDelete(position);
                }
            });
        } else {
            tvAdd.setVisibility(View.VISIBLE);
            tvDelete.setVisibility(View.GONE);
            // INVISIBLE rather than GONE keeps the picture's space in the layout behind the add
            // button.
            ivPic.setVisibility(View.INVISIBLE);
            tvAdd.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onClickAdd();
                }
            });
        }
        return convertView;
    }
}
