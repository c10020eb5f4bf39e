/*
 * Binds the eleven required views of the fragment_survey layout, among them an
 * AutoCompleteTextView, three Spinners and a RecyclerView, to final fields. Either inflate
 * overload ends in bind, which checks each id in order and throws a NullPointerException naming
 * the first absent one. Only when all eleven are present does it cast the root to ConstraintLayout
 * and construct the binding. Nothing here sets adapters, listeners or values on the views.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;

public final class FragmentSurveyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AutoCompleteTextView actvStoreName;

  /**
   * Typed AppCompatButton here, while FragmentStoreSettlementsListBinding reads the same
   * btn_search id as a RelativeLayout; each type must match the view in its own layout.
   */
  @NonNull
  public final AppCompatButton btnSearch;

  @NonNull
  public final LinearLayout linBtnBack;

  @NonNull
  public final LinearLayout linCompletionStatus;

  @NonNull
  public final ConstraintLayout linHeader;

  @NonNull
  public final LinearLayout linStoreStatus;

  @NonNull
  public final LinearLayout linSurvey;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final Spinner spinnerCompletionStatus;

  @NonNull
  public final Spinner spinnerStoreStatus;

  @NonNull
  public final Spinner spinnerSurveyStatus;

  /**
   * Called only from bind, with views already checked non-null; the argument order there must
   * match this list.
   */
  private FragmentSurveyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoCompleteTextView actvStoreName, @NonNull AppCompatButton btnSearch,
      @NonNull LinearLayout linBtnBack, @NonNull LinearLayout linCompletionStatus,
      @NonNull ConstraintLayout linHeader, @NonNull LinearLayout linStoreStatus,
      @NonNull LinearLayout linSurvey, @NonNull RecyclerView recyclerview,
      @NonNull Spinner spinnerCompletionStatus, @NonNull Spinner spinnerStoreStatus,
      @NonNull Spinner spinnerSurveyStatus) {
    this.rootView = rootView;
    this.actvStoreName = actvStoreName;
    this.btnSearch = btnSearch;
    this.linBtnBack = linBtnBack;
    this.linCompletionStatus = linCompletionStatus;
    this.linHeader = linHeader;
    this.linStoreStatus = linStoreStatus;
    this.linSurvey = linSurvey;
    this.recyclerview = recyclerview;
    this.spinnerCompletionStatus = spinnerCompletionStatus;
    this.spinnerStoreStatus = spinnerStoreStatus;
    this.spinnerSurveyStatus = spinnerSurveyStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment, when requested, is done by addView, so passing attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSurveyBinding bind(@NonNull View rootView) {
    int id;
    // Any missing view breaks to the throw after this block, with id still set to the failed
    // lookup.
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

      // Whichever view carries this id must be a LinearLayout, or the assignment throws
      // ClassCastException.
      id = R.id.linBtnBack;
      // The id resource here is linBtnBack, not the lin_btn_back used by both settlements
      // bindings, so the survey layout must declare this exact name.
      LinearLayout linBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (linBtnBack == null) {
        break missingId;
      }

      id = R.id.lin_completion_status;
      LinearLayout linCompletionStatus = ViewBindings.findChildViewById(rootView, id);
      if (linCompletionStatus == null) {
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

      id = R.id.lin_survey;
      LinearLayout linSurvey = ViewBindings.findChildViewById(rootView, id);
      if (linSurvey == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      // Only the reference is kept; the binding sets no layout manager or adapter on it.
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.spinner_completion_status;
      Spinner spinnerCompletionStatus = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCompletionStatus == null) {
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

      // The root is cast last, so a wrong root type surfaces as ClassCastException only after all
      // eleven lookups pass.
      return new FragmentSurveyBinding((ConstraintLayout) rootView, actvStoreName, btnSearch,
          linBtnBack, linCompletionStatus, linHeader, linStoreStatus, linSurvey, recyclerview,
          spinnerCompletionStatus, spinnerStoreStatus, spinnerSurveyStatus);
    }
    // getResourceName turns the failed id into a name such as
    // com.fentenor.superstore:id/lin_survey for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
