/*
 * Binds the list_ejournal_fragment row layout, whose children are a Button, an ImageButton, a
 * CheckedTextView, a LinearLayout and a TextView, all of platform types. An inflate overload
 * builds the tree and passes the root to bind. bind resolves each child by id and constructs the
 * object only when all five are found. Otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;

public final class ListEjournalFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnView;

  @NonNull
  public final ImageButton checkBtn;

  @NonNull
  public final CheckedTextView ctvFileName;

  @NonNull
  public final LinearLayout linCheckView;

  @NonNull
  public final TextView tvDate;

  private ListEjournalFragmentBinding(@NonNull LinearLayout rootView, @NonNull Button btnView,
      @NonNull ImageButton checkBtn, @NonNull CheckedTextView ctvFileName,
      @NonNull LinearLayout linCheckView, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.btnView = btnView;
    this.checkBtn = checkBtn;
    this.ctvFileName = ctvFileName;
    this.linCheckView = linCheckView;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Creates a detached row with no container layout params; nothing is attached until the caller
   * adds getRoot.
   */
  @NonNull
  public static ListEjournalFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent contributes layout params only. Attaching manually keeps the bound view the row
   * rather than the parent, and attachToParent true with a null parent throws at addView.
   */
  @NonNull
  public static ListEjournalFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_ejournal_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run btnView, checkBtn, ctvFileName, linCheckView, tvDate. With checkBtn and tvDate
   * both missing, only checkBtn appears in the error.
   */
  @NonNull
  public static ListEjournalFragmentBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.btnView;
      Button btnView = ViewBindings.findChildViewById(rootView, id);
      if (btnView == null) {
        break missingId;
      }

      id = R.id.checkBtn;
      ImageButton checkBtn = ViewBindings.findChildViewById(rootView, id);
      if (checkBtn == null) {
        break missingId;
      }

      id = R.id.ctvFileName;
      // A plain TextView under this id would fail the cast to CheckedTextView with
      // ClassCastException, not with the missing-view error.
      CheckedTextView ctvFileName = ViewBindings.findChildViewById(rootView, id);
      if (ctvFileName == null) {
        break missingId;
      }

      id = R.id.linCheckView;
      LinearLayout linCheckView = ViewBindings.findChildViewById(rootView, id);
      if (linCheckView == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every lookup succeeded.
      return new ListEjournalFragmentBinding((LinearLayout) rootView, btnView, checkBtn,
          ctvFileName, linCheckView, tvDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
