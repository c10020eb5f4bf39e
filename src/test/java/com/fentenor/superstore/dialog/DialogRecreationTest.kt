/*
 * Tests show dialogs and fragments in a host activity, recreate that activity through rotate, and
 * look up the recreated instances by tag. Each check confirms the instance still holds what its
 * constructor got. A Session from catchingErrors is opened before each test and closed after, and
 * each test ends by expecting its errors list to be empty. The first test covers dialogs given
 * plain values, the second dialogs given a Caller or a lambda, and the third fragments added to
 * Main2Activity's fragment_container after a login. Caller implements the callback interfaces
 * these dialogs take with no-ops.
 */
package com.fentenor.superstore.dialog

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.fentenor.businesspack_db.model.Inventory
import com.fentenor.businesspack_db.model.Unit as InventoryUnit
import com.fentenor.businesspack_db.model.storeonwheels.SalesAgent
import com.fentenor.businesspack_db.model.storeonwheels.StoreOnWheels
import com.fentenor.superstore.Cache
import com.fentenor.superstore.R
import com.fentenor.superstore.Main2Activity
import com.fentenor.superstore.Session
import com.fentenor.superstore.fragment.salesagent.SalesAgentForm
import com.fentenor.superstore.fragment.salesagent.SalesAgentsFragment
import com.fentenor.superstore.fragment.store_onwheels.AddEditStoreOnWheelsFragment
import com.fentenor.superstore.mvvm.data.dto.category.Category
import com.fentenor.superstore.mvvm.data.dto.order.ProductDetails
import com.fentenor.superstore.mvvm.data.dto.storeSettlements.SettlementsAccountNumbers
import com.fentenor.superstore.mvvm.ui.assetManagement.AssetImageUploadDialog
import com.fentenor.superstore.mvvm.ui.assetManagement.AssetSelection
import com.fentenor.superstore.mvvm.ui.login.LoginActivity
import com.fentenor.superstore.mvvm.ui.salesEntry.dialogs.CategoryDialog
import com.fentenor.superstore.mvvm.ui.salesEntry.dialogs.CustomerSelectionDialog
import com.fentenor.superstore.mvvm.ui.salesEntry.dialogs.ProductDialog
import com.fentenor.superstore.mvvm.ui.storeSettlements.EditAccountDialog
import com.fentenor.superstore.mvvm.ui.ui_common.ImageUploadDialog
import com.fentenor.superstore.mvvm.ui.ui_common.MonthYearPickerDialog
import com.fentenor.superstore.mvvm.ui.ui_common.PinDialog
import com.fentenor.superstore.mvvm.ui.walletProfile.SariWalletProfile
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Calendar
import java.util.GregorianCalendar

/**
 * The dialogs and fragments a screen opens outlive a rotation (or a process restore): the system
 * recreates them while they show, and they keep what the screen handed them.
 */
@RunWith(RobolectricTestRunner::class)
class DialogRecreationTest {

    private lateinit var session: Session

    @Before
    fun start() { session = Session.catchingErrors() }

    @After
    fun stop() = session.close()

    /** Stands in for the screens that open the dialogs and take their answers. */
    class Caller : Fragment(), PinDialog.DialogCallback, EditAccountDialog.DialogCallback, AssetSelection.FragmentCallback, AssetImageUploadDialog.DialogCallback,
        ImageUploadDialog.DialogCallback {
        override fun dialogImageUploadReturn(action: String, tag: String) {}
        override fun dialogMpinCallback(action: String, tag: String) {}
        override fun dialogReturn(action: String, tag: String) {}
        override fun dialogReturn(payload: SettlementsAccountNumbers) {}
        override fun setAsset() {}
    }

    /** Shows the fragments in an (Hilt) activity, rotates it, and returns the recreated activity's fragment manager. */
    private fun rotate(host: Class<out FragmentActivity> = LoginActivity::class.java, show: (FragmentManager) -> kotlin.Unit): FragmentManager {
        // setup brings the activity to resumed, so fragments can be shown straight away.
        val controller = Robolectric.buildActivity(host).setup()
        show(controller.get().supportFragmentManager)
        // Runs the pending show transactions, so the fragments exist before the activity is
        // recreated.
        shadowOf(Looper.getMainLooper()).idle()
        // recreate destroys and rebuilds the activity with saved state, as a rotation does. The
        // second idle lets the restored fragments build their views.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        // Returns the new activity's manager; the one passed to show belonged to the destroyed
        // activity.
        return controller.get().supportFragmentManager
    }

    @Test
    fun dialogsKeepTheirValues() {
        val inventory = Inventory().apply {
            // One unit with a stock count and a price. Only the SKU is checked, through txt_sku.
            sku = "SKU-7"; description = "Coffee"; units = arrayListOf(InventoryUnit().apply { stock_count = "12"; unit_price = "9.50" })
        }
        // A fixed date, so picker.date can be compared for equality after recreation.
        val date = GregorianCalendar(2021, Calendar.MARCH, 1).time
        val fm = rotate {
            ProductItemV2Dialog(Caller(), inventory).show(it, "product")
            SettingInfoDialog("qr_scan").show(it, "info")
            MonthYearPickerDialog(date, MonthYearPickerDialog.YEAR_ONLY, 2020, 2022).show(it, "picker")
            CategoryDialog(listOf(Category(category_name = "Drinks")), "category", Cache.getInstance(RuntimeEnvironment.getApplication())).show(it, "category")
        }
        assertEquals("SKU-7", (fm.findFragmentByTag("product") as DialogFragment).requireView().findViewById<TextView>(R.id.txt_sku).text.toString())
        assertEquals("qr_scan", (fm.findFragmentByTag("info") as SettingInfoDialog).flag)
        val picker = fm.findFragmentByTag("picker") as MonthYearPickerDialog
        // The date and both year bounds are compared in one assertion.
        assertEquals(listOf<Any>(date, 2020, 2022), listOf<Any>(picker.date, picker.minYear, picker.maxYear))
        val category = (fm.findFragmentByTag("category") as DialogFragment).requireView()
        // The header text, plus an item count of 1 matching the single category passed in.
        assertEquals(listOf<Any>("SELECT CATEGORY", 1), listOf<Any>(category.findViewById<TextView>(R.id.categorySelectHeader).text.toString(),
            category.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recler_view_category).adapter!!.itemCount))
        assertEquals(listOf<Throwable>(), session.errors)
    }

    /** Their callback cannot outlive the screen; they are recreated without it. */
    @Test
    fun dialogsWithACallbackAreRecreated() {
        session.main("owner", "owner123") // the asset list asks the server as the logged-in user
        val fm = rotate {
            PinDialog(Caller()).show(it, PinDialog.FLAG_REGISTER_PIN)
            EditAccountDialog(Caller()).apply { arguments = Bundle().apply { putString("pageFlag", "account1") } }.show(it, "added new account")
            val assets = AssetSelection(Caller()).apply { arguments = Bundle().apply { putString("pageFlag", "Asset Reporting") } }
            // AssetSelection is added as a plain fragment into android.R.id.content, not shown as
            // a dialog.
            it.beginTransaction().add(android.R.id.content, assets, "assets").commit()
            AssetImageUploadDialog(Caller()).show(it, "contract")
            CustomerSelectionDialog {}.show(it, "CustomerSelectionDialog")
            ImageUploadDialog(Caller()).show(it, "survey")
            SariWalletProfile {}.show(it, SariWalletProfile.TAG)
            val cola = ProductDetails(description = "Cola 330ml", units = listOf(com.fentenor.superstore.mvvm.data.dto.order.Unit(unit_price = "20")))
            ProductDialog(cola, onAddItemFinish = { _, _ -> }, "", onCancelDialog = {}).show(it, ProductDialog.TAG)
            CreateNewInventoryDialog("4800000099999").show(it, CreateNewInventoryDialog.TAG)
        }
        // Each listed tag needs a recreated fragment with a view, and the tag is the failure
        // message. The last two dialogs are checked by their text below.
        for (tag in listOf(PinDialog.FLAG_REGISTER_PIN, "added new account", "assets", "contract", "CustomerSelectionDialog", "survey", SariWalletProfile.TAG))
            assertNotNull(tag, fm.findFragmentByTag(tag)?.view)
        assertEquals("Cola 330ml", fm.findFragmentByTag(ProductDialog.TAG)!!.requireView().findViewById<TextView>(R.id.description).text.toString())
        assertEquals("4800000099999", fm.findFragmentByTag(CreateNewInventoryDialog.TAG)!!.requireView().findViewById<TextView>(R.id.et_sku).text.toString())
        assertEquals(listOf<Throwable>(), session.errors)
    }

    /** The dashboard's screens, too. */
    @Test
    fun dashboardScreensKeepTheirValues() {
        session.main("owner", "owner123")
        // Main2Activity hosts this test because these fragments are added to its
        // fragment_container.
        val fm = rotate(Main2Activity::class.java) {
            val store = StoreOnWheels().apply { extruck_name = "Wheels One" }
            it.beginTransaction().add(R.id.fragment_container, AddEditStoreOnWheelsFragment(AddEditStoreOnWheelsFragment.FLAGE_EDIT, store), "store").commit()
            it.beginTransaction().add(R.id.fragment_container, SalesAgentsFragment("Main2Activity"), "agents").commit()
            val agent = SalesAgent().apply { firstname = "Rosa"; username = "rosa" }
            it.beginTransaction().add(R.id.fragment_container, SalesAgentForm(SalesAgentForm.EDIT_AGENT, agent), "agent").commit()
        }
        // tagFlag keeps the "Main2Activity" string given to the constructor.
        assertEquals("Main2Activity", (fm.findFragmentByTag("agents") as SalesAgentsFragment).tagFlag)
        val store = fm.findFragmentByTag("store")!!
        // The expected title is the addedit_store_on_wheels string formatted with "Edit", matching
        // the FLAGE_EDIT mode passed in.
        assertEquals(store.getString(R.string.addedit_store_on_wheels, "Edit"), store.requireView().findViewById<TextView>(R.id.title_holder).text.toString())
        val form = fm.findFragmentByTag("agent")!!.requireView() // an agent's edit hides the password
        // The name field and the password field's visibility are compared in one list assertion.
        assertEquals(listOf<Any>("Rosa", View.GONE), listOf<Any>(form.findViewById<TextView>(R.id.et_agent_name).text.toString(), form.findViewById<View>(R.id.et_agent_password).visibility))
        assertEquals(listOf<Throwable>(), session.errors)
    }
}
