/*
 * Looks up the five views of a forum post row by id, including the quote button, and stores them
 * in AdapterForumPosts.DataHolder. It nulls them again on unbind. Every lookup fails at
 * construction if the id is missing from the layout or the view is not a TextView.
 */
package com.selvadex.net.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvadex.net.R;

public class AdapterForumPosts$DataHolder_ViewBinding implements Unbinder {
  private AdapterForumPosts.DataHolder target;

  @UiThread
  public AdapterForumPosts$DataHolder_ViewBinding(AdapterForumPosts.DataHolder target,
      View source) {
    this.target = target;

    target.tvForumUser = Utils.findRequiredViewAsType(source, R.id.tv_forum_user, "field 'tvForumUser'", TextView.class);
    target.tvForumDateAndTime = Utils.findRequiredViewAsType(source, R.id.tv_forum_date_and_time, "field 'tvForumDateAndTime'", TextView.class);
    target.tvUserMessage = Utils.findRequiredViewAsType(source, R.id.tv_user_message, "field 'tvUserMessage'", TextView.class);
    // The quote button is bound as a TextView, so btn_quote in the layout must be a TextView or a
    // subclass of it, such as Button.
    target.btnQuote = Utils.findRequiredViewAsType(source, R.id.btn_quote, "field 'btnQuote'", TextView.class);
    target.tvQuoteText = Utils.findRequiredViewAsType(source, R.id.tv_quote_text, "field 'tvQuoteText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterForumPosts.DataHolder target = this.target;
    // A repeated unbind throws, because target is nulled directly after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvForumUser = null;
    target.tvForumDateAndTime = null;
    target.tvUserMessage = null;
    target.btnQuote = null;
    target.tvQuoteText = null;
  }
}
