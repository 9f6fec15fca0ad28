/*
 * Looks up the title, description and date views of a notification row by id and stores them in
 * the holder, then nulls them on unbind. Each lookup requires a TextView with that id, and unbind
 * can succeed only once.
 */
package com.selvadex.net.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvadex.net.R;

public class AdapterNotifications$DataHolder_ViewBinding implements Unbinder {
  private AdapterNotifications.DataHolder target;

  @UiThread
  public AdapterNotifications$DataHolder_ViewBinding(AdapterNotifications.DataHolder target,
      View source) {
    this.target = target;

    target.tvNotificationTitle = Utils.findRequiredViewAsType(source, R.id.tv_notification_title, "field 'tvNotificationTitle'", TextView.class);
    target.tvNotificationDescription = Utils.findRequiredViewAsType(source, R.id.tv_notification_description, "field 'tvNotificationDescription'", TextView.class);
    // The field named for a date is bound to the tv_notification_date_time id.
    target.tvNotificationDate = Utils.findRequiredViewAsType(source, R.id.tv_notification_date_time, "field 'tvNotificationDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterNotifications.DataHolder target = this.target;
    // A repeated unbind throws because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNotificationTitle = null;
    target.tvNotificationDescription = null;
    target.tvNotificationDate = null;
  }
}
