package com.dorderel.fivecattle.UI.Eluson.view.convenientbanner.listener;

/**
 * A tap on the banner page at position (index into the list given to setPages).
 */
public interface OnItemClickListener {
    void onItemClick(int position);
}
