/*
 * Binds five NewDashboardActivity view fields (the drawer, the navigation view, the two text views
 * and the notification icon) by resource id, and nulls them all on unbind.
 */
package com.selvadex.net.ui.activities;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvadex.net.R;
import com.google.android.material.navigation.NavigationView;

public class NewDashboardActivity_ViewBinding implements Unbinder {
  private NewDashboardActivity target;

  @UiThread
  public NewDashboardActivity_ViewBinding(NewDashboardActivity target) {
    // Searches from the window's decor view, so the views must already be in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewDashboardActivity_ViewBinding(NewDashboardActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type. Because the
    // lookups run in order, a failure leaves the later fields unset.
    target.drawer_layout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer_layout'", DrawerLayout.class);
    target.nav_view_online = Utils.findRequiredViewAsType(source, R.id.nav_view_online, "field 'nav_view_online'", NavigationView.class);
    target.contactUsEmail = Utils.findRequiredViewAsType(source, R.id.contact_us_email, "field 'contactUsEmail'", TextView.class);
    target.tvAppVersion = Utils.findRequiredViewAsType(source, R.id.tv_app_version, "field 'tvAppVersion'", TextView.class);
    // Fills the activity field that onCreate later hides.
    target.ivToolbarNotification = Utils.findRequiredViewAsType(source, R.id.ivToolbarNotification, "field 'ivToolbarNotification'", AppCompatImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    NewDashboardActivity target = this.target;
    // Throws on a second unbind, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field bound in the constructor so the activity no longer refers to these views.
    target.drawer_layout = null;
    target.nav_view_online = null;
    target.contactUsEmail = null;
    target.tvAppVersion = null;
    target.ivToolbarNotification = null;
  }
}
