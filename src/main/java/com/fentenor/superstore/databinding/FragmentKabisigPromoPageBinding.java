/*
 * Holds typed references to fifteen child views of the fragment_kabisig_promo_page layout plus its
 * ConstraintLayout root. Either inflate overload inflates the layout and passes the result to
 * bind. bind looks up each child by id, in the same order as the constructor parameters, and
 * either returns a fully populated instance or throws naming the first id it could not find. The
 * children mix framework widgets, AndroidX widgets, Material cards and the app's TabSwitchButton.
 * Each lookup result is assigned to a variable of the declared type, so a view of another type
 * under that id causes a ClassCastException.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.TabSwitchButton;

public final class FragmentKabisigPromoPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnClaimed;

  @NonNull
  public final AppCompatButton btnFavorites;

  @NonNull
  public final TextView cartTv;

  @NonNull
  public final RelativeLayout cartView;

  @NonNull
  public final MaterialCardView favoriteNavBtn;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final ImageView imageView16;

  @NonNull
  public final LinearLayout linBtnBack;

  @NonNull
  public final LinearLayout linBtnFilter;

  @NonNull
  public final ConstraintLayout linHeader;

  @NonNull
  public final Spinner principalSpinner;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TabSwitchButton tabswitchTab;

  @NonNull
  public final MaterialCardView trustedDeviceNavBtn;

  /**
   * Arguments are matched only by position, and several pairs share a type (btnClaimed and
   * btnFavorites, favoriteNavBtn and trustedDeviceNavBtn, imageView14 and imageView16), so
   * swapping two of them would still compile; the call in bind must keep the same order.
   */
  private FragmentKabisigPromoPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnClaimed, @NonNull AppCompatButton btnFavorites,
      @NonNull TextView cartTv, @NonNull RelativeLayout cartView,
      @NonNull MaterialCardView favoriteNavBtn, @NonNull ImageView imageView14,
      @NonNull ImageView imageView16, @NonNull LinearLayout linBtnBack,
      @NonNull LinearLayout linBtnFilter, @NonNull ConstraintLayout linHeader,
      @NonNull Spinner principalSpinner, @NonNull RecyclerView recyclerview,
      @NonNull SwipeRefreshLayout swipeContainer, @NonNull TabSwitchButton tabswitchTab,
      @NonNull MaterialCardView trustedDeviceNavBtn) {
    this.rootView = rootView;
    this.btnClaimed = btnClaimed;
    this.btnFavorites = btnFavorites;
    this.cartTv = cartTv;
    this.cartView = cartView;
    this.favoriteNavBtn = favoriteNavBtn;
    this.imageView14 = imageView14;
    this.imageView16 = imageView16;
    this.linBtnBack = linBtnBack;
    this.linBtnFilter = linBtnFilter;
    this.linHeader = linHeader;
    this.principalSpinner = principalSpinner;
    this.recyclerview = recyclerview;
    this.swipeContainer = swipeContainer;
    this.tabswitchTab = tabswitchTab;
    this.trustedDeviceNavBtn = trustedDeviceNavBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKabisigPromoPageBinding inflate(@NonNull LayoutInflater inflater) {
    // One-argument form: no parent, so layout_ attributes on the root get no LayoutParams until
    // the caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKabisigPromoPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout root itself, which bind needs;
    // with true it would return parent. Passing parent still lets LayoutParams be generated for
    // the root.
    View root = inflater.inflate(R.layout.fragment_kabisig_promo_page, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, because addView is called on it
      // unconditionally.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKabisigPromoPageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, and a null result breaks straight to the throw, so id always
    // names the first missing view; e.g. with btn_claimed through imageView16 found but
    // lin_btn_back missing, the eighth lookup breaks with id equal to R.id.lin_btn_back and the
    // last seven lookups never run.
    missingId: {
      id = R.id.btn_claimed;
      AppCompatButton btnClaimed = ViewBindings.findChildViewById(rootView, id);
      if (btnClaimed == null) {
        break missingId;
      }

      id = R.id.btn_favorites;
      AppCompatButton btnFavorites = ViewBindings.findChildViewById(rootView, id);
      if (btnFavorites == null) {
        break missingId;
      }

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

      id = R.id.favoriteNavBtn;
      MaterialCardView favoriteNavBtn = ViewBindings.findChildViewById(rootView, id);
      if (favoriteNavBtn == null) {
        break missingId;
      }

      id = R.id.imageView14;
      ImageView imageView14 = ViewBindings.findChildViewById(rootView, id);
      if (imageView14 == null) {
        break missingId;
      }

      id = R.id.imageView16;
      ImageView imageView16 = ViewBindings.findChildViewById(rootView, id);
      if (imageView16 == null) {
        break missingId;
      }

      id = R.id.lin_btn_back;
      LinearLayout linBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (linBtnBack == null) {
        break missingId;
      }

      id = R.id.linBtnFilter;
      LinearLayout linBtnFilter = ViewBindings.findChildViewById(rootView, id);
      if (linBtnFilter == null) {
        break missingId;
      }

      id = R.id.lin_header;
      ConstraintLayout linHeader = ViewBindings.findChildViewById(rootView, id);
      if (linHeader == null) {
        break missingId;
      }

      id = R.id.principalSpinner;
      Spinner principalSpinner = ViewBindings.findChildViewById(rootView, id);
      if (principalSpinner == null) {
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

      id = R.id.trustedDeviceNavBtn;
      MaterialCardView trustedDeviceNavBtn = ViewBindings.findChildViewById(rootView, id);
      if (trustedDeviceNavBtn == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null; the cast requires the layout root
      // to be a ConstraintLayout.
      return new FragmentKabisigPromoPageBinding((ConstraintLayout) rootView, btnClaimed,
          btnFavorites, cartTv, cartView, favoriteNavBtn, imageView14, imageView16, linBtnBack,
          linBtnFilter, linHeader, principalSpinner, recyclerview, swipeContainer, tabswitchTab,
          trustedDeviceNavBtn);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name, e.g.
    // com.fentenor.superstore:id/principalSpinner, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
