/*
 * Binds the activity_return_slip layout, whose LinearLayout root holds twelve required views,
 * among them a RecyclerView, a ProgressBar and a LinearLayout kept under linNoResults. inflate
 * builds the tree and passes its root to bind, or a caller hands bind a root it already has. bind
 * checks each ID in a fixed order and calls the private constructor only when all twelve were
 * found. Otherwise it throws NullPointerException naming the first ID it missed.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.Btn_RobotoBold;
import com.fentenor.superstore.widget.Textview_OpenSansSemiBold;

public final class ActivityReturnSlipBinding implements ViewBinding {
  /**
   * Root of the tree and the value getRoot returns; unlike the twelve public fields, it is the
   * root itself and is never looked up by ID.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Btn_RobotoBold goBtn;

  @NonNull
  public final TextView layHeader;

  @NonNull
  public final Textview_OpenSansSemiBold lblTvDate;

  @NonNull
  public final Textview_OpenSansSemiBold lblTvPreparedBy;

  /**
   * Unlike the root, this LinearLayout is found among the root's descendants under the ID
   * linNoResults.
   */
  @NonNull
  public final LinearLayout linNoResults;

  @NonNull
  public final ImageView pack;

  @NonNull
  public final ProgressBar progressCycle;

  @NonNull
  public final RecyclerView rvReceiveProducts;

  @NonNull
  public final Textview_OpenSansSemiBold textviewOpenSansSemiBold4;

  @NonNull
  public final Textview_OpenSansSemiBold tvDate;

  @NonNull
  public final Textview_OpenSansSemiBold tvPreparedBy;

  /**
   * Private, so instances come only from bind, which passes views that already passed their null
   * checks; the constructor only stores them.
   */
  private ActivityReturnSlipBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull Btn_RobotoBold goBtn, @NonNull TextView layHeader,
      @NonNull Textview_OpenSansSemiBold lblTvDate,
      @NonNull Textview_OpenSansSemiBold lblTvPreparedBy, @NonNull LinearLayout linNoResults,
      @NonNull ImageView pack, @NonNull ProgressBar progressCycle,
      @NonNull RecyclerView rvReceiveProducts,
      @NonNull Textview_OpenSansSemiBold textviewOpenSansSemiBold4,
      @NonNull Textview_OpenSansSemiBold tvDate,
      @NonNull Textview_OpenSansSemiBold tvPreparedBy) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.goBtn = goBtn;
    this.layHeader = layHeader;
    this.lblTvDate = lblTvDate;
    this.lblTvPreparedBy = lblTvPreparedBy;
    this.linNoResults = linNoResults;
    this.pack = pack;
    this.progressCycle = progressCycle;
    this.rvReceiveProducts = rvReceiveProducts;
    this.textviewOpenSansSemiBold4 = textviewOpenSansSemiBold4;
    this.tvDate = tvDate;
    this.tvPreparedBy = tvPreparedBy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReturnSlipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReturnSlipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root, not parent; parent
    // only supplies layout parameters, and attaching happens below.
    View root = inflater.inflate(R.layout.activity_return_slip, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReturnSlipBinding bind(@NonNull View rootView) {
    // Set before each lookup and unchanged by a failed one, so after a break it names the view
    // that was absent.
    int id;
    // Each failed lookup leaves this block with break, skipping the return and reaching the throw
    // below; only when all lookups succeed is the binding built.
    missingId: {
      id = R.id.btnBack;
      // findChildViewById searches only the descendants of rootView and yields null when no view
      // has the ID; a view of another type under the ID fails with ClassCastException instead of
      // being reported as missing.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // The order of these checks fixes which ID is reported: if btnBack exists but goBtn does
      // not, id is R.id.goBtn at the break, even if later views are missing too.
      id = R.id.goBtn;
      Btn_RobotoBold goBtn = ViewBindings.findChildViewById(rootView, id);
      if (goBtn == null) {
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

      id = R.id.linNoResults;
      LinearLayout linNoResults = ViewBindings.findChildViewById(rootView, id);
      if (linNoResults == null) {
        break missingId;
      }

      id = R.id.pack;
      ImageView pack = ViewBindings.findChildViewById(rootView, id);
      if (pack == null) {
        break missingId;
      }

      id = R.id.progressCycle;
      ProgressBar progressCycle = ViewBindings.findChildViewById(rootView, id);
      if (progressCycle == null) {
        break missingId;
      }

      id = R.id.rv_receive_products;
      RecyclerView rvReceiveProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvReceiveProducts == null) {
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

      id = R.id.tv_prepared_by;
      Textview_OpenSansSemiBold tvPreparedBy = ViewBindings.findChildViewById(rootView, id);
      if (tvPreparedBy == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, otherwise this cast throws ClassCastException
      // after all the lookups have passed.
      return new ActivityReturnSlipBinding((LinearLayout) rootView, btnBack, goBtn, layHeader,
          lblTvDate, lblTvPreparedBy, linNoResults, pack, progressCycle, rvReceiveProducts,
          textviewOpenSansSemiBold4, tvDate, tvPreparedBy);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
