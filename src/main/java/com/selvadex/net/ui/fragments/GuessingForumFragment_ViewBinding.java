/*
 * Connects GuessingForumFragment to its layout: the constructor finds each required view by id,
 * assigns the four view fields on the fragment, and sets click listeners that call the fragment's
 * four menu handlers. Clicks go through DebouncingOnClickListener so repeated taps in quick
 * succession do not each run a handler. The clickable views are kept here only so unbind can
 * remove their listeners. unbind may run once: it clears the fragment's view fields and the
 * listeners, and a second call throws.
 */
package com.selvadex.net.ui.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvadex.net.R;
import com.selvadex.net.utils.floatingactionbutton.FloatingActionsMenu;

public class GuessingForumFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private GuessingForumFragment target;

  /**
   * Each of these views is kept only so unbind can clear its click listener.
   */
  private View fabAddNewPostView;

  private View fabShowOriginalPostView;

  private View fabSearchByUserView;

  private View fabExtraFeatureView;

  @UiThread
  public GuessingForumFragment_ViewBinding(final GuessingForumFragment target, View source) {
    this.target = target;

    // The quoted description names the field and appears in the error when the view is missing
    // from the layout.
    target.rvGuessingForumPost = Utils.findRequiredViewAsType(source, R.id.rv_guessing_forum_post, "field 'rvGuessingForumPost'", RecyclerView.class);
    target.tvNoForumPostedYet = Utils.findRequiredViewAsType(source, R.id.tv_no_forum_posted_yet, "field 'tvNoForumPostedYet'", TextView.class);
    target.fabMenu = Utils.findRequiredViewAsType(source, R.id.fab_menu, "field 'fabMenu'", FloatingActionsMenu.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.fab_add_new_post, "method 'onAddNewPostClicked'");
    fabAddNewPostView = view;
    // Debouncing drops quick repeat taps, so one tap opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddNewPostClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fab_show_original_post, "method 'onShowOriginalPostClicked'");
    fabShowOriginalPostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowOriginalPostClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fab_search_by_user, "method 'onSearchByUserClicked'");
    fabSearchByUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchByUserClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fab_extra_feature, "method 'onExtraFeatureClick'");
    fabExtraFeatureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExtraFeatureClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GuessingForumFragment target = this.target;
    // Bindings can be cleared once; a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so code touching them past unbind would
    // fail.
    target.rvGuessingForumPost = null;
    target.tvNoForumPostedYet = null;
    target.fabMenu = null;
    target.swipeRefreshLayout = null;

    // Removing the listeners stops these views from holding references to the fragment.
    fabAddNewPostView.setOnClickListener(null);
    fabAddNewPostView = null;
    fabShowOriginalPostView.setOnClickListener(null);
    fabShowOriginalPostView = null;
    fabSearchByUserView.setOnClickListener(null);
    fabSearchByUserView = null;
    fabExtraFeatureView.setOnClickListener(null);
    fabExtraFeatureView = null;
  }
}
