/*
 * Shows a weekly results chart for one game, first from a JSON file in the app's assets and then
 * from a server request that asks only for weeks after the last one already shown. onCreate fills
 * one shared list of GameResult weeks, which the list adapter renders, then calls
 * getMatkaPanelChartData, which appends the server's weeks to the same list. Both sources use the
 * same JSON shape: total_days, and a result array of weeks, each with start_date, end_date and a
 * results array of daily gameResult strings. getChartType and createChartAdapter are the points a
 * subclass overrides to reuse this flow for another kind of chart.
 */
package com.selvadex.net.ui.activities;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.selvadex.net.App;
import com.selvadex.net.R;
import com.selvadex.net.adapter.AdapterPanelChartData;
import com.selvadex.net.model.GameDetails;
import com.selvadex.net.model.GameResult;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MatkaPanelChartActivity extends BaseAppCompactActivity {
    private String TAG = MatkaPanelChartActivity.class.getSimpleName();

    @BindView(R.id.rv_chart_data)
    RecyclerView rvChartData;
    @BindView(R.id.view_friday)
    View viewFriday;
    @BindView(R.id.view_saturday)
    View viewSaturday;
    @BindView(R.id.tv_saturday)
    TextView tvSaturday;
    @BindView(R.id.tv_sunday)
    TextView tvSunday;
    @BindView(R.id.tv_panel_chart_title)
    TextView tvPanelChartTitle;
    @BindView(R.id.progress)
    ProgressBar progressBar;

    /**
     * Typed as a generic adapter so createChartAdapter can return any adapter, but it always wraps
     * gameResultArrayList.
     */
    RecyclerView.Adapter<?> adapterPanelChartData;
    /**
     * Only ever appended to: asset weeks first, then server weeks. The last element's end date is
     * what the server request starts from.
     */
    private ArrayList<GameResult> gameResultArrayList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_matka_panel_chart);
        ButterKnife.bind(this);
        // Supplies both the name used in the title and the id used for the asset file name and the
        // request.
        GameDetails gameDetails = (GameDetails) getIntent().getSerializableExtra("game_details");
        // For example, a game named "Main" with the default chart type gives "Main PANEL CHART".
        tvPanelChartTitle.setText(gameDetails.getGameName() + " " + getChartType().toUpperCase() + " CHART");
        gameResultArrayList = new ArrayList<>();
        // The adapter holds this same list instance, so rows added later appear after
        // notifyDataSetChanged.
        adapterPanelChartData = createChartAdapter(gameResultArrayList);
        rvChartData.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        rvChartData.setAdapter(adapterPanelChartData);

        // Show the chart bundled in assets first; newer weeks are fetched from the server afterwards.
        String jsonObj = loadPanelChartJson(gameDetails.getGameId());
        if (jsonObj != null) {
            try {
                JSONObject jsonObject = new JSONObject(jsonObj);

                // A 5-day chart hides the Friday separator and both the Saturday and Sunday
                // columns. A 6-day chart, below, hides only the Saturday separator and the Sunday
                // label. Any other value leaves every column visible.
                if (jsonObject.getInt("total_days") == 5) {
                    viewFriday.setVisibility(View.GONE);
                    tvSaturday.setVisibility(View.GONE);
                    viewSaturday.setVisibility(View.GONE);
                    tvSunday.setVisibility(View.GONE);
                }

                if (jsonObject.getInt("total_days") == 6) {
                    viewSaturday.setVisibility(View.GONE);
                    tvSunday.setVisibility(View.GONE);
                }

                // Each week becomes one GameResult row, with its daily results kept in the order
                // the results array lists them.
                JSONArray weeks = jsonObject.getJSONArray("result");
                // looping through all weekly results
                for (int i = 0; i < weeks.length(); i++) {
                    JSONObject week = weeks.getJSONObject(i);

                    GameResult gameResult = new GameResult();
                    gameResult.setStartDate(week.getString("start_date"));
                    gameResult.setEndDate(week.getString("end_date"));
                    JSONArray jsonArray = week.getJSONArray("results");
                    ArrayList<String> stringArrayList = new ArrayList<>();
                    for (int j = 0; j < jsonArray.length(); j++) {
                        JSONObject dayResult = jsonArray.getJSONObject(j);
                        stringArrayList.add(dayResult.getString("gameResult"));
                    }
                    gameResult.setStringArrayList(stringArrayList);
                    gameResultArrayList.add(gameResult);
                }

                // Called once, after every asset week has been added.
                adapterPanelChartData.notifyDataSetChanged();
            } catch (final JSONException e) {
                e.printStackTrace();
            }
        }

        // Runs after the asset is parsed, because the request reads the last parsed week's end
        // date as its start_date.
        getMatkaPanelChartData(gameDetails.getGameId());
    }

    /**
     * The chart's kind, which names its title, its asset and its server page.
     */
    protected String getChartType() {
        return "panel";
    }

    /**
     * A subclass can return a different adapter, but it must render the list it is given, since
     * both loaders append only to that list.
     */
    protected RecyclerView.Adapter<?> createChartAdapter(ArrayList<GameResult> gameResults) {
        return new AdapterPanelChartData(mActivity, gameResults);
    }

    /**
     * Returns the whole asset "<chart type>_<gameId>.json" as UTF-8 text, or null when it is absent or
     * unreadable.
     */
    public String loadPanelChartJson(String gameId) {
        String json = null;
        try {
            // For example, game id "42" with the default chart type opens "panel_42.json".
            InputStream is = getAssets().open(getChartType() + "_" + gameId + ".json");

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, "UTF-8");


        } catch (IOException ex) {
            ex.printStackTrace();
            // A null return makes onCreate skip the asset and show only what the server returns.
            return null;
        }
        return json;

    }

    @OnClick(R.id.btn_back)
    void onBackClicked() {
        onBackPressed();
    }

    /**
     * Posts game_id, and start_date when weeks are already listed, then appends the returned weeks
     * to the shown chart. The progress bar is hidden on both success and error.
     */
    private void getMatkaPanelChartData(final String gameId) {
        progressBar.setVisibility(View.VISIBLE);
        RequestQueue requestQueue = App.getInstance().getRequestQueue();
        // Only the page name changes with the chart type, for example "panel" gives
        // panel_chart.php.
        String url = "https://app.chart-host.example/api/" + getChartType() + "_chart.php";

        JSONObject params = new JSONObject();
        try {
            params.put("game_id", gameId);
            // With an empty list (no asset, or an asset with no weeks) start_date is left out, so
            // the request carries only game_id.
            if (gameResultArrayList.size() > 0) {
                params.put("start_date", gameResultArrayList.get(gameResultArrayList.size() - 1).getEndDate());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest
                (Request.Method.POST, url, params, response -> {
                    progressBar.setVisibility(View.GONE);
                    Log.d(TAG, response.toString());
                    try {
                        // The server's total_days is applied after the asset's. Because it only
                        // hides views, a chart hidden by either source stays hidden.
                        if (response.getInt("total_days") == 5) {
                            viewFriday.setVisibility(View.GONE);
                            tvSaturday.setVisibility(View.GONE);
                            viewSaturday.setVisibility(View.GONE);
                            tvSunday.setVisibility(View.GONE);
                        }

                        if (response.getInt("total_days") == 6) {
                            viewSaturday.setVisibility(View.GONE);
                            tvSunday.setVisibility(View.GONE);
                        }

                        JSONArray weeks = response.getJSONArray("result");
                        // looping through all weekly results
                        for (int i = 0; i < weeks.length(); i++) {
                            JSONObject week = weeks.getJSONObject(i);

                            GameResult gameResult = new GameResult();
                            gameResult.setStartDate(week.getString("start_date"));
                            gameResult.setEndDate(week.getString("end_date"));
                            JSONArray jsonArray = week.getJSONArray("results");
                            ArrayList<String> stringArrayList = new ArrayList<>();
                            for (int j = 0; j < jsonArray.length(); j++) {
                                JSONObject dayResult = jsonArray.getJSONObject(j);
                                stringArrayList.add(dayResult.getString("gameResult"));
                            }
                            gameResult.setStringArrayList(stringArrayList);
                            // Server weeks are added after the asset weeks, so the list stays in
                            // the order the two sources return them.
                            gameResultArrayList.add(gameResult);
                        }

                        adapterPanelChartData.notifyDataSetChanged();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }, error -> {
                    // On error the asset chart, if any, stays as it was. Nothing is retried.
                    progressBar.setVisibility(View.GONE);
                    Log.d(TAG, error.toString());
                }
                );

        // Set before add(), so the dispatcher uses it: 15 s timeout and 0 retries, so one slow
        // attempt ends the request.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                15000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(jsonObjectRequest);
    }
}
