/*
 * Exposes the views of the include_side_summary layout as typed fields. These are the
 * save-as-draft and submit buttons, the footer and header containers, the item count and amount
 * labels, and the summary RecyclerView. inflate creates the layout and hands its root to bind.
 * bind looks up all seven children in order and stops at the first one absent. Only when all are
 * found does it call the private constructor, so no field of a built instance is null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;

/**
 * Fields are final and set once; the constructor is private and is called only from bind.
 */
public final class IncludeSideSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnSaveAsDraft;

  @NonNull
  public final LinearLayout footerSubmit;

  @NonNull
  public final TextView itemCount;

  @NonNull
  public final LinearLayout listHeader;

  @NonNull
  public final RecyclerView recyclerViewSummary;

  @NonNull
  public final TextView sideAmount;

  @NonNull
  public final AppCompatButton submit;

  private IncludeSideSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnSaveAsDraft, @NonNull LinearLayout footerSubmit,
      @NonNull TextView itemCount, @NonNull LinearLayout listHeader,
      @NonNull RecyclerView recyclerViewSummary, @NonNull TextView sideAmount,
      @NonNull AppCompatButton submit) {
    this.rootView = rootView;
    this.btnSaveAsDraft = btnSaveAsDraft;
    this.footerSubmit = footerSubmit;
    this.itemCount = itemCount;
    this.listHeader = listHeader;
    this.recyclerViewSummary = recyclerViewSummary;
    this.sideAmount = sideAmount;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSideSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no container layout parameters and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSideSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the root, not the parent, goes to bind. When attachToParent is true,
    // parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.include_side_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSideSummaryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_save_as_draft;
      AppCompatButton btnSaveAsDraft = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveAsDraft == null) {
        break missingId;
      }

      id = R.id.footer_submit;
      LinearLayout footerSubmit = ViewBindings.findChildViewById(rootView, id);
      if (footerSubmit == null) {
        break missingId;
      }

      id = R.id.item_count;
      TextView itemCount = ViewBindings.findChildViewById(rootView, id);
      if (itemCount == null) {
        break missingId;
      }

      id = R.id.list_header;
      LinearLayout listHeader = ViewBindings.findChildViewById(rootView, id);
      if (listHeader == null) {
        break missingId;
      }

      id = R.id.recycler_view_summary;
      RecyclerView recyclerViewSummary = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSummary == null) {
        break missingId;
      }

      id = R.id.side_amount;
      TextView sideAmount = ViewBindings.findChildViewById(rootView, id);
      if (sideAmount == null) {
        break missingId;
      }

      // Last lookup: bind reaches the constructor only if this one succeeds too.
      id = R.id.submit;
      AppCompatButton submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      return new IncludeSideSummaryBinding((LinearLayout) rootView, btnSaveAsDraft, footerSubmit,
          itemCount, listHeader, recyclerViewSummary, sideAmount, submit);
    }
    // Example: if btn_save_as_draft is missing, the first lookup breaks with id still
    // R.id.btn_save_as_draft. The message then ends with
    // com.fentenor.superstore:id/btn_save_as_draft.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
