/*
 * Wraps the survey-form layout, whose root is a ConstraintLayout, and exposes its five required
 * children as final fields: a button, a back container, a header, a RecyclerView and a label. The
 * inflate overloads build the tree and pass its root to bind. bind looks up each child by ID and
 * constructs the object only when all five exist; otherwise it throws, naming the first missing
 * ID.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;

public final class FragmentSurveyFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final LinearLayout linBtnBack;

  @NonNull
  public final ConstraintLayout linHeader;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView surveyLabel;

  /**
   * Private and called only from bind, so no instance exists with a null field.
   */
  private FragmentSurveyFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnNext, @NonNull LinearLayout linBtnBack,
      @NonNull ConstraintLayout linHeader, @NonNull RecyclerView recyclerview,
      @NonNull TextView surveyLabel) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.linBtnBack = linBtnBack;
    this.linHeader = linHeader;
    this.recyclerview = recyclerview;
    this.surveyLabel = surveyLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSurveyFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSurveyFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned view is the layout root that bind casts. A
    // given parent only shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_survey_form, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSurveyFormBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // btn_next is checked first, so a layout lacking every one of these IDs is reported as missing
    // btn_next.
    missingId: {
      id = R.id.btn_next;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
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

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.survey_label;
      TextView surveyLabel = ViewBindings.findChildViewById(rootView, id);
      if (surveyLabel == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout passes every lookup yet throws ClassCastException at
      // this cast.
      return new FragmentSurveyFormBinding((ConstraintLayout) rootView, btnNext, linBtnBack,
          linHeader, recyclerview, surveyLabel);
    }
    // id still holds the ID whose lookup returned null, because every break comes right after that
    // ID is assigned and tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
