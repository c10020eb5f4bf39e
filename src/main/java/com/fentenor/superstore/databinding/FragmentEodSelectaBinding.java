/*
 * Gives typed access to the views of the fragment_eod_selecta layout, so callers need no
 * findViewById calls or casts. Callers get an instance through inflate, which builds the layout
 * and passes its root to bind, or by calling bind on a tree that is already inflated. bind looks
 * up each required id in a fixed order and returns an instance only when all thirty-three views
 * are found. If any is absent, it throws a NullPointerException naming the first missing id. The
 * private constructor is reached only from bind, and getRoot hands back the top ConstraintLayout.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.Edittext_SourceSansProRegular;
import com.fentenor.superstore.widget.TextView_OpenSansRegular;
import com.fentenor.superstore.widget.Textview_OpenSansBold;

/**
 * Every field is final and set once, so a binding always points at the same view objects; if views
 * are later removed or replaced in the tree, this object keeps the old references.
 */
public final class FragmentEodSelectaBinding implements ViewBinding {
  /**
   * The same object bind received, cast to ConstraintLayout; it is reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is non-null in practice, not just by annotation, because bind refuses to
   * build an instance when any lookup returns null.
   */
  @NonNull
  public final TextView_OpenSansRegular averageAmountCustomer;

  @NonNull
  public final TextView_OpenSansRegular averageAmountWalkin;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final AppCompatButton btnGenerate;

  @NonNull
  public final AppCompatButton btnPrint;

  @NonNull
  public final Edittext_SourceSansProRegular etFromEod;

  @NonNull
  public final Textview_OpenSansBold grandTotalAmount;

  @NonNull
  public final Textview_OpenSansBold grandTotalQty;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final LinearLayout linearLayout9;

  @NonNull
  public final ConstraintLayout loaderLayout;

  @NonNull
  public final NestedScrollView nsOoh;

  @NonNull
  public final NestedScrollView nsTh;

  @NonNull
  public final ProgressBar progressBar4;

  @NonNull
  public final RecyclerView recyclerOoh;

  @NonNull
  public final RecyclerView recyclerTth;

  @NonNull
  public final Textview_OpenSansBold subtotalOohAmount;

  @NonNull
  public final Textview_OpenSansBold subtotalOohQty;

  @NonNull
  public final Textview_OpenSansBold subtotalThAmount;

  @NonNull
  public final Textview_OpenSansBold subtotalThQty;

  @NonNull
  public final TextView_OpenSansRegular totalAmountCustomer;

  @NonNull
  public final TextView_OpenSansRegular totalAmountOrdered;

  @NonNull
  public final TextView_OpenSansRegular totalAmountWalkin;

  @NonNull
  public final TextView_OpenSansRegular totalCustomer;

  @NonNull
  public final TextView_OpenSansRegular totalLoyaltyPtsClaimed;

  @NonNull
  public final TextView_OpenSansRegular totalQtyCsPcOrdered;

  @NonNull
  public final TextView_OpenSansRegular totalSkuOrdered;

  @NonNull
  public final TextView_OpenSansRegular totalWalkin;

  @NonNull
  public final TextView_OpenSansRegular tvDataRequestDatestamp;

  @NonNull
  public final TextView_OpenSansRegular tvDataRequestStatusDone;

  @NonNull
  public final TextView_OpenSansRegular tvDataRequestStatusOngoing;

  @NonNull
  public final TextView_OpenSansRegular tvTimeInterval;

  @NonNull
  public final MaterialCardView viewDashboard;

  /**
   * Private, so bind is the only way to create an instance; it only stores its arguments and does
   * no checking, relying on bind to have already rejected nulls.
   */
  private FragmentEodSelectaBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView_OpenSansRegular averageAmountCustomer,
      @NonNull TextView_OpenSansRegular averageAmountWalkin, @NonNull ImageView btnBack,
      @NonNull AppCompatButton btnGenerate, @NonNull AppCompatButton btnPrint,
      @NonNull Edittext_SourceSansProRegular etFromEod,
      @NonNull Textview_OpenSansBold grandTotalAmount,
      @NonNull Textview_OpenSansBold grandTotalQty, @NonNull ImageView imageView9,
      @NonNull LinearLayout linearLayout9, @NonNull ConstraintLayout loaderLayout,
      @NonNull NestedScrollView nsOoh, @NonNull NestedScrollView nsTh,
      @NonNull ProgressBar progressBar4, @NonNull RecyclerView recyclerOoh,
      @NonNull RecyclerView recyclerTth, @NonNull Textview_OpenSansBold subtotalOohAmount,
      @NonNull Textview_OpenSansBold subtotalOohQty,
      @NonNull Textview_OpenSansBold subtotalThAmount, @NonNull Textview_OpenSansBold subtotalThQty,
      @NonNull TextView_OpenSansRegular totalAmountCustomer,
      @NonNull TextView_OpenSansRegular totalAmountOrdered,
      @NonNull TextView_OpenSansRegular totalAmountWalkin,
      @NonNull TextView_OpenSansRegular totalCustomer,
      @NonNull TextView_OpenSansRegular totalLoyaltyPtsClaimed,
      @NonNull TextView_OpenSansRegular totalQtyCsPcOrdered,
      @NonNull TextView_OpenSansRegular totalSkuOrdered,
      @NonNull TextView_OpenSansRegular totalWalkin,
      @NonNull TextView_OpenSansRegular tvDataRequestDatestamp,
      @NonNull TextView_OpenSansRegular tvDataRequestStatusDone,
      @NonNull TextView_OpenSansRegular tvDataRequestStatusOngoing,
      @NonNull TextView_OpenSansRegular tvTimeInterval, @NonNull MaterialCardView viewDashboard) {
    this.rootView = rootView;
    this.averageAmountCustomer = averageAmountCustomer;
    this.averageAmountWalkin = averageAmountWalkin;
    this.btnBack = btnBack;
    this.btnGenerate = btnGenerate;
    this.btnPrint = btnPrint;
    this.etFromEod = etFromEod;
    this.grandTotalAmount = grandTotalAmount;
    this.grandTotalQty = grandTotalQty;
    this.imageView9 = imageView9;
    this.linearLayout9 = linearLayout9;
    this.loaderLayout = loaderLayout;
    this.nsOoh = nsOoh;
    this.nsTh = nsTh;
    this.progressBar4 = progressBar4;
    this.recyclerOoh = recyclerOoh;
    this.recyclerTth = recyclerTth;
    this.subtotalOohAmount = subtotalOohAmount;
    this.subtotalOohQty = subtotalOohQty;
    this.subtotalThAmount = subtotalThAmount;
    this.subtotalThQty = subtotalThQty;
    this.totalAmountCustomer = totalAmountCustomer;
    this.totalAmountOrdered = totalAmountOrdered;
    this.totalAmountWalkin = totalAmountWalkin;
    this.totalCustomer = totalCustomer;
    this.totalLoyaltyPtsClaimed = totalLoyaltyPtsClaimed;
    this.totalQtyCsPcOrdered = totalQtyCsPcOrdered;
    this.totalSkuOrdered = totalSkuOrdered;
    this.totalWalkin = totalWalkin;
    this.tvDataRequestDatestamp = tvDataRequestDatestamp;
    this.tvDataRequestStatusDone = tvDataRequestStatusDone;
    this.tvDataRequestStatusOngoing = tvDataRequestStatusOngoing;
    this.tvTimeInterval = tvTimeInterval;
    this.viewDashboard = viewDashboard;
  }

  /**
   * Typed as ConstraintLayout rather than View, so callers that need layout-specific methods avoid
   * a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; with a null parent, LayoutInflater cannot turn the
   * root's layout_ attributes into LayoutParams, so whoever adds the view later must supply its
   * own.
   */
  @NonNull
  public static FragmentEodSelectaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies the LayoutParams for the root; when attachToParent is true, parent must be
   * non-null, otherwise parent.addView throws a NullPointerException.
   */
  @NonNull
  public static FragmentEodSelectaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is wanted, because LayoutInflater would
    // otherwise return parent instead of the layout's own root, and bind needs the layout root;
    // adding the view by hand below gives the same attached tree.
    View root = inflater.inflate(R.layout.fragment_eod_selecta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing the exception is thrown with root already
    // added to parent.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, otherwise the cast at the end throws ClassCastException,
   * but only after every lookup has succeeded; findChildViewById searches rootView's children and
   * their descendants, so rootView's own id is never matched.
   */
  @NonNull
  public static FragmentEodSelectaBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed and the code after the block can report it.
    int id;
    // Any break jumps past the return to the code after this block; the label and the local String
    // of the same name below do not clash, since Java keeps labels in a separate namespace.
    missingId: {
      // Lookups run in this block's order and stop at the first null, so when several views are
      // missing only the earliest is reported; for example, if btn_back and btn_print are both
      // absent, the message names btn_back.
      id = R.id.average_amount_customer;
      // findChildViewById is generic, so the result is cast to the type of the variable it is
      // assigned to; a view that has the id but a different class causes a ClassCastException
      // here, not the missing-id error.
      TextView_OpenSansRegular averageAmountCustomer = ViewBindings.findChildViewById(rootView, id);
      if (averageAmountCustomer == null) {
        break missingId;
      }

      id = R.id.average_amount_walkin;
      TextView_OpenSansRegular averageAmountWalkin = ViewBindings.findChildViewById(rootView, id);
      if (averageAmountWalkin == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_generate;
      AppCompatButton btnGenerate = ViewBindings.findChildViewById(rootView, id);
      if (btnGenerate == null) {
        break missingId;
      }

      id = R.id.btn_print;
      AppCompatButton btnPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.et_from_eod;
      Edittext_SourceSansProRegular etFromEod = ViewBindings.findChildViewById(rootView, id);
      if (etFromEod == null) {
        break missingId;
      }

      id = R.id.grand_total_amount;
      Textview_OpenSansBold grandTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (grandTotalAmount == null) {
        break missingId;
      }

      id = R.id.grand_total_qty;
      Textview_OpenSansBold grandTotalQty = ViewBindings.findChildViewById(rootView, id);
      if (grandTotalQty == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.linearLayout9;
      LinearLayout linearLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout9 == null) {
        break missingId;
      }

      id = R.id.loaderLayout;
      ConstraintLayout loaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (loaderLayout == null) {
        break missingId;
      }

      id = R.id.ns_ooh;
      NestedScrollView nsOoh = ViewBindings.findChildViewById(rootView, id);
      if (nsOoh == null) {
        break missingId;
      }

      id = R.id.ns_th;
      NestedScrollView nsTh = ViewBindings.findChildViewById(rootView, id);
      if (nsTh == null) {
        break missingId;
      }

      id = R.id.progressBar4;
      ProgressBar progressBar4 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar4 == null) {
        break missingId;
      }

      id = R.id.recycler_ooh;
      RecyclerView recyclerOoh = ViewBindings.findChildViewById(rootView, id);
      if (recyclerOoh == null) {
        break missingId;
      }

      id = R.id.recycler_tth;
      RecyclerView recyclerTth = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTth == null) {
        break missingId;
      }

      id = R.id.subtotal_ooh_amount;
      Textview_OpenSansBold subtotalOohAmount = ViewBindings.findChildViewById(rootView, id);
      if (subtotalOohAmount == null) {
        break missingId;
      }

      id = R.id.subtotal_ooh_qty;
      Textview_OpenSansBold subtotalOohQty = ViewBindings.findChildViewById(rootView, id);
      if (subtotalOohQty == null) {
        break missingId;
      }

      id = R.id.subtotal_th_amount;
      Textview_OpenSansBold subtotalThAmount = ViewBindings.findChildViewById(rootView, id);
      if (subtotalThAmount == null) {
        break missingId;
      }

      id = R.id.subtotal_th_qty;
      Textview_OpenSansBold subtotalThQty = ViewBindings.findChildViewById(rootView, id);
      if (subtotalThQty == null) {
        break missingId;
      }

      id = R.id.total_amount_customer;
      TextView_OpenSansRegular totalAmountCustomer = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountCustomer == null) {
        break missingId;
      }

      id = R.id.total_amount_ordered;
      TextView_OpenSansRegular totalAmountOrdered = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountOrdered == null) {
        break missingId;
      }

      id = R.id.total_amount_walkin;
      TextView_OpenSansRegular totalAmountWalkin = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountWalkin == null) {
        break missingId;
      }

      id = R.id.total_customer;
      TextView_OpenSansRegular totalCustomer = ViewBindings.findChildViewById(rootView, id);
      if (totalCustomer == null) {
        break missingId;
      }

      id = R.id.total_loyalty_pts_claimed;
      TextView_OpenSansRegular totalLoyaltyPtsClaimed = ViewBindings.findChildViewById(rootView, id);
      if (totalLoyaltyPtsClaimed == null) {
        break missingId;
      }

      id = R.id.total_qty_cs_pc_ordered;
      TextView_OpenSansRegular totalQtyCsPcOrdered = ViewBindings.findChildViewById(rootView, id);
      if (totalQtyCsPcOrdered == null) {
        break missingId;
      }

      id = R.id.total_sku_ordered;
      TextView_OpenSansRegular totalSkuOrdered = ViewBindings.findChildViewById(rootView, id);
      if (totalSkuOrdered == null) {
        break missingId;
      }

      id = R.id.total_walkin;
      TextView_OpenSansRegular totalWalkin = ViewBindings.findChildViewById(rootView, id);
      if (totalWalkin == null) {
        break missingId;
      }

      id = R.id.tv_data_request_datestamp;
      TextView_OpenSansRegular tvDataRequestDatestamp = ViewBindings.findChildViewById(rootView, id);
      if (tvDataRequestDatestamp == null) {
        break missingId;
      }

      id = R.id.tv_data_request_status_done;
      TextView_OpenSansRegular tvDataRequestStatusDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDataRequestStatusDone == null) {
        break missingId;
      }

      id = R.id.tv_data_request_status_ongoing;
      TextView_OpenSansRegular tvDataRequestStatusOngoing = ViewBindings.findChildViewById(rootView, id);
      if (tvDataRequestStatusOngoing == null) {
        break missingId;
      }

      id = R.id.tv_time_interval;
      TextView_OpenSansRegular tvTimeInterval = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeInterval == null) {
        break missingId;
      }

      // Last lookup; getting past it means all thirty-three views were found.
      id = R.id.view_dashboard;
      MaterialCardView viewDashboard = ViewBindings.findChildViewById(rootView, id);
      if (viewDashboard == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order position by position; many
      // neighbours share a type, such as subtotalOohAmount and subtotalOohQty, so swapping two
      // would still compile but bind the wrong views.
      return new FragmentEodSelectaBinding((ConstraintLayout) rootView, averageAmountCustomer,
          averageAmountWalkin, btnBack, btnGenerate, btnPrint, etFromEod, grandTotalAmount,
          grandTotalQty, imageView9, linearLayout9, loaderLayout, nsOoh, nsTh, progressBar4,
          recyclerOoh, recyclerTth, subtotalOohAmount, subtotalOohQty, subtotalThAmount,
          subtotalThQty, totalAmountCustomer, totalAmountOrdered, totalAmountWalkin, totalCustomer,
          totalLoyaltyPtsClaimed, totalQtyCsPcOrdered, totalSkuOrdered, totalWalkin,
          tvDataRequestDatestamp, tvDataRequestStatusDone, tvDataRequestStatusOngoing,
          tvTimeInterval, viewDashboard);
    }
    // Turns the numeric id into its "package:type/entry" name, e.g.
    // com.fentenor.superstore:id/btn_print, so the message names the view and not an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is all the caller learns: no instance is created, so there is never a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
