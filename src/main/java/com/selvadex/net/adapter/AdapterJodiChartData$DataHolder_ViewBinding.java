/*
 * Looks up each view of a jodi chart row by resource id and stores it in the matching field of the
 * holder, then clears those same fields when unbind is called. ButterKnife's findRequired lookups
 * raise an error when an id is absent from the row layout, so the layout must carry all eleven
 * ids. The binding keeps the holder in its own field between construction and unbind, and that
 * field doubles as the marker that unbind has not yet run.
 */
package com.selvadex.net.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvadex.net.R;

public class AdapterJodiChartData$DataHolder_ViewBinding implements Unbinder {
  private AdapterJodiChartData.DataHolder target;

  @UiThread
  public AdapterJodiChartData$DataHolder_ViewBinding(AdapterJodiChartData.DataHolder target,
      View source) {
    this.target = target;

    // The quoted field name is used only in the error message ButterKnife builds when the id is
    // missing or the view is not a TextView.
    target.tvMonJodi = Utils.findRequiredViewAsType(source, R.id.tv_mon_jodi, "field 'tvMonJodi'", TextView.class);
    target.tvTueJodi = Utils.findRequiredViewAsType(source, R.id.tv_tue_jodi, "field 'tvTueJodi'", TextView.class);
    target.tvWedJodi = Utils.findRequiredViewAsType(source, R.id.tv_wed_jodi, "field 'tvWedJodi'", TextView.class);
    target.tvThuJodi = Utils.findRequiredViewAsType(source, R.id.tv_thu_jodi, "field 'tvThuJodi'", TextView.class);
    target.tvFriJodi = Utils.findRequiredViewAsType(source, R.id.tv_fri_jodi, "field 'tvFriJodi'", TextView.class);
    target.tvSatJodi = Utils.findRequiredViewAsType(source, R.id.tv_sat_jodi, "field 'tvSatJodi'", TextView.class);
    target.tvSunJodi = Utils.findRequiredViewAsType(source, R.id.tv_sun_jodi, "field 'tvSunJodi'", TextView.class);
    // The two separators are stored as plain View, so no type check is made on them, unlike the
    // TextView and LinearLayout lookups.
    target.viewFriday = Utils.findRequiredView(source, R.id.view_friday, "field 'viewFriday'");
    target.viewSaturday = Utils.findRequiredView(source, R.id.view_saturday, "field 'viewSaturday'");
    target.llSaturday = Utils.findRequiredViewAsType(source, R.id.ll_saturday, "field 'llSaturday'", LinearLayout.class);
    target.llSunday = Utils.findRequiredViewAsType(source, R.id.ll_sunday, "field 'llSunday'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Taking a local copy first lets the binding drop its own reference and still clear every
    // field of the holder afterwards.
    AdapterJodiChartData.DataHolder target = this.target;
    // A second unbind call fails here because the first one set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMonJodi = null;
    target.tvTueJodi = null;
    target.tvWedJodi = null;
    target.tvThuJodi = null;
    target.tvFriJodi = null;
    target.tvSatJodi = null;
    target.tvSunJodi = null;
    target.viewFriday = null;
    target.viewSaturday = null;
    target.llSaturday = null;
    target.llSunday = null;
  }
}
