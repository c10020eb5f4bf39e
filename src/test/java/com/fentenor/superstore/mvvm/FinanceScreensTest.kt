/*
 * Robolectric tests of the money screens hosted by the mvvm MainActivity. @Before logs in as
 * owner; each test seeds records by posting JSON to the server at session.standIn.url, opens a
 * screen through a Main2Activity section number or a pageflag intent, drives its views and reads
 * back what was recorded. Session.catchingErrors collects throwables, and @After closes the
 * session and fails the test if any were caught. Helpers find the top visible non-dialog fragment,
 * flatten a view's text, lay out a list before counting its rows and press a button on the latest
 * AlertDialog. Two tests set a screen ViewModel's LiveData directly to feed answers the server
 * never sent.
 */
package com.fentenor.superstore.mvvm

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.fentenor.superstore.Main2Activity
import com.fentenor.superstore.R
import com.fentenor.superstore.Session
import com.fentenor.superstore.Ui
import com.fentenor.superstore.rest.GpsService
import com.fentenor.superstore.mvvm.ui.MainActivity
import com.fentenor.superstore.mvvm.ui.pacredit.PacoinsMicroLoansHistory
import com.fentenor.superstore.mvvm.ui.pacredit.PacreditLandingPage
import com.fentenor.superstore.mvvm.ui.pacredit.PacreditLoanForm
import com.fentenor.superstore.mvvm.ui.pacredit.PacreditLoadViewModel
import com.fentenor.superstore.mvvm.data.dto.registration.UserInfo
import com.fentenor.superstore.mvvm.ui.sariFund.FspTransactionHistory
import com.fentenor.superstore.mvvm.ui.sariFund.FSPViewModel
import com.fentenor.superstore.mvvm.ui.sariFund.FspCreditApplicationForm
import com.fentenor.superstore.mvvm.ui.sariFund.FspListPage
import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The store's money screens hosted by the mvvm MainActivity, as the owner reaches them from the
 * Main2Activity sections after logging in against the stand-in; what they send lands in the
 * stand-in's records, what the back office keeps there is what they show.
 */
@RunWith(RobolectricTestRunner::class)
class FinanceScreensTest {

    private lateinit var session: Session
    private lateinit var main2: Main2Activity

    @Before
    fun logIn() {
        // Errors thrown anywhere during the test are kept in session.errors and checked after
        // close.
        session = Session.catchingErrors()
        main2 = session.main("owner", "owner123")
    }

    @After
    fun stop() {
        session.close()
        // Comparing with an empty list fails the test on any caught throwable, even one that did
        // not stop it, and the message lists them.
        assertEquals(listOf<Throwable>(), session.errors)
    }

    /**
     * A getter, so each use reads the current test's session.
     */
    private val url get() = session.standIn.url

    /** Main2Activity's section [number] asks for the mvvm host; starts it. */
    private fun open(number: Int): MainActivity {
        // The section makes Main2Activity start the host; session.run runs five passes and hands
        // back the started intent, which !! requires.
        main2.onSectionAttached(number)
        return host(session.run(main2, 5)!!)
    }

    /**
     * Two more passes, so the host's first fragment is attached before top() looks for it.
     */
    private fun host(intent: Intent): MainActivity = session.host(intent).also { session.run(it, 2) }

    /**
     * Fragments are listed in the order added, so last picks the newest visible non-dialog one; it
     * throws NoSuchElementException when none is visible.
     */
    private fun top(host: MainActivity): Fragment =
        host.supportFragmentManager.fragments.last { it.isVisible && it !is DialogFragment }

    private fun shown(view: View): String = Ui.text(view)

    private fun <T : View> Fragment.find(id: Int): T = requireView().findViewById(id)

    /** Fills the credit application form's own fields (the customer's come from the profile). */
    private fun fillApplicationForm(form: Fragment) {
        // Only the form's own fields are filled; the customer's name and contact are expected from
        // the profile.
        form.find<EditText>(R.id.et_birth_place).setText("Quezon City")
        form.find<EditText>(R.id.et_maiden_name).setText("Santos")
        form.find<Spinner>(R.id.spinner_ownership).setSelection(1)
        form.find<EditText>(R.id.et_length_stay).setText("5")
        form.find<Spinner>(R.id.spinner_ownership_business).setSelection(2)
        form.find<EditText>(R.id.et_length_stay_business).setText("3")
        form.find<EditText>(R.id.et_busingess_rent).setText("1500")
    }

    private fun rows(list: RecyclerView): Int {
        // Laying out first binds the list; itemCount then counts every adapter item, including
        // rows off screen.
        Ui.layout(list)
        return list.adapter!!.itemCount
    }

    /** Presses a button of the dialog shown last (the app's AlertDialogs, framework or AppCompat). */
    private fun press(which: Int) {
        // Framework and AppCompat dialogs are separate classes with their own getButton, so both
        // are matched; no dialog at all falls to the else branch and fails.
        when (val d = ShadowDialog.getLatestDialog()) {
            is android.app.AlertDialog -> d.getButton(which).performClick()
            is androidx.appcompat.app.AlertDialog -> d.getButton(which).performClick()
            else -> throw AssertionError("no alert dialog: $d")
        }
    }

    /** The store's redeemed Sari-Yuda vouchers, as the back office recorded them. */
    @Test
    fun sariYudaListsTheRedeemedVouchers() {
        // Two vouchers of one store: 50.00 Redeemed and 30.00 Claimed. A total of 50.00 rather
        // than 80.00 shows the claimed one is left out.
        Ui.post(url + "vizsla/voucher", """{"voucher_code":"SY-7788","voucher_type":"Sari-Yuda","status":"Redeemed",
            "description":"Sari-Yuda 50 off","amount":"50.00","for_remittance_amount":"50.00","remitted_amount":"0.00","store_id":"S-1"}""")
        Ui.post(url + "vizsla/voucher", """{"voucher_code":"SY-7789","voucher_type":"Sari-Yuda","status":"Claimed","amount":"30.00","store_id":"S-1"}""")
        val host = open(71)
        val list = top(host).find<RecyclerView>(R.id.recyclerview)
        // One row: only the redeemed voucher is listed.
        Ui.until { rows(list) == 1 }
        val text = shown(list)
        assertTrue(text, text.contains("SY-7788") && text.contains("Sari-Yuda 50 off"))
        assertEquals("50.00", top(host).find<android.widget.TextView>(R.id.tvTotalVoucher).text.toString()) // redeemed only
    }

    /** Scrolling to the end adds the next page of vouchers below the first. */
    @Test
    fun sariYudaAddsTheNextPageBelowTheFirst() {
        // Twenty-one vouchers with distinct codes, one more than the 20 rows awaited first, so the
        // 21st arrives only with the next page.
        for (i in 1..21) Ui.post(url + "vizsla/voucher", """{"voucher_code":"SY-$i","voucher_type":"Sari-Yuda","status":"Redeemed",
            "description":"Sari-Yuda $i","amount":"10.00","for_remittance_amount":"10.00","remitted_amount":"0.00","store_id":"S-1"}""")
        val list = top(open(71)).find<RecyclerView>(R.id.recyclerview)
        Ui.until { rows(list) == 20 }
        // An exact 1080x400 size leaves the 20 rows taller than the list, so there is somewhere to
        // scroll to.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 400)
        list.scrollBy(0, 100000) // to the end: the next page is asked for
        // 21 rows means the second page was appended to the first 20; a replacing load would leave
        // 1.
        Ui.until { rows(list) == 21 }
    }

    /** The location service started while the device has no fix yet publishes the first fix that comes. */
    @Test
    fun firstFixAfterTheLocationServiceStartsIsPublished() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        // The service is created before any fix exists, so it has to pick up a later one.
        Robolectric.buildService(GpsService::class.java).create()
        shadowOf(app.getSystemService(LocationManager::class.java))
            .simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 14.65; longitude = 121.03 })
        // mLastLocation is a static field, polled until it holds the simulated latitude.
        Ui.until { com.fentenor.superstore.utils.GeneralUtils.mLastLocation?.latitude == 14.65 }
    }

    /** The enrolment QR, then a scanned consumer's purchase goes to the B2C sales entries. */
    @Test
    fun kasukiPurchaseOfAScannedConsumerIsRecorded() {
        // The device has a GPS fix and the location permission; its location service publishes the fix.
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java))
            .simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 14.65; longitude = 121.03 })
        // Unlike the previous test, the fix exists before the service starts.
        Robolectric.buildService(GpsService::class.java).create()
        // Section 94 opens the enrolment page; a set drawable shows its QR was rendered.
        val enrol = open(94)
        assertTrue(top(enrol).find<android.widget.ImageView>(R.id.iv_qr).drawable != null)
        // The consumer is seeded after enrolment and before the scan; its pw_id must match the
        // code the scanner returns.
        Ui.post(url + "shepherd/customer", """{"customer_id":"K-1","customer_code":"KSK-001","customer_name":"Juan Kasuki",
            "pw_id":"PW-77","loyalty_points":12.5,"epoch":1,"store_id":"S-1"}""")

        main2.onSectionAttached(95)
        // Section 95 starts a scanner activity whose intent session.run hands back.
        val scanner = session.run(main2, 3)!!
        // The scan result carries the code in the qrCode extra; Main2Activity then starts the host
        // for that consumer.
        shadowOf(main2).receiveResult(scanner, Activity.RESULT_OK, Intent().putExtra("qrCode", "PW-77"))
        val host = host(session.run(main2, 3)!!)
        val page = top(host)
        Ui.until { shown(page.requireView()).contains("Juan Kasuki") }

        page.find<EditText>(R.id.et_amt).setText("250")
        page.find<View>(R.id.btnSubmit).performClick()
        // Submitting asks for confirmation; only the positive button sends the purchase.
        press(DialogInterface.BUTTON_POSITIVE)
        Ui.until { Ui.get(url + "vizsla/salesorder").contains("Juan Kasuki") }
        val sent = Ui.get(url + "vizsla/salesorder")
        // The order must carry the B2C tag and the entered 250.
        assertTrue(sent, sent.contains("PACKWORKS-B2C") && sent.contains("250"))
    }

    /** Receivables are listed; a payout is asked for the unpaid orders picked. */
    @Test
    fun pacoinsPayoutRequestIsSent() {
        // A paid loan payment fills the receivables list, whose one row shows "Paid".
        Ui.post(url + "beagle/loanpayment", """{"loan_payment_id":"LP-1","amount":320.0,"status":"Paid","store_id":"S-1",
            "created_at":"2026-12-01 10:00:00"}""")
        // An unpaid order, with 150.50 on loan, is the one the payout sheet offers.
        Ui.post(url + "vizsla/salesorder", """{"sales_entry_number":"SE-501","customer_name":"Aling Nena Store","total_loan":"150.50",
            "loan_status":"Unpaid","sales_type2":"entry","store_id":"S-1","created_at":"2026-12-10 09:00:00"}""")
        val host = open(67)
        val page = top(host)
        val receivables = page.find<RecyclerView>(R.id.recyclerview)
        Ui.until { rows(receivables) == 1 }
        assertTrue(shown(receivables), shown(receivables).contains("Paid"))

        page.find<View>(R.id.btn_request_pay).performClick()
        session.run(host, 2)
        // single() fails if the page hosts no dialog fragment or more than one.
        val sheet = page.childFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        val orders = sheet.find<RecyclerView>(R.id.recyclerview)
        Ui.until { rows(orders) == 1 }
        // Checking the first order's box picks it; the sheet then shows its 150.50.
        orders.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.chkbx).performClick()
        assertTrue(shown(sheet.requireView()), shown(sheet.requireView()).contains("150.50"))
        sheet.find<View>(R.id.btn_request).performClick()
        // The payout request is recorded with post_request before the sheet closes.
        Ui.until { Ui.get(url + "beagle/loanpayment").contains("post_request") }
        Ui.until { !sheet.isAdded } // the sheet closes on the server's answer
    }

    /** The store's settlement totals and payout account; an account change is confirmed by password. */
    @Test
    fun storeSettlementsShowTotalsAndChangeTheAccount() {
        val host = open(79)
        val page = top(host)
        // The account number appearing shows the settlement data has loaded before totals are
        // read.
        Ui.until { shown(page.requireView()).contains("000111222333") }
        val text = shown(page.requireView())
        assertTrue(text, text.contains("1,500.00") && text.contains("500.00"))
        assertTrue(text, text.contains("Gcash"))

        // The account change goes through three dialogs in turn: the notice, the edit form tagged
        // "edit", then a password check.
        page.find<View>(R.id.editAccount1Number).performClick()
        press(DialogInterface.BUTTON_POSITIVE) // "Important": proceed
        session.run(host, 1)
        val edit = page.childFragmentManager.findFragmentByTag("edit") as DialogFragment
        edit.find<EditText>(R.id.et_account_number).setText("09171234567")
        edit.find<EditText>(R.id.et_remarks).setText("new phone")
        edit.find<View>(R.id.btn_submit).performClick()
        // The password dialog is a plain dialog, not a fragment, so its only EditText is found by
        // walking its decor view; single() requires exactly one.
        edits(ShadowDialog.getLatestDialog().window!!.decorView).single().setText("owner123") // the password check
        press(DialogInterface.BUTTON_POSITIVE)
        // The page shows the new number and the server's record holds the remarks typed.
        Ui.until { shown(page.requireView()).contains("09171234567") }
        assertTrue(Ui.get(url + "beagle/settlement-accounts").contains("new phone"))
    }

    /**
     * Collects every EditText under a view depth-first, in child order; EditText is matched before
     * ViewGroup, and a view without one yields an empty list.
     */
    private fun edits(view: View): List<EditText> = when (view) {
        is EditText -> listOf(view)
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { edits(view.getChildAt(it)) }
        else -> listOf()
    }

    /** The owner's profile from the downloaded data and the store; the MPIN change is sent. */
    @Test
    fun profileShowsTheOwnerAndChangesTheMpin() {
        val host = open(70)
        val page = top(host)
        // Waits for the store name, the sign the profile data has loaded.
        Ui.until { shown(page.requireView()).contains("Demo Sari-Sari Store") }
        val text = shown(page.requireView())
        assertTrue(text, text.contains("Olive Owner") && text.contains("09170000000"))

        page.find<View>(R.id.tvmPin).performClick()
        session.run(host, 1)
        // last picks the dialog fragment added most recently, the one the MPIN click opened.
        val pin = host.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last()
        edits(pin.requireView()).forEach { it.setText("7") } // old and new PIN 7777
        pin.find<View>(R.id.btnSubmit).performClick()
        // The change is recorded under shepherd/kycpin and must be of the store type.
        Ui.until { Ui.get(url + "shepherd/kycpin").contains("change") }
        assertTrue(Ui.get(url + "shepherd/kycpin").contains("\"kyc_type\":\"store\""))
    }

    /** Online banking shows the AUB cash-in steps, over the counter the Cebuana ones. */
    @Test
    fun cashInOpensTheChosenInstructions() {
        val host = open(85)
        val page = top(host)
        // Exact whole-text comparison: the third line names the partner of the selected mode, and
        // clicking the online card changes only that line.
        assertEquals("Online banking\nOver the counter\nCebuana\n", shown(page.requireView()))
        page.find<View>(R.id.card_ob).performClick()
        assertEquals("Online banking\nOver the counter\nAUB\n", shown(page.requireView()))
        page.find<View>(R.id.lin_aub).performClick()
        session.run(host, 1)
        val steps = top(host)
        // Compared by simple name, as the class is not referenced here.
        assertEquals("BankInstructions", steps.javaClass.simpleName)
        assertEquals("AUB\n", shown(steps.requireView()))
    }

    /** The store's lender is offered; the credit application form is filled, agreed and sent. */
    @Test
    fun sariFundCreditApplicationIsSent() {
        Ui.post(url + "beagle/fsp", """{"fsp_id":"FSP-1","fsp_name":"Bayanihan Lending","description":"Stock now, pay in 30 days","store_id":"S-1"}""")
        // The profile's customer_id equals the store_id, so it is taken as the store's own
        // profile.
        Ui.post(url + "shepherd/customer", """{"customer_id":"S-1","customer_code":"C-STORE","customer_name":"Demo Sari-Sari Store",
            "firstname":"Olive","lastname":"Owner","birthdate":"1990-01-05","email":"owner@demo.test","contact_number":"09170000000",
            "marital_status":"Single","address":"1 Main St, Quezon City","store_id":"S-1"}""")
        val host = open(83)
        val list = top(host)
        Ui.until { shown(list.requireView()).contains("Stock now, pay in 30 days") }
        list.find<View>(R.id.btn_apply).performClick()
        session.run(host, 1)
        val form = top(host)
        // The form fills in the customer's name from the seeded profile before its own fields are
        // set.
        Ui.until { shown(form.requireView()).contains("Olive Owner") }
        fillApplicationForm(form)
        form.find<View>(R.id.btn_next).performClick()
        session.run(host, 1)
        val terms = top(host)
        terms.find<View>(R.id.chk_agree).performClick()
        terms.find<View>(R.id.btn_submit).performClick()
        // The host finishes once the application is sent; "Rented" can come only from a spinner
        // set in fillApplicationForm, as no seeded record holds it.
        Ui.until { host.isFinishing }
        val sent = Ui.get(url + "beagle/creditapplication")
        assertTrue(sent, sent.contains("Bayanihan Lending") && sent.contains("Quezon City") && sent.contains("Rented"))
    }

    /** No customer info came back for the store: Next on the filled form still goes on to the terms. */
    @Test
    fun sariFundCreditApplicationFormGoesOnWithoutAProfile() {
        // No profile is seeded this time, so the form gets no customer data.
        Ui.post(url + "beagle/fsp", """{"fsp_id":"FSP-1","fsp_name":"Bayanihan Lending","description":"Stock now, pay in 30 days","store_id":"S-1"}""")
        val host = open(83)
        val list = top(host)
        Ui.until { shown(list.requireView()).contains("Stock now, pay in 30 days") }
        // a lender list answer that reports success with no rows adds none
        (ViewModelProvider(host)[FSPViewModel::class.java].liveDataAny as MutableLiveData).value =
            Resource.Success(DynamicResponseAny(status = "success", actionFlag = FspListPage.GET_FSP))
        list.find<View>(R.id.btn_apply).performClick()
        session.run(host, 2)
        val form = top(host)
        // nor does an answer that reports success with no rows stop it
        (ViewModelProvider(form)[FSPViewModel::class.java].liveDataAny as MutableLiveData).value =
            Resource.Success(DynamicResponseAny(status = "success", actionFlag = FspCreditApplicationForm.GET_INFO))
        fillApplicationForm(form)
        form.find<View>(R.id.btn_next).performClick()
        session.run(host, 1)
        // The terms page follows even though no profile data arrived.
        assertEquals("FspCreditApplicationTermsAndCondition", top(host).javaClass.simpleName)
    }

    /** The store's lender has a credit line but no application on record yet: its history opens, empty. */
    @Test
    fun sariFundHistoryOpensWithoutApplications() {
        // With credit and application ids on the lender, the screen goes to the transaction
        // history instead of the lender list.
        Ui.post(url + "beagle/fsp", """{"fsp_id":"FSP-1","fsp_name":"Bayanihan Lending","credit_id":"CR-1","credit_application_id":"CA-1","store_id":"S-1"}""")
        val host = open(83)
        Ui.until { top(host) is FspTransactionHistory }
        session.run(host, 2)
        // The history opens with zero rows, since no application record exists.
        assertEquals(0, rows(top(host).find(R.id.recyclerview)))
    }

    /** An open micro-loan shows what is due (borrowed + interest + penalties - paid) and its history lists the loan. */
    @Test
    fun pacreditShowsTheOpenLoanDueAndHistory() {
        // What is due: 1000 borrowed + 50 interest + 20 penalties - 300 paid = 770.00, and the
        // paid amount shows as -300.00.
        Ui.post(url + "beagle/loan", """{"loan_id":"L-1","amount":1000.0,"interest":50.0,"penalties":20.0,"paid_amount":300.0,
            "balance":400.0,"due_date":"2027-01-31","store_id":"S-1","customer_id":"S-1"}""")
        // The pageflag intent opens the landing page directly, with no Main2Activity section
        // involved.
        val host = host(Intent(main2, MainActivity::class.java).putExtra("pageflag", PacreditLandingPage.TAG))
        val page = top(host)
        Ui.until { shown(page.requireView()).contains("2027-01-31") }
        val text = shown(page.requireView())
        assertTrue(text, text.contains("770.00") && text.contains("-300.00") && text.contains("600.00"))
        page.find<View>(R.id.tvViewHistory).performClick()
        session.run(host, 2)
        // The history is a child fragment of the landing page, found by its TAG.
        val loans = page.childFragmentManager.findFragmentByTag(PacoinsMicroLoansHistory.TAG)!!.find<RecyclerView>(R.id.recyclerview)
        Ui.until { rows(loans) == 1 }
        // The loan amount is shown as the raw double, "1000.0".
        assertTrue(shown(loans), shown(loans).contains("1000.0"))
    }

    /** The open loan is paid over the counter; the amount, reference and receipt photo are sent. */
    @Test
    fun pacreditPaymentIsSent() {
        Ui.post(url + "beagle/loan", """{"loan_id":"L-1","amount":1000.0,"interest":50.0,"penalties":20.0,"paid_amount":300.0,
            "balance":400.0,"due_date":"2027-01-31","store_id":"S-1","customer_id":"S-1"}""")
        val host = host(Intent(main2, MainActivity::class.java).putExtra("pageflag", PacreditLandingPage.TAG))
        val landing = top(host)
        Ui.until { shown(landing.requireView()).contains("2027-01-31") }
        landing.find<View>(R.id.btnPay).performClick()
        session.run(host, 1)
        val pay = top(host)
        pay.find<View>(R.id.card_bayad).performClick()
        pay.find<View>(R.id.linImageUpload).performClick()
        // The upload click starts an activity for result; answering its intent with a temporary
        // PNG file's URI stands for a gallery pick.
        val pick = shadowOf(host).nextStartedActivityForResult.intent
        val photo = java.io.File.createTempFile("receipt", ".png")
        photo.writeBytes(android.util.Base64.decode(PNG, android.util.Base64.DEFAULT))
        shadowOf(host).receiveResult(pick, Activity.RESULT_OK, Intent().setData(android.net.Uri.fromFile(photo)))
        // The success toast marks the upload finished; the sent record is later checked for the
        // uploads path.
        Ui.until { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == "File successfully uploaded." }
        pay.find<EditText>(R.id.etPaidAmount).setText("700")
        pay.find<EditText>(R.id.etReference).setText("BAYAD-12345")
        pay.find<View>(R.id.btnSumbit).performClick()
        Ui.until { top(host).javaClass.simpleName == "PaymentStatusFragment" }
        val sent = Ui.get(url + "beagle/loansettlement")
        assertTrue(sent, sent.contains("BAYAD-12345") && sent.contains("\"loan_id\":\"L-1\"") && sent.contains("/s3/thepack-images/uploads/"))
        // the status page names the settlement the stand-in kept
        val id = com.google.gson.JsonParser.parseString(sent).asJsonObject["return"].asJsonArray[0].asJsonObject["_id"].asString
        assertEquals("Transaction ID: $id", top(host).find<android.widget.TextView>(R.id.tvTransactionId).text.toString())
    }

    /** A PaCredit micro-loan application, filled over the form's three steps with an ID photo, is sent. */
    @Test
    fun pacreditLoanApplicationIsSent() {
        // As the PaCredit card of the Kabisig dashboard opens it.
        val host = host(Intent(main2, MainActivity::class.java).putExtra("pageflag", PacreditLandingPage.TAG))
        top(host).find<View>(R.id.btnApply).performClick()
        session.run(host, 1)
        val form = top(host)
        // Each poll lays out the pager so its page fragment is created; pages are tagged "f" plus
        // position, and the loop waits until the page's view exists.
        fun step(n: Int): Fragment {
            Ui.until {
                Ui.layout(form.find<View>(R.id.pager))
                form.childFragmentManager.findFragmentByTag("f$n")?.view != null
            }
            return form.childFragmentManager.findFragmentByTag("f$n")!!
        }
        fun Fragment.type(id: Int, text: String) = find<EditText>(id).setText(text)

        val personal = step(0)
        personal.type(R.id.etFirstName, "Olive")
        personal.type(R.id.etLastName, "Owner")
        personal.type(R.id.etBirthday, "Jan 05, 1990")
        personal.type(R.id.etNationality, "Filipino")
        personal.type(R.id.etMobileNum, "09170000000")
        personal.type(R.id.etEmail, "owner@demo.test")
        personal.type(R.id.etStorename, "Demo Sari-Sari Store")
        // The gender spinner is set by position, not by text.
        personal.find<Spinner>(R.id.etGender).setSelection(2)
        personal.find<View>(R.id.btnDone).performClick()

        val address = step(1)
        address.type(R.id.etCountry, "Philippines")
        address.type(R.id.etRegion, "NCR")
        address.type(R.id.etProvince, "Metro Manila")
        address.type(R.id.etCity, "Quezon City")
        address.type(R.id.etBarangay, "Bagumbayan")
        address.find<View>(R.id.btnDone).performClick()

        val id = step(2)
        id.type(R.id.etEDR, "3000")
        id.type(R.id.etIdType, "Driver's license")
        id.type(R.id.etIdNum, "N01-23-456789")
        // Checking the terms box opens a dialog whose accept button must be pressed before the
        // upload.
        id.find<View>(R.id.chkTermsCondi).performClick()
        session.run(host, 1)
        // last picks the newest dialog fragment, the terms the checkbox opened.
        host.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last().find<View>(R.id.btnAcceptTerms).performClick()
        id.find<View>(R.id.linImageUpload).performClick()
        val pick = shadowOf(host).nextStartedActivityForResult.intent
        val photo = java.io.File.createTempFile("id-card", ".png")
        photo.writeBytes(android.util.Base64.decode(PNG, android.util.Base64.DEFAULT))
        shadowOf(host).receiveResult(pick, Activity.RESULT_OK, Intent().setData(android.net.Uri.fromFile(photo)))
        Ui.until { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == "File successfully uploaded." }
        id.find<View>(R.id.btnDone).performClick()
        // The host finishes once the application is sent.
        Ui.until { host.isFinishing }
        val sent = Ui.get(url + "beagle/loan")
        assertTrue(sent, sent.contains("N01-23-456789") && sent.contains("Bagumbayan") && sent.contains("/s3/thepack-images/uploads/"))
    }

    /** Apply tapped twice opens the form twice; back closes the top one, and the one left still moves through its steps. */
    @Test
    fun pacreditFormLeftAfterBackStillChangesPage() {
        val host = host(Intent(main2, MainActivity::class.java).putExtra("pageflag", PacreditLandingPage.TAG))
        val apply = top(host).find<View>(R.id.btnApply)
        apply.performClick()
        // Two clicks add two forms; popping the back stack removes the top one.
        apply.performClick()
        session.run(host, 1)
        host.supportFragmentManager.popBackStackImmediate()
        session.run(host, 1)
        val form = top(host)
        // The host-scoped ViewModel is shared with the remaining form; changePage(1, ...) must
        // move that form's pager to page 1.
        androidx.lifecycle.ViewModelProvider(host)[PacreditLoadViewModel::class.java].changePage(1, UserInfo())
        session.run(host, 1)
        assertEquals(1, form.find<androidx.viewpager2.widget.ViewPager2>(R.id.pager).currentItem)
    }

    /** The loan form's camera button, with the permissions granted, opens the picker dialog alone, no capture beside it. */
    @Test
    fun pacreditLoanFormCameraOpensOnlyThePicker() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val host = host(Intent(main2, MainActivity::class.java).putExtra("pageflag", PacreditLandingPage.TAG))
        val form = PacreditLoanForm()
        // The form is added straight into android.R.id.content, without the landing page.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, form).commitNow()
        session.run(host, 1)
        form.find<View>(R.id.camera_btn).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // No activity is started; the latest dialog must be the AppCompat picker.
        assertEquals(null, shadowOf(host).nextStartedActivity)
        assertTrue(ShadowDialog.getLatestDialog() is androidx.appcompat.app.AlertDialog)
    }

    /**
     * Decoded with Base64.DEFAULT into a temporary file by both photo-upload tests.
     */
    private companion object {
        /** A 1x1 PNG, the ID photo picked from the gallery. */
        const val PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="
    }
}
