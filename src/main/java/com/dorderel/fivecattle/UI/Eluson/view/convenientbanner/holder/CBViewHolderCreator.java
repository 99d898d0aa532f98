package com.dorderel.fivecattle.UI.Eluson.view.convenientbanner.holder;

import android.view.View;

/**
 * Makes the page holders of a ConvenientBanner: the page layout and a holder for an inflated page.
 */
public interface CBViewHolderCreator {
    Holder createHolder(View itemView);

    int getLayoutId();
}
