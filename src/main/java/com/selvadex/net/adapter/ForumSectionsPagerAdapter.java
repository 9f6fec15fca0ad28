/*
 * Supplies a three-page tab pager: pages 0, 1 and 2 are new GuessingForumFragment,
 * ExpertForumFragment and TrickForumFragment instances, each titled from the string resource at
 * the same index of TAB_TITLES. getCount, getItem and TAB_TITLES must all agree on three pages.
 */
package com.selvadex.net.adapter;

import android.content.Context;

import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.selvadex.net.R;
import com.selvadex.net.ui.fragments.ExpertForumFragment;
import com.selvadex.net.ui.fragments.GuessingForumFragment;
import com.selvadex.net.ui.fragments.TrickForumFragment;

public class ForumSectionsPagerAdapter extends FragmentPagerAdapter {

    /**
     * Index order must match the getItem positions, since getPageTitle reads this array by
     * position and throws for an index of 3 or more.
     */
    @StringRes
    private static final int[] TAB_TITLES = new int[]{R.string.guessing_forum, R.string.expert_forum, R.string.trick_forum};
    private final Context mContext;

    public ForumSectionsPagerAdapter(Context context, FragmentManager fm) {
        // Only the page in view is moved to the resumed state; the others stop at started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mContext = context;
    }

    @Override
    public Fragment getItem(int position) {
        // getItem is called to instantiate the fragment for the given page.
        switch (position) {
            case 0:
                return new GuessingForumFragment();
            case 1:
                return new ExpertForumFragment();
            case 2:
                return new TrickForumFragment();
        }
        // Reached only for positions outside 0 to 2, which the pager does not request while
        // getCount returns 3.
        return null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Generate title based on item position
        return mContext.getResources().getString(TAB_TITLES[position]);
    }

    @Override
    public int getCount() {
        // Show 3 total pages.
        return 3;
    }
}
