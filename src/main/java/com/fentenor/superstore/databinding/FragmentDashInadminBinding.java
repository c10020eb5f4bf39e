/*
 * Binds the in-admin dashboard layout, whose root is a SwipeRefreshLayout, to typed fields for its
 * greeting and date texts, bulletin preview card and banner, image slider, offline banner and
 * scrolling container. Two included sub-layouts are not exposed as plain views but wrapped in
 * their own binding classes, so callers reach their children through dashboardInstoreSuperstore
 * and dashboardMyAchievements. All creation flows through bind, which resolves each child by id in
 * a fixed order, delegates the included layouts to their bindings' bind methods, and only then
 * calls the private constructor. The root view is stored twice, as rootView and as swipeContainer.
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
import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smarteist.autoimageslider.SliderView;
import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.TextView_OpenSansRegular;
import com.fentenor.superstore.widget.Textview_OpenSansSemiBold;

public final class FragmentDashInadminBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RelativeLayout RelativeLayout01;

  @NonNull
  public final LinearLayout bulletinBannerLin;

  @NonNull
  public final TextView_OpenSansRegular bulletinDate;

  @NonNull
  public final CardView cardBulletinTemp;

  @NonNull
  public final LinearLayout dashboardContainer;

  /**
   * Holds the binding of an included layout rather than the included view. The view found under
   * dashboard_instore_superstore was handed to that class's bind.
   */
  @NonNull
  public final DashboardInstoreSuperstoreBinding dashboardInstoreSuperstore;

  @NonNull
  public final DashboardMyAchievementsBinding dashboardMyAchievements;

  @NonNull
  public final ScrollView fragmentContainer;

  @NonNull
  public final LinearLayout linDash;

  @NonNull
  public final LinearLayout linNewsInfo;

  @NonNull
  public final ImageView offlineBanner;

  @NonNull
  public final SliderView slider;

  /**
   * Same object as rootView, so a refresh listener or refreshing state set through either
   * reference applies to the one root.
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
   * Takes every view already resolved by bind. Being private, it is reachable only after all
   * lookups have succeeded.
   */
  private FragmentDashInadminBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RelativeLayout RelativeLayout01, @NonNull LinearLayout bulletinBannerLin,
      @NonNull TextView_OpenSansRegular bulletinDate, @NonNull CardView cardBulletinTemp,
      @NonNull LinearLayout dashboardContainer,
      @NonNull DashboardInstoreSuperstoreBinding dashboardInstoreSuperstore,
      @NonNull DashboardMyAchievementsBinding dashboardMyAchievements,
      @NonNull ScrollView fragmentContainer, @NonNull LinearLayout linDash,
      @NonNull LinearLayout linNewsInfo, @NonNull ImageView offlineBanner,
      @NonNull SliderView slider, @NonNull SwipeRefreshLayout swipeContainer,
      @NonNull TextView_OpenSansRegular textViewMsgPreview,
      @NonNull Textview_OpenSansSemiBold textViewTitlePreview, @NonNull TextView_OpenSansRegular tvDate,
      @NonNull TextView_OpenSansRegular tvGreetings, @NonNull TextView_OpenSansRegular tvMonthYear,
      @NonNull TextView_OpenSansRegular tvName) {
    this.rootView = rootView;
    this.RelativeLayout01 = RelativeLayout01;
    this.bulletinBannerLin = bulletinBannerLin;
    this.bulletinDate = bulletinDate;
    this.cardBulletinTemp = cardBulletinTemp;
    this.dashboardContainer = dashboardContainer;
    this.dashboardInstoreSuperstore = dashboardInstoreSuperstore;
    this.dashboardMyAchievements = dashboardMyAchievements;
    this.fragmentContainer = fragmentContainer;
    this.linDash = linDash;
    this.linNewsInfo = linNewsInfo;
    this.offlineBanner = offlineBanner;
    this.slider = slider;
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
  public static FragmentDashInadminBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container layout params, so the caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashInadminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's SwipeRefreshLayout root
    // rather than the parent. The parent, when given, only supplies layout params until it is
    // attached below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dash_inadmin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashInadminBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      // Each step sets id before looking it up, so on any break id names the view that was absent.
      // With only tv_name missing, seventeen earlier lookups succeed before the message names
      // tv_name.
      id = R.id.RelativeLayout01;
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

      id = R.id.card_bulletin_temp;
      CardView cardBulletinTemp = ViewBindings.findChildViewById(rootView, id);
      if (cardBulletinTemp == null) {
        break missingId;
      }

      id = R.id.dashboard_container;
      LinearLayout dashboardContainer = ViewBindings.findChildViewById(rootView, id);
      if (dashboardContainer == null) {
        break missingId;
      }

      id = R.id.dashboard_instore_superstore;
      // Found as a plain View because the id marks an included layout. The view is then passed to
      // the nested binding's bind, whose result is stored in place of the view.
      View dashboardInstoreSuperstore = ViewBindings.findChildViewById(rootView, id);
      if (dashboardInstoreSuperstore == null) {
        break missingId;
      }
      // This runs before the remaining lookups, so the nested bind happens even if a later id
      // turns out to be missing and the outer bind then throws.
      DashboardInstoreSuperstoreBinding binding_dashboardInstoreSuperstore = DashboardInstoreSuperstoreBinding.bind(dashboardInstoreSuperstore);

      id = R.id.dashboard_my_achievements;
      View dashboardMyAchievements = ViewBindings.findChildViewById(rootView, id);
      if (dashboardMyAchievements == null) {
        break missingId;
      }
      DashboardMyAchievementsBinding binding_dashboardMyAchievements = DashboardMyAchievementsBinding.bind(dashboardMyAchievements);

      id = R.id.fragment_container;
      ScrollView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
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

      id = R.id.offline_banner;
      ImageView offlineBanner = ViewBindings.findChildViewById(rootView, id);
      if (offlineBanner == null) {
        break missingId;
      }

      id = R.id.slider;
      SliderView slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      // The swipe container is the root itself, not a child, so it is taken by cast instead of a
      // lookup that searches only below rootView. A root of another type fails here with
      // ClassCastException.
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

      // The root cast repeats the one above and yields the same instance, so getRoot() and
      // swipeContainer return the same view.
      return new FragmentDashInadminBinding((SwipeRefreshLayout) rootView, RelativeLayout01,
          bulletinBannerLin, bulletinDate, cardBulletinTemp, dashboardContainer,
          binding_dashboardInstoreSuperstore, binding_dashboardMyAchievements, fragmentContainer,
          linDash, linNewsInfo, offlineBanner, slider, swipeContainer, textViewMsgPreview,
          textViewTitlePreview, tvDate, tvGreetings, tvMonthYear, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name comes from the root's Resources in package:type/entry form, so a failed
    // slider lookup yields a message ending in id/slider.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
