/*
 * Wires AnswerActivity's bound fields to views found by ID in the layout and routes taps on
 * tv_right and iv_add_photo to onViewClick. Both constructors bind as soon as they are built.
 * unbind() clears those fields and click listeners, and the stored target is what stops it from
 * running twice.
 */
package com.dorderel.fivecattle.UI.Find;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorderel.fivecattle.R;

public class AnswerActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, set to null by unbind() to mark the bindings as cleared.
   */
  private AnswerActivity target;

  /**
   * The clicked views are kept so unbind() can remove their listeners.
   */
  private View tvRightView;
  private View ivAddPhotoView;

  public AnswerActivity_ViewBinding(AnswerActivity target) {
    // With no source view given, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AnswerActivity_ViewBinding(final AnswerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the ID is absent, and the description string names the field and
    // method in that failure.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    // The debouncing listener drops rapid repeat taps before they reach onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.edtContext = Utils.findRequiredViewAsType(source, R.id.edt_context, "field 'edtContext'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_add_photo, "field 'ivAddPhoto' and method 'onViewClick'");
    target.ivAddPhoto = Utils.castView(view, R.id.iv_add_photo, "field 'ivAddPhoto'", ImageView.class);
    ivAddPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.cbNM = Utils.findRequiredViewAsType(source, R.id.cb_nm, "field 'cbNM'", CheckBox.class);
  }

  @Override
  public void unbind() {
    AnswerActivity target = this.target;
    // A second unbind() call fails here, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRight = null;
    target.edtContext = null;
    target.recyclerView = null;
    target.ivAddPhoto = null;
    target.tvTitle = null;
    target.cbNM = null;

    // Removing the listeners stops the views from calling back into the activity after unbinding.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    ivAddPhotoView.setOnClickListener(null);
    ivAddPhotoView = null;
  }
}
