/*
 * Butter Knife binding for GodaddyActivity. The constructor looks up each annotated view in the
 * source view and casts it into the activity's fields. For the eight clickable views it also
 * attaches a debounced listener that forwards to onViewClick. unbind clears those fields and
 * listeners and may run only once per binding.
 */
package com.dorderel.fivecattle.UI.Store;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.Eluson.view.titlebar.TitleBar;

/**
 * Keeps the target and each clickable view so that unbind can detach their listeners later.
 */
public class GodaddyActivity_ViewBinding implements Unbinder {
  private GodaddyActivity target;

  /**
   * The clickable views are held here, separate from the target's fields, because unbind nulls
   * those fields before it detaches the listeners.
   */
  private View submitBtnView;
  private View wantImgView;
  private View consultImgView;
  private View gotoImgView;
  private View linkImgView;
  private View openImgView;
  private View otherImgView;
  private View iocAddImgView;

  /**
   * Binds against the activity's window decor view, so the layout must already be set when this
   * runs.
   */
  public GodaddyActivity_ViewBinding(GodaddyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView throws if an id is absent from the layout, and the description string names
   * the field and method in that error. castView throws when the found view has a different type.
   */
  public GodaddyActivity_ViewBinding(final GodaddyActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'mSubmit_btn' and method 'onViewClick'");
    target.mSubmit_btn = Utils.castView(view, R.id.submit_btn, "field 'mSubmit_btn'", Button.class);
    submitBtnView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a burst of taps on submit reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.want_img, "field 'want_img' and method 'onViewClick'");
    target.want_img = Utils.castView(view, R.id.want_img, "field 'want_img'", ImageView.class);
    wantImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Text views are bound by id only and get no listener.
    target.want_tv = Utils.findRequiredViewAsType(source, R.id.want_tv, "field 'want_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.consult_img, "field 'consult_img' and method 'onViewClick'");
    target.consult_img = Utils.castView(view, R.id.consult_img, "field 'consult_img'", ImageView.class);
    consultImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.consult_tv = Utils.findRequiredViewAsType(source, R.id.consult_tv, "field 'consult_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.goto_img, "field 'goto_img' and method 'onViewClick'");
    target.goto_img = Utils.castView(view, R.id.goto_img, "field 'goto_img'", ImageView.class);
    gotoImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.goto_tv = Utils.findRequiredViewAsType(source, R.id.goto_tv, "field 'goto_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.link_img, "field 'link_img' and method 'onViewClick'");
    target.link_img = Utils.castView(view, R.id.link_img, "field 'link_img'", ImageView.class);
    linkImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.link_tv = Utils.findRequiredViewAsType(source, R.id.link_tv, "field 'link_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.open_img, "field 'open_img' and method 'onViewClick'");
    target.open_img = Utils.castView(view, R.id.open_img, "field 'open_img'", ImageView.class);
    openImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.open_tv = Utils.findRequiredViewAsType(source, R.id.open_tv, "field 'open_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.other_img, "field 'other_img' and method 'onViewClick'");
    target.other_img = Utils.castView(view, R.id.other_img, "field 'other_img'", ImageView.class);
    otherImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.other_tv = Utils.findRequiredViewAsType(source, R.id.other_tv, "field 'other_tv'", TextView.class);
    // These views take no clicks, so only their fields are set.
    target.tv_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tv_goods_name'", TextView.class);
    target.store_logo_img = Utils.findRequiredViewAsType(source, R.id.store_logo_img, "field 'store_logo_img'", ImageView.class);
    target.actual_money_tv = Utils.findRequiredViewAsType(source, R.id.actual_money_tv, "field 'actual_money_tv'", TextView.class);
    // The field pic_grid is bound to the view whose id is pic_recyc.
    target.pic_grid = Utils.findRequiredViewAsType(source, R.id.pic_recyc, "field 'pic_grid'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ioc_add_img, "field 'ioc_add_img' and method 'onViewClick'");
    target.ioc_add_img = Utils.castView(view, R.id.ioc_add_img, "field 'ioc_add_img'", ImageView.class);
    iocAddImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GodaddyActivity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so that the activity no longer refers to its views.
    target.mTitleBar = null;
    target.mSubmit_btn = null;
    target.want_img = null;
    target.want_tv = null;
    target.consult_img = null;
    target.consult_tv = null;
    target.goto_img = null;
    target.goto_tv = null;
    target.link_img = null;
    target.link_tv = null;
    target.open_img = null;
    target.open_tv = null;
    target.other_img = null;
    target.other_tv = null;
    target.tv_goods_name = null;
    target.store_logo_img = null;
    target.actual_money_tv = null;
    target.pic_grid = null;
    target.ioc_add_img = null;

    // Listeners are removed through the saved views because the activity's fields are already null
    // at this point.
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
    wantImgView.setOnClickListener(null);
    wantImgView = null;
    consultImgView.setOnClickListener(null);
    consultImgView = null;
    gotoImgView.setOnClickListener(null);
    gotoImgView = null;
    linkImgView.setOnClickListener(null);
    linkImgView = null;
    openImgView.setOnClickListener(null);
    openImgView = null;
    otherImgView.setOnClickListener(null);
    otherImgView = null;
    iocAddImgView.setOnClickListener(null);
    iocAddImgView = null;
  }
}
