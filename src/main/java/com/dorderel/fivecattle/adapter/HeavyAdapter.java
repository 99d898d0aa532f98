/*
 * Binds recommended stores to horizontal RecyclerView cells, each showing the store logo through
 * GlideImageLoader and the store name, and passes the tapped store's id to onItemClickLisner.
 * setData replaces the list and redraws all cells, and a null list shows no cells. The listener
 * field is read when a tap happens, so setting it after the cells are bound still takes effect.
 */
package com.dorderel.fivecattle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.bean.HomeBean;
import com.dorderel.fivecattle.tool.GlideImageLoader;

import java.util.List;

/**
 * The old home's horizontal row of recommended stores. A tap reports the store's id.
 */
public class HeavyAdapter extends RecyclerView.Adapter<HeavyAdapter.ViewHolder> {
    private Context context;
    private List<HomeBean.ListRecommendBean> data;
    private onItemClickLisner listener;

    public HeavyAdapter(Context context, List<HomeBean.ListRecommendBean> data) {
        this.context = context;
        this.data = data;
    }

    public void setData(List<HomeBean.ListRecommendBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setOnItemLisner(onItemClickLisner listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_heavy, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        HomeBean.ListRecommendBean item = data.get(position);
        GlideImageLoader.displayImage(context, item.getStore_logo(), holder.ivLogo);
        holder.tvName.setText(item.getStore_name());
        holder.itemView.setOnClickListener(v -> {
            // The handler keeps the bound item rather than the position, so the id reported is
            // that of the store this cell last showed.
            if (listener != null) listener.onItemClick(item.getStore_id());
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivLogo;
        TextView tvName;

        ViewHolder(View view) {
            super(view);
            ivLogo = view.findViewById(R.id.iv_logo);
            tvName = view.findViewById(R.id.tv_name);
        }
    }

    /**
     * Only store_id reaches the host; the position and the rest of the item are not passed on.
     */
    public interface onItemClickLisner {
        void onItemClick(int storeId);
    }
}
