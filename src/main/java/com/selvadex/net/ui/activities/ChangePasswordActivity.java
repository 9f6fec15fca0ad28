/*
 * A screen that changes the signed-in user's password. A click on the change button runs the field
 * checks, then POSTs the stored user id with the old and new passwords as JSON to the
 * change_password endpoint. The progress bar is shown while the request runs and hidden in both
 * callbacks. A reply whose code is not 200, or a network failure, opens the base class's error
 * dialog. A 200 reply only hides the progress bar.
 */
package com.selvadex.net.ui.activities;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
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

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePasswordActivity extends BaseAppCompactActivity {

    /**
     * Hides the base class TAG, so this screen's logs carry its own name.
     */
    private String TAG = ChangePasswordActivity.class.getSimpleName();
    @BindView(R.id.et_old_password)
    EditText etOldPassword;
    @BindView(R.id.et_new_password)
    EditText etNewPassword;
    @BindView(R.id.et_confirm_new_password)
    EditText etConfirmNewPassword;
    @BindView(R.id.progress)
    ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        ButterKnife.bind(this);

        // The callback receives the ivIcon and tvToolbarTitle views of this layout; the icon acts
        // as a back button.
        setUpToolbar((ivToolbarMenu, textView) -> {
            ivToolbarMenu.setOnClickListener(v -> {
                onBackPressed();
            });

            textView.setText(getString(R.string.change_password));

        });
    }

    @OnClick(R.id.btn_change_password)
    void onChangePasswordClick() {
        if (isValidData()) {
            // Sends the confirm field as the new password; isValidData has already required it to
            // equal the new-password field.
            changePassword(etOldPassword.getText().toString(), etConfirmNewPassword.getText().toString());
        }
    }

    /**
     * Checks run in order and stop at the first failure. An empty old password sets an error on
     * that field, while the other two failures only toast. An empty confirm field passes only if
     * the new password is also empty, which the second check already rejects.
     */
    private boolean isValidData() {
        if (etOldPassword.getText().toString().isEmpty()) {
            etOldPassword.setError("Password is empty");
            return false;
        }
        if (etNewPassword.getText().toString().isEmpty()) {
            Toast.makeText(mActivity, "New Password is empty", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (!etNewPassword.getText().toString().equals(etConfirmNewPassword.getText().toString())) {
            Toast.makeText(mActivity, "Password not matching", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    private void changePassword(String oldPassword, String newPassword) {
        progressBar.setVisibility(View.VISIBLE);
        RequestQueue requestQueue = App.getInstance().getRequestQueue();
        JSONObject jsonObject = new JSONObject();
        try {
            // JSONObject.put only throws for names or numbers it cannot encode, so for these
            // string values the catch is not expected to run.
            jsonObject.put("user_id", mPrefManager.getUserId());
            jsonObject.put("old_password", oldPassword);
            jsonObject.put("new_password", newPassword);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, "https://app.example/app_api/".concat("change_password.php"), jsonObject,
                response -> {
                    progressBar.setVisibility(View.GONE);
                    Log.d(TAG, response.toString());
                    try {
                        // If the reply has no "code" or "msg", getInt or getString throws, the
                        // catch prints it, and the user sees nothing beyond the hidden progress
                        // bar.
                        if (response.getInt("code") != 200) {
                            showLoginError(response.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }, error -> {
            progressBar.setVisibility(View.GONE);
            Log.d(TAG, error.toString());
            showLoginError("Password not changed: the server could not be reached");
        });
        // A 15000 ms timeout with 0 retries, so a slow server is never sent the same password
        // change twice.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(15000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(jsonObjectRequest);
    }

}
