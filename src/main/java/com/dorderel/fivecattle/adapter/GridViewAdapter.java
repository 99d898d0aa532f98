/*
 * Fills a grid with one text cell per second-level category, showing its category_name. The list
 * is fixed at construction and has no setter, so showing another category's children needs a new
 * adapter. A null list gives zero cells, and a cell layout is inflated once and then reused
 * whenever the grid passes a view back.
 */
package com.dorderel.fivecattle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.bean.CategoriesBean;

import java.util.List;

/**
 * The second-level categories of one category as name cells.
 */
public class GridViewAdapter extends BaseAdapter {
    private Context context;
    private List<CategoriesBean.ListSecondBean> data;

    public GridViewAdapter(Context context, List<CategoriesBean.ListSecondBean> data) {
        this.context = context;
        this.data = data;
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
        // The index doubles as the id, so ids are not tied to a category and shift if the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_gv_text, viewGroup, false);
        }
        ((TextView) view.findViewById(R.id.tv_name)).setText(data.get(position).getCategory_name());
        return view;
    }
}
