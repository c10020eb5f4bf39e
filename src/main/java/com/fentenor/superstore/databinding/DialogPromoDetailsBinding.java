/*
 * Binds the dialog_promo_details layout, a LinearLayout root, to eleven typed final fields. These
 * are three ImageViews (btnBack, bulletinPosterImgView, pack), four TextViews, a CardView, a
 * LinearLayout, a RecyclerView and a ScrollView. Construction always goes through bind, reached
 * directly or from either inflate method. bind resolves each id under the root in turn and builds
 * the instance only when all eleven are present; otherwise it throws for the first one missing, so
 * every field is non-null for the life of the instance.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;

public final class DialogPromoDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView bulletinMsgTitleTxtview;

  @NonNull
  public final TextView bulletinMsgTxtview;

  @NonNull
  public final ImageView bulletinPosterImgView;

  @NonNull
  public final CardView cardBulletinDetails;

  @NonNull
  public final LinearLayout linMinPurchaseItems;

  @NonNull
  public final ImageView pack;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final ScrollView scrollView3;

  @NonNull
  public final TextView tvBundleNumber;

  @NonNull
  public final TextView tvItemDescription;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private DialogPromoDetailsBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull TextView bulletinMsgTitleTxtview, @NonNull TextView bulletinMsgTxtview,
      @NonNull ImageView bulletinPosterImgView, @NonNull CardView cardBulletinDetails,
      @NonNull LinearLayout linMinPurchaseItems, @NonNull ImageView pack,
      @NonNull RecyclerView recyclerview, @NonNull ScrollView scrollView3,
      @NonNull TextView tvBundleNumber, @NonNull TextView tvItemDescription) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.bulletinMsgTitleTxtview = bulletinMsgTitleTxtview;
    this.bulletinMsgTxtview = bulletinMsgTxtview;
    this.bulletinPosterImgView = bulletinPosterImgView;
    this.cardBulletinDetails = cardBulletinDetails;
    this.linMinPurchaseItems = linMinPurchaseItems;
    this.pack = pack;
    this.recyclerview = recyclerview;
    this.scrollView3 = scrollView3;
    this.tvBundleNumber = tvBundleNumber;
    this.tvItemDescription = tvItemDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPromoDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root's layout_* attributes do not
    // produce parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPromoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate hands back the layout's root view itself, which bind
    // casts, and the optional attachment follows. Requesting attachment with a null parent fails
    // with NullPointerException.
    View root = inflater.inflate(R.layout.dialog_promo_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPromoDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labelled block gives every failed lookup one shared error path; after a break, id names
    // the lookup that failed.
    missingId: {
      id = R.id.btn_back;
      // Lookups search only below rootView, so the root itself is never matched. A root that is
      // not a ViewGroup makes this first lookup return null.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.bulletin_msg_title_txtview;
      TextView bulletinMsgTitleTxtview = ViewBindings.findChildViewById(rootView, id);
      if (bulletinMsgTitleTxtview == null) {
        break missingId;
      }

      id = R.id.bulletin_msg_txtview;
      TextView bulletinMsgTxtview = ViewBindings.findChildViewById(rootView, id);
      if (bulletinMsgTxtview == null) {
        break missingId;
      }

      id = R.id.bulletin_poster_img_view;
      ImageView bulletinPosterImgView = ViewBindings.findChildViewById(rootView, id);
      if (bulletinPosterImgView == null) {
        break missingId;
      }

      id = R.id.cardBulletinDetails;
      // A view with this id that is not a CardView throws ClassCastException on assignment rather
      // than taking the missing-id path.
      CardView cardBulletinDetails = ViewBindings.findChildViewById(rootView, id);
      if (cardBulletinDetails == null) {
        break missingId;
      }

      id = R.id.lin_min_purchase_items;
      LinearLayout linMinPurchaseItems = ViewBindings.findChildViewById(rootView, id);
      if (linMinPurchaseItems == null) {
        break missingId;
      }

      id = R.id.pack;
      ImageView pack = ViewBindings.findChildViewById(rootView, id);
      if (pack == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.scrollView3;
      ScrollView scrollView3 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView3 == null) {
        break missingId;
      }

      id = R.id.tv_bundle_number;
      TextView tvBundleNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvBundleNumber == null) {
        break missingId;
      }

      id = R.id.tv_item_description;
      TextView tvItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDescription == null) {
        break missingId;
      }

      // rootView is cast only after all children are found, so a wrong root type surfaces as
      // ClassCastException, not as a missing view.
      return new DialogPromoDetailsBinding((LinearLayout) rootView, btnBack, bulletinMsgTitleTxtview,
          bulletinMsgTxtview, bulletinPosterImgView, cardBulletinDetails, linMinPurchaseItems, pack,
          recyclerview, scrollView3, tvBundleNumber, tvItemDescription);
    }
    // Only the first missing view in lookup order is named, for example
    // "com.fentenor.superstore:id/btn_back". Later missing views go unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
