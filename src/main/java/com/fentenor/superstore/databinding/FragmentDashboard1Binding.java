/*
 * Holds direct references to the views of the fragment_dashboard_1 layout, whose root is a
 * SwipeRefreshLayout, so callers do not repeat id lookups. Either inflate overload builds the view
 * tree and hands it to bind. bind resolves every listed id under the root and fails on the first
 * one that is absent. Only a fully resolved tree reaches the private constructor, which stores the
 * references. getRoot returns the same object that is also exposed as swipeContainer.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.TextView_OpenSansRegular;
import com.fentenor.superstore.widget.Textview_OpenSansSemiBold;

public final class FragmentDashboard1Binding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the passed view to this type, so a root of any other class
   * throws ClassCastException before an instance exists.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RelativeLayout RelativeLayout01;

  @NonNull
  public final LinearLayout bulletinBannerLin;

  @NonNull
  public final TextView_OpenSansRegular bulletinDate;

  @NonNull
  public final LinearLayout dashboardContainer;

  @NonNull
  public final ScrollView fragmentContainer;

  @NonNull
  public final ImageView imgViewer;

  @NonNull
  public final LinearLayout linDash;

  @NonNull
  public final LinearLayout linNewsInfo;

  /**
   * Same object as rootView. bind takes it from the cast root rather than from an id lookup, so it
   * can never be the view reported as missing.
   */
  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TextView_OpenSansRegular textViewMsgPreview;

  @NonNull
  public final Textview_OpenSansSemiBold textViewTitlePreview;

  @NonNull
  public final TextView_OpenSansRegular tvDate;

  @NonNull
  public final TextView_OpenSansRegular tvGreetings;

  @NonNull
  public final TextView_OpenSansRegular tvMonthYear;

  @NonNull
  public final TextView_OpenSansRegular tvName;

  /**
   * Private, so bind is the only way to get an instance, and by then every argument has been
   * checked as non-null.
   */
  private FragmentDashboard1Binding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RelativeLayout RelativeLayout01, @NonNull LinearLayout bulletinBannerLin,
      @NonNull TextView_OpenSansRegular bulletinDate, @NonNull LinearLayout dashboardContainer,
      @NonNull ScrollView fragmentContainer, @NonNull ImageView imgViewer,
      @NonNull LinearLayout linDash, @NonNull LinearLayout linNewsInfo,
      @NonNull SwipeRefreshLayout swipeContainer, @NonNull TextView_OpenSansRegular textViewMsgPreview,
      @NonNull Textview_OpenSansSemiBold textViewTitlePreview,
      @NonNull TextView_OpenSansRegular tvDate, @NonNull TextView_OpenSansRegular tvGreetings,
      @NonNull TextView_OpenSansRegular tvMonthYear, @NonNull TextView_OpenSansRegular tvName) {
    this.rootView = rootView;
    this.RelativeLayout01 = RelativeLayout01;
    this.bulletinBannerLin = bulletinBannerLin;
    this.bulletinDate = bulletinDate;
    this.dashboardContainer = dashboardContainer;
    this.fragmentContainer = fragmentContainer;
    this.imgViewer = imgViewer;
    this.linDash = linDash;
    this.linNewsInfo = linNewsInfo;
    this.swipeContainer = swipeContainer;
    this.textViewMsgPreview = textViewMsgPreview;
    this.textViewTitlePreview = textViewTitlePreview;
    this.tvDate = tvDate;
    this.tvGreetings = tvGreetings;
    this.tvMonthYear = tvMonthYear;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboard1Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboard1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent. The parent is still passed so that the root's layout params are built for that
    // container.
    View root = inflater.inflate(R.layout.fragment_dashboard_1, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent; with a null
      // parent this call throws NullPointerException.
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing view is reported only after the root is already
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentDashboard1Binding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The success path returns from inside this labelled block, so the code after the block runs
    // only when a break has left id naming an absent view.
    missingId: {
      id = R.id.RelativeLayout01;
      // The generic result is cast to the declared type on assignment, so a view with this id but
      // of another class throws ClassCastException instead of breaking out.
      RelativeLayout RelativeLayout01 = ViewBindings.findChildViewById(rootView, id);
      if (RelativeLayout01 == null) {
        break missingId;
      }

      id = R.id.bulletin_banner_lin;
      LinearLayout bulletinBannerLin = ViewBindings.findChildViewById(rootView, id);
      if (bulletinBannerLin == null) {
        break missingId;
      }

      id = R.id.bulletin_date;
      TextView_OpenSansRegular bulletinDate = ViewBindings.findChildViewById(rootView, id);
      if (bulletinDate == null) {
        break missingId;
      }

      id = R.id.dashboard_container;
      LinearLayout dashboardContainer = ViewBindings.findChildViewById(rootView, id);
      if (dashboardContainer == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      ScrollView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.img_viewer;
      ImageView imgViewer = ViewBindings.findChildViewById(rootView, id);
      if (imgViewer == null) {
        break missingId;
      }

      id = R.id.lin_dash;
      LinearLayout linDash = ViewBindings.findChildViewById(rootView, id);
      if (linDash == null) {
        break missingId;
      }

      id = R.id.lin_news_info;
      LinearLayout linNewsInfo = ViewBindings.findChildViewById(rootView, id);
      if (linNewsInfo == null) {
        break missingId;
      }

      // The root itself is the SwipeRefreshLayout, so no lookup happens here; the cast throws
      // ClassCastException if any other kind of view was passed.
      SwipeRefreshLayout swipeContainer = (SwipeRefreshLayout) rootView;

      id = R.id.textView_msg_preview;
      TextView_OpenSansRegular textViewMsgPreview = ViewBindings.findChildViewById(rootView, id);
      if (textViewMsgPreview == null) {
        break missingId;
      }

      id = R.id.textView_title_preview;
      Textview_OpenSansSemiBold textViewTitlePreview = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitlePreview == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView_OpenSansRegular tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_greetings;
      TextView_OpenSansRegular tvGreetings = ViewBindings.findChildViewById(rootView, id);
      if (tvGreetings == null) {
        break missingId;
      }

      id = R.id.tv_month_year;
      TextView_OpenSansRegular tvMonthYear = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthYear == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView_OpenSansRegular tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new FragmentDashboard1Binding((SwipeRefreshLayout) rootView, RelativeLayout01,
          bulletinBannerLin, bulletinDate, dashboardContainer, fragmentContainer, imgViewer,
          linDash, linNewsInfo, swipeContainer, textViewMsgPreview, textViewTitlePreview, tvDate,
          tvGreetings, tvMonthYear, tvName);
    }
    // Turns the numeric id into its resource name for the message. For example, if tv_greetings is
    // absent but every earlier view exists, the message names tv_greetings even when tv_month_year
    // and tv_name are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned; the caller gets an exception naming the first required view
    // the layout lacked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
