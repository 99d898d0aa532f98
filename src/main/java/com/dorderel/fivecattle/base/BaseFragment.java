package com.dorderel.fivecattle.base;

import androidx.fragment.app.Fragment;

/**
 * 子类自己实现 onCreateView，这里不需要别的约定。
 */
public class BaseFragment extends Fragment {
}
