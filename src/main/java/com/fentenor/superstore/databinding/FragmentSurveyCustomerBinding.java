/*
 * Wraps the inflated survey-customer layout and exposes its nine required child views as final
 * fields, so callers reach them without repeated ID lookups. Both inflate overloads build the view
 * tree and hand its root to bind. bind finds each child by ID and calls the private constructor
 * only when all nine are present. A layout missing any of those IDs makes bind throw instead of
 * returning a partly filled object.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;

public final class FragmentSurveyCustomerBinding implements ViewBinding {
  /**
   * The layout's top view. It is kept private and exposed through getRoot, and the cast in bind
   * fixes its type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AutoCompleteTextView actvStoreName;

  @NonNull
  public final AppCompatButton btnSearch;

  @NonNull
  public final LinearLayout linBtnBack;

  @NonNull
  public final ConstraintLayout linHeader;

  @NonNull
  public final LinearLayout linStoreStatus;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final Spinner spinnerStoreStatus;

  @NonNull
  public final Spinner spinnerSurveyStatus;

  @NonNull
  public final TextView tvSurveyCustomerLbl;

  /**
   * Reached only from bind, so each field is set once from a lookup that already passed its null
   * check.
   */
  private FragmentSurveyCustomerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoCompleteTextView actvStoreName, @NonNull AppCompatButton btnSearch,
      @NonNull LinearLayout linBtnBack, @NonNull ConstraintLayout linHeader,
      @NonNull LinearLayout linStoreStatus, @NonNull RecyclerView recyclerview,
      @NonNull Spinner spinnerStoreStatus, @NonNull Spinner spinnerSurveyStatus,
      @NonNull TextView tvSurveyCustomerLbl) {
    this.rootView = rootView;
    this.actvStoreName = actvStoreName;
    this.btnSearch = btnSearch;
    this.linBtnBack = linBtnBack;
    this.linHeader = linHeader;
    this.linStoreStatus = linStoreStatus;
    this.recyclerview = recyclerview;
    this.spinnerStoreStatus = spinnerStoreStatus;
    this.spinnerSurveyStatus = spinnerSurveyStatus;
    this.tvSurveyCustomerLbl = tvSurveyCustomerLbl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): the tree is built without a parent and left
   * unattached.
   */
  @NonNull
  public static FragmentSurveyCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSurveyCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when a parent is given. The parent only supplies
    // layout parameters, and the call returns this layout's own root rather than the parent, which
    // is the view bind must receive.
    View root = inflater.inflate(R.layout.fragment_survey_customer, parent, false);
    // Attaching is done by hand after inflation. A true flag with a null parent throws
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSurveyCustomerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // Leaving this block by break skips the return, so control reaches the code below only after a
    // failed lookup, with id still holding that ID. Lookups run in field-name order: if btn_search
    // and recyclerview are both absent, only btn_search is reported.
    missingId: {
      id = R.id.actv_store_name;
      AutoCompleteTextView actvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (actvStoreName == null) {
        break missingId;
      }

      id = R.id.btn_search;
      AppCompatButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.lin_btn_back;
      LinearLayout linBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (linBtnBack == null) {
        break missingId;
      }

      id = R.id.lin_header;
      ConstraintLayout linHeader = ViewBindings.findChildViewById(rootView, id);
      if (linHeader == null) {
        break missingId;
      }

      id = R.id.lin_store_status;
      LinearLayout linStoreStatus = ViewBindings.findChildViewById(rootView, id);
      if (linStoreStatus == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.spinner_store_status;
      Spinner spinnerStoreStatus = ViewBindings.findChildViewById(rootView, id);
      if (spinnerStoreStatus == null) {
        break missingId;
      }

      id = R.id.spinner_survey_status;
      Spinner spinnerSurveyStatus = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSurveyStatus == null) {
        break missingId;
      }

      id = R.id.tv_survey_customer_lbl;
      TextView tvSurveyCustomerLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvSurveyCustomerLbl == null) {
        break missingId;
      }

      // The cast runs only after all nine lookups succeed. A root of another type throws
      // ClassCastException here rather than the missing-view error.
      return new FragmentSurveyCustomerBinding((ConstraintLayout) rootView, actvStoreName, btnSearch,
          linBtnBack, linHeader, linStoreStatus, recyclerview, spinnerStoreStatus,
          spinnerSurveyStatus, tvSurveyCustomerLbl);
    }
    // Turns the numeric ID into its full resource name for the message, such as
    // "com.fentenor.superstore:id/btn_search". An ID these resources do not know throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is signalled with NullPointerException, which keeps bind's @NonNull return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
