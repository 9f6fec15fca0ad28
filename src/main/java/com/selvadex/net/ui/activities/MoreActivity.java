/*
 * Shows a toolbar with a back arrow and the "more" title, and loads the app's help address into a
 * WebView with JavaScript turned on.
 */
package com.selvadex.net.ui.activities;

import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvadex.net.R;
import com.selvadex.net.utils.AppConstants;

/**
 * The forums' extra page: the help page in a WebView, with a back icon.
 */
public class MoreActivity extends BaseAppCompactActivity {

    @BindView(R.id.web_view)
    WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);
        ButterKnife.bind(this);

        setUpToolbar((ivToolbarMenu, textView) -> {
            ivToolbarMenu.setOnClickListener(v -> onBackPressed());
            textView.setText(getString(R.string.more));
        });

        // Turned on before the load, so the page's scripts run from its very first load.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.loadUrl(AppConstants.LOCAL_HELP_URL);
    }
}
