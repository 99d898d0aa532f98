/*
 * Feeds a grid of ListSecondBean names, one item_gv_text cell each, from a list fixed at
 * construction. Only the category name is shown; getItem hands back the whole bean.
 */
package com.dorderel.fivecattle.UI.Eluson.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.Eluson.bean.CategoryBean;

import java.util.List;

/**
 * The second-level categories of one category ("全部" first) as name cells.
 */
public class GvSecCategoryAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * May be null, which shows an empty grid; there is no setter, so a changed list needs a new
     * adapter.
     */
    private List<CategoryBean.ListSecondBean> mList;

    public GvSecCategoryAdapter(Context context, List<CategoryBean.ListSecondBean> list) {
        mContext = context;
        mList = list;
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
        // Only the name is bound, so one layout serves every cell.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_gv_text, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(mList.get(position).getCategory_name());
        return convertView;
    }
}
