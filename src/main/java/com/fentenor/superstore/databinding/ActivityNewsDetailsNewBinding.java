/*
 * Wraps the activity_news_details_new view tree in an object whose fields give typed access to
 * fourteen of its descendant views plus the LinearLayout root. Both inflate overloads build the
 * tree and pass it to bind, which is the only caller of the private constructor, so every instance
 * has passed bind's null checks. bind looks up each view by id in a fixed order and stops at the
 * first absent one, reporting it by resource name. An instance only holds references to views and
 * keeps no other state.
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
import com.fentenor.superstore.widget.Btn_OpenSans;
import com.fentenor.superstore.widget.TextView_OpenSansRegular;
import com.fentenor.superstore.widget.Textview_OpenSansSemiBold;

public final class ActivityNewsDetailsNewBinding implements ViewBinding {
  /**
   * Exposed through getRoot, and typed as LinearLayout because bind casts the root to that class
   * before constructing.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field here, this is non-null after construction, since bind breaks out
   * before the constructor whenever a lookup returns null.
   */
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
  public final CardView cardBulletinDetails;

  @NonNull
  public final ImageView imgFile;

  @NonNull
  public final ImageView pack;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final ScrollView scrollView3;

  @NonNull
  public final Textview_OpenSansSemiBold textviewOpenSansSemiBold4;

  @NonNull
  public final TextView txtCreateOrder;

  private ActivityNewsDetailsNewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnBack, @NonNull Btn_OpenSans btnReview,
      @NonNull LinearLayout bulletinBtn, @NonNull TextView bulletinMsgTitleTxtview,
      @NonNull TextView bulletinMsgTxtview, @NonNull TextView_OpenSansRegular bulletinNewsDate,
      @NonNull ImageView bulletinPosterImgView, @NonNull CardView cardBulletinDetails,
      @NonNull ImageView imgFile, @NonNull ImageView pack, @NonNull RecyclerView recyclerview,
      @NonNull ScrollView scrollView3, @NonNull Textview_OpenSansSemiBold textviewOpenSansSemiBold4,
      @NonNull TextView txtCreateOrder) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnReview = btnReview;
    this.bulletinBtn = bulletinBtn;
    this.bulletinMsgTitleTxtview = bulletinMsgTitleTxtview;
    this.bulletinMsgTxtview = bulletinMsgTxtview;
    this.bulletinNewsDate = bulletinNewsDate;
    this.bulletinPosterImgView = bulletinPosterImgView;
    this.cardBulletinDetails = cardBulletinDetails;
    this.imgFile = imgFile;
    this.pack = pack;
    this.recyclerview = recyclerview;
    this.scrollView3 = scrollView3;
    this.textviewOpenSansSemiBold4 = textviewOpenSansSemiBold4;
    this.txtCreateOrder = txtCreateOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build layout params from, so the root's layout_
   * attributes from the XML are dropped and whichever parent later adds it supplies default
   * params.
   */
  @NonNull
  public static ActivityNewsDetailsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsDetailsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params that suit it, while false stops
    // the inflater from attaching the root; the next block attaches it instead when asked.
    View root = inflater.inflate(R.layout.activity_news_details_new, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById searches beneath rootView and yields null for an absent id. The type of the
   * local each result goes into decides the cast, so a view with the right id but another class
   * throws ClassCastException rather than breaking out.
   */
  @NonNull
  public static ActivityNewsDetailsNewBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id left in "id".
    int id;
    // Example: if btnBack, btnReview and bulletinBtn are found but bulletin_msg_title_txtview is
    // not, id was set to that view's id just before the failing lookup. The break then skips the
    // remaining lookups, and the exception names bulletin_msg_title_txtview.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnReview;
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
      TextView_OpenSansRegular bulletinNewsDate = ViewBindings.findChildViewById(rootView, id);
      if (bulletinNewsDate == null) {
        break missingId;
      }

      id = R.id.bulletin_poster_img_view;
      ImageView bulletinPosterImgView = ViewBindings.findChildViewById(rootView, id);
      if (bulletinPosterImgView == null) {
        break missingId;
      }

      id = R.id.cardBulletinDetails;
      CardView cardBulletinDetails = ViewBindings.findChildViewById(rootView, id);
      if (cardBulletinDetails == null) {
        break missingId;
      }

      id = R.id.img_file;
      ImageView imgFile = ViewBindings.findChildViewById(rootView, id);
      if (imgFile == null) {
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

      // Reached only when all fourteen lookups succeeded; a root that is not a LinearLayout fails
      // here with ClassCastException.
      return new ActivityNewsDetailsNewBinding((LinearLayout) rootView, btnBack, btnReview,
          bulletinBtn, bulletinMsgTitleTxtview, bulletinMsgTxtview, bulletinNewsDate,
          bulletinPosterImgView, cardBulletinDetails, imgFile, pack, recyclerview, scrollView3,
          textviewOpenSansSemiBold4, txtCreateOrder);
    }
    // Only reached by a break, so id holds the first missing view's id, and getResourceName turns
    // it into a name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
