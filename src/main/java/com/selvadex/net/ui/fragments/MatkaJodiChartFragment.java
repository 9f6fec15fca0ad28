package com.selvadex.net.ui.fragments;

import com.selvadex.net.ui.activities.MatkaJodiChartActivity;

/**
 * The games of the Jodi tab; a tap opens that game's jodi chart.
 */
public class MatkaJodiChartFragment extends MatkaPanelChartFragment {

    /**
     * Same games list and request as the Panel tab; only the screen opened on a tap differs.
     */
    @Override
    protected Class<?> getChartActivity() {
        return MatkaJodiChartActivity.class;
    }
}
