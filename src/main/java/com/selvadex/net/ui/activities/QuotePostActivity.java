/*
 * Shows the author and message of the post passed as "post_details", then posts the typed reply as
 * JSON with the user id, the forum type and the quoted message. getPostUrl picks the endpoint from
 * the forum type. The server's msg is shown as a toast, and only code 200 closes the screen, so a
 * refused reply keeps the typed text for another try.
 */
package com.selvadex.net.ui.activities;

import android.os.Bundle;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.selvadex.net.App;
import com.selvadex.net.R;
import com.selvadex.net.model.PostDetails;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Replies to the post passed as "post_details", quoting its message, in the post's own forum.
 */
public class QuotePostActivity extends BaseAppCompactActivity {

    @BindView(R.id.tv_forum_user)
    TextView tvForumUser;
    @BindView(R.id.tv_quote_text)
    TextView tvQuoteText;
    @BindView(R.id.et_guessing_forum_post)
    EditText etReply;
    private PostDetails postDetails;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quote_post);
        ButterKnife.bind(this);

        setUpToolbar((ivToolbarMenu, textView) -> {
            ivToolbarMenu.setOnClickListener(v -> onBackPressed());
            textView.setText("Quote");
        });

        // The launching Intent must carry this extra; without it the next lines fail.
        postDetails = (PostDetails) getIntent().getSerializableExtra("post_details");
        tvForumUser.setText(postDetails.getUsername());
        tvQuoteText.setText(postDetails.getUserMessage());
    }

    @OnClick(R.id.btn_post_guessing_forum)
    void onPostClicked() {
        // Only a fully empty reply is refused; text made only of spaces is sent as it is.
        if (etReply.getText().toString().isEmpty()) {
            Toast.makeText(mActivity, "Please enter something", Toast.LENGTH_SHORT).show();
        } else {
            postReply(etReply.getText().toString());
        }
    }

    /**
     * The post.php of the forum the quoted post belongs to, as that forum's own screen posts.
     */
    private String getPostUrl() {
        // Switching on a String needs a non-null forum type. "expert" and "magic_tricks" each get
        // their own host, and any other value goes to the default.
        switch (postDetails.getForumType()) {
            case "expert":
                return "https://app.forum.example/api/post.php";
            case "magic_tricks":
                return "https://app.forum-api.example/api/post.php";
            default:
                return "https://app.forum-host.example/forum_api/post.php";
        }
    }

    private void postReply(String message) {
        // The dialog stays up until a reply or an error arrives, and both callbacks dismiss it.
        showProgressDialog();
        RequestQueue queue = App.getInstance().getRequestQueue();
        JSONObject postBody = new JSONObject();
        try {
            postBody.put("user_id", mPrefManager.getUserId());
            postBody.put("userMessage", message);
            postBody.put("forum_type", postDetails.getForumType());
            // The quote is sent as the original message text; the post id is not part of the body.
            postBody.put("quote_text", postDetails.getUserMessage());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, getPostUrl(), postBody, response -> {
            dismissProgressDialog();
            Log.d(TAG, response.toString());
            try {
                // The toast comes before the code check, so both success and refusal show msg. A
                // reply without msg skips the toast and the finish and ends in the catch.
                Toast.makeText(mActivity, response.getString("msg"), Toast.LENGTH_SHORT).show();
                if (response.getInt("code") == 200) {
                    finish();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }, error -> {
            dismissProgressDialog();
            Log.d(TAG, error.toString());
        });
        request.setRetryPolicy(new DefaultRetryPolicy(15000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(request);
    }
}
