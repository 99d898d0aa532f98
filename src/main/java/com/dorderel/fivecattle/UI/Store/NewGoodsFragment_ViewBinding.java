/*
 * Looks up the three views by id on the fragment's inflated layout and assigns them to its fields,
 * failing if any is missing. unbind clears those fields and may run only once.
 */
package com.dorderel.fivecattle.UI.Store;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.customize.stickylistheaders.StickyListHeadersListView;

public class NewGoodsFragment_ViewBinding implements Unbinder {
  private NewGoodsFragment target;

  public NewGoodsFragment_ViewBinding(NewGoodsFragment target, View source) {
    this.target = target;

    target.mRvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'mRvType'", RecyclerView.class);
    target.mLvContent = Utils.findRequiredViewAsType(source, R.id.lv_content, "field 'mLvContent'", StickyListHeadersListView.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    NewGoodsFragment target = this.target;
    // A second unbind call throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvType = null;
    target.mLvContent = null;
    target.mTvNoData = null;
  }
}
