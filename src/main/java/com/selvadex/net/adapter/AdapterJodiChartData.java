/*
 * Fills a RecyclerView of weekly jodi chart rows, where each GameResult carries a list of strings,
 * one per day, written in order into the row's seven cells from tvMonJodi to tvSunJodi. Lists of
 * five, six or seven entries fill five, six or seven cells and hide the trailing cells' containers
 * and separators. A cell shows red text when its value exactly equals an entry of the
 * red_bracket_digits string array and black text otherwise, while empty, null or the literal
 * "null" leave it blank. That array is read in onCreateViewHolder, which RecyclerView always runs
 * before binding a holder, so it is set before onBindViewHolder uses it.
 */
package com.selvadex.net.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvadex.net.R;
import com.selvadex.net.model.GameResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AdapterJodiChartData extends RecyclerView.Adapter<AdapterJodiChartData.DataHolder> {

    /**
     * Used to inflate rows, read the string array resource and resolve the red and black colours.
     */
    Context mContext;

    /**
     * Held by reference, so getItemCount and onBindViewHolder read whatever the caller's list
     * holds at the time they run.
     */
    ArrayList<GameResult> gameResultArrayList;

    /**
     * Loaded from resources when a holder is created; stays null until the first
     * onCreateViewHolder call.
     */
    List<String> redBracketDigits;


    public AdapterJodiChartData(Context mContext, ArrayList<GameResult> gameResultArrayList) {
        this.mContext = mContext;
        this.gameResultArrayList = gameResultArrayList;
    }

    @NonNull
    @Override
    public DataHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_jodi_chart_data, viewGroup, false);
        // Reloaded for each new holder; Arrays.asList gives a fixed-size list view over the
        // returned array.
        redBracketDigits = Arrays.asList(mContext.getResources().getStringArray(R.array.red_bracket_digits));
        return new DataHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DataHolder dataHolder, int i) {

        // The position comes from RecyclerView and is below getItemCount, so get does not go out
        // of range.
        GameResult gameResult = gameResultArrayList.get(i);

        // The list returned by getStringArrayList must not be null, or this size call throws
        // before any cell is filled.
        Log.d("AdapterJodiChartData", " " + gameResult.getStringArrayList().size());

        // A recycled row may have had its weekend cells hidden by a shorter week; each week below
        // hides what it lacks again.
        dataHolder.viewFriday.setVisibility(View.VISIBLE);
        // Restoring all four views before the size checks is what lets a row reused from a
        // five-day week show a full week again.
        dataHolder.llSaturday.setVisibility(View.VISIBLE);
        dataHolder.viewSaturday.setVisibility(View.VISIBLE);
        dataHolder.llSunday.setVisibility(View.VISIBLE);

        // Six entries fill cells up to tvSatJodi; tvSunJodi is left untouched and its container
        // hidden.
        if (gameResult.getStringArrayList().size() == 6) {

            // viewFriday and llSaturday keep the VISIBLE state set above, so only the Sunday side
            // is removed.
            dataHolder.viewSaturday.setVisibility(View.GONE);
            dataHolder.llSunday.setVisibility(View.GONE);

            String mon_jodi = gameResult.getStringArrayList().get(0);
            // Three cases count as no value: null, the empty string, and the four-letter text
            // "null" that a JSON null may arrive as.
            if (mon_jodi != null && !mon_jodi.equals("") && !mon_jodi.equals("null")) {
                // Colour is chosen before the text is set; for example with red entries "00" and
                // "11", the value "11" turns red and "12" turns black.
                if (checkSingleDigitAvailable(mon_jodi)) {
                    dataHolder.tvMonJodi.setTextColor(ContextCompat.getColor(mContext, R.color.colorRed));
                } else {
                    dataHolder.tvMonJodi.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlack));
                }
                dataHolder.tvMonJodi.setText(mon_jodi);
            } else {
                // The blank path does not reset the colour, which does not show because the text
                // is empty.
                dataHolder.tvMonJodi.setText("");
            }

            String tue_jodi = gameResult.getStringArrayList().get(1);
            if (tue_jodi != null && !tue_jodi.equals("") && !tue_jodi.equals("null")) {
                if (checkSingleDigitAvailable(tue_jodi)) {
                    dataHolder.tvTueJodi.setTextColor(ContextCompat.getColor(mContext, R.color.colorRed));
                } else {
                    dataHolder.tvTueJodi.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlack));
                }
                dataHolder.tvTueJodi.setText(tue_jodi);
            } else {
                dataHolder.tvTueJodi.setText("");
            }

            String wed_jodi = gameResult.getStringArrayList().get(2);
            if (wed_jodi != null && !wed_jodi.equals("") && !wed_jodi.equals("null")) {
                if (checkSingleDigitAvailable(wed_jodi)) {
                    dataHolder.tvWedJodi.setTextColor(ContextCompat.getColor(mContext, R.color.colorRed));
                } else {
                    dataHolder.tvWedJodi.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlack));
                }
                dataHolder.tvWedJodi.setText(wed_jodi);
            } else {
                dataHolder.tvWedJodi.setText("");
            }

            String thu_jodi = gameResult.getStringArrayList().get(3);
            if (thu_jodi != null && !thu_jodi.equals("") && !thu_jodi.equals("null")) {
                if (checkSingleDigitAvailable(thu_jodi)) {
                    dataHolder.tvThuJodi.setTextColor(ContextCompat.getColor(mContext, R.color.colorRed));
                } else {
                    dataHolder.tvThuJodi.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlack));
                }
                dataHolder.tvThuJodi.setText(thu_jodi);
            } else {
                dataHolder.tvThuJodi.setText("");
            }

            String fri_jodi = gameResult.getStringArrayList().get(4);
            if (fri_jodi != null && !fri_jodi.equals("") && !fri_jodi.equals("null")) {
                if (checkSingleDigitAvailable(fri_jodi)) {
                    dataHolder.tvFriJodi.setTextColor(ContextCompat.getColor(mContext, R.color.colorRed));
                } else {
                    dataHolder.tvFriJodi.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlack));
                }
                dataHolder.tvFriJodi.setText(fri_jodi);
            } else {
                dataHolder.tvFriJodi.setText("");
            }

            String sat_jodi = gameResult.getStringArrayList().get(5);
            if (sat_jodi != null && !sat_jodi.equals("") && !sat_jodi.equals("null")) {
                if (checkSingleDigitAvailable(sat_jodi)) {
                    dataHolder.tvSatJodi.setTextColor(ContextCompat.getColor(mContext, R.color.colorRed));
                } else {
                    dataHolder.tvSatJodi.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlack));
                }
                dataHolder.tvSatJodi.setText(sat_jodi);
            } else {
                dataHolder.tvSatJodi.setText("");
            }
        }

        // Exactly one of the three size branches can match; a list of any other length fills no
        // cell, so only the visibility reset above applies.
        if (gameResult.getStringArrayList().size() == 5) {

            // Five entries hide both separators and both weekend containers, leaving five visible
            // cells.
            dataHolder.viewFriday.setVisibility(View.GONE);
            dataHolder.llSaturday.setVisibility(View.GONE);
            dataHolder.viewSaturday.setVisibility(View.GONE);
            dataHolder.llSunday.setVisibility(View.GONE);

            String mon_jodi = gameResult.getStringArrayList().get(0);
            if (mon_jodi != null && !mon_jodi.equals("") && !mon_jodi.equals("null")) {
                if (checkSingleDigitAvailable(mon_jodi)) {
                    dataHolder.tvMonJodi.setTextColor(ContextCompat.getColor(mContext, R.color.colorRed));
                } else {
                    dataHolder.tvMonJodi.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlack));
                }
                dataHolder.tvMonJodi.setText(mon_jodi);
            } else {
                dataHolder.tvMonJodi.setText("");
            }

            String tue_jodi = gameResult.getStringArrayList().get(1);
            if (tue_jodi != null && !tue_jodi.equals("") && !tue_jodi.equals("null")) {
                if (checkSingleDigitAvailable(tue_jodi)) {
                    dataHolder.tvTueJodi.setTextColor(ContextCompat.getColor(mContext, R.color.colorRed));
                } else {
                    dataHolder.tvTueJodi.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlack));
                }
                dataHolder.tvTueJodi.setText(tue_jodi);
            } else {
                dataHolder.tvTueJodi.setText("");
            }

            String wed_jodi = gameResult.getStringArrayList().get(2);
            if (wed_jodi != null && !wed_jodi.equals("") && !wed_jodi.equals("null")) {
                if (checkSingleDigitAvailable(wed_jodi)) {
                    dataHolder.tvWedJodi.setTextColor(ContextCompat.getColor(mContext, R.color.colorRed));
                } else {
                    dataHolder.tvWedJodi.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlack));
                }
                dataHolder.tvWedJodi.setText(wed_jodi);
            } else {
                dataHolder.tvWedJodi.setText("");
            }

            String thu_jodi = gameResult.getStringArrayList().get(3);
            if (thu_jodi != null && !thu_jodi.equals("") && !thu_jodi.equals("null")) {
                if (checkSingleDigitAvailable(thu_jodi)) {
                    dataHolder.tvThuJodi.setTextColor(ContextCompat.getColor(mContext, R.color.colorRed));
                } else {
                    dataHolder.tvThuJodi.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlack));
                }
                dataHolder.tvThuJodi.setText(thu_jodi);
            } else {
                dataHolder.tvThuJodi.setText("");
            }

            String fri_jodi = gameResult.getStringArrayList().get(4);
            if (fri_jodi != null && !fri_jodi.equals("") && !fri_jodi.equals("null")) {
                if (checkSingleDigitAvailable(fri_jodi)) {
                    dataHolder.tvFriJodi.setTextColor(ContextCompat.getColor(mContext, R.color.colorRed));
                } else {
                    dataHolder.tvFriJodi.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlack));
                }
                dataHolder.tvFriJodi.setText(fri_jodi);
            } else {
                dataHolder.tvFriJodi.setText("");
            }
        }

        // Seven entries fill every cell, relying on the earlier reset to keep all weekend views
        // visible.
        if (gameResult.getStringArrayList().size() == 7) {

            String mon_jodi = gameResult.getStringArrayList().get(0);
            if (mon_jodi != null && !mon_jodi.equals("") && !mon_jodi.equals("null")) {
                if (checkSingleDigitAvailable(mon_jodi)) {
                    dataHolder.tvMonJodi.setTextColor(ContextCompat.getColor(mContext, R.color.colorRed));
                } else {
                    dataHolder.tvMonJodi.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlack));
                }
                dataHolder.tvMonJodi.setText(mon_jodi);
            } else {
                dataHolder.tvMonJodi.setText("");
            }

            String tue_jodi = gameResult.getStringArrayList().get(1);
            if (tue_jodi != null && !tue_jodi.equals("") && !tue_jodi.equals("null")) {
                if (checkSingleDigitAvailable(tue_jodi)) {
                    dataHolder.tvTueJodi.setTextColor(ContextCompat.getColor(mContext, R.color.colorRed));
                } else {
                    dataHolder.tvTueJodi.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlack));
                }
                dataHolder.tvTueJodi.setText(tue_jodi);
            } else {
                dataHolder.tvTueJodi.setText("");
            }

            String wed_jodi = gameResult.getStringArrayList().get(2);
            if (wed_jodi != null && !wed_jodi.equals("") && !wed_jodi.equals("null")) {
                if (checkSingleDigitAvailable(wed_jodi)) {
                    dataHolder.tvWedJodi.setTextColor(ContextCompat.getColor(mContext, R.color.colorRed));
                } else {
                    dataHolder.tvWedJodi.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlack));
                }
                dataHolder.tvWedJodi.setText(wed_jodi);
            } else {
                dataHolder.tvWedJodi.setText("");
            }

            String thu_jodi = gameResult.getStringArrayList().get(3);
            if (thu_jodi != null && !thu_jodi.equals("") && !thu_jodi.equals("null")) {
                if (checkSingleDigitAvailable(thu_jodi)) {
                    dataHolder.tvThuJodi.setTextColor(ContextCompat.getColor(mContext, R.color.colorRed));
                } else {
                    dataHolder.tvThuJodi.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlack));
                }
                dataHolder.tvThuJodi.setText(thu_jodi);
            } else {
                dataHolder.tvThuJodi.setText("");
            }

            String fri_jodi = gameResult.getStringArrayList().get(4);
            if (fri_jodi != null && !fri_jodi.equals("") && !fri_jodi.equals("null")) {
                if (checkSingleDigitAvailable(fri_jodi)) {
                    dataHolder.tvFriJodi.setTextColor(ContextCompat.getColor(mContext, R.color.colorRed));
                } else {
                    dataHolder.tvFriJodi.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlack));
                }
                dataHolder.tvFriJodi.setText(fri_jodi);
            } else {
                dataHolder.tvFriJodi.setText("");
            }

            String sat_jodi = gameResult.getStringArrayList().get(5);
            if (sat_jodi != null && !sat_jodi.equals("") && !sat_jodi.equals("null")) {
                if (checkSingleDigitAvailable(sat_jodi)) {
                    dataHolder.tvSatJodi.setTextColor(ContextCompat.getColor(mContext, R.color.colorRed));
                } else {
                    dataHolder.tvSatJodi.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlack));
                }
                dataHolder.tvSatJodi.setText(sat_jodi);
            } else {
                dataHolder.tvSatJodi.setText("");
            }

            String sun_jodi = gameResult.getStringArrayList().get(6);
            if (sun_jodi != null && !sun_jodi.equals("") && !sun_jodi.equals("null")) {
                if (checkSingleDigitAvailable(sun_jodi)) {
                    dataHolder.tvSunJodi.setTextColor(ContextCompat.getColor(mContext, R.color.colorRed));
                } else {
                    dataHolder.tvSunJodi.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlack));
                }
                dataHolder.tvSunJodi.setText(sun_jodi);
            } else {
                dataHolder.tvSunJodi.setText("");
            }
        }
    }

    /**
     * Compares the value with each red bracket entry by exact string equality, so "5" does not
     * match an entry "05"; callers pass only non-null values, and redBracketDigits must already be
     * loaded.
     */
    private boolean checkSingleDigitAvailable(String jodi) {

        boolean isSingleDigitAvailable = false;

        // The loop has no early exit, so it scans the whole list even after a match, and duplicate
        // entries change nothing.
        for (int i = 0; i < redBracketDigits.size(); i++) {
            String singleDigit = redBracketDigits.get(i);
            if (jodi.equals(singleDigit)) {
                isSingleDigitAvailable = true;
            }
        }
        return isSingleDigitAvailable;
    }

    /**
     * Row count equals the number of GameResult weeks, one row per week.
     */
    @Override
    public int getItemCount() {
        return gameResultArrayList.size();
    }

    /**
     * Inner (non-static) class, so each holder keeps a reference to its adapter instance.
     */
    public class DataHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_mon_jodi)
        TextView tvMonJodi;
        @BindView(R.id.tv_tue_jodi)
        TextView tvTueJodi;
        @BindView(R.id.tv_wed_jodi)
        TextView tvWedJodi;
        @BindView(R.id.tv_thu_jodi)
        TextView tvThuJodi;
        @BindView(R.id.tv_fri_jodi)
        TextView tvFriJodi;
        @BindView(R.id.tv_sat_jodi)
        TextView tvSatJodi;
        @BindView(R.id.tv_sun_jodi)
        TextView tvSunJodi;
        @BindView(R.id.view_friday)
        View viewFriday;
        @BindView(R.id.view_saturday)
        View viewSaturday;
        @BindView(R.id.ll_saturday)
        LinearLayout llSaturday;
        @BindView(R.id.ll_sunday)
        LinearLayout llSunday;

        public DataHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields through the generated DataHolder_ViewBinding, which
            // requires every listed id in adapter_jodi_chart_data.
            ButterKnife.bind(this, itemView);
        }
    }
}
