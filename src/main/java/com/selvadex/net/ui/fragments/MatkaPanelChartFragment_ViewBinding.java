/*
 * Finds the games list and progress bar in the fragment's inflated view and stores them in its
 * fields; unbind nulls them and throws if called twice.
 */
package com.selvadex.net.ui.fragments;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvadex.net.R;

public class MatkaPanelChartFragment_ViewBinding implements Unbinder {

    private MatkaPanelChartFragment target;

    public MatkaPanelChartFragment_ViewBinding(MatkaPanelChartFragment target, View source) {
        this.target = target;
        // Each lookup throws at once if the id is missing or holds another view type, so a
        // mismatched layout fails when it is bound.
        target.rvGames = Utils.findRequiredViewAsType(source, R.id.rv_games, "field 'rvGames'", RecyclerView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'",
                ProgressBar.class);
    }

    public void unbind() {
        MatkaPanelChartFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.rvGames = null;
        target.progressBar = null;
    }
}
