/*
 * Looks up every view the dashboard fragment uses inside a given root view and stores each one in
 * the matching field of DashboardFragment2, then clears those fields again through the ButterKnife
 * Unbinder contract. The constructor does every lookup at once, so it must be built after the
 * layout is inflated, and unbind must follow once the views are no longer wanted. Each lookup goes
 * through Utils.findRequiredViewAsType, which fails at bind time when an id is absent or its view
 * is not of the requested class; the quoted string names the field in that error.
 */
package com.fentenor.superstore.fragment.dashboard;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentenor.superstore.R;

public class DashboardFragment2_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields were filled. It is set in the constructor and nulled by unbind,
     * and null is what marks the bindings as already cleared.
     */
    private DashboardFragment2 target;

    /**
     * Requires source to be the inflated root that contains every id below. A single missing or
     * mistyped view aborts the whole binding, leaving the fields before it set and the rest
     * untouched.
     */
    public DashboardFragment2_ViewBinding(DashboardFragment2 target, View source) {
        this.target = target;

        // The class argument must match both the field's declared type and the layout element:
        // mVizslaBtn and the three rel_ fields are RelativeLayouts, and the tv_ and count fields
        // are TextViews.
        target.mVizslaBtn = Utils.findRequiredViewAsType(source, R.id.vizsla_btn, "field 'mVizslaBtn'", RelativeLayout.class);
        target.rel_order_draft = Utils.findRequiredViewAsType(source, R.id.rel_order_draft, "field 'rel_order_draft'", RelativeLayout.class);
        target.rel_order_process = Utils.findRequiredViewAsType(source, R.id.rel_order_process, "field 'rel_order_process'", RelativeLayout.class);
        target.rel_order_issue = Utils.findRequiredViewAsType(source, R.id.rel_order_issue, "field 'rel_order_issue'", RelativeLayout.class);
        target.tv_greetings = Utils.findRequiredViewAsType(source, R.id.tv_greetings, "field 'tv_greetings'", TextView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
        target.tv_month_year = Utils.findRequiredViewAsType(source, R.id.tv_month_year, "field 'tv_month_year'", TextView.class);
        target.order_draft = Utils.findRequiredViewAsType(source, R.id.order_draft, "field 'order_draft'", TextView.class);
        target.order_processing = Utils.findRequiredViewAsType(source, R.id.order_processing, "field 'order_processing'", TextView.class);
        target.order_issues = Utils.findRequiredViewAsType(source, R.id.order_issues, "field 'order_issues'", TextView.class);
        target.due_0_30 = Utils.findRequiredViewAsType(source, R.id.due_0_30, "field 'due_0_30'", TextView.class);
        target.due_0_30_text = Utils.findRequiredViewAsType(source, R.id.due_0_30_text, "field 'due_0_30_text'", TextView.class);
        target.consignment_draft = Utils.findRequiredViewAsType(source, R.id.consignment_draft, "field 'consignment_draft'", TextView.class);
        target.due_31_60 = Utils.findRequiredViewAsType(source, R.id.due_31_60, "field 'due_31_60'", TextView.class);
        target.due_31_60_text = Utils.findRequiredViewAsType(source, R.id.due_31_60_text, "field 'due_31_60_text'", TextView.class);
        // The field name and the layout id differ here: due_61_90 and due_61_90_text are filled
        // from due_61_above and due_61_above_text. Renaming either side means editing this line,
        // not just keeping names in step.
        target.due_61_90 = Utils.findRequiredViewAsType(source, R.id.due_61_above, "field 'due_61_90'", TextView.class);
        target.due_61_90_text = Utils.findRequiredViewAsType(source, R.id.due_61_above_text, "field 'due_61_90_text'", TextView.class);
        target.due_91_above = Utils.findRequiredViewAsType(source, R.id.due_91_above, "field 'due_91_above'", TextView.class);
        target.due_91_above_text = Utils.findRequiredViewAsType(source, R.id.due_91_above_text, "field 'due_91_above_text'", TextView.class);
        target.order_count = Utils.findRequiredViewAsType(source, R.id.order_count, "field 'order_count'", TextView.class);
        target.consignment_count = Utils.findRequiredViewAsType(source, R.id.consignment_count, "field 'consignment_count'", TextView.class);
        target.lin_news_info = Utils.findRequiredViewAsType(source, R.id.lin_news_info, "field 'lin_news_info'", LinearLayout.class);
        // mHuskyBtn is bound as a LinearLayout, unlike mVizslaBtn above, so the two buttons need
        // different element types in the layout.
        target.mHuskyBtn = Utils.findRequiredViewAsType(source, R.id.husky_btn, "field 'mHuskyBtn'", LinearLayout.class);
        target.lin_0_30 = Utils.findRequiredViewAsType(source, R.id.lin_0_30, "field 'lin_0_30'", LinearLayout.class);
        target.lin_31_60 = Utils.findRequiredViewAsType(source, R.id.lin_31_60, "field 'lin_31_60'", LinearLayout.class);
        // This has the same name mismatch as the due fields: lin_61_90 reads the view with id
        // lin_61_above.
        target.lin_61_90 = Utils.findRequiredViewAsType(source, R.id.lin_61_above, "field 'lin_61_90'", LinearLayout.class);
        target.lin_91_above = Utils.findRequiredViewAsType(source, R.id.lin_91_above, "field 'lin_91_above'", LinearLayout.class);
        target.lin_consign_recon = Utils.findRequiredViewAsType(source, R.id.lin_consign_recon, "field 'lin_consign_recon'", LinearLayout.class);
        target.lin_consignment_draft = Utils.findRequiredViewAsType(source, R.id.lin_consignment_draft, "field 'lin_consignment_draft'", LinearLayout.class);
        target.lin_order_count = Utils.findRequiredViewAsType(source, R.id.lin_order_count, "field 'lin_order_count'", LinearLayout.class);
        target.lin_consignment_count = Utils.findRequiredViewAsType(source, R.id.lin_consignment_count, "field 'lin_consignment_count'", LinearLayout.class);
        target.lin_for_approval = Utils.findRequiredViewAsType(source, R.id.lin_for_approval, "field 'lin_for_approval'", LinearLayout.class);
        // for_confirmation is a LinearLayout container, while the two confirm_order_memo fields
        // after it are TextViews.
        target.for_confirmation = Utils.findRequiredViewAsType(source, R.id.for_confirmation, "field 'for_confirmation'", LinearLayout.class);
        target.confirm_order_memo = Utils.findRequiredViewAsType(source, R.id.confirm_order_memo, "field 'confirm_order_memo'", TextView.class);
        target.confirm_order_memo_with_issues = Utils.findRequiredViewAsType(source, R.id.confirm_order_memo_with_issues, "field 'confirm_order_memo_with_issues'", TextView.class);
        target.lin_receiving = Utils.findRequiredViewAsType(source, R.id.lin_receiving, "field 'lin_receiving'", LinearLayout.class);
        target.lin_delivery = Utils.findRequiredViewAsType(source, R.id.lin_delivery, "field 'lin_delivery'", LinearLayout.class);
        target.delivery_count = Utils.findRequiredViewAsType(source, R.id.delivery_count, "field 'delivery_count'", TextView.class);
        target.delivery_issue_count = Utils.findRequiredViewAsType(source, R.id.delivery_issue_count, "field 'delivery_issue_count'", TextView.class);
        target.receiving_count = Utils.findRequiredViewAsType(source, R.id.receiving_count, "field 'receiving_count'", TextView.class);
        target.receiving_issue_count = Utils.findRequiredViewAsType(source, R.id.receiving_issue_count, "field 'receiving_issue_count'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copies the target to a local before clearing the field, so the nulling below can still
        // reach the fragment.
        DashboardFragment2 target = this.target;
        // A second call finds the field already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping every view reference lets the fragment outlive its view hierarchy without
        // holding those views in memory. Each field assigned in the constructor has a matching
        // null here, so a new binding needs a line in both places.
        target.mVizslaBtn = null;
        target.rel_order_draft = null;
        target.rel_order_process = null;
        target.rel_order_issue = null;
        target.tv_greetings = null;
        target.tv_name = null;
        target.tv_date = null;
        target.tv_month_year = null;
        target.order_draft = null;
        target.order_processing = null;
        target.order_issues = null;
        target.due_0_30 = null;
        target.due_0_30_text = null;
        target.consignment_draft = null;
        target.due_31_60 = null;
        target.due_31_60_text = null;
        target.due_61_90 = null;
        target.due_61_90_text = null;
        target.due_91_above = null;
        target.due_91_above_text = null;
        target.order_count = null;
        target.consignment_count = null;
        target.lin_news_info = null;
        target.mHuskyBtn = null;
        target.lin_0_30 = null;
        target.lin_31_60 = null;
        target.lin_61_90 = null;
        target.lin_91_above = null;
        target.lin_consign_recon = null;
        target.lin_consignment_draft = null;
        target.lin_order_count = null;
        target.lin_consignment_count = null;
        target.lin_for_approval = null;
        target.for_confirmation = null;
        target.confirm_order_memo = null;
        target.confirm_order_memo_with_issues = null;
        target.lin_receiving = null;
        target.lin_delivery = null;
        target.delivery_count = null;
        target.delivery_issue_count = null;
        target.receiving_count = null;
        target.receiving_issue_count = null;
    }
}
