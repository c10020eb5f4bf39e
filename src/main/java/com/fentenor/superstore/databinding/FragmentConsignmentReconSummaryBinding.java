/*
 * Holds typed references to the views of the fragment_consignment_recon_summary layout. Both
 * inflate methods build the layout and pass its root to bind. bind looks up each required child
 * and creates the instance, and callers then read the public fields and show getRoot().
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;

public final class FragmentConsignmentReconSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final TextView customerId;

  @NonNull
  public final TextView customerName;

  /**
   * bind does not look this up. It passes the root view here, so this field and getRoot() return
   * the same LinearLayout.
   */
  @NonNull
  public final LinearLayout fragmentContainer;

  @NonNull
  public final ListView lvSOItemsPreview;

  @NonNull
  public final LinearLayout orderSummaryLayout;

  private FragmentConsignmentReconSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView customerId, @NonNull TextView customerName,
      @NonNull LinearLayout fragmentContainer, @NonNull ListView lvSOItemsPreview,
      @NonNull LinearLayout orderSummaryLayout) {
    this.rootView = rootView;
    this.customerId = customerId;
    this.customerName = customerName;
    this.fragmentContainer = fragmentContainer;
    this.lvSOItemsPreview = lvSOItemsPreview;
    this.orderSummaryLayout = orderSummaryLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConsignmentReconSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // The root gets no layout params from a container and is not attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConsignmentReconSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets it supply layout params, while false leaves attaching to the addView
    // below. attachToParent set to true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_consignment_recon_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConsignmentReconSummaryBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this block with id still holding the missing view's ID.
    // Lookups run in a fixed order, so if customer_name and lv_so_items_preview are both absent,
    // customer_name is reported.
    missingId: {
      id = R.id.customer_id;
      TextView customerId = ViewBindings.findChildViewById(rootView, id);
      if (customerId == null) {
        break missingId;
      }

      id = R.id.customer_name;
      TextView customerName = ViewBindings.findChildViewById(rootView, id);
      if (customerName == null) {
        break missingId;
      }

      // If the layout's root is not a LinearLayout, this cast throws ClassCastException.
      LinearLayout fragmentContainer = (LinearLayout) rootView;

      id = R.id.lv_so_items_preview;
      ListView lvSOItemsPreview = ViewBindings.findChildViewById(rootView, id);
      if (lvSOItemsPreview == null) {
        break missingId;
      }

      id = R.id.order_summary_layout;
      LinearLayout orderSummaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderSummaryLayout == null) {
        break missingId;
      }

      return new FragmentConsignmentReconSummaryBinding((LinearLayout) rootView, customerId,
          customerName, fragmentContainer, lvSOItemsPreview, orderSummaryLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
