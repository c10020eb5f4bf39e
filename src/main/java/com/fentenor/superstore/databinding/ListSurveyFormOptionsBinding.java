/*
 * Gives typed access to the five child views of the list_survey_form_options layout, whose root is
 * a ConstraintLayout. The inflate methods build the tree and pass its root to bind. bind looks up
 * each child by ID in a fixed order and constructs the binding only when all five are found;
 * otherwise it throws an exception naming the first missing ID.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;

public final class ListSurveyFormOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox chkBtn;

  @NonNull
  public final ImageView deleteFile;

  @NonNull
  public final LinearLayout linFile;

  @NonNull
  public final AppCompatRadioButton radBtn;

  @NonNull
  public final TextView tvFilename;

  /**
   * Only bind calls this, with views already checked to be non-null.
   */
  private ListSurveyFormOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox chkBtn, @NonNull ImageView deleteFile,
      @NonNull LinearLayout linFile, @NonNull AppCompatRadioButton radBtn,
      @NonNull TextView tvFilename) {
    this.rootView = rootView;
    this.chkBtn = chkBtn;
    this.deleteFile = deleteFile;
    this.linFile = linFile;
    this.radBtn = radBtn;
    this.tvFilename = tvFilename;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListSurveyFormOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attach false so that bind receives the layout root. A parent, if
   * given, only supplies layout parameters, and it must be non-null when attachToParent is true.
   */
  @NonNull
  public static ListSurveyFormOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_survey_form_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListSurveyFormOptionsBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so the exception after the block can name the view that
    // was missing.
    int id;
    missingId: {
      id = R.id.chk_btn;
      AppCompatCheckBox chkBtn = ViewBindings.findChildViewById(rootView, R.id.chk_btn);
      if (chkBtn == null) {
        break missingId;
      }

      id = R.id.delete_file;
      ImageView deleteFile = ViewBindings.findChildViewById(rootView, R.id.delete_file);
      if (deleteFile == null) {
        break missingId;
      }

      id = R.id.lin_file;
      LinearLayout linFile = ViewBindings.findChildViewById(rootView, R.id.lin_file);
      if (linFile == null) {
        break missingId;
      }

      id = R.id.rad_btn;
      AppCompatRadioButton radBtn = ViewBindings.findChildViewById(rootView, R.id.rad_btn);
      if (radBtn == null) {
        break missingId;
      }

      id = R.id.tv_filename;
      TextView tvFilename = ViewBindings.findChildViewById(rootView, R.id.tv_filename);
      if (tvFilename == null) {
        break missingId;
      }

      // The root is cast only here, after the five lookups. A root that is not a ConstraintLayout
      // therefore fails with ClassCastException only after every child has been found.
      return new ListSurveyFormOptionsBinding((ConstraintLayout) rootView, chkBtn, deleteFile,
          linFile, radBtn, tvFilename);
    }
    // getResourceName gives the full name of the failing ID, for example one ending in id/rad_btn
    // when the layout has no such view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
