/*
 * Feeds a list of top-level categories to a list view, one row per category with its picture, its
 * name and an inner grid of its second-level categories. For each row, getView builds a fresh
 * GridViewAdapter from that category's second-level list. It forwards taps on that grid to a
 * single onItemClickListener set from outside. Rows are recycled through a ViewHolder stored in
 * the row view's tag.
 */
package com.dorderel.fivecattle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.bean.CategoriesBean;
import com.dorderel.fivecattle.tool.GlideImageLoader;

import java.util.List;

public class AllCategoriesAdapter extends BaseAdapter {
    private Context context;
    private List<CategoriesBean> data;
    onItemClickListener listener;

    public AllCategoriesAdapter(Context context, List<CategoriesBean> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * Replaces the list reference and redraws; data must not be null, since getCount calls size on
     * it.
     */
    public void setData(List<CategoriesBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_all_categories, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Final so the grid click listener below captures the category bound now; rebinding the
        // row sets a new listener with the new category.
        final CategoriesBean item = data.get(i);
        GridViewAdapter adapter = new GridViewAdapter(context, item.getList_second());
        holder.gridView.setAdapter(adapter);
        holder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i1, long l) {
                if (listener != null) {
                    // Reports the parent category name with the tapped child's id and name; i1
                    // indexes list_second, the same list the grid adapter was built from.
                    listener.onItemClick(item.getCategory_name(), item.getList_second().get(i1).getCategory_id(), item.getList_second().get(i1).getCategory_name());
                }
            }
        });
        GlideImageLoader.displayImage(context, item.getCategory_pic(), holder.ivCategoryPic);
        holder.tvCategoryName.setText(item.getCategory_name());

        // Only the last row shows its divider, e.g. with 5 categories only position 4; the else
        // branch hides it again on recycled rows.
        if (i == data.size() - 1) {
            holder.viewLine.setVisibility(View.VISIBLE);
        } else {
            holder.viewLine.setVisibility(View.GONE);
        }
        return view;
    }

    static class ViewHolder {
        @BindView(R.id.gridView)
        GridView gridView;
        @BindView(R.id.iv_category_pic)
        ImageView ivCategoryPic;
        @BindView(R.id.tv_category_name)
        TextView tvCategoryName;
        @BindView(R.id.view_line)
        View viewLine;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.listener = listener;
    }

    public interface onItemClickListener {

        /**
         * Arguments in order: parent category name, second-level category id, second-level
         * category name.
         */
        void onItemClick(String category_name, int type_id, String category_type_name1);
    }
}
