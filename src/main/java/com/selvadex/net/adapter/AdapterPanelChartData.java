/*
 * Shows a list of GameResult weeks in a RecyclerView as chart rows, one row per result.
 * onCreateViewHolder inflates the row layout, loads the red_bracket_digits string array into a
 * field shared by every row, and builds a DataHolder whose constructor binds its views.
 * onBindViewHolder writes the date range and chooses how many day columns to show from the size of
 * the result's string list. It then splits each day's string into open panna, jodi and close
 * panna, and colours those three cells red or black depending on whether the jodi matches an entry
 * of that array.
 */
package com.selvadex.net.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvadex.net.R;
import com.selvadex.net.model.GameResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AdapterPanelChartData extends RecyclerView.Adapter<AdapterPanelChartData.DataHolder> {

    /**
     * Used to inflate rows, to read the string-array resource and to resolve the red and black
     * colours.
     */
    Context mContext;
    /**
     * Replaced with a new list on each onCreateViewHolder call, always built from the same
     * resource. It is null until the first holder is created. RecyclerView creates a holder before
     * it binds one, so checkSingleDigitAvailable can read this field during binding.
     */
    List<String> redBracketDigits;
    /**
     * One element per row. getItemCount returns its size and onBindViewHolder indexes it by
     * position.
     */
    ArrayList<GameResult> gameResultArrayList;

    /**
     * Keeps the caller's list reference without copying it, so later edits to that list are what
     * the adapter reads on its next bind.
     */
    public AdapterPanelChartData(Context mContext, ArrayList<GameResult> gameResultArrayList) {
        this.mContext = mContext;
        this.gameResultArrayList = gameResultArrayList;
    }

    @Override
    public DataHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing attachToRoot as false takes layout params from parent but leaves adding the row
        // to the RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_panel_chart_data, parent, false);

        // Arrays.asList wraps the resource array as a fixed-size list. The adapter only reads it,
        // through checkSingleDigitAvailable.
        redBracketDigits = Arrays.asList(mContext.getResources().getStringArray(R.array.red_bracket_digits));

        // The DataHolder constructor binds all the views, so onBindViewHolder can use its fields
        // directly.
        return new DataHolder(view);
    }

    /**
     * Each day string is expected as "open-jodi-close", and each panna has at least three
     * characters. For example, "123-45-678" shows "1\n2\n3", then "45", then "6\n7\n8". A day that
     * is null, empty or the literal text "null" has its three cells cleared. Sizes other than 5, 6
     * or 7 set only the date text and show every column.
     */
    @Override
    public void onBindViewHolder(DataHolder holder, int position) {

        // RecyclerView supplies a position below getItemCount, which is the list size, so this get
        // stays in range.
        GameResult gameResult = gameResultArrayList.get(position);
        // A start date "A" and an end date "B" give three lines in the cell: "A", "To", "B".
        holder.tvStartAndEndDate.setText(String.format("%s\nTo\n%s", gameResult.getStartDate(), gameResult.getEndDate()));

        // A recycled row may have had its weekend columns hidden by a shorter week; each week
        // below hides what it lacks again.
        holder.viewFriday.setVisibility(View.VISIBLE);
        holder.llSaturday.setVisibility(View.VISIBLE);
        holder.viewSaturday.setVisibility(View.VISIBLE);
        holder.llSunday.setVisibility(View.VISIBLE);

        // Six entries fill Monday through Saturday. The Saturday column stays visible, while
        // view_saturday and the Sunday column are hidden. The Sunday cells are not written in this
        // branch, since they cannot be seen.
        if (gameResult.getStringArrayList().size() == 6) {
            holder.viewSaturday.setVisibility(View.GONE);
            holder.llSunday.setVisibility(View.GONE);

            // Index 0 feeds the Monday cells, and indexes 1 to 5 follow below in weekday order.
            String MondayResult = gameResult.getStringArrayList().get(0);
            // A null, an empty string and the text "null" all count as "no result". Each one takes
            // the clearing branch instead of reaching split.
            if (MondayResult != null && !MondayResult.equals("") && !MondayResult.equals("null")) {
                // split drops trailing empty parts. "123-45-" gives two elements, so separated[2]
                // throws ArrayIndexOutOfBoundsException, and a string with no dash throws at
                // separated[1]. Parts after the third are ignored: "123-45-678-9" still shows 123,
                // 45 and 678.
                String[] separated = MondayResult.split("-");
                String openPanna = separated[0];
                String jodiValue = separated[1];
                String closePanna = separated[2];

                // The colour is set in both branches on every bind with data. A recycled row
                // therefore never keeps the red of an earlier week for a day that has a result.
                if (checkSingleDigitAvailable(jodiValue)) {
                    holder.tvMonOpenPanna.setTextColor(ContextCompat.getColor(mContext, R.color.colorRed));
                    holder.tvMonJodi.setTextColor(ContextCompat.getColor(mContext, R.color.colorRed));
                    holder.tvMonClosePanna.setTextColor(ContextCompat.getColor(mContext, R.color.colorRed));
                } else {
                    holder.tvMonOpenPanna.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlack));
                    holder.tvMonJodi.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlack));
                    holder.tvMonClosePanna.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlack));
                }

                // Each panna is shown one digit per line, so "380" reads 3, 8 and 0 stacked.
                // Characters after the third are dropped, and a panna shorter than three
                // characters makes substring throw StringIndexOutOfBoundsException.
                holder.tvMonOpenPanna.setText(String.format("%s\n%s\n%s", openPanna.substring(0, 1), openPanna.substring(1, 2), openPanna.substring(2, 3)));
                // The jodi is shown exactly as received, with no length or digit check.
                holder.tvMonJodi.setText(jodiValue);
                holder.tvMonClosePanna.setText(String.format("%s\n%s\n%s", closePanna.substring(0, 1), closePanna.substring(1, 2), closePanna.substring(2, 3)));
            } else {
                // Only the text is cleared here. The three cells keep the colour set by their last
                // bind with data.
                holder.tvMonOpenPanna.setText("");
                holder.tvMonJodi.setText("");
                holder.tvMonClosePanna.setText("");
            }

            // Index 1 feeds the Tuesday cells, using the same parsing, colouring and clearing
            // rules as Monday.
            String TuesdayResult = gameResult.getStringArrayList().get(1);
            if (TuesdayResult != null && !TuesdayResult.equals("") && !TuesdayResult.equals("null")) {
                String[] separated = TuesdayResult.split("-");
                String openPanna = separated[0];
                String jodiValue = separated[1];
                String closePanna = separated[2];

                if (checkSingleDigitAvailable(jodiValue)) {
                    holder.tvTueOpenPanna.setTextColor(ContextCompat.getColor(mContext, R.color.colorRed));
                    holder.tvTueJodi.setTextColor(ContextCompat.getColor(mContext, R.color.colorRed));
                    holder.tvTueClosePanna.setTextColor(ContextCompat.getColor(mContext, R.color.colorRed));
                } else {
                    holder.tvTueOpenPanna.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlack));
                    holder.tvTueJodi.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlack));
                    holder.tvTueClosePanna.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlack));
                }

                holder.tvTueOpenPanna.setText(String.format("%s\n%s\n%s", openPanna.substring(0, 1), openPanna.substring(1, 2), openPanna.substring(2, 3)));
                holder.tvTueJodi.setText(jodiValue);
                holder.tvTueClosePanna.setText(String.format("%s\n%s\n%s", closePanna.substring(0, 1), closePanna.substring(1, 2), closePanna.substring(2, 3)));
            } else {
                holder.tvTueOpenPanna.setText("");
                holder.tvTueJodi.setText("");
                holder.tvTueClosePanna.setText("");
            }

            // Index 2 feeds the Wednesday cells.
            String WednesdayResult = gameResult.getStringArrayList().get(2);
            if (WednesdayResult != null && !WednesdayResult.equals("") && !WednesdayResult.equals("null")) {
                String[] separated = WednesdayResult.split("-");
                String openPanna = separated[0];
                String jodiValue = separated[1];
                String closePanna = separated[2];

                if (checkSingleDigitAvailable(jodiValue)) {
                    holder.tvWedOpenPanna.setTextColor(ContextCompat.getColor(mContext, R.color.colorRed));
                    holder.tvWedJodi.setTextColor(ContextCompat.getColor(mContext, R.color.colorRed));
                    holder.tvWedClosePanna.setTextColor(ContextCompat.getColor(mContext, R.color.colorRed));
                } else {
                    holder.tvWedOpenPanna.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlack));
                    holder.tvWedJodi.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlack));
                    holder.tvWedClosePanna.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlack));
                }

                holder.tvWedOpenPanna.setText(String.format("%s\n%s\n%s", openPanna.substring(0, 1), openPanna.substring(1, 2), openPanna.substring(2, 3)));
                holder.tvWedJodi.setText(jodiValue);
                holder.tvWedClosePanna.setText(String.format("%s\n%s\n%s", closePanna.substring(0, 1), closePanna.substring(1, 2), closePanna.substring(2, 3)));
            } else {
                holder.tvWedOpenPanna.setText("");
                holder.tvWedJodi.setText("");
                holder.tvWedClosePanna.setText("");
            }

            // Index 3 feeds the Thursday cells.
            String ThursdayResult = gameResult.getStringArrayList().get(3);
            if (ThursdayResult != null && !ThursdayResult.equals("") && !ThursdayResult.equals("null")) {
                String[] separated = ThursdayResult.split("-");
                String openPanna = separated[0];
                String jodiValue = separated[1];
                String closePanna = separated[2];

                if (checkSingleDigitAvailable(jodiValue)) {
                    holder.tvThuOpenPanna.setTextColor(ContextCompat.getColor(mContext, R.color.colorRed));
                    holder.tvThuJodi.setTextColor(ContextCompat.getColor(mContext, R.color.colorRed));
                    holder.tvThuClosePanna.setTextColor(ContextCompat.getColor(mContext, R.color.colorRed));
                } else {
                    holder.tvThuOpenPanna.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlack));
                    holder.tvThuJodi.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlack));
                    holder.tvThuClosePanna.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlack));
                }

                holder.tvThuOpenPanna.setText(String.format("%s\n%s\n%s", openPanna.substring(0, 1), openPanna.substring(1, 2), openPanna.substring(2, 3)));
                holder.tvThuJodi.setText(jodiValue);
                holder.tvThuClosePanna.setText(String.format("%s\n%s\n%s", closePanna.substring(0, 1), closePanna.substring(1, 2), closePanna.substring(2, 3)));
            } else {
                holder.tvThuOpenPanna.setText("");
                holder.tvThuJodi.setText("");
                holder.tvThuClosePanna.setText("");
            }

            // Index 4 feeds the Friday cells. The Friday column is visible in this branch, since
            // only a five-entry week hides view_friday.
            String FridayResult = gameResult.getStringArrayList().get(4);
            if (FridayResult != null && !FridayResult.equals("") && !FridayResult.equals("null")) {
                String[] separated = FridayResult.split("-");
                String openPanna = separated[0];
                String jodiValue = separated[1];
                String closePanna = separated[2];

                if (checkSingleDigitAvailable(jodiValue)) {
                    holder.tvFriOpenPanna.setTextColor(ContextCompat.getColor(mContext, R.color.colorRed));
                    holder.tvFriJodi.setTextColor(ContextCompat.getColor(mContext, R.color.colorRed));
                    holder.tvFriClosePanna.setTextColor(ContextCompat.getColor(mContext, R.color.colorRed));
                } else {
                    holder.tvFriOpenPanna.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlack));
                    holder.tvFriJodi.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlack));
                    holder.tvFriClosePanna.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlack));
                }

                holder.tvFriOpenPanna.setText(String.format("%s\n%s\n%s", openPanna.substring(0, 1), openPanna.substring(1, 2), openPanna.substring(2, 3)));
                holder.tvFriJodi.setText(jodiValue);
                holder.tvFriClosePanna.setText(String.format("%s\n%s\n%s", closePanna.substring(0, 1), closePanna.substring(1, 2), closePanna.substring(2, 3)));
            } else {
                holder.tvFriOpenPanna.setText("");
                holder.tvFriJodi.setText("");
                holder.tvFriClosePanna.setText("");
            }

            // Index 5 feeds the Saturday column, the last visible column in a six-entry week.
            String SaturdayResult = gameResult.getStringArrayList().get(5);
            if (SaturdayResult != null && !SaturdayResult.equals("") && !SaturdayResult.equals("null")) {
                String[] separated = SaturdayResult.split("-");
                String openPanna = separated[0];
                String jodiValue = separated[1];
                String closePanna = separated[2];

                if (checkSingleDigitAvailable(jodiValue)) {
                    holder.tvSatOpenPanna.setTextColor(ContextCompat.getColor(mContext, R.color.colorRed));
                    holder.tvSatJodi.setTextColor(ContextCompat.getColor(mContext, R.color.colorRed));
                    holder.tvSatClosePanna.setTextColor(ContextCompat.getColor(mContext, R.color.colorRed));
                } else {
                    holder.tvSatOpenPanna.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlack));
                    holder.tvSatJodi.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlack));
                    holder.tvSatClosePanna.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlack));
                }

                holder.tvSatOpenPanna.setText(String.format("%s\n%s\n%s", openPanna.substring(0, 1), openPanna.substring(1, 2), openPanna.substring(2, 3)));
                holder.tvSatJodi.setText(jodiValue);
                holder.tvSatClosePanna.setText(String.format("%s\n%s\n%s", closePanna.substring(0, 1), closePanna.substring(1, 2), closePanna.substring(2, 3)));
            } else {
                holder.tvSatOpenPanna.setText("");
                holder.tvSatJodi.setText("");
                holder.tvSatClosePanna.setText("");
            }
        }

        // Five entries mean Monday to Friday. view_friday, both weekend columns and view_saturday
        // are hidden, and neither the Saturday nor the Sunday cells are written. The size checks
        // are separate ifs, but a list has one size, so at most one branch runs per bind.
        if (gameResult.getStringArrayList().size() == 5) {

            holder.viewFriday.setVisibility(View.GONE);

            holder.llSaturday.setVisibility(View.GONE);
            holder.viewSaturday.setVisibility(View.GONE);

            holder.llSunday.setVisibility(View.GONE);

            // Same index-to-day mapping as the six-entry branch, stopping at index 4.
            String MondayResult = gameResult.getStringArrayList().get(0);
            if (MondayResult != null && !MondayResult.equals("") && !MondayResult.equals("null")) {
                String[] separated = MondayResult.split("-");
                String openPanna = separated[0];
                String jodiValue = separated[1];
                String closePanna = separated[2];

                // For a jodi "27", red is used only if "27" appears exactly as a string in
                // red_bracket_digits. Otherwise all three Monday cells turn black.
                if (checkSingleDigitAvailable(jodiValue)) {
                    holder.tvMonOpenPanna.setTextColor(ContextCompat.getColor(mContext, R.color.colorRed));
                    holder.tvMonJodi.setTextColor(ContextCompat.getColor(mContext, R.color.colorRed));
                    holder.tvMonClosePanna.setTextColor(ContextCompat.getColor(mContext, R.color.colorRed));
                } else {
                    holder.tvMonOpenPanna.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlack));
                    holder.tvMonJodi.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlack));
                    holder.tvMonClosePanna.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlack));
                }

                // Same stacking as elsewhere: "159" is written as "1\n5\n9" in the Monday open
                // cell.
                holder.tvMonOpenPanna.setText(String.format("%s\n%s\n%s", openPanna.substring(0, 1), openPanna.substring(1, 2), openPanna.substring(2, 3)));
                holder.tvMonJodi.setText(jodiValue);
                holder.tvMonClosePanna.setText(String.format("%s\n%s\n%s", closePanna.substring(0, 1), closePanna.substring(1, 2), closePanna.substring(2, 3)));
            } else {
                // An empty Monday entry in a five-day week leaves the Monday cells blank.
                holder.tvMonOpenPanna.setText("");
                holder.tvMonJodi.setText("");
                holder.tvMonClosePanna.setText("");
            }

            // Index 1 feeds the Tuesday cells.
            String TuesdayResult = gameResult.getStringArrayList().get(1);
            if (TuesdayResult != null && !TuesdayResult.equals("") && !TuesdayResult.equals("null")) {
                String[] separated = TuesdayResult.split("-");
                String openPanna = separated[0];
                String jodiValue = separated[1];
                String closePanna = separated[2];

                // As for Monday, all three Tuesday cells share one colour, chosen only from the
                // jodi.
                if (checkSingleDigitAvailable(jodiValue)) {
                    holder.tvTueOpenPanna.setTextColor(ContextCompat.getColor(mContext, R.color.colorRed));
                    holder.tvTueJodi.setTextColor(ContextCompat.getColor(mContext, R.color.colorRed));
                    holder.tvTueClosePanna.setTextColor(ContextCompat.getColor(mContext, R.color.colorRed));
                } else {
                    holder.tvTueOpenPanna.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlack));
                    holder.tvTueJodi.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlack));
                    holder.tvTueClosePanna.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlack));
                }

                holder.tvTueOpenPanna.setText(String.format("%s\n%s\n%s", openPanna.substring(0, 1), openPanna.substring(1, 2), openPanna.substring(2, 3)));
                holder.tvTueJodi.setText(jodiValue);
                holder.tvTueClosePanna.setText(String.format("%s\n%s\n%s", closePanna.substring(0, 1), closePanna.substring(1, 2), closePanna.substring(2, 3)));
            } else {
                holder.tvTueOpenPanna.setText("");
                holder.tvTueJodi.setText("");
                holder.tvTueClosePanna.setText("");
            }

            // Index 2 feeds the Wednesday cells.
            String WednesdayResult = gameResult.getStringArrayList().get(2);
            if (WednesdayResult != null && !WednesdayResult.equals("") && !WednesdayResult.equals("null")) {
                String[] separated = WednesdayResult.split("-");
                String openPanna = separated[0];
                String jodiValue = separated[1];
                String closePanna = separated[2];

                if (checkSingleDigitAvailable(jodiValue)) {
                    holder.tvWedOpenPanna.setTextColor(ContextCompat.getColor(mContext, R.color.colorRed));
                    holder.tvWedJodi.setTextColor(ContextCompat.getColor(mContext, R.color.colorRed));
                    holder.tvWedClosePanna.setTextColor(ContextCompat.getColor(mContext, R.color.colorRed));
                } else {
                    holder.tvWedOpenPanna.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlack));
                    holder.tvWedJodi.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlack));
                    holder.tvWedClosePanna.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlack));
                }

                holder.tvWedOpenPanna.setText(String.format("%s\n%s\n%s", openPanna.substring(0, 1), openPanna.substring(1, 2), openPanna.substring(2, 3)));
                holder.tvWedJodi.setText(jodiValue);
                holder.tvWedClosePanna.setText(String.format("%s\n%s\n%s", closePanna.substring(0, 1), closePanna.substring(1, 2), closePanna.substring(2, 3)));
            } else {
                holder.tvWedOpenPanna.setText("");
                holder.tvWedJodi.setText("");
                holder.tvWedClosePanna.setText("");
            }

            // Index 3 feeds the Thursday cells.
            String ThursdayResult = gameResult.getStringArrayList().get(3);
            if (ThursdayResult != null && !ThursdayResult.equals("") && !ThursdayResult.equals("null")) {
                String[] separated = ThursdayResult.split("-");
                String openPanna = separated[0];
                String jodiValue = separated[1];
                String closePanna = separated[2];

                if (checkSingleDigitAvailable(jodiValue)) {
                    holder.tvThuOpenPanna.setTextColor(ContextCompat.getColor(mContext, R.color.colorRed));
                    holder.tvThuJodi.setTextColor(ContextCompat.getColor(mContext, R.color.colorRed));
                    holder.tvThuClosePanna.setTextColor(ContextCompat.getColor(mContext, R.color.colorRed));
                } else {
                    holder.tvThuOpenPanna.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlack));
                    holder.tvThuJodi.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlack));
                    holder.tvThuClosePanna.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlack));
                }

                holder.tvThuOpenPanna.setText(String.format("%s\n%s\n%s", openPanna.substring(0, 1), openPanna.substring(1, 2), openPanna.substring(2, 3)));
                holder.tvThuJodi.setText(jodiValue);
                holder.tvThuClosePanna.setText(String.format("%s\n%s\n%s", closePanna.substring(0, 1), closePanna.substring(1, 2), closePanna.substring(2, 3)));
            } else {
                holder.tvThuOpenPanna.setText("");
                holder.tvThuJodi.setText("");
                holder.tvThuClosePanna.setText("");
            }

            // Friday, at index 4, is the last entry read here, so a five-entry list is never
            // indexed past its end.
            String FridayResult = gameResult.getStringArrayList().get(4);
            if (FridayResult != null && !FridayResult.equals("") && !FridayResult.equals("null")) {
                String[] separated = FridayResult.split("-");
                String openPanna = separated[0];
                String jodiValue = separated[1];
                String closePanna = separated[2];

                if (checkSingleDigitAvailable(jodiValue)) {
                    holder.tvFriOpenPanna.setTextColor(ContextCompat.getColor(mContext, R.color.colorRed));
                    holder.tvFriJodi.setTextColor(ContextCompat.getColor(mContext, R.color.colorRed));
                    holder.tvFriClosePanna.setTextColor(ContextCompat.getColor(mContext, R.color.colorRed));
                } else {
                    holder.tvFriOpenPanna.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlack));
                    holder.tvFriJodi.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlack));
                    holder.tvFriClosePanna.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlack));
                }

                holder.tvFriOpenPanna.setText(String.format("%s\n%s\n%s", openPanna.substring(0, 1), openPanna.substring(1, 2), openPanna.substring(2, 3)));
                holder.tvFriJodi.setText(jodiValue);
                holder.tvFriClosePanna.setText(String.format("%s\n%s\n%s", closePanna.substring(0, 1), closePanna.substring(1, 2), closePanna.substring(2, 3)));
            } else {
                holder.tvFriOpenPanna.setText("");
                holder.tvFriJodi.setText("");
                holder.tvFriClosePanna.setText("");
            }
        }

        // Seven entries fill every column and hide nothing. This depends on the visibility reset
        // above to show again any column that an earlier, shorter week hid on this recycled row.
        if (gameResult.getStringArrayList().size() == 7) {
            // Index 0 feeds the Monday cells, and indexes 1 to 6 follow in weekday order through
            // Sunday.
            String MondayResult = gameResult.getStringArrayList().get(0);
            if (MondayResult != null && !MondayResult.equals("") && !MondayResult.equals("null")) {
                String[] separated = MondayResult.split("-");
                String openPanna = separated[0];
                String jodiValue = separated[1];
                String closePanna = separated[2];

                // A "-" inside the jodi would already have split it apart, so the jodi compared
                // here never contains a dash.
                if (checkSingleDigitAvailable(jodiValue)) {
                    holder.tvMonOpenPanna.setTextColor(ContextCompat.getColor(mContext, R.color.colorRed));
                    holder.tvMonJodi.setTextColor(ContextCompat.getColor(mContext, R.color.colorRed));
                    holder.tvMonClosePanna.setTextColor(ContextCompat.getColor(mContext, R.color.colorRed));
                } else {
                    holder.tvMonOpenPanna.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlack));
                    holder.tvMonJodi.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlack));
                    holder.tvMonClosePanna.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlack));
                }

                // A panna like "1234" shows only 1, 2 and 3. The fourth character never reaches
                // the cell.
                holder.tvMonOpenPanna.setText(String.format("%s\n%s\n%s", openPanna.substring(0, 1), openPanna.substring(1, 2), openPanna.substring(2, 3)));
                holder.tvMonJodi.setText(jodiValue);
                holder.tvMonClosePanna.setText(String.format("%s\n%s\n%s", closePanna.substring(0, 1), closePanna.substring(1, 2), closePanna.substring(2, 3)));
            } else {
                holder.tvMonOpenPanna.setText("");
                holder.tvMonJodi.setText("");
                holder.tvMonClosePanna.setText("");
            }

            // Index 1 feeds the Tuesday cells.
            String TuesdayResult = gameResult.getStringArrayList().get(1);
            if (TuesdayResult != null && !TuesdayResult.equals("") && !TuesdayResult.equals("null")) {
                String[] separated = TuesdayResult.split("-");
                String openPanna = separated[0];
                String jodiValue = separated[1];
                String closePanna = separated[2];

                if (checkSingleDigitAvailable(jodiValue)) {
                    holder.tvTueOpenPanna.setTextColor(ContextCompat.getColor(mContext, R.color.colorRed));
                    holder.tvTueJodi.setTextColor(ContextCompat.getColor(mContext, R.color.colorRed));
                    holder.tvTueClosePanna.setTextColor(ContextCompat.getColor(mContext, R.color.colorRed));
                } else {
                    holder.tvTueOpenPanna.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlack));
                    holder.tvTueJodi.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlack));
                    holder.tvTueClosePanna.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlack));
                }

                holder.tvTueOpenPanna.setText(String.format("%s\n%s\n%s", openPanna.substring(0, 1), openPanna.substring(1, 2), openPanna.substring(2, 3)));
                holder.tvTueJodi.setText(jodiValue);
                holder.tvTueClosePanna.setText(String.format("%s\n%s\n%s", closePanna.substring(0, 1), closePanna.substring(1, 2), closePanna.substring(2, 3)));
            } else {
                holder.tvTueOpenPanna.setText("");
                holder.tvTueJodi.setText("");
                holder.tvTueClosePanna.setText("");
            }

            // Index 2 feeds the Wednesday cells.
            String WednesdayResult = gameResult.getStringArrayList().get(2);
            // String.valueOf turns a null entry into the text "null", so the log call always
            // receives a message. It runs before the empty check, so each bind of a seven-entry
            // row writes one log line.
            Log.e("ResultWednesday ", String.valueOf(WednesdayResult));
            if (WednesdayResult != null && !WednesdayResult.equals("") && !WednesdayResult.equals("null")) {
                String[] separated = WednesdayResult.split("-");
                String openPanna = separated[0];
                String jodiValue = separated[1];
                String closePanna = separated[2];

                if (checkSingleDigitAvailable(jodiValue)) {
                    holder.tvWedOpenPanna.setTextColor(ContextCompat.getColor(mContext, R.color.colorRed));
                    holder.tvWedJodi.setTextColor(ContextCompat.getColor(mContext, R.color.colorRed));
                    holder.tvWedClosePanna.setTextColor(ContextCompat.getColor(mContext, R.color.colorRed));
                } else {
                    holder.tvWedOpenPanna.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlack));
                    holder.tvWedJodi.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlack));
                    holder.tvWedClosePanna.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlack));
                }

                holder.tvWedOpenPanna.setText(String.format("%s\n%s\n%s", openPanna.substring(0, 1), openPanna.substring(1, 2), openPanna.substring(2, 3)));
                holder.tvWedJodi.setText(jodiValue);
                holder.tvWedClosePanna.setText(String.format("%s\n%s\n%s", closePanna.substring(0, 1), closePanna.substring(1, 2), closePanna.substring(2, 3)));
            } else {
                holder.tvWedOpenPanna.setText("");
                holder.tvWedJodi.setText("");
                holder.tvWedClosePanna.setText("");
            }

            // Index 3 feeds the Thursday cells.
            String ThursdayResult = gameResult.getStringArrayList().get(3);
            if (ThursdayResult != null && !ThursdayResult.equals("") && !ThursdayResult.equals("null")) {
                String[] separated = ThursdayResult.split("-");
                String openPanna = separated[0];
                String jodiValue = separated[1];
                String closePanna = separated[2];

                if (checkSingleDigitAvailable(jodiValue)) {
                    holder.tvThuOpenPanna.setTextColor(ContextCompat.getColor(mContext, R.color.colorRed));
                    holder.tvThuJodi.setTextColor(ContextCompat.getColor(mContext, R.color.colorRed));
                    holder.tvThuClosePanna.setTextColor(ContextCompat.getColor(mContext, R.color.colorRed));
                } else {
                    holder.tvThuOpenPanna.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlack));
                    holder.tvThuJodi.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlack));
                    holder.tvThuClosePanna.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlack));
                }

                holder.tvThuOpenPanna.setText(String.format("%s\n%s\n%s", openPanna.substring(0, 1), openPanna.substring(1, 2), openPanna.substring(2, 3)));
                holder.tvThuJodi.setText(jodiValue);
                holder.tvThuClosePanna.setText(String.format("%s\n%s\n%s", closePanna.substring(0, 1), closePanna.substring(1, 2), closePanna.substring(2, 3)));
            } else {
                holder.tvThuOpenPanna.setText("");
                holder.tvThuJodi.setText("");
                holder.tvThuClosePanna.setText("");
            }

            // Index 4 feeds the Friday cells.
            String FridayResult = gameResult.getStringArrayList().get(4);
            if (FridayResult != null && !FridayResult.equals("") && !FridayResult.equals("null")) {
                String[] separated = FridayResult.split("-");
                String openPanna = separated[0];
                String jodiValue = separated[1];
                String closePanna = separated[2];

                if (checkSingleDigitAvailable(jodiValue)) {
                    holder.tvFriOpenPanna.setTextColor(ContextCompat.getColor(mContext, R.color.colorRed));
                    holder.tvFriJodi.setTextColor(ContextCompat.getColor(mContext, R.color.colorRed));
                    holder.tvFriClosePanna.setTextColor(ContextCompat.getColor(mContext, R.color.colorRed));
                } else {
                    holder.tvFriOpenPanna.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlack));
                    holder.tvFriJodi.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlack));
                    holder.tvFriClosePanna.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlack));
                }

                holder.tvFriOpenPanna.setText(String.format("%s\n%s\n%s", openPanna.substring(0, 1), openPanna.substring(1, 2), openPanna.substring(2, 3)));
                holder.tvFriJodi.setText(jodiValue);
                holder.tvFriClosePanna.setText(String.format("%s\n%s\n%s", closePanna.substring(0, 1), closePanna.substring(1, 2), closePanna.substring(2, 3)));
            } else {
                holder.tvFriOpenPanna.setText("");
                holder.tvFriJodi.setText("");
                holder.tvFriClosePanna.setText("");
            }

            // Index 5 feeds the Saturday cells.
            String SaturdayResult = gameResult.getStringArrayList().get(5);
            if (SaturdayResult != null && !SaturdayResult.equals("") && !SaturdayResult.equals("null")) {
                String[] separated = SaturdayResult.split("-");
                String openPanna = separated[0];
                String jodiValue = separated[1];
                String closePanna = separated[2];

                if (checkSingleDigitAvailable(jodiValue)) {
                    holder.tvSatOpenPanna.setTextColor(ContextCompat.getColor(mContext, R.color.colorRed));
                    holder.tvSatJodi.setTextColor(ContextCompat.getColor(mContext, R.color.colorRed));
                    holder.tvSatClosePanna.setTextColor(ContextCompat.getColor(mContext, R.color.colorRed));
                } else {
                    holder.tvSatOpenPanna.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlack));
                    holder.tvSatJodi.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlack));
                    holder.tvSatClosePanna.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlack));
                }

                holder.tvSatOpenPanna.setText(String.format("%s\n%s\n%s", openPanna.substring(0, 1), openPanna.substring(1, 2), openPanna.substring(2, 3)));
                holder.tvSatJodi.setText(jodiValue);
                holder.tvSatClosePanna.setText(String.format("%s\n%s\n%s", closePanna.substring(0, 1), closePanna.substring(1, 2), closePanna.substring(2, 3)));
            } else {
                holder.tvSatOpenPanna.setText("");
                holder.tvSatJodi.setText("");
                holder.tvSatClosePanna.setText("");
            }

            // Index 6 is read only in this branch, so only seven-entry weeks ever write the Sunday
            // cells.
            String SundayResult = gameResult.getStringArrayList().get(6);
            if (SundayResult != null && !SundayResult.equals("") && !SundayResult.equals("null")) {
                String[] separated = SundayResult.split("-");
                String openPanna = separated[0];
                String jodiValue = separated[1];
                String closePanna = separated[2];

                // The Sunday cells are coloured by the same exact-match test against
                // red_bracket_digits as every other day.
                if (checkSingleDigitAvailable(jodiValue)) {
                    holder.tvSunOpenPanna.setTextColor(ContextCompat.getColor(mContext, R.color.colorRed));
                    holder.tvSunJodi.setTextColor(ContextCompat.getColor(mContext, R.color.colorRed));
                    holder.tvSunClosePanna.setTextColor(ContextCompat.getColor(mContext, R.color.colorRed));
                } else {
                    holder.tvSunOpenPanna.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlack));
                    holder.tvSunJodi.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlack));
                    holder.tvSunClosePanna.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlack));
                }

                // Once this runs, the Sunday column, made visible by the reset above, shows
                // stacked digits like the other days.
                holder.tvSunOpenPanna.setText(String.format("%s\n%s\n%s", openPanna.substring(0, 1), openPanna.substring(1, 2), openPanna.substring(2, 3)));
                holder.tvSunJodi.setText(jodiValue);
                holder.tvSunClosePanna.setText(String.format("%s\n%s\n%s", closePanna.substring(0, 1), closePanna.substring(1, 2), closePanna.substring(2, 3)));
            } else {
                holder.tvSunOpenPanna.setText("");
                holder.tvSunJodi.setText("");
                holder.tvSunClosePanna.setText("");
            }
        }
    }

    @Override
    public int getItemCount() {
        // With an empty list no rows are shown and onBindViewHolder is never called.
        return gameResultArrayList.size();
    }

    /**
     * Returns true when jodiValue exactly equals, as a string, any entry of redBracketDigits, so
     * "05" and "5" count as different values. The loop does not stop at a match, which leaves the
     * result unchanged when the array has duplicates. An empty array gives false. jodiValue is
     * never null here, because split never produces null elements.
     */
    private boolean checkSingleDigitAvailable(String jodiValue) {
        boolean isRedAvailable = false;
        for (int i = 0; i < redBracketDigits.size(); i++) {
            if (jodiValue.equals(redBracketDigits.get(i))) {
                isRedAvailable = true;
            }
        }
        return isRedAvailable;
    }

    /**
     * Holds one chart row: the date cell, open, jodi and close cells for each of the seven days,
     * and the four views whose visibility depends on the week length. The fields are
     * package-private because the binding class, in the same package, assigns them directly.
     */
    public class DataHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_start_and_end_date)
        TextView tvStartAndEndDate;

        @BindView(R.id.tv_mon_open_panna)
        TextView tvMonOpenPanna;

        @BindView(R.id.tv_mon_jodi)
        TextView tvMonJodi;

        @BindView(R.id.tv_mon_close_panna)
        TextView tvMonClosePanna;

        @BindView(R.id.tv_tue_open_panna)
        TextView tvTueOpenPanna;

        @BindView(R.id.tv_tue_jodi)
        TextView tvTueJodi;

        @BindView(R.id.tv_tue_close_panna)
        TextView tvTueClosePanna;

        @BindView(R.id.tv_wed_open_panna)
        TextView tvWedOpenPanna;

        @BindView(R.id.tv_wed_jodi)
        TextView tvWedJodi;

        @BindView(R.id.tv_wed_close_panna)
        TextView tvWedClosePanna;

        @BindView(R.id.tv_thu_open_panna)
        TextView tvThuOpenPanna;

        @BindView(R.id.tv_thu_jodi)
        TextView tvThuJodi;

        @BindView(R.id.tv_thu_close_panna)
        TextView tvThuClosePanna;

        @BindView(R.id.tv_fri_open_panna)
        TextView tvFriOpenPanna;

        @BindView(R.id.tv_fri_jodi)
        TextView tvFriJodi;

        @BindView(R.id.tv_fri_close_panna)
        TextView tvFriClosePanna;

        @BindView(R.id.tv_sat_open_panna)
        TextView tvSatOpenPanna;

        @BindView(R.id.tv_sat_jodi)
        TextView tvSatJodi;

        @BindView(R.id.tv_sat_close_panna)
        TextView tvSatClosePanna;

        @BindView(R.id.tv_sun_open_panna)
        TextView tvSunOpenPanna;

        @BindView(R.id.tv_sun_jodi)
        TextView tvSunJodi;

        @BindView(R.id.tv_sun_close_panna)
        TextView tvSunClosePanna;

        /**
         * Bound as plain View. onBindViewHolder only switches them between VISIBLE and GONE.
         */
        @BindView(R.id.view_friday)
        View viewFriday;

        @BindView(R.id.view_saturday)
        View viewSaturday;

        /**
         * The Saturday and Sunday columns are hidden or shown as whole units through these two
         * layouts.
         */
        @BindView(R.id.ll_saturday)
        LinearLayout llSaturday;

        @BindView(R.id.ll_sunday)
        LinearLayout llSunday;

        public DataHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
