/*
 * Feeds a grid of districts from a list of AreaBean, inflating item_gv_text for each and binding
 * only the district name. The list can be swapped with setData, and a tap on a name goes to the
 * listener set by setOnSelectedAreaListener.
 */
package com.dorderel.fivecattle.UI.Eluson.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.Eluson.bean.AreaBean;

import java.util.List;

/**
 * The districts of a city as tappable cells; a tap reports the district name.
 */
public class GvAreaAdapter extends BaseAdapter {
    private Context mContext;
    private List<AreaBean> mList;
    /**
     * May stay null; taps are then ignored.
     */
    private OnSelectedAreaListener mListener;

    public GvAreaAdapter(Context context, List<AreaBean> list) {
        mContext = context;
        mList = list;
    }

    /**
     * Replaces the list reference and redraws; null shows an empty grid.
     */
    public void setData(List<AreaBean> list) {
        mList = list;
        notifyDataSetChanged();
    }

    public void setOnSelectedAreaListener(OnSelectedAreaListener listener) {
        mListener = listener;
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
        String area = mList.get(position).getArea();
        tvName.setText(area);
        // Set on every bind with this position's name captured, so a recycled cell reports its
        // current district, not the one it first showed.
        tvName.setOnClickListener(v -> {
            if (mListener != null) mListener.onSelected(area);
        });
        return convertView;
    }

    public interface OnSelectedAreaListener {
        void onSelected(String area);
    }
}
