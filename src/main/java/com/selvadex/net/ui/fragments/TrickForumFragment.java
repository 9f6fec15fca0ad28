/*
 * Shows a paged list of "magic_tricks" forum posts, and lets the user add a post, search by user,
 * switch the original-post filter, pull to refresh and open a quote screen for a row. onCreateView
 * binds the views, gives the adapter postDetailsArrayList and fetches page 1. Scrolling, refresh,
 * the filter switch and a successful post all lead back to getTrickForum, which adds each returned
 * page to that same list. currentPage and isLoading are shared by the scroll listener and the
 * fetch callbacks, so a page number moved forward on scroll is moved back when that page does not
 * come. Every request goes through the app-wide Volley queue with a 15-second timeout and no
 * retry.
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

/**
 * Implementing QuotePostClick lets the adapter send row taps back here, and implementing
 * OnRefreshListener lets the swipe layout call onRefresh.
 */
public class TrickForumFragment extends Fragment implements AdapterForumPosts.QuotePostClick,SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.rv_trick_forum_post) RecyclerView rvTrickForumPost;
    @BindView(R.id.tv_no_forum_posted_yet) TextView tvNoForumPostedYet;
    @BindView(R.id.fab_menu) FloatingActionsMenu fabMenu;
    @BindView(R.id.swipeRefresh) SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Used as the Log.d tag for every raw response and every error.
     */
    private String TAG = TrickForumFragment.class.getSimpleName();
    /**
     * This is the same list instance the adapter was built with. Every fetch adds to it or clears
     * it in place and then notifies the adapter, so assigning a new list after onCreateView would
     * leave the adapter showing the old one.
     */
    ArrayList<PostDetails> postDetailsArrayList;
    AdapterForumPosts adapterForumPosts;
    /**
     * The add-post and search dialogs both reuse newPostDialog, and each close listener dismisses
     * whichever dialog the field holds when it runs.
     */
    private AlertDialog newPostDialog, successDialog, failureDialog;
    /**
     * Supplies the user id sent with a new post and the stored flag that becomes original_post "1"
     * or "0". It is created in onCreateView, so no request may run before that.
     */
    private PreferenceUtils mPrefManager;

    /**
     * This is the page number sent as the "page" query value. It starts at 1, grows on scroll and
     * steps back when that page does not come; refresh, a new post and the original-post toggle
     * set it back to 1 when they clear the list.
     */
    private int currentPage = 1;
    /** True while a page is being fetched, so that scrolling asks for the next page once. */
    private boolean isLoading;

    public TrickForumFragment() {
        // Required empty public constructor
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_trick_forum, container, false);
        // This must run before any bound field is read, because it fills the four view fields and
        // wires the four fab click methods.
        ButterKnife.bind(this, view);

        mPrefManager = new PreferenceUtils(getContext());
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorGrey, R.color.colorRed);

        postDetailsArrayList = new ArrayList<>();
        adapterForumPosts = new AdapterForumPosts(getContext(), postDetailsArrayList, this);
        rvTrickForumPost.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rvTrickForumPost.setAdapter(adapterForumPosts);
        // The layout manager and the adapter are attached before the first fetch, so the first
        // page's notifyDataSetChanged reaches a list that is already on screen.
        getTrickForum();

        rvTrickForumPost.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // This runs on every scroll state change, not on each scrolled pixel. A change
                // that finds the last row fully visible moves to the next page, unless a page is
                // still being fetched.
                if (!isLoading && isLastItemDisplaying(recyclerView)) {
                    // For example, page 1 is shown and the last row becomes fully visible:
                    // currentPage turns to 2 and the request ends in "page=2". If that reply is
                    // non-200 or fails, currentPage returns to 1.
                    currentPage++;
                    getTrickForum();
                }
            }
        });
        return view;
    }

    /**
     * Returns true only when the adapter has rows and the last fully visible position equals
     * itemCount - 1. With 10 rows, position 9 gives true and position 8 gives false. An empty list
     * gives false, so an empty list never asks for a next page. The cast relies on the
     * LinearLayoutManager set in onCreateView.
     */
    private boolean isLastItemDisplaying(RecyclerView recyclerView) {
        if (recyclerView.getAdapter().getItemCount() != 0) {
            int lastVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();
            // findLastCompletelyVisibleItemPosition returns NO_POSITION when no row is fully
            // visible, and this check keeps that case out.
            if (lastVisibleItemPosition != RecyclerView.NO_POSITION && lastVisibleItemPosition == recyclerView.getAdapter().getItemCount() - 1)
                return true;
        }
        return false;
    }

    /**
     * The dialog is not cancelable, so it closes only through the close icon or after a post is
     * sent. Text that is exactly empty shows a toast and keeps the dialog open; any other text,
     * spaces included, is posted.
     */
    @OnClick(R.id.fab_add_new_post) void onAddNewPostClicked(){
        fabMenu.collapse();
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_new_post, null);
        builder.setView(view);
        newPostDialog = builder.create();
        newPostDialog.setCancelable(false);
        // A transparent window background lets the inflated layout draw its own shape.
        // requireNonNull throws at once if the dialog has no window.
        Objects.requireNonNull(newPostDialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        newPostDialog.show();

        ImageView btnClose = view.findViewById(R.id.btn_close_post_guess);
        btnClose.setOnClickListener(v -> newPostDialog.dismiss());

        EditText etNewPost = view.findViewById(R.id.et_guessing_forum_post);
        Button btnNewPost = view.findViewById(R.id.btn_post_guessing_forum);
        btnNewPost.setOnClickListener(v -> {
            if (etNewPost.getText().toString().isEmpty()){
                Toast.makeText(getActivity(), "Please enter something", Toast.LENGTH_SHORT).show();
            } else {
                postTrickForum(etNewPost.getText().toString());
                newPostDialog.dismiss();
            }
        });
    }

    @OnClick(R.id.fab_show_original_post) void onShowOriginalPostClicked(){
        fabMenu.collapse();
        // Flipping the stored flag changes the original_post value of every later fetch. The list
        // is then reloaded from page 1, so posts from the old filter are not mixed with the new
        // ones.
        mPrefManager.setTrickStatus(!mPrefManager.getTrickStatus());
        reloadFirstPage();
    }

    /**
     * The search query goes out exactly as typed, and an empty query is sent too. The results
     * replace the list through getSearchTrickForum.
     */
    @OnClick(R.id.fab_search_by_user) void onSearchByUserClicked(){
        fabMenu.collapse();
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_search_post_via_user, null);
        builder.setView(view);
        newPostDialog = builder.create();
        newPostDialog.setCancelable(false);
        Objects.requireNonNull(newPostDialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        newPostDialog.show();

        ImageView btnClose = view.findViewById(R.id.btn_close_search_post);
        btnClose.setOnClickListener(v -> newPostDialog.dismiss());

        EditText etSearchQuery = view.findViewById(R.id.et_search_by_name);
        Button btnSearch = view.findViewById(R.id.btn_submit_search_by_name);
        btnSearch.setOnClickListener(v -> {
            getSearchTrickForum(etSearchQuery.getText().toString());
            // The dialog closes as soon as the request is queued. The results arrive later, in the
            // request's callback.
            newPostDialog.dismiss();
        });
    }

    @OnClick(R.id.fab_extra_feature) void onExtraFeatureClick(){
        startActivity(new Intent(getActivity(), MoreActivity.class));

    }

    /**
     * Sends the user id, the text and the forum type. A reply with code 200 shows the success
     * dialog, whose buttons reload page 1 so the new post can appear. Any other code shows the
     * failure dialog with the server's "msg". A network error only closes the progress dialog and
     * tells the user nothing.
     */
    private void postTrickForum(String text) {
        // The progress dialog opens before the request, and both the response callback and the
        // error callback close it.
        CommonUtils.showProgressDialog(getActivity());
        // The app's one request queue is shared by every call.
        RequestQueue requestQueue = App.getInstance().getRequestQueue();
        JSONObject params = new JSONObject();
        try {
            params.put("user_id", mPrefManager.getUserId());
            params.put("userMessage", text);
            params.put("forum_type", "magic_tricks");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, "https://app.forum-api.example/api/".concat("post.php"), params,
                response -> {
                    CommonUtils.dismissProgressDialog();
                    Log.d(TAG, response.toString());
                    // The user may have left the forum before the reply came.
                    if (!isAdded()) return;

                    try {
                        if (response.getInt("code") == 200){
                            showSuccessDialog(getActivity(), response.getString("msg"));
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

        // The timeout is 15,000 ms with 0 retries, so Volley never sends a timed-out post a second
        // time.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                15000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(jsonObjectRequest);
    }

    /** Empties the list and loads it again from page 1. */
    private void reloadFirstPage() {
        currentPage = 1;
        postDetailsArrayList.clear();
        // The adapter is notified before the fetch, so the old rows disappear at once instead of
        // staying until the reply comes.
        adapterForumPosts.notifyDataSetChanged();
        getTrickForum();
    }

    /**
     * Asks for the page in currentPage, read when the URL is built; for example, currentPage 3
     * gives "forum_posting.php?page=3". A reply with code 200 adds one PostDetails for each item
     * of post_array. Each of the seven keys must be present, or getString throws and the catch
     * block below handles it.
     */
    private void getTrickForum() {
        // This is set before the request, so the scroll listener skips further fetches until one
        // of the callbacks clears it.
        isLoading = true;
        CommonUtils.showProgressDialog(getActivity());
        RequestQueue requestQueue = App.getInstance().getRequestQueue();
        JSONObject params = new JSONObject();
        try {
            params.put("forum_type", "magic_tricks");
            if (mPrefManager.getTrickStatus()){
                params.put("original_post", "1");
            } else {
                params.put("original_post", "0");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, "https://app.forum-api.example/api/".concat("forum_posting.php?page=" + currentPage), params,
                response -> {
                    CommonUtils.dismissProgressDialog();
                    Log.d(TAG, response.toString());
                    // isLoading is cleared before the reply is parsed, so a JSON failure below
                    // still lets the next scroll fetch again.
                    isLoading = false;

                    try {
                        if (response.getInt("code") == 200){
                            // On 200 the list is made visible even when post_array is empty.
                            tvNoForumPostedYet.setVisibility(View.GONE);
                            rvTrickForumPost.setVisibility(View.VISIBLE);
                            JSONArray jsonArray = response.getJSONArray("post_array");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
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
                            // One full-list notify follows the loop. The new rows are added after
                            // the ones already there, which is how the pages add up.
                            adapterForumPosts.notifyDataSetChanged();
                        } else {
                            // No such page: the next scroll asks for it again.
                            if (currentPage > 1) currentPage--;
                            // The empty-state text appears only when a non-200 reply arrives and
                            // the list holds nothing. A 200 reply shows the list again.
                            if (postDetailsArrayList.size() == 0){
                                tvNoForumPostedYet.setVisibility(View.VISIBLE);
                                rvTrickForumPost.setVisibility(View.GONE);
                            } else {
                                tvNoForumPostedYet.setVisibility(View.GONE);
                                rvTrickForumPost.setVisibility(View.VISIBLE);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }, error -> {
            // The error path clears isLoading and moves the page back, as a non-200 reply does,
            // but it leaves the visibility of the empty-state text and the list unchanged.
            Log.d(TAG, error.toString());
            CommonUtils.dismissProgressDialog();
            isLoading = false;
            // The check keeps currentPage at 1 or above. For example, if page 2 times out,
            // currentPage goes back to 1 and the next scroll to the end asks for page 2 again.
            if (currentPage > 1) currentPage--;
        });

        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                15000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(jsonObjectRequest);
    }

    /**
     * Clears the list and sends one request with search_query and the same original_post flag as
     * getTrickForum. There is no page parameter, and currentPage and isLoading are not touched.
     * The rows are parsed with the same seven keys as in getTrickForum.
     */
    private void getSearchTrickForum(String query) {
        postDetailsArrayList.clear();
        adapterForumPosts.notifyDataSetChanged();
        CommonUtils.showProgressDialog(getActivity());
        RequestQueue requestQueue = App.getInstance().getRequestQueue();
        JSONObject params = new JSONObject();
        try {
            params.put("forum_type", "magic_tricks");
            params.put("search_query", query);
            if (mPrefManager.getTrickStatus()){
                params.put("original_post", "1");
            } else {
                params.put("original_post", "0");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, "https://app.forum-api.example/api/".concat("forum_posting.php"), params,
                response -> {
                    CommonUtils.dismissProgressDialog();
                    Log.d(TAG, response.toString());

                    try {
                        if (response.getInt("code") == 200){
                            tvNoForumPostedYet.setVisibility(View.GONE);
                            rvTrickForumPost.setVisibility(View.VISIBLE);
                            JSONArray jsonArray = response.getJSONArray("post_array");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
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
                        } else {
                            // The list was cleared before this request was sent, so a non-200
                            // reply normally shows the empty-state text.
                            if (postDetailsArrayList.size() == 0){
                                tvNoForumPostedYet.setVisibility(View.VISIBLE);
                                rvTrickForumPost.setVisibility(View.GONE);
                            } else {
                                tvNoForumPostedYet.setVisibility(View.GONE);
                                rvTrickForumPost.setVisibility(View.VISIBLE);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }, error -> {
            Log.d(TAG, error.toString());
            CommonUtils.dismissProgressDialog();
        });

        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(15000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(jsonObjectRequest);
    }

    @Override
    public void onQuotePostClicked(PostDetails postDetails) {
        Intent intent = new Intent(getActivity(), QuotePostActivity.class);
        intent.putExtra("post_details", postDetails);
        startActivity(intent);
    }

    /**
     * Both the close icon and the OK button dismiss the dialog and reload page 1. The dialog is
     * reached only from postTrickForum, after its isAdded check.
     */
    public void showSuccessDialog(Context context, String successMessage) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_success, null);
        builder.setView(view);
        successDialog = builder.create();
        successDialog.setCancelable(false);
        Objects.requireNonNull(successDialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        successDialog.show();

        TextView tvSuccessMsg = view.findViewById(R.id.tv_success_message);
        tvSuccessMsg.setText(successMessage);

        ImageView btnSuccessClose = view.findViewById(R.id.btn_close_success_dialog);
        btnSuccessClose.setOnClickListener(v -> {
            successDialog.dismiss();
            reloadFirstPage();
        });

        Button btnSuccessOk = view.findViewById(R.id.btn_success_ok);
        btnSuccessOk.setOnClickListener(v -> {
            successDialog.dismiss();
            reloadFirstPage();
        });

    }

    /**
     * Both buttons only dismiss the dialog, so the list stays as it is.
     */
    public void showFailureDialog(Context context, String failureMessage) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_failed, null);
        builder.setView(view);
        failureDialog = builder.create();
        failureDialog.setCancelable(false);
        Objects.requireNonNull(failureDialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        failureDialog.show();

        TextView tvFailedMsg = view.findViewById(R.id.tv_failed_message);
        tvFailedMsg.setText(failureMessage);

        ImageView btnFailedClose = view.findViewById(R.id.btn_close_success_dialog);
        btnFailedClose.setOnClickListener(v -> {
            failureDialog.dismiss();
        });

        Button btnFailedOk = view.findViewById(R.id.btn_failed_ok);
        btnFailedOk.setOnClickListener(v -> {
            failureDialog.dismiss();
        });

    }

    @Override
    public void onRefresh() {
        // Waits 4,000 ms on the calling thread's looper, then stops the spinner and reloads page
        // 1. During that time the spinner keeps showing.
        new Handler(Looper.myLooper()).postDelayed(() -> {
            // The user may have left the forum in the meantime.
            if (!isAdded()) return;
            swipeRefreshLayout.setRefreshing(false);
            reloadFirstPage();
        },4000);
    }
}
