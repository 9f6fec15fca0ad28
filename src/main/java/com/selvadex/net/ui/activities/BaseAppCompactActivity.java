/*
 * A base screen that the app's activities extend, holding setup and helpers they share. onCreate
 * records the activity, creates the preference helper and an ad request, and registers a local
 * receiver that finishes the screen on a "com.action.close" broadcast; onDestroy unregisters that
 * receiver. The toolbar helpers look up fixed view ids in the subclass layout and pass them to a
 * callback that wires them. The navigation helpers start a screen, can clear the task and finish
 * this one, and differ only in their transition animation. The remaining helpers show or hide one
 * reusable progress dialog, an interstitial ad, and a sign-up error dialog.
 */
package com.selvadex.net.ui.activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.selvadex.net.App;
import com.selvadex.net.R;
import com.selvadex.net.utils.CommonUtils;
import com.selvadex.net.utils.PreferenceUtils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.Objects;

public class BaseAppCompactActivity extends AppCompatActivity {
    LocalBroadcastManager mLocalBroadcastManager;
    protected PreferenceUtils mPrefManager;
    /**
     * Protected so subclasses can log with it; a subclass that declares its own private TAG hides
     * this one inside its own code.
     */
    protected String TAG = BaseAppCompactActivity.class.getSimpleName();
    /**
     * Set to this in onCreate and used as the Context for intents and dialogs, so the helpers
     * below must not run before onCreate.
     */
    protected BaseAppCompactActivity mActivity;
    private Dialog pDialog;
    private AlertDialog loginErrorDialog;

    protected InterstitialAd mInterstitialAd;
    protected AdRequest adRequest;

    /**
     * Reached only through the local broadcast manager with the filter built in onCreate, so only
     * the close action arrives; each registered screen finishes on it.
     */
    BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.action.close")) {
                finish();
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mPrefManager = new PreferenceUtils(App.getInstance());

        // Registration here is paired with the unregister in onDestroy; without that pair the
        // manager would keep a reference to this receiver and the finished activity.
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(this);

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.action.close");
        mLocalBroadcastManager.registerReceiver(mBroadcastReceiver, filter);


        // One request is built per activity and kept for subclasses to pass when they load ads.
        adRequest = new AdRequest.Builder().build();
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so no close broadcast reaches a screen that is being
        // torn down.
        mLocalBroadcastManager.unregisterReceiver(mBroadcastReceiver);
        super.onDestroy();
    }


    protected interface DashboardToolbarListener {
        void onDashboardSetup(AppCompatImageView ivToolbarNotification, AppCompatImageView ivToolbarMenu, AppCompatImageView ivToolbarExtraMenu);
    }

    protected interface ToolbarListener {
        void onToolBarSetup(AppCompatImageView ivToolbarMenu, TextView textView);

    }

    protected interface SignUpToolbarListener {
        void onToolBarSetup(AppCompatImageView ivToolbarMenu, TextView textView);

    }

    protected interface MenuToolbarListener {
        void onDashboardSetup(AppCompatImageView ivToolbarMenuClose);
    }

    /**
     * Each toolbar helper needs the subclass to have called setContentView first. findViewById
     * returns null for an id missing from the layout, so the callback may receive nulls; any
     * exception the callback throws is caught and printed here and never reaches the caller.
     */
    protected void setupDashboardToolbar(DashboardToolbarListener toolbarListener) {
        try {
            AppCompatImageView ivToolbarNotification = findViewById(R.id.ivToolbarNotification);
            AppCompatImageView ivToolbarMenu = findViewById(R.id.ivToolbarMenu);
            AppCompatImageView ivToolbarExtraMenu = findViewById(R.id.ivToolbarExtraMenu);

            if (toolbarListener != null)
                toolbarListener.onDashboardSetup(ivToolbarNotification, ivToolbarMenu, ivToolbarExtraMenu);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    protected void setUpToolbar(ToolbarListener toolbarListener) {
        try {
            TextView tvToolbarTitle = findViewById(R.id.tvToolbarTitle);
            AppCompatImageView ivToolbarMenu = findViewById(R.id.ivIcon);

            if (toolbarListener != null) {
                toolbarListener.onToolBarSetup(ivToolbarMenu, tvToolbarTitle);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void setUpSignupToolbar(SignUpToolbarListener toolbarListener) {
        try {
            TextView tvToolbarTitle = findViewById(R.id.tvToolbarTitle);
            AppCompatImageView ivToolbarMenu = findViewById(R.id.ivIcon);

            if (toolbarListener != null) {
                toolbarListener.onToolBarSetup(ivToolbarMenu, tvToolbarTitle);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void setUpMenuToolbar(MenuToolbarListener toolbarListener) {
        try {
            AppCompatImageView ivToolbarMenu = findViewById(R.id.ivIcon);

            if (toolbarListener != null) {
                toolbarListener.onDashboardSetup(ivToolbarMenu);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With isFinishCurrentActivity false, the new screen is pushed on top and Back returns here.
     * With true, CLEAR_TASK together with NEW_TASK empties the task so the target becomes its only
     * screen, and this screen is also finished.
     */
    public void startActivityOnTop(Class<?> activity, boolean isFinishCurrentActivity) {
        Intent i = new Intent(mActivity, activity);
        if (isFinishCurrentActivity) {
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }

        startActivity(i);
        if (isFinishCurrentActivity)
            finish();
        // Called after startActivity so the fade applies to this switch; it replaces the default
        // window animation.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * Same flow as startActivityOnTop; only the animation resources differ.
     */
    public void startMenuOnTop(Class<?> activity, boolean isFinishCurrentActivity) {
        Intent i = new Intent(mActivity, activity);
        if (isFinishCurrentActivity) {
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }

        startActivity(i);
        if (isFinishCurrentActivity)
            finish();
        overridePendingTransition(R.anim.anim_open, R.anim.anim_close);
    }

    /**
     * Same flow again, using the enter and exit animations.
     */
    public void closeMenuFromTop(Class<?> activity, boolean isFinishCurrentActivity) {
        Intent i = new Intent(mActivity, activity);
        if (isFinishCurrentActivity) {
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }

        startActivity(i);
        if (isFinishCurrentActivity)
            finish();
        overridePendingTransition(R.anim.anim_enter, R.anim.anim_exit);
    }

    /**
     * Adds the flags to the caller's own Intent object, so an intent reused after a finishing call
     * still carries CLEAR_TASK.
     */
    public void startActivityOnTop(Intent intent, boolean isFinishCurrentActivity) {
        if (isFinishCurrentActivity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }

        startActivity(intent);
        if (isFinishCurrentActivity)
            finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * One dialog is created on first use and shown again on later calls. The isFinishing check
     * keeps it from being shown on a screen that is closing, because Android refuses to add a
     * window to a finished activity.
     */
    public synchronized void showProgressDialog() {
        if (!isFinishing()) {
            if (pDialog == null) {
                pDialog = CommonUtils.getProgressDialog(mActivity, false);
            }
            pDialog.show();
        }
    }

    /**
     * Does nothing if the dialog was never created or is already hidden, so it is harmless to call
     * after an error.
     */
    public synchronized void dismissProgressDialog() {
        if (pDialog != null) {
            if (pDialog.isShowing())
                pDialog.dismiss();
        }
    }

    /**
     * Nothing in this class assigns mInterstitialAd; unless a subclass has loaded one, the call
     * only logs.
     */
    public synchronized void showInterstitialAds() {
        if (mInterstitialAd != null) {
            mInterstitialAd.show(mActivity);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
    }

    public synchronized void showMobileAds() {

    }

    /**
     * Shows the server's message in the sign-up error dialog, closed by its OK button.
     */
    protected void showLoginError(String error) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        View customDialog = LayoutInflater.from(mActivity).inflate(R.layout.dialog_signup_error, null);
        builder.setView(customDialog);
        // Each call builds a new dialog and overwrites the field, so only the latest one can be
        // reached through it.
        loginErrorDialog = builder.create();
        // Not cancelable, so Back and outside taps do not close it; the OK button is the only way
        // out.
        loginErrorDialog.setCancelable(false);

        // The transparent window background lets the custom layout's own shape show instead of the
        // default dialog frame.
        Objects.requireNonNull(loginErrorDialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        loginErrorDialog.show();
        // The layout was inflated above, so its views can be filled in after show().
        TextView tvError = customDialog.findViewById(R.id.tv_login_error);
        tvError.setText(error);
        Button btnOK = customDialog.findViewById(R.id.btn_invalid_otp_ok);
        btnOK.setOnClickListener(v -> {
            loginErrorDialog.dismiss();

        });
    }

}
