/*
 * Wraps the dialog_custom_confirm layout, a LinearLayout root holding two text fields and two
 * labels of the app's own widget classes, plus two TextViews under dialog_cancel and dialog_ok. An
 * inflate overload inflates and calls bind, or bind wraps a tree the caller already has. bind
 * looks up the six ids in order and throws on the first one not found, so all six fields are
 * non-null in any returned binding.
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
import com.fentenor.superstore.widget.Edittext_SourceSansProRegular;
import com.fentenor.superstore.widget.Textview_OpenSansSemiBold;

public final class DialogCustomConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * dbIdentifier and url share the custom edit-text class, so if the layout uses a view of another
   * class for either id, the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Edittext_SourceSansProRegular dbIdentifier;

  @NonNull
  public final TextView dialogCancel;

  @NonNull
  public final Textview_OpenSansSemiBold dialogMessage;

  @NonNull
  public final TextView dialogOk;

  @NonNull
  public final Textview_OpenSansSemiBold lblDate;

  @NonNull
  public final Edittext_SourceSansProRegular url;

  private DialogCustomConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull Edittext_SourceSansProRegular dbIdentifier, @NonNull TextView dialogCancel,
      @NonNull Textview_OpenSansSemiBold dialogMessage, @NonNull TextView dialogOk,
      @NonNull Textview_OpenSansSemiBold lblDate, @NonNull Edittext_SourceSansProRegular url) {
    this.rootView = rootView;
    this.dbIdentifier = dbIdentifier;
    this.dialogCancel = dialogCancel;
    this.dialogMessage = dialogMessage;
    this.dialogOk = dialogOk;
    this.lblDate = lblDate;
    this.url = url;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root without LayoutParams from its layout_ attributes until the
    // caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching inside inflate would make it return parent, so the view is inflated detached and
    // added afterwards, keeping root as the layout's own LinearLayout.
    View root = inflater.inflate(R.layout.dialog_custom_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if lbl_date and url are both absent, the four earlier lookups pass, the fifth fails,
   * and the message names lbl_date.
   */
  @NonNull
  public static DialogCustomConfirmBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.db_identifier;
      Edittext_SourceSansProRegular dbIdentifier = ViewBindings.findChildViewById(rootView, id);
      if (dbIdentifier == null) {
        break missingId;
      }

      id = R.id.dialog_cancel;
      TextView dialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.dialog_message;
      Textview_OpenSansSemiBold dialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogMessage == null) {
        break missingId;
      }

      id = R.id.dialog_ok;
      TextView dialogOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogOk == null) {
        break missingId;
      }

      id = R.id.lbl_date;
      Textview_OpenSansSemiBold lblDate = ViewBindings.findChildViewById(rootView, id);
      if (lblDate == null) {
        break missingId;
      }

      id = R.id.url;
      Edittext_SourceSansProRegular url = ViewBindings.findChildViewById(rootView, id);
      if (url == null) {
        break missingId;
      }

      // Runs only after all six views are found; a root that is not a LinearLayout fails this cast
      // with ClassCastException.
      return new DialogCustomConfirmBinding((LinearLayout) rootView, dbIdentifier, dialogCancel,
          dialogMessage, dialogOk, lblDate, url);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
