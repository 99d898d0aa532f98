/*
 * Connects the activity's annotated view fields and click handler to the views of its layout, and
 * later detaches them. The constructor looks up each required view by id under the source view and
 * casts it to the field's type. It also gives seven views a debouncing listener that forwards to
 * target.onClick. Those seven views are kept in fields so unbind can remove their listeners.
 * unbind clears the target reference first, so it works only once, and then nulls every bound
 * field and listener.
 */
package com.dorderel.fivecattle.UI.Store;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.SelectCity.MyGridView;

public class ReportMerchantActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and used there to detect a second call.
   */
  private ReportMerchantActivity target;

  private View qualificationView;
  private View priceView;
  private View addressView;
  private View otherView;
  private View clearView;
  private View backView;
  private View submitView;

  public ReportMerchantActivity_ViewBinding(ReportMerchantActivity target) {
    // The window's decor view is used as the root, so the layout must already be set; onCreate
    // calls bind after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public ReportMerchantActivity_ViewBinding(final ReportMerchantActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing; the quoted text names the field in that
    // error.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", RelativeLayout.class);
    target.mIvPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'mIvPic'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    // Views that are both a field and a click source are found once, cast, and stored, so unbind
    // can clear their listener.
    view = Utils.findRequiredView(source, R.id.tv_qualification, "field 'mTvQualification' and method 'onClick'");
    target.mTvQualification = Utils.castView(view, R.id.tv_qualification, "field 'mTvQualification'", TextView.class);
    qualificationView = view;
    // The debouncing listener ignores a repeated click that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_price, "field 'mTvPrice' and method 'onClick'");
    target.mTvPrice = Utils.castView(view, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    priceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'mTvAddress' and method 'onClick'");
    target.mTvAddress = Utils.castView(view, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_other, "field 'mTvOther' and method 'onClick'");
    target.mTvOther = Utils.castView(view, R.id.tv_other, "field 'mTvOther'", TextView.class);
    otherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvAddMore = Utils.findRequiredViewAsType(source, R.id.tv_add_more, "field 'mTvAddMore'", TextView.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'mIvClear' and method 'onClick'");
    target.mIvClear = Utils.castView(view, R.id.iv_clear, "field 'mIvClear'", ImageView.class);
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mGvPic = Utils.findRequiredViewAsType(source, R.id.gv_pic, "field 'mGvPic'", MyGridView.class);
    // Back and submit have no field in the activity, only the click handler.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReportMerchantActivity target = this.target;
    // A second unbind fails here, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mIvPic = null;
    target.mTvName = null;
    target.mTvQualification = null;
    target.mTvPrice = null;
    target.mTvAddress = null;
    target.mTvOther = null;
    target.mTvAddMore = null;
    target.mEtContent = null;
    target.mIvClear = null;
    target.mGvPic = null;

    // Removing the listeners drops their references to the activity along with the view fields.
    qualificationView.setOnClickListener(null);
    qualificationView = null;
    priceView.setOnClickListener(null);
    priceView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    otherView.setOnClickListener(null);
    otherView = null;
    clearView.setOnClickListener(null);
    clearView = null;
    backView.setOnClickListener(null);
    backView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
