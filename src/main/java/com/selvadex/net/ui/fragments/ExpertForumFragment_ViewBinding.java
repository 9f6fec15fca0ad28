/*
 * Binds ExpertForumFragment's views and routes four floating-button clicks to its handler methods,
 * then undoes both on unbind. The add-post button serves as both a field and a click target; the
 * other three buttons get only a listener. References to the four clicked views are kept in fields
 * so unbind can remove their listeners.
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
import com.selvadex.net.utils.floatingactionbutton.FloatingActionButton;
import com.selvadex.net.utils.floatingactionbutton.FloatingActionsMenu;

public class ExpertForumFragment_ViewBinding implements Unbinder {

    private ExpertForumFragment target;
    private View fabAddNewPostView;
    private View fabShowOriginalPostView;
    private View fabSearchByUserView;
    private View fabExtraFeatureView;

    public ExpertForumFragment_ViewBinding(final ExpertForumFragment target, View source) {
        this.target = target;
        target.rvExpertForumPost = Utils.findRequiredViewAsType(source, R.id.rv_expert_forum_post,
                "field 'rvExpertForumPost'", RecyclerView.class);
        target.tvNoForumPostedYet = Utils.findRequiredViewAsType(source, R.id.tv_no_forum_posted_yet,
                "field 'tvNoForumPostedYet'", TextView.class);
        target.fabMenu = Utils.findRequiredViewAsType(source, R.id.fab_menu, "field 'fabMenu'",
                FloatingActionsMenu.class);
        // The description names both the field and the method, and findRequiredView throws with it
        // if the id is absent; castView then checks the view type separately.
        View view = Utils.findRequiredView(source, R.id.fab_add_new_post, "field 'fabAddNewPost' and method 'onAddNewPostClicked'");
        target.fabAddNewPost = Utils.castView(view, R.id.fab_add_new_post, "field 'fabAddNewPost'",
                FloatingActionButton.class);
        fabAddNewPostView = view;
        // DebouncingOnClickListener ignores a tap that comes before the main thread has finished
        // with the previous one, so rapid repeat taps call the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddNewPostClicked();
            }
        });
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field " +
                "'swipeRefreshLayout'", SwipeRefreshLayout.class);
        // The shared local view is stored in its own field before being reassigned, so unbind can
        // still reach each button.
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


    public void unbind() {
        ExpertForumFragment target = this.target;
        // Throws on a second call because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.rvExpertForumPost = null;
        target.tvNoForumPostedYet = null;
        target.fabMenu = null;
        target.fabAddNewPost = null;
        target.swipeRefreshLayout = null;

        // Removing the listeners stops the buttons from holding the inner classes that reference
        // the fragment.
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
