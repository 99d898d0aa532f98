/*
 * Binds GoodsFragment's two RecyclerView fields to views found by id in the given layout, and sets
 * them back to null on unbind.
 */
package com.dorderel.fivecattle.UI.Store;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorderel.fivecattle.R;

public class GoodsFragment_ViewBinding implements Unbinder {
    private GoodsFragment target;

    @UiThread
    public GoodsFragment_ViewBinding(GoodsFragment target, View source) {
        this.target = target;

        // Throws if the id is missing or the view is not a RecyclerView, so a layout mismatch
        // fails at bind time.
        target.mRvGoodsCategory = Utils.findRequiredViewAsType(source, R.id.goods_category_list, "field 'mRvGoodsCategory'", RecyclerView.class);
        target.mRvGoods = Utils.findRequiredViewAsType(source, R.id.goods_recycleView, "field 'mRvGoods'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsFragment target = this.target;
        // target is set to null on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvGoodsCategory = null;
        target.mRvGoods = null;
    }
}
