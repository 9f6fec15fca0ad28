/*
 * Shows a list of menu items fetched from the server and gates opening each one behind a rewarded
 * ad. onCreate wires an empty list into the adapter, and getMenuDetails fills that same list from
 * a JSON array. A tap arrives in onButtonMenuClicked: it shows an ad that is already loaded, or it
 * loads one through LoadAd, whose callbacks call back into onButtonMenuClicked. The mRewardedAd
 * and reloaded fields carry state between these calls. MenuDetailsActivity opens once the ad is
 * closed, or directly when no ad could be loaded or shown.
 */
package com.selvadex.net.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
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
import com.selvadex.net.adapter.AdapterCustomMenu;
import com.selvadex.net.model.CustomMenuDetails;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class NewCustomMenuActivity extends BaseAppCompactActivity implements AdapterCustomMenu.ButtonMenuClick {

    @BindView(R.id.rv_custom_menu)
    RecyclerView rvCustomMenu;

    ArrayList<CustomMenuDetails> mMenuDetailsArrayList;
    AdapterCustomMenu adapterCustomMenu;
    private String TAG = NewCustomMenuActivity.class.getSimpleName();

    /**
     * Holds the loaded ad that is ready to show. It is set back to null once the ad shows, records
     * an impression, is dismissed or fails to show, so one ad object is shown at most once.
     */
    RewardedAd mRewardedAd;

    /**
     * True once a load attempt for the current tap has finished, so that re-entering
     * onButtonMenuClicked opens the item instead of starting another load. Dismissing an ad resets
     * it to false, so the next tap loads a fresh ad.
     */
    boolean reloaded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_custom_menu);
        ButterKnife.bind(this);

        setUpToolbar((ivToolbarBack, tvToolbarTitle) -> {
            ivToolbarBack.setOnClickListener(v -> onBackPressed());
            tvToolbarTitle.setText("Free Date Fix");
        });

        // The adapter keeps this same list instance, so rows added later by getMenuDetails appear
        // after notifyDataSetChanged.
        mMenuDetailsArrayList = new ArrayList<CustomMenuDetails>();
        // Passing this activity as the ButtonMenuClick listener routes row taps to
        // onButtonMenuClicked.
        adapterCustomMenu = new AdapterCustomMenu(mActivity, mMenuDetailsArrayList, NewCustomMenuActivity.this);
        rvCustomMenu.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        rvCustomMenu.setAdapter(adapterCustomMenu);

        getMenuDetails();
    }

    /**
     * Loads a rewarded ad. When show is true, both outcomes call onButtonMenuClicked again with
     * the same item, which then shows the ad or opens the item.
     */
    void LoadAd(boolean show, CustomMenuDetails customMenuDetails) {

        RewardedAd.load(this, "YOUR_REWARDED_AD_UNIT_ID",
                new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error.
                        Log.d(TAG, loadAdError.toString());
                        mRewardedAd = null;
                        // Setting reloaded before calling back sends onButtonMenuClicked to its
                        // direct-open branch, so a failed load does not start another load for the
                        // same tap.
                        reloaded = true;
                        onButtonMenuClicked(customMenuDetails);

                    }

                    @Override
                    public void onAdLoaded(RewardedAd rewardedAd) {
                        mRewardedAd = rewardedAd;
                        // mRewardedAd is already set, so the call below takes the show branch.
                        // With show false the ad is only kept for a later tap.
                        if (show) {
                            onButtonMenuClicked(customMenuDetails);
                            // This runs after show() has been called. The dismiss callback, which
                            // fires later, sets reloaded back to false.
                            reloaded = true;
                        } else {
                            reloaded = false;
                        }
                        Log.d(TAG, "Ad was loaded.");
                    }
                });

    }

    /**
     * Each call appends to the list without clearing it, so calling it twice would show every row
     * twice.
     */
    private void getMenuDetails() {
        // Uses the app-wide Volley queue, so the response callbacks run on the main thread.
        RequestQueue queue = App.getInstance().getRequestQueue();
        showProgressDialog();
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(
                Request.Method.GET,
                "https://app.games-api.example/app_api/".concat("free_games.php"), null,
                response -> {
                    dismissProgressDialog();
                    Log.d(TAG, response.toString());
                    // The try sits inside the loop, so an element missing "id", "name" or "url" is
                    // skipped on its own while the others are still added.
                    for (int i = 0; i < response.length(); i++) {
                        try {
                            JSONObject jsonObject = response.getJSONObject(i);
                            CustomMenuDetails menuDetails = new CustomMenuDetails();
                            menuDetails.setId(jsonObject.getString("id"));
                            menuDetails.setName(jsonObject.getString("name"));
                            menuDetails.setUrl(jsonObject.getString("url"));


                            mMenuDetailsArrayList.add(menuDetails);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // The adapter is notified once, after the whole batch has been added.
                    adapterCustomMenu.notifyDataSetChanged();
                }, error -> {
            dismissProgressDialog();
            Log.d(TAG, error.toString());
        });
        // 15000 ms timeout with 0 retries: a single slow or failed attempt goes straight to the
        // error callback, which only hides the dialog and logs.
        jsonArrayRequest.setRetryPolicy(new DefaultRetryPolicy(15000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(jsonArrayRequest);
    }

    /** Opens the detail screen of the tapped item. */
    private void openMenuDetails(CustomMenuDetails customMenuDetails) {
        Intent intent = new Intent(mActivity, MenuDetailsActivity.class);
        // Only the item's URL is passed on, under the "menu_item_url" key.
        intent.putExtra("menu_item_url", customMenuDetails.getUrl());
        startActivityOnTop(intent, false);
    }

    @Override
    public void onButtonMenuClicked(CustomMenuDetails customMenuDetails) {
        // Hides the progress dialog shown while an ad loads, because the LoadAd callbacks come
        // back through this method.
        dismissProgressDialog();
        if (mRewardedAd != null) {
            mRewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdClicked() {
                    // Called when a click is recorded for an ad.
                    Log.d(TAG, "Ad was clicked.");
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    // Called when ad is dismissed.
                    // Set the ad reference to null so you don't show the ad a second time.
                    Log.d(TAG, "Ad dismissed fullscreen content.");
                    // Clearing both fields makes the next tap load a new ad rather than reuse this
                    // one.
                    mRewardedAd = null;
                    reloaded = false;
                    // The item opens only after the user closes the ad.
                    openMenuDetails(customMenuDetails);
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // Called when ad fails to show.
                    Log.e(TAG, "Ad failed to show fullscreen content.");
                    // The tapped item still opens, as when no ad could be loaded.
                    mRewardedAd = null;
                    openMenuDetails(customMenuDetails);
                }

                @Override
                public void onAdImpression() {
                    // Called when an impression is recorded for an ad.
                    Log.d(TAG, "Ad recorded an impression.");
                    // Clearing on impression or show already keeps a later tap from trying to show
                    // this same ad again.
                    mRewardedAd = null;
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Called when ad is shown.
                    mRewardedAd = null;
                }
            });
            // The reward listener only logs. The item opens through the dismiss callback whether
            // or not a reward was earned.
            mRewardedAd.show(this, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                    Log.d(TAG, "The user earned the reward.");
                }
            });
        } else {
            if (!reloaded) {
                showProgressDialog();
                // Passing show as true makes the load callback return here, so one tap both loads
                // and shows the ad.
                LoadAd(true, customMenuDetails);
            } else {
                openMenuDetails(customMenuDetails);
            }
        }
    }

}
