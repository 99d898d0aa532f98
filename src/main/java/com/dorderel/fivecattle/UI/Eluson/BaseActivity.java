/*
 * Base screen that subclasses fill in by supplying a layout id and a setup method. onCreate sets
 * that layout as content, binds the annotated views, styles the status and navigation bars,
 * registers the activity with the application, builds a loading dialog, and only then calls
 * initEventAndData(). Subclasses can therefore rely on bound views and mTipDialog being ready
 * inside their setup. onDestroy releases the view bindings made in onCreate.
 */
package com.dorderel.fivecattle.UI.Eluson;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.dorderel.fivecattle.MyApplication;
import com.dorderel.fivecattle.R;

/**
 * @ClassName BaseActivity
 */
public abstract class BaseActivity extends AppCompatActivity {



    private Unbinder mUnbinder;
    protected Activity mContext;
    private Bundle mSavedInstanceState;
    protected QMUITipDialog mTipDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The content must be set before ButterKnife.bind below, because binding looks up the
        // views inside this layout.
        setContentView(getLayout());

        mContext = this;
        // Kept only for getSavedInstanceState(); it is null on a first launch and non-null when
        // the activity is recreated from saved state.
        mSavedInstanceState = savedInstanceState;
        mUnbinder = ButterKnife.bind(this);

        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarColor(R.color.colorPrimary)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarColor(R.color.colorPrimary)
                .init();

        MyApplication.getInstance().addActivity(this);
        // Built here but never shown by this class; subclasses show and dismiss it around their
        // own loading work.
        mTipDialog = new QMUITipDialog.Builder(mContext)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("加载中...")
                .create();

        // Called last so the subclass sees the content, the bound fields, the bar styling and the
        // dialog already in place.
        initEventAndData();

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the bindings made in onCreate, so bound view fields must not be used after this
        // point.
        mUnbinder.unbind();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    /**
     * 返回 layout id
     *
     * @return layout xml id
     */
    protected abstract int getLayout();

    /**
     * 初始化 event 和 data
     */
    protected abstract void initEventAndData();


    /**
     * 返回{@link #onCreate(Bundle)}中的{@code savedInstanceState}
     *
     * @return savedInstanceState
     */
    protected Bundle getSavedInstanceState() {
        return mSavedInstanceState;
    }
}
