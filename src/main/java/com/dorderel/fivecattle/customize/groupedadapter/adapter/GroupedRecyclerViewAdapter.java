/*
 * Flattens groups into one adapter index space, where each group takes an optional header row, its
 * children, then an optional footer row. locate walks the groups, subtracting their sizes, to turn
 * a flat position into a group and an index within it. Item types and binding are derived from
 * that location and handed to the abstract header, child or footer methods. Counts are recomputed
 * from the abstract methods on every call rather than cached.
 */
package com.dorderel.fivecattle.customize.groupedadapter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorderel.fivecattle.customize.groupedadapter.holder.BaseViewHolder;

/**
 * A RecyclerView adapter for groups, each an optional header, its children and an optional
 * footer. Subclasses give the counts, the layouts and bind each kind of row.
 */
public abstract class GroupedRecyclerViewAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_FOOTER = 2;
    public static final int TYPE_CHILD = 3;
    protected Context mContext;

    public GroupedRecyclerViewAdapter(Context context) {
        mContext = context;
    }

    public abstract int getGroupCount();

    public abstract int getChildrenCount(int groupPosition);

    public abstract boolean hasHeader(int groupPosition);

    public abstract boolean hasFooter(int groupPosition);

    public abstract int getHeaderLayout(int viewType);

    public abstract int getFooterLayout(int viewType);

    public abstract int getChildLayout(int viewType);

    public abstract void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition);

    private int countOfGroup(int group) {
        // Gives the row count of one group; for example, a header, 3 children and a footer make 5.
        return (hasHeader(group) ? 1 : 0) + getChildrenCount(group) + (hasFooter(group) ? 1 : 0);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        // Walks every group on each call, so the cost grows with the number of groups.
        for (int i = 0; i < getGroupCount(); i++) {
            count += countOfGroup(i);
        }
        return count;
    }

    /**
     * {group, index in group} of an adapter position.
     */
    private int[] locate(int position) {
        for (int group = 0; group < getGroupCount(); group++) {
            int c = countOfGroup(group);
            if (position < c) {
                // Example: with group sizes 5 and 2, position 6 becomes 6 - 5 = 1 in group 1,
                // giving {1, 1}.
                return new int[]{group, position};
            }
            position -= c;
        }
        // Returns {-1, -1} for a position past the last group; getItemViewType and
        // onBindViewHolder pass these values on unchanged.
        return new int[]{-1, -1};
    }

    @Override
    public int getItemViewType(int position) {
        int[] loc = locate(position);
        if (hasHeader(loc[0]) && loc[1] == 0) {
            return TYPE_HEADER;
        }
        // The footer is the group's last row; a group with a header, a footer and no children has
        // just rows 0 and 1.
        if (hasFooter(loc[0]) && loc[1] == countOfGroup(loc[0]) - 1) {
            return TYPE_FOOTER;
        }
        return TYPE_CHILD;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout getters receive only the view type, which is the same constant for every
        // header, every footer and every child, so each kind of row gets a single layout across
        // all groups.
        int layout = viewType == TYPE_HEADER ? getHeaderLayout(viewType)
                : viewType == TYPE_FOOTER ? getFooterLayout(viewType) : getChildLayout(viewType);
        // Inflated without attaching to the parent; the RecyclerView adds the view itself.
        return new BaseViewHolder(LayoutInflater.from(mContext).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        int[] loc = locate(position);
        int type = getItemViewType(position);
        if (type == TYPE_HEADER) {
            onBindHeaderViewHolder(holder, loc[0]);
        } else if (type == TYPE_FOOTER) {
            onBindFooterViewHolder(holder, loc[0]);
        } else {
            // The child index excludes the header row: with a header present, index 3 in the group
            // is child 2.
            onBindChildViewHolder(holder, loc[0], loc[1] - (hasHeader(loc[0]) ? 1 : 0));
        }
    }
}
