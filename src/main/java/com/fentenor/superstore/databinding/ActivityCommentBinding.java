/*
 * Binds the activity_comment layout, whose LinearLayout root holds two ImageViews, a
 * Btn_RobotoBold, an Edittext_SourceSansProRegular, two LinearLayout panels, a ProgressBar, a
 * RecyclerView and a Textview_OpenSansSemiBold. inflate builds the tree and passes it to bind,
 * which checks the ids one at a time and constructs the holder only when all are present.
 * fragmentContainer differs from the other fields: it is not looked up by id but is the root view
 * itself.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.Btn_RobotoBold;
import com.fentenor.superstore.widget.Edittext_SourceSansProRegular;
import com.fentenor.superstore.widget.Textview_OpenSansSemiBold;

public final class ActivityCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Btn_RobotoBold btnPost;

  @NonNull
  public final Edittext_SourceSansProRegular etComment;

  /**
   * Refers to the same object as rootView, so changes made through either field affect one view.
   */
  @NonNull
  public final LinearLayout fragmentContainer;

  @NonNull
  public final LinearLayout linNoNetworkConnection;

  @NonNull
  public final LinearLayout linNoResults;

  @NonNull
  public final ImageView pack;

  @NonNull
  public final ProgressBar progressCycle;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final Textview_OpenSansSemiBold textviewOpenSansSemiBold4;

  /**
   * Reached only from bind. Every argument except fragmentContainer comes from a successful
   * lookup, and fragmentContainer is the root cast to LinearLayout.
   */
  private ActivityCommentBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull Btn_RobotoBold btnPost, @NonNull Edittext_SourceSansProRegular etComment,
      @NonNull LinearLayout fragmentContainer, @NonNull LinearLayout linNoNetworkConnection,
      @NonNull LinearLayout linNoResults, @NonNull ImageView pack,
      @NonNull ProgressBar progressCycle, @NonNull RecyclerView recyclerview,
      @NonNull Textview_OpenSansSemiBold textviewOpenSansSemiBold4) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnPost = btnPost;
    this.etComment = etComment;
    this.fragmentContainer = fragmentContainer;
    this.linNoNetworkConnection = linNoNetworkConnection;
    this.linNoResults = linNoResults;
    this.pack = pack;
    this.progressCycle = progressCycle;
    this.recyclerview = recyclerview;
    this.textviewOpenSansSemiBold4 = textviewOpenSansSemiBold4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, not by the inflater; with attachToParent true, parent
    // has to be non-null.
    View root = inflater.inflate(R.layout.activity_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Ids are checked in the order written, so the first absent one is reported: a layout missing
    // both et_comment and pack reports et_comment.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnPost;
      Btn_RobotoBold btnPost = ViewBindings.findChildViewById(rootView, id);
      if (btnPost == null) {
        break missingId;
      }

      id = R.id.et_comment;
      Edittext_SourceSansProRegular etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      // No id lookup and no null check, because the root itself serves as fragmentContainer; id
      // still holds R.id.et_comment here, so this field can never be the one reported. If the root
      // is not a LinearLayout, the cast throws ClassCastException here, before the remaining
      // lookups run.
      LinearLayout fragmentContainer = (LinearLayout) rootView;

      id = R.id.lin_no_network_connection;
      LinearLayout linNoNetworkConnection = ViewBindings.findChildViewById(rootView, id);
      if (linNoNetworkConnection == null) {
        break missingId;
      }

      id = R.id.lin_no_results;
      LinearLayout linNoResults = ViewBindings.findChildViewById(rootView, id);
      if (linNoResults == null) {
        break missingId;
      }

      id = R.id.pack;
      ImageView pack = ViewBindings.findChildViewById(rootView, id);
      if (pack == null) {
        break missingId;
      }

      id = R.id.progress_cycle;
      ProgressBar progressCycle = ViewBindings.findChildViewById(rootView, id);
      if (progressCycle == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.textview_OpenSansSemiBold4;
      Textview_OpenSansSemiBold textviewOpenSansSemiBold4 = ViewBindings.findChildViewById(rootView, id);
      if (textviewOpenSansSemiBold4 == null) {
        break missingId;
      }

      // rootView is cast again here; it is the same object already held as fragmentContainer.
      return new ActivityCommentBinding((LinearLayout) rootView, btnBack, btnPost, etComment,
          fragmentContainer, linNoNetworkConnection, linNoResults, pack, progressCycle, recyclerview,
          textviewOpenSansSemiBold4);
    }
    // Only ids from the lookups can reach this line, so the name is always one of the nine
    // looked-up views.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
