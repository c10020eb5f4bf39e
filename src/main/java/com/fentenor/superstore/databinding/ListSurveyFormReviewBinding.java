/*
 * Gives typed access to the views of the list_survey_form_review layout, a LinearLayout root
 * holding answer fields, section containers and question text views. It follows the same path as
 * the other bindings here: inflate builds the tree, may add it to a parent, and passes the root to
 * bind. bind checks each required ID in a fixed order and constructs the binding only when all of
 * them exist. Compared with ListSurveyFormBinding, this binding adds tvFilename and tvUpload. It
 * has no file RecyclerView, no file-limit text views and no lbl-prefixed labels.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;

public final class ListSurveyFormReviewBinding implements ViewBinding {
  /**
   * The same object as billEntry; it is kept private so that getRoot is its only accessor.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the root itself rather than a child, because bind fills it from the cast root instead of
   * from an ID lookup.
   */
  @NonNull
  public final LinearLayout billEntry;

  @NonNull
  public final EditText etParagraph;

  @NonNull
  public final EditText etShortAnswer;

  @NonNull
  public final TextView fileUpload;

  @NonNull
  public final LinearLayout linMutiple;

  @NonNull
  public final LinearLayout linParagraph;

  @NonNull
  public final LinearLayout linReview;

  @NonNull
  public final LinearLayout linShort;

  @NonNull
  public final LinearLayout linUpload;

  @NonNull
  public final RecyclerView multipleRecyclerview;

  @NonNull
  public final LinearLayout rlItem;

  @NonNull
  public final LinearLayout surveyItem;

  @NonNull
  public final TextView tvAnswer;

  /**
   * Together with tvUpload, this field is found only in this binding, not in
   * ListSurveyFormBinding.
   */
  @NonNull
  public final TextView tvFilename;

  @NonNull
  public final TextView tvMultipleQuestion;

  @NonNull
  public final TextView tvParagraphQuestion;

  @NonNull
  public final TextView tvReviewQuestion;

  @NonNull
  public final TextView tvShortQuestion;

  @NonNull
  public final TextView tvUpload;

  /**
   * Only bind calls this, after all 18 lookups have succeeded, so no argument is null.
   */
  private ListSurveyFormReviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout billEntry, @NonNull EditText etParagraph,
      @NonNull EditText etShortAnswer, @NonNull TextView fileUpload,
      @NonNull LinearLayout linMutiple, @NonNull LinearLayout linParagraph,
      @NonNull LinearLayout linReview, @NonNull LinearLayout linShort,
      @NonNull LinearLayout linUpload, @NonNull RecyclerView multipleRecyclerview,
      @NonNull LinearLayout rlItem, @NonNull LinearLayout surveyItem, @NonNull TextView tvAnswer,
      @NonNull TextView tvFilename, @NonNull TextView tvMultipleQuestion,
      @NonNull TextView tvParagraphQuestion, @NonNull TextView tvReviewQuestion,
      @NonNull TextView tvShortQuestion, @NonNull TextView tvUpload) {
    this.rootView = rootView;
    this.billEntry = billEntry;
    this.etParagraph = etParagraph;
    this.etShortAnswer = etShortAnswer;
    this.fileUpload = fileUpload;
    this.linMutiple = linMutiple;
    this.linParagraph = linParagraph;
    this.linReview = linReview;
    this.linShort = linShort;
    this.linUpload = linUpload;
    this.multipleRecyclerview = multipleRecyclerview;
    this.rlItem = rlItem;
    this.surveyItem = surveyItem;
    this.tvAnswer = tvAnswer;
    this.tvFilename = tvFilename;
    this.tvMultipleQuestion = tvMultipleQuestion;
    this.tvParagraphQuestion = tvParagraphQuestion;
    this.tvReviewQuestion = tvReviewQuestion;
    this.tvShortQuestion = tvShortQuestion;
    this.tvUpload = tvUpload;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout for callers.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no container layout parameters and is not attached anywhere.
   */
  @NonNull
  public static ListSurveyFormReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static ListSurveyFormReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that inflate returns the layout root that bind expects; the parent
    // only shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.list_survey_form_review, parent, false);
    // Adding the root by hand gives the same attached result while keeping root pointing at the
    // layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree built from list_survey_form_review. It either returns a full binding or
   * throws; it never returns null.
   */
  @NonNull
  public static ListSurveyFormReviewBinding bind(@NonNull View rootView) {
    // Casting first means a root that is not a LinearLayout fails with ClassCastException before
    // any ID lookup runs.
    LinearLayout billEntry = (LinearLayout) rootView;

    // Each step records its ID before looking it up. After a break, id names the first view in
    // this order that was not found, and later IDs are never checked.
    int id;
    missingId: {
      id = R.id.et_paragraph;
      // A null result means no view beneath the root carries this ID, and it ends the block early.
      EditText etParagraph = ViewBindings.findChildViewById(rootView, R.id.et_paragraph);
      if (etParagraph == null) {
        break missingId;
      }

      id = R.id.et_short_answer;
      EditText etShortAnswer = ViewBindings.findChildViewById(rootView, R.id.et_short_answer);
      if (etShortAnswer == null) {
        break missingId;
      }

      id = R.id.file_upload;
      TextView fileUpload = ViewBindings.findChildViewById(rootView, R.id.file_upload);
      if (fileUpload == null) {
        break missingId;
      }

      id = R.id.lin_mutiple;
      LinearLayout linMutiple = ViewBindings.findChildViewById(rootView, R.id.lin_mutiple);
      if (linMutiple == null) {
        break missingId;
      }

      id = R.id.lin_paragraph;
      LinearLayout linParagraph = ViewBindings.findChildViewById(rootView, R.id.lin_paragraph);
      if (linParagraph == null) {
        break missingId;
      }

      id = R.id.lin_review;
      LinearLayout linReview = ViewBindings.findChildViewById(rootView, R.id.lin_review);
      if (linReview == null) {
        break missingId;
      }

      id = R.id.lin_short;
      LinearLayout linShort = ViewBindings.findChildViewById(rootView, R.id.lin_short);
      if (linShort == null) {
        break missingId;
      }

      id = R.id.lin_upload;
      LinearLayout linUpload = ViewBindings.findChildViewById(rootView, R.id.lin_upload);
      if (linUpload == null) {
        break missingId;
      }

      id = R.id.multiple_recyclerview;
      RecyclerView multipleRecyclerview = ViewBindings.findChildViewById(rootView, R.id.multiple_recyclerview);
      if (multipleRecyclerview == null) {
        break missingId;
      }

      id = R.id.rl_item;
      LinearLayout rlItem = ViewBindings.findChildViewById(rootView, R.id.rl_item);
      if (rlItem == null) {
        break missingId;
      }

      id = R.id.survey_item;
      LinearLayout surveyItem = ViewBindings.findChildViewById(rootView, R.id.survey_item);
      if (surveyItem == null) {
        break missingId;
      }

      id = R.id.tv_answer;
      TextView tvAnswer = ViewBindings.findChildViewById(rootView, R.id.tv_answer);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tv_filename;
      TextView tvFilename = ViewBindings.findChildViewById(rootView, R.id.tv_filename);
      if (tvFilename == null) {
        break missingId;
      }

      id = R.id.tv_multiple_question;
      TextView tvMultipleQuestion = ViewBindings.findChildViewById(rootView, R.id.tv_multiple_question);
      if (tvMultipleQuestion == null) {
        break missingId;
      }

      id = R.id.tv_paragraph_question;
      TextView tvParagraphQuestion = ViewBindings.findChildViewById(rootView, R.id.tv_paragraph_question);
      if (tvParagraphQuestion == null) {
        break missingId;
      }

      id = R.id.tv_review_question;
      TextView tvReviewQuestion = ViewBindings.findChildViewById(rootView, R.id.tv_review_question);
      if (tvReviewQuestion == null) {
        break missingId;
      }

      id = R.id.tv_short_question;
      TextView tvShortQuestion = ViewBindings.findChildViewById(rootView, R.id.tv_short_question);
      if (tvShortQuestion == null) {
        break missingId;
      }

      id = R.id.tv_upload;
      TextView tvUpload = ViewBindings.findChildViewById(rootView, R.id.tv_upload);
      if (tvUpload == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; the root is passed twice, as rootView and
      // as billEntry.
      return new ListSurveyFormReviewBinding((LinearLayout) rootView, billEntry, etParagraph,
          etShortAnswer, fileUpload, linMutiple, linParagraph, linReview, linShort, linUpload,
          multipleRecyclerview, rlItem, surveyItem, tvAnswer, tvFilename, tvMultipleQuestion,
          tvParagraphQuestion, tvReviewQuestion, tvShortQuestion, tvUpload);
    }
    // getResourceName turns the failing numeric ID into its resource name, for example one ending
    // in id/tv_upload if that view were missing, so the message points at the layout element.
    String missingId = rootView.getResources().getResourceName(id);
    // This exception replaces a binding whose @NonNull fields would otherwise contain null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
