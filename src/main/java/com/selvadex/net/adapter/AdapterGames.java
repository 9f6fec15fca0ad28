/*
 * RecyclerView adapter that lists GameDetails by name, one row each, and reports a tapped row's
 * game to an OnGameClickListener. Rows are inflated in onCreateViewHolder, bound by ButterKnife in
 * DataHolder, and filled in onBindViewHolder from the list held by reference. The caller must
 * notify the adapter after changing that list.
 */
package com.selvadex.net.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvadex.net.R;
import com.selvadex.net.model.GameDetails;

import java.util.ArrayList;

public class AdapterGames extends RecyclerView.Adapter<AdapterGames.DataHolder> {

    Context mContext;
    ArrayList<GameDetails> gameDetailsArrayList;
    OnGameClickListener onGameClickListener;

    public AdapterGames(Context mContext, ArrayList<GameDetails> gameDetailsArrayList, OnGameClickListener onGameClickListener) {
        this.mContext = mContext;
        this.gameDetailsArrayList = gameDetailsArrayList;
        this.onGameClickListener = onGameClickListener;
    }

    @NonNull
    @Override
    public DataHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_games, parent, false);
        return new DataHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DataHolder holder, int position) {
        GameDetails mGameDetails = gameDetailsArrayList.get(position);

        holder.tvChartName.setText(mGameDetails.getGameName());

        // The click listener is set anew on each bind so that a recycled row passes the game it
        // shows now.
        holder.itemView.setOnClickListener(v -> {
            onGameClickListener.onGameClicked(mGameDetails);
        });
    }

    @Override
    public int getItemCount() {
        // Row count follows the list directly; an empty list shows no rows.
        return gameDetailsArrayList.size();
    }

    public class DataHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_chart_name)
        TextView tvChartName;

        public DataHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnGameClickListener {
        void onGameClicked(GameDetails gameDetails);
    }
}
