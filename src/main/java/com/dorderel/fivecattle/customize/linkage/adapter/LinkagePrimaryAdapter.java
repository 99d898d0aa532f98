/*
 * Adapts a list of title strings for a RecyclerView in which one row at a time is marked selected.
 * setTitles copies the titles and setSelected moves the mark, and both redraw every row. Inflating
 * and binding are left to the ILinkagePrimaryAdapterConfig, which gets the parent's context before
 * its layout id is read and a selected flag with each title. A click on a row selects it first and
 * then reports its position to the OnItemClickListener.
 */
package com.dorderel.fivecattle.customize.linkage.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorderel.fivecattle.customize.linkage.adapter.viewholder.LinkagePrimaryViewHolder;
import com.dorderel.fivecattle.customize.linkage.contract.ILinkagePrimaryAdapterConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * The group titles; one of them is selected.
 */
public class LinkagePrimaryAdapter extends RecyclerView.Adapter<LinkagePrimaryViewHolder> {
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private final List<String> mTitles = new ArrayList<>();
    private final ILinkagePrimaryAdapterConfig mConfig;
    private final OnItemClickListener mListener;
    /**
     * Index of the selected row; it starts at 0 and is only changed by setTitles and setSelected.
     */
    private int mSelected;

    public LinkagePrimaryAdapter(ILinkagePrimaryAdapterConfig config, OnItemClickListener listener) {
        mConfig = config;
        mListener = listener;
    }

    public void setTitles(List<String> titles) {
        mTitles.clear();
        mTitles.addAll(titles);
        // A selection past the new end falls back to the first row, e.g. selected 5 with three new
        // titles becomes 0.
        if (mSelected >= mTitles.size()) {
            mSelected = 0;
        }
        notifyDataSetChanged();
    }

    public void setSelected(int selected) {
        // Repeats, negatives and indexes past the end are ignored, so RecyclerView.NO_POSITION
        // (-1) from a row being changed leaves the selection as it was.
        if (selected != mSelected && selected >= 0 && selected < mTitles.size()) {
            mSelected = selected;
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public LinkagePrimaryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mConfig.setContext(parent.getContext());
        return new LinkagePrimaryViewHolder(LayoutInflater.from(parent.getContext()).inflate(mConfig.getLayoutId(), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LinkagePrimaryViewHolder holder, int position) {
        mConfig.onBindViewHolder(holder, position == mSelected, mTitles.get(position));
        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time rather than captured at bind time, because the
            // row may have moved since it was bound.
            int pos = holder.getAdapterPosition();
            setSelected(pos);
            mListener.onItemClick(pos);
        });
    }

    @Override
    public int getItemCount() {
        return mTitles.size();
    }
}
