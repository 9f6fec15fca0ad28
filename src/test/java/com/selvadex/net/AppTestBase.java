package com.selvadex.net;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;

import com.selvadex.net.backend.Backend;
import com.selvadex.net.backend.Host;
import com.selvadex.net.ui.activities.NewDashboardActivity;
import com.selvadex.net.utils.PreferenceUtils;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** Runs each test against a fresh backend stand-in, with the app's stored values cleared. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected Backend backend;
    protected PreferenceUtils prefs;

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start();
        prefs = new PreferenceUtils(RuntimeEnvironment.getApplication());
        // A new process: the dashboard's popup may show again.
        ReflectionHelpers.setStaticField(NewDashboardActivity.class, "isFirstTime", 0);
        // ButterKnife takes clicks again once the main looper has run; a test may end before that.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Stores the session that a sign-in as this backend user leaves. */
    protected void signIn(String userId, String mobile, String name, String isExpert) {
        prefs.CreateSession(userId, mobile, name, isExpert);
    }

    protected NewDashboardActivity dashboard() {
        // setup() runs create, start, resume and visible, so the screen has drawn its first state.
        return Robolectric.buildActivity(NewDashboardActivity.class).setup().get();
    }

    /** Taps the view as a user would, one tap at a time. */
    protected static void click(View view) {
        view.performClick();
        // Idling after each tap matters: the debounce drops the next tap until the main looper has
        // run.
        idle();
    }

    protected static void idle() {
        // Runs only tasks that are already due. Delayed tasks need idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void idleFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Draws a second of frames, so that views which slide as they are drawn get there. */
    protected static void drawFrames(Activity activity) {
        // A 320 by 480 bitmap is only something to draw onto. 50 frames of 20 ms make up the one
        // second.
        Bitmap bitmap = Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888);
        for (int frame = 0; frame < 50; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            activity.getWindow().getDecorView().draw(new Canvas(bitmap));
        }
    }

    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    protected static Activity launchNext() throws ClassNotFoundException {
        return Host.launchNext();
    }

    /** The fragment of this type in the activity, searched through child fragments too. */
    protected static <T extends Fragment> T find(FragmentActivity activity, Class<T> type) {
        return find(activity.getSupportFragmentManager().getFragments(), type);
    }

    private static <T extends Fragment> T find(List<Fragment> fragments, Class<T> type) {
        for (Fragment fragment : fragments) {
            // Needs an exact class match. Asking for MatkaPanelChartFragment does not return a
            // MatkaJodiChartFragment.
            if (fragment.getClass() == type) return type.cast(fragment);
            // Depth first: a fragment's children are searched before its next sibling.
            T child = find(fragment.getChildFragmentManager().getFragments(), type);
            if (child != null) return child;
        }
        // null when no fragment matches.
        return null;
    }

    /** The row view at the position, once the list has laid it out. */
    protected static View row(RecyclerView list, int position) {
        // Scrolling lays the row out, and 100 ms of looper time lets that happen. If the row is
        // still not laid out, the holder is null and this throws.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static int itemCount(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    /** The text of the view with the id in the dialog on screen, or null when none shows it. */
    protected static String dialogText(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Looks only at the latest dialog, not an older one still showing. A view with the id that
        // is not a TextView fails the cast.
        View view = dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
        return view == null ? null : ((TextView) view).getText().toString();
    }

    /** A tap on a link to the url in a web page. */
    protected static WebResourceRequest request(String url) {
        // Main frame, with a gesture and not a redirect: how a user's tap on a link looks to a
        // WebViewClient.
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    /** The shown texts below the view, in order. */
    protected static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // Only the visibility flag counts. A hidden view drops all its children, while views
        // scrolled off or clipped still count.
        if (view.getVisibility() != View.VISIBLE) return;
        // Any TextView subclass, such as a Button, adds its text too, before its children are
        // visited.
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
