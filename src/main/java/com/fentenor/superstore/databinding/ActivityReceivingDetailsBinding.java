/*
 * Connects the activity_receiving_details layout to a holder object whose sixteen public final
 * fields point at views of the inflated tree. A caller either passes a LayoutInflater to an
 * inflate method, which builds the tree and hands its root to bind, or passes an already built
 * root straight to bind. bind looks up every required view in a fixed order and calls the private
 * constructor only after all of them were found. Otherwise it throws NullPointerException naming
 * the first missing ID, so a binding never exists with a null field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.Btn_RobotoBold;
import com.fentenor.superstore.widget.RadioBtn_OpenSans;
import com.fentenor.superstore.widget.Textview_OpenSansSemiBold;

public final class ActivityReceivingDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns; bind stores the same object here and
   * in linMain, so both names reach one LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Btn_RobotoBold editBtn;

  @NonNull
  public final TextView layHeader;

  @NonNull
  public final Textview_OpenSansSemiBold lblTvDate;

  @NonNull
  public final Textview_OpenSansSemiBold lblTvPreparedBy;

  /**
   * Not found by ID like the others: bind casts the root itself into this field, so it is always
   * identical to rootView.
   */
  @NonNull
  public final LinearLayout linMain;

  @NonNull
  public final ImageView pack;

  @NonNull
  public final RadioBtn_OpenSans radioComplete;

  @NonNull
  public final RadioBtn_OpenSans radioProcIncomplete;

  @NonNull
  public final RecyclerView rvReceiveProducts;

  @NonNull
  public final Btn_RobotoBold submit;

  @NonNull
  public final Btn_RobotoBold submitBtn;

  @NonNull
  public final Textview_OpenSansSemiBold textviewOpenSansSemiBold4;

  @NonNull
  public final Textview_OpenSansSemiBold tvDate;

  @NonNull
  public final TextView tvPoNum;

  @NonNull
  public final Textview_OpenSansSemiBold tvPreparedBy;

  /**
   * Private, so bind is the only way to build an instance, and bind passes only views that already
   * passed their null checks; the constructor just stores them.
   */
  private ActivityReceivingDetailsBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull Btn_RobotoBold editBtn, @NonNull TextView layHeader,
      @NonNull Textview_OpenSansSemiBold lblTvDate,
      @NonNull Textview_OpenSansSemiBold lblTvPreparedBy, @NonNull LinearLayout linMain,
      @NonNull ImageView pack, @NonNull RadioBtn_OpenSans radioComplete,
      @NonNull RadioBtn_OpenSans radioProcIncomplete, @NonNull RecyclerView rvReceiveProducts,
      @NonNull Btn_RobotoBold submit, @NonNull Btn_RobotoBold submitBtn,
      @NonNull Textview_OpenSansSemiBold textviewOpenSansSemiBold4,
      @NonNull Textview_OpenSansSemiBold tvDate, @NonNull TextView tvPoNum,
      @NonNull Textview_OpenSansSemiBold tvPreparedBy) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.editBtn = editBtn;
    this.layHeader = layHeader;
    this.lblTvDate = lblTvDate;
    this.lblTvPreparedBy = lblTvPreparedBy;
    this.linMain = linMain;
    this.pack = pack;
    this.radioComplete = radioComplete;
    this.radioProcIncomplete = radioProcIncomplete;
    this.rvReceiveProducts = rvReceiveProducts;
    this.submit = submit;
    this.submitBtn = submitBtn;
    this.textviewOpenSansSemiBold4 = textviewOpenSansSemiBold4;
    this.tvDate = tvDate;
    this.tvPoNum = tvPoNum;
    this.tvPreparedBy = tvPreparedBy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReceivingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the returned root has no parent and the caller must
    // place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceivingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only so the root gets layout parameters suited to it;
    // attachToRoot stays false so the inflater returns the layout's own root rather than parent,
    // and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_receiving_details, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it directly
    // and a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReceivingDetailsBinding bind(@NonNull View rootView) {
    // id is set before each lookup and left unchanged by a failed one, so after a break it still
    // holds the ID that was not found.
    int id;
    // Labeled block: every failed lookup leaves it with break missingId, skipping the return and
    // reaching the throw below; only a run where every check passes gets to the constructor call.
    missingId: {
      id = R.id.btnBack;
      // findChildViewById searches the descendants of rootView, not rootView itself, and yields
      // null when none carries the ID; the result is cast to the declared type, so a view of
      // another type under this ID fails with ClassCastException rather than being reported as
      // missing.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // Checks run in this order, so with several views missing the message names the first: if
      // btnBack is found but edit_btn is absent, id equals R.id.edit_btn at the break and the
      // message ends in id/edit_btn.
      id = R.id.edit_btn;
      Btn_RobotoBold editBtn = ViewBindings.findChildViewById(rootView, id);
      if (editBtn == null) {
        break missingId;
      }

      id = R.id.lay_header;
      TextView layHeader = ViewBindings.findChildViewById(rootView, id);
      if (layHeader == null) {
        break missingId;
      }

      id = R.id.lbl_tv_date;
      Textview_OpenSansSemiBold lblTvDate = ViewBindings.findChildViewById(rootView, id);
      if (lblTvDate == null) {
        break missingId;
      }

      id = R.id.lbl_tv_prepared_by;
      Textview_OpenSansSemiBold lblTvPreparedBy = ViewBindings.findChildViewById(rootView, id);
      if (lblTvPreparedBy == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here,
      // before the remaining lookups run.
      LinearLayout linMain = (LinearLayout) rootView;

      id = R.id.pack;
      ImageView pack = ViewBindings.findChildViewById(rootView, id);
      if (pack == null) {
        break missingId;
      }

      id = R.id.radio_complete;
      RadioBtn_OpenSans radioComplete = ViewBindings.findChildViewById(rootView, id);
      if (radioComplete == null) {
        break missingId;
      }

      id = R.id.radio_proc_incomplete;
      RadioBtn_OpenSans radioProcIncomplete = ViewBindings.findChildViewById(rootView, id);
      if (radioProcIncomplete == null) {
        break missingId;
      }

      id = R.id.rv_receive_products;
      RecyclerView rvReceiveProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvReceiveProducts == null) {
        break missingId;
      }

      id = R.id.submit;
      Btn_RobotoBold submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // submit and submit_btn are separate IDs checked one after the other; both must exist for
      // the binding to be built.
      id = R.id.submit_btn;
      Btn_RobotoBold submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.textview_OpenSansSemiBold4;
      Textview_OpenSansSemiBold textviewOpenSansSemiBold4 = ViewBindings.findChildViewById(rootView, id);
      if (textviewOpenSansSemiBold4 == null) {
        break missingId;
      }

      id = R.id.tv_date;
      Textview_OpenSansSemiBold tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_po_num;
      TextView tvPoNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPoNum == null) {
        break missingId;
      }

      id = R.id.tv_prepared_by;
      Textview_OpenSansSemiBold tvPreparedBy = ViewBindings.findChildViewById(rootView, id);
      if (tvPreparedBy == null) {
        break missingId;
      }

      // rootView is cast again for the root field; the result is the same object already held in
      // linMain.
      return new ActivityReceivingDetailsBinding((LinearLayout) rootView, btnBack, editBtn,
          layHeader, lblTvDate, lblTvPreparedBy, linMain, pack, radioComplete, radioProcIncomplete,
          rvReceiveProducts, submit, submitBtn, textviewOpenSansSemiBold4, tvDate, tvPoNum,
          tvPreparedBy);
    }
    // getResourceName turns the numeric ID into its full name of the form package:type/entry, so
    // the message shows a readable ID instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view surfaces here as NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
