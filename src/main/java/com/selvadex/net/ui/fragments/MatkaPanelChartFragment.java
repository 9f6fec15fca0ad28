/*
 * Inflates a vertical list, fills it with games fetched as a JSON array, and on a tap starts the
 * chart screen for that game, passing it as the "game_details" extra. Rows are appended to the
 * list given to the adapter, which is told to refresh once the whole array has been read.
 * Subclasses change only which screen opens, through getChartActivity.
 */
package com.selvadex.net.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonArrayRequest;
import com.selvadex.net.App;
import com.selvadex.net.R;
import com.selvadex.net.adapter.AdapterGames;
import com.selvadex.net.model.GameDetails;
import com.selvadex.net.ui.activities.MatkaPanelChartActivity;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The games of the Panel tab; a tap opens that game's chart.
 */
public class MatkaPanelChartFragment extends Fragment implements AdapterGames.OnGameClickListener {

    private String TAG = MatkaPanelChartFragment.class.getSimpleName();
    @BindView(R.id.rv_games)
    RecyclerView rvGames;
    @BindView(R.id.progress)
    ProgressBar progressBar;
    /**
     * Filled in place by getGames, after which the adapter is notified.
     */
    ArrayList<GameDetails> gameDetailsArrayList;
    AdapterGames adapterGames;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_matka_chart, container, false);
        ButterKnife.bind(this, view);
        // A fresh list every time the view is created, so a recreated view fetches the games again
        // instead of appending to an old list.
        gameDetailsArrayList = new ArrayList<>();
        adapterGames = new AdapterGames(getContext(), gameDetailsArrayList, this);
        rvGames.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvGames.setAdapter(adapterGames);
        // Called only after the adapter is attached, so the response handler can notify it.
        getGames();
        return view;
    }

    /**
     * The screen that shows the chart of a tapped game.
     */
    protected Class<?> getChartActivity() {
        return MatkaPanelChartActivity.class;
    }

    @Override
    public void onGameClicked(GameDetails gameDetails) {
        // getChartActivity is looked up on each tap, so a subclass such as the jodi fragment opens
        // its own chart screen with the same extra.
        Intent intent = new Intent(getActivity(), getChartActivity());
        intent.putExtra("game_details", gameDetails);
        startActivity(intent);
    }

    private void getGames() {
        progressBar.setVisibility(View.VISIBLE);
        RequestQueue queue = App.getInstance().getRequestQueue();
        JsonArrayRequest request = new JsonArrayRequest(Request.Method.GET,
                "https://app.chart-host.example/api/games.php", null, response -> {
            progressBar.setVisibility(View.GONE);
            Log.d(TAG, response.toString());
            // Each element is parsed on its own, so one without game_id or game_name is skipped
            // and the rest still load. Three entries where the second lacks a name give two rows.
            for (int i = 0; i < response.length(); i++) {
                try {
                    JSONObject jsonObject = response.getJSONObject(i);
                    GameDetails gameDetails = new GameDetails();
                    gameDetails.setGameId(jsonObject.getString("game_id"));
                    gameDetails.setGameName(jsonObject.getString("game_name"));
                    gameDetailsArrayList.add(gameDetails);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // A single notify after the loop shows every added game; an empty array leaves the
            // list empty.
            adapterGames.notifyDataSetChanged();
        }, error -> {
            progressBar.setVisibility(View.GONE);
            Log.d(TAG, error.toString());
        });
        // 15-second timeout and no retry. On failure the error callback only hides the progress
        // bar, leaving the list empty with no message.
        request.setRetryPolicy(new DefaultRetryPolicy(15000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(request);
    }
}
