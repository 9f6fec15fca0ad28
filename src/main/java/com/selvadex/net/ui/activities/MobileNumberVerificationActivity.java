/*
 * Collects a country code, phone number and password, checks them in onSignInClick, then posts
 * them as JSON to the login endpoint. A code-200 reply stores the user's session and opens the
 * dashboard as a new top screen; any other code shows the server's message. The forgot-password
 * link hands the same combined number to its own screen.
 */
package com.selvadex.net.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;
import com.selvadex.net.App;
import com.selvadex.net.R;
import com.selvadex.net.utils.AppConstants;
import com.selvadex.net.utils.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sign in with country code, mobile number and password; a signed-in user goes back to a fresh
 * dashboard.
 */
public class MobileNumberVerificationActivity extends BaseAppCompactActivity {

    @BindView(R.id.country_code_picker)
    CountryCodePicker countryCodePicker;
    @BindView(R.id.et_mobile_number)
    EditText etPhoneNo;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.progress)
    ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_number_verification);
        ButterKnife.bind(this);

        setUpSignupToolbar((ivToolbarMenu, textView) -> {
            ivToolbarMenu.setOnClickListener(v -> onBackPressed());
            textView.setText(getString(R.string.sign_in));
        });
    }

    /**
     * Joins "+", the picker's code and the typed digits with no separator; code 91 and 9876543210
     * give +919876543210.
     */
    private String getMobileNumber() {
        return "+" + countryCodePicker.getSelectedCountryCode() + etPhoneNo.getText().toString();
    }

    @OnClick(R.id.btn_sign_in)
    void onSignInClick() {
        // At least 10 typed characters are needed, so a 9-character entry shows the error and
        // sends nothing. Only the first failing field gets an error on each tap.
        if (StringUtils.isEmpty(etPhoneNo.getText()) || etPhoneNo.getText().length() < 10) {
            etPhoneNo.setError(getString(R.string.invalid_mobile_no));
        } else if (StringUtils.isEmpty(etPassword.getText())) {
            etPassword.setError(getString(R.string.invalid_password));
        } else {
            login(getMobileNumber(), etPassword.getText().toString());
        }
    }

    @OnClick(R.id.tv_forgot_password)
    void onForgotPasswordClick() {
        Intent intent = new Intent(mActivity, ForgotPasswordActivity.class);
        // Sent even when the field is empty, in which case the extra is just "+" and the country
        // code.
        intent.putExtra("mobile", getMobileNumber());
        startActivity(intent);
    }

    private void login(String mobile, String password) {
        // Shown before the request is queued; the success and error callbacks both hide it again.
        progressBar.setVisibility(View.VISIBLE);
        RequestQueue requestQueue = App.getInstance().getRequestQueue();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobile", mobile);
            jsonObject.put("password", password);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, AppConstants.LOCAL_BASE_URL.concat("login.php"), jsonObject,
                response -> {
                    progressBar.setVisibility(View.GONE);
                    Log.d(TAG, response.toString());
                    try {
                        // Only code 200 counts as success. A reply without code, or a successful
                        // one missing any of the four session fields, ends in the catch below with
                        // only the progress bar hidden.
                        if (response.getInt("code") == 200) {
                            mPrefManager.CreateSession(response.getString("user_id"), mobile,
                                    response.getString("username"), response.getString("is_expert"));
                            startActivityOnTop(NewDashboardActivity.class, true);
                        } else {
                            showLoginError(response.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }, error -> {
            progressBar.setVisibility(View.GONE);
            Log.d(TAG, error.toString());
        });
        // 15-second timeout and zero retries, so a slow sign-in is never sent twice; a failure
        // only hides the progress bar and logs.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(15000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(jsonObjectRequest);
    }
}
