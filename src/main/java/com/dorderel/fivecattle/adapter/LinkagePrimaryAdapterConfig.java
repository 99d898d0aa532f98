/*
 * Supplies the layout and the binding for each primary-side cell of the linkage list: title text,
 * selected state, and text and background colors that set the chosen category apart. setContext
 * must run before onBindViewHolder, since both color lookups go through mContext.
 */
package com.dorderel.fivecattle.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.customize.linkage.adapter.viewholder.LinkagePrimaryViewHolder;
import com.dorderel.fivecattle.customize.linkage.contract.ILinkagePrimaryAdapterConfig;

/**
 * Binds the primary side of the linkage list: the goods categories, the selected one highlighted.
 */
public class LinkagePrimaryAdapterConfig implements ILinkagePrimaryAdapterConfig {
    private Context mContext;

    @Override
    public void setContext(Context context) {
        mContext = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_linkage_primary;
    }

    @Override
    public void onBindViewHolder(LinkagePrimaryViewHolder holder, boolean selected, String title) {
        TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
        tvTitle.setText(title);
        tvTitle.setSelected(selected);
        tvTitle.setTextColor(ContextCompat.getColor(mContext, selected ? R.color.store_selected : R.color.color_text_black));
        // 0xFFFFFFFF is opaque white as an ARGB int, set directly rather than read from the color
        // resources.
        holder.itemView.setBackgroundColor(selected ? 0xFFFFFFFF : ContextCompat.getColor(mContext, R.color.store_unselected_bg));
    }
}
