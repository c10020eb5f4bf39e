/*
 * Gives typed access to the views of the list_survey_form layout through public final fields, so
 * callers need no repeated lookups. Either inflate method builds the view tree from the layout
 * resource, may add it to a parent, and passes the root to bind. bind resolves every required
 * child by ID and calls the private constructor only after all of them are found, so a binding
 * either holds every view or is never created. The root LinearLayout is stored twice: privately
 * for getRoot and publicly as billEntry. A root of another type, or a tree lacking any listed ID,
 * fails with an exception rather than leaving a field null.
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

public final class ListSurveyFormBinding implements ViewBinding {
  /**
   * The same object as billEntry; it is kept private so that getRoot is its only accessor.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the root view itself, not a child, because bind assigns it from the cast root rather
   * than from an ID lookup.
   */
  @NonNull
  public final LinearLayout billEntry;

  @NonNull
  public final EditText etParagraph;

  @NonNull
  public final EditText etShortAnswer;

  @NonNull
  public final RecyclerView fileRecyclerview;

  @NonNull
  public final TextView fileUpload;

  @NonNull
  public final TextView lblFQ;

  @NonNull
  public final TextView lblMQ;

  @NonNull
  public final TextView lblPQ;

  @NonNull
  public final TextView lblQSh;

  @NonNull
  public final TextView lblRequired;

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
  public final TextView questionLbl;

  @NonNull
  public final LinearLayout rlItem;

  @NonNull
  public final LinearLayout surveyItem;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvMaxFileCount;

  @NonNull
  public final TextView tvMaxFileSize;

  @NonNull
  public final TextView tvMultipleQuestion;

  @NonNull
  public final TextView tvParagraphQuestion;

  @NonNull
  public final TextView tvReviewQuestion;

  @NonNull
  public final TextView tvShortQuestion;

  @NonNull
  public final TextView tvUploadQuestion;

  /**
   * Only bind calls this, and only after each lookup returned a view, so every argument really is
   * non-null; the constructor stores references and does no checking of its own.
   */
  private ListSurveyFormBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout billEntry,
      @NonNull EditText etParagraph, @NonNull EditText etShortAnswer,
      @NonNull RecyclerView fileRecyclerview, @NonNull TextView fileUpload, @NonNull TextView lblFQ,
      @NonNull TextView lblMQ, @NonNull TextView lblPQ, @NonNull TextView lblQSh,
      @NonNull TextView lblRequired, @NonNull LinearLayout linMutiple,
      @NonNull LinearLayout linParagraph, @NonNull LinearLayout linReview,
      @NonNull LinearLayout linShort, @NonNull LinearLayout linUpload,
      @NonNull RecyclerView multipleRecyclerview, @NonNull TextView questionLbl,
      @NonNull LinearLayout rlItem, @NonNull LinearLayout surveyItem, @NonNull TextView tvAnswer,
      @NonNull TextView tvMaxFileCount, @NonNull TextView tvMaxFileSize,
      @NonNull TextView tvMultipleQuestion, @NonNull TextView tvParagraphQuestion,
      @NonNull TextView tvReviewQuestion, @NonNull TextView tvShortQuestion,
      @NonNull TextView tvUploadQuestion) {
    this.rootView = rootView;
    this.billEntry = billEntry;
    this.etParagraph = etParagraph;
    this.etShortAnswer = etShortAnswer;
    this.fileRecyclerview = fileRecyclerview;
    this.fileUpload = fileUpload;
    this.lblFQ = lblFQ;
    this.lblMQ = lblMQ;
    this.lblPQ = lblPQ;
    this.lblQSh = lblQSh;
    this.lblRequired = lblRequired;
    this.linMutiple = linMutiple;
    this.linParagraph = linParagraph;
    this.linReview = linReview;
    this.linShort = linShort;
    this.linUpload = linUpload;
    this.multipleRecyclerview = multipleRecyclerview;
    this.questionLbl = questionLbl;
    this.rlItem = rlItem;
    this.surveyItem = surveyItem;
    this.tvAnswer = tvAnswer;
    this.tvMaxFileCount = tvMaxFileCount;
    this.tvMaxFileSize = tvMaxFileSize;
    this.tvMultipleQuestion = tvMultipleQuestion;
    this.tvParagraphQuestion = tvParagraphQuestion;
    this.tvReviewQuestion = tvReviewQuestion;
    this.tvShortQuestion = tvShortQuestion;
    this.tvUploadQuestion = tvUploadQuestion;
  }

  /**
   * Meets the ViewBinding contract while narrowing the return type to LinearLayout, so callers
   * need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater creates no layout parameters for a container, and nothing is
   * attached; the caller must add the returned root wherever it belongs.
   */
  @NonNull
  public static ListSurveyFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is then called on it.
   */
  @NonNull
  public static ListSurveyFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that the inflater returns the layout's own root rather than
    // the parent. The parent is still passed so that the root gets layout parameters suited to
    // that container.
    View root = inflater.inflate(R.layout.list_survey_form, parent, false);
    // Attaching by hand after inflation keeps root pointing at the layout root, which bind depends
    // on to find the children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree built from list_survey_form, whether it was inflated here or elsewhere. It
   * throws rather than returning a partial binding.
   */
  @NonNull
  public static ListSurveyFormBinding bind(@NonNull View rootView) {
    // The cast comes before any lookup, so a root of another type fails with ClassCastException
    // before any ID is checked.
    LinearLayout billEntry = (LinearLayout) rootView;

    // id is set just before each lookup. When a lookup misses and breaks out of the labelled
    // block, id still holds the ID that failed, and only the first missing view in this order is
    // reported.
    int id;
    missingId: {
      id = R.id.et_paragraph;
      // findChildViewById searches the views beneath the root and returns null when none carries
      // the ID; that null is the signal for every break below.
      EditText etParagraph = ViewBindings.findChildViewById(rootView, R.id.et_paragraph);
      if (etParagraph == null) {
        break missingId;
      }

      id = R.id.et_short_answer;
      EditText etShortAnswer = ViewBindings.findChildViewById(rootView, R.id.et_short_answer);
      if (etShortAnswer == null) {
        break missingId;
      }

      id = R.id.file_recyclerview;
      RecyclerView fileRecyclerview = ViewBindings.findChildViewById(rootView, R.id.file_recyclerview);
      if (fileRecyclerview == null) {
        break missingId;
      }

      id = R.id.file_upload;
      TextView fileUpload = ViewBindings.findChildViewById(rootView, R.id.file_upload);
      if (fileUpload == null) {
        break missingId;
      }

      id = R.id.lbl_f_q;
      TextView lblFQ = ViewBindings.findChildViewById(rootView, R.id.lbl_f_q);
      if (lblFQ == null) {
        break missingId;
      }

      id = R.id.lbl_m_q;
      TextView lblMQ = ViewBindings.findChildViewById(rootView, R.id.lbl_m_q);
      if (lblMQ == null) {
        break missingId;
      }

      id = R.id.lbl_p_q;
      TextView lblPQ = ViewBindings.findChildViewById(rootView, R.id.lbl_p_q);
      if (lblPQ == null) {
        break missingId;
      }

      id = R.id.lbl_q_sh;
      TextView lblQSh = ViewBindings.findChildViewById(rootView, R.id.lbl_q_sh);
      if (lblQSh == null) {
        break missingId;
      }

      id = R.id.lbl_required;
      TextView lblRequired = ViewBindings.findChildViewById(rootView, R.id.lbl_required);
      if (lblRequired == null) {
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

      id = R.id.question_lbl;
      TextView questionLbl = ViewBindings.findChildViewById(rootView, R.id.question_lbl);
      if (questionLbl == null) {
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

      id = R.id.tv_max_file_count;
      TextView tvMaxFileCount = ViewBindings.findChildViewById(rootView, R.id.tv_max_file_count);
      if (tvMaxFileCount == null) {
        break missingId;
      }

      id = R.id.tv_max_file_size;
      TextView tvMaxFileSize = ViewBindings.findChildViewById(rootView, R.id.tv_max_file_size);
      if (tvMaxFileSize == null) {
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

      id = R.id.tv_upload_question;
      TextView tvUploadQuestion = ViewBindings.findChildViewById(rootView, R.id.tv_upload_question);
      if (tvUploadQuestion == null) {
        break missingId;
      }

      // Reached only when all 26 lookups found a view; the root is passed both as rootView and as
      // billEntry.
      return new ListSurveyFormBinding((LinearLayout) rootView, billEntry, etParagraph,
          etShortAnswer, fileRecyclerview, fileUpload, lblFQ, lblMQ, lblPQ, lblQSh, lblRequired,
          linMutiple, linParagraph, linReview, linShort, linUpload, multipleRecyclerview,
          questionLbl, rlItem, surveyItem, tvAnswer, tvMaxFileCount, tvMaxFileSize,
          tvMultipleQuestion, tvParagraphQuestion, tvReviewQuestion, tvShortQuestion,
          tvUploadQuestion);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full resource
    // name, for example one ending in id/lin_review if that container were absent, so the message
    // names the layout element rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the @NonNull promise on every public field; no binding with a null view
    // is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
