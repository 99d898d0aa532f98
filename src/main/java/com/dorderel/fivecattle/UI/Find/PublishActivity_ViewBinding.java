/*
 * Connects PublishActivity's annotated fields and click handler to views found under a root view,
 * which by default is the activity window's decor view. Each lookup requires the view to exist,
 * and the cast checks its type, with an error that names the field if either fails. The publish
 * button and the add-photo area both send their clicks to onViewClick through debouncing
 * listeners. unbind clears the fields and listeners and works only once.
 */
package com.dorderel.fivecattle.UI.Find;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorderel.fivecattle.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class PublishActivity_ViewBinding implements Unbinder {
  private PublishActivity target;

  /**
   * The views are kept here so that unbind can remove their click listeners.
   */
  private View tvRightView;
  private View llAddPhotoView;

  public PublishActivity_ViewBinding(PublishActivity target) {
    // Uses the decor view as the root for finding every view.
    this(target, target.getWindow().getDecorView());
  }

  public PublishActivity_ViewBinding(final PublishActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    // The debouncing listener drops rapid repeated clicks before calling onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_add_photo, "field 'llAddPhoto' and method 'onViewClick'");
    target.llAddPhoto = Utils.castView(view, R.id.ll_add_photo, "field 'llAddPhoto'", LinearLayout.class);
    llAddPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.tagFlowLayout, "field 'tagFlowLayout'", TagFlowLayout.class);
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
    target.tvSelectTag = Utils.findRequiredViewAsType(source, R.id.tv_select_tag, "field 'tvSelectTag'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
  }

  @Override
  public void unbind() {
    PublishActivity target = this.target;
    // target is cleared before the views are released, so a second unbind throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRight = null;
    target.recyclerView = null;
    target.llAddPhoto = null;
    target.tagFlowLayout = null;
    target.edtContent = null;
    target.tvSelectTag = null;
    target.tvCount = null;
    target.tvLocation = null;

    // Removes the click listeners so the views no longer call back into the activity.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    llAddPhotoView.setOnClickListener(null);
    llAddPhotoView = null;
  }
}
