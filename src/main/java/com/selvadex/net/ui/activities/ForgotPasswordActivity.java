/*
 * A password reset screen driven by a one-time code sent to a phone. A masked number passed in the
 * "mobile" extra can be shown; without that extra its row is hidden. The request button sends the
 * full number to send_otp. On a success reply the number field is locked, the returned user id is
 * kept, and a 30 second countdown runs on the button; after it ends the button offers a single
 * resend. Submit checks the fields and posts the user id, code and both passwords to
 * change_password, going back on code 200.
 */
package com.selvadex.net.ui.activities;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.selvadex.net.App;
import com.selvadex.net.R;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgotPasswordActivity extends BaseAppCompactActivity {
    /**
     * Hides the base class TAG, so this screen's logs carry its own name.
     */
    private String TAG = ForgotPasswordActivity.class.getSimpleName();
    @BindView(R.id.et_mobile_number)
    EditText etPhoneNo;
    @BindView(R.id.tv_request_otp)
    TextView tvRequestOtp;
    @BindView(R.id.et_otp)
    EditText etOtp;
    @BindView(R.id.et_new_password)
    EditText etNewPassword;
    @BindView(R.id.et_confirm_new_password)
    EditText etConfirmNewPassword;
    @BindView(R.id.tv_phone_number)
    TextView tvPhoneNumber;
    @BindView(R.id.ll_phone_number)
    RelativeLayout llPhoneNumber;
    @BindView(R.id.country_code_picker)
    CountryCodePicker countryCodePicker;
    @BindView(R.id.progress)
    ProgressBar progressBar;
    /**
     * Filled only from a success reply to the first send; until then it is null, and
     * JSONObject.put with a null value leaves "user_id" out of the reset request.
     */
    private String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        ButterKnife.bind(this);

        setUpToolbar((ivToolbarMenu, textView) -> {
            ivToolbarMenu.setOnClickListener(v -> {
                onBackPressed();
            });

            textView.setText(getString(R.string.forgot_password));
        });

        String phoneNo = getIntent().getStringExtra("mobile");
        if (phoneNo != null) {
            // The "+" is dropped before masking so it does not appear in the shown text.
            phoneNo = phoneNo.replace("+", "");
            // Mask all but the last four characters
            tvPhoneNumber.setText(phoneNo.replaceAll("\\w(?=\\w{4})", "*") + ")");

        } else {
            llPhoneNumber.setVisibility(View.GONE);
        }

    }

    @OnClick(R.id.tv_request_otp)
    void onRequestOtpClick() {
        // The branch is chosen by the button's current text. While the countdown shows "Seconds
        // Remaining", neither label matches, so clicks do nothing until the timer ends.
        if (tvRequestOtp.getText().toString().equals(getString(R.string.request_otp))) {
            // The length check covers only the typed digits, not the country code.
            if (etPhoneNo.getText().toString().length() < 10) {
                etPhoneNo.setError(getString(R.string.invalid_mobile_no));

            } else {
                // The number is built as "+", then the picker's code, then the typed digits, e.g.
                // "91" and "9876543210" give "+919876543210".
                String phone = "+" + countryCodePicker.getSelectedCountryCode() + etPhoneNo.getText().toString();

                sendForgotPasswordOTP(phone);
            }
        } else if (tvRequestOtp.getText().toString().equals(getString(R.string.resend_otp))) {
            // The resend path builds the number the same way but skips the length check.
            resendOtp("+" + countryCodePicker.getSelectedCountryCode() + etPhoneNo.getText().toString());
        }

    }

    private void resendOtp(String phoneNumber) {
        progressBar.setVisibility(View.VISIBLE);
        RequestQueue requestQueue = App.getInstance().getRequestQueue();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("action", "resend_otp");
            jsonObject.put("mobile", phoneNumber);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, "https://app.example/app_api/".concat("send_otp.php"), jsonObject,
                response -> {
                    progressBar.setVisibility(View.GONE);
                    Log.d(TAG, response.toString());
                    tvRequestOtp.setVisibility(View.GONE);
                    App.showToast(getString(R.string.otp_sent), Toast.LENGTH_SHORT);
                }, error -> {
            progressBar.setVisibility(View.GONE);
            Log.d(TAG, error.toString());
        });
        // A 15000 ms timeout with 0 retries, so one click sends at most one code request.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(15000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(jsonObjectRequest);
    }

    /** The server makes the OTP and sends it to the number; the password reset must carry it. */
    private void sendForgotPasswordOTP(String mobileNo) {
        progressBar.setVisibility(View.VISIBLE);
        RequestQueue requestQueue = App.getInstance().getRequestQueue();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("action", "send_otp");
            jsonObject.put("mobile", mobileNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, "https://app.example/app_api/".concat("send_otp.php"), jsonObject,
                response -> {
                    progressBar.setVisibility(View.GONE);
                    Log.d(TAG, response.toString());
                    try {
                        // Only a code of 200 with type "success" starts the countdown; any other
                        // reply toasts the server's "msg". A missing key throws into the catch,
                        // and nothing is shown.
                        if (response.getInt("code") == 200) {
                            if (response.getString("type").equals("success")) {
                                etPhoneNo.setEnabled(false);
                                App.showToast(getString(R.string.otp_sent), Toast.LENGTH_SHORT);
                                // Kept for updatePassword, which has no other source for the user
                                // id.
                                userId = response.getString("user_id");
                                // The timer ticks about once a second for 30 s. onTick shows whole
                                // seconds by integer division, e.g. 12400 ms left shows 12.
                                new CountDownTimer(30000, 1000) {

                                    public void onTick(long millisUntilFinished) {
                                        tvRequestOtp.setText(String.format("Seconds Remaining : %d", millisUntilFinished / 1000));
                                    }

                                    public void onFinish() {
                                        // Setting the resend label is what lets the next click
                                        // reach resendOtp.
                                        tvRequestOtp.setText(getString(R.string.resend_otp));
                                    }
                                }.start();
                            } else
                                App.showToast(response.getString("msg"), Toast.LENGTH_SHORT);

                        } else {
                            App.showToast(response.getString("msg"), Toast.LENGTH_SHORT);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }, error -> {
            progressBar.setVisibility(View.GONE);
            Log.d(TAG, error.toString());
        });
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(15000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(jsonObjectRequest);
    }

    @OnClick(R.id.btn_submit_forgot_password)
    void onSubmitForgotPasswordClick() {
        // Checks run in order and stop at the first failing field, so only one error is shown at a
        // time.
        if (etPhoneNo.getText().toString().length() < 10) {
            etPhoneNo.setError(getString(R.string.invalid_mobile_no));
        }
        else if (etOtp.getText().toString().isEmpty()) {
            etOtp.setError(getString(R.string.invalid_otp));
        }
        else if (etNewPassword.getText().toString().equals("")) {
            etNewPassword.setError(getString(R.string.invalid_password));
        }
        else if (!etConfirmNewPassword.getText().toString().equals(etNewPassword.getText().toString())) {
            etConfirmNewPassword.setError(getString(R.string.password_not_matching));
        }
        else {
            // Both password fields are sent; they are equal at this point because of the last
            // check.
            updatePassword(etOtp.getText().toString(), etNewPassword.getText().toString(), etConfirmNewPassword.getText().toString());
        }
    }

    private void updatePassword(String otp, String newPass, String cnPass) {
        progressBar.setVisibility(View.VISIBLE);
        RequestQueue requestQueue = App.getInstance().getRequestQueue();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", userId);
            jsonObject.put("otp", otp);
            jsonObject.put("new_password", newPass);
            jsonObject.put("confirm_password", cnPass);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, "https://app.example/app_api/".concat("change_password.php"), jsonObject,
                response -> {
                    progressBar.setVisibility(View.GONE);
                    Log.d(TAG, response.toString());
                    try {
                        // The server's "msg" is toasted for every reply, but the screen goes back
                        // only on code 200. A missing key throws before the code is checked, so
                        // the screen stays open.
                        Toast.makeText(mActivity, response.getString("msg"), Toast.LENGTH_SHORT).show();
                        if (response.getInt("code") == 200) {
                            onBackPressed();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }, error -> {
            progressBar.setVisibility(View.GONE);
            Log.d(TAG, error.toString());
        });
        // A 15000 ms timeout with 0 retries, so the reset is sent to the server at most once per
        // click.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(15000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(jsonObjectRequest);
    }
}
