/*
 * Holds typed references to the views of the fragment_cashin layout, whose root is a
 * ConstraintLayout. The inflate overloads inflate that layout without attaching it, optionally add
 * it to a parent, and pass it to bind. bind looks up ten child views by id in order and constructs
 * the binding only if all are present. The first missing id ends binding with a
 * NullPointerException carrying its resource name, so every instance has all fields non-null.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;

public final class FragmentCashinBinding implements ViewBinding {
  /**
   * Root view returned by getRoot; bind casts its argument to ConstraintLayout, so the
   * fragment_cashin root must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardOb;

  @NonNull
  public final CardView cardOtc;

  @NonNull
  public final LinearLayout linAub;

  @NonNull
  public final LinearLayout linBtnBack;

  @NonNull
  public final LinearLayout linCardOb;

  @NonNull
  public final LinearLayout linCardOtc;

  @NonNull
  public final LinearLayout linCebuana;

  /**
   * A ConstraintLayout, unlike the LinearLayout fields beside it; bind assigns the lookup into
   * this type, so the layout's view with this id must be a ConstraintLayout or a
   * ClassCastException follows.
   */
  @NonNull
  public final ConstraintLayout linHeader;

  @NonNull
  public final LinearLayout linListOtc;

  @NonNull
  public final ScrollView swipeContainer;

  private FragmentCashinBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardOb,
      @NonNull CardView cardOtc, @NonNull LinearLayout linAub, @NonNull LinearLayout linBtnBack,
      @NonNull LinearLayout linCardOb, @NonNull LinearLayout linCardOtc,
      @NonNull LinearLayout linCebuana, @NonNull ConstraintLayout linHeader,
      @NonNull LinearLayout linListOtc, @NonNull ScrollView swipeContainer) {
    this.rootView = rootView;
    this.cardOb = cardOb;
    this.cardOtc = cardOtc;
    this.linAub = linAub;
    this.linBtnBack = linBtnBack;
    this.linCardOb = linCardOb;
    this.linCardOtc = linCardOtc;
    this.linCebuana = linCebuana;
    this.linHeader = linHeader;
    this.linListOtc = linListOtc;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCashinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCashinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps LayoutInflater returning the inflated root; parent must be non-null when
    // attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_cashin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCashinBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception below.
    int id;
    // Each null lookup breaks out here with id naming that view, skipping the return; the first
    // missing view in this order is the one reported.
    missingId: {
      id = R.id.card_ob;
      CardView cardOb = ViewBindings.findChildViewById(rootView, id);
      if (cardOb == null) {
        break missingId;
      }

      id = R.id.card_otc;
      CardView cardOtc = ViewBindings.findChildViewById(rootView, id);
      if (cardOtc == null) {
        break missingId;
      }

      id = R.id.lin_aub;
      LinearLayout linAub = ViewBindings.findChildViewById(rootView, id);
      if (linAub == null) {
        break missingId;
      }

      id = R.id.lin_btn_back;
      LinearLayout linBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (linBtnBack == null) {
        break missingId;
      }

      id = R.id.lin_card_ob;
      LinearLayout linCardOb = ViewBindings.findChildViewById(rootView, id);
      if (linCardOb == null) {
        break missingId;
      }

      id = R.id.lin_card_otc;
      LinearLayout linCardOtc = ViewBindings.findChildViewById(rootView, id);
      if (linCardOtc == null) {
        break missingId;
      }

      id = R.id.lin_cebuana;
      LinearLayout linCebuana = ViewBindings.findChildViewById(rootView, id);
      if (linCebuana == null) {
        break missingId;
      }

      id = R.id.lin_header;
      ConstraintLayout linHeader = ViewBindings.findChildViewById(rootView, id);
      if (linHeader == null) {
        break missingId;
      }

      id = R.id.lin_list_otc;
      LinearLayout linListOtc = ViewBindings.findChildViewById(rootView, id);
      if (linListOtc == null) {
        break missingId;
      }

      id = R.id.swipe_Container;
      ScrollView swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      // Built only after all ten lookups succeed; the cast throws ClassCastException if bind was
      // handed a root that is not a ConstraintLayout.
      return new FragmentCashinBinding((ConstraintLayout) rootView, cardOb, cardOtc, linAub,
          linBtnBack, linCardOb, linCardOtc, linCebuana, linHeader, linListOtc, swipeContainer);
    }
    // Turns the failing id into its full resource name, e.g. com.fentenor.superstore:id/card_otc
    // when card_ob was found but card_otc was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
