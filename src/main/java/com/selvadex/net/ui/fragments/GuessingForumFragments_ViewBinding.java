/*
 * Looks up the forum fragment's WebView, progress bar and swipe-refresh layout in the given root
 * view and stores them in its fields; unbind sets them back to null.
 */
package com.selvadex.net.ui.fragments;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvadex.net.R;

public class GuessingForumFragments_ViewBinding implements Unbinder {

    private GuessingForumFragments target;

    /**
     * Unlike the activity bindings, there is no window-based constructor, so the fragment's
     * inflated view must be passed in. Each lookup throws if an id is absent or holds another view
     * type.
     */
    public GuessingForumFragments_ViewBinding(GuessingForumFragments target, View source) {
        this.target = target;
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'",
                ProgressBar.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefresh,
                "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    public void unbind() {
        GuessingForumFragments target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mWebView = null;
        target.progressBar = null;
        target.swipeRefreshLayout = null;
    }
}
