/*
 * Fills the activity's name field, card number field and Next button, and sends clicks on Next,
 * the description icon and the camera icon to onViewClick. Each clickable view is kept in a field
 * so that unbind can detach its listener. The one-argument constructor searches the window's decor
 * view. unbind clears the three view fields and the three listeners, and throws if it is called
 * twice.
 */
package com.dorderel.fivecattle.UI.My.MyBankCar;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorderel.fivecattle.R;

public class AddBandCarActivity_ViewBinding implements Unbinder {
  private AddBandCarActivity target;

  private View tvNextView;
  private View ivDescriptionView;
  private View ivCameraView;

  public AddBandCarActivity_ViewBinding(AddBandCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddBandCarActivity_ViewBinding(final AddBandCarActivity target, View source) {
    this.target = target;

    View view;
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.eatCarNumber = Utils.findRequiredViewAsType(source, R.id.edt_car_number, "field 'eatCarNumber'", EditText.class);
    // tv_next is both a bound field and a click target, so it is looked up once, cast into the
    // field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_Description, "method 'onViewClick'");
    ivDescriptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_camera, "method 'onViewClick'");
    ivCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddBandCarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtName = null;
    target.eatCarNumber = null;
    target.tvNext = null;

    // Listeners are removed before the references are dropped, so none of the views keeps the
    // activity reachable.
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    ivDescriptionView.setOnClickListener(null);
    ivDescriptionView = null;
    ivCameraView.setOnClickListener(null);
    ivCameraView = null;
  }
}
