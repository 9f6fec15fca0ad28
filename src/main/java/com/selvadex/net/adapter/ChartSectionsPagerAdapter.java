/*
 * Supplies a two-page tab pager: page 0 is a new MatkaJodiChartFragment and page 1 a new
 * MatkaPanelChartFragment, each titled from the string resource at the same index of TAB_TITLES.
 * getCount, getItem and TAB_TITLES must agree on the page count.
 */
package com.selvadex.net.adapter;

import android.content.Context;

import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.selvadex.net.R;
import com.selvadex.net.ui.fragments.MatkaJodiChartFragment;
import com.selvadex.net.ui.fragments.MatkaPanelChartFragment;

public class ChartSectionsPagerAdapter extends FragmentPagerAdapter {

    /**
     * Index order must match the getItem positions, since getPageTitle indexes this array by
     * position.
     */
    @StringRes
    private static final int[] TAB_TITLES = new int[]{R.string.matka_jodi_chart, R.string.matka_panel_chart};
    private final Context mContext;

    public ChartSectionsPagerAdapter(Context context, FragmentManager fm) {
        // With this behaviour the FragmentPagerAdapter lets only the current page reach the
        // resumed state.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mContext = context;
    }

    @Override
    public Fragment getItem(int position) {
        // getItem is called to instantiate the fragment for the given page.
        switch (position) {
            case 0:
                return new MatkaJodiChartFragment();
            case 1:
                return new MatkaPanelChartFragment();
        }
        // Reached only for positions other than 0 and 1, which the pager does not request while
        // getCount returns 2.
        return null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Generate title based on item position
        return mContext.getResources().getString(TAB_TITLES[position]);
    }

    @Override
    public int getCount() {
        // Show 2 total pages.
        return 2;
    }
}
