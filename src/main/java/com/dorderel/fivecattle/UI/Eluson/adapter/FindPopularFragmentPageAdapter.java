package com.dorderel.fivecattle.UI.Eluson.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages a fixed list of fragments in order; the tabs above it carry the titles.
 */
public class FindPopularFragmentPageAdapter extends FragmentPagerAdapter {

    private final List<Fragment> mFragments;

    public FindPopularFragmentPageAdapter(List<Fragment> fragments, FragmentManager fm) {
        super(fm);
        mFragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
