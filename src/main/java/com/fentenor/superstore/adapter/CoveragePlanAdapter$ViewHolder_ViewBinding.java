/*
 * Connects the views of one CoveragePlanAdapter.ViewHolder by resource id and later releases them,
 * following ButterKnife's binding contract. The constructor finds each required view in the row
 * and assigns it to the matching holder field; unbind clears those fields and the stored target.
 * ButterKnife.bind on the holder creates this object, so each @BindView field on the holder has a
 * lookup here and a clearing line in unbind.
 */
package com.fentenor.superstore.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentenor.superstore.R;

public class CoveragePlanAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CoveragePlanAdapter.ViewHolder target;

  public CoveragePlanAdapter$ViewHolder_ViewBinding(CoveragePlanAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row layout or the view is not of
    // the given class; the quoted field name appears in that error message.
    target.company = Utils.findRequiredViewAsType(source, R.id.company, "field 'company'", TextView.class);
    target.child_layout = Utils.findRequiredViewAsType(source, R.id.child_layout, "field 'child_layout'", LinearLayout.class);
    target.parent_layout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parent_layout'", LinearLayout.class);
    target.lin_company_info = Utils.findRequiredViewAsType(source, R.id.lin_company_info, "field 'lin_company_info'", RelativeLayout.class);
    target.rel_check_in = Utils.findRequiredViewAsType(source, R.id.rel_check_in, "field 'rel_check_in'", RelativeLayout.class);
    target.rel_collection = Utils.findRequiredViewAsType(source, R.id.rel_collection, "field 'rel_collection'", RelativeLayout.class);
    target.rel_marketing = Utils.findRequiredViewAsType(source, R.id.rel_marketing, "field 'rel_marketing'", RelativeLayout.class);
    target.rel_order = Utils.findRequiredViewAsType(source, R.id.rel_order, "field 'rel_order'", RelativeLayout.class);
    target.rel_return = Utils.findRequiredViewAsType(source, R.id.rel_return, "field 'rel_return'", RelativeLayout.class);
    target.rel_trade_survey = Utils.findRequiredViewAsType(source, R.id.rel_trade_survey, "field 'rel_trade_survey'", RelativeLayout.class);
    target.txt_collection_count = Utils.findRequiredViewAsType(source, R.id.txt_collection_count, "field 'txt_collection_count'", TextView.class);
    target.txt_date = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txt_date'", TextView.class);
    target.txt_time = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txt_time'", TextView.class);
    target.btn_map = Utils.findRequiredViewAsType(source, R.id.btn_map, "field 'btn_map'", ImageView.class);
  }

  @Override
  public void unbind() {
    CoveragePlanAdapter.ViewHolder target = this.target;
    // A second unbind call ends here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.company = null;
    target.child_layout = null;
    target.parent_layout = null;
    target.lin_company_info = null;
    target.rel_check_in = null;
    target.rel_collection = null;
    target.rel_marketing = null;
    target.rel_order = null;
    target.rel_return = null;
    target.rel_trade_survey = null;
    target.txt_collection_count = null;
    target.txt_date = null;
    target.txt_time = null;
    target.btn_map = null;
  }
}
