/*
 * Gives typed access to the views of the fragment_kabisig_favorites_promo_page layout, whose views
 * include a SwipeRefreshLayout, a RecyclerView, a TabSwitchButton and a nested ConstraintLayout.
 * The inflate overloads build the tree and pass it to bind. bind checks eight child ids in turn
 * and either throws for the first one missing or hands all of them to the private constructor;
 * getRoot then returns the ConstraintLayout root.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.TabSwitchButton;

public final class FragmentKabisigFavoritesPromoPageBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout, unlike the LinearLayout roots of the other bindings here, so bind
   * casts to that type and getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cartTv;

  @NonNull
  public final RelativeLayout cartView;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final LinearLayout linBtnBack;

  /**
   * Also a ConstraintLayout, but a child found by id, separate from the root.
   */
  @NonNull
  public final ConstraintLayout linHeader;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TabSwitchButton tabswitchTab;

  private FragmentKabisigFavoritesPromoPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cartTv, @NonNull RelativeLayout cartView, @NonNull ImageView imageView14,
      @NonNull LinearLayout linBtnBack, @NonNull ConstraintLayout linHeader,
      @NonNull RecyclerView recyclerview, @NonNull SwipeRefreshLayout swipeContainer,
      @NonNull TabSwitchButton tabswitchTab) {
    this.rootView = rootView;
    this.cartTv = cartTv;
    this.cartView = cartView;
    this.imageView14 = imageView14;
    this.linBtnBack = linBtnBack;
    this.linHeader = linHeader;
    this.recyclerview = recyclerview;
    this.swipeContainer = swipeContainer;
    this.tabswitchTab = tabswitchTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKabisigFavoritesPromoPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent; the caller must add the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKabisigFavoritesPromoPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here because inflating with attach set returns the parent, not this
    // layout's root; any attaching happens next, and a true flag with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_kabisig_favorites_promo_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Called after the add, so a missing view throws with the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentKabisigFavoritesPromoPageBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it.
    int id;
    // Ids are checked in a fixed order and id is set before each lookup; if cartTv and cartView
    // exist but imageView14 does not, the block is left with id equal to R.id.imageView14.
    missingId: {
      id = R.id.cartTv;
      TextView cartTv = ViewBindings.findChildViewById(rootView, id);
      if (cartTv == null) {
        break missingId;
      }

      id = R.id.cartView;
      RelativeLayout cartView = ViewBindings.findChildViewById(rootView, id);
      if (cartView == null) {
        break missingId;
      }

      id = R.id.imageView14;
      ImageView imageView14 = ViewBindings.findChildViewById(rootView, id);
      if (imageView14 == null) {
        break missingId;
      }

      id = R.id.lin_btn_back;
      LinearLayout linBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (linBtnBack == null) {
        break missingId;
      }

      id = R.id.lin_header;
      ConstraintLayout linHeader = ViewBindings.findChildViewById(rootView, id);
      if (linHeader == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.tabswitch_tab;
      TabSwitchButton tabswitchTab = ViewBindings.findChildViewById(rootView, id);
      if (tabswitchTab == null) {
        break missingId;
      }

      // Runs only once all eight views are found; a root that is not a ConstraintLayout makes this
      // cast throw ClassCastException.
      return new FragmentKabisigFavoritesPromoPageBinding((ConstraintLayout) rootView, cartTv,
          cartView, imageView14, linBtnBack, linHeader, recyclerview, swipeContainer, tabswitchTab);
    }
    // Resolves the numeric id to its resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
