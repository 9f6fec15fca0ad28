/*
 * Inflates the chart screen, fills its view pager from a ChartSectionsPagerAdapter and links the
 * tab strip to that pager so each tab selects a page. ButterKnife fills both view fields before
 * they are used.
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

import com.selvadex.net.R;
import com.selvadex.net.adapter.ChartSectionsPagerAdapter;
import com.google.android.material.tabs.TabLayout;

public class ChartFragment extends Fragment {

    @BindView(R.id.tabs_layout)
    TabLayout tabsLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chart, container, false);
        ButterKnife.bind(this, view);
        ChartSectionsPagerAdapter sectionsPagerAdapter = new ChartSectionsPagerAdapter(getActivity(),
                getChildFragmentManager());
        viewPager.setAdapter(sectionsPagerAdapter);
        // Tabs are built from the pager's adapter, so the adapter has to be set on the pager
        // before this call.
        tabsLayout.setupWithViewPager(viewPager);

        return view;
    }

}
