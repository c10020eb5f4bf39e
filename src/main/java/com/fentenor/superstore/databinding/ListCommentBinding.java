/*
 * Gives typed access to a comment row under a LinearLayout root: a semibold author name, a plain
 * date view and a regular-weight comment text. Both inflate overloads hand the new view to bind.
 * bind resolves the three children by id in name, date, text order and throws, naming the first
 * one missing.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.TextView_OpenSansRegular;
import com.fentenor.superstore.widget.Textview_OpenSansSemiBold;

public final class ListCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Textview_OpenSansSemiBold commentByName;

  @NonNull
  public final TextView commentDateAt;

  @NonNull
  public final TextView_OpenSansRegular commentText;

  /**
   * Private; bind is its only caller and passes it views already checked for null.
   */
  private ListCommentBinding(@NonNull LinearLayout rootView,
      @NonNull Textview_OpenSansSemiBold commentByName, @NonNull TextView commentDateAt,
      @NonNull TextView_OpenSansRegular commentText) {
    this.rootView = rootView;
    this.commentByName = commentByName;
    this.commentDateAt = commentDateAt;
    this.commentText = commentText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are dropped and the view stays detached until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the parent only supplies layout params. Attachment
    // happens solely through addView, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.list_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCommentBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the error below with its id.
    int id;
    // id is set before each search, so after a break it identifies the view that was not found.
    missingId: {
      id = R.id.comment_by_name;
      Textview_OpenSansSemiBold commentByName = ViewBindings.findChildViewById(rootView, id);
      if (commentByName == null) {
        break missingId;
      }

      id = R.id.comment_date_at;
      TextView commentDateAt = ViewBindings.findChildViewById(rootView, id);
      if (commentDateAt == null) {
        break missingId;
      }

      id = R.id.comment_text;
      TextView_OpenSansRegular commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException here.
      return new ListCommentBinding((LinearLayout) rootView, commentByName, commentDateAt,
          commentText);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
