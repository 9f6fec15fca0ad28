/*
 * Wires the sign-in screen's views into the activity's fields and routes the sign-in and
 * forgot-password taps to its handlers, then undoes all of it in unbind. The one-argument
 * constructor searches the whole window, while the two-argument one searches the given root. Each
 * lookup throws at once if the id is missing or the view has another type.
 */
package com.selvadex.net.ui.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rilixtech.widget.countrycodepicker.CountryCodePicker;
import com.selvadex.net.R;

public class MobileNumberVerificationActivity_ViewBinding implements Unbinder {
  private MobileNumberVerificationActivity target;

  /**
   * Both buttons are kept so unbind can detach the listeners set on them.
   */
  private View btnSignIn;

  private View tvForgotPassword;

  public MobileNumberVerificationActivity_ViewBinding(MobileNumberVerificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MobileNumberVerificationActivity_ViewBinding(final MobileNumberVerificationActivity target, View source) {
    this.target = target;

    target.countryCodePicker = Utils.findRequiredViewAsType(source, R.id.country_code_picker, "field 'countryCodePicker'", CountryCodePicker.class);
    target.etPhoneNo = Utils.findRequiredViewAsType(source, R.id.et_mobile_number, "field 'etPhoneNo'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    btnSignIn = Utils.findRequiredView(source, R.id.btn_sign_in, "method 'onSignInClick'");
    // The debouncing listener ignores further taps until the main thread has run once, so a fast
    // double tap calls onSignInClick only once.
    btnSignIn.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignInClick();
      }
    });
    tvForgotPassword = Utils.findRequiredView(source, R.id.tv_forgot_password, "method 'onForgotPasswordClick'");
    tvForgotPassword.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgotPasswordClick();
      }
    });
  }

  @Override
  public void unbind() {
    MobileNumberVerificationActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of touching views that were
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countryCodePicker = null;
    target.etPhoneNo = null;
    target.etPassword = null;
    target.progressBar = null;

    btnSignIn.setOnClickListener(null);
    btnSignIn = null;
    tvForgotPassword.setOnClickListener(null);
    tvForgotPassword = null;
  }
}
