/*
 * Wires the row views of an AllCategoriesAdapter.ViewHolder to their layout views by id, and
 * releases them again on unbind.
 */
package com.dorderel.fivecattle.adapter;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorderel.fivecattle.R;

public class AllCategoriesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AllCategoriesAdapter.ViewHolder target;

  public AllCategoriesAdapter$ViewHolder_ViewBinding(AllCategoriesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from source or the view has another type,
    // so a layout mismatch fails when the holder is built rather than later with a null field.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
    target.ivCategoryPic = Utils.findRequiredViewAsType(source, R.id.iv_category_pic, "field 'ivCategoryPic'", ImageView.class);
    target.tvCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_category_name, "field 'tvCategoryName'", TextView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  public void unbind() {
    AllCategoriesAdapter.ViewHolder target = this.target;
    // target is nulled before the fields, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView = null;
    target.ivCategoryPic = null;
    target.tvCategoryName = null;
    target.viewLine = null;
  }
}
