// Stand-in for Horizontallibrary (com.ruiwenliu.Horizontallibrary): the tab adapter of a HorizontalScrollview;
// it keeps the selected position, which a click moves.
package com.ruiwenliu.Horizontallibrary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ruiwenliu.Horizontallibrary.inter.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerviewAdapter<T, VH extends RecylcerViewHolder> extends RecyclerView.Adapter<VH> {
    protected Context mContext;
    private final int layoutId;
    private List<T> data;
    private int selectPosition;
    private OnItemClickListener clickListener;

    public BaseRecyclerviewAdapter(int layoutId, List<T> data) {
        this.layoutId = layoutId;
        this.data = data == null ? new ArrayList<>() : data;
    }

    protected abstract void convert(VH holder, T item, int position);

    public void setNewData(List<T> data) {
        this.data = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    public int getSelectPostion() {
        return selectPosition;
    }

    public void setSelectPostion(int position) {
        selectPosition = position;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        clickListener = listener;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @SuppressWarnings("unchecked")
    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        final VH holder = (VH) new RecylcerViewHolder(LayoutInflater.from(mContext).inflate(layoutId, parent, false));
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) return;
            setSelectPostion(position);
            if (clickListener != null) clickListener.onItemClick(this, v, position);
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        convert(holder, data.get(position), position);
    }
}
