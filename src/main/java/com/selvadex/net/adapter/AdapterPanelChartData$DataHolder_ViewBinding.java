/*
 * Binds the views of one AdapterPanelChartData.DataHolder row to the holder's fields, and later
 * releases them. The constructor looks up each required view in the inflated row by resource ID
 * and stores it in the matching holder field. unbind sets every one of those fields back to null.
 * The constructor must finish before any code reads the holder fields, and unbind may run only
 * once for each binding.
 */
package com.selvadex.net.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvadex.net.R;

/**
 * Implements ButterKnife's Unbinder, so whoever keeps the object returned by the bind call can
 * later drop the row's view references.
 */
public class AdapterPanelChartData$DataHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. It is non-null from construction until the first unbind call, and null
   * after that marks the binding as released.
   */
  private AdapterPanelChartData.DataHolder target;

  /**
   * source is the row's root view, and every ID below must resolve inside it.
   * findRequiredViewAsType throws, naming the quoted field text, when a view is missing or has
   * another class. A layout that drops or retypes one of these IDs therefore fails when the row is
   * created, not later as a null field.
   */
  public AdapterPanelChartData$DataHolder_ViewBinding(AdapterPanelChartData.DataHolder target,
      View source) {
    this.target = target;

    target.tvStartAndEndDate = Utils.findRequiredViewAsType(source, R.id.tv_start_and_end_date, "field 'tvStartAndEndDate'", TextView.class);
    target.tvMonOpenPanna = Utils.findRequiredViewAsType(source, R.id.tv_mon_open_panna, "field 'tvMonOpenPanna'", TextView.class);
    target.tvMonJodi = Utils.findRequiredViewAsType(source, R.id.tv_mon_jodi, "field 'tvMonJodi'", TextView.class);
    target.tvMonClosePanna = Utils.findRequiredViewAsType(source, R.id.tv_mon_close_panna, "field 'tvMonClosePanna'", TextView.class);
    target.tvTueOpenPanna = Utils.findRequiredViewAsType(source, R.id.tv_tue_open_panna, "field 'tvTueOpenPanna'", TextView.class);
    target.tvTueJodi = Utils.findRequiredViewAsType(source, R.id.tv_tue_jodi, "field 'tvTueJodi'", TextView.class);
    target.tvTueClosePanna = Utils.findRequiredViewAsType(source, R.id.tv_tue_close_panna, "field 'tvTueClosePanna'", TextView.class);
    target.tvWedOpenPanna = Utils.findRequiredViewAsType(source, R.id.tv_wed_open_panna, "field 'tvWedOpenPanna'", TextView.class);
    target.tvWedJodi = Utils.findRequiredViewAsType(source, R.id.tv_wed_jodi, "field 'tvWedJodi'", TextView.class);
    target.tvWedClosePanna = Utils.findRequiredViewAsType(source, R.id.tv_wed_close_panna, "field 'tvWedClosePanna'", TextView.class);
    target.tvThuOpenPanna = Utils.findRequiredViewAsType(source, R.id.tv_thu_open_panna, "field 'tvThuOpenPanna'", TextView.class);
    target.tvThuJodi = Utils.findRequiredViewAsType(source, R.id.tv_thu_jodi, "field 'tvThuJodi'", TextView.class);
    target.tvThuClosePanna = Utils.findRequiredViewAsType(source, R.id.tv_thu_close_panna, "field 'tvThuClosePanna'", TextView.class);
    target.tvFriOpenPanna = Utils.findRequiredViewAsType(source, R.id.tv_fri_open_panna, "field 'tvFriOpenPanna'", TextView.class);
    target.tvFriJodi = Utils.findRequiredViewAsType(source, R.id.tv_fri_jodi, "field 'tvFriJodi'", TextView.class);
    target.tvFriClosePanna = Utils.findRequiredViewAsType(source, R.id.tv_fri_close_panna, "field 'tvFriClosePanna'", TextView.class);
    target.tvSatOpenPanna = Utils.findRequiredViewAsType(source, R.id.tv_sat_open_panna, "field 'tvSatOpenPanna'", TextView.class);
    target.tvSatJodi = Utils.findRequiredViewAsType(source, R.id.tv_sat_jodi, "field 'tvSatJodi'", TextView.class);
    target.tvSatClosePanna = Utils.findRequiredViewAsType(source, R.id.tv_sat_close_panna, "field 'tvSatClosePanna'", TextView.class);
    target.tvSunOpenPanna = Utils.findRequiredViewAsType(source, R.id.tv_sun_open_panna, "field 'tvSunOpenPanna'", TextView.class);
    target.tvSunJodi = Utils.findRequiredViewAsType(source, R.id.tv_sun_jodi, "field 'tvSunJodi'", TextView.class);
    target.tvSunClosePanna = Utils.findRequiredViewAsType(source, R.id.tv_sun_close_panna, "field 'tvSunClosePanna'", TextView.class);
    // These two are bound as plain View, so any view type in the layout is accepted here. The
    // adapter only changes their visibility.
    target.viewFriday = Utils.findRequiredView(source, R.id.view_friday, "field 'viewFriday'");
    target.viewSaturday = Utils.findRequiredView(source, R.id.view_saturday, "field 'viewSaturday'");
    // The two weekend columns must be LinearLayouts in the layout, or the type check here throws.
    target.llSaturday = Utils.findRequiredViewAsType(source, R.id.ll_saturday, "field 'llSaturday'", LinearLayout.class);
    target.llSunday = Utils.findRequiredViewAsType(source, R.id.ll_sunday, "field 'llSunday'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared before the views are nulled. A
    // second call then sees null and throws IllegalStateException instead of running again.
    AdapterPanelChartData.DataHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once this runs the holder's view fields are unusable until the holder is bound again, so
    // nothing may touch them after unbind.
    target.tvStartAndEndDate = null;
    target.tvMonOpenPanna = null;
    target.tvMonJodi = null;
    target.tvMonClosePanna = null;
    target.tvTueOpenPanna = null;
    target.tvTueJodi = null;
    target.tvTueClosePanna = null;
    target.tvWedOpenPanna = null;
    target.tvWedJodi = null;
    target.tvWedClosePanna = null;
    target.tvThuOpenPanna = null;
    target.tvThuJodi = null;
    target.tvThuClosePanna = null;
    target.tvFriOpenPanna = null;
    target.tvFriJodi = null;
    target.tvFriClosePanna = null;
    target.tvSatOpenPanna = null;
    target.tvSatJodi = null;
    target.tvSatClosePanna = null;
    target.tvSunOpenPanna = null;
    target.tvSunJodi = null;
    target.tvSunClosePanna = null;
    target.viewFriday = null;
    target.viewSaturday = null;
    target.llSaturday = null;
    target.llSunday = null;
  }
}
