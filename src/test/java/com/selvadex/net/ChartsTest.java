/*
 * Drives Home's chart tabs and the panel and jodi chart screens under Robolectric, checking
 * titles, chart requests, week rows, which day columns are shown and whether cells are red or
 * black. A chart is reached either by tapping a game row in a dashboard tab (openChart) or by
 * starting the activity with a GameDetails extra (openDirectly). Each test waits for the chart
 * list's item count to reach the expected number of weeks, then reads rows through the small text,
 * red and visibility helpers. The rebind helper binds one holder to several weeks to check that a
 * recycled row resets its weekend views. The requestThreads helper counts Volley dispatcher
 * threads, so a second opening of a chart can be checked for extra request queues.
 */
package com.selvadex.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.NetworkDispatcher;
import com.selvadex.net.adapter.AdapterJodiChartData;
import com.selvadex.net.adapter.AdapterPanelChartData;
import com.selvadex.net.backend.Backend;
import com.selvadex.net.model.GameDetails;
import com.selvadex.net.model.GameResult;
import com.selvadex.net.ui.activities.MatkaJodiChartActivity;
import com.selvadex.net.ui.activities.MatkaPanelChartActivity;
import com.selvadex.net.ui.activities.NewDashboardActivity;
import com.selvadex.net.ui.fragments.MatkaJodiChartFragment;
import com.selvadex.net.ui.fragments.MatkaPanelChartFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Home's game lists and the panel and jodi charts. */
public class ChartsTest extends AppTestBase {

    /**
     * Reads the shown text of the view with this id inside the row; the cast fails if that view is
     * not a TextView.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * The assertion first requires the color to be exactly red or black, so any third color fails
     * the test instead of quietly counting as not red.
     */
    private static boolean red(View row, int id) {
        int red = ContextCompat.getColor(RuntimeEnvironment.getApplication(), R.color.colorRed);
        int black = ContextCompat.getColor(RuntimeEnvironment.getApplication(), R.color.colorBlack);
        int color = ((TextView) row.findViewById(id)).getCurrentTextColor();
        assertTrue(color == red || color == black);
        return color == red;
    }

    private static int visibility(View view, int id) {
        return view.findViewById(id).getVisibility();
    }

    /** Taps the game in Home's tab and opens the chart it starts. */
    private MatkaPanelChartActivity openChart(Class<? extends MatkaPanelChartFragment> tab, int game) throws Exception {
        // The tab fragment is looked up in the dashboard, and its game list is read from the
        // fragment's own view.
        NewDashboardActivity dashboard = dashboard();
        RecyclerView games = find(dashboard, tab).getView().findViewById(R.id.rv_games);
        // The tab's list must hold both games before a row is tapped; the game argument is the row
        // index, where 0 is the first game.
        Backend.waitFor(() -> itemCount(games) == 2);
        click(row(games, game));
        // The started activity is cast to the panel type, which also accepts the jodi chart
        // because MatkaJodiChartActivity extends it.
        return (MatkaPanelChartActivity) launchNext();
    }

    private MatkaPanelChartActivity openDirectly(Class<? extends MatkaPanelChartActivity> type, String id, String name) {
        // Only the id and the name are set on the GameDetails passed under "game_details"; the
        // chart screen has no other game fields to work with.
        GameDetails game = new GameDetails();
        game.setGameId(id);
        game.setGameName(name);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("game_details", game);
        // setup() takes the activity through create, start and resume, so its first chart request
        // has been issued when this returns.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void panelTabOpensGameChartWithAssetThenServerWeeks() throws Exception {
        // Game row 0 has chart weeks ahead of the server's: four rows in all, and the first
        // panel_chart.php request carries a start_date field.
        MatkaPanelChartActivity chart = openChart(MatkaPanelChartFragment.class, 0);
        assertEquals(MatkaPanelChartActivity.class, chart.getClass());
        assertEquals("KALYAN PANEL CHART", ((TextView) chart.findViewById(R.id.tv_panel_chart_title)).getText().toString());
        RecyclerView weeks = chart.findViewById(R.id.rv_chart_data);
        Backend.waitFor(() -> itemCount(weeks) == 4);
        assertTrue(backend.requestsContaining("panel_chart.php").get(0).contains("\"start_date\":\"2026-11-15\""));
        // Each week's range cell shows the start date, "To" and the end date on three lines.
        assertEquals("2026-11-02\nTo\n2026-11-08", text(row(weeks, 0), R.id.tv_start_and_end_date));
        assertEquals("2026-11-16\nTo\n2026-11-22", text(row(weeks, 2), R.id.tv_start_and_end_date));

        // Six days: Sunday's column is hidden, Saturday's shown.
        assertEquals(View.GONE, visibility(chart.getWindow().getDecorView(), R.id.tv_sunday));
        assertEquals(View.VISIBLE, visibility(chart.getWindow().getDecorView(), R.id.tv_saturday));
        View first = row(weeks, 0);
        assertEquals(View.GONE, visibility(first, R.id.ll_sunday));
        // A panna cell shows its three digits on three lines, and the jodi cell shows two digits.
        assertEquals("1\n2\n3", text(first, R.id.tv_mon_open_panna));
        assertEquals("22", text(first, R.id.tv_mon_jodi));
        assertEquals("7\n8\n9", text(first, R.id.tv_mon_close_panna));
        // Red marks are per cell: Monday's jodi and open panna and Tuesday's jodi are red, while
        // Wednesday's jodi and close panna stay black.
        assertTrue(red(first, R.id.tv_mon_jodi) && red(first, R.id.tv_mon_open_panna));
        assertTrue(red(first, R.id.tv_tue_jodi));
        assertTrue(!red(first, R.id.tv_wed_jodi) && !red(first, R.id.tv_wed_close_panna));
        // An empty day and a day sent as "null" are blank.
        assertEquals("", text(row(weeks, 1), R.id.tv_thu_jodi));
        assertEquals("", text(row(weeks, 3), R.id.tv_sat_open_panna));
        // The screen's back button has to finish the activity.
        click(chart.findViewById(R.id.btn_back));
        assertTrue(chart.isFinishing());
    }

    /** Binds one row holder to the weeks at the positions in turn, as scrolling recycles it. */
    private static <H extends RecyclerView.ViewHolder> View rebind(RecyclerView.Adapter<H> adapter, int... positions) {
        // A throwaway RecyclerView with a LinearLayoutManager acts as parent, so createViewHolder
        // can inflate the row layout against it.
        RecyclerView parent = new RecyclerView(RuntimeEnvironment.getApplication());
        parent.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        H holder = adapter.createViewHolder(parent, 0);
        // Binding one holder again and again copies what recycling does: views hidden for a short
        // week must come back when the same holder takes a longer week.
        for (int position : positions) adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    @Test
    public void recycledRowShowsTheDaysOfItsOwnWeek() {
        ArrayList<GameResult> weeks = new ArrayList<>();
        // Weeks of five, seven and six days, with every day holding the same panna-jodi-panna
        // value; position 0 is the five-day week, 1 the seven-day week and 2 the six-day week.
        for (int days : new int[]{5, 7, 6}) {
            GameResult week = new GameResult();
            week.setStringArrayList(new ArrayList<>(Collections.nCopies(days, "123-45-678")));
            weeks.add(week);
        }
        Context context = RuntimeEnvironment.getApplication();
        // The Friday divider and the Saturday and Sunday cells and dividers are the views a short
        // week can hide.
        int[] weekend = {R.id.view_friday, R.id.ll_saturday, R.id.view_saturday, R.id.ll_sunday};
        // Both adapters use the same weekend view ids, so the same checks run against each.
        for (RecyclerView.Adapter<?> adapter : Arrays.asList(new AdapterPanelChartData(context, weeks), new AdapterJodiChartData(context, weeks))) {
            // From the five-day week to the seven-day week: every weekend view hidden before must
            // be visible again.
            View seven = rebind(adapter, 0, 1);
            for (int id : weekend) assertEquals(View.VISIBLE, visibility(seven, id));
            // From the five-day week to the six-day week: the Friday divider and Saturday come
            // back, and Sunday stays hidden.
            View six = rebind(adapter, 0, 2);
            assertEquals(View.VISIBLE, visibility(six, R.id.view_friday));
            assertEquals(View.VISIBLE, visibility(six, R.id.ll_saturday));
            assertEquals(View.GONE, visibility(six, R.id.ll_sunday));
        }
    }

    @Test
    public void reopenedChartStartsNoNewRequestThreads() throws Exception {
        openDirectly(MatkaPanelChartActivity.class, "2", "MILAN DAY");
        // The thread count is taken after the first opening. A new Volley RequestQueue started for
        // each opening would add dispatcher threads, so the count must be the same after the
        // second opening has loaded.
        long threads = requestThreads();
        RecyclerView weeks = openDirectly(MatkaPanelChartActivity.class, "2", "MILAN DAY").findViewById(R.id.rv_chart_data);
        Backend.waitFor(() -> itemCount(weeks) == 3);
        assertEquals(threads, requestThreads());
    }

    private static long requestThreads() {
        // Counts the live threads in the JVM that are Volley NetworkDispatcher instances.
        return Thread.getAllStackTraces().keySet().stream().filter(thread -> thread instanceof NetworkDispatcher).count();
    }

    @Test
    public void fiveDayPanelChartWithoutAssetShowsAllServerWeeks() throws Exception {
        // Game "2" is opened without any earlier chart weeks: its three server weeks make up the
        // list, and the request has no start_date.
        MatkaPanelChartActivity chart = openDirectly(MatkaPanelChartActivity.class, "2", "MILAN DAY");
        RecyclerView weeks = chart.findViewById(R.id.rv_chart_data);
        Backend.waitFor(() -> itemCount(weeks) == 3);
        assertTrue(!backend.requestsContaining("panel_chart.php").get(0).contains("start_date"));
        View screen = chart.getWindow().getDecorView();
        // The weeks have five days, so the header's Friday divider and its Saturday and Sunday
        // columns are hidden.
        assertEquals(View.GONE, visibility(screen, R.id.view_friday));
        assertEquals(View.GONE, visibility(screen, R.id.tv_saturday));
        assertEquals(View.GONE, visibility(screen, R.id.tv_sunday));
        View first = row(weeks, 0);
        assertEquals(View.GONE, visibility(first, R.id.ll_saturday));
        assertEquals(View.GONE, visibility(first, R.id.ll_sunday));
        // Friday is the last day shown, and its close panna still holds three single digits on
        // separate lines.
        assertTrue(text(first, R.id.tv_fri_close_panna).matches("\\d\n\\d\n\\d"));
    }

    @Test
    public void jodiTabOpensGameJodiChartWithAssetThenServerWeeks() throws Exception {
        // The jodi tab takes the same tap path as the panel tab, but the started screen must be
        // MatkaJodiChartActivity with its own title.
        MatkaPanelChartActivity chart = openChart(MatkaJodiChartFragment.class, 0);
        assertEquals(MatkaJodiChartActivity.class, chart.getClass());
        assertEquals("KALYAN JODI CHART", ((TextView) chart.findViewById(R.id.tv_panel_chart_title)).getText().toString());
        RecyclerView weeks = chart.findViewById(R.id.rv_chart_data);
        Backend.waitFor(() -> itemCount(weeks) == 4);
        // The jodi chart asks jodi_chart.php, again with a start_date, and gets four weeks.
        assertTrue(backend.requestsContaining("jodi_chart.php").get(0).contains("\"start_date\":\"2026-11-15\""));
        View first = row(weeks, 0);
        assertEquals(View.GONE, visibility(first, R.id.ll_sunday));
        assertEquals("22", text(first, R.id.tv_mon_jodi));
        assertTrue(red(first, R.id.tv_mon_jodi) && red(first, R.id.tv_tue_jodi) && !red(first, R.id.tv_wed_jodi));
        assertEquals("", text(row(weeks, 1), R.id.tv_thu_jodi));
        // A day sent as "null" in the fourth week is blank in the jodi chart too.
        assertEquals("", text(row(weeks, 3), R.id.tv_sat_jodi));
    }

    @Test
    public void fiveDayJodiChartHidesWeekendCells() throws Exception {
        MatkaPanelChartActivity chart = openDirectly(MatkaJodiChartActivity.class, "2", "MILAN DAY");
        RecyclerView weeks = chart.findViewById(R.id.rv_chart_data);
        Backend.waitFor(() -> itemCount(weeks) == 3);
        View first = row(weeks, 0);
        assertEquals(View.GONE, visibility(first, R.id.ll_saturday));
        assertEquals(View.GONE, visibility(first, R.id.view_friday));
        // With five days, Saturday and the Friday divider are hidden, and Friday's jodi cell keeps
        // its two digits.
        assertTrue(text(first, R.id.tv_fri_jodi).matches("\\d\\d"));
    }
}
