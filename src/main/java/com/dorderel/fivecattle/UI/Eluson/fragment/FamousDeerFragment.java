/*
 * Fragment that gives BaseFragment only its layout resource, fragment_famous_deer.
 */
package com.dorderel.fivecattle.UI.Eluson.fragment;

import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.Eluson.BaseFragment;

public class FamousDeerFragment extends BaseFragment {

    @Override
    protected int getLayout() {
        return R.layout.fragment_famous_deer;
    }

}
