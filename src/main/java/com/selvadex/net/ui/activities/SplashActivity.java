/*
 * Fetches the initial settings as a JSON object, stores ten of its fields through the preference
 * manager, then opens the dashboard as a new top screen. A failed request also opens the
 * dashboard, without storing anything. A progress dialog covers the wait.
 */
package com.selvadex.net.ui.activities;

import android.os.Bundle;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.selvadex.net.App;
import com.selvadex.net.R;
import com.selvadex.net.utils.AppConstants;

/**
 * Launcher: loads the initial details from the server, stores them, then opens the dashboard. On
 * a network error the dashboard opens with whatever was stored before.
 */
public class SplashActivity extends BaseAppCompactActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        getInitialDetails();
    }

    private void getInitialDetails() {
        RequestQueue queue = App.getInstance().getRequestQueue();
        showProgressDialog();
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET,
                AppConstants.LOCAL_BASE_URL.concat("initial_details.php"), null, response -> {
            dismissProgressDialog();
            Log.d(TAG, response.toString());
            // optString gives empty text for a missing key, so a reply that lacks a field still
            // completes and passes empty text for that field.
            mPrefManager.putInitialDetails(response.optString("popup_on_home"),
                    response.optString("popup_on_home_url"),
                    response.optString("side_menu_app_text"),
                    response.optString("side_menu_app_link"),
                    response.optString("footer_menu_app_text"),
                    response.optString("footer_menu_app_link"),
                    response.optString("contact_email_id"),
                    response.optString("external_url"),
                    response.optString("landing_page"),
                    response.optString("home_page"));
            startActivityOnTop(NewDashboardActivity.class, true);
        }, error -> {
            dismissProgressDialog();
            Log.d(TAG, error.toString());
            startActivityOnTop(NewDashboardActivity.class, true);
        });
        // 15-second timeout and no retry, so a server that never answers holds the splash for
        // about 15 seconds before the error path opens the dashboard.
        request.setRetryPolicy(new DefaultRetryPolicy(15000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(request);
    }
}
