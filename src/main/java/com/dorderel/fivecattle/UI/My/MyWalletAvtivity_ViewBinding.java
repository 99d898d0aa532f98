/*
 * Attaches MyWalletAvtivity's annotated fields to views found in its window and routes
 * withdraw-button clicks to its onClick. unbind undoes both and may be called only once.
 */
package com.dorderel.fivecattle.UI.My;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.Eluson.view.titlebar.TitleBar;

public class MyWalletAvtivity_ViewBinding implements Unbinder {
  private MyWalletAvtivity target;

  private View mTvWithdrawView;

  public MyWalletAvtivity_ViewBinding(MyWalletAvtivity target) {
    // Uses the window's decor view as the root, so the lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public MyWalletAvtivity_ViewBinding(final MyWalletAvtivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", QMUITabSegment.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'viewPager'", ViewPager.class);
    target.currentBalance = Utils.findRequiredViewAsType(source, R.id.current_balance, "field 'currentBalance'", TextView.class);
    target.yesterdayIncome = Utils.findRequiredViewAsType(source, R.id.yesterday_income, "field 'yesterdayIncome'", TextView.class);
    target.totalIncome = Utils.findRequiredViewAsType(source, R.id.total_income, "field 'totalIncome'", TextView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    // The withdraw view is also kept in mTvWithdrawView, so unbind can remove its click listener
    // after clearing the activity field.
    View view = Utils.findRequiredView(source, R.id.tv_withdraw, "field 'mTvWithdraw' and method 'onClick'");
    target.mTvWithdraw = Utils.castView(view, R.id.tv_withdraw, "field 'mTvWithdraw'", TextView.class);
    mTvWithdrawView = view;
    // The debouncing listener filters quick repeated clicks before calling the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    MyWalletAvtivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.currentBalance = null;
    target.yesterdayIncome = null;
    target.totalIncome = null;
    target.mTitleBar = null;
    target.mTvWithdraw = null;

    mTvWithdrawView.setOnClickListener(null);
    mTvWithdrawView = null;
  }
}
