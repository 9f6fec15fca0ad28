/*
 * Exercises the dashboard's forum screen with its three tabs, quoting a post, the More page and
 * the online play web page. FORUMS ties each tab index to its fragment class, its list id and the
 * word that starts every post message in that forum. openTab reaches a tab through the drawer item
 * and then the ViewPager, and keeps the dashboard for later drawer and frame calls. Tests that
 * must act between a click and the server's answer hold the monitor of backend.data while they
 * act, so any code that synchronizes on that object waits until the block ends. Results are
 * checked against the backend's stored posts and request log and against the preferences.
 */
package com.selvadex.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.selvadex.net.backend.Backend;
import com.selvadex.net.ui.activities.MoreActivity;
import com.selvadex.net.ui.activities.NewDashboardActivity;
import com.selvadex.net.ui.activities.QuotePostActivity;
import com.selvadex.net.ui.fragments.ExpertForumFragment;
import com.selvadex.net.ui.fragments.ForumFragment;
import com.selvadex.net.ui.fragments.GuessingForumFragment;
import com.selvadex.net.ui.fragments.GuessingForumFragments;
import com.selvadex.net.ui.fragments.TrickForumFragment;
import com.selvadex.net.utils.AppConstants;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The three forums, quoting, More, and the online play web page. */
public class ForumsTest extends AppTestBase {
    /**
     * Rows follow tab order: fragment class, list view id, and the message prefix; for example,
     * tab 2's first row reads "magic_tricks post 11".
     */
    private static final Object[][] FORUMS = {
            {GuessingForumFragment.class, R.id.rv_guessing_forum_post, "guessing"},
            {ExpertForumFragment.class, R.id.rv_expert_forum_post, "expert"},
            {TrickForumFragment.class, R.id.rv_trick_forum_post, "magic_tricks"}};

    /**
     * Set by openTab and openOnlinePlay; leaveForums, scrollAtTheEnd and drawFrames use it, so one
     * of those two must run first in each test.
     */
    private NewDashboardActivity dashboard;

    /** Opens the drawer's forum item and the tab at the index; answers that tab's fragment. */
    private Fragment openTab(int tab) {
        dashboard = dashboard();
        ((NavigationView) dashboard.findViewById(R.id.nav_view_online)).getMenu()
                .performIdentifierAction(R.id.navigation_guessing_forum, 0);
        // idle() runs after the drawer action so that the forum fragment is in place before its
        // ViewPager is looked up.
        idle();
        ((ViewPager) find(dashboard, ForumFragment.class).getView().findViewById(R.id.view_pager)).setCurrentItem(tab);
        idle();
        // The class taken from FORUMS is narrowed with asSubclass, which throws ClassCastException
        // if an entry is not a Fragment subclass.
        return find(dashboard, ((Class<?>) FORUMS[tab][0]).asSubclass(Fragment.class));
    }

    private static RecyclerView list(Fragment forum, int tab) {
        return forum.getView().findViewById((Integer) FORUMS[tab][1]);
    }

    /** The forum's list, once its first page of 10 posts has come. */
    private static RecyclerView firstPage(Fragment forum, int tab) throws InterruptedException {
        RecyclerView list = list(forum, tab);
        // A first page holds 10 posts, so the wait ends when that page has been bound.
        Backend.waitFor(() -> itemCount(list) == 10);
        return list;
    }

    /** The text of the row's view with the id, for each row the list holds. */
    private static List<String> column(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        // Each row is fetched by index through row(), so the list gives one text for each item the
        // adapter reports.
        for (int i = 0; i < itemCount(list); i++) texts.add(((TextView) row(list, i).findViewById(id)).getText().toString());
        return texts;
    }

    private static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Both the new-post dialog and the quote screen use these field and button ids; this helper
     * works only on the latest dialog.
     */
    private static void post(String message) {
        ((EditText) latestDialog().findViewById(R.id.et_guessing_forum_post)).setText(message);
        click(latestDialog().findViewById(R.id.btn_post_guessing_forum));
    }

    @Test
    public void eachForumLoadsFirstPageThenNextWhenScrolledToTheEnd() throws Exception {
        signIn("1", "+12025550143", "Ravi", "1");
        for (int tab = 0; tab < FORUMS.length; tab++) {
            RecyclerView list = firstPage(openTab(tab), tab);
            // Posts come newest first: row 0 of page one is post 11. After the scroll the second
            // page adds post 1 as row 10, which makes 11 rows.
            assertEquals(FORUMS[tab][2] + " post 11", column(list, R.id.tv_user_message).get(0));
            // Each row must fill the list's full width.
            assertEquals(list.getWidth(), row(list, 0).getWidth());
            list.smoothScrollToPosition(9);
            drawFrames(dashboard);
            Backend.waitFor(() -> itemCount(list) == 11);
            assertEquals(FORUMS[tab][2] + " post 1", column(list, R.id.tv_user_message).get(10));

            // At the end, a scroll asks once for the next page, and again after there was none.
            backend.requests.clear();
            // The progress dialog is taken inside the lock, so it is the one this scroll opened,
            // and it cannot close before it is captured; its closing then marks the end of that
            // request.
            for (int round = 0; round < 2; round++) {
                Dialog progress;
                synchronized (backend.data) {
                    scrollAtTheEnd(list);
                    progress = latestDialog();
                }
                Backend.waitFor(() -> !progress.isShowing());
            }
            // Both logged forum requests must ask for page 3. The trailing space in the match
            // keeps a page such as 30 from counting.
            assertEquals(Collections.nCopies(2, true), backend.requestsContaining("forum_posting.php").stream()
                    .map(request -> request.contains("forum_posting.php?page=3 ")).collect(Collectors.toList()));
        }
    }

    /** Two scroll state changes with the last row on screen. */
    private void scrollAtTheEnd(RecyclerView list) {
        // The row is fetched only for its side effect of putting the last row on screen before the
        // 100-pixel scroll.
        row(list, itemCount(list) - 1);
        list.smoothScrollBy(0, 100);
        drawFrames(dashboard);
    }

    @Test
    public void newPostIsRefusedWhenEmptyAndShownAfterSuccess() throws Exception {
        // The last signIn argument "0" marks a non-expert user, which the expert-tab test below
        // relies on.
        signIn("2", "+12025550188", "Meena", "0");
        RecyclerView list = firstPage(openTab(0), 0);
        // The second page is loaded first, so the list holds 11 rows before the post; after a
        // successful post it falls back to a fresh first page of 10.
        row(list, 0);
        list.smoothScrollToPosition(9);
        drawFrames(dashboard);
        Backend.waitFor(() -> itemCount(list) == 11);
        click(dashboard.findViewById(R.id.fab_add_new_post));
        // An empty message is refused on the spot with a toast, and no success dialog appears.
        post("");
        assertEquals("Please enter something", ShadowToast.getTextOfLatestToast());
        post("Today 45");
        Backend.waitFor(() -> "Posted successfully".equals(dialogText(R.id.tv_success_message)));
        click(latestDialog().findViewById(R.id.btn_success_ok));
        // After OK, the new message must head the reloaded page and show the poster's name in the
        // user column.
        Backend.waitFor(() -> itemCount(list) == 10 && "Today 45".equals(column(list, R.id.tv_user_message).get(0)));
        assertEquals("Meena", column(list, R.id.tv_forum_user).get(0));
    }

    @Test
    public void expertTabHidesNewPostForNonExpert() {
        signIn("2", "+12025550188", "Meena", "0");
        Fragment expert = openTab(1);
        assertEquals(View.GONE, expert.getView().findViewById(R.id.fab_add_new_post).getVisibility());
    }

    @Test
    public void signedOutExpertTabOpensAndPostFailsWithServerMessage() throws Exception {
        // With no user signed in, the expert tab still shows the new-post button.
        Fragment expert = openTab(1);
        View newPost = expert.getView().findViewById(R.id.fab_add_new_post);
        assertEquals(View.VISIBLE, newPost.getVisibility());
        click(newPost);
        post("Hello");
        Backend.waitFor(() -> "Please sign in to post".equals(dialogText(R.id.tv_failed_message)));
        // The server's refusal leaves the stored post count unchanged at 33.
        assertEquals(33, backend.data.getJSONArray("posts").length());
    }

    @Test
    public void originalPostsToggleChangesOnlyThatForum() throws Exception {
        signIn("1", "+12025550143", "Ravi", "1");
        for (int tab = 0; tab < FORUMS.length; tab++) {
            Fragment forum = openTab(tab);
            RecyclerView list = firstPage(forum, tab);
            backend.requests.clear();
            // The toggle's click and the scroll of the cleared list both happen before any
            // synchronized answer can run.
            synchronized (backend.data) {
                click(forum.getView().findViewById(R.id.fab_show_original_post));
                // The cleared list scrolls before the new posts come.
                list.scrollBy(0, 300);
            }
            // The original-posts view shows nine posts, and none of them shows quote text.
            Backend.waitFor(() -> itemCount(list) == 9);
            for (int i = 0; i < 9; i++) assertEquals(View.GONE, row(list, i).findViewById(R.id.tv_quote_text).getVisibility());
            assertTrue(backend.requests.get(0).contains("\"original_post\":\"1\""));
            // Each forum keeps its own flag in the preferences; only the toggled tab's flag may be
            // set, and a second tap clears all three.
            boolean[] flags = {prefs.getGuessingStatus(), prefs.getExpertStatus(), prefs.getTrickStatus()};
            for (int other = 0; other < FORUMS.length; other++) assertEquals(other == tab, flags[other]);
            click(forum.getView().findViewById(R.id.fab_show_original_post));
            assertFalse(prefs.getGuessingStatus() || prefs.getExpertStatus() || prefs.getTrickStatus());
        }
    }

    @Test
    public void searchByUserReplacesListAndRefreshRestoresIt() throws Exception {
        signIn("1", "+12025550143", "Ravi", "1");
        TrickForumFragment trick = (TrickForumFragment) openTab(2);
        RecyclerView list = firstPage(trick, 2);
        click(trick.getView().findViewById(R.id.fab_search_by_user));
        ((EditText) latestDialog().findViewById(R.id.et_search_by_name)).setText("Kiran");
        // The search is sent and the list is scrolled while the lock is held, so the scroll lands
        // on the list as it was before the results.
        synchronized (backend.data) {
            click(latestDialog().findViewById(R.id.btn_submit_search_by_name));
            list.scrollBy(0, 300);
        }
        Backend.waitFor(() -> itemCount(list) == 3);
        assertEquals(Collections.nCopies(3, "Kiran"), column(list, R.id.tv_forum_user));
        // onRefresh is called directly, and idleFor(4) lets the refresh finish before the full
        // first page of 10 is expected back.
        trick.onRefresh();
        idleFor(4);
        Backend.waitFor(() -> itemCount(list) == 10);
    }

    @Test
    public void forumWithoutPostsShowsEmptyTextUntilAReloadBringsPosts() throws Exception {
        // The fixture's posts are kept aside so they can be put back after each tab has been shown
        // empty; the loop covers tabs 1 and 2.
        JSONArray posts = backend.data.getJSONArray("posts");
        for (int tab = 1; tab < FORUMS.length; tab++) {
            synchronized (backend.data) {
                // The posts are swapped under the lock, so synchronized readers never see the
                // change half-made.
                backend.data.put("posts", new JSONArray());
            }
            Fragment forum = openTab(tab);
            RecyclerView list = list(forum, tab);
            View empty = forum.getView().findViewById(R.id.tv_no_forum_posted_yet);
            // With no posts, the empty-state text shows and the list is gone.
            Backend.waitFor(() -> empty.getVisibility() == View.VISIBLE && list.getVisibility() == View.GONE);
            synchronized (backend.data) {
                backend.data.put("posts", posts);
            }
            ((SwipeRefreshLayout.OnRefreshListener) forum).onRefresh();
            idleFor(4);
            Backend.waitFor(() -> itemCount(list) == 10);
            assertEquals(View.VISIBLE, list.getVisibility());
            assertEquals(View.GONE, empty.getVisibility());
        }
    }

    @Test
    public void leavingAForumWhileItReloadsOrPostsIsSafe() throws Exception {
        signIn("1", "+12025550143", "Ravi", "1");
        for (int tab = 0; tab < FORUMS.length; tab++) {
            Fragment forum = openTab(tab);
            firstPage(forum, tab);
            ((SwipeRefreshLayout.OnRefreshListener) forum).onRefresh();
            // The test goes home while the refresh is still pending, then gives it time to finish
            // with the forum gone.
            leaveForums();
            idleFor(4);

            Fragment posting = openTab(tab);
            firstPage(posting, tab);
            click(posting.getView().findViewById(R.id.fab_add_new_post));
            Dialog progress;
            // The post is sent and the test leaves the forums inside the lock, so the answer can
            // only come after the forum has been left.
            synchronized (backend.data) {
                post("Leaving now");
                progress = latestDialog();
                leaveForums();
            }
            Backend.waitFor(() -> !progress.isShowing());
            // dialogText must give null here, so no success message appears for a forum that is no
            // longer shown.
            assertEquals(null, dialogText(R.id.tv_success_message));
        }
    }

    private void leaveForums() {
        ((NavigationView) dashboard.findViewById(R.id.nav_view_online)).getMenu().performIdentifierAction(R.id.navigation_home, 0);
        idle();
    }

    @Test
    public void quoteOpensReplyScreenThatPostsWithQuoteText() throws Exception {
        signIn("2", "+12025550188", "Meena", "0");
        RecyclerView list = firstPage(openTab(0), 0);
        // The quote button of the top row starts QuotePostActivity, which shows that post's
        // message as the quote.
        click(row(list, 0).findViewById(R.id.btn_quote));
        QuotePostActivity quote = (QuotePostActivity) launchNext();
        assertEquals("guessing post 11", ((TextView) quote.findViewById(R.id.tv_quote_text)).getText().toString());
        click(quote.findViewById(R.id.btn_post_guessing_forum));
        assertEquals("Please enter something", ShadowToast.getTextOfLatestToast());
        ((EditText) quote.findViewById(R.id.et_guessing_forum_post)).setText("Agree");
        click(quote.findViewById(R.id.btn_post_guessing_forum));
        // The quote screen finishes once the reply has been posted.
        Backend.waitFor(quote::isFinishing);
        // The fixture holds 33 posts, so the reply is stored at index 33 with its message, the
        // quoted text, the forum type and the poster's name.
        JSONObject reply = backend.data.getJSONArray("posts").getJSONObject(33);
        assertEquals("Agree", reply.getString("userMessage"));
        assertEquals("guessing post 11", reply.getString("quote_text"));
        assertEquals("guessing", reply.getString("forum_type"));
        assertEquals("Meena", reply.getString("username"));
    }

    @Test
    public void moreLoadsHelpPage() throws Exception {
        // More is reached from the trick tab's extra-feature button and loads the local help URL
        // in its web view.
        click(openTab(2).getView().findViewById(R.id.fab_extra_feature));
        MoreActivity more = (MoreActivity) launchNext();
        assertEquals(AppConstants.LOCAL_HELP_URL, shadowOf((WebView) more.findViewById(R.id.web_view)).getLastLoadedUrl());
        assertEquals("More", ((TextView) more.findViewById(R.id.tvToolbarTitle)).getText().toString());
    }

    private WebView openOnlinePlay(String externalUrls) {
        // The eighth argument is the list of external link patterns and the ninth is the landing
        // page; every other initial detail is left null.
        prefs.putInitialDetails("0", null, null, null, null, null, null, externalUrls,
                "https://app.service-host.example/play.php", null);
        dashboard = dashboard();
        ((NavigationView) dashboard.findViewById(R.id.nav_view_online)).getMenu()
                .performIdentifierAction(R.id.navigation_online_matka_play, 0);
        idle();
        return find(dashboard, GuessingForumFragments.class).getView().findViewById(R.id.web_view);
    }

    @Test
    public void onlinePlayLoadsLandingPageForSignedInUserAndSendsExternalLinksOut() {
        signIn("1", "+12025550143", "Ravi", "1");
        // The external list is a JSON array of objects, each with a url field to match links
        // against.
        WebView web = openOnlinePlay("[{\"url\":\"wa.me\"}]");
        String url = shadowOf(web).getLastLoadedUrl();
        // For a signed-in user, the landing URL gets a device_id query parameter and ends with the
        // user's id.
        assertTrue(url, url.startsWith("https://app.service-host.example/play.php?device_id=") && url.endsWith("&user_id=1"));
        // A link that matches the external list is taken over, and an intent carrying that link is
        // started.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, request("https://wa.me/123")));
        assertEquals("https://wa.me/123", nextStarted().getDataString());
        // A link on the landing host stays in the web view, and no activity is started.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, request("https://app.service-host.example/game.php"));
        assertEquals("https://app.service-host.example/game.php", shadowOf(web).getLastLoadedUrl());
        assertEquals(null, nextStarted());
        // An external link that no installed app can open is dropped.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, request("https://wa.me/123")));
    }

    @Test
    public void onlinePlayTellsPageWhenSignedOutAndKeepsLinksInsideWithoutExternalList() {
        WebView web = openOnlinePlay(null);
        // A signed-out user gets the landing page with a notLoggedIn flag instead of user details.
        assertEquals("https://app.service-host.example/play.php?notLoggedIn=1", shadowOf(web).getLastLoadedUrl());
        // With no external list, even an outside link is loaded inside the web view.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, request("https://wa.me/123")));
        assertEquals("https://wa.me/123", shadowOf(web).getLastLoadedUrl());
        // Progress may come before the page has a URL.
        shadowOf(web).getWebChromeClient().onProgressChanged(new WebView(dashboard), 10);
        View page = find(dashboard, GuessingForumFragments.class).getView();
        assertEquals(View.VISIBLE, page.findViewById(R.id.progress).getVisibility());
    }
}
