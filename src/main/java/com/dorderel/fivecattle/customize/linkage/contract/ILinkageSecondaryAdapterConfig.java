/*
 * Supplies the layouts and binding that LinkageSecondaryAdapter uses. setContext gets the parent's
 * context before each holder is inflated, then the layout id for that row kind is read, and each
 * row kind has its own bind method.
 */
package com.dorderel.fivecattle.customize.linkage.contract;

import android.content.Context;

import com.dorderel.fivecattle.customize.linkage.adapter.viewholder.LinkageSecondaryFooterViewHolder;
import com.dorderel.fivecattle.customize.linkage.adapter.viewholder.LinkageSecondaryHeaderViewHolder;
import com.dorderel.fivecattle.customize.linkage.adapter.viewholder.LinkageSecondaryViewHolder;
import com.dorderel.fivecattle.customize.linkage.bean.BaseGroupedItem;

/**
 * Layouts and binding of the secondary (right-hand, grouped) list. A layout id of 0 means none.
 */
public interface ILinkageSecondaryAdapterConfig<T extends BaseGroupedItem.ItemInfo> {
    void setContext(Context context);

    int getGridLayoutId();

    int getLinearLayoutId();

    int getHeaderLayoutId();

    /**
     * Returning 0 makes the adapter add no footer row.
     */
    int getFooterLayoutId();

    int getHeaderTextViewId();

    int getSpanCountOfGridMode();

    void onBindViewHolder(LinkageSecondaryViewHolder holder, BaseGroupedItem<T> item, int position);

    void onBindHeaderViewHolder(LinkageSecondaryHeaderViewHolder holder, BaseGroupedItem<T> item, int position);

    /**
     * The item passed here is the last row of the list, and the position is one past it.
     */
    void onBindFooterViewHolder(LinkageSecondaryFooterViewHolder holder, BaseGroupedItem<T> item, int position);
}
