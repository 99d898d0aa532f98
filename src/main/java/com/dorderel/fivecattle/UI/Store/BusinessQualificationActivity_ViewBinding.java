/*
 * Binds BusinessQualificationActivity's view fields and onClick handler to views under a root.
 * Both license images are stored in fields and also send their clicks to onClick, while the back
 * button sends its clicks there without getting a field. unbind nulls all twelve fields, detaches
 * the three listeners and may run only once.
 */
package com.dorderel.fivecattle.UI.Store;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorderel.fivecattle.R;

public class BusinessQualificationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null marks the binding as already cleared.
   */
  private BusinessQualificationActivity target;

  private View mIvBusinessLicenseView;

  private View mIvLicenseView;

  private View mIvBackView;

  /**
   * Uses the decor view as the search root, so setContentView must already have run.
   */
  public BusinessQualificationActivity_ViewBinding(BusinessQualificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BusinessQualificationActivity_ViewBinding(final BusinessQualificationActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id throws IllegalStateException, and its message includes this description string.
    view = Utils.findRequiredView(source, R.id.iv_business_license, "field 'mIvBusinessLicense' and method 'onClick'");
    target.mIvBusinessLicense = Utils.castView(view, R.id.iv_business_license, "field 'mIvBusinessLicense'", ImageView.class);
    mIvBusinessLicenseView = view;
    // Debounced, so a quick double tap on the image opens one preview.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_license, "field 'mIvLicense' and method 'onClick'");
    target.mIvLicense = Utils.castView(view, R.id.iv_license, "field 'mIvLicense'", ImageView.class);
    mIvLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", RelativeLayout.class);
    target.mTvInfoTitle = Utils.findRequiredViewAsType(source, R.id.tv_info_title, "field 'mTvInfoTitle'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvLegalPerson = Utils.findRequiredViewAsType(source, R.id.tv_legal_person, "field 'mTvLegalPerson'", TextView.class);
    target.mTvLicenseNo = Utils.findRequiredViewAsType(source, R.id.tv_license_no, "field 'mTvLicenseNo'", TextView.class);
    target.mTvMainBusiness = Utils.findRequiredViewAsType(source, R.id.tv_main_business, "field 'mTvMainBusiness'", TextView.class);
    target.mTvValidityPeriod = Utils.findRequiredViewAsType(source, R.id.tv_validity_period, "field 'mTvValidityPeriod'", TextView.class);
    // mVLine is a plain View, so no type is given.
    target.mVLine = Utils.findRequiredView(source, R.id.v_line, "field 'mVLine'");
    target.mLlInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'mLlInfo'", LinearLayout.class);
    // iv_back has no field in the activity; this private reference is the only one kept, and
    // unbind uses it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    mIvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BusinessQualificationActivity target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBusinessLicense = null;
    target.mIvLicense = null;
    target.mTitleBar = null;
    target.mTvInfoTitle = null;
    target.mTvName = null;
    target.mTvAddress = null;
    target.mTvLegalPerson = null;
    target.mTvLicenseNo = null;
    target.mTvMainBusiness = null;
    target.mTvValidityPeriod = null;
    target.mVLine = null;
    target.mLlInfo = null;

    // The listeners capture target, so they are removed before the view references are dropped.
    mIvBusinessLicenseView.setOnClickListener(null);
    mIvBusinessLicenseView = null;
    mIvLicenseView.setOnClickListener(null);
    mIvLicenseView = null;
    mIvBackView.setOnClickListener(null);
    mIvBackView = null;
  }
}
