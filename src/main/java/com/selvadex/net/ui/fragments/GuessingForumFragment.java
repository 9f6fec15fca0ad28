/*
 * Shows the "guessing" forum as a paged list of posts fetched from the server with Volley, and
 * lets the user add a post, search posts by user, flip an original-posts filter and open a post
 * for quoting. Every fetch appends to or replaces one shared list, and the RecyclerView adapter
 * reads that same list, so each change is followed by notifyDataSetChanged. Paging is driven by
 * currentPage and isLoading: reaching the last row bumps the page and fetches, and a failed page
 * is stepped back so the next scroll asks for it again. A successful new post and a
 * swipe-to-refresh both go through reloadFirstPage. Each request shows a progress dialog and
 * dismisses it in both its success and error callbacks.
 */
package com.selvadex.net.ui.fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.selvadex.net.App;
import com.selvadex.net.R;
import com.selvadex.net.adapter.AdapterForumPosts;
import com.selvadex.net.model.PostDetails;
import com.selvadex.net.ui.activities.MoreActivity;
import com.selvadex.net.ui.activities.QuotePostActivity;
import com.selvadex.net.utils.CommonUtils;
import com.selvadex.net.utils.PreferenceUtils;
import com.selvadex.net.utils.floatingactionbutton.FloatingActionsMenu;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GuessingForumFragment extends Fragment implements AdapterForumPosts.QuotePostClick, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Log tag for the raw server responses and Volley errors logged by the request callbacks.
     */
    private String TAG = GuessingForumFragment.class.getSimpleName();
    /**
     * These view fields are filled by the generated binding when ButterKnife.bind runs in
     * onCreateView, so they are unusable before that.
     */
    @BindView(R.id.rv_guessing_forum_post)
    RecyclerView rvGuessingForumPost;
    @BindView(R.id.tv_no_forum_posted_yet)
    TextView tvNoForumPostedYet;
    @BindView(R.id.fab_menu)
    FloatingActionsMenu fabMenu;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Holds the user id sent with new posts and the original-posts flag read by both fetch
     * methods; created in onCreateView before the first fetch.
     */
    private PreferenceUtils mPrefManager;
    /**
     * The same list object is handed to the adapter, so paging adds to it and search clears it in
     * place rather than replacing the reference.
     */
    ArrayList<PostDetails> postDetailsArrayList;
    AdapterForumPosts adapterForumPosts;
    /**
     * Holds whichever of the new-post or search dialog was opened last; each dialog's buttons
     * dismiss it through this field.
     */
    private AlertDialog newPostDialog;
    private AlertDialog successDialog;
    private AlertDialog failureDialog;
    /**
     * One-based page number sent in the query string; raised before a page fetch and lowered again
     * if that page fails.
     */
    private int currentPage = 1;
    /** True while a page is being fetched, so that scrolling asks for the next page once. */
    private boolean isLoading;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_guessing_forum, container, false);
        ButterKnife.bind(this, view);

        // Must be created before getGuessingForum, which reads the original-posts flag from it to
        // build the request body.
        mPrefManager = new PreferenceUtils(getContext());

        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary,
                R.color.colorGrey,
                R.color.colorRed);

        // The list and adapter must exist before the first fetch, because its callback appends to
        // the list and notifies the adapter.
        postDetailsArrayList = new ArrayList<>();
        adapterForumPosts = new AdapterForumPosts(getContext(), postDetailsArrayList, this);
        rvGuessingForumPost.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvGuessingForumPost.setAdapter(adapterForumPosts);

        // Loads page 1, since currentPage starts at 1.
        getGuessingForum();

        /**
         * Pagination of post
         */

        rvGuessingForumPost.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // This fires on every scroll state change (dragging, settling, idle), so isLoading
                // keeps one fetch per page; e.g. with 20 rows, last fully visible index 19 and no
                // fetch running, page 2 is requested.
                if (!isLoading && isLastItemDisplaying(recyclerView)) {
                    // Load the next page
                    currentPage ++;
                    getGuessingForum();
                }
            }
        });

        return view;
    }

    /**
     * True only when the adapter has rows and the last completely visible position is the final
     * index; an empty list returns false, so no next page is asked for before page 1 arrives. The
     * cast relies on the LinearLayoutManager set in onCreateView.
     */
    private boolean isLastItemDisplaying(RecyclerView recyclerView) {
        if (Objects.requireNonNull(recyclerView.getAdapter()).getItemCount() != 0) {
            int lastVisibleItemPosition = ((LinearLayoutManager) Objects.requireNonNull(recyclerView.getLayoutManager())).findLastCompletelyVisibleItemPosition();
            if (lastVisibleItemPosition != RecyclerView.NO_POSITION && lastVisibleItemPosition == recyclerView.getAdapter().getItemCount() - 1)
                return true;
        }
        return false;
    }


    /**
     * show the dialog for new post
     */
    @OnClick(R.id.fab_add_new_post)
    void onAddNewPostClicked() {
        // Folds the floating menu away before the dialog covers the screen.
        fabMenu.collapse();
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_new_post, null);
        builder.setView(view);
        newPostDialog = builder.create();
        // Not cancelable, so the dialog closes only through its close icon or a successful post.
        newPostDialog.setCancelable(false);
        Objects.requireNonNull(newPostDialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        newPostDialog.show();

        ImageView btnClosePostGuess = view.findViewById(R.id.btn_close_post_guess);
        btnClosePostGuess.setOnClickListener(v -> {
            newPostDialog.dismiss();
        });

        EditText etGuessingForumPost = view.findViewById(R.id.et_guessing_forum_post);
        Button btnPostGuessingForum = view.findViewById(R.id.btn_post_guessing_forum);
        btnPostGuessingForum.setOnClickListener(v -> {
            // Only a zero-length text is rejected; text of spaces alone counts as non-empty and is
            // sent.
            if (etGuessingForumPost.getText().toString().isEmpty()) {
                Toast.makeText(getActivity(), "Please enter something", Toast.LENGTH_SHORT).show();
            } else {
                // The server's reply is shown later by the success or failure dialog, so this
                // dialog closes at once.
                postGuessingForum(etGuessingForumPost.getText().toString());
                newPostDialog.dismiss();
            }
        });
    }


    @OnClick(R.id.fab_show_original_post)
    void onShowOriginalPostClicked() {
        fabMenu.collapse();
        // Flips the stored flag that both fetches send as original_post "1" or "0", then reloads
        // from page 1 because the rows already shown were fetched under the old setting.
        mPrefManager.setGuessingStatus(!mPrefManager.getGuessingStatus());
        reloadFirstPage();
    }

    @OnClick(R.id.fab_search_by_user)
    void onSearchByUserClicked() {
        fabMenu.collapse();
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_search_post_via_user, null);
        builder.setView(view);
        newPostDialog = builder.create();
        newPostDialog.setCancelable(false);
        Objects.requireNonNull(newPostDialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        newPostDialog.show();

        ImageView btnCloseSearchPost = view.findViewById(R.id.btn_close_search_post);
        btnCloseSearchPost.setOnClickListener(v -> {
            newPostDialog.dismiss();
        });

        EditText etSearchByName = view.findViewById(R.id.et_search_by_name);
        Button btnSubmitSearchByName = view.findViewById(R.id.btn_submit_search_by_name);
        btnSubmitSearchByName.setOnClickListener(v -> {
            // The search is sent whatever the field holds, including empty text.
            getSearchGuessingForum(etSearchByName.getText().toString());
            newPostDialog.dismiss();
        });

    }

    @OnClick(R.id.fab_extra_feature)
    void onExtraFeatureClick() {
        startActivity(new Intent(getActivity(), MoreActivity.class));
    }

    /**
     * send a new post to the guessing forum
     */
    private void postGuessingForum(String message) {
        // The progress dialog opened here is closed in both the response and the error callback.
        CommonUtils.showProgressDialog(getActivity());
        RequestQueue queue = App.getInstance().getRequestQueue();
        JSONObject postBody = new JSONObject();
        try {
            postBody.put("user_id", mPrefManager.getUserId());
            postBody.put("userMessage", message);
            postBody.put("forum_type", "guessing");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Volley delivers both callbacks on the main thread, so they may touch views and dialogs
        // directly.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, "https://app.forum-host.example/forum_api/post.php", postBody, response -> {
            Log.d(TAG, response.toString());
            CommonUtils.dismissProgressDialog();
            // The user may have left the forum before the reply came.
            if (!isAdded()) return;
            try {
                // On code 200 the server's msg goes to the success dialog and any other code to
                // the failure dialog; if code or msg is absent, the JSONException is only printed
                // and no dialog appears.
                int code = response.getInt("code");

                if (code == 200) {
                    showSuccessDialog(getActivity(),response.getString("msg"));
                } else {
                    showFailureDialog(getActivity(), response.getString("msg"));
                }


            } catch (JSONException e) {
                e.printStackTrace();
            }
        }, error -> {
            Log.d(TAG, error.toString());
            CommonUtils.dismissProgressDialog();
        });
        // 15-second timeout with zero retries, so Volley sends the post once and does not repeat
        // it on a timeout.
        request.setRetryPolicy(new DefaultRetryPolicy(15000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(request);
    }

    /** Empties the list and loads it again from page 1. */
    private void reloadFirstPage() {
        // The page is reset and the list cleared and notified before the fetch, so stale rows
        // disappear while page 1 loads.
        currentPage = 1;
        postDetailsArrayList.clear();
        adapterForumPosts.notifyDataSetChanged();
        getGuessingForum();
    }

    /**
     * to fetch forum from server
     */
    private void getGuessingForum() {
        // Set before the request goes out so the scroll listener asks for nothing more until a
        // callback clears it.
        isLoading = true;
        CommonUtils.showProgressDialog(getActivity());
        RequestQueue queue = App.getInstance().getRequestQueue();
        JSONObject object = new JSONObject();

        try {
            object.put("forum_type", "guessing");
            if(mPrefManager.getGuessingStatus()) {
                object.put("original_post", "1");
            } else {
                object.put("original_post", "0");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The page number travels in the query string, and the forum type and filter go in the
        // JSON body.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, "https://app.forum-host.example/forum_api/forum_posting.php?page=" + currentPage, object, response -> {
            Log.d(TAG, response.toString());
            CommonUtils.dismissProgressDialog();
            // Cleared before parsing, so a malformed response still lets the next scroll ask for a
            // page.
            isLoading = false;
            try {
                int code = response.getInt("code");

                // Only a 200 reply changes the list; rows from each page are appended after those
                // already shown.
                if (code == 200) {
                    tvNoForumPostedYet.setVisibility(View.GONE);
                    rvGuessingForumPost.setVisibility(View.VISIBLE);
                    JSONArray array = response.getJSONArray("post_array");
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject jsonObject = array.getJSONObject(i);
                        PostDetails postDetails = new PostDetails();
                        postDetails.setPostId(jsonObject.getString("post_id"));
                        postDetails.setUsername(jsonObject.getString("username"));
                        postDetails.setUserLevel(jsonObject.getString("user_level"));
                        postDetails.setForumType(jsonObject.getString("forum_type"));
                        postDetails.setQuoteText(jsonObject.getString("quote_text"));
                        postDetails.setUserMessage(jsonObject.getString("userMessage"));
                        postDetails.setDateTime(jsonObject.getString("date_time"));
                        postDetailsArrayList.add(postDetails);
                    }

                    adapterForumPosts.notifyDataSetChanged();


                } else if (currentPage > 1) {
                    // No such page: the next scroll asks for it again.
                    currentPage--;
                }


            } catch (JSONException e) {
                e.printStackTrace();
            }
        }, error -> {
            // Same step-back as a non-200 reply: e.g. a failed page 3 leaves currentPage at 2,
            // while page 1 stays at 1.
            CommonUtils.dismissProgressDialog();
            Log.d(TAG, error.toString());
            isLoading = false;
            if (currentPage > 1) currentPage--;
        });
        request.setRetryPolicy(new DefaultRetryPolicy(15000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(request);
    }

    /**
     * to fetch forum from server in search query
     */
    private void getSearchGuessingForum(String searchQuery) {
        // Search does not use isLoading or currentPage; it sends the query with the same forum
        // type and filter and shows the matches in place of the current rows.
        CommonUtils.showProgressDialog(getActivity());
        RequestQueue queue = App.getInstance().getRequestQueue();
        JSONObject object = new JSONObject();

        try {
            object.put("forum_type", "guessing");
            object.put("search_query", searchQuery);
            if(mPrefManager.getGuessingStatus()) {
                object.put("original_post", "1");
            } else {
                object.put("original_post", "0");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, "https://app.forum-host.example/forum_api/forum_posting.php", object, response -> {
            Log.d(TAG, response.toString());
            CommonUtils.dismissProgressDialog();
            try {
                int code = response.getInt("code");

                if (code == 200) {
                    tvNoForumPostedYet.setVisibility(View.GONE);
                    rvGuessingForumPost.setVisibility(View.VISIBLE);
                    // Cleared only on a 200 reply, so the matches replace what was listed rather
                    // than being appended.
                    postDetailsArrayList.clear();
                    JSONArray array = response.getJSONArray("post_array");
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject jsonObject = array.getJSONObject(i);
                        PostDetails postDetails = new PostDetails();
                        postDetails.setPostId(jsonObject.getString("post_id"));
                        postDetails.setUsername(jsonObject.getString("username"));
                        postDetails.setUserLevel(jsonObject.getString("user_level"));
                        postDetails.setForumType(jsonObject.getString("forum_type"));
                        postDetails.setQuoteText(jsonObject.getString("quote_text"));
                        postDetails.setUserMessage(jsonObject.getString("userMessage"));
                        postDetails.setDateTime(jsonObject.getString("date_time"));
                        postDetailsArrayList.add(postDetails);
                    }

                    adapterForumPosts.notifyDataSetChanged();

                } else if(postDetailsArrayList.size() == 0){
                    // A non-200 reply with nothing listed shows the empty-state text; with rows
                    // still listed, the list stays visible as it was.
                    tvNoForumPostedYet.setVisibility(View.VISIBLE);
                    rvGuessingForumPost.setVisibility(View.GONE);
                } else {
                    tvNoForumPostedYet.setVisibility(View.GONE);
                    rvGuessingForumPost.setVisibility(View.VISIBLE);
                }


            } catch (JSONException e) {
                e.printStackTrace();
            }
        }, error -> {
            CommonUtils.dismissProgressDialog();
            Log.d(TAG, error.toString());
        });
        request.setRetryPolicy(new DefaultRetryPolicy(15000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(request);
    }


    @Override
    public void onQuotePostClicked(PostDetails postDetails) {
        // Passing PostDetails as an extra compiles only because it is Serializable or Parcelable;
        // the quote screen reads it under "post_details".
        Intent intent = new Intent(getActivity(), QuotePostActivity.class);
        intent.putExtra("post_details", postDetails);
        startActivity(intent);
    }

    /**
     * Both the close icon and the OK button dismiss and then reload from page 1, so the list is
     * fetched again after a successful post.
     */
    public void showSuccessDialog(Context context, String msg){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_success, null);
        builder.setView(view);
        successDialog = builder.create();
        successDialog.setCancelable(false);
        Objects.requireNonNull(successDialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        successDialog.show();

        TextView tvSuccessMessage = view.findViewById(R.id.tv_success_message);
        tvSuccessMessage.setText(msg);
        ImageView btnCloseSuccessDialog = view.findViewById(R.id.btn_close_success_dialog);
        btnCloseSuccessDialog.setOnClickListener(v -> {
            successDialog.dismiss();
            reloadFirstPage();
        });
        Button btnSuccessOK = view.findViewById(R.id.btn_success_ok);
        btnSuccessOK.setOnClickListener(v -> {
            successDialog.dismiss();
            reloadFirstPage();
        });
    }

    /**
     * Both buttons only dismiss; the list is left unchanged after a failed post.
     */
    public void showFailureDialog(Context context, String msg){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_failed, null);
        builder.setView(view);
        failureDialog = builder.create();
        failureDialog.setCancelable(false);
        Objects.requireNonNull(failureDialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        failureDialog.show();

        TextView tvFailedMessage = view.findViewById(R.id.tv_failed_message);
        tvFailedMessage.setText(msg);
        final ImageView btnClosefailedDialog = view.findViewById(R.id.btn_close_success_dialog);
        btnClosefailedDialog.setOnClickListener(v -> {
            failureDialog.dismiss();
        });
        Button btnFailedOK = view.findViewById(R.id.btn_failed_ok);
        btnFailedOK.setOnClickListener(v -> {
            failureDialog.dismiss();
        });

    }

    @Override
    public void onRefresh() {
        // Waits 4 seconds on the current thread's looper before stopping the spinner and reloading
        // page 1; isAdded guards views that may already be gone.
        new Handler(Looper.myLooper()).postDelayed(() -> {
            // The user may have left the forum in the meantime.
            if (!isAdded()) return;
            swipeRefreshLayout.setRefreshing(false);
            reloadFirstPage();
        }, 4000L);
    }

}
