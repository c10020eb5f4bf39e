/*
 * Binds the fragment_picklist layout, a LinearLayout root that holds fifteen directly found views
 * plus three included sub-layouts. bind walks the IDs in order. For each include it first finds
 * the include's root view, then hands that view to the sub-layout's own binding class and stores
 * the resulting binding object rather than the view. The first ID that yields no view ends the
 * walk with a NullPointerException naming it. Otherwise every view and nested binding goes to the
 * private constructor, and the inflate overloads reuse bind after loading the layout.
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

public final class FragmentPicklistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as Edittext_SourceSansProRegular, so the element with ID et_from must be that class or a
   * subclass; otherwise assigning the lookup result in bind throws ClassCastException.
   */
  @NonNull
  public final Edittext_SourceSansProRegular etFrom;

  @NonNull
  public final Edittext_SourceSansProRegular etTo;

  @NonNull
  public final Btn_RobotoBold goBtn;

  /**
   * Holds the nested binding for the include with ID inc_gallery, not the included view itself;
   * the included layout is reached through this object, and incPayment and incSign follow the same
   * pattern.
   */
  @NonNull
  public final GalleryPickerBinding incGallery;

  @NonNull
  public final IncludePaymentBinding incPayment;

  @NonNull
  public final IncludeSignHereBinding incSign;

  @NonNull
  public final ProgressBar itemBottomProgressBar;

  @NonNull
  public final ProgressBar itemProgressBar;

  @NonNull
  public final TextView layHeader;

  @NonNull
  public final Textview_OpenSansSemiBold lblTvDate;

  @NonNull
  public final Textview_OpenSansSemiBold lblTvPreparedBy;

  @NonNull
  public final LinearLayout linNoResults;

  @NonNull
  public final ProgressBar progressCycle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Spinner spinnerType;

  @NonNull
  public final Spinner spinnerTypeDetail;

  @NonNull
  public final Textview_OpenSansSemiBold tvDate;

  @NonNull
  public final Textview_OpenSansSemiBold tvPreparedBy;

  private FragmentPicklistBinding(@NonNull LinearLayout rootView,
      @NonNull Edittext_SourceSansProRegular etFrom, @NonNull Edittext_SourceSansProRegular etTo,
      @NonNull Btn_RobotoBold goBtn, @NonNull GalleryPickerBinding incGallery,
      @NonNull IncludePaymentBinding incPayment, @NonNull IncludeSignHereBinding incSign,
      @NonNull ProgressBar itemBottomProgressBar, @NonNull ProgressBar itemProgressBar,
      @NonNull TextView layHeader, @NonNull Textview_OpenSansSemiBold lblTvDate,
      @NonNull Textview_OpenSansSemiBold lblTvPreparedBy, @NonNull LinearLayout linNoResults,
      @NonNull ProgressBar progressCycle, @NonNull RecyclerView recyclerView,
      @NonNull Spinner spinnerType, @NonNull Spinner spinnerTypeDetail,
      @NonNull Textview_OpenSansSemiBold tvDate, @NonNull Textview_OpenSansSemiBold tvPreparedBy) {
    this.rootView = rootView;
    this.etFrom = etFrom;
    this.etTo = etTo;
    this.goBtn = goBtn;
    this.incGallery = incGallery;
    this.incPayment = incPayment;
    this.incSign = incSign;
    this.itemBottomProgressBar = itemBottomProgressBar;
    this.itemProgressBar = itemProgressBar;
    this.layHeader = layHeader;
    this.lblTvDate = lblTvDate;
    this.lblTvPreparedBy = lblTvPreparedBy;
    this.linNoResults = linNoResults;
    this.progressCycle = progressCycle;
    this.recyclerView = recyclerView;
    this.spinnerType = spinnerType;
    this.spinnerTypeDetail = spinnerTypeDetail;
    this.tvDate = tvDate;
    this.tvPreparedBy = tvPreparedBy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPicklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPicklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate with attachToRoot false returns the layout's root itself; passing parent still lets
    // that root's layout attributes be resolved against it before any addView.
    View root = inflater.inflate(R.layout.fragment_picklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPicklistBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: every failed lookup breaks to the throw below with id still set to the ID
    // just tried, so once one view is missing the later lookups are skipped.
    missingId: {
      id = R.id.et_from;
      Edittext_SourceSansProRegular etFrom = ViewBindings.findChildViewById(rootView, id);
      if (etFrom == null) {
        break missingId;
      }

      id = R.id.et_to;
      Edittext_SourceSansProRegular etTo = ViewBindings.findChildViewById(rootView, id);
      if (etTo == null) {
        break missingId;
      }

      id = R.id.goBtn;
      Btn_RobotoBold goBtn = ViewBindings.findChildViewById(rootView, id);
      if (goBtn == null) {
        break missingId;
      }

      id = R.id.inc_gallery;
      // Found as a plain View because only its presence is checked here; the included layout's
      // contents are resolved by the bind call that follows.
      View incGallery = ViewBindings.findChildViewById(rootView, id);
      if (incGallery == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives the include's root; any
      // exception it raises leaves this method before the later IDs are tried.
      GalleryPickerBinding binding_incGallery = GalleryPickerBinding.bind(incGallery);

      id = R.id.inc_payment;
      View incPayment = ViewBindings.findChildViewById(rootView, id);
      if (incPayment == null) {
        break missingId;
      }
      // Same two steps as inc_gallery: a presence check on the include's root, then the nested
      // bind.
      IncludePaymentBinding binding_incPayment = IncludePaymentBinding.bind(incPayment);

      id = R.id.inc_sign;
      View incSign = ViewBindings.findChildViewById(rootView, id);
      if (incSign == null) {
        break missingId;
      }
      IncludeSignHereBinding binding_incSign = IncludeSignHereBinding.bind(incSign);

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

      id = R.id.linNoResults;
      LinearLayout linNoResults = ViewBindings.findChildViewById(rootView, id);
      if (linNoResults == null) {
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

      // Both spinners are required even though neither is an include; a layout without
      // spinner_type_detail fails there before tv_date is checked.
      id = R.id.spinner_type;
      Spinner spinnerType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerType == null) {
        break missingId;
      }

      id = R.id.spinner_type_detail;
      Spinner spinnerTypeDetail = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTypeDetail == null) {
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

      // The nested binding objects, not the include views, are passed on; the root cast means bind
      // throws ClassCastException if given a root that is not a LinearLayout.
      return new FragmentPicklistBinding((LinearLayout) rootView, etFrom, etTo, goBtn,
          binding_incGallery, binding_incPayment, binding_incSign, itemBottomProgressBar,
          itemProgressBar, layHeader, lblTvDate, lblTvPreparedBy, linNoResults, progressCycle,
          recyclerView, spinnerType, spinnerTypeDetail, tvDate, tvPreparedBy);
    }
    // Example: with inc_payment absent, et_from through inc_gallery succeed, id is
    // R.id.inc_payment at the break, and the message ends with the resource name id/inc_payment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
