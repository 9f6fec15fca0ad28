/*
 * Binds ForgotPasswordActivity's views to its fields by id and connects two click targets: the
 * request text calls onRequestOtpClick and the submit button calls onSubmitForgotPasswordClick.
 * The one-argument constructor binds from the window's decor view, so the content view must be set
 * first. unbind nulls every bound field, detaches both listeners, and throws if it is called
 * twice.
 */
package com.selvadex.net.ui.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvadex.net.R;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
  private ForgotPasswordActivity target;

  /**
   * Holds the request text view so unbind can detach its listener.
   */
  private View view7f0a02a3;

  /**
   * Holds the submit button so unbind can detach its listener.
   */
  private View view7f0a0089;

  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgotPasswordActivity_ViewBinding(final ForgotPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.etPhoneNo = Utils.findRequiredViewAsType(source, R.id.et_mobile_number, "field 'etPhoneNo'", EditText.class);
    // This view is both a bound field and a click target, so it is found once as a plain View and
    // then cast. castView throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_request_otp, "field 'tvRequestOtp' and method 'onRequestOtpClick'");
    target.tvRequestOtp = Utils.castView(view, R.id.tv_request_otp, "field 'tvRequestOtp'", TextView.class);
    view7f0a02a3 = view;
    // The debouncing listener drops a click that follows right after another, so a double tap does
    // not send two code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRequestOtpClick();
      }
    });
    // Each required lookup throws if its id is missing from the layout or has another type, so a
    // layout mismatch fails during binding.
    target.etOtp = Utils.findRequiredViewAsType(source, R.id.et_otp, "field 'etOtp'", EditText.class);
    target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'etNewPassword'", EditText.class);
    target.etConfirmNewPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_new_password, "field 'etConfirmNewPassword'", EditText.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    target.llPhoneNumber = Utils.findRequiredViewAsType(source, R.id.ll_phone_number, "field 'llPhoneNumber'", RelativeLayout.class);
    target.countryCodePicker = Utils.findRequiredViewAsType(source, R.id.country_code_picker, "field 'countryCodePicker'", CountryCodePicker.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.btn_submit_forgot_password, "method 'onSubmitForgotPasswordClick'");
    view7f0a0089 = view;
    // The submit button is only a click target, so it gets a listener but no field.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitForgotPasswordClick();
      }
    });
  }

  @Override
  public void unbind() {
    ForgotPasswordActivity target = this.target;
    // target is nulled right after this check, which makes a second unbind fail here instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhoneNo = null;
    target.tvRequestOtp = null;
    target.etOtp = null;
    target.etNewPassword = null;
    target.etConfirmNewPassword = null;
    target.tvPhoneNumber = null;
    target.llPhoneNumber = null;
    target.countryCodePicker = null;
    target.progressBar = null;

    // Removing the listeners drops their references to the activity; the view fields are then
    // cleared.
    view7f0a02a3.setOnClickListener(null);
    view7f0a02a3 = null;
    view7f0a0089.setOnClickListener(null);
    view7f0a0089 = null;
  }
}
