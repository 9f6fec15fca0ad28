/*
 * Shows the notification list from the server. onCreate links an empty list to the adapter and
 * starts one GET request. The response parses each JSON element into NotificationDetails and adds
 * it to that list, then refreshes the adapter. The progress bar is visible while the request runs
 * and is hidden on success and on failure.
 */
package com.selvadex.net.ui.activities;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonArrayRequest;
import com.selvadex.net.App;
import com.selvadex.net.R;
import com.selvadex.net.adapter.AdapterNotifications;
import com.selvadex.net.model.NotificationDetails;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationActivity extends BaseAppCompactActivity {

    @BindView(R.id.rv_notifications)
    RecyclerView rvNotifications;

    /**
     * The adapter keeps this instance, so items added in the response callback appear after
     * notifyDataSetChanged.
     */
    ArrayList<NotificationDetails> notificationDetailsArrayList;
    AdapterNotifications adapterNotifications;

    @BindView(R.id.progress)
    ProgressBar progressBar;

    String TAG = NotificationActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        ButterKnife.bind(this);

        setUpToolbar((ivToolbarBack, tvToolbarTitle) -> {
            tvToolbarTitle.setText("My Notifications");
            ivToolbarBack.setOnClickListener(v -> onBackPressed());
        });
        notificationDetailsArrayList = new ArrayList<>();
        adapterNotifications = new AdapterNotifications(mActivity, notificationDetailsArrayList);
        rvNotifications.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        rvNotifications.setAdapter(adapterNotifications);

        getNotificationDetails();
    }

    private void getNotificationDetails() {
        RequestQueue queue = App.getInstance().getRequestQueue();
        // Shown before the request is queued. Both callbacks hide it again.
        progressBar.setVisibility(View.VISIBLE);
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(
                Request.Method.GET,
                "https://app.games-api.example/app_api/".concat("notifications.php"), null,
                response -> {
                    Log.d(TAG, response.toString());
                    progressBar.setVisibility(View.GONE);
                    // Each element is parsed in its own try, so one with a missing key is skipped
                    // and the rest are still listed.
                    for (int i = 0; i < response.length(); i++) {
                        try {
                            JSONObject jsonObject = response.getJSONObject(i);
                            NotificationDetails notificationDetails = new NotificationDetails();
                            notificationDetails.setNotificationId(jsonObject.getString("id"));
                            notificationDetails.setNotificationTitle(jsonObject.getString("title"));
                            notificationDetails.setNotificationDescription(jsonObject.getString("description"));
                            // date_time is stored as the raw string, with no parsing or
                            // formatting.
                            notificationDetails.setNotificationDateAndTime(jsonObject.getString("date_time"));
                            notificationDetailsArrayList.add(notificationDetails);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // The adapter is refreshed once, after all elements have been added.
                    adapterNotifications.notifyDataSetChanged();
                }, error -> {
            Log.d(TAG, error.toString());
            // On failure the list stays as it was, empty on first load.
            progressBar.setVisibility(View.GONE);
        });
        // 15000 ms timeout and no retries, so a single failed attempt ends the request.
        jsonArrayRequest.setRetryPolicy(new DefaultRetryPolicy(15000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(jsonArrayRequest);
    }
}
