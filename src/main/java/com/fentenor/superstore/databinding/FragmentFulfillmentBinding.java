/*
 * Holds typed references to the twenty-four child views of the fragment_fulfillment layout, whose
 * root is a LinearLayout. The two inflate overloads create the tree from that layout and pass its
 * root to bind, and bind can also be called on a tree that is already inflated. bind looks up
 * every child by id in a fixed order inside a labeled block. The first lookup that returns null
 * ends the block and becomes a NullPointerException naming that id. Every lookup is checked, so
 * every field is non-null once an instance exists and callers need no null checks.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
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

/**
 * Instances do not change after construction, because every field is final and set once by the
 * private constructor.
 */
public final class FragmentFulfillmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Textview_OpenSansSemiBold amtHeader;

    @NonNull
    public final LinearLayout amtHeaderLin;

    @NonNull
    public final Btn_RobotoBold btnCollect;

    @NonNull
    public final RelativeLayout btnSearch;

    @NonNull
    public final Textview_OpenSansSemiBold dateHeader;

    @NonNull
    public final Textview_OpenSansSemiBold dueHeader;

    @NonNull
    public final ImageView imgFile2;

    /**
     * This is one of three required ProgressBar fields, together with itemProgressBar and
     * progressCycle. Each is found by its own id, so a layout must contain all three.
     */
    @NonNull
    public final ProgressBar itemBottomProgressBar;

    @NonNull
    public final ProgressBar itemProgressBar;

    @NonNull
    public final TextView layHeader;

    @NonNull
    public final LinearLayout linCollectbtn;

    @NonNull
    public final LinearLayout linDate;

    @NonNull
    public final LinearLayout linHeader1;

    @NonNull
    public final LinearLayout linHeader2;

    @NonNull
    public final LinearLayout linNoResults;

    /**
     * Both this ListView and the RecyclerView in recyclerView are required, so a layout that drops
     * either one makes bind throw even if the caller never touches it.
     */
    @NonNull
    public final ListView lvSORequest;

    @NonNull
    public final Textview_OpenSansSemiBold nameHeader;

    @NonNull
    public final LinearLayout nameHeaderLin;

    @NonNull
    public final LinearLayout orNumHeaderLin;

    @NonNull
    public final Textview_OpenSansSemiBold orderNumber;

    @NonNull
    public final ProgressBar progressCycle;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Edittext_SourceSansProRegular search;

    @NonNull
    public final TextView txtCreateOrder;

    /**
     * Only bind calls this, after every argument has passed its null check, which is what backs
     * the NonNull annotations on the fields.
     */
    private FragmentFulfillmentBinding(@NonNull LinearLayout rootView,
            @NonNull Textview_OpenSansSemiBold amtHeader, @NonNull LinearLayout amtHeaderLin,
            @NonNull Btn_RobotoBold btnCollect, @NonNull RelativeLayout btnSearch,
            @NonNull Textview_OpenSansSemiBold dateHeader, @NonNull Textview_OpenSansSemiBold dueHeader,
            @NonNull ImageView imgFile2, @NonNull ProgressBar itemBottomProgressBar,
            @NonNull ProgressBar itemProgressBar, @NonNull TextView layHeader, @NonNull LinearLayout linCollectbtn,
            @NonNull LinearLayout linDate, @NonNull LinearLayout linHeader1, @NonNull LinearLayout linHeader2,
            @NonNull LinearLayout linNoResults, @NonNull ListView lvSORequest,
            @NonNull Textview_OpenSansSemiBold nameHeader, @NonNull LinearLayout nameHeaderLin,
            @NonNull LinearLayout orNumHeaderLin, @NonNull Textview_OpenSansSemiBold orderNumber,
            @NonNull ProgressBar progressCycle, @NonNull RecyclerView recyclerView,
            @NonNull Edittext_SourceSansProRegular search, @NonNull TextView txtCreateOrder) {
        this.rootView = rootView;
        this.amtHeader = amtHeader;
        this.amtHeaderLin = amtHeaderLin;
        this.btnCollect = btnCollect;
        this.btnSearch = btnSearch;
        this.dateHeader = dateHeader;
        this.dueHeader = dueHeader;
        this.imgFile2 = imgFile2;
        this.itemBottomProgressBar = itemBottomProgressBar;
        this.itemProgressBar = itemProgressBar;
        this.layHeader = layHeader;
        this.linCollectbtn = linCollectbtn;
        this.linDate = linDate;
        this.linHeader1 = linHeader1;
        this.linHeader2 = linHeader2;
        this.linNoResults = linNoResults;
        this.lvSORequest = lvSORequest;
        this.nameHeader = nameHeader;
        this.nameHeaderLin = nameHeaderLin;
        this.orNumHeaderLin = orNumHeaderLin;
        this.orderNumber = orderNumber;
        this.progressCycle = progressCycle;
        this.recyclerView = recyclerView;
        this.search = search;
        this.txtCreateOrder = txtCreateOrder;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFulfillmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attaching, the returned root has no parent until the caller adds
        // it to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFulfillmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach set to false gives the root its layout params from
        // parent. It also keeps the inflated view, rather than the parent, as the value that bind
        // receives.
        View root = inflater.inflate(R.layout.fragment_fulfillment, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this call throws
            // NullPointerException. The view is added before bind runs, so a missing-view
            // exception leaves it already attached to parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFulfillmentBinding bind(@NonNull View rootView) {
        // id is declared outside the block so its last value survives the break. Each required
        // lookup writes its id here first, so after a break the value is the id that failed.
        int id;
        // The order of lookups decides which id is reported. If both lay_header and search are
        // missing, the block stops at lay_header, the earlier check, and search is never looked
        // up.
        missingId: {
            id = R.id.amt_header;
            // The lookup goes through the children of rootView, so an id carried by rootView
            // itself is not found. A rootView that is not a ViewGroup makes every lookup return
            // null, so bind fails at amt_header.
            Textview_OpenSansSemiBold amtHeader = ViewBindings.findChildViewById(rootView, id);
            if (amtHeader == null) {
                break missingId;
            }

            id = R.id.amt_header_lin;
            LinearLayout amtHeaderLin = ViewBindings.findChildViewById(rootView, id);
            if (amtHeaderLin == null) {
                break missingId;
            }

            id = R.id.btn_collect;
            Btn_RobotoBold btnCollect = ViewBindings.findChildViewById(rootView, id);
            if (btnCollect == null) {
                break missingId;
            }

            id = R.id.btn_search;
            RelativeLayout btnSearch = ViewBindings.findChildViewById(rootView, id);
            if (btnSearch == null) {
                break missingId;
            }

            id = R.id.date_header;
            Textview_OpenSansSemiBold dateHeader = ViewBindings.findChildViewById(rootView, id);
            if (dateHeader == null) {
                break missingId;
            }

            id = R.id.due_header;
            Textview_OpenSansSemiBold dueHeader = ViewBindings.findChildViewById(rootView, id);
            if (dueHeader == null) {
                break missingId;
            }

            id = R.id.img_file2;
            // If the view found under img_file2 is not an ImageView, the assignment fails here
            // with ClassCastException rather than taking the missing-view path.
            ImageView imgFile2 = ViewBindings.findChildViewById(rootView, id);
            if (imgFile2 == null) {
                break missingId;
            }

            id = R.id.item_bottom_progressBar;
            ProgressBar itemBottomProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (itemBottomProgressBar == null) {
                break missingId;
            }

            id = R.id.item_progress_bar;
            ProgressBar itemProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (itemProgressBar == null) {
                break missingId;
            }

            id = R.id.lay_header;
            TextView layHeader = ViewBindings.findChildViewById(rootView, id);
            if (layHeader == null) {
                break missingId;
            }

            id = R.id.lin_collectbtn;
            LinearLayout linCollectbtn = ViewBindings.findChildViewById(rootView, id);
            if (linCollectbtn == null) {
                break missingId;
            }

            id = R.id.lin_date;
            LinearLayout linDate = ViewBindings.findChildViewById(rootView, id);
            if (linDate == null) {
                break missingId;
            }

            id = R.id.lin_header1;
            LinearLayout linHeader1 = ViewBindings.findChildViewById(rootView, id);
            if (linHeader1 == null) {
                break missingId;
            }

            id = R.id.lin_header2;
            LinearLayout linHeader2 = ViewBindings.findChildViewById(rootView, id);
            if (linHeader2 == null) {
                break missingId;
            }

            id = R.id.lin_no_results;
            LinearLayout linNoResults = ViewBindings.findChildViewById(rootView, id);
            if (linNoResults == null) {
                break missingId;
            }

            id = R.id.lvSORequest;
            ListView lvSORequest = ViewBindings.findChildViewById(rootView, id);
            if (lvSORequest == null) {
                break missingId;
            }

            id = R.id.name_header;
            Textview_OpenSansSemiBold nameHeader = ViewBindings.findChildViewById(rootView, id);
            if (nameHeader == null) {
                break missingId;
            }

            id = R.id.name_header_lin;
            LinearLayout nameHeaderLin = ViewBindings.findChildViewById(rootView, id);
            if (nameHeaderLin == null) {
                break missingId;
            }

            id = R.id.or_num_header_lin;
            LinearLayout orNumHeaderLin = ViewBindings.findChildViewById(rootView, id);
            if (orNumHeaderLin == null) {
                break missingId;
            }

            id = R.id.order_number;
            Textview_OpenSansSemiBold orderNumber = ViewBindings.findChildViewById(rootView, id);
            if (orderNumber == null) {
                break missingId;
            }

            id = R.id.progress_cycle;
            ProgressBar progressCycle = ViewBindings.findChildViewById(rootView, id);
            if (progressCycle == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.search;
            Edittext_SourceSansProRegular search = ViewBindings.findChildViewById(rootView, id);
            if (search == null) {
                break missingId;
            }

            id = R.id.txt_create_order;
            TextView txtCreateOrder = ViewBindings.findChildViewById(rootView, id);
            if (txtCreateOrder == null) {
                break missingId;
            }

            // All twenty-four lookups have passed by this point. The cast assumes the root of the
            // given tree is a LinearLayout and throws ClassCastException otherwise.
            return new FragmentFulfillmentBinding((LinearLayout) rootView, amtHeader, amtHeaderLin,
                    btnCollect, btnSearch, dateHeader, dueHeader, imgFile2, itemBottomProgressBar,
                    itemProgressBar, layHeader, linCollectbtn, linDate, linHeader1, linHeader2,
                    linNoResults, lvSORequest, nameHeader, nameHeaderLin, orNumHeaderLin, orderNumber,
                    progressCycle, recyclerView, search, txtCreateOrder);
        }
        // getResourceName gives the full "package:type/entry" form, for example
        // "com.fentenor.superstore:id/lin_no_results". It throws Resources.NotFoundException
        // if the id is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix joined to the resource name, so a missing search view
        // gives "Missing required view with ID: com.fentenor.superstore:id/search".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
