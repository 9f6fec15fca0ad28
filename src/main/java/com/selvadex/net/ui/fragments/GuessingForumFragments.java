/*
 * Shows the guessing forum as a web page in a WebView: the landing URL comes from preferences,
 * with the device's Android ID and the user id added as query parameters, or a not-logged-in flag
 * when there is no user id. Links whose URL contains any "url" entry from a JSON list stored in
 * preferences are handed to another app; all others load inside the WebView. The back key steps
 * back through web history via a Handler message, swipe-to-refresh reloads the current page after
 * a delay, and a progress bar follows page loading.
 */
package com.selvadex.net.ui.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvadex.net.App;
import com.selvadex.net.R;
import com.selvadex.net.utils.PreferenceUtils;

import org.json.JSONArray;
import org.json.JSONException;

public class GuessingForumFragments extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * WebView implementation for guessing forum
     */
    @BindView(R.id.web_view)
    WebView mWebView;
    @BindView(R.id.progress)
    ProgressBar progressBar;
    /**
     * Settings.Secure.ANDROID_ID for this device, appended to the landing URL for logged-in users.
     */
    private String deviceId;
    private PreferenceUtils mPrefManager;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefreshLayout;
    /** Stays empty when the stored list is missing or malformed: every link then loads here. */
    JSONArray jsonArray = new JSONArray();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragments_guessing_forum, container, false);
        ButterKnife.bind(this, view);

        // Get data from SharedPreferences
        mPrefManager = new PreferenceUtils(getContext());
        // getActivity is expected to be attached here, since onCreateView runs while the fragment
        // is added.
        deviceId = Settings.Secure.getString(getActivity().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        try {
            // The stored text should be a JSON array of objects with a "url" field; a null or
            // malformed value leaves the empty array set in the field's initializer.
            jsonArray = new JSONArray(mPrefManager.getExternalUrl());
        } catch (JSONException | NullPointerException e) {
            e.printStackTrace();
        }

        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary,
                R.color.colorGrey,
                R.color.colorRed);

        // Set different WebView configuration
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setUseWideViewPort(true);
        // A fixed mobile user-agent string is sent instead of the WebView's default.
        mWebView.getSettings().setUserAgentString("Android Mozilla/5.0 AppleWebKit/534.30 (KHTML, like Gecko) Version/4.0 Mobile Safari/534.30");
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setAllowContentAccess(true);
        mWebView.getSettings().supportZoom();
        mWebView.getSettings().setDomStorageEnabled(true);


        // Support Alert and hiding progress bar
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public void onProgressChanged(final WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // While a page loads, the bar is hidden if the current URL contains "#" and shown
                // otherwise; onPageFinished hides it once loading ends.
                if (view.getUrl() != null && view.getUrl().contains("#")) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                }
            }
        });

        // WebView Hardware configuration
        mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        // Handle download
        mWebView.setDownloadListener((url, userAgent, contentDisposition, mimeType, contentLength) -> {
            // A download is handed to whatever app handles ACTION_VIEW for its URL instead of
            // being fetched here.
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
        });

        // Handle Back Press
        mWebView.setOnKeyListener((v, keyCode, event) -> {
            // Only ACTION_UP is handled, so one press steps back one page; returning false when
            // there is no history lets the back press go on to the activity.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && mWebView.canGoBack()) {
                // Message 1 is the only code the handler acts on, and it calls goBack.
                handler.sendEmptyMessage(1);
                return true;
            }
            return false;
        });

        loadWebView();

        return view;

    }

    private void webViewGoBack() {
        mWebView.goBack();
    }

    // Back button handler
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                webViewGoBack();
            }
        }

    };

    // Load Web URL
    public void loadWebView() {
        // The client is set before the first loadUrl so the landing page already goes through it.
        mWebView.setWebViewClient(new WebViewClient() {
            @SuppressWarnings("deprecation")
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Show Network error message
                App.showToast(description, Toast.LENGTH_SHORT);

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Both branches return true: the WebView never loads the link by itself, and
                // internal links are reloaded through loadUrl.
                if (urlShouldOpenExternally(request.getUrl().toString())) {
                    final Intent externalWebViewIntent = new Intent(Intent.ACTION_VIEW);
                    externalWebViewIntent.setData(request.getUrl());
                    try {
                        startActivity(externalWebViewIntent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                } else {
                    mWebView.loadUrl(request.getUrl().toString());
                }
                return true;
            }


        });

        // Sent URL with parameters to WebView
        if(mPrefManager.getUserId()!=null) {
            // A null user id selects the not-logged-in URL; otherwise device and user ids are
            // sent.
            mWebView.loadUrl(mPrefManager.getLandingPageUrl() + "?device_id=" + deviceId + "&user_id=" + mPrefManager.getUserId());
        } else {
            mWebView.loadUrl(mPrefManager.getLandingPageUrl() + "?notLoggedIn=1");
        }
    }

    /**
     * Substring match against each "url" entry: an entry "pay" matches any URL containing "pay". A
     * malformed entry ends the loop with the exception printed and false returned, so the link
     * loads in the WebView.
     */
    public boolean urlShouldOpenExternally(String url) {
        try {
            for (int i =0; i < jsonArray.length(); i++ ){
                if (url.contains(jsonArray.getJSONObject(i).getString("url"))){
                    return true;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return false;
    }

    @Override
    public void onRefresh() {
        // After 4 seconds the page currently shown is loaded again and the spinner stopped.
        new Handler().postDelayed(() -> {
            mWebView.loadUrl(mWebView.getUrl());
            swipeRefreshLayout.setRefreshing(false);
        }, 4000L);
    }

    // Hide the progress bar when resumed
    @Override
    public void onResume() {
        super.onResume();
        // Hides the bar each time the fragment resumes, whether or not a page is still loading.
        progressBar.setVisibility(View.GONE);
    }
}
