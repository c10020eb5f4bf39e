/*
 * Holds the views of one list_survey row: a LinearLayout root, three AppCompatButton controls,
 * three nested LinearLayout containers and seven text views. Callers get an instance through
 * inflate, which builds the tree from the layout resource and then calls bind, or by calling bind
 * on an existing tree. bind searches for each child id in a fixed order and constructs the holder
 * only after all thirteen lookups succeed. Otherwise it throws, naming the first id it could not
 * find.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;

public final class ListSurveyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root itself, so this field and getRoot return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout billEntry;

  @NonNull
  public final AppCompatButton btnReview;

  @NonNull
  public final AppCompatButton btnSelect;

  @NonNull
  public final AppCompatButton btnView;

  @NonNull
  public final LinearLayout linMicroStoreCountLbl;

  @NonNull
  public final LinearLayout rlItem;

  @NonNull
  public final LinearLayout surveyItem;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvStoreCount;

  @NonNull
  public final TextView tvStoreCountStatus;

  @NonNull
  public final TextView tvStoreStatus;

  @NonNull
  public final TextView tvSurveyStatus;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, and bind is its only caller, so each field is set once from a view that bind has
   * already checked for null.
   */
  private ListSurveyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout billEntry,
      @NonNull AppCompatButton btnReview, @NonNull AppCompatButton btnSelect,
      @NonNull AppCompatButton btnView, @NonNull LinearLayout linMicroStoreCountLbl,
      @NonNull LinearLayout rlItem, @NonNull LinearLayout surveyItem, @NonNull TextView tvDate,
      @NonNull TextView tvDescription, @NonNull TextView tvStoreCount,
      @NonNull TextView tvStoreCountStatus, @NonNull TextView tvStoreStatus,
      @NonNull TextView tvSurveyStatus, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.billEntry = billEntry;
    this.btnReview = btnReview;
    this.btnSelect = btnSelect;
    this.btnView = btnView;
    this.linMicroStoreCountLbl = linMicroStoreCountLbl;
    this.rlItem = rlItem;
    this.surveyItem = surveyItem;
    this.tvDate = tvDate;
    this.tvDescription = tvDescription;
    this.tvStoreCount = tvStoreCount;
    this.tvStoreCountStatus = tvStoreCountStatus;
    this.tvStoreStatus = tvStoreStatus;
    this.tvSurveyStatus = tvSurveyStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. addView below does, and it needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.list_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListSurveyBinding bind(@NonNull View rootView) {
    int id;
    // Holds the id being searched. When a lookup returns null, the break skips the constructor and
    // id still names the missing view.
    missingId: {
      // The root becomes billEntry without a search. If the root is not a LinearLayout, the cast
      // throws ClassCastException before any child is checked.
      LinearLayout billEntry = (LinearLayout) rootView;

      // Lookups run in the order below, so if both btn_review and tv_title are absent, only
      // btn_review is reported.
      id = R.id.btn_review;
      AppCompatButton btnReview = ViewBindings.findChildViewById(rootView, id);
      if (btnReview == null) {
        break missingId;
      }

      id = R.id.btn_select;
      AppCompatButton btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.btn_view;
      AppCompatButton btnView = ViewBindings.findChildViewById(rootView, id);
      if (btnView == null) {
        break missingId;
      }

      id = R.id.lin_micro_store_count_lbl;
      LinearLayout linMicroStoreCountLbl = ViewBindings.findChildViewById(rootView, id);
      if (linMicroStoreCountLbl == null) {
        break missingId;
      }

      id = R.id.rl_item;
      LinearLayout rlItem = ViewBindings.findChildViewById(rootView, id);
      if (rlItem == null) {
        break missingId;
      }

      id = R.id.survey_item;
      LinearLayout surveyItem = ViewBindings.findChildViewById(rootView, id);
      if (surveyItem == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_store_count;
      TextView tvStoreCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreCount == null) {
        break missingId;
      }

      id = R.id.tv_store_count_status;
      TextView tvStoreCountStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreCountStatus == null) {
        break missingId;
      }

      id = R.id.tv_store_status;
      TextView tvStoreStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreStatus == null) {
        break missingId;
      }

      id = R.id.tv_survey_status;
      TextView tvSurveyStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSurveyStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every argument here is non-null, matching the NonNull fields, and the root is cast again
      // for the private rootView field.
      return new ListSurveyBinding((LinearLayout) rootView, billEntry, btnReview, btnSelect,
          btnView, linMicroStoreCountLbl, rlItem, surveyItem, tvDate, tvDescription, tvStoreCount,
          tvStoreCountStatus, tvStoreStatus, tvSurveyStatus, tvTitle);
    }
    // A missing tv_date, for example, produces a resource name of the form package:id/tv_date,
    // which is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
