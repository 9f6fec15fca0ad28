/*
 * Binds the quote screen's author, quote and reply views into the activity and sends taps on the
 * post button to onPostClicked; unbind reverses this once.
 */
package com.selvadex.net.ui.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvadex.net.R;

public class QuotePostActivity_ViewBinding implements Unbinder {
  private QuotePostActivity target;

  /**
   * Kept so unbind can remove the click listener from the button.
   */
  private View btnPost;

  public QuotePostActivity_ViewBinding(QuotePostActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QuotePostActivity_ViewBinding(final QuotePostActivity target, View source) {
    this.target = target;

    target.tvForumUser = Utils.findRequiredViewAsType(source, R.id.tv_forum_user, "field 'tvForumUser'", TextView.class);
    target.tvQuoteText = Utils.findRequiredViewAsType(source, R.id.tv_quote_text, "field 'tvQuoteText'", TextView.class);
    target.etReply = Utils.findRequiredViewAsType(source, R.id.et_guessing_forum_post, "field 'etReply'", EditText.class);
    btnPost = Utils.findRequiredView(source, R.id.btn_post_guessing_forum, "method 'onPostClicked'");
    // Debouncing means a quick second tap before the main thread runs does not post the reply
    // twice.
    btnPost.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPostClicked();
      }
    });
  }

  @Override
  public void unbind() {
    QuotePostActivity target = this.target;
    // A second unbind throws here instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvForumUser = null;
    target.tvQuoteText = null;
    target.etReply = null;

    btnPost.setOnClickListener(null);
    btnPost = null;
  }
}
