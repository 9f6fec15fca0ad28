/*
 * Loads a URL passed in the intent, expects a JSON object with an "html" field, and shows that
 * HTML as styled text. While the request runs it shows a progress dialog, and it also loads a
 * banner ad and calls showInterstitialAds. A missing field and a network error both end with the
 * same "data not found" text.
 */
package com.selvadex.net.ui.activities;

import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.selvadex.net.App;
import com.selvadex.net.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import org.json.JSONException;

public class MenuDetailsActivity extends BaseAppCompactActivity {

    @BindView(R.id.tv_detail)
    TextView tv_detail;

    @BindView(R.id.ivIcon)
    AppCompatImageView ivIcon;
    @BindView(R.id.tvToolbarTitle)
    AppCompatTextView tvToolbarTitle;


    @BindView(R.id.adView)
    AdView mAdView;


    private String webViewUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_details);
        ButterKnife.bind(this);

        // The whole response comes from this URL, fetched once with GET and no request body.
        webViewUrl = getIntent().getStringExtra("menu_item_url");

        showInterstitialAds();

        // The toolbar title is fixed and does not come from the intent or the response.
        tvToolbarTitle.setText("Free Date Fix");
        ivIcon.setOnClickListener(view -> onBackPressed());


        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        getMenuDetails();
    }

    private void getMenuDetails() {
        RequestQueue requestQueue = App.getInstance().getRequestQueue();
        showProgressDialog();

        JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.GET, webViewUrl, null, response -> {
            dismissProgressDialog();
            Log.d(TAG, response.toString());

            try {
                String content = response.getString("html");
                // Html.fromHtml turns the markup into styled text, so tags are rendered, not shown
                // literally.
                tv_detail.setText(Html.fromHtml(content));
            } catch (final JSONException e) {
                // A missing or non-string "html" field shows the same fallback text as a network
                // error.
                tv_detail.setText("data not found");
                e.printStackTrace();
            }
        }, error -> {
            tv_detail.setText("data not found");
            dismissProgressDialog();
            Log.d(TAG, error.toString());

        }
        );

        // A 15 second timeout with zero retries, so one slow or failed attempt goes straight to
        // the error listener.
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(
                15000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(jsObjRequest);

    }
}
