/*
 * Shows the fixed reward values in INTEGRALS as grid cells and marks the one at selectPos through
 * selected state, text color and background color. The host calls setSelectPos on a tap to move
 * the mark and a redraw, and getIntegral to read the chosen value as a string. Both take an index
 * into INTEGRALS, which must be between 0 and 5, or the array access throws.
 */
package com.dorderel.fivecattle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dorderel.fivecattle.R;

/**
 * The reward points a question can offer; the selected one is highlighted. Position 0 ("0", no
 * reward) is selected at first, matching the asking screen's default.
 */
public class GvSelectIntegralAdapter extends BaseAdapter {

    private static final String[] INTEGRALS = {"0", "5", "10", "20", "50", "100"};

    private Context context;
    private int selectPos = 0;

    public GvSelectIntegralAdapter(Context context) {
        this.context = context;
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
        notifyDataSetChanged();
    }

    public String getIntegral(int position) {
        return INTEGRALS[position];
    }

    @Override
    public int getCount() {
        return INTEGRALS.length;
    }

    @Override
    public Object getItem(int position) {
        return INTEGRALS[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_gv_select_integral, parent, false);
        }
        TextView tvIntegral = convertView.findViewById(R.id.tv_select_integral);
        // The "0" value gets its own label instead of a number; every other value is the number
        // followed by the points suffix, e.g. "20" becomes "20积分".
        tvIntegral.setText("0".equals(INTEGRALS[position]) ? "不悬赏" : INTEGRALS[position] + "积分");
        boolean selected = position == selectPos;
        tvIntegral.setSelected(selected);
        // Both colors are set on every bind, selected or not, because a reused cell may still
        // carry the highlighted colors.
        tvIntegral.setTextColor(ContextCompat.getColor(context, selected ? R.color.white : R.color.color_text_black));
        tvIntegral.setBackgroundColor(ContextCompat.getColor(context, selected ? R.color.find_integral_selected : R.color.find_integral_normal));
        return convertView;
    }
}
