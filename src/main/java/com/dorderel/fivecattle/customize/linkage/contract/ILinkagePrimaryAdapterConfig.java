package com.dorderel.fivecattle.customize.linkage.contract;

import android.content.Context;

import com.dorderel.fivecattle.customize.linkage.adapter.viewholder.LinkagePrimaryViewHolder;

/**
 * Layout and binding of the primary (left-hand) list of group titles.
 */
public interface ILinkagePrimaryAdapterConfig {
    void setContext(Context context);

    int getLayoutId();

    void onBindViewHolder(LinkagePrimaryViewHolder holder, boolean selected, String title);
}
