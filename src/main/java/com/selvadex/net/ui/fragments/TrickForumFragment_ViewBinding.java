/*
 * Connects a TrickForumFragment to its inflated layout. The constructor looks up four views by id
 * and stores them in the fragment's fields, then looks up four fab views and sets listeners that
 * call the matching click methods. It keeps the target and those four views so that unbind can
 * clear the fields, remove the listeners and release the views. Each lookup is a required one, and
 * its string names the field or method reported when the id is absent.
 */
package com.selvadex.net.ui.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvadex.net.R;
import com.selvadex.net.utils.floatingactionbutton.FloatingActionsMenu;

public class TrickForumFragment_ViewBinding implements Unbinder {
  private TrickForumFragment target;

  private View view7f0a00fb;

  private View view7f0a0101;

  private View view7f0a0100;

  private View view7f0a00fd;

  /**
   * Each fab view is kept in its own field so that unbind can reach it again later.
   */
  public TrickForumFragment_ViewBinding(final TrickForumFragment target, View source) {
    this.target = target;

    View view;
    target.rvTrickForumPost = Utils.findRequiredViewAsType(source, R.id.rv_trick_forum_post, "field 'rvTrickForumPost'", RecyclerView.class);
    target.tvNoForumPostedYet = Utils.findRequiredViewAsType(source, R.id.tv_no_forum_posted_yet, "field 'tvNoForumPostedYet'", TextView.class);
    target.fabMenu = Utils.findRequiredViewAsType(source, R.id.fab_menu, "field 'fabMenu'", FloatingActionsMenu.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.fab_add_new_post, "method 'onAddNewPostClicked'");
    view7f0a00fb = view;
    // DebouncingOnClickListener passes a click on to doClick, which forwards it to the fragment's
    // method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddNewPostClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fab_show_original_post, "method 'onShowOriginalPostClicked'");
    view7f0a0101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowOriginalPostClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fab_search_by_user, "method 'onSearchByUserClicked'");
    view7f0a0100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchByUserClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fab_extra_feature, "method 'onExtraFeatureClick'");
    view7f0a00fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExtraFeatureClick();
      }
    });
  }

  @Override
  public void unbind() {
    TrickForumFragment target = this.target;
    // Calling unbind a second time throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTrickForumPost = null;
    target.tvNoForumPostedYet = null;
    target.fabMenu = null;
    target.swipeRefreshLayout = null;

    // The listeners are removed so the views no longer hold references that reach back to the
    // fragment.
    view7f0a00fb.setOnClickListener(null);
    view7f0a00fb = null;
    view7f0a0101.setOnClickListener(null);
    view7f0a0101 = null;
    view7f0a0100.setOnClickListener(null);
    view7f0a0100 = null;
    view7f0a00fd.setOnClickListener(null);
    view7f0a00fd = null;
  }
}
