/*
 * Gives typed access to the eleven required views of the activity_news_details layout. Some of
 * them are app widget subclasses rather than plain framework views. Each inflate overload inflates
 * the layout and sends its root to bind. bind looks up each id beneath that root, throws naming
 * the first one missing, and otherwise fills the final fields through the private constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.Btn_OpenSans;
import com.fentenor.superstore.widget.TextView_OpenSansRegular;
import com.fentenor.superstore.widget.Textview_OpenSansSemiBold;

public final class ActivityNewsDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Btn_OpenSans btnReview;

  @NonNull
  public final LinearLayout bulletinBtn;

  @NonNull
  public final TextView bulletinMsgTitleTxtview;

  @NonNull
  public final TextView bulletinMsgTxtview;

  @NonNull
  public final TextView_OpenSansRegular bulletinNewsDate;

  @NonNull
  public final ImageView bulletinPosterImgView;

  @NonNull
  public final ImageView imgFile;

  @NonNull
  public final ImageView pack;

  @NonNull
  public final Textview_OpenSansSemiBold textviewOpenSansSemiBold4;

  @NonNull
  public final TextView txtCreateOrder;

  /**
   * Reached only from bind, so every argument has already been checked for null.
   */
  private ActivityNewsDetailsBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull Btn_OpenSans btnReview, @NonNull LinearLayout bulletinBtn,
      @NonNull TextView bulletinMsgTitleTxtview, @NonNull TextView bulletinMsgTxtview,
      @NonNull TextView_OpenSansRegular bulletinNewsDate,
      @NonNull ImageView bulletinPosterImgView, @NonNull ImageView imgFile,
      @NonNull ImageView pack, @NonNull Textview_OpenSansSemiBold textviewOpenSansSemiBold4,
      @NonNull TextView txtCreateOrder) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnReview = btnReview;
    this.bulletinBtn = bulletinBtn;
    this.bulletinMsgTitleTxtview = bulletinMsgTitleTxtview;
    this.bulletinMsgTxtview = bulletinMsgTxtview;
    this.bulletinNewsDate = bulletinNewsDate;
    this.bulletinPosterImgView = bulletinPosterImgView;
    this.imgFile = imgFile;
    this.pack = pack;
    this.textviewOpenSansSemiBold4 = textviewOpenSansSemiBold4;
    this.txtCreateOrder = txtCreateOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The LinearLayout that bind cast the root to, returned as is.
    return rootView;
  }

  @NonNull
  public static ActivityNewsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the tree is not attached and its root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching here would make inflate return the
    // parent and break the cast in bind.
    View root = inflater.inflate(R.layout.activity_news_details, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from any lookup skips the return, and the throw then reports whatever id was set
    // last.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_review;
      // The declared type is the app's Btn_OpenSans, so the layout must use that class for
      // btn_review. A plain button with this id throws ClassCastException on assignment.
      Btn_OpenSans btnReview = ViewBindings.findChildViewById(rootView, id);
      if (btnReview == null) {
        break missingId;
      }

      id = R.id.bulletinBtn;
      LinearLayout bulletinBtn = ViewBindings.findChildViewById(rootView, id);
      if (bulletinBtn == null) {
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

      id = R.id.bulletin_news_date;
      // Typed as TextView_OpenSansRegular, so the view with this id must be that class. Note that
      // textviewOpenSansSemiBold4 below is a different widget class.
      TextView_OpenSansRegular bulletinNewsDate = ViewBindings.findChildViewById(rootView, id);
      if (bulletinNewsDate == null) {
        break missingId;
      }

      id = R.id.bulletin_poster_img_view;
      ImageView bulletinPosterImgView = ViewBindings.findChildViewById(rootView, id);
      if (bulletinPosterImgView == null) {
        break missingId;
      }

      id = R.id.img_file;
      ImageView imgFile = ViewBindings.findChildViewById(rootView, id);
      if (imgFile == null) {
        break missingId;
      }

      // activity_map has an id with the same name. The search stays inside this rootView, so the
      // two layouts never resolve each other's views.
      id = R.id.pack;
      ImageView pack = ViewBindings.findChildViewById(rootView, id);
      if (pack == null) {
        break missingId;
      }

      id = R.id.textview_OpenSansSemiBold4;
      Textview_OpenSansSemiBold textviewOpenSansSemiBold4 = ViewBindings.findChildViewById(rootView, id);
      if (textviewOpenSansSemiBold4 == null) {
        break missingId;
      }

      id = R.id.txt_create_order;
      TextView txtCreateOrder = ViewBindings.findChildViewById(rootView, id);
      if (txtCreateOrder == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other top element throws ClassCastException here.
      return new ActivityNewsDetailsBinding((LinearLayout) rootView, btnBack, btnReview, bulletinBtn,
          bulletinMsgTitleTxtview, bulletinMsgTxtview, bulletinNewsDate, bulletinPosterImgView,
          imgFile, pack, textviewOpenSansSemiBold4, txtCreateOrder);
    }
    // The message carries the full resource name, for example package:id/img_file when that image
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
