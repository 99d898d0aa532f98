/*
 * Base fragment that inflates getLayout(), binds its views, creates a loading dialog and then
 * calls both initView hooks. It also derives visibility callbacks from two sources.
 * setUserVisibleHint covers changes after the view exists, and onViewCreated replays a visible
 * hint that arrived before the view was built. Together they fire onFragmentFirstVisible exactly
 * once, before the first onFragmentVisibleChange(true). They fire onFragmentVisibleChange(false)
 * only after a visible state. The flags are reset by initVariable() in both onCreate and
 * onDestroy.
 */
package com.dorderel.fivecattle.UI.Eluson;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.immersionbar.components.ImmersionFragment;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * @ClassName BaseFragment
 */

public abstract class BaseFragment extends ImmersionFragment {


    public Context mContext;
    private Unbinder mUnbinder;
    protected QMUITipDialog mTipDialog;
    // 是否还未对用户可见过
    private boolean isFirstVisible;
    // 是否对用户可见
    private boolean isFragmentVisible;
    /**
     * 是否重用 rootView
     */
    private boolean isReuseView;
    private View rootView;

    /**
     * Resets all visibility and reuse state; running it again in onDestroy means a re-created
     * instance fires onFragmentFirstVisible again.
     */
    private void initVariable() {
        isFirstVisible = true;
        isFragmentVisible = false;
        rootView = null;
        isReuseView = true;

    }

    /**
     * 设置是否使用 view 的复用，默认开启
     *
     * @param isReuse
     */
    protected void reuseView(boolean isReuse) {
        // Only affects onViewCreated, so it must be called before the view is created.
        // initVariable() restores the default of true.
        isReuseView = isReuse;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // 要保证先初始化了rootView了才去初始化数据
        if (rootView == null) {
            return;
        }
        // 第一次对用户可见
        if (isFirstVisible && isVisibleToUser) {
            onFragmentFirstVisible();
            isFirstVisible = false;
        }
        // Fires on every visible hint, even if the fragment was already visible.
        if (isVisibleToUser) {
            onFragmentVisibleChange(true);
            isFragmentVisible = true;
            return;
        }

        // 对用户不可见时
        if (isFragmentVisible) {
            isFragmentVisible = false;
            onFragmentVisibleChange(false);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initVariable();

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // rootView is captured only once, so a later onViewCreated with a new view does not replay
        // the visibility callbacks.
        if (rootView == null) {
            rootView = view;
            if (getUserVisibleHint()) {
                // 第一次对用户可见
                if (isFirstVisible) {
                    onFragmentFirstVisible();
                    isFirstVisible = false;
                }
                onFragmentVisibleChange(true);
                isFragmentVisible = true;
            }
        }

        // 不使用view再次重用时 不进下面的
        if (isReuseView && rootView != null) {
            view = rootView;
        }
        super.onViewCreated(view, savedInstanceState);
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(getLayout(), container, false);
        // The dialog below needs a context, so mContext is taken from the host activity at
        // view-creation time.
        mContext = getActivity();
        mUnbinder = ButterKnife.bind(this, view);

        /** View 从 xml 中初始化完毕*/

        mTipDialog = new QMUITipDialog.Builder(mContext)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在加载")
                .create();

        /** view findviewbyid 完毕*/
        initView();
        // Both hooks run in order, the no-argument one first, so a subclass may override whichever
        // it needs.
        initView(view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        initVariable();
        // mUnbinder is set in onCreateView, which runs after onCreate, so this unbind pairs with
        // that bind.
        mUnbinder.unbind();
    }

    /**
     * Left empty, so fragments using this base get no status-bar styling of their own from it.
     */
    @Override
    public void initImmersionBar() {

    }

    protected abstract int getLayout();

    /**
     * 初始化View
     */
    protected void initView(View view) {
    }
    protected void initView() {
    }
    /**
     * 视图是否已经对用户可见
     */
    protected boolean isFragmentVisible() {
        return isFragmentVisible;
    }

    /**
     * 是第一次可见
     */
    protected void onFragmentFirstVisible() {

    }

    /**
     * 可见状态变化
     */
    protected void onFragmentVisibleChange(boolean isVisible) {

    }

}
