/*
 * Binds the activity's rv_custom_menu RecyclerView field from a view tree, and nulls it again on
 * unbind.
 */
package com.selvadex.net.ui.activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvadex.net.R;

public class NewCustomMenuActivity_ViewBinding implements Unbinder {
  private NewCustomMenuActivity target;

  @UiThread
  public NewCustomMenuActivity_ViewBinding(NewCustomMenuActivity target) {
    // Uses the window's decor view as the root to search for the bound view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewCustomMenuActivity_ViewBinding(NewCustomMenuActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when no view with this id exists, so binding fails early
    // instead of leaving the field null.
    target.rvCustomMenu = Utils.findRequiredViewAsType(source, R.id.rv_custom_menu, "field 'rvCustomMenu'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    NewCustomMenuActivity target = this.target;
    // A second unbind throws, because target was already cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCustomMenu = null;
  }
}
