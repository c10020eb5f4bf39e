/*
 * Binds dialog_category_product_type, a LinearLayout root with a cancel Button, a header TextView,
 * a search text field, a RecyclerView and a ScrollView, to typed final fields. The inflate
 * overloads create the tree and feed it to bind, which also accepts a tree inflated by the caller.
 * bind resolves the five ids in order and stops at the first missing one with a
 * NullPointerException, so every field of a returned instance is set.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.Edittext_SourceSansProRegular;

public final class DialogCategoryProductTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final TextView categorySelectHeader;

  @NonNull
  public final Edittext_SourceSansProRegular etCategorySearch;

  /**
   * The RecyclerView is only located here; nothing in this class sets an adapter or a layout
   * manager on it.
   */
  @NonNull
  public final RecyclerView reclerViewCategory;

  /**
   * scrollMenu is found under the root, so it is a different view from the LinearLayout that
   * getRoot returns.
   */
  @NonNull
  public final ScrollView scrollMenu;

  private DialogCategoryProductTypeBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull TextView categorySelectHeader,
      @NonNull Edittext_SourceSansProRegular etCategorySearch,
      @NonNull RecyclerView reclerViewCategory, @NonNull ScrollView scrollMenu) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.categorySelectHeader = categorySelectHeader;
    this.etCategorySearch = etCategorySearch;
    this.reclerViewCategory = reclerViewCategory;
    this.scrollMenu = scrollMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCategoryProductTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCategoryProductTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the new root rather than parent,
    // which is the view bind has to search and cast.
    View root = inflater.inflate(R.layout.dialog_category_product_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order decides the message. With both et_category_search and scroll_menu missing,
   * btnCancel and categorySelectHeader are found, et_category_search fails, and only its name is
   * reported.
   */
  @NonNull
  public static DialogCategoryProductTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.categorySelectHeader;
      TextView categorySelectHeader = ViewBindings.findChildViewById(rootView, id);
      if (categorySelectHeader == null) {
        break missingId;
      }

      id = R.id.et_category_search;
      // A view of another class under this id fails the typed assignment with ClassCastException
      // rather than the missing-view exception.
      Edittext_SourceSansProRegular etCategorySearch = ViewBindings.findChildViewById(rootView, id);
      if (etCategorySearch == null) {
        break missingId;
      }

      id = R.id.recler_view_category;
      RecyclerView reclerViewCategory = ViewBindings.findChildViewById(rootView, id);
      if (reclerViewCategory == null) {
        break missingId;
      }

      id = R.id.scroll_menu;
      ScrollView scrollMenu = ViewBindings.findChildViewById(rootView, id);
      if (scrollMenu == null) {
        break missingId;
      }

      return new DialogCategoryProductTypeBinding((LinearLayout) rootView, btnCancel,
          categorySelectHeader, etCategorySearch, reclerViewCategory, scrollMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
