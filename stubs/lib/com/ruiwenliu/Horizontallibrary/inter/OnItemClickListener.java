// Stand-in for Horizontallibrary (com.ruiwenliu.Horizontallibrary): a tab of a HorizontalScrollview was clicked.
package com.ruiwenliu.Horizontallibrary.inter;

import android.view.View;

import com.ruiwenliu.Horizontallibrary.adapter.BaseRecyclerviewAdapter;

public interface OnItemClickListener {
    void onItemClick(BaseRecyclerviewAdapter adapter, View view, int position);
}
