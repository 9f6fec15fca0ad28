/*
 * Binds the chart-name TextView of a game row into AdapterGames.DataHolder and clears it on
 * unbind. The lookup fails at construction if the id is missing or the view is not a TextView.
 */
package com.selvadex.net.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvadex.net.R;

public class AdapterGames$DataHolder_ViewBinding implements Unbinder {
  private AdapterGames.DataHolder target;

  @UiThread
  public AdapterGames$DataHolder_ViewBinding(AdapterGames.DataHolder target, View source) {
    this.target = target;

    target.tvChartName = Utils.findRequiredViewAsType(source, R.id.tv_chart_name, "field 'tvChartName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterGames.DataHolder target = this.target;
    // Calling unbind twice throws, since target is cleared after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChartName = null;
  }
}
