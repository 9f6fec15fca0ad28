/*
 * Looks up the four TextViews of an expert forum post row by id and stores them in
 * AdapterExpertForumPosts.DataHolder, then nulls them on unbind. Each lookup fails at construction
 * if the row layout lacks that id or the view is not a TextView, so a layout mismatch shows up on
 * the first row created.
 */
package com.selvadex.net.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvadex.net.R;

public class AdapterExpertForumPosts$DataHolder_ViewBinding implements Unbinder {
  private AdapterExpertForumPosts.DataHolder target;

  @UiThread
  public AdapterExpertForumPosts$DataHolder_ViewBinding(AdapterExpertForumPosts.DataHolder target,
      View source) {
    this.target = target;

    target.tvForumUser = Utils.findRequiredViewAsType(source, R.id.tv_forum_user, "field 'tvForumUser'", TextView.class);
    target.tvForumDateAndTime = Utils.findRequiredViewAsType(source, R.id.tv_forum_date_and_time, "field 'tvForumDateAndTime'", TextView.class);
    target.tvUserMessage = Utils.findRequiredViewAsType(source, R.id.tv_user_message, "field 'tvUserMessage'", TextView.class);
    target.tvQuoteText = Utils.findRequiredViewAsType(source, R.id.tv_quote_text, "field 'tvQuoteText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterExpertForumPosts.DataHolder target = this.target;
    // Guards against unbinding twice: target is nulled straight after the check, so a repeated
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the holder's references to the row views.
    target.tvForumUser = null;
    target.tvForumDateAndTime = null;
    target.tvUserMessage = null;
    target.tvQuoteText = null;
  }
}
