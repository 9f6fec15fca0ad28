/*
 * Fills ChartFragment's tab and pager fields from the inflated view and clears them again on
 * unbind. Each lookup throws with a message naming the field if the layout lacks that id or holds
 * a view of another type.
 */
package com.selvadex.net.ui.fragments;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvadex.net.R;
import com.google.android.material.tabs.TabLayout;

public class ChartFragment_ViewBinding implements Unbinder {

    private ChartFragment target;

    public ChartFragment_ViewBinding(ChartFragment target, View source) {
        this.target = target;
        target.tabsLayout = Utils.findRequiredViewAsType(source, R.id.tabs_layout, "field 'tabsLayout'",
                TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'",
                ViewPager.class);
    }


    public void unbind() {
        ChartFragment target = this.target;
        // A second unbind throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tabsLayout = null;
        target.viewPager = null;
    }
}
