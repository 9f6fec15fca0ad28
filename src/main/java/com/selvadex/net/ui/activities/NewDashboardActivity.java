/*
 * Builds the main screen. It sets up toolbar buttons, a navigation drawer whose header and items
 * depend on whether a user id is stored, the contact email and version text, and a NavController
 * that starts on home. When a preference asks for it, a dialog with a WebView shows a URL from
 * preferences at most once per process. Links tapped in that WebView open in an external app if
 * they contain any "url" from a JSON array stored in preferences; otherwise they load in place.
 * That array is parsed at the end of onCreate and is read only when a link is tapped.
 */
package com.selvadex.net.ui.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvadex.net.App;
import com.selvadex.net.BuildConfig;
import com.selvadex.net.R;
import com.selvadex.net.utils.PreferenceUtils;
import com.google.android.material.navigation.NavigationView;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewDashboardActivity extends BaseAppCompactActivity {
    private AppBarConfiguration mAppBarConfiguration;

    @BindView(R.id.drawer_layout)
    DrawerLayout drawer_layout;

    @BindView(R.id.nav_view_online)
    NavigationView nav_view_online;

    @BindView(R.id.contact_us_email)
    TextView contactUsEmail;

    @BindView(R.id.tv_app_version)
    TextView tvAppVersion;

    @BindView(R.id.ivToolbarNotification)
    AppCompatImageView ivToolbarNotification;

    private AlertDialog popupDialog;
    /**
     * Static, so it outlives activity recreation within the process. showPopupDialog sets it to 1,
     * and onCreate only shows the popup while it is 0.
     */
    private static int isFirstTime;
    /**
     * Starts empty, so urlShouldOpenExternally returns false until the preference parses.
     */
    private JSONArray jsonArray = new JSONArray();
    PreferenceUtils mPrefManager;

    private String TAG = NewDashboardActivity.class.getSimpleName();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_dashboard);
        ButterKnife.bind(this);
        mPrefManager = new PreferenceUtils(getApplicationContext());


        setupDashboardToolbar((ivToolbarNotification, ivToolbarMenu, ivToolbarCustomMenu) -> {
            ivToolbarNotification.setOnClickListener(v -> startActivityOnTop(NotificationActivity.class, false));
            ivToolbarMenu.setOnClickListener(v -> drawer_layout.openDrawer(Gravity.LEFT));
            ivToolbarCustomMenu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivityOnTop(NewCustomMenuActivity.class, false);
                }
            });
        });
        // Hides the bound view with this id. The lambda parameter of the same name above shadows
        // this field.
        ivToolbarNotification.setVisibility(View.GONE);

        // The null check runs before equals. The popup needs the preference to be exactly "1" and
        // not to have been shown yet in this process.
        if (mPrefManager.getPopOnHome() != null && mPrefManager.getPopOnHome().equals("1") && isFirstTime == 0) {
            showPopupDialog();
        }

        nav_view_online.setItemIconTintList(null);
        View headerView = nav_view_online.getHeaderView(0);
        LinearLayout ll_online = headerView.findViewById(R.id.ll_online);
        RelativeLayout rl_offline = headerView.findViewById(R.id.rl_offline);
        rl_offline.setOnClickListener(view -> startActivityOnTop(MobileNumberVerificationActivity.class, false));
        Menu nav_Menu = nav_view_online.getMenu();
        // Login state is judged only by a non-null stored user id. It switches the header between
        // the online and offline layouts and sets whether the notification and profile items are
        // visible.
        if (mPrefManager.getUserId() != null) {
            ll_online.setVisibility(View.VISIBLE);
            rl_offline.setVisibility(View.GONE);
            nav_Menu.findItem(R.id.navigation_notification).setVisible(true);
            nav_Menu.findItem(R.id.navigation_profile).setVisible(true);
        } else {
            ll_online.setVisibility(View.GONE);
            rl_offline.setVisibility(View.VISIBLE);
            nav_Menu.findItem(R.id.navigation_notification).setVisible(false);
            nav_Menu.findItem(R.id.navigation_profile).setVisible(false);
        }

        contactUsEmail.setText(mPrefManager.getContactEmailId());
        // Produces the app_version string, then a space, then VERSION_NAME.
        tvAppVersion.setText(getString(R.string.app_version).concat(" " + BuildConfig.VERSION_NAME));
        contactUsEmail.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            intent.setData(Uri.parse("mailto:"));
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{mPrefManager.getContactEmailId()});
            intent.putExtra(Intent.EXTRA_SUBJECT, "Need Help");
            // Starts the mail app only if some app can handle mailto:. Otherwise the tap does
            // nothing.
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            }
        });

        TextView tv_profile_name = headerView.findViewById(R.id.tv_profile_name);
        tv_profile_name.setText(mPrefManager.getUserName());
        TextView tv_profile_mobile_no = headerView.findViewById(R.id.tv_profile_mobile_no);
        tv_profile_mobile_no.setText(mPrefManager.getUserPhoneNumber());
        // Listed destinations count as top-level, so the drawer is tied to them through
        // setOpenableLayout.
        mAppBarConfiguration = new AppBarConfiguration.Builder(
                R.id.navigation_home,
                R.id.navigation_profile,
                R.id.navigation_free_games,
                R.id.navigation_trick_zone,
                R.id.navigation_guessing_forum,
                R.id.navigation_golden_ank,
                R.id.navigation_online_matka_play,
                R.id.navigation_notification
        )
                .setOpenableLayout(drawer_layout).build();
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment_content_main);
        NavigationUI.setupWithNavController(nav_view_online, navController);
        // Navigates to home explicitly after the drawer is wired to the controller.
        navController.navigate(R.id.navigation_home);
        try {
            // A missing or malformed pref leaves jsonArray empty.
            jsonArray = new JSONArray(mPrefManager.getExternalUrl());
        } catch (JSONException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    private void showPopupDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(NewDashboardActivity.this);
        final View popupView = getLayoutInflater().inflate(R.layout.dialog_popup, null);

        dialogBuilder.setView(popupView);
        popupDialog = dialogBuilder.create();
        popupDialog.setCancelable(false);
        // requireNonNull throws if the created dialog has no window, before its background and
        // size are set.
        Objects.requireNonNull(popupDialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        // 90 percent of each screen dimension, cast down to int. For example, 1080 by 2340 pixels
        // gives 972 by 2106.
        int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.90);
        int height = (int) (getResources().getDisplayMetrics().heightPixels * 0.90);

        popupDialog.getWindow().setLayout(width, height);
        popupDialog.show();
        // Marks the popup as shown, so a later onCreate in this process skips it.
        isFirstTime = 1;


        WebView mWebView = popupView.findViewById(R.id.web_view);

        // Looked up on the dialog after show(), once its content view exists.
        ImageView popup_dialog_close_btn = popupDialog.findViewById(R.id.btn_close_popup_dialog);
        popup_dialog_close_btn.setOnClickListener(v -> {
            popupDialog.dismiss();
        });

        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }
        });
        mWebView.getSettings().setUserAgentString("Mozilla/5.0 (Linux; Android 7.1; One Build/KTU84L.H4) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/36.0.1985.135 Mobile Safari/537.36");
        mWebView.getSettings().setDomStorageEnabled(true);

        mWebView.setWebChromeClient(new WebChromeClient());

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Any load error in the popup shows its description as a short toast.
                App.showToast(description, Toast.LENGTH_SHORT);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Matching URLs go to whichever app handles ACTION_VIEW. If no app handles it, the
                // exception is logged and nothing opens.
                if (urlShouldOpenExternally(request.getUrl().toString())) {
                    // On redirect it would launch the URI in external app
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(request.getUrl());
                    try {
                        startActivity(i);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Should load the url
                    mWebView.loadUrl(request.getUrl().toString());
                }
                // Returning true keeps the WebView from loading on its own. Every URL is either
                // sent out or loaded through the explicit loadUrl call.
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {

            }

        });
        // The popup content comes from a URL stored in preferences.
        mWebView.loadUrl(mPrefManager.getPopupOnHomeUrl());

    }

    /**
     * Returns true when the URL contains the "url" string of any array entry, as a plain
     * substring. For example, an entry "abc" matches "xyzabc123". An empty array returns false. A
     * malformed entry ends the scan and returns false, even if later entries would match.
     */
    public boolean urlShouldOpenExternally(String url) {
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                if (url.contains(jsonObject.getString("url"))) return true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Removes spaces, then drops leading characters by total length. For example, "+12 34567
     * 89012" becomes "+123456789012", which has 13 characters and returns "3456789012". Lengths 12
     * and 11 drop 2 and 1 characters, and any other length is returned unchanged. A null argument
     * throws.
     */
    private static String formatPhoneNumber(String text) {
        // Remove spaces, then strip a leading country code by length
        text = text.replaceAll(" ", "");
        int textLength = text.length();
        if (textLength == 13) text = text.substring(3);
        else if (textLength == 12) text = text.substring(2);
        else if (textLength == 11) text = text.substring(1);
        return text;
    }

}
