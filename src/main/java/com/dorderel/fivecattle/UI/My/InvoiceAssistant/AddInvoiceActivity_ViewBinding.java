/*
 * Connects AddInvoiceActivity's fields to views found under a root view and routes clicks on three
 * of them to its onViewClick. The one-argument constructor uses the window's decor view as that
 * root, so it has to run after the content view is set. Every lookup is required and fails on a
 * missing id or a wrong type. unbind nulls each field, removes the three click listeners, and may
 * be called only once.
 */
package com.dorderel.fivecattle.UI.My.InvoiceAssistant;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorderel.fivecattle.R;

public class AddInvoiceActivity_ViewBinding implements Unbinder {
  private AddInvoiceActivity target;

  /**
   * The clickable views are kept here, separate from the target's fields, so unbind can still
   * reach them to remove their listeners after those fields are nulled.
   */
  private View ivTishiView;

  private View tvSaveView;

  private View ivClearView;

  public AddInvoiceActivity_ViewBinding(AddInvoiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddInvoiceActivity_ViewBinding(final AddInvoiceActivity target, View source) {
    this.target = target;

    View view;
    target.rgInvoice = Utils.findRequiredViewAsType(source, R.id.rg_invoice, "field 'rgInvoice'", RadioGroup.class);
    target.llEnterprise = Utils.findRequiredViewAsType(source, R.id.ll_enterprise, "field 'llEnterprise'", LinearLayout.class);
    target.rbEnterprise = Utils.findRequiredViewAsType(source, R.id.rb_enterprise, "field 'rbEnterprise'", RadioButton.class);
    target.rbPersonal = Utils.findRequiredViewAsType(source, R.id.rb_personal, "field 'rbPersonal'", RadioButton.class);
    target.edtHeadName = Utils.findRequiredViewAsType(source, R.id.edt_head_name, "field 'edtHeadName'", EditText.class);
    target.edtTaxNumber = Utils.findRequiredViewAsType(source, R.id.edt_tax_number, "field 'edtTaxNumber'", EditText.class);
    // The view is looked up once and then cast, so it serves as both the ivTishi field and the
    // click source.
    view = Utils.findRequiredView(source, R.id.iv_tishi, "field 'ivTishi' and method 'onViewClick'");
    target.ivTishi = Utils.castView(view, R.id.iv_tishi, "field 'ivTishi'", ImageView.class);
    ivTishiView = view;
    // A DebouncingOnClickListener ignores a click that follows another debounced click before the
    // main thread has moved on, so a quick double tap reaches onViewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views share onViewClick, which has to tell them apart by the view it
        // receives.
        target.onViewClick(p0);
      }
    });
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.edtUnitAddress = Utils.findRequiredViewAsType(source, R.id.edt_unit_address, "field 'edtUnitAddress'", EditText.class);
    target.edtBankName = Utils.findRequiredViewAsType(source, R.id.edt_bank_name, "field 'edtBankName'", EditText.class);
    target.edtBankAccount = Utils.findRequiredViewAsType(source, R.id.edt_bank_account, "field 'edtBankAccount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClick'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvInvoiceTag = Utils.findRequiredViewAsType(source, R.id.tv_invoice_tag, "field 'tvInvoiceTag'", TextView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClick'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    ivClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddInvoiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgInvoice = null;
    target.llEnterprise = null;
    target.rbEnterprise = null;
    target.rbPersonal = null;
    target.edtHeadName = null;
    target.edtTaxNumber = null;
    target.ivTishi = null;
    target.edtPhone = null;
    target.edtUnitAddress = null;
    target.edtBankName = null;
    target.edtBankAccount = null;
    target.tvSave = null;
    target.tvInvoiceTag = null;
    target.viewLine = null;
    target.ivClear = null;

    // Listeners are removed through the kept view references after the fields are nulled, so these
    // views no longer hold the activity through their click listeners.
    ivTishiView.setOnClickListener(null);
    ivTishiView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    ivClearView.setOnClickListener(null);
    ivClearView = null;
  }
}
