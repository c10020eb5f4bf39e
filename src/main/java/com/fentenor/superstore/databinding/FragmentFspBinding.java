/*
 * Binds the fragment_fsp layout, whose eleven required views include two apply buttons, a
 * RecyclerView and a SwipeRefreshLayout. Inflation creates the tree and optionally adds it to a
 * parent. bind then finds each id under the root in a fixed order and returns the binding only if
 * none is missing; otherwise it throws a NullPointerException naming the first absent id. The
 * fields are final references set once in the constructor.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;

public final class FragmentFspBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnApply;

  @NonNull
  public final AppCompatButton btnApply2;

  @NonNull
  public final ImageView imgFsp;

  @NonNull
  public final LinearLayout linBtnBack;

  @NonNull
  public final LinearLayout linFsp;

  @NonNull
  public final ConstraintLayout linHeader;

  @NonNull
  public final LinearLayout linNoFsp;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Typed SwipeRefreshLayout here, while the other two layouts in this package use the same
   * swipeContainer id for a ScrollView; each binding's type follows its own layout.
   */
  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TextView tvInterestDescription;

  @NonNull
  public final TextView txtFspProfile;

  /**
   * Private, so every instance comes from bind with all eleven views already checked for null.
   */
  private FragmentFspBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnApply,
      @NonNull AppCompatButton btnApply2, @NonNull ImageView imgFsp,
      @NonNull LinearLayout linBtnBack, @NonNull LinearLayout linFsp,
      @NonNull ConstraintLayout linHeader, @NonNull LinearLayout linNoFsp,
      @NonNull RecyclerView recyclerview, @NonNull SwipeRefreshLayout swipeContainer,
      @NonNull TextView tvInterestDescription, @NonNull TextView txtFspProfile) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnApply2 = btnApply2;
    this.imgFsp = imgFsp;
    this.linBtnBack = linBtnBack;
    this.linFsp = linFsp;
    this.linHeader = linHeader;
    this.linNoFsp = linNoFsp;
    this.recyclerview = recyclerview;
    this.swipeContainer = swipeContainer;
    this.tvInterestDescription = tvInterestDescription;
    this.txtFspProfile = txtFspProfile;
  }

  /**
   * Returns the view bind received, as a ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFspBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFspBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's own root, which bind needs;
    // parent only supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_fsp, parent, false);
    // Attaching is done manually, so a true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree containing the ids, but the root itself must be a ConstraintLayout, or the
   * cast in the return throws.
   */
  @NonNull
  public static FragmentFspBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // Any null lookup breaks out of this block, skipping the return, so the code after it runs
    // only when a view is missing.
    missingId: {
      id = R.id.btn_apply;
      AppCompatButton btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btn_apply2;
      AppCompatButton btnApply2 = ViewBindings.findChildViewById(rootView, id);
      if (btnApply2 == null) {
        break missingId;
      }

      id = R.id.img_fsp;
      ImageView imgFsp = ViewBindings.findChildViewById(rootView, id);
      if (imgFsp == null) {
        break missingId;
      }

      id = R.id.lin_btn_back;
      LinearLayout linBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (linBtnBack == null) {
        break missingId;
      }

      id = R.id.lin_fsp;
      LinearLayout linFsp = ViewBindings.findChildViewById(rootView, id);
      if (linFsp == null) {
        break missingId;
      }

      id = R.id.lin_header;
      ConstraintLayout linHeader = ViewBindings.findChildViewById(rootView, id);
      if (linHeader == null) {
        break missingId;
      }

      id = R.id.lin_no_fsp;
      LinearLayout linNoFsp = ViewBindings.findChildViewById(rootView, id);
      if (linNoFsp == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.swipeContainer;
      // A view found under this id with a class other than SwipeRefreshLayout fails at this
      // assignment with ClassCastException rather than returning null.
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.tv_interest_description;
      TextView tvInterestDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvInterestDescription == null) {
        break missingId;
      }

      id = R.id.txt_fsp_profile;
      TextView txtFspProfile = ViewBindings.findChildViewById(rootView, id);
      if (txtFspProfile == null) {
        break missingId;
      }

      // Reached only after every lookup returned a view, so no field is null.
      return new FragmentFspBinding((ConstraintLayout) rootView, btnApply, btnApply2, imgFsp,
          linBtnBack, linFsp, linHeader, linNoFsp, recyclerview, swipeContainer,
          tvInterestDescription, txtFspProfile);
    }
    // Names the last id tried, which is the first one missing in lookup order; for example, an
    // absent btn_apply2 gives a name ending in id/btn_apply2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
