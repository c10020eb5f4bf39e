/*
 * Wraps one inflated list_bulletin_img layout, whose root is a ConstraintLayout, in typed fields
 * for a banner image, two cards and two text views. The inflate overloads load the layout and pass
 * the root to bind. bind checks that every child exists, then builds the binding. If a child is
 * missing, it throws a NullPointerException naming the first one.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;

public final class ListBulletinImgBinding implements ViewBinding {
  /**
   * Set from the view bind received, cast to ConstraintLayout; a root of any other type throws a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bulletinBannerLin;

  @NonNull
  public final CardView bulletinCard;

  @NonNull
  public final TextView bulletinDescription;

  @NonNull
  public final CardView imgCard;

  @NonNull
  public final TextView readMore;

  /**
   * Private, so a binding exists only once bind has found all five children.
   */
  private ListBulletinImgBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bulletinBannerLin, @NonNull CardView bulletinCard,
      @NonNull TextView bulletinDescription, @NonNull CardView imgCard,
      @NonNull TextView readMore) {
    this.rootView = rootView;
    this.bulletinBannerLin = bulletinBannerLin;
    this.bulletinCard = bulletinCard;
    this.bulletinDescription = bulletinDescription;
    this.imgCard = imgCard;
    this.readMore = readMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListBulletinImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated detached and then added by hand, so bind receives the layout's root. A
   * true flag needs a non-null parent, or addView throws.
   */
  @NonNull
  public static ListBulletinImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_bulletin_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The five searches run in a fixed order. If bulletin_banner_lin and bulletin_card exist but
   * bulletin_description does not, the error names R.id.bulletin_description.
   */
  @NonNull
  public static ListBulletinImgBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bulletin_banner_lin;
      ImageView bulletinBannerLin = ViewBindings.findChildViewById(rootView, id);
      if (bulletinBannerLin == null) {
        break missingId;
      }

      id = R.id.bulletin_card;
      CardView bulletinCard = ViewBindings.findChildViewById(rootView, id);
      if (bulletinCard == null) {
        break missingId;
      }

      id = R.id.bulletin_description;
      TextView bulletinDescription = ViewBindings.findChildViewById(rootView, id);
      if (bulletinDescription == null) {
        break missingId;
      }

      id = R.id.img_card;
      CardView imgCard = ViewBindings.findChildViewById(rootView, id);
      if (imgCard == null) {
        break missingId;
      }

      id = R.id.read_more;
      TextView readMore = ViewBindings.findChildViewById(rootView, id);
      if (readMore == null) {
        break missingId;
      }

      // Only reached when every lookup returned a view.
      return new ListBulletinImgBinding((ConstraintLayout) rootView, bulletinBannerLin,
          bulletinCard, bulletinDescription, imgCard, readMore);
    }
    // getResourceName turns the stored id into a readable resource name so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
