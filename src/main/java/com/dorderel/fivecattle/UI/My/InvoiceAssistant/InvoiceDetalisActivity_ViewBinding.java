/*
 * Binds the views of InvoiceDetalisActivity's layout to its fields when ButterKnife.bind runs in
 * onCreate. The constructor looks up each required id in the source view, which defaults to the
 * window's decor view. It casts each view to the field's type, stores it, and routes clicks on
 * iv_right to onViewClick. unbind reverses this: it nulls every field, removes the click listener
 * and clears target, so a second call throws IllegalStateException.
 */
package com.dorderel.fivecattle.UI.My.InvoiceAssistant;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorderel.fivecattle.R;

public class InvoiceDetalisActivity_ViewBinding implements Unbinder {
  private InvoiceDetalisActivity target;

  /**
   * Holds the iv_right view after binding, so unbind can still remove its click listener once the
   * activity fields are cleared.
   */
  private View view7f090204;

  public InvoiceDetalisActivity_ViewBinding(InvoiceDetalisActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InvoiceDetalisActivity_ViewBinding(final InvoiceDetalisActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the id is absent from the layout or
    // belongs to another view type.
    target.headType = Utils.findRequiredViewAsType(source, R.id.head_type, "field 'headType'", TextView.class);
    target.headName = Utils.findRequiredViewAsType(source, R.id.head_name, "field 'headName'", TextView.class);
    target.taxNumber = Utils.findRequiredViewAsType(source, R.id.tax_number, "field 'taxNumber'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.unitAddress = Utils.findRequiredViewAsType(source, R.id.unit_address, "field 'unitAddress'", TextView.class);
    target.bankName = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'bankName'", TextView.class);
    target.bankAccount = Utils.findRequiredViewAsType(source, R.id.bank_account, "field 'bankAccount'", TextView.class);
    target.tvHeadNameTag = Utils.findRequiredViewAsType(source, R.id.tv_head_name_tag, "field 'tvHeadNameTag'", TextView.class);
    target.llInvoice = Utils.findRequiredViewAsType(source, R.id.ll_invoice, "field 'llInvoice'", LinearLayout.class);
    target.ivQRCode = Utils.findRequiredViewAsType(source, R.id.iv_QRCode, "field 'ivQRCode'", ImageView.class);
    // iv_right is first found as a plain View, so the same reference can be stored, cast into
    // ivRight and given the listener.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClick'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    view7f090204 = view;
    // DebouncingOnClickListener filters rapid repeated taps before calling doClick, which passes
    // the tapped view on to onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.llTaxNumber = Utils.findRequiredViewAsType(source, R.id.ll_tax_number, "field 'llTaxNumber'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InvoiceDetalisActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headType = null;
    target.headName = null;
    target.taxNumber = null;
    target.phone = null;
    target.unitAddress = null;
    target.bankName = null;
    target.bankAccount = null;
    target.tvHeadNameTag = null;
    target.llInvoice = null;
    target.ivQRCode = null;
    target.ivRight = null;
    target.llTaxNumber = null;

    view7f090204.setOnClickListener(null);
    view7f090204 = null;
  }
}
