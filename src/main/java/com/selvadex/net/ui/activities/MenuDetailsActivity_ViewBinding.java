/*
 * Connects MenuDetailsActivity's four annotated fields to views in its layout, and unbind clears
 * them and the stored target. No click handlers are attached here, because the activity sets its
 * own back-icon listener in onCreate.
 */
package com.selvadex.net.ui.activities;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvadex.net.R;
import com.google.android.gms.ads.AdView;

public class MenuDetailsActivity_ViewBinding implements Unbinder {
    private MenuDetailsActivity target;

    public MenuDetailsActivity_ViewBinding(MenuDetailsActivity target) {
        // Searches from the window's decor view, so ids anywhere in the activity layout are found.
        this(target, target.getWindow().getDecorView());
    }

    public MenuDetailsActivity_ViewBinding(MenuDetailsActivity target, View source) {
        this.target = target;

        target.tv_detail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tv_detail'", TextView.class);
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", AppCompatImageView.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", AppCompatTextView.class);
        // Looking the ad view up as AdView means the activity can load an ad on it directly.
        target.mAdView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'mAdView'", AdView.class);
    }

    @Override
    public void unbind() {
        MenuDetailsActivity target = this.target;
        // Checking and then clearing target makes a second unbind throw instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_detail = null;
        target.ivIcon = null;
        target.tvToolbarTitle = null;

        target.mAdView = null;
    }
}
