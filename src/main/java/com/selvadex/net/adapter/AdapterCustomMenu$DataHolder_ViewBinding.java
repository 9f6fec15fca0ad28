/*
 * Binds the menu-name TextView of a row into AdapterCustomMenu.DataHolder and clears it on unbind.
 * The constructor looks the view up by id and fails at once if the row lacks it or it has another
 * type.
 */
package com.selvadex.net.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvadex.net.R;

public class AdapterCustomMenu$DataHolder_ViewBinding implements Unbinder {
  private AdapterCustomMenu.DataHolder target;

  @UiThread
  public AdapterCustomMenu$DataHolder_ViewBinding(AdapterCustomMenu.DataHolder target,
      View source) {
    this.target = target;

    target.menuName = Utils.findRequiredViewAsType(source, R.id.menu_name, "field 'menuName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterCustomMenu.DataHolder target = this.target;
    // A second unbind throws, because the first call nulls target right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuName = null;
  }
}
