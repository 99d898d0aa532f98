/*
 * Fills an invoice-row holder's seven view fields from the row's root view and clears them on
 * unbind. The target is nulled before the fields, so a second unbind throws instead of running
 * again.
 */
package com.dorderel.fivecattle.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.customize.SwipeMenuLayout;

public class InvoiceAssistantAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InvoiceAssistantAdapter.ViewHolder target;

  public InvoiceAssistantAdapter$ViewHolder_ViewBinding(InvoiceAssistantAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is absent or the view has the wrong class.
    // Layout edits must keep these ids and their types.
    target.tvHeadName = Utils.findRequiredViewAsType(source, R.id.tv_head_name, "field 'tvHeadName'", TextView.class);
    target.tvDefault = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'tvDefault'", TextView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", TextView.class);
    target.setDefault = Utils.findRequiredViewAsType(source, R.id.set_default, "field 'setDefault'", TextView.class);
    target.swipeMenu = Utils.findRequiredViewAsType(source, R.id.swipeMenu, "field 'swipeMenu'", SwipeMenuLayout.class);
    target.tvTaxNumber = Utils.findRequiredViewAsType(source, R.id.tv_tax_number, "field 'tvTaxNumber'", TextView.class);
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    InvoiceAssistantAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target here marks the binding as used up for the null check above.
    this.target = null;

    target.tvHeadName = null;
    target.tvDefault = null;
    target.delete = null;
    target.setDefault = null;
    target.swipeMenu = null;
    target.tvTaxNumber = null;
    target.rlItem = null;
  }
}
