/*
 * Holds a group header row of the secondary list; getView finds a child of that row by view id
 * through findViewById, or null.
 */
package com.dorderel.fivecattle.customize.linkage.adapter.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of a linkage list row.
 */
public class LinkageSecondaryHeaderViewHolder extends RecyclerView.ViewHolder {

    public LinkageSecondaryHeaderViewHolder(View itemView) {
        super(itemView);
    }

    public View getView(int id) {
        return itemView.findViewById(id);
    }
}
