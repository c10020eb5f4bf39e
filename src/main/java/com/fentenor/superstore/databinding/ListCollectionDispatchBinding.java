/*
 * Holds typed references to the views of the list_collection_dispatch layout so callers can reach
 * each row widget without repeated lookups. Either inflate overload builds the view tree and
 * passes it to bind. bind can also be called directly on a tree inflated elsewhere. It looks up
 * twenty-seven child views by ID in a fixed order and hands them to the private constructor. Any
 * absent ID aborts binding with an exception naming that ID, so a returned instance has every
 * field set. The root must be a LinearLayout, since bind casts it before constructing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.Textview_OpenSansBold;
import com.fentenor.superstore.widget.Textview_OpenSansSemiBold;

/**
 * Implements ViewBinding so code that only knows the interface can still get the inflated root
 * through getRoot.
 */
public final class ListCollectionDispatchBinding implements ViewBinding {
  /**
   * The view passed to bind, kept private and exposed only through getRoot; it is the same object
   * as the inflated layout root.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is final and is set once in the constructor to the view found under
   * the matching layout ID, for example arrow for R.id.arrow and btnMap for R.id.btn_map; callers
   * read and change these views directly.
   */
  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView btnMap;

  @NonNull
  public final LinearLayout childLayout;

  @NonNull
  public final Textview_OpenSansSemiBold company;

  @NonNull
  public final TextView fullName;

  @NonNull
  public final ImageView icCheckin;

  @NonNull
  public final ImageView icCollection;

  @NonNull
  public final ImageView icMarketing;

  @NonNull
  public final ImageView icOrder;

  @NonNull
  public final ImageView icReturn;

  @NonNull
  public final ImageView icTradeSurvey;

  @NonNull
  public final Textview_OpenSansSemiBold lblCollection;

  @NonNull
  public final RelativeLayout linCompanyInfo;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final RelativeLayout relCheckIn;

  @NonNull
  public final RelativeLayout relCollection;

  @NonNull
  public final RelativeLayout relMarketing;

  @NonNull
  public final RelativeLayout relOrder;

  @NonNull
  public final RelativeLayout relReturn;

  @NonNull
  public final RelativeLayout relTradeSurvey;

  @NonNull
  public final Textview_OpenSansBold txtCollectionCount;

  @NonNull
  public final Textview_OpenSansSemiBold txtDate;

  @NonNull
  public final Textview_OpenSansSemiBold txtMarketing;

  @NonNull
  public final Textview_OpenSansSemiBold txtOrder;

  @NonNull
  public final Textview_OpenSansSemiBold txtReturn;

  @NonNull
  public final Textview_OpenSansSemiBold txtTime;

  @NonNull
  public final Textview_OpenSansSemiBold txtTradeSurvey;

  /**
   * Private, so bind is the only way to build an instance. It receives the root plus the
   * twenty-seven views in the same order bind looks them up, and bind has already checked every
   * argument for null.
   */
  private ListCollectionDispatchBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrow,
      @NonNull ImageView btnMap, @NonNull LinearLayout childLayout,
      @NonNull Textview_OpenSansSemiBold company, @NonNull TextView fullName,
      @NonNull ImageView icCheckin, @NonNull ImageView icCollection, @NonNull ImageView icMarketing,
      @NonNull ImageView icOrder, @NonNull ImageView icReturn, @NonNull ImageView icTradeSurvey,
      @NonNull Textview_OpenSansSemiBold lblCollection, @NonNull RelativeLayout linCompanyInfo,
      @NonNull LinearLayout parentLayout, @NonNull RelativeLayout relCheckIn,
      @NonNull RelativeLayout relCollection, @NonNull RelativeLayout relMarketing,
      @NonNull RelativeLayout relOrder, @NonNull RelativeLayout relReturn,
      @NonNull RelativeLayout relTradeSurvey, @NonNull Textview_OpenSansBold txtCollectionCount,
      @NonNull Textview_OpenSansSemiBold txtDate, @NonNull Textview_OpenSansSemiBold txtMarketing,
      @NonNull Textview_OpenSansSemiBold txtOrder, @NonNull Textview_OpenSansSemiBold txtReturn,
      @NonNull Textview_OpenSansSemiBold txtTime, @NonNull Textview_OpenSansSemiBold txtTradeSurvey) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.btnMap = btnMap;
    this.childLayout = childLayout;
    this.company = company;
    this.fullName = fullName;
    this.icCheckin = icCheckin;
    this.icCollection = icCollection;
    this.icMarketing = icMarketing;
    this.icOrder = icOrder;
    this.icReturn = icReturn;
    this.icTradeSurvey = icTradeSurvey;
    this.lblCollection = lblCollection;
    this.linCompanyInfo = linCompanyInfo;
    this.parentLayout = parentLayout;
    this.relCheckIn = relCheckIn;
    this.relCollection = relCollection;
    this.relMarketing = relMarketing;
    this.relOrder = relOrder;
    this.relReturn = relReturn;
    this.relTradeSurvey = relTradeSurvey;
    this.txtCollectionCount = txtCollectionCount;
    this.txtDate = txtDate;
    this.txtMarketing = txtMarketing;
    this.txtOrder = txtOrder;
    this.txtReturn = txtReturn;
    this.txtTime = txtTime;
    this.txtTradeSurvey = txtTradeSurvey;
  }

  /**
   * Returns the LinearLayout that bind cast from its argument; this is the view a caller adds to
   * its parent when inflating without attaching.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach, so the root gets no layout parameters
   * from a parent; use the three-argument form when the row will live inside a known ViewGroup.
   */
  @NonNull
  public static ListCollectionDispatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCollectionDispatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot fixed at false, so the inflater uses parent only to build layout
    // parameters for the root and returns the root itself rather than the parent; attaching is
    // then done by hand below.
    View root = inflater.inflate(R.layout.list_collection_dispatch, parent, false);
    // When attachToParent is true, parent must be non-null because it is dereferenced here. The
    // view is attached before binding, so a later bind failure leaves it already added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs on the new root, so a layout lacking any required ID fails here with the
    // exception thrown by bind.
    return bind(root);
  }

  @NonNull
  public static ListCollectionDispatchBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up. It is set before each lookup so that, after a break,
    // it still names the view that was not found.
    int id;
    // Labeled block: each failed lookup breaks out to the error path below and skips the
    // constructor, while a full run of lookups returns from inside the block.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      // A null result means no child of rootView carries this ID; ViewBindings.findChildViewById
      // searches the root's children and their descendants, not the root itself. Binding stops at
      // the first missing view, and later IDs are not checked.
      if (arrow == null) {
        break missingId;
      }

      id = R.id.btn_map;
      ImageView btnMap = ViewBindings.findChildViewById(rootView, id);
      if (btnMap == null) {
        break missingId;
      }

      id = R.id.child_layout;
      LinearLayout childLayout = ViewBindings.findChildViewById(rootView, id);
      if (childLayout == null) {
        break missingId;
      }

      id = R.id.company;
      Textview_OpenSansSemiBold company = ViewBindings.findChildViewById(rootView, id);
      if (company == null) {
        break missingId;
      }

      id = R.id.full_name;
      TextView fullName = ViewBindings.findChildViewById(rootView, id);
      if (fullName == null) {
        break missingId;
      }

      id = R.id.ic_checkin;
      ImageView icCheckin = ViewBindings.findChildViewById(rootView, id);
      if (icCheckin == null) {
        break missingId;
      }

      id = R.id.ic_collection;
      ImageView icCollection = ViewBindings.findChildViewById(rootView, id);
      if (icCollection == null) {
        break missingId;
      }

      id = R.id.ic_marketing;
      ImageView icMarketing = ViewBindings.findChildViewById(rootView, id);
      if (icMarketing == null) {
        break missingId;
      }

      id = R.id.ic_order;
      ImageView icOrder = ViewBindings.findChildViewById(rootView, id);
      if (icOrder == null) {
        break missingId;
      }

      id = R.id.ic_return;
      ImageView icReturn = ViewBindings.findChildViewById(rootView, id);
      if (icReturn == null) {
        break missingId;
      }

      id = R.id.ic_trade_survey;
      ImageView icTradeSurvey = ViewBindings.findChildViewById(rootView, id);
      if (icTradeSurvey == null) {
        break missingId;
      }

      id = R.id.lbl_collection;
      Textview_OpenSansSemiBold lblCollection = ViewBindings.findChildViewById(rootView, id);
      if (lblCollection == null) {
        break missingId;
      }

      id = R.id.lin_company_info;
      RelativeLayout linCompanyInfo = ViewBindings.findChildViewById(rootView, id);
      if (linCompanyInfo == null) {
        break missingId;
      }

      id = R.id.parent_layout;
      LinearLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.rel_check_in;
      RelativeLayout relCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (relCheckIn == null) {
        break missingId;
      }

      id = R.id.rel_collection;
      RelativeLayout relCollection = ViewBindings.findChildViewById(rootView, id);
      if (relCollection == null) {
        break missingId;
      }

      id = R.id.rel_marketing;
      RelativeLayout relMarketing = ViewBindings.findChildViewById(rootView, id);
      if (relMarketing == null) {
        break missingId;
      }

      id = R.id.rel_order;
      RelativeLayout relOrder = ViewBindings.findChildViewById(rootView, id);
      if (relOrder == null) {
        break missingId;
      }

      id = R.id.rel_return;
      RelativeLayout relReturn = ViewBindings.findChildViewById(rootView, id);
      if (relReturn == null) {
        break missingId;
      }

      id = R.id.rel_trade_survey;
      RelativeLayout relTradeSurvey = ViewBindings.findChildViewById(rootView, id);
      if (relTradeSurvey == null) {
        break missingId;
      }

      id = R.id.txt_collection_count;
      Textview_OpenSansBold txtCollectionCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCollectionCount == null) {
        break missingId;
      }

      id = R.id.txt_date;
      Textview_OpenSansSemiBold txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_marketing;
      Textview_OpenSansSemiBold txtMarketing = ViewBindings.findChildViewById(rootView, id);
      if (txtMarketing == null) {
        break missingId;
      }

      id = R.id.txt_order;
      Textview_OpenSansSemiBold txtOrder = ViewBindings.findChildViewById(rootView, id);
      if (txtOrder == null) {
        break missingId;
      }

      id = R.id.txt_return;
      Textview_OpenSansSemiBold txtReturn = ViewBindings.findChildViewById(rootView, id);
      if (txtReturn == null) {
        break missingId;
      }

      id = R.id.txt_time;
      Textview_OpenSansSemiBold txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txt_trade_survey;
      Textview_OpenSansSemiBold txtTradeSurvey = ViewBindings.findChildViewById(rootView, id);
      if (txtTradeSurvey == null) {
        break missingId;
      }

      // Reached only after all twenty-seven lookups succeed. The cast throws ClassCastException if
      // rootView is not a LinearLayout, even when every child was found.
      return new ListCollectionDispatchBinding((LinearLayout) rootView, arrow, btnMap, childLayout,
          company, fullName, icCheckin, icCollection, icMarketing, icOrder, icReturn, icTradeSurvey,
          lblCollection, linCompanyInfo, parentLayout, relCheckIn, relCollection, relMarketing,
          relOrder, relReturn, relTradeSurvey, txtCollectionCount, txtDate, txtMarketing, txtOrder,
          txtReturn, txtTime, txtTradeSurvey);
    }
    // Turns the numeric ID of the first missing view into its resource name. For example, if arrow
    // is found but btn_map is absent, id still holds R.id.btn_map and the name ends in id/btn_map.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with that name, so the failure points at the exact layout
    // entry that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
