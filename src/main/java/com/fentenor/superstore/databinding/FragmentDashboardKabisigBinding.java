/*
 * Holds direct references to the views of the fragment_dashboard_kabisig layout, which is rooted
 * in a SwipeRefreshLayout. It also holds a nested binding for an included section of that layout.
 * The inflate overloads build the view tree and pass it to bind. bind looks up each required id
 * under the root, turns the included section's view into a DashboardInstoreSuperstoreBinding, and
 * stops at the first absent view with a NullPointerException naming it. Only a fully resolved tree
 * reaches the private constructor, and getRoot and swipeContainer refer to the same root object.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smarteist.autoimageslider.SliderView;
import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.TextView_OpenSansRegular;

public final class FragmentDashboardKabisigBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts the incoming view to this type, so any other root class
   * throws ClassCastException.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final CardView cardBulletinTemp;

  @NonNull
  public final CardView dashIconMenu;

  @NonNull
  public final LinearLayout dashboardContainer;

  /**
   * Holds a binding object for the included section rather than its View. It is built in bind from
   * the view found under dashboard_instore_superstore, and its own fields reach that section's
   * children.
   */
  @NonNull
  public final DashboardInstoreSuperstoreBinding dashboardInstoreSuperstore;

  @NonNull
  public final ScrollView fragmentContainer;

  @NonNull
  public final ImageView imgPromoBanner;

  @NonNull
  public final ImageView ivQr;

  @NonNull
  public final TextView kabisigLoyaltyLabel;

  @NonNull
  public final LinearLayout linDash;

  @NonNull
  public final LinearLayout linLoyalty;

  @NonNull
  public final CardView linLoyaltyCard;

  @NonNull
  public final LinearLayout linOrders;

  @NonNull
  public final LinearLayout linPacredit;

  @NonNull
  public final LinearLayout linViewPacoins;

  @NonNull
  public final TextView loyaltyCustomer;

  @NonNull
  public final TextView loyaltyExpiry;

  @NonNull
  public final TextView loyaltyId;

  @NonNull
  public final TextView loyaltyPoints;

  /**
   * Declared as SliderView, so the view with id slider must be of that class or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final SliderView slider;

  /**
   * Same instance as rootView, taken from the cast root rather than looked up, so it is never the
   * reported missing view.
   */
  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TextView_OpenSansRegular tvDate;

  @NonNull
  public final TextView_OpenSansRegular tvGreetings;

  @NonNull
  public final TextView_OpenSansRegular tvMonthYear;

  @NonNull
  public final TextView_OpenSansRegular tvName;

  /**
   * Private, so instances come only from bind after every reference, including the nested binding,
   * has been resolved.
   */
  private FragmentDashboardKabisigBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull CardView cardBulletinTemp, @NonNull CardView dashIconMenu,
      @NonNull LinearLayout dashboardContainer,
      @NonNull DashboardInstoreSuperstoreBinding dashboardInstoreSuperstore,
      @NonNull ScrollView fragmentContainer, @NonNull ImageView imgPromoBanner,
      @NonNull ImageView ivQr, @NonNull TextView kabisigLoyaltyLabel, @NonNull LinearLayout linDash,
      @NonNull LinearLayout linLoyalty, @NonNull CardView linLoyaltyCard,
      @NonNull LinearLayout linOrders, @NonNull LinearLayout linPacredit,
      @NonNull LinearLayout linViewPacoins, @NonNull TextView loyaltyCustomer,
      @NonNull TextView loyaltyExpiry, @NonNull TextView loyaltyId, @NonNull TextView loyaltyPoints,
      @NonNull SliderView slider, @NonNull SwipeRefreshLayout swipeContainer,
      @NonNull TextView_OpenSansRegular tvDate, @NonNull TextView_OpenSansRegular tvGreetings,
      @NonNull TextView_OpenSansRegular tvMonthYear, @NonNull TextView_OpenSansRegular tvName) {
    this.rootView = rootView;
    this.cardBulletinTemp = cardBulletinTemp;
    this.dashIconMenu = dashIconMenu;
    this.dashboardContainer = dashboardContainer;
    this.dashboardInstoreSuperstore = dashboardInstoreSuperstore;
    this.fragmentContainer = fragmentContainer;
    this.imgPromoBanner = imgPromoBanner;
    this.ivQr = ivQr;
    this.kabisigLoyaltyLabel = kabisigLoyaltyLabel;
    this.linDash = linDash;
    this.linLoyalty = linLoyalty;
    this.linLoyaltyCard = linLoyaltyCard;
    this.linOrders = linOrders;
    this.linPacredit = linPacredit;
    this.linViewPacoins = linViewPacoins;
    this.loyaltyCustomer = loyaltyCustomer;
    this.loyaltyExpiry = loyaltyExpiry;
    this.loyaltyId = loyaltyId;
    this.loyaltyPoints = loyaltyPoints;
    this.slider = slider;
    this.swipeContainer = swipeContainer;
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
  public static FragmentDashboardKabisigBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root has no container layout params and the
    // caller must add it to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardKabisigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the returned view is the layout root and not the
    // parent. Passing parent still lets layout params be generated for that container.
    View root = inflater.inflate(R.layout.fragment_dashboard_kabisig, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent makes the next line throw NullPointerException, so
      // callers pairing true with a parent must supply one.
      parent.addView(root);
    }
    // The root is attached before binding, so on a missing view the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardKabisigBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Every lookup that finds nothing breaks out of this labelled block with id still set to the
    // id it tried. Full success returns from inside the block, so the code after it is the failure
    // path only.
    missingId: {
      id = R.id.card_bulletin_temp;
      // The generic lookup result is cast to CardView on assignment, so a view with this id of a
      // different class throws ClassCastException rather than breaking out.
      CardView cardBulletinTemp = ViewBindings.findChildViewById(rootView, id);
      if (cardBulletinTemp == null) {
        break missingId;
      }

      id = R.id.dash_icon_menu;
      CardView dashIconMenu = ViewBindings.findChildViewById(rootView, id);
      if (dashIconMenu == null) {
        break missingId;
      }

      id = R.id.dashboard_container;
      LinearLayout dashboardContainer = ViewBindings.findChildViewById(rootView, id);
      if (dashboardContainer == null) {
        break missingId;
      }

      id = R.id.dashboard_instore_superstore;
      // Fetched as a plain View because it serves only as the starting point for the nested
      // binding; if absent it breaks out with this id like any other lookup.
      View dashboardInstoreSuperstore = ViewBindings.findChildViewById(rootView, id);
      if (dashboardInstoreSuperstore == null) {
        break missingId;
      }
      // Any exception from the nested bind leaves this method at once, skipping the remaining
      // lookups and the missing-id message below.
      DashboardInstoreSuperstoreBinding binddashboardInstoreSuperstore = DashboardInstoreSuperstoreBinding.bind(dashboardInstoreSuperstore);

      id = R.id.fragment_container;
      ScrollView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.img_promo_banner;
      ImageView imgPromoBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgPromoBanner == null) {
        break missingId;
      }

      id = R.id.iv_qr;
      ImageView ivQr = ViewBindings.findChildViewById(rootView, id);
      if (ivQr == null) {
        break missingId;
      }

      id = R.id.kabisig_loyalty_label;
      TextView kabisigLoyaltyLabel = ViewBindings.findChildViewById(rootView, id);
      if (kabisigLoyaltyLabel == null) {
        break missingId;
      }

      id = R.id.lin_dash;
      LinearLayout linDash = ViewBindings.findChildViewById(rootView, id);
      if (linDash == null) {
        break missingId;
      }

      id = R.id.lin_loyalty;
      LinearLayout linLoyalty = ViewBindings.findChildViewById(rootView, id);
      if (linLoyalty == null) {
        break missingId;
      }

      id = R.id.lin_loyalty_card;
      CardView linLoyaltyCard = ViewBindings.findChildViewById(rootView, id);
      if (linLoyaltyCard == null) {
        break missingId;
      }

      id = R.id.lin_orders;
      LinearLayout linOrders = ViewBindings.findChildViewById(rootView, id);
      if (linOrders == null) {
        break missingId;
      }

      id = R.id.lin_pacredit;
      LinearLayout linPacredit = ViewBindings.findChildViewById(rootView, id);
      if (linPacredit == null) {
        break missingId;
      }

      id = R.id.lin_view_pacoins;
      LinearLayout linViewPacoins = ViewBindings.findChildViewById(rootView, id);
      if (linViewPacoins == null) {
        break missingId;
      }

      id = R.id.loyalty_customer;
      TextView loyaltyCustomer = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyCustomer == null) {
        break missingId;
      }

      id = R.id.loyalty_expiry;
      TextView loyaltyExpiry = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyExpiry == null) {
        break missingId;
      }

      id = R.id.loyalty_id;
      TextView loyaltyId = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyId == null) {
        break missingId;
      }

      id = R.id.loyalty_points;
      TextView loyaltyPoints = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyPoints == null) {
        break missingId;
      }

      id = R.id.slider;
      SliderView slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      // No id lookup is needed because the root is the SwipeRefreshLayout; this cast fails with
      // ClassCastException if any other view type was passed.
      SwipeRefreshLayout swipeContainer = (SwipeRefreshLayout) rootView;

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

      // The root is cast again for the rootView argument, which makes rootView and swipeContainer
      // the same object.
      return new FragmentDashboardKabisigBinding((SwipeRefreshLayout) rootView, cardBulletinTemp,
          dashIconMenu, dashboardContainer, binddashboardInstoreSuperstore, fragmentContainer,
          imgPromoBanner, ivQr, kabisigLoyaltyLabel, linDash, linLoyalty, linLoyaltyCard, linOrders,
          linPacredit, linViewPacoins, loyaltyCustomer, loyaltyExpiry, loyaltyId, loyaltyPoints,
          slider, swipeContainer, tvDate, tvGreetings, tvMonthYear, tvName);
    }
    // Resolves the id of the first failed lookup into its resource name. For example, if iv_qr is
    // absent, id still holds the iv_qr id when the block is left, so the message names iv_qr even
    // if slider or tv_name is absent too.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get no partially filled binding; the exception message carries the name of the
    // single id that stopped the lookups.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
