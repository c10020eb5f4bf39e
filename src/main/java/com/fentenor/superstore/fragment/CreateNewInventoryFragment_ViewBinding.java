/*
 * Finds each view of CreateNewInventoryFragment by resource id in the source view, casts it to its
 * type and stores it in the fragment's field. It also wires four buttons to the fragment's
 * clearAllField, printBarcode, clickSubmit and addNewCategory methods. The constructor must run
 * once the layout is inflated. unbind reverses the work by nulling every field and detaching the
 * four listeners, and it may be called only once.
 */
package com.fentenor.superstore.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentenor.superstore.R;

/**
 * Binds the @BindView fields and @OnClick methods of CreateNewInventoryFragment from its layout
 * (fragment_add_inventory), as ButterKnife's generated binding does.
 */
public class CreateNewInventoryFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value here means the bindings have been cleared.
   */
  private CreateNewInventoryFragment target;
  /**
   * The four clickable views are kept apart from the fragment's fields so that unbind can remove
   * their listeners after those fields have been nulled.
   */
  private View addNewCategoryClick;
  private View printBarcodeClick;
  private View clickSubmitClick;
  private View clearAllFieldClick;

  /**
   * Each required lookup throws if its id is missing from source, and the message names the field.
   * A layout that lacks any of these ids therefore fails here, at bind time, rather than at first
   * use.
   */
  @UiThread
  public CreateNewInventoryFragment_ViewBinding(final CreateNewInventoryFragment target, View source) {
    this.target = target;

    View view;
    target.lay_header = Utils.findRequiredViewAsType(source, R.id.lay_header, "field 'lay_header'", TextView.class);
    // findRequiredView followed by castView is used instead of findRequiredViewAsType because the
    // uncast View is also kept to carry the click listener.
    view = Utils.findRequiredView(source, R.id.bReset, "field 'resetBtn' and method 'clearAllField'");
    target.resetBtn = Utils.castView(view, R.id.bReset, "field 'resetBtn'", Button.class);
    clearAllFieldClick = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so a quick double tap calls clearAllField only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearAllField();
      }
    });
    // Each lookup is independent, so the order of these assignments has no effect. The three unit
    // sets each have name, quantity, price and WS price fields.
    target.unit1Edittext = Utils.findRequiredViewAsType(source, R.id.et_unit1, "field 'unit1Edittext'", EditText.class);
    target.unit1QtyEdittext = Utils.findRequiredViewAsType(source, R.id.et_unit1_qty, "field 'unit1QtyEdittext'", EditText.class);
    target.unit1PriceEdittext = Utils.findRequiredViewAsType(source, R.id.et_unit1_price, "field 'unit1PriceEdittext'", EditText.class);
    target.unit1PriceEdittextWS = Utils.findRequiredViewAsType(source, R.id.et_unit1_price_ws, "field 'unit1PriceEdittextWS'", EditText.class);
    target.unit2Edittext = Utils.findRequiredViewAsType(source, R.id.et_unit2, "field 'unit2Edittext'", EditText.class);
    target.unit2QtyEdittext = Utils.findRequiredViewAsType(source, R.id.et_unit2_qty, "field 'unit2QtyEdittext'", EditText.class);
    target.unit3Edittext = Utils.findRequiredViewAsType(source, R.id.et_unit3, "field 'unit3Edittext'", EditText.class);
    target.unit3QtyEdittext = Utils.findRequiredViewAsType(source, R.id.et_unit3_qty, "field 'unit3QtyEdittext'", EditText.class);
    target.unit2PriceEdittext = Utils.findRequiredViewAsType(source, R.id.et_unit2_price, "field 'unit2PriceEdittext'", EditText.class);
    target.unit3PriceEdittext = Utils.findRequiredViewAsType(source, R.id.et_unit3_price, "field 'unit3PriceEdittext'", EditText.class);
    target.unit2PriceEdittextWS = Utils.findRequiredViewAsType(source, R.id.et_unit2_price_ws, "field 'unit2PriceEdittextWS'", EditText.class);
    target.unit3PriceEdittextWS = Utils.findRequiredViewAsType(source, R.id.et_unit3_price_ws, "field 'unit3PriceEdittextWS'", EditText.class);
    target.lin_barcode_gen = Utils.findRequiredViewAsType(source, R.id.lin_barcode_gen, "field 'lin_barcode_gen'", LinearLayout.class);
    target.lin_barcode_gen_subtitle = Utils.findRequiredViewAsType(source, R.id.lin_barcode_gen_subtitle, "field 'lin_barcode_gen_subtitle'", LinearLayout.class);
    target.et_lowest_unit = Utils.findRequiredViewAsType(source, R.id.et_lowest_unit, "field 'et_lowest_unit'", EditText.class);
    target.lin_tiering = Utils.findRequiredViewAsType(source, R.id.lin_tiering, "field 'lin_tiering'", LinearLayout.class);
    target.iv_barcode = Utils.findRequiredViewAsType(source, R.id.iv_barcode, "field 'iv_barcode'", ImageView.class);
    target.lin_lowest_unit = Utils.findRequiredViewAsType(source, R.id.lin_lowest_unit, "field 'lin_lowest_unit'", LinearLayout.class);
    target.et_purchase_price = Utils.findRequiredViewAsType(source, R.id.et_purchase_price, "field 'et_purchase_price'", EditText.class);
    // Same pattern as the reset button: the field is assigned and the view is kept for
    // printBarcode's listener.
    view = Utils.findRequiredView(source, R.id.btn_print_barcode, "field 'btn_print_barcode' and method 'printBarcode'");
    target.btn_print_barcode = Utils.castView(view, R.id.btn_print_barcode, "field 'btn_print_barcode'", Button.class);
    printBarcodeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.printBarcode();
      }
    });
    target.skuEdittext = Utils.findRequiredViewAsType(source, R.id.et_sku, "field 'skuEdittext'", EditText.class);
    target.descEdittext = Utils.findRequiredViewAsType(source, R.id.et_description, "field 'descEdittext'", EditText.class);
    target.principalEdittext = Utils.findRequiredViewAsType(source, R.id.et_principal, "field 'principalEdittext'", EditText.class);
    target.categoryEditText = Utils.findRequiredViewAsType(source, R.id.et_category, "field 'categoryEditText'", EditText.class);
    target.linProdType = Utils.findRequiredViewAsType(source, R.id.lin_prod_type, "field 'linProdType'", LinearLayout.class);
    target.linSubCat = Utils.findRequiredViewAsType(source, R.id.lin_sub_cat, "field 'linSubCat'", LinearLayout.class);
    target.subCatEditText = Utils.findRequiredViewAsType(source, R.id.et_sub_cat, "field 'subCatEditText'", EditText.class);
    target.prodTypeEditText = Utils.findRequiredViewAsType(source, R.id.et_prod_type, "field 'prodTypeEditText'", EditText.class);
    // The view with id btnSubmit goes into the field nextBtn, and its clicks call clickSubmit.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'nextBtn' and method 'clickSubmit'");
    target.nextBtn = Utils.castView(view, R.id.btnSubmit, "field 'nextBtn'", Button.class);
    clickSubmitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSubmit();
      }
    });
    // The field and the method share the name addNewCategory; the listener calls the method.
    view = Utils.findRequiredView(source, R.id.add_new_category, "field 'addNewCategory' and method 'addNewCategory'");
    target.addNewCategory = Utils.castView(view, R.id.add_new_category, "field 'addNewCategory'", Button.class);
    addNewCategoryClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addNewCategory();
      }
    });
    // The rv_tiering view is stored in the field named recyclerview.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.rv_tiering, "field 'recyclerview'", RecyclerView.class);
    target.spin_uom = Utils.findRequiredViewAsType(source, R.id.spin_uom, "field 'spin_uom'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateNewInventoryFragment target = this.target;
    // A second call throws instead of passing silently, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so every later call reaches the check above.
    this.target = null;

    // Nulling the fragment's view fields drops its references to the old view tree, so those views
    // are not reached through the fragment after unbinding.
    target.lay_header = null;
    target.resetBtn = null;
    target.unit1Edittext = null;
    target.unit1QtyEdittext = null;
    target.unit1PriceEdittext = null;
    target.unit1PriceEdittextWS = null;
    target.unit2Edittext = null;
    target.unit2QtyEdittext = null;
    target.unit3Edittext = null;
    target.unit3QtyEdittext = null;
    target.unit2PriceEdittext = null;
    target.unit3PriceEdittext = null;
    target.unit2PriceEdittextWS = null;
    target.unit3PriceEdittextWS = null;
    target.lin_barcode_gen = null;
    target.lin_barcode_gen_subtitle = null;
    target.et_lowest_unit = null;
    target.lin_tiering = null;
    target.iv_barcode = null;
    target.lin_lowest_unit = null;
    target.et_purchase_price = null;
    target.btn_print_barcode = null;
    target.skuEdittext = null;
    target.descEdittext = null;
    target.principalEdittext = null;
    target.categoryEditText = null;
    target.linProdType = null;
    target.linSubCat = null;
    target.subCatEditText = null;
    target.prodTypeEditText = null;
    target.nextBtn = null;
    target.addNewCategory = null;
    target.recyclerview = null;
    target.spin_uom = null;

    // Each listener refers to the fragment target, so listeners are removed from the views before
    // the views themselves are dropped.
    addNewCategoryClick.setOnClickListener(null);
    addNewCategoryClick = null;
    printBarcodeClick.setOnClickListener(null);
    printBarcodeClick = null;
    clickSubmitClick.setOnClickListener(null);
    clickSubmitClick = null;
    clearAllFieldClick.setOnClickListener(null);
    clearAllFieldClick = null;
  }
}
