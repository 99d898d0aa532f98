/*
 * Serves prebuilt fragments as pager pages, with titles from a parallel list that may be shorter
 * or null.
 */
package com.dorderel.fivecattle.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pages of fragments with the tab titles of a TabLayout.
 */
public class TabLayoutAdapter extends FragmentPagerAdapter {
    private final ArrayList<Fragment> mFragments;
    private final ArrayList<String> mTitles;

    public TabLayoutAdapter(FragmentManager fm, ArrayList<Fragment> fragments, ArrayList<String> titles) {
        super(fm);
        mFragments = fragments;
        mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Example: with 3 fragments and 2 titles, page 2 gets "" instead of throwing, and so does
        // every page when titles is null.
        return mTitles != null && position < mTitles.size() ? mTitles.get(position) : "";
    }
}
