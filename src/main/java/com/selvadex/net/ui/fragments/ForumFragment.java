/*
 * Inflates the forum screen, fills its view pager from a ForumSectionsPagerAdapter and links the
 * tab strip to it so each tab selects a page. The Unbinder returned by ButterKnife is kept so
 * onDestroyView can clear the view fields, which requires onCreateView to have run first.
 */
package com.selvadex.net.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.selvadex.net.R;
import com.selvadex.net.adapter.ForumSectionsPagerAdapter;
import com.google.android.material.tabs.TabLayout;

public class ForumFragment extends Fragment {

    @BindView(R.id.tabs_layout)
    TabLayout tabsLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_forum, container, false);
        unbinder = ButterKnife.bind(this, view);
        ForumSectionsPagerAdapter sectionsPagerAdapter = new ForumSectionsPagerAdapter(getActivity(),
                getChildFragmentManager());
        viewPager.setAdapter(sectionsPagerAdapter);
        // Tabs are built from the pager's adapter, so the adapter is set on the pager before this
        // call.
        tabsLayout.setupWithViewPager(viewPager);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


}
