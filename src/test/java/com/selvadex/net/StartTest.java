/*
 * Robolectric tests of the launch flow and the dashboard. They cover the splash screen loading
 * initial details and then opening the dashboard, both with the server up and with it stopped.
 * They also cover the drawer header in its signed-out and signed-in states, the popup controlled
 * by the stored flag, the close broadcast, the toolbar icons, and each drawer item. Session and
 * initial details are put straight into prefs wherever the flow under test does not itself load
 * them.
 */
package com.selvadex.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.material.navigation.NavigationView;
import com.selvadex.net.backend.Backend;
import com.selvadex.net.ui.activities.ChangePasswordActivity;
import com.selvadex.net.ui.activities.MobileNumberVerificationActivity;
import com.selvadex.net.ui.activities.NewCustomMenuActivity;
import com.selvadex.net.ui.activities.NewDashboardActivity;
import com.selvadex.net.ui.activities.NotificationActivity;
import com.selvadex.net.ui.activities.SplashActivity;
import com.selvadex.net.ui.fragments.ChartFragment;
import com.selvadex.net.ui.fragments.ForumFragment;
import com.selvadex.net.ui.fragments.GuessingForumFragments;
import com.selvadex.net.ui.fragments.TrickForumFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The start, the dashboard and the drawer navigation. */
public class StartTest extends AppTestBase {

    @Test
    public void launcherStoresInitialDetailsAndOpensDashboard() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Backend.waitFor(splash::isFinishing);
        // These values come from the initial_details answer in the backend data and are stored by
        // the splash screen before it finishes.
        assertEquals("help@app.example", prefs.getContactEmailId());
        assertEquals("1", prefs.getPopOnHome());
        assertEquals("https://app.service-host.example/play.php", prefs.getLandingPageUrl());
        NewDashboardActivity dashboard = (NewDashboardActivity) launchNext();
        assertEquals("help@app.example", ((TextView) dashboard.findViewById(R.id.contact_us_email)).getText().toString());
        assertEquals("App Version 2.0.0", ((TextView) dashboard.findViewById(R.id.tv_app_version)).getText().toString());
        // "wa.me" is in the external-link list from initial details, so it opens outside the app;
        // the app's own landing page stays inside.
        assertTrue(dashboard.urlShouldOpenExternally("https://wa.me/123"));
        assertFalse(dashboard.urlShouldOpenExternally("https://app.service-host.example/play.php"));
        // The dashboard opens on the chart fragment.
        assertNotNull(find(dashboard, ChartFragment.class));
    }

    @Test
    public void launcherOpensDashboardWhenServerIsDown() throws Exception {
        // The server is stopped before launch, and the splash screen must still finish and start
        // the dashboard.
        backend.stop();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Backend.waitFor(splash::isFinishing);
        assertEquals(NewDashboardActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void signedOutDashboardShowsOfflineHeaderThatOpensSignIn() {
        // No session is stored, so the header shows its offline row and the items for signed-in
        // users are hidden.
        NewDashboardActivity dashboard = dashboard();
        NavigationView nav = dashboard.findViewById(R.id.nav_view_online);
        View header = nav.getHeaderView(0);
        assertEquals(View.GONE, header.findViewById(R.id.ll_online).getVisibility());
        assertFalse(nav.getMenu().findItem(R.id.navigation_profile).isVisible());
        assertFalse(nav.getMenu().findItem(R.id.navigation_notification).isVisible());
        // No external-link list is stored yet: links stay inside.
        assertFalse(dashboard.urlShouldOpenExternally("https://wa.me/123"));
        // The offline row starts the sign-in screen.
        click(header.findViewById(R.id.rl_offline));
        assertEquals(MobileNumberVerificationActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void signedInDashboardShowsOnlineHeaderAndItems() {
        // With a session stored, the header hides the offline row and shows the name and number
        // from prefs.
        signIn("1", "+12025550143", "Ravi", "1");
        NewDashboardActivity dashboard = dashboard();
        NavigationView nav = dashboard.findViewById(R.id.nav_view_online);
        View header = nav.getHeaderView(0);
        assertEquals(View.GONE, header.findViewById(R.id.rl_offline).getVisibility());
        assertEquals("Ravi", ((TextView) header.findViewById(R.id.tv_profile_name)).getText().toString());
        assertEquals("+12025550143", ((TextView) header.findViewById(R.id.tv_profile_mobile_no)).getText().toString());
        assertTrue(nav.getMenu().findItem(R.id.navigation_profile).isVisible());
        assertTrue(nav.getMenu().findItem(R.id.navigation_notification).isVisible());
    }

    @Test
    public void popupShowsOnceWhenFlagIsOneAndCloses() {
        // The first argument is the popup flag ("1" shows it), the second is the page the popup
        // loads, and the eighth is the external-link list, which includes wa.me.
        prefs.putInitialDetails("1", "https://app.service-host.example/popup.php", null, null, null, null, null,
                "[{\"url\":\"wa.me\"}]", null, null);
        dashboard();
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        WebView web = popup.findViewById(R.id.web_view);
        assertEquals("https://app.service-host.example/popup.php", shadowOf(web).getLastLoadedUrl());
        // An external link that no installed app can open is dropped.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // Returning true means the app handled the link itself, so the WebView does not load it.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, request("https://wa.me/123")));
        // With checkActivities on, Robolectric makes a start with no matching activity fail, so
        // nothing is recorded as started.
        assertEquals(null, nextStarted());
        click(popup.findViewById(R.id.btn_close_popup_dialog));
        assertFalse(popup.isShowing());
        dashboard();
        // The latest dialog is still the closed popup, so the second dashboard did not show it
        // again.
        assertEquals(popup, ShadowDialog.getLatestDialog());
    }

    @Test
    public void popupStaysHiddenWhenFlagIsNotOne() {
        // Any flag other than "1" shows no popup at all.
        prefs.putInitialDetails("0", "https://app.service-host.example/popup.php", null, null, null, null, null, "[]", null, null);
        dashboard();
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void closeBroadcastFinishesOpenScreensOnly() {
        ActivityController<NewDashboardActivity> closed = Robolectric.buildActivity(NewDashboardActivity.class).setup();
        // This dashboard is destroyed before the broadcast is sent.
        closed.pause().stop().destroy();
        NewDashboardActivity open = dashboard();
        // The synchronous send delivers on this thread, so the assertions can follow right away.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).sendBroadcastSync(new Intent("com.action.close"));
        assertTrue(open.isFinishing());
        // The destroyed dashboard is not finished by the broadcast, so only open screens react to
        // it.
        assertFalse(closed.get().isFinishing());
    }

    @Test
    public void toolbarIconsOpenDrawerAndFreeDateFix() {
        NewDashboardActivity dashboard = dashboard();
        click(dashboard.findViewById(R.id.ivToolbarMenu));
        DrawerLayout drawer = dashboard.findViewById(R.id.drawer_layout);
        // The drawer's open state is checked only after frames are drawn.
        drawFrames(dashboard);
        assertTrue(drawer.isDrawerOpen(Gravity.LEFT));
        // The second toolbar icon starts the custom menu screen.
        click(dashboard.findViewById(R.id.ivToolbarExtraMenu));
        assertEquals(NewCustomMenuActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void eachDrawerItemOpensItsScreen() {
        signIn("1", "+12025550143", "Ravi", "1");
        NewDashboardActivity dashboard = dashboard();
        Menu menu = ((NavigationView) dashboard.findViewById(R.id.nav_view_online)).getMenu();
        // Each row pairs a drawer item id with the fragment class it must show. Home comes last,
        // so the loop also checks the return to the chart fragment.
        Object[][] fragments = {{R.id.navigation_guessing_forum, ForumFragment.class},
                {R.id.navigation_trick_zone, TrickForumFragment.class},
                {R.id.navigation_online_matka_play, GuessingForumFragments.class},
                {R.id.navigation_home, ChartFragment.class}};
        for (Object[] item : fragments) {
            menu.performIdentifierAction((Integer) item[0], 0);
            // Runs the fragment transaction the item started before the fragment is looked up.
            idle();
            assertNotNull(find(dashboard, ((Class<?>) item[1]).asSubclass(Fragment.class)));
        }
        // These items start activities instead. Each is checked right after it runs, so every
        // started intent is matched to the item that started it.
        Object[][] activities = {{R.id.navigation_free_games, NewCustomMenuActivity.class},
                {R.id.navigation_notification, NotificationActivity.class},
                {R.id.navigation_profile, ChangePasswordActivity.class}};
        for (Object[] item : activities) {
            menu.performIdentifierAction((Integer) item[0], 0);
            idle();
            Intent started = nextStarted();
            assertEquals(((Class<?>) item[1]).getName(), started.getComponent().getClassName());
        }
    }
}
