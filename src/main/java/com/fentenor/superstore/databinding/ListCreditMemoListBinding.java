/*
 * Binds a credit memo selection row with a LinearLayout root to an arrow image, a checkbox, an
 * amount edit field, a details container and name and sub-name texts. Both inflate overloads
 * inflate the row and pass it to bind. bind resolves each child by id in a fixed order, reuses the
 * root for the item field and throws on the first missing child. The binding holds only final
 * references fixed at bind time.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;

public final class ListCreditMemoListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final EditText etAmount;

  /**
   * Despite the img prefix, this is a LinearLayout container, not an image view.
   */
  @NonNull
  public final LinearLayout imgDetails;

  /**
   * Not searched for: bind stores the root here, so item and rootView are the same LinearLayout.
   */
  @NonNull
  public final LinearLayout item;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView subnameText;

  /**
   * Private; only bind creates instances, after six lookups have succeeded and the root has been
   * cast.
   */
  private ListCreditMemoListBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrow,
      @NonNull AppCompatCheckBox checkbox, @NonNull EditText etAmount,
      @NonNull LinearLayout imgDetails, @NonNull LinearLayout item, @NonNull TextView nameText,
      @NonNull TextView subnameText) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.checkbox = checkbox;
    this.etAmount = etAmount;
    this.imgDetails = imgDetails;
    this.item = item;
    this.nameText = nameText;
    this.subnameText = subnameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCreditMemoListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root keeps no XML layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCreditMemoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the parent only provides layout params. Attachment is done
    // explicitly below and needs a non-null parent.
    View root = inflater.inflate(R.layout.list_credit_memo_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCreditMemoListBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the error below with its id.
    int id;
    // The running id lets one error path report whichever of the six lookups failed first.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.checkbox;
      AppCompatCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.et_amount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.img_details;
      LinearLayout imgDetails = ViewBindings.findChildViewById(rootView, id);
      if (imgDetails == null) {
        break missingId;
      }

      // This cast of the root throws ClassCastException if the row's top view is not a
      // LinearLayout, before nameText and subnameText are searched.
      LinearLayout item = (LinearLayout) rootView;

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.subnameText;
      TextView subnameText = ViewBindings.findChildViewById(rootView, id);
      if (subnameText == null) {
        break missingId;
      }

      // Reached only when arrow, checkbox, etAmount, imgDetails, nameText and subnameText were all
      // found.
      return new ListCreditMemoListBinding((LinearLayout) rootView, arrow, checkbox, etAmount,
          imgDetails, item, nameText, subnameText);
    }
    // The resource name of the failing id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
