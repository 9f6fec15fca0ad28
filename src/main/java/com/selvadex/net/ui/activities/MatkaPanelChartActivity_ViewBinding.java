/*
 * Connects MatkaPanelChartActivity's annotated fields to views looked up by id in its layout and
 * sends back-button clicks to onBackClicked. unbind clears all of those references, the back
 * button's listener and the stored target.
 */
package com.selvadex.net.ui.activities;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvadex.net.R;

public class MatkaPanelChartActivity_ViewBinding implements Unbinder {
  private MatkaPanelChartActivity target;

  private View btnBack;

  public MatkaPanelChartActivity_ViewBinding(MatkaPanelChartActivity target) {
    // Uses the window's decor view as the root, so all lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public MatkaPanelChartActivity_ViewBinding(final MatkaPanelChartActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, with a message naming the field or method, if the layout lacks
    // the id or the view has the wrong type.
    target.rvChartData = Utils.findRequiredViewAsType(source, R.id.rv_chart_data, "field 'rvChartData'", RecyclerView.class);
    target.viewFriday = Utils.findRequiredView(source, R.id.view_friday, "field 'viewFriday'");
    target.viewSaturday = Utils.findRequiredView(source, R.id.view_saturday, "field 'viewSaturday'");
    target.tvSaturday = Utils.findRequiredViewAsType(source, R.id.tv_saturday, "field 'tvSaturday'", TextView.class);
    target.tvSunday = Utils.findRequiredViewAsType(source, R.id.tv_sunday, "field 'tvSunday'", TextView.class);
    target.tvPanelChartTitle = Utils.findRequiredViewAsType(source, R.id.tv_panel_chart_title, "field 'tvPanelChartTitle'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBackClicked'");
    btnBack = view;
    // The debouncing listener ignores a click that arrives right after another one, so a double
    // tap triggers only one back navigation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MatkaPanelChartActivity target = this.target;
    // Nulling the target after this check makes a second unbind call fail instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvChartData = null;
    target.viewFriday = null;
    target.viewSaturday = null;
    target.tvSaturday = null;
    target.tvSunday = null;
    target.tvPanelChartTitle = null;
    target.progressBar = null;

    // The listener is removed so the button no longer holds a reference to the activity.
    btnBack.setOnClickListener(null);
    btnBack = null;
  }
}
