/*
 * Shows a list of ListTagBean tag names, each with a delete icon that is visible only when the
 * adapter was built with isShowDelete. Rows reuse a ViewHolder kept in the view's tag. A tap on
 * the icon reports the row position to the listener set through setDeleteListener. setData
 * replaces the list and refreshes.
 */
package com.dorderel.fivecattle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.base.ListTagBean;

import java.util.List;

/**
 * 提问标签适配器
 */
public class QuestionTagAdapter extends BaseAdapter {
    /**
     * Null until setDeleteListener is called; taps do nothing until then.
     */
    onDeleteClickListener listener;


    private List<ListTagBean> data;

    private Context context;
    /**
     * Fixed at construction and applied to every row.
     */
    private boolean isShowDelete;


    public QuestionTagAdapter(Context context, List<ListTagBean> data, boolean isShowDelete) {
        this.context = context;

        this.data = data;
        this.isShowDelete = isShowDelete;
    }

    public void setData(List<ListTagBean> data) {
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_question_tag, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ListTagBean data1 = data.get(position);
        holder.tvTag.setText(data1.getTag_name());
        // INVISIBLE rather than GONE keeps the icon's space, so rows keep the same layout in both
        // modes.
        holder.ivDelete.setVisibility(isShowDelete ? View.VISIBLE : View.INVISIBLE);
        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is captured when the row is bound. It points at the right tag
                    // only while the list is unchanged since that bind.
                    listener.onDelete(position);
                }
            }
        });

        return convertView;
    }

    public void setDeleteListener(onDeleteClickListener listener) {
        this.listener = listener;
    }

    static class ViewHolder {
        @BindView(R.id.tv_tag)
        TextView tvTag;
        @BindView(R.id.iv_delete)
        ImageView ivDelete;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface onDeleteClickListener {
        void onDelete(int position);
    }
}
