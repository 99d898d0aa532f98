/*
 * Backs an AdapterView with strings, one item_fj_number row each. The row at mSelection gets white
 * text on the selected colour, and the others get black text on the unselected background.
 * setSeclection only stores the index and redraws nothing, so the highlight moves only when the
 * rows are next drawn.
 */
package com.dorderel.fivecattle.UI.Hotel.HotelCalendarList.adapter;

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
 * The room counts to choose from ("1间"..); the chosen one is highlighted.
 */
public class FjNimberAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<String> mList;
    /**
     * Starts at 0, which highlights the first row; an index outside the list highlights none.
     */
    private int mSelection = 0;

    public FjNimberAdapter(Context context, List<String> list) {
        mContext = context;
        mList = list;
    }

    public void setSeclection(int position) {
        mSelection = position;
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
        // A recycled row is reused when one is offered. Text and both colours are set on every
        // call, so a reused row never keeps an old highlight.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_fj_number, parent, false);
        }
        TextView tv = convertView.findViewById(R.id.tv_number);
        tv.setText(mList.get(position));
        boolean selected = position == mSelection;
        tv.setSelected(selected);
        tv.setTextColor(ContextCompat.getColor(mContext, selected ? R.color.white : R.color.color_text_black));
        tv.setBackgroundColor(ContextCompat.getColor(mContext, selected ? R.color.store_selected : R.color.store_unselected_bg));
        return convertView;
    }
}
