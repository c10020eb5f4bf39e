/*
 * Binds the dialog_search_sku layout, whose root must be a LinearLayout, to typed fields for its
 * submit button, search text field and result RecyclerView. inflate builds the tree and calls
 * bind, which finds each child by id, throws on the first missing one, and otherwise builds the
 * instance.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;

public final class DialogSearchSkuBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, not a plain View, because bind casts the root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmitSku;

  @NonNull
  public final EditText etSkuSearch;

  @NonNull
  public final RecyclerView recyclerSkuReturn;

  private DialogSearchSkuBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmitSku,
      @NonNull EditText etSkuSearch, @NonNull RecyclerView recyclerSkuReturn) {
    this.rootView = rootView;
    this.btnSubmitSku = btnSubmitSku;
    this.etSkuSearch = etSkuSearch;
    this.recyclerSkuReturn = recyclerSkuReturn;
  }

  /**
   * Narrows the ViewBinding return type, so callers get the LinearLayout without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSearchSkuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSearchSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches inside the inflater; it adds to parent only when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_search_sku, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSearchSkuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_submitSku;
      Button btnSubmitSku = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitSku == null) {
        break missingId;
      }

      id = R.id.et_skuSearch;
      EditText etSkuSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSkuSearch == null) {
        break missingId;
      }

      id = R.id.recycler_skuReturn;
      RecyclerView recyclerSkuReturn = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSkuReturn == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root passed to bind is not a LinearLayout. It
      // runs only after all three children are found, so a missing child is reported before a
      // wrong root type.
      return new DialogSearchSkuBinding((LinearLayout) rootView, btnSubmitSku, etSkuSearch,
          recyclerSkuReturn);
    }
    // For example, if btn_submitSku is found but the et_skuSearch lookup returns null, this yields
    // a name ending in id/et_skuSearch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
