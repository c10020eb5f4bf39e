/*
 * Binds the fragment_kabisig_loyalty layout to typed view references. Either inflate overload
 * builds the view tree and then calls bind, and bind can also be called on a view already inflated
 * from this layout. bind resolves nine required children by id and passes them, with the
 * ConstraintLayout root, to the private constructor. It throws rather than return a partial
 * object, so every field of a returned instance is non-null. getRoot returns that root, ready to
 * be handed back as a fragment's view.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;

public final class FragmentKabisigLoyaltyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnNavDetailed;

  @NonNull
  public final AppCompatButton btnNavOrder;

  @NonNull
  public final LinearLayout linBtnBack;

  @NonNull
  public final ConstraintLayout linHeader;

  @NonNull
  public final LinearLayout linNavDetailed;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvEarned;

  @NonNull
  public final TextView tvRedeemed;

  @NonNull
  public final TextView tvTotalLoyalty;

  /**
   * Private so that instances come only from bind, after every argument has been checked for null.
   */
  private FragmentKabisigLoyaltyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnNavDetailed, @NonNull AppCompatButton btnNavOrder,
      @NonNull LinearLayout linBtnBack, @NonNull ConstraintLayout linHeader,
      @NonNull LinearLayout linNavDetailed, @NonNull RecyclerView recyclerview,
      @NonNull TextView tvEarned, @NonNull TextView tvRedeemed, @NonNull TextView tvTotalLoyalty) {
    this.rootView = rootView;
    this.btnNavDetailed = btnNavDetailed;
    this.btnNavOrder = btnNavOrder;
    this.linBtnBack = linBtnBack;
    this.linHeader = linHeader;
    this.linNavDetailed = linNavDetailed;
    this.recyclerview = recyclerview;
    this.tvEarned = tvEarned;
    this.tvRedeemed = tvRedeemed;
    this.tvTotalLoyalty = tvTotalLoyalty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKabisigLoyaltyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout_ attributes on the layout root get no LayoutParams until the
    // caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKabisigLoyaltyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching because with attachToRoot true the inflater returns parent, not
    // the layout root, and bind would then search the wrong view; passing parent still lets the
    // root's LayoutParams be built.
    View root = inflater.inflate(R.layout.fragment_kabisig_loyalty, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKabisigLoyaltyBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the first null lookup breaks out with id naming that view
    // and skips every later lookup; e.g. if btn_nav_detailed and btn_nav_order are found but
    // lin_btn_back is absent, the exception reports lin_btn_back.
    missingId: {
      id = R.id.btn_nav_detailed;
      ImageView btnNavDetailed = ViewBindings.findChildViewById(rootView, id);
      if (btnNavDetailed == null) {
        break missingId;
      }

      id = R.id.btn_nav_order;
      AppCompatButton btnNavOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnNavOrder == null) {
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

      id = R.id.lin_nav_detailed;
      LinearLayout linNavDetailed = ViewBindings.findChildViewById(rootView, id);
      if (linNavDetailed == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tv_earned;
      TextView tvEarned = ViewBindings.findChildViewById(rootView, id);
      if (tvEarned == null) {
        break missingId;
      }

      id = R.id.tv_redeemed;
      TextView tvRedeemed = ViewBindings.findChildViewById(rootView, id);
      if (tvRedeemed == null) {
        break missingId;
      }

      id = R.id.tvTotalLoyalty;
      TextView tvTotalLoyalty = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalLoyalty == null) {
        break missingId;
      }

      return new FragmentKabisigLoyaltyBinding((ConstraintLayout) rootView, btnNavDetailed,
          btnNavOrder, linBtnBack, linHeader, linNavDetailed, recyclerview, tvEarned, tvRedeemed,
          tvTotalLoyalty);
    }
    // Reached only through a break; getResourceName turns the int id into a package:type/entry
    // string such as com.fentenor.superstore:id/tv_earned for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
