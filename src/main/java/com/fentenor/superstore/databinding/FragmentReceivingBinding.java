/*
 * Binds the receiving screen's layout, R.layout.fragment_receiving, to thirteen typed view fields,
 * several of which use classes from the app's widget package. inflate builds the tree and passes
 * it to bind. bind looks up each id in a fixed order and returns a binding only when all of them
 * are found; otherwise it throws, naming the first missing id. The root must be a LinearLayout.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.Btn_RobotoBold;
import com.fentenor.superstore.widget.Edittext_SourceSansProRegular;
import com.fentenor.superstore.widget.Textview_OpenSansSemiBold;

public final class FragmentReceivingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Declared with one of the app's own widget classes, so the layout must use that class or a
     * subclass under this id. Otherwise the assignment in bind throws ClassCastException during
     * the lookup.
     */
    @NonNull
    public final Btn_RobotoBold createReceiving;

    @NonNull
    public final Edittext_SourceSansProRegular etSearch;

    @NonNull
    public final Btn_RobotoBold goBtn;

    @NonNull
    public final TextView layHeader;

    @NonNull
    public final Textview_OpenSansSemiBold lblTvDate;

    @NonNull
    public final Textview_OpenSansSemiBold lblTvPreparedBy;

    @NonNull
    public final LinearLayout linNoResults;

    @NonNull
    public final RecyclerView lvReceiving;

    @NonNull
    public final ProgressBar progressCycle;

    @NonNull
    public final Spinner spinnerFilter;

    @NonNull
    public final LinearLayout submitLayout;

    @NonNull
    public final Textview_OpenSansSemiBold tvDate;

    @NonNull
    public final Textview_OpenSansSemiBold tvPreparedBy;

    /**
     * The constructor stores its arguments without checking them. The return in bind must follow
     * this parameter order, and swapping same-typed neighbours such as tvDate and tvPreparedBy
     * would still compile.
     */
    private FragmentReceivingBinding(@NonNull LinearLayout rootView,
            @NonNull Btn_RobotoBold createReceiving, @NonNull Edittext_SourceSansProRegular etSearch,
            @NonNull Btn_RobotoBold goBtn, @NonNull TextView layHeader,
            @NonNull Textview_OpenSansSemiBold lblTvDate,
            @NonNull Textview_OpenSansSemiBold lblTvPreparedBy,
            @NonNull LinearLayout linNoResults, @NonNull RecyclerView lvReceiving,
            @NonNull ProgressBar progressCycle, @NonNull Spinner spinnerFilter,
            @NonNull LinearLayout submitLayout, @NonNull Textview_OpenSansSemiBold tvDate,
            @NonNull Textview_OpenSansSemiBold tvPreparedBy) {
        this.rootView = rootView;
        this.createReceiving = createReceiving;
        this.etSearch = etSearch;
        this.goBtn = goBtn;
        this.layHeader = layHeader;
        this.lblTvDate = lblTvDate;
        this.lblTvPreparedBy = lblTvPreparedBy;
        this.linNoResults = linNoResults;
        this.lvReceiving = lvReceiving;
        this.progressCycle = progressCycle;
        this.spinnerFilter = spinnerFilter;
        this.submitLayout = submitLayout;
        this.tvDate = tvDate;
        this.tvPreparedBy = tvPreparedBy;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * This form passes no parent, so the new root gets no container layout params and stays
     * detached.
     */
    @NonNull
    public static FragmentReceivingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentReceivingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot set to false, the returned View is the new root rather than parent,
        // whichever way attachToParent is set.
        View root = inflater.inflate(R.layout.fragment_receiving, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind is called after the attach, so a lookup failure throws with the tree already inside
        // parent.
        return bind(root);
    }

    /**
     * Works on any view whose descendants carry these ids. The return casts rootView to
     * LinearLayout, however, so a root of another class fails with ClassCastException after every
     * lookup has succeeded.
     */
    @NonNull
    public static FragmentReceivingBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is updated before each lookup, so a break leaves it on the first id that was not
        // found. For example, with tv_date and tv_prepared_by both absent, the error names
        // tv_date, because tv_date is checked first.
        missingId: {
            id = R.id.create_receiving;
            Btn_RobotoBold createReceiving = ViewBindings.findChildViewById(rootView, id);
            if (createReceiving == null) {
                break missingId;
            }

            id = R.id.et_search;
            Edittext_SourceSansProRegular etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.go_btn;
            Btn_RobotoBold goBtn = ViewBindings.findChildViewById(rootView, id);
            if (goBtn == null) {
                break missingId;
            }

            id = R.id.lay_header;
            TextView layHeader = ViewBindings.findChildViewById(rootView, id);
            if (layHeader == null) {
                break missingId;
            }

            id = R.id.lbl_tv_date;
            Textview_OpenSansSemiBold lblTvDate = ViewBindings.findChildViewById(rootView, id);
            if (lblTvDate == null) {
                break missingId;
            }

            id = R.id.lbl_tv_prepared_by;
            Textview_OpenSansSemiBold lblTvPreparedBy = ViewBindings.findChildViewById(rootView, id);
            if (lblTvPreparedBy == null) {
                break missingId;
            }

            // This lookup uses the R.id constant of the no-results container, so it follows
            // changes to the generated ids.
            id = R.id.lin_no_results;
            LinearLayout linNoResults = ViewBindings.findChildViewById(rootView, id);
            if (linNoResults == null) {
                break missingId;
            }

            id = R.id.lv_receiving;
            RecyclerView lvReceiving = ViewBindings.findChildViewById(rootView, id);
            if (lvReceiving == null) {
                break missingId;
            }

            id = R.id.progress_cycle;
            ProgressBar progressCycle = ViewBindings.findChildViewById(rootView, id);
            if (progressCycle == null) {
                break missingId;
            }

            id = R.id.spinner_filter;
            Spinner spinnerFilter = ViewBindings.findChildViewById(rootView, id);
            if (spinnerFilter == null) {
                break missingId;
            }

            id = R.id.submit_layout;
            LinearLayout submitLayout = ViewBindings.findChildViewById(rootView, id);
            if (submitLayout == null) {
                break missingId;
            }

            id = R.id.tv_date;
            Textview_OpenSansSemiBold tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_prepared_by;
            Textview_OpenSansSemiBold tvPreparedBy = ViewBindings.findChildViewById(rootView, id);
            if (tvPreparedBy == null) {
                break missingId;
            }

            // This is reached only when all thirteen lookups found a view.
            return new FragmentReceivingBinding((LinearLayout) rootView, createReceiving, etSearch,
                    goBtn, layHeader, lblTvDate, lblTvPreparedBy, linNoResults, lvReceiving,
                    progressCycle, spinnerFilter, submitLayout, tvDate, tvPreparedBy);
        }
        // Turns the failing numeric id into its package:type/entry resource name, taken from
        // rootView's resources, so the message shows the layout id name instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
