/*
 * Feeds a grid of plain city names from a list of strings, one item_gv_text cell each. The
 * isHistory flag, fixed in the constructor, only changes the colour of position 0.
 */
package com.dorderel.fivecattle.UI.Eluson.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dorderel.fivecattle.R;

import java.util.List;

/**
 * A grid of city names (recent or hot cities). In the recent grid the first city is the located
 * one and is shown in the accent colour.
 */
public class GvCityAdapter extends BaseAdapter {
    private Context mContext;
    private List<String> mList;
    /**
     * When true, position 0 is drawn in colorAccent; it has no other effect.
     */
    private boolean mIsHistory;

    public GvCityAdapter(Context context, List<String> list, boolean isHistory) {
        mContext = context;
        mList = list;
        mIsHistory = isHistory;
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_gv_text, parent, false);
        }
        TextView tvName = convertView.findViewById(R.id.tv_name);
        tvName.setText(mList.get(position));
        // The colour is set on every bind, both ways, so a recycled first cell does not carry the
        // accent to another position.
        tvName.setTextColor(ContextCompat.getColor(mContext, mIsHistory && position == 0 ? R.color.colorAccent : R.color.home_text));
        return convertView;
    }
}
