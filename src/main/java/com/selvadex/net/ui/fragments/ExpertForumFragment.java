/*
 * Shows the expert forum as a list loaded page by page from a JSON API through Volley, with
 * floating buttons to post, toggle the original-post filter, search by user or open MoreActivity.
 * getExpertForum appends page currentPage to postDetailsArrayList, the list the adapter was built
 * on, and the scroll listener raises currentPage once the last row is fully shown and no load is
 * pending. Swipe-refresh, the filter toggle and the success dialog go through reloadFirstPage,
 * which resets the page and empties the list before fetching. A search replaces the rows with one
 * response; a new post is reported in a success or failure dialog.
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
import com.selvadex.net.adapter.AdapterExpertForumPosts;
import com.selvadex.net.adapter.AdapterForumPosts;
import com.selvadex.net.model.PostDetails;
import com.selvadex.net.ui.activities.MoreActivity;
import com.selvadex.net.ui.activities.QuotePostActivity;
import com.selvadex.net.utils.CommonUtils;
import com.selvadex.net.utils.PreferenceUtils;
import com.selvadex.net.utils.floatingactionbutton.FloatingActionButton;
import com.selvadex.net.utils.floatingactionbutton.FloatingActionsMenu;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own swipe-refresh listener, registered in onCreateView, and as a quote-click target
 * that opens QuotePostActivity.
 */
public class ExpertForumFragment extends Fragment implements AdapterForumPosts.QuotePostClick,
        SwipeRefreshLayout.OnRefreshListener {

    private String TAG = ExpertForumFragment.class.getSimpleName();

    /**
     * Created in onCreateView; it supplies the expert flag that hides the add button, the user id
     * sent with a post, and the stored original-post toggle read by each fetch and search.
     */
    private PreferenceUtils mPrefManager;

    @BindView(R.id.rv_expert_forum_post)
    RecyclerView rvExpertForumPost;
    @BindView(R.id.tv_no_forum_posted_yet)
    TextView tvNoForumPostedYet;
    /**
     * Each new dialog replaces the previous reference.
     */
    private AlertDialog newPostDialog, successDialog, failureDialog;
    /**
     * One-based page number sent as the page query parameter; it is lowered after a failed or
     * empty page, but never below 1.
     */
    private int currentPage = 1;
    /** True while a page is being fetched, so that scrolling asks for the next page once. */
    private boolean isLoading;
    AdapterExpertForumPosts adapterExpertForumPosts;
    /**
     * The list handed to the adapter; it is only edited in place, never reassigned, and each edit
     * is followed by notifyDataSetChanged.
     */
    ArrayList<PostDetails> postDetailsArrayList;

    @BindView(R.id.fab_menu)
    FloatingActionsMenu fabMenu;
    @BindView(R.id.fab_add_new_post)
    FloatingActionButton fabAddNewPost;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefreshLayout;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_expert_forum, container, false);
        ButterKnife.bind(this, view);
        // The preference helper must exist before the isExpert check and before getExpertForum
        // reads the original-post flag.
        mPrefManager = new PreferenceUtils(getContext());
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary,
                R.color.colorGrey,
                R.color.colorRed);
        // Only the exact string "0" hides the add button; any other value, including null, leaves
        // it visible.
        if ("0".equals(mPrefManager.isExpert())) {
            fabAddNewPost.setVisibility(View.GONE);
        }
        postDetailsArrayList = new ArrayList<>();
        adapterExpertForumPosts = new AdapterExpertForumPosts(getContext(), postDetailsArrayList);

        rvExpertForumPost.setLayoutManager(new LinearLayoutManager(getContext(),
                RecyclerView.VERTICAL, false));
        rvExpertForumPost.setAdapter(adapterExpertForumPosts);

        // The first page is requested before the scroll listener is attached; isLoading stays true
        // until the reply, so early scrolls ask for nothing.
        getExpertForum();
        rvExpertForumPost.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // onScrollStateChanged runs on each change of scroll state, such as a drag
                // starting or the list coming to rest, not on every pixel moved; isLoading keeps
                // two of these calls from both asking for the same next page.
                if (!isLoading && isLastItemDisplaying(recyclerView)) {
                    // The page counter grows here; refresh, a new post and toggling the
                    // original-post filter set it back to 1 when they clear the list.
                    currentPage = currentPage + 1;
                    getExpertForum();
                }
            }
        });
        return view;
    }

    /**
     * Returns true only when the adapter has rows and the last completely visible position is the
     * final index. With 10 rows, row 9 fully on screen gives true; if row 9 is cut off the
     * position is 8 and the result false, and with no row fully visible it is NO_POSITION.
     */
    private boolean isLastItemDisplaying(RecyclerView recyclerView) {
        if (Objects.requireNonNull(recyclerView.getAdapter()).getItemCount() != 0) {
            // The cast relies on the LinearLayoutManager set in onCreateView.
            int lastVisibleItemPosition = ((LinearLayoutManager) Objects.requireNonNull(
                    recyclerView.getLayoutManager())).findLastCompletelyVisibleItemPosition();
            return lastVisibleItemPosition != RecyclerView.NO_POSITION &&
                    lastVisibleItemPosition ==
                            recyclerView.getAdapter().getItemCount() - 1;

        }
        return false;
    }

    @OnClick(R.id.fab_add_new_post)
    void onAddNewPostClicked() {
        fabMenu.collapse();
        // Open dialog to get the post message
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(getActivity());

        View mView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_new_post, null);
        mBuilder.setView(mView);
        newPostDialog = mBuilder.create();
        // Not cancelable, so back and outside taps do nothing; only the close icon or a sent post
        // closes it.
        newPostDialog.setCancelable(false);
        // A transparent window background lets the inflated layout's own shape show instead of the
        // default dialog frame.
        Objects.requireNonNull(newPostDialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        newPostDialog.show();

        ImageView btnCloseGuessingPost = mView.findViewById(R.id.btn_close_post_guess);
        btnCloseGuessingPost.setOnClickListener(v -> newPostDialog.dismiss());

        final EditText etGuessingForum = mView.findViewById(R.id.et_guessing_forum_post);
        Button btnPostGuessingForum = mView.findViewById(R.id.btn_post_guessing_forum);
        btnPostGuessingForum.setOnClickListener(v -> {
            // An empty field keeps the dialog open with a toast; any other text, even only spaces,
            // is sent and the dialog closes at once, before the reply.
            if (etGuessingForum.getText().toString().isEmpty()) {
                Toast.makeText(getActivity(), "Please enter something", Toast.LENGTH_SHORT).show();
            } else {
                postExpertForum(etGuessingForum.getText().toString());
                newPostDialog.dismiss();
            }
        });
    }

    @OnClick(R.id.fab_show_original_post)
    void onShowOriginalPostClicked() {
        fabMenu.collapse();
        // Flips the stored flag that getExpertForum and the search send as original_post, then
        // reloads from page 1 so the list holds only posts under the new filter.
        mPrefManager.setExpertStatus(!mPrefManager.getExpertStatus());
        reloadFirstPage();
    }

    @OnClick(R.id.fab_search_by_user)
    void onSearchByUserClicked() {
        fabMenu.collapse();
        // Open dialog to get username
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(getActivity());

        View mView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_search_post_via_user, null);
        mBuilder.setView(mView);
        newPostDialog = mBuilder.create();
        newPostDialog.setCancelable(false);
        Objects.requireNonNull(newPostDialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        newPostDialog.show();

        ImageView btnCloseSearchPost = mView.findViewById(R.id.btn_close_search_post);
        btnCloseSearchPost.setOnClickListener(v -> {
            newPostDialog.dismiss();
        });

        EditText etSearchByName = mView.findViewById(R.id.et_search_by_name);
        Button btnSearchByName = mView.findViewById(R.id.btn_submit_search_by_name);
        // The query is sent as typed, an empty one included, and the dialog closes without waiting
        // for results.
        btnSearchByName.setOnClickListener(v -> {
            String query = etSearchByName.getText().toString();
            getSearchGuessingForum(query);
            newPostDialog.dismiss();
        });
    }

    @OnClick(R.id.fab_extra_feature)
    void onExtraFeatureClick() {
        // Opens MoreActivity without collapsing the floating menu, unlike the other three buttons.
        startActivity(new Intent(getActivity(), MoreActivity.class));
    }

    /**
     * Posts to the same listing endpoint as getExpertForum but with a search_query and no page,
     * and on code 200 replaces the list contents instead of appending; currentPage and isLoading
     * are left as they are.
     */
    private void getSearchGuessingForum(String query) {
        CommonUtils.showProgressDialog(getActivity());
        // The app's one request queue is shared by every call.
        RequestQueue queue = App.getInstance().getRequestQueue();
        String url = "https://app.forum.example/api/".concat("forum_posting.php");

        JSONObject jsonBodyObj = new JSONObject();
        try {
            jsonBodyObj.put("forum_type", "expert");
            jsonBodyObj.put("search_query", query);
            // The filter goes as the string "1" or "0", not as a boolean.
            if (mPrefManager.getExpertStatus())
                jsonBodyObj.put("original_post", "1");
            else
                jsonBodyObj.put("original_post", "0");

        } catch (JSONException e) {
            // A failed put leaves the body partly filled, and the request is still sent.
            e.printStackTrace();
        }

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, jsonBodyObj,
                response -> {
                    CommonUtils.dismissProgressDialog();
                    Log.d(TAG, response.toString());
                    try {
                        if (response.getInt("code") == 200) {
                            tvNoForumPostedYet.setVisibility(View.GONE);
                            rvExpertForumPost.setVisibility(View.VISIBLE);
                            postDetailsArrayList.clear();
                            JSONArray jsonArray = response.getJSONArray("post_array");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject ob = jsonArray.getJSONObject(i);

                                PostDetails postDetails = new PostDetails();

                                postDetails.setPostId(ob.getString("post_id"));
                                postDetails.setUsername(ob.getString("username"));
                                postDetails.setUserLevel(ob.getString("user_level"));
                                postDetails.setForumType(ob.getString("forum_type"));
                                postDetails.setQuoteText(ob.getString("quote_text"));
                                postDetails.setUserMessage(ob.getString("userMessage"));
                                postDetails.setDateTime(ob.getString("date_time"));

                                postDetailsArrayList.add(postDetails);
                            }
                            adapterExpertForumPosts.notifyDataSetChanged();
                        } else {
                            // With any code other than 200 the previous rows stay; the empty
                            // message shows only if the list was already empty.
                            if (postDetailsArrayList.size() == 0) {
                                tvNoForumPostedYet.setVisibility(View.VISIBLE);
                                rvExpertForumPost.setVisibility(View.GONE);
                            } else {
                                tvNoForumPostedYet.setVisibility(View.GONE);
                                rvExpertForumPost.setVisibility(View.VISIBLE);
                            }
                        }
                    } catch (JSONException e) {
                        // A reply without a numeric code ends up here and leaves the views as they
                        // were.
                        e.printStackTrace();
                    }
                }, error -> {
            // A network error or timeout only logs and closes the progress dialog; the list is not
            // touched.
            Log.d(TAG, error.toString());
            CommonUtils.dismissProgressDialog();
        });
        // The retry policy is set before queueing; with 0 retries a request is tried once
        // with a 15 000 ms timeout.
        request.setRetryPolicy(new DefaultRetryPolicy(
                15000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        ));
        queue.add(request);
    }

    private void postExpertForum(String expertMessage) {
        CommonUtils.showProgressDialog(getActivity());
        RequestQueue queue = App.getInstance().getRequestQueue();
        String url = "https://app.forum.example/api/".concat("post.php");

        JSONObject jsonBodyObj = new JSONObject();
        try {
            // The author is the stored user id, not anything typed into the dialog.
            jsonBodyObj.put("user_id", mPrefManager.getUserId());
            jsonBodyObj.put("userMessage", expertMessage);
            jsonBodyObj.put("forum_type", "expert");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, jsonBodyObj,
                response -> {
                    Log.d(TAG, response.toString());
                    // The progress dialog is closed before the isAdded check, so it goes away even
                    // when the fragment has been detached.
                    CommonUtils.dismissProgressDialog();
                    // The user may have left the forum before the reply came.
                    if (!isAdded()) return;
                    try {
                        // Only the success dialog leads to a reload, through its buttons; the
                        // failure dialog just shows the server's msg.
                        if (response.getInt("code") == 200) {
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
        request.setRetryPolicy(new DefaultRetryPolicy(
                15000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        ));
        queue.add(request);
    }

    /** Empties the list and loads it again from page 1. */
    private void reloadFirstPage() {
        // Page, list and adapter are reset before the fetch, so the first page's posts land in an
        // empty list.
        currentPage = 1;
        postDetailsArrayList.clear();
        adapterExpertForumPosts.notifyDataSetChanged();
        getExpertForum();
    }

    private void getExpertForum() {
        // Set before sending and cleared in both the success and the error callbacks, so the
        // scroll listener stays quiet while a page is in flight.
        isLoading = true;
        CommonUtils.showProgressDialog(getActivity());
        RequestQueue queue = App.getInstance().getRequestQueue();
        // The page goes in the query string while the filter goes in the JSON body; for
        // currentPage 3 the path ends in page=3.
        String url = "https://app.forum.example/api/".concat("forum_posting.php?page=" + currentPage);

        JSONObject jsonBodyObj = new JSONObject();
        try {
            jsonBodyObj.put("forum_type", "expert");
            if (mPrefManager.getExpertStatus())
                jsonBodyObj.put("original_post", "1");
            else
                jsonBodyObj.put("original_post", "0");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, jsonBodyObj,
                response -> {
                    CommonUtils.dismissProgressDialog();
                    Log.d(TAG, response.toString());
                    // Cleared before parsing, so even a reply that fails to parse lets the next
                    // scroll ask again.
                    isLoading = false;
                    try {
                        if (response.getInt("code") == 200) {
                            tvNoForumPostedYet.setVisibility(View.GONE);
                            rvExpertForumPost.setVisibility(View.VISIBLE);
                            // Rows are appended, not replaced; page 1 starts from an empty list
                            // only because onCreateView or reloadFirstPage supplies one.
                            JSONArray jsonArray = response.getJSONArray("post_array");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject ob = jsonArray.getJSONObject(i);

                                PostDetails postDetails = new PostDetails();

                                // Each post must carry all seven keys; a missing one makes
                                // getString throw, and the catch below ends parsing with the posts
                                // already read left in the list.
                                postDetails.setPostId(ob.getString("post_id"));
                                postDetails.setUsername(ob.getString("username"));
                                postDetails.setUserLevel(ob.getString("user_level"));
                                postDetails.setForumType(ob.getString("forum_type"));
                                postDetails.setQuoteText(ob.getString("quote_text"));
                                postDetails.setUserMessage(ob.getString("userMessage"));
                                postDetails.setDateTime(ob.getString("date_time"));

                                postDetailsArrayList.add(postDetails);
                            }
                            adapterExpertForumPosts.notifyDataSetChanged();
                        } else {
                            // No such page: the next scroll asks for it again.
                            if (currentPage > 1) currentPage--;
                            // The empty message shows only when nothing has been loaded at all; a
                            // missing later page keeps the loaded rows visible.
                            if (postDetailsArrayList.size() == 0) {
                                tvNoForumPostedYet.setVisibility(View.VISIBLE);
                                rvExpertForumPost.setVisibility(View.GONE);
                            } else {
                                tvNoForumPostedYet.setVisibility(View.GONE);
                                rvExpertForumPost.setVisibility(View.VISIBLE);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }, error -> {
            Log.d(TAG, error.toString());
            CommonUtils.dismissProgressDialog();
            isLoading = false;
            // A failed request undoes the scroll's increment too: at page 4 the counter drops to
            // 3, so the next scroll asks for 4 again, and page 1 is never lowered.
            if (currentPage > 1) currentPage--;
        });
        request.setRetryPolicy(new DefaultRetryPolicy(
                15000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        ));
        queue.add(request);
    }

    @Override
    public void onQuotePostClicked(PostDetails postDetails) {
        Intent intent = new Intent(getActivity(), QuotePostActivity.class);
        intent.putExtra("post_details", postDetails);
        startActivity(intent);
    }

    /**
     * Both the close icon and the OK button dismiss the dialog and reload the list from the
     * first page.
     */
    public void showSuccessDialog(Context context, String successMessage) {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(context);
        View mView = LayoutInflater.from(context).inflate(R.layout.dialog_success, null);
        mBuilder.setView(mView);
        // Kept in a field so the button listeners below can dismiss it.
        successDialog = mBuilder.create();
        successDialog.setCancelable(false);
        Objects.requireNonNull(successDialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        successDialog.show();

        TextView tvSuccessMessage = mView.findViewById(R.id.tv_success_message);
        tvSuccessMessage.setText(successMessage);

        ImageView btnCloseSuccessDialog = mView.findViewById(R.id.btn_close_success_dialog);
        btnCloseSuccessDialog.setOnClickListener(v -> {
            successDialog.dismiss();
            reloadFirstPage();
        });

        Button btnSuccessOK = mView.findViewById(R.id.btn_success_ok);
        btnSuccessOK.setOnClickListener(v -> {
            successDialog.dismiss();
            reloadFirstPage();
        });
    }

    /**
     * Shows the server's failure message; both buttons only dismiss it and leave the list as it
     * is.
     */
    public void showFailureDialog(Context context, String failureMessage) {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(context);
        View mView = LayoutInflater.from(context).inflate(R.layout.dialog_failed, null);
        mBuilder.setView(mView);
        failureDialog = mBuilder.create();
        failureDialog.setCancelable(false);
        Objects.requireNonNull(failureDialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        failureDialog.show();

        TextView tvFailedMessage = mView.findViewById(R.id.tv_failed_message);
        tvFailedMessage.setText(failureMessage);

        // The close icon in the failure layout is looked up by the same id as the one in the
        // success layout.
        ImageView btnCloseSuccessDialog = mView.findViewById(R.id.btn_close_success_dialog);
        btnCloseSuccessDialog.setOnClickListener(v -> failureDialog.dismiss());

        Button btnFailedOK = mView.findViewById(R.id.btn_failed_ok);
        btnFailedOK.setOnClickListener(v -> failureDialog.dismiss());
    }

    @Override
    public void onRefresh() {
        // The spinner stays for 4000 ms before the list is cleared and reloaded; the reload is
        // skipped if the user has left the forum by then.
        new Handler(Looper.myLooper()).postDelayed(() -> {
            if (!isAdded()) return;
            swipeRefreshLayout.setRefreshing(false);
            reloadFirstPage();
        }, 4000);
    }
}
