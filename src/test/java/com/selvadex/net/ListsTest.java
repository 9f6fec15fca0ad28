/*
 * Checks the notification list, the Free Date Fix menu and its detail screen, and the layout
 * binding of the cute dialog library. Notifications and the custom menu are reached from the
 * dashboard's drawer and toolbar, and each list is read once its expected row count is reached.
 * openDetails starts MenuDetailsActivity directly with a "menu_item_url" extra, so its fallback
 * text can be tested for a reply without HTML and for a failed request. The binding test pairs
 * each generated binding field with the library's view id in the same order.
 */
package com.selvadex.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.selvadex.net.backend.Backend;
import com.selvadex.net.ui.activities.MenuDetailsActivity;
import com.selvadex.net.ui.activities.NewCustomMenuActivity;
import com.selvadex.net.ui.activities.NewDashboardActivity;
import com.selvadex.net.ui.activities.NotificationActivity;

import io.github.valvavik.cutedialog.databinding.CuteDialogMainLayoutBinding;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Notifications, Free Date Fix with its detail screen, and the cute dialog layout. */
public class ListsTest extends AppTestBase {

    private MenuDetailsActivity openDetails(String url) {
        // Only the URL extra is passed, so the detail screen loads from that address alone.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MenuDetailsActivity.class)
                .putExtra("menu_item_url", url);
        return Robolectric.buildActivity(MenuDetailsActivity.class, intent).setup().get();
    }

    private static String detail(MenuDetailsActivity details) {
        return ((TextView) details.findViewById(R.id.tv_detail)).getText().toString();
    }

    @Test
    public void notificationsListServerRowsAndSkipIncompleteOnes() throws Exception {
        // The added notification has an id and a title but no description; the list must still
        // hold only two rows, so this row is left out.
        backend.data.getJSONArray("notifications").put(new JSONObject().put("id", "9").put("title", "No description"));
        signIn("1", "+12025550143", "Ravi", "1");
        NewDashboardActivity dashboard = dashboard();
        ((NavigationView) dashboard.findViewById(R.id.nav_view_online))
                .getMenu().performIdentifierAction(R.id.navigation_notification, 0);
        NotificationActivity notifications = (NotificationActivity) launchNext();
        RecyclerView list = notifications.findViewById(R.id.rv_notifications);
        Backend.waitFor(() -> itemCount(list) == 2);
        // texts() gives a row's title, description and time in layout order.
        assertEquals("[Results updated, Kalyan results are in., 2026-12-10 18:00]", texts(row(list, 0)).toString());
        assertEquals("The trick zone is open.", texts(row(list, 1)).get(1));
    }

    @Test
    public void freeDateFixTapEndsOnItemDetail() throws Exception {
        NewDashboardActivity dashboard = dashboard();
        // The toolbar's extra-menu icon opens the custom menu screen.
        click(dashboard.findViewById(R.id.ivToolbarExtraMenu));
        NewCustomMenuActivity menu = (NewCustomMenuActivity) launchNext();
        RecyclerView list = menu.findViewById(R.id.rv_custom_menu);
        Backend.waitFor(() -> itemCount(list) == 2);
        assertEquals("Milan Fix", texts(row(list, 1)).get(0));
        click(row(list, 1));
        MenuDetailsActivity details = (MenuDetailsActivity) launchNext();
        // The detail text starts empty, so any non-empty text means the load has finished.
        Backend.waitFor(() -> detail(details).length() > 0);
        assertEquals("Milan fix: 27", detail(details));
    }

    @Test
    public void detailShowsDataNotFoundWithoutHtmlOrOnError() throws Exception {
        // The first address answers without HTML content and the second request fails; both must
        // end on the same fallback text.
        MenuDetailsActivity noHtml = openDetails("https://app.service-host.example/app_api/initial_details.php");
        Backend.waitFor(() -> detail(noHtml).length() > 0);
        assertEquals("data not found", detail(noHtml));
        MenuDetailsActivity failed = openDetails("https://app.games-api.example/app_api/free_game.php?id=99");
        Backend.waitFor(() -> detail(failed).length() > 0);
        assertEquals("data not found", detail(failed));
    }

    @Test
    public void cuteDialogBindingBindsEveryView() {
        CuteDialogMainLayoutBinding binding = CuteDialogMainLayoutBinding.inflate(
                LayoutInflater.from(Robolectric.buildActivity(NewCustomMenuActivity.class).setup().get()));
        // The root view must be the direct parent of the whole-card view.
        assertSame(binding.getRoot(), binding.wholeCard.getParent());
        View[] views = {binding.buttonHolder, binding.closeIcon, binding.descText, binding.headerHolder,
                binding.mainAnimation, binding.mainIcon, binding.mainImage, binding.negativeButton, binding.negativeText,
                binding.padding1, binding.padding2, binding.padding3, binding.padding4, binding.padding5, binding.padding6,
                binding.positiveButton, binding.positiveText, binding.titleText};
        // These ids follow the same order as the views array, so index i pairs each field with its
        // expected id.
        int[] ids = {io.github.valvavik.cutedialog.R.id.button_holder, io.github.valvavik.cutedialog.R.id.close_icon,
                io.github.valvavik.cutedialog.R.id.desc_text, io.github.valvavik.cutedialog.R.id.header_holder,
                io.github.valvavik.cutedialog.R.id.main_animation, io.github.valvavik.cutedialog.R.id.main_icon,
                io.github.valvavik.cutedialog.R.id.main_image, io.github.valvavik.cutedialog.R.id.negative_button,
                io.github.valvavik.cutedialog.R.id.negative_text, io.github.valvavik.cutedialog.R.id.padding1,
                io.github.valvavik.cutedialog.R.id.padding2, io.github.valvavik.cutedialog.R.id.padding3,
                io.github.valvavik.cutedialog.R.id.padding4, io.github.valvavik.cutedialog.R.id.padding5,
                io.github.valvavik.cutedialog.R.id.padding6, io.github.valvavik.cutedialog.R.id.positive_button,
                io.github.valvavik.cutedialog.R.id.positive_text, io.github.valvavik.cutedialog.R.id.title_text};
        for (int i = 0; i < views.length; i++) {
            assertNotNull(views[i]);
            assertEquals(ids[i], views[i].getId());
        }
        // The inflated layout's title holds the text "Title".
        assertEquals("Title", binding.titleText.getText().toString());
    }
}
