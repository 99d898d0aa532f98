/*
 * Adapts grouped rows for a RecyclerView: each BaseGroupedItem is either a header row or an item
 * row, and one footer row follows the last row when the config gives a non-zero footer layout and
 * the list is not empty. refreshList replaces the rows and redraws everything. getItemViewType
 * picks the row kind from the position, onCreateViewHolder inflates the matching layout from the
 * ILinkageSecondaryAdapterConfig, and onBindViewHolder hands each holder back to the config with
 * its item and position. Item rows always use the config's linear layout.
 */
package com.dorderel.fivecattle.customize.linkage.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorderel.fivecattle.customize.linkage.adapter.viewholder.LinkageSecondaryFooterViewHolder;
import com.dorderel.fivecattle.customize.linkage.adapter.viewholder.LinkageSecondaryHeaderViewHolder;
import com.dorderel.fivecattle.customize.linkage.adapter.viewholder.LinkageSecondaryViewHolder;
import com.dorderel.fivecattle.customize.linkage.bean.BaseGroupedItem;
import com.dorderel.fivecattle.customize.linkage.contract.ILinkageSecondaryAdapterConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * The grouped rows: headers and items in one list, plus a footer at the end when the config has one.
 */
public class LinkageSecondaryAdapter<T extends BaseGroupedItem.ItemInfo> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;
    /**
     * Rows in display order; when there is a footer, it sits at index mItems.size(), one past the
     * last row.
     */
    private final List<BaseGroupedItem<T>> mItems = new ArrayList<>();
    private final ILinkageSecondaryAdapterConfig<T> mConfig;

    public LinkageSecondaryAdapter(ILinkageSecondaryAdapterConfig<T> config) {
        mConfig = config;
    }

    /**
     * Shows the given rows in place of the old ones.
     */
    public void refreshList(List<? extends BaseGroupedItem<T>> items) {
        // The items are copied, so later changes to the caller's list show only after the next
        // refresh.
        mItems.clear();
        // A null list leaves the adapter empty rather than failing.
        if (items != null) {
            mItems.addAll(items);
        }
        notifyDataSetChanged();
    }

    private boolean hasFooter() {
        // A footer layout id of 0 means no footer, and an empty list gets no footer either, so
        // with no rows the count is 0.
        return mConfig.getFooterLayoutId() != 0 && !mItems.isEmpty();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the footer can have position mItems.size(), and getItemCount reaches that position
        // only when hasFooter is true.
        if (position == mItems.size()) {
            return TYPE_FOOTER;
        }
        return mItems.get(position).isHeader ? TYPE_HEADER : TYPE_ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The config gets the parent's context before any of its layout ids are read.
        mConfig.setContext(parent.getContext());
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_HEADER) {
            return new LinkageSecondaryHeaderViewHolder(inflater.inflate(mConfig.getHeaderLayoutId(), parent, false));
        } else if (viewType == TYPE_FOOTER) {
            return new LinkageSecondaryFooterViewHolder(inflater.inflate(mConfig.getFooterLayoutId(), parent, false));
        }
        View view = inflater.inflate(mConfig.getLinearLayoutId(), parent, false);
        return new LinkageSecondaryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The binding is chosen by holder class, which matches the view type that
        // onCreateViewHolder inflated.
        if (holder instanceof LinkageSecondaryHeaderViewHolder) {
            mConfig.onBindHeaderViewHolder((LinkageSecondaryHeaderViewHolder) holder, mItems.get(position), position);
        } else if (holder instanceof LinkageSecondaryFooterViewHolder) {
            // The footer has no row of its own, so it is bound with the last row, e.g. with 7 rows
            // the footer at position 7 gets mItems.get(6).
            mConfig.onBindFooterViewHolder((LinkageSecondaryFooterViewHolder) holder, mItems.get(mItems.size() - 1), position);
        } else {
            mConfig.onBindViewHolder((LinkageSecondaryViewHolder) holder, mItems.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        // Example: 7 rows with a footer layout give 8, and 7 without one.
        return mItems.size() + (hasFooter() ? 1 : 0);
    }
}
