/*
 * Binds the views of the layout fragment_extruck_sales_entry_new_override to typed final fields,
 * so callers can reach them without doing their own lookups. Callers either start at one of the
 * inflate overloads, which inflate the layout and pass its root to bind, or call bind directly on
 * a root they already hold. bind looks up each required id under the root in a fixed order and
 * stops at the first id that has no view, throwing an exception that names it. Only when every
 * lookup succeeds does it call the private constructor, which stores each reference in a field.
 * The root must be a DrawerLayout, and one included section is wrapped in its own nested binding
 * instead of being held as a plain view.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.Btn_RobotoBold;
import com.fentenor.superstore.widget.Edittext_SourceSansProRegular;
import com.fentenor.superstore.widget.ListView;
import com.fentenor.superstore.widget.TabSwitchButton;
import com.fentenor.superstore.widget.TextView_OpenSansRegular;
import com.fentenor.superstore.widget.Textview_OpenSansBold;
import com.fentenor.superstore.widget.Textview_RobotoBold;

/**
 * Holds one reference per required view, all fixed when the object is built. Because the fields
 * are final, they keep pointing at the views of the root this binding was created from, even if
 * those views are later removed from it.
 */
public final class FragmentExtruckSalesEntryNewOverrideBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot. It is the same object that is also published as
     * fragmentContainer, because bind passes the same cast root for both.
     */
    @NonNull
    private final DrawerLayout rootView;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final Btn_RobotoBold btnCamera;

    @NonNull
    public final RelativeLayout btnCategoryExtruckSalesEntry;

    @NonNull
    public final Btn_RobotoBold btnReview;

    @NonNull
    public final Btn_RobotoBold btnSaveDraft;

    @NonNull
    public final RelativeLayout btnSearch;

    @NonNull
    public final RelativeLayout btnSearchMore;

    @NonNull
    public final Edittext_SourceSansProRegular customerName;

    @NonNull
    public final Edittext_SourceSansProRegular etDesc;

    /**
     * Not found by id. bind fills this field by casting the root itself, so it is always the same
     * DrawerLayout that getRoot returns.
     */
    @NonNull
    public final DrawerLayout fragmentContainer;

    @NonNull
    public final Btn_RobotoBold freeItem;

    @NonNull
    public final ImageView imgFile;

    @NonNull
    public final ImageView imgFile2;

    @NonNull
    public final ProgressBar itemBottomProgressBar;

    @NonNull
    public final ProgressBar itemProgressBar;

    @NonNull
    public final Textview_RobotoBold itemQty;

    @NonNull
    public final Textview_RobotoBold itemWeight;

    @NonNull
    public final LinearLayout layBtns;

    @NonNull
    public final LinearLayout layBtnsFreeItem;

    @NonNull
    public final LinearLayout layCustDetail;

    @NonNull
    public final LinearLayout linHead1;

    @NonNull
    public final LinearLayout linHead2;

    @NonNull
    public final LinearLayout linNoResults;

    @NonNull
    public final LinearLayout linProductList;

    /**
     * A nested binding, not a view. bind finds the included layout's root by id and wraps it with
     * IncludeSideSummaryBinding.bind, so the included section's children are reached through that
     * object's own fields.
     */
    @NonNull
    public final IncludeSideSummaryBinding linSideSummary;

    @NonNull
    public final LinearLayout linSubtotal;

    @NonNull
    public final Btn_RobotoBold prodSubmit;

    @NonNull
    public final Btn_RobotoBold prodSubmitFreeItem;

    /**
     * Typed as the project's own ListView from the widget package, not android.widget.ListView. A
     * view with this id of any other class fails the cast in bind.
     */
    @NonNull
    public final ListView productFreeList;

    @NonNull
    public final Textview_RobotoBold productPrice;

    @NonNull
    public final ProgressBar progressCycle;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout relNotif;

    @NonNull
    public final RelativeLayout relRecyclerview;

    @NonNull
    public final RelativeLayout rightDrawerCategoryEntruckSalesEntry;

    @NonNull
    public final EditText scanCode;

    @NonNull
    public final TextView searchText;

    @NonNull
    public final Spinner spinnerFiltercompany;

    @NonNull
    public final TabSwitchButton tabswitchTab;

    @NonNull
    public final Toolbar toolbarPricing;

    @NonNull
    public final TextView toolbarTitle;

    @NonNull
    public final ImageView toolbarTitleImg;

    @NonNull
    public final TextView_OpenSansRegular tvCustCompany;

    @NonNull
    public final Textview_RobotoBold tvCustomerName;

    @NonNull
    public final TextView tvNotifFreeCount;

    @NonNull
    public final Textview_OpenSansBold txtCreateOrder;

    /**
     * Declared as a plain View, so bind accepts whatever view class carries underline_grey in the
     * layout.
     */
    @NonNull
    public final View underlineGrey;

    /**
     * Only bind calls this, and only after every lookup has returned non-null, so the constructor
     * does no checks of its own. The arguments arrive in field order, so adding a view means
     * adding it in bind, here, and in the constructor call at the end of bind, all in the same
     * position.
     */
    private FragmentExtruckSalesEntryNewOverrideBinding(@NonNull DrawerLayout rootView, @NonNull ImageView btnBack, @NonNull Btn_RobotoBold btnCamera, @NonNull RelativeLayout btnCategoryExtruckSalesEntry, @NonNull Btn_RobotoBold btnReview, @NonNull Btn_RobotoBold btnSaveDraft, @NonNull RelativeLayout btnSearch, @NonNull RelativeLayout btnSearchMore, @NonNull Edittext_SourceSansProRegular customerName, @NonNull Edittext_SourceSansProRegular etDesc, @NonNull DrawerLayout fragmentContainer, @NonNull Btn_RobotoBold freeItem, @NonNull ImageView imgFile, @NonNull ImageView imgFile2, @NonNull ProgressBar itemBottomProgressBar, @NonNull ProgressBar itemProgressBar, @NonNull Textview_RobotoBold itemQty, @NonNull Textview_RobotoBold itemWeight, @NonNull LinearLayout layBtns, @NonNull LinearLayout layBtnsFreeItem, @NonNull LinearLayout layCustDetail, @NonNull LinearLayout linHead1, @NonNull LinearLayout linHead2, @NonNull LinearLayout linNoResults, @NonNull LinearLayout linProductList, @NonNull IncludeSideSummaryBinding linSideSummary, @NonNull LinearLayout linSubtotal, @NonNull Btn_RobotoBold prodSubmit, @NonNull Btn_RobotoBold prodSubmitFreeItem, @NonNull ListView productFreeList, @NonNull Textview_RobotoBold productPrice, @NonNull ProgressBar progressCycle, @NonNull RecyclerView recyclerView, @NonNull RelativeLayout relNotif, @NonNull RelativeLayout relRecyclerview, @NonNull RelativeLayout rightDrawerCategoryEntruckSalesEntry, @NonNull EditText scanCode, @NonNull TextView searchText, @NonNull Spinner spinnerFiltercompany, @NonNull TabSwitchButton tabswitchTab, @NonNull Toolbar toolbarPricing, @NonNull TextView toolbarTitle, @NonNull ImageView toolbarTitleImg, @NonNull TextView_OpenSansRegular tvCustCompany, @NonNull Textview_RobotoBold tvCustomerName, @NonNull TextView tvNotifFreeCount, @NonNull Textview_OpenSansBold txtCreateOrder, @NonNull View underlineGrey) {
        // These are plain reference copies. The binding holds these views for as long as it is
        // itself reachable, so keeping a binding alive also keeps the whole view tree reachable.
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnCamera = btnCamera;
        this.btnCategoryExtruckSalesEntry = btnCategoryExtruckSalesEntry;
        this.btnReview = btnReview;
        this.btnSaveDraft = btnSaveDraft;
        this.btnSearch = btnSearch;
        this.btnSearchMore = btnSearchMore;
        this.customerName = customerName;
        this.etDesc = etDesc;
        this.fragmentContainer = fragmentContainer;
        this.freeItem = freeItem;
        this.imgFile = imgFile;
        this.imgFile2 = imgFile2;
        this.itemBottomProgressBar = itemBottomProgressBar;
        this.itemProgressBar = itemProgressBar;
        this.itemQty = itemQty;
        this.itemWeight = itemWeight;
        this.layBtns = layBtns;
        this.layBtnsFreeItem = layBtnsFreeItem;
        this.layCustDetail = layCustDetail;
        this.linHead1 = linHead1;
        this.linHead2 = linHead2;
        this.linNoResults = linNoResults;
        this.linProductList = linProductList;
        this.linSideSummary = linSideSummary;
        this.linSubtotal = linSubtotal;
        this.prodSubmit = prodSubmit;
        this.prodSubmitFreeItem = prodSubmitFreeItem;
        this.productFreeList = productFreeList;
        this.productPrice = productPrice;
        this.progressCycle = progressCycle;
        this.recyclerView = recyclerView;
        this.relNotif = relNotif;
        this.relRecyclerview = relRecyclerview;
        this.rightDrawerCategoryEntruckSalesEntry = rightDrawerCategoryEntruckSalesEntry;
        this.scanCode = scanCode;
        this.searchText = searchText;
        this.spinnerFiltercompany = spinnerFiltercompany;
        this.tabswitchTab = tabswitchTab;
        this.toolbarPricing = toolbarPricing;
        this.toolbarTitle = toolbarTitle;
        this.toolbarTitleImg = toolbarTitleImg;
        this.tvCustCompany = tvCustCompany;
        this.tvCustomerName = tvCustomerName;
        this.tvNotifFreeCount = tvNotifFreeCount;
        this.txtCreateOrder = txtCreateOrder;
        this.underlineGrey = underlineGrey;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        // Returns the same instance as fragmentContainer. The override narrows ViewBinding's View
        // return type to DrawerLayout, so callers need no cast.
        return rootView;
    }

    @NonNull
    public static FragmentExtruckSalesEntryNewOverrideBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach. With no parent, the inflater has nothing to
        // build the root's layout params from, so whoever later adds the root to a container has
        // to supply them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentExtruckSalesEntryNewOverrideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is always passed as false here, even when the caller asked for attaching.
        // With false, inflate returns the layout's own root rather than parent, and bind needs
        // that root. Passing parent still lets the inflater build layout params that match it.
        View root = inflater.inflate(R.layout.fragment_extruck_sales_entry_new_override, parent, false);
        // Attaching is done by hand instead. A true flag with a null parent makes addView throw
        // NullPointerException, so callers that pass true must also pass a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so if a required view is missing, the exception is thrown with
        // the inflated root already attached to parent.
        return bind(root);
    }

    @NonNull
    public static FragmentExtruckSalesEntryNewOverrideBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be named in the exception.
        int id;
        // The labeled block acts as a shared error path. Every failed lookup breaks out of it,
        // skipping the return, and lands on the code after the block while id still holds the id
        // that failed.
        missingId: {
            id = R.id.btn_back;
            // findChildViewById is generic, so the target type comes from the declared local. A
            // view with this id but of a different class throws ClassCastException on this
            // assignment instead of taking the null path below. The search covers rootView's
            // descendants, not rootView itself.
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                // Lookups run in this fixed order, so when several views are missing only the
                // first one in the sequence is reported. For example, if both btn_back and et_desc
                // are absent, only btn_back is named.
                break missingId;
            }

            id = R.id.btn_camera;
            Btn_RobotoBold btnCamera = ViewBindings.findChildViewById(rootView, id);
            if (btnCamera == null) {
                break missingId;
            }

            id = R.id.btn_category_extruck_sales_entry;
            RelativeLayout btnCategoryExtruckSalesEntry = ViewBindings.findChildViewById(rootView, id);
            if (btnCategoryExtruckSalesEntry == null) {
                break missingId;
            }

            id = R.id.btn_review;
            Btn_RobotoBold btnReview = ViewBindings.findChildViewById(rootView, id);
            if (btnReview == null) {
                break missingId;
            }

            id = R.id.btn_save_draft;
            Btn_RobotoBold btnSaveDraft = ViewBindings.findChildViewById(rootView, id);
            if (btnSaveDraft == null) {
                break missingId;
            }

            id = R.id.btn_search;
            RelativeLayout btnSearch = ViewBindings.findChildViewById(rootView, id);
            if (btnSearch == null) {
                break missingId;
            }

            id = R.id.btn_search_more;
            RelativeLayout btnSearchMore = ViewBindings.findChildViewById(rootView, id);
            if (btnSearchMore == null) {
                break missingId;
            }

            id = R.id.customerName;
            Edittext_SourceSansProRegular customerName = ViewBindings.findChildViewById(rootView, id);
            if (customerName == null) {
                break missingId;
            }

            id = R.id.et_desc;
            Edittext_SourceSansProRegular etDesc = ViewBindings.findChildViewById(rootView, id);
            if (etDesc == null) {
                break missingId;
            }

            // The root is the container itself, so it is cast here instead of looked up, since
            // findChildViewById would never match rootView. If the layout root is not a
            // DrawerLayout, this cast throws ClassCastException rather than the missing-view
            // exception, and only after the nine lookups above it have succeeded.
            DrawerLayout fragmentContainer = (DrawerLayout) rootView;

            id = R.id.free_item;
            Btn_RobotoBold freeItem = ViewBindings.findChildViewById(rootView, id);
            if (freeItem == null) {
                break missingId;
            }

            id = R.id.img_file;
            ImageView imgFile = ViewBindings.findChildViewById(rootView, id);
            if (imgFile == null) {
                break missingId;
            }

            id = R.id.img_file2;
            ImageView imgFile2 = ViewBindings.findChildViewById(rootView, id);
            if (imgFile2 == null) {
                break missingId;
            }

            id = R.id.itemBottomProgressBar;
            ProgressBar itemBottomProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (itemBottomProgressBar == null) {
                break missingId;
            }

            id = R.id.itemProgressBar;
            ProgressBar itemProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (itemProgressBar == null) {
                break missingId;
            }

            id = R.id.itemQty;
            Textview_RobotoBold itemQty = ViewBindings.findChildViewById(rootView, id);
            if (itemQty == null) {
                break missingId;
            }

            id = R.id.itemWeight;
            Textview_RobotoBold itemWeight = ViewBindings.findChildViewById(rootView, id);
            if (itemWeight == null) {
                break missingId;
            }

            id = R.id.lay_btns;
            LinearLayout layBtns = ViewBindings.findChildViewById(rootView, id);
            if (layBtns == null) {
                break missingId;
            }

            id = R.id.lay_btns_free_item;
            LinearLayout layBtnsFreeItem = ViewBindings.findChildViewById(rootView, id);
            if (layBtnsFreeItem == null) {
                break missingId;
            }

            id = R.id.lay_cust_detail;
            LinearLayout layCustDetail = ViewBindings.findChildViewById(rootView, id);
            if (layCustDetail == null) {
                break missingId;
            }

            id = R.id.lin_head_1;
            LinearLayout linHead1 = ViewBindings.findChildViewById(rootView, id);
            if (linHead1 == null) {
                break missingId;
            }

            id = R.id.lin_head_2;
            LinearLayout linHead2 = ViewBindings.findChildViewById(rootView, id);
            if (linHead2 == null) {
                break missingId;
            }

            id = R.id.lin_no_results;
            LinearLayout linNoResults = ViewBindings.findChildViewById(rootView, id);
            if (linNoResults == null) {
                break missingId;
            }

            id = R.id.lin_product_list;
            LinearLayout linProductList = ViewBindings.findChildViewById(rootView, id);
            if (linProductList == null) {
                break missingId;
            }

            id = R.id.lin_side_summary;
            // Fetched as a plain View because this method only needs the included section's root.
            // Its contents are resolved by the nested bind below.
            View linSideSummary = ViewBindings.findChildViewById(rootView, id);
            if (linSideSummary == null) {
                break missingId;
            }
            // No null check follows this call in this method. Anything it throws propagates out of
            // bind, so the remaining lookups below it never run.
            IncludeSideSummaryBinding binding_linSideSummary = IncludeSideSummaryBinding.bind(linSideSummary);

            id = R.id.lin_subtotal;
            LinearLayout linSubtotal = ViewBindings.findChildViewById(rootView, id);
            if (linSubtotal == null) {
                break missingId;
            }

            id = R.id.prod_submit;
            Btn_RobotoBold prodSubmit = ViewBindings.findChildViewById(rootView, id);
            if (prodSubmit == null) {
                break missingId;
            }

            id = R.id.prod_submit_free_item;
            Btn_RobotoBold prodSubmitFreeItem = ViewBindings.findChildViewById(rootView, id);
            if (prodSubmitFreeItem == null) {
                break missingId;
            }

            id = R.id.productFreeList;
            ListView productFreeList = ViewBindings.findChildViewById(rootView, id);
            if (productFreeList == null) {
                break missingId;
            }

            id = R.id.product_price;
            Textview_RobotoBold productPrice = ViewBindings.findChildViewById(rootView, id);
            if (productPrice == null) {
                break missingId;
            }

            id = R.id.progressCycle;
            ProgressBar progressCycle = ViewBindings.findChildViewById(rootView, id);
            if (progressCycle == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.rel_notif;
            RelativeLayout relNotif = ViewBindings.findChildViewById(rootView, id);
            if (relNotif == null) {
                break missingId;
            }

            id = R.id.rel_recyclerview;
            RelativeLayout relRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (relRecyclerview == null) {
                break missingId;
            }

            id = R.id.right_drawer_category_extruck_sales_entry;
            // The local's spelling differs from the id's. Renaming the local or the field does not
            // affect the lookup, which depends only on
            // R.id.right_drawer_category_extruck_sales_entry.
            RelativeLayout rightDrawerCategoryEntruckSalesEntry = ViewBindings.findChildViewById(rootView, id);
            if (rightDrawerCategoryEntruckSalesEntry == null) {
                break missingId;
            }

            id = R.id.scanCode;
            // A plain EditText, unlike the two Edittext_SourceSansProRegular fields, so any
            // EditText with this id passes the cast.
            EditText scanCode = ViewBindings.findChildViewById(rootView, id);
            if (scanCode == null) {
                break missingId;
            }

            id = R.id.search_text;
            TextView searchText = ViewBindings.findChildViewById(rootView, id);
            if (searchText == null) {
                break missingId;
            }

            id = R.id.spinner_filtercompany;
            Spinner spinnerFiltercompany = ViewBindings.findChildViewById(rootView, id);
            if (spinnerFiltercompany == null) {
                break missingId;
            }

            id = R.id.tabswitch_tab;
            TabSwitchButton tabswitchTab = ViewBindings.findChildViewById(rootView, id);
            if (tabswitchTab == null) {
                break missingId;
            }

            id = R.id.toolbar_pricing;
            Toolbar toolbarPricing = ViewBindings.findChildViewById(rootView, id);
            if (toolbarPricing == null) {
                break missingId;
            }

            id = R.id.toolbar_title;
            TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }

            id = R.id.toolbar_titleImg;
            ImageView toolbarTitleImg = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitleImg == null) {
                break missingId;
            }

            id = R.id.tv_cust_company;
            TextView_OpenSansRegular tvCustCompany = ViewBindings.findChildViewById(rootView, id);
            if (tvCustCompany == null) {
                break missingId;
            }

            id = R.id.tv_customer_name;
            Textview_RobotoBold tvCustomerName = ViewBindings.findChildViewById(rootView, id);
            if (tvCustomerName == null) {
                break missingId;
            }

            id = R.id.tv_notif_free_count;
            TextView tvNotifFreeCount = ViewBindings.findChildViewById(rootView, id);
            if (tvNotifFreeCount == null) {
                break missingId;
            }

            id = R.id.txt_create_order;
            Textview_OpenSansBold txtCreateOrder = ViewBindings.findChildViewById(rootView, id);
            if (txtCreateOrder == null) {
                break missingId;
            }

            id = R.id.underline_grey;
            // As a plain View, this lookup can fail only by the view being absent, never by a
            // class mismatch.
            View underlineGrey = ViewBindings.findChildViewById(rootView, id);
            if (underlineGrey == null) {
                break missingId;
            }

            // Reached only when all required lookups have succeeded. rootView is cast again for
            // the root field, which cannot fail here because the same cast already passed when
            // fragmentContainer was set.
            return new FragmentExtruckSalesEntryNewOverrideBinding((DrawerLayout) rootView, btnBack, btnCamera,
                    btnCategoryExtruckSalesEntry, btnReview, btnSaveDraft, btnSearch, btnSearchMore, customerName,
                    etDesc, fragmentContainer, freeItem, imgFile, imgFile2, itemBottomProgressBar, itemProgressBar,
                    itemQty, itemWeight, layBtns, layBtnsFreeItem, layCustDetail, linHead1, linHead2, linNoResults,
                    linProductList, binding_linSideSummary, linSubtotal, prodSubmit, prodSubmitFreeItem, productFreeList,
                    productPrice, progressCycle, recyclerView, relNotif, relRecyclerview,
                    rightDrawerCategoryEntruckSalesEntry, scanCode, searchText, spinnerFiltercompany, tabswitchTab,
                    toolbarPricing, toolbarTitle, toolbarTitleImg, tvCustCompany, tvCustomerName, tvNotifFreeCount,
                    txtCreateOrder, underlineGrey);
        }
        // Runs only after a break, when id holds the lookup that came back null. getResourceName
        // returns the full package:type/entry form, so a missing img_file2 yields a name ending in
        // :id/img_file2.
        String missingId = rootView.getResources().getResourceName(id);
        // The message joins the fixed prefix with that resource name. Throwing here instead of
        // returning null means callers never receive a partly filled binding; they get either
        // every view or an exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
