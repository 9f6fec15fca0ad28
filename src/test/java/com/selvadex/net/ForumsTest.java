package com.selvadex.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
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
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The three forums, quoting, More, and the online play web page. */
public class ForumsTest extends AppTestBase {
    private static final Object[][] FORUMS = {
            {GuessingForumFragment.class, R.id.rv_guessing_forum_post, "guessing"},
            {ExpertForumFragment.class, R.id.rv_expert_forum_post, "expert"},
            {TrickForumFragment.class, R.id.rv_trick_forum_post, "magic_tricks"}};

    private NewDashboardActivity dashboard;

    /** Opens the drawer's forum item and the tab at the index; answers that tab's fragment. */
    private Fragment openTab(int tab) {
        dashboard = dashboard();
        ((NavigationView) dashboard.findViewById(R.id.nav_view_online)).getMenu()
                .performIdentifierAction(R.id.navigation_guessing_forum, 0);
        idle();
        ((ViewPager) find(dashboard, ForumFragment.class).getView().findViewById(R.id.view_pager)).setCurrentItem(tab);
        idle();
        return find(dashboard, ((Class<?>) FORUMS[tab][0]).asSubclass(Fragment.class));
    }

    private static RecyclerView list(Fragment forum, int tab) {
        return forum.getView().findViewById((Integer) FORUMS[tab][1]);
    }

    /** The text of the row's view with the id, for each row the list holds. */
    private static List<String> column(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < itemCount(list); i++) texts.add(((TextView) row(list, i).findViewById(id)).getText().toString());
        return texts;
    }

    private static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    private static void post(String message) {
        ((EditText) latestDialog().findViewById(R.id.et_guessing_forum_post)).setText(message);
        click(latestDialog().findViewById(R.id.btn_post_guessing_forum));
    }

    @Test
    public void eachForumLoadsFirstPageThenNextWhenScrolledToTheEnd() throws Exception {
        signIn("1", "+12025550143", "Ravi", "1");
        for (int tab = 0; tab < FORUMS.length; tab++) {
            RecyclerView list = list(openTab(tab), tab);
            Backend.waitFor(() -> itemCount(list) == 10);
            assertEquals(FORUMS[tab][2] + " post 11", column(list, R.id.tv_user_message).get(0));
            row(list, 0);
            list.smoothScrollToPosition(9);
            drawFrames(dashboard);
            Backend.waitFor(() -> itemCount(list) == 11);
            assertEquals(FORUMS[tab][2] + " post 1", column(list, R.id.tv_user_message).get(10));
        }
    }

    @Test
    public void newPostIsRefusedWhenEmptyAndShownAfterSuccess() throws Exception {
        signIn("2", "+12025550188", "Meena", "0");
        RecyclerView list = list(openTab(0), 0);
        Backend.waitFor(() -> itemCount(list) == 10);
        row(list, 0);
        list.smoothScrollToPosition(9);
        drawFrames(dashboard);
        Backend.waitFor(() -> itemCount(list) == 11);
        click(dashboard.findViewById(R.id.fab_add_new_post));
        post("");
        assertEquals("Please enter something", ShadowToast.getTextOfLatestToast());
        post("Today 45");
        Backend.waitFor(() -> "Posted successfully".equals(dialogText(R.id.tv_success_message)));
        click(latestDialog().findViewById(R.id.btn_success_ok));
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
        Fragment expert = openTab(1);
        View newPost = expert.getView().findViewById(R.id.fab_add_new_post);
        assertEquals(View.VISIBLE, newPost.getVisibility());
        click(newPost);
        post("Hello");
        Backend.waitFor(() -> "Please sign in to post".equals(dialogText(R.id.tv_failed_message)));
        assertEquals(33, backend.data.getJSONArray("posts").length());
    }

    @Test
    public void originalPostsToggleChangesOnlyThatForum() throws Exception {
        signIn("1", "+12025550143", "Ravi", "1");
        for (int tab = 0; tab < FORUMS.length; tab++) {
            Fragment forum = openTab(tab);
            RecyclerView list = list(forum, tab);
            Backend.waitFor(() -> itemCount(list) == 10);
            backend.requests.clear();
            click(forum.getView().findViewById(R.id.fab_show_original_post));
            Backend.waitFor(() -> itemCount(list) == 9);
            for (int i = 0; i < 9; i++) assertEquals(View.GONE, row(list, i).findViewById(R.id.tv_quote_text).getVisibility());
            assertTrue(backend.requests.get(0).contains("\"original_post\":\"1\""));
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
        RecyclerView list = list(trick, 2);
        Backend.waitFor(() -> itemCount(list) == 10);
        click(trick.getView().findViewById(R.id.fab_search_by_user));
        ((EditText) latestDialog().findViewById(R.id.et_search_by_name)).setText("Kiran");
        click(latestDialog().findViewById(R.id.btn_submit_search_by_name));
        Backend.waitFor(() -> itemCount(list) == 3);
        assertEquals(Collections.nCopies(3, "Kiran"), column(list, R.id.tv_forum_user));
        trick.onRefresh();
        idleFor(4);
        Backend.waitFor(() -> itemCount(list) == 10);
    }

    @Test
    public void quoteOpensReplyScreenThatPostsWithQuoteText() throws Exception {
        signIn("2", "+12025550188", "Meena", "0");
        RecyclerView list = list(openTab(0), 0);
        Backend.waitFor(() -> itemCount(list) == 10);
        click(row(list, 0).findViewById(R.id.btn_quote));
        QuotePostActivity quote = (QuotePostActivity) launchNext();
        assertEquals("guessing post 11", ((TextView) quote.findViewById(R.id.tv_quote_text)).getText().toString());
        click(quote.findViewById(R.id.btn_post_guessing_forum));
        assertEquals("Please enter something", ShadowToast.getTextOfLatestToast());
        ((EditText) quote.findViewById(R.id.et_guessing_forum_post)).setText("Agree");
        click(quote.findViewById(R.id.btn_post_guessing_forum));
        Backend.waitFor(quote::isFinishing);
        JSONObject reply = backend.data.getJSONArray("posts").getJSONObject(33);
        assertEquals("Agree", reply.getString("userMessage"));
        assertEquals("guessing post 11", reply.getString("quote_text"));
        assertEquals("guessing", reply.getString("forum_type"));
        assertEquals("Meena", reply.getString("username"));
    }

    @Test
    public void moreLoadsHelpPage() throws Exception {
        click(openTab(2).getView().findViewById(R.id.fab_extra_feature));
        MoreActivity more = (MoreActivity) launchNext();
        assertEquals(AppConstants.LOCAL_HELP_URL, shadowOf((WebView) more.findViewById(R.id.web_view)).getLastLoadedUrl());
        assertEquals("More", ((TextView) more.findViewById(R.id.tvToolbarTitle)).getText().toString());
    }

    private WebView openOnlinePlay() {
        prefs.putInitialDetails("0", null, null, null, null, null, null, "[{\"url\":\"wa.me\"}]",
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
        WebView web = openOnlinePlay();
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://app.service-host.example/play.php?device_id=") && url.endsWith("&user_id=1"));
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, request("https://wa.me/123")));
        assertEquals("https://wa.me/123", nextStarted().getDataString());
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, request("https://app.service-host.example/game.php"));
        assertEquals("https://app.service-host.example/game.php", shadowOf(web).getLastLoadedUrl());
        assertEquals(null, nextStarted());
    }

    @Test
    public void onlinePlayTellsPageWhenSignedOut() {
        assertEquals("https://app.service-host.example/play.php?notLoggedIn=1", shadowOf(openOnlinePlay()).getLastLoadedUrl());
    }

    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }
}
