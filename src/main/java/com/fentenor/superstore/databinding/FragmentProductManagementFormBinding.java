/*
 * Gives typed access to the product management form's views: a submit button, eight text fields,
 * two spinners, a header and a back-button row. inflate builds the layout and passes its root to
 * bind; bind can also be called directly on a view tree that already exists. bind looks up each
 * required child in a fixed order and either returns a binding with every field set or throws, so
 * a returned instance never holds a null view. The private constructor only stores what bind
 * found, and getRoot returns the same view that bind received.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;

public final class FragmentProductManagementFormBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to ConstraintLayout. getRoot returns it unchanged, and
   * it is the parent of every other field's view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final EditText etPrincipal;

  @NonNull
  public final EditText etPurchasePrice;

  @NonNull
  public final EditText etRemarks;

  @NonNull
  public final EditText etSku;

  @NonNull
  public final EditText etStock;

  @NonNull
  public final EditText etUnitPrice;

  @NonNull
  public final EditText etUnitWs;

  @NonNull
  public final LinearLayout linBtnBack;

  /**
   * This field is filled from the id lin_header, while most fields here match camelCase ids.
   * Renaming that id in the layout means changing the lookup in bind as well.
   */
  @NonNull
  public final ConstraintLayout linHeader;

  @NonNull
  public final Spinner spinnerCategory;

  @NonNull
  public final Spinner spinnerUnit;

  /**
   * The constructor is private, so the only instances are the ones bind creates after every lookup
   * has returned a non-null view.
   */
  private FragmentProductManagementFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSubmit, @NonNull EditText etDescription,
      @NonNull EditText etPrincipal, @NonNull EditText etPurchasePrice,
      @NonNull EditText etRemarks, @NonNull EditText etSku, @NonNull EditText etStock,
      @NonNull EditText etUnitPrice, @NonNull EditText etUnitWs, @NonNull LinearLayout linBtnBack,
      @NonNull ConstraintLayout linHeader, @NonNull Spinner spinnerCategory,
      @NonNull Spinner spinnerUnit) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etDescription = etDescription;
    this.etPrincipal = etPrincipal;
    this.etPurchasePrice = etPurchasePrice;
    this.etRemarks = etRemarks;
    this.etSku = etSku;
    this.etStock = etStock;
    this.etUnitPrice = etUnitPrice;
    this.etUnitWs = etUnitWs;
    this.linBtnBack = linBtnBack;
    this.linHeader = linHeader;
    this.spinnerCategory = spinnerCategory;
    this.spinnerUnit = spinnerUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductManagementFormBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent and attachToParent false, so the root's layout params are not resolved
    // against any parent and the root stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductManagementFormBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root's layout params for that parent
    // while leaving the add to the step below. parent must be non-null whenever attachToParent is
    // true, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_product_management_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a required view is missing, the exception is thrown after
    // the root is already attached to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentProductManagementFormBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each id is assigned before its lookup, so after a break id names the view that failed.
      // Because lookups run in this order, if both etSku and etStock are missing only etSku is
      // reported.
      id = R.id.btnSubmit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etDescription;
      EditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.etPrincipal;
      EditText etPrincipal = ViewBindings.findChildViewById(rootView, id);
      if (etPrincipal == null) {
        break missingId;
      }

      id = R.id.etPurchasePrice;
      EditText etPurchasePrice = ViewBindings.findChildViewById(rootView, id);
      if (etPurchasePrice == null) {
        break missingId;
      }

      id = R.id.etRemarks;
      EditText etRemarks = ViewBindings.findChildViewById(rootView, id);
      if (etRemarks == null) {
        break missingId;
      }

      id = R.id.etSku;
      EditText etSku = ViewBindings.findChildViewById(rootView, id);
      if (etSku == null) {
        break missingId;
      }

      id = R.id.etStock;
      EditText etStock = ViewBindings.findChildViewById(rootView, id);
      if (etStock == null) {
        break missingId;
      }

      id = R.id.etUnitPrice;
      EditText etUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (etUnitPrice == null) {
        break missingId;
      }

      id = R.id.etUnitWs;
      EditText etUnitWs = ViewBindings.findChildViewById(rootView, id);
      if (etUnitWs == null) {
        break missingId;
      }

      id = R.id.linBtnBack;
      LinearLayout linBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (linBtnBack == null) {
        break missingId;
      }

      id = R.id.lin_header;
      ConstraintLayout linHeader = ViewBindings.findChildViewById(rootView, id);
      if (linHeader == null) {
        break missingId;
      }

      id = R.id.spinnerCategory;
      Spinner spinnerCategory = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCategory == null) {
        break missingId;
      }

      id = R.id.spinnerUnit;
      Spinner spinnerUnit = ViewBindings.findChildViewById(rootView, id);
      if (spinnerUnit == null) {
        break missingId;
      }

      // The cast runs only after all thirteen lookups succeed. A root that is not a
      // ConstraintLayout throws ClassCastException rather than the missing-view error.
      return new FragmentProductManagementFormBinding((ConstraintLayout) rootView, btnSubmit,
          etDescription, etPrincipal, etPurchasePrice, etRemarks, etSku, etStock, etUnitPrice,
          etUnitWs, linBtnBack, linHeader, spinnerCategory, spinnerUnit);
    }
    // For example, if the etDescription lookup returns null, id still holds R.id.etDescription.
    // getResourceName then gives a name of the form package:id/etDescription, and that name is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
