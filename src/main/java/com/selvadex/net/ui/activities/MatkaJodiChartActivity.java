package com.selvadex.net.ui.activities;

import androidx.recyclerview.widget.RecyclerView;

import com.selvadex.net.adapter.AdapterJodiChartData;
import com.selvadex.net.model.GameResult;

import java.util.ArrayList;

/**
 * One game's jodi chart: the panel chart's screen with the jodi asset, server page and rows.
 */
public class MatkaJodiChartActivity extends MatkaPanelChartActivity {

    /**
     * This key makes the parent screen use the jodi asset and the jodi server page.
     */
    @Override
    protected String getChartType() {
        return "jodi";
    }

    /**
     * Rows drawn in the jodi layout. The parent screen loads the weeks and passes them in.
     */
    @Override
    protected RecyclerView.Adapter<?> createChartAdapter(ArrayList<GameResult> gameResults) {
        return new AdapterJodiChartData(mActivity, gameResults);
    }
}
