/*
 * Tests a dealer login's admin screens under Robolectric, each driven from a Main2Activity section
 * to the server at session.standIn.url and back. The screens covered are a survey answered with
 * gallery and camera photos, an asset type edit, an end-of-day report that is generated and
 * printed over Bluetooth, and promo sales with their details. logIn sets session.code before
 * session.main. open starts the host for a section and returns its first page, while top returns
 * whatever page was pushed on it later. Data is posted to the server before a screen opens, so the
 * first load already finds it.
 */
package com.fentenor.superstore.mvvm

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.RadioButton
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper
import com.fentenor.superstore.Cache
import com.fentenor.superstore.Constants
import com.fentenor.superstore.Session
import com.fentenor.superstore.activity.devices.DeviceListActivity
import com.fentenor.superstore.utils.BluetoothService
import com.google.gson.Gson
import com.fentenor.superstore.Main2Activity
import com.fentenor.superstore.R
import com.fentenor.superstore.Ui
import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import com.fentenor.superstore.mvvm.ui.MainActivity
import com.fentenor.superstore.mvvm.ui.assetManagement.AssetMaster
import com.fentenor.superstore.mvvm.ui.assetManagement.AssetMasterDetails
import com.fentenor.superstore.mvvm.ui.eodSelecta.EodSelecta
import com.fentenor.superstore.mvvm.ui.promo.PromoPage
import com.fentenor.superstore.mvvm.ui.promo.PromoPageDetail
import com.fentenor.superstore.mvvm.ui.survey.SurveyForm
import com.fentenor.superstore.mvvm.ui.survey.SurveyFormReview
import com.fentenor.superstore.mvvm.ui.survey.SurveyList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.UUID

/**
 * A Selecta dealer's admin screens (the drawer shows them to Selecta alone), from a login with the code
 * `selecta`: answering a survey, editing an asset's type, the end-of-day report and
 * the promotions' sales.
 */
@RunWith(RobolectricTestRunner::class)
class MvvmSelectaTest {

    private lateinit var session: Session
    private lateinit var main2: Main2Activity
    /**
     * Set by open; top() and the delivered gallery and camera results all act on this host.
     */
    private lateinit var host: MainActivity

    @Before
    fun logIn() {
        session = Session.catchingErrors()
        // The code is set before main, which performs the login.
        session.code = "selecta"
        main2 = session.main("selecta", "selecta123")
    }

    @After
    fun stop() = session.close()

    /** Main2Activity's section [number] opens the mvvm host; returns the page it shows. */
    private fun open(number: Int): Fragment {
        host = session.host(main2, number, 5)
        session.run(host, 4)
        // The !! fails the test if the host's container holds no page after running.
        return host.supportFragmentManager.findFragmentById(R.id.fragment_container_view)!!
    }

    private fun top(): Fragment = host.supportFragmentManager.fragments.last { it.isVisible }

    @Test
    fun aSurveyIsAnsweredWithAPhotoAndSubmitted() {
        // the back office publishes a dealer survey: a choice, a short answer and a photo
        Ui.post(session.standIn.url + "hound/survey", """{"survey_id": "SV-2", "survey_number": 2, "title": "Shelf check",
            "survey_type": "Hapi Dealer", "status": "active", "survey_status": "Not participated", "survey_summary_id": "SS-2",
            "questions": [
              {"question_id": "Q-21", "question_number": 1, "question": "Is the cooler stocked?", "question_type": "radio", "is_required": true, "options": ["Yes", "No"]},
              {"question_id": "Q-22", "question_number": 2, "question": "What is missing?", "question_type": "input", "is_required": false},
              {"question_id": "Q-23", "question_number": 3, "question": "Photo of the shelf", "question_type": "file", "is_required": false,
               "file_settings": {"max_files": 1, "max_file_size": 5}}]}""")
        // Section 91 opens the survey list.
        val list = open(91) as SurveyList
        Ui.awaitRow(list.requireView().findViewById(R.id.recyclerview), "Shelf check").findViewById<View>(R.id.survey_item).performClick()
        session.run(host, 2)

        val form = top() as SurveyForm
        val questions = form.requireView().findViewById<RecyclerView>(R.id.recyclerview)
        (Ui.awaitRow(questions, "Is the cooler stocked?").findViewById<RecyclerView>(R.id.multiple_recyclerview).let { Ui.awaitRow(it, "Yes") }
            .findViewById<RadioButton>(R.id.rad_btn)).isChecked = true
        // A run follows each answer, so the form handles the change before the next row is read.
        session.run(host, 1)
        Ui.awaitRow(questions, "What is missing?").findViewById<EditText>(R.id.et_short_answer).setText("Cola 1L")
        session.run(host, 1)
        // the photo comes from the gallery
        val photo = File.createTempFile("shelf", ".jpg").apply { writeBytes(byteArrayOf(-1, -40, -1, -32, 1, 2, 3)) }
        // The upload click opens a dialog fragment tagged "survey" in the form's child fragment
        // manager.
        Ui.awaitRow(questions, "Photo of the shelf").findViewById<View>(R.id.file_upload).performClick()
        session.run(host, 1)
        (form.childFragmentManager.findFragmentByTag("survey") as DialogFragment).requireView()
            .findViewById<View>(R.id.asset_open_gallery).performClick()
        // The gallery button starts an activity for a result; the check confirms it is an
        // ACTION_PICK.
        val pick = shadowOf(host).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        // No gallery app runs, so the result is delivered by hand, with the photo's file Uri as
        // its data.
        shadowOf(host).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        session.run(host, 1)

        form.requireView().findViewById<View>(R.id.btn_next).performClick()
        // btn_next on the form leads to the review page, and btn_next on the review submits.
        Ui.until { top() is SurveyFormReview }
        val review = top() as SurveyFormReview
        session.run(host, 2)
        review.requireView().findViewById<View>(R.id.btn_next).performClick()
        // The condition holds once the server's stored responses for SV-2 contain the short
        // answer.
        Ui.until { Ui.get(session.standIn.url + "hound/surveyresponse?survey_id=SV-2").contains("Cola 1L") }

        val stored = Ui.get(session.standIn.url + "hound/surveyresponse?survey_id=SV-2")
        // The radio answer is stored as a one-element list, and the survey's survey_type becomes
        // the response's source.
        assertTrue(stored, stored.contains("\"answers\":[\"Yes\"]") && stored.contains("\"source\":\"Hapi Dealer\""))
        // the photo went to the presigned S3 address the answer names
        val key = Regex("\"file_data\":\\[\"[^\"]*/s3/([^\"?]+)\"").find(stored)!!.groupValues[1]
        // The key must resolve to an existing file under session.standIn.files, so the upload
        // itself reached the server.
        assertTrue(key, session.standIn.files.resolve(key).toFile().exists())
        assertEquals(listOf<Throwable>(), session.errors)
    }

    @Test
    fun aPhotoTakenWithTheCameraIsKeptForItsQuestion() {
        Ui.post(session.standIn.url + "hound/survey", """{"survey_id": "SV-3", "survey_number": 3, "title": "Cooler check",
            "survey_type": "Hapi Dealer", "status": "active", "survey_status": "Not participated", "survey_summary_id": "SS-3",
            "questions": [{"question_id": "Q-31", "question_number": 1, "question": "Photo of the cooler", "question_type": "file",
              "is_required": true, "file_settings": {"max_files": 1, "max_file_size": 5}}]}""")
        val list = open(91) as SurveyList
        Ui.awaitRow(list.requireView().findViewById(R.id.recyclerview), "Cooler check").findViewById<View>(R.id.survey_item).performClick()
        session.run(host, 2)
        val form = top() as SurveyForm
        val questions = form.requireView().findViewById<RecyclerView>(R.id.recyclerview)
        Ui.awaitRow(questions, "Photo of the cooler").findViewById<View>(R.id.file_upload).performClick()
        session.run(host, 1)
        (form.childFragmentManager.findFragmentByTag("survey") as DialogFragment).requireView()
            .findViewById<View>(R.id.asset_open_camera).performClick()
        // The camera button starts an ACTION_IMAGE_CAPTURE activity for a result.
        val capture = shadowOf(host).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.action)
        // the camera app saves the photo where it was asked to and returns no data
        shadowOf(host).receiveResult(capture.intent, Activity.RESULT_OK, null)
        session.run(host, 1)

        val files = Ui.awaitRow(questions, "Photo of the cooler").findViewById<RecyclerView>(R.id.file_recyclerview)
        // One file in the question's own list shows the photo was kept despite the null result
        // data.
        assertEquals(1, files.adapter!!.itemCount)
        assertEquals(listOf<Throwable>(), session.errors)
    }

    @Test
    fun anAssetsTypeIsChangedOnTheServer() {
        // Section 78 opens the asset master list, and the row with serial SN-1001 is opened.
        val master = open(78) as AssetMaster
        Ui.awaitRow(master.requireView().findViewById(R.id.asset_master_recyclerview), "SN-1001")
            .findViewById<View>(R.id.cardAsset).performClick()
        session.run(host, 2)
        val details = top() as AssetMasterDetails
        val types = details.requireView().findViewById<Spinner>(R.id.spinner_assetType)
        // The type spinner fills later, so the condition waits until its adapter holds both types.
        Ui.until { types.adapter != null && types.adapter.count == 2 }
        // Edit is pressed before the type is changed and submitted.
        details.requireView().findViewById<View>(R.id.btnEdit).performClick()
        // The index of "Chiller" is found by scanning the adapter rather than fixing a position;
        // first throws if it is absent.
        types.setSelection((0 until types.adapter.count).first { types.adapter.getItem(it) == "Chiller" })
        details.requireView().findViewById<View>(R.id.btnSubmit).performClick()
        Ui.until { top() is AssetMaster }

        // Asset A-1 must now hold the new type and still keep its serial number.
        val stored = Ui.get(session.standIn.url + "husky/asset?asset_id=A-1")
        assertTrue(stored, stored.contains("\"asset_type\":\"Chiller\"") && stored.contains("\"serial_number\":\"SN-1001\""))
        assertEquals(listOf<Throwable>(), session.errors)
    }

    /** Opens the end-of-day screen and picks [day] in its date picker. */
    private fun openEndOfDayAndPick(day: Calendar): View {
        // Section 64 opens the end-of-day page, whose from-date field opens a DatePickerDialog.
        val page = (open(64) as EodSelecta).requireView()
        page.findViewById<View>(R.id.et_from_eod).performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // updateDate takes the zero-based month straight from Calendar, so no +1 is needed here.
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH))
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        return page
    }

    @Test
    fun theEndOfDayReportOfADayIsGeneratedAndPrinted() {
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -1) }
        // Locale.US keeps the yyyy-MM-dd digits the same on any default locale, so they match the
        // created_at values below.
        val date = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.time)
        // the store's sales of that day: a walk-in's, and a Hapi store's that used loyalty points
        Ui.post(session.standIn.url + "vizsla/salesorder", """{"store_id": "S-1", "sales_type2": "entry", "total_amount": 120.0,
            "created_at": "$date 09:00:00", "product_details": [
              {"sku": "SKU-2001", "description": "Cola 1L", "market": "Take Home", "unit": "PC", "unit_qty": "2", "unit_amt": "80"},
              {"sku": "SKU-3001", "description": "Ice Cream Cup", "market": "Out of Home", "unit": "PC", "unit_qty": "4", "unit_amt": "40"}]}""")
        // Unlike the first order, this one carries customer_id C-1.
        Ui.post(session.standIn.url + "vizsla/salesorder", """{"store_id": "S-1", "customer_id": "C-1", "sales_type2": "entry",
            "total_amount": 200.0, "total_loyalty": 5, "created_at": "$date 15:00:00", "product_details": [
              {"sku": "SKU-2001", "description": "Cola 1L", "market": "Take Home", "unit": "CS", "unit_qty": "1", "unit_amt": "200"}]}""")
        // The printer is paired before the page opens, so the print click later finds the service
        // connected.
        val printed = pairPrinter()

        val page = openEndOfDayAndPick(day)
        // Generate asks for confirmation in a dialog, whose positive button goes on.
        page.findViewById<View>(R.id.btnGenerate).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // 320 is the two orders' total_amount, 120 + 200.
        Ui.until { page.findViewById<TextView>(R.id.total_amount_ordered).text.toString() == "320" }
        // The order without a customer_id counts as one walk-in, and the order for C-1 as one
        // customer.
        assertEquals("1", page.findViewById<TextView>(R.id.total_walkin).text.toString())
        assertEquals("1", page.findViewById<TextView>(R.id.total_customer).text.toString())
        // the Take Home pieces count with the cases
        assertEquals("3.0/4.0", page.findViewById<TextView>(R.id.grand_total_qty).text.toString())

        page.findViewById<View>(R.id.btnPrint).performClick()
        var text = ""
        // The buffer is read under the same lock the reader thread writes with. ISO_8859_1 maps
        // every byte to one character, so any printer bytes can be decoded.
        Ui.until { text = synchronized(printed) { String(printed.toByteArray(), Charsets.ISO_8859_1) }; text.contains("Grand Total") }
        assertTrue(text, text.contains("End Of Day Transaction") && text.contains("Dealer : LE-1 - Demo Sari-Sari Store"))
        assertTrue(text, text.contains("Cola 1L") && text.contains("Ice Cream Cup"))
        assertEquals(listOf<Throwable>(), session.errors)
    }

    @Test
    fun theReportOfAPickedDayIsShown() {
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -1) }
        val date = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.time)
        // A single order of 120 on the picked day, so a shown total of 120 comes from that day's
        // report.
        Ui.post(session.standIn.url + "vizsla/salesorder", """{"store_id": "S-1", "sales_type2": "entry", "total_amount": 120.0,
            "created_at": "$date 09:00:00", "product_details": [
              {"sku": "SKU-2001", "description": "Cola 1L", "market": "Take Home", "unit": "PC", "unit_qty": "2", "unit_amt": "120"}]}""")

        val page = openEndOfDayAndPick(day)
        // picking the day alone loads that day's report, without generating it again
        Ui.until { page.findViewById<TextView>(R.id.total_amount_ordered).text.toString() == "120" }
        assertEquals(listOf<Throwable>(), session.errors)
    }

    @Test
    fun aPromoSalesOrderShowsItsItemsAndPromo() {
        val now = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date())
        // a sale that got a promo discount, and the promo's record of it
        Ui.post(session.standIn.url + "vizsla/salesorder", """{"store_id": "S-1", "sales_entry_id": "SE-ID-7",
            "sales_entry_number": "0007", "sales_type2": "entry", "customer_name": "Aling Nena Store", "total_amount": 180.0,
            "total_promo_discount": 20.0, "total_loyalty": "0", "total_voucher": "0", "total_loan": "0", "created_at": "$now",
            "dated_at": "$now", "product_details": [{"sku": "SKU-9", "description": "Cornetto Classic", "unit_qty": "4",
            "unit_price": "50", "unit_amt": "200", "unit": "PC"}], "promos": [{"promo_id": "PR-S1", "title": "Cornetto 10% off",
            "availability": "Current Transaction", "discount_type": "Percentage", "total_promo_discount": "20"}]}""")
        // document_id SE-ID-7 matches the sales order's sales_entry_id, which is how the detail
        // page finds its items.
        Ui.post(session.standIn.url + "hound/promosales", """{"store_id": "S-1", "document": "sales_entry", "document_id": "SE-ID-7",
            "document_number": "SE-0007", "customer_name": "Aling Nena Store", "discount_type": "Percentage",
            "total_promo_discount": 20.0, "total_promo_voucher": 0.0, "created_at": "$now"}""")

        // Section 68 opens the promo sales page.
        val page = (open(68) as PromoPage).requireView()
        val list = page.findViewById<RecyclerView>(R.id.recyclerview)
        Ui.until { Ui.layout(page); Ui.layout(list); Ui.text(list).contains("SE-0007") } // laid out, the month filter loads its promo sales
        // The row joins discount_type and total_promo_discount into "(Percentage) Promo Disc:
        // 20.0".
        assertTrue(Ui.text(list), Ui.text(list).contains("(Percentage) Promo Disc: 20.0"))

        // The first row opens PromoPageDetail, and single fails if there is not exactly one.
        list.getChildAt(0).findViewById<View>(R.id.rlItem).performClick()
        session.run(host, 1)
        val detail = host.supportFragmentManager.fragments.filterIsInstance<PromoPageDetail>().single().requireView()
        val products = detail.findViewById<RecyclerView>(R.id.recyclerView)
        val promos = detail.findViewById<RecyclerView>(R.id.promoBreakdownRecyclerview)
        Ui.until { Ui.layout(products); Ui.layout(promos); Ui.text(detail).contains("Cornetto 10% off") }
        val shown = Ui.text(detail)
        // The list shows SE-0007 while the detail shows "SE 0007"; "Qty : 4 PC" comes from
        // unit_qty and unit.
        assertTrue(shown, shown.contains("SE 0007") && shown.contains("Cornetto Classic") && shown.contains("Qty : 4 PC"))
        assertEquals(listOf<Throwable>(), session.errors)
    }

    @Test
    fun aPromoSalesEntryWithoutItemsStillOpens() {
        val now = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date())
        // a sale whose record carries no product_details
        Ui.post(session.standIn.url + "vizsla/salesorder", """{"store_id": "S-1", "sales_entry_id": "SE-ID-8",
            "sales_entry_number": "0008", "sales_type2": "entry", "customer_name": "Aling Nena Store", "total_amount": 90.0,
            "total_promo_discount": 10.0, "total_loyalty": "0", "total_voucher": "0", "total_loan": "0", "created_at": "$now",
            "dated_at": "$now"}""")
        // SE-ID-8 links to the sales order posted just above.
        Ui.post(session.standIn.url + "hound/promosales", """{"store_id": "S-1", "document": "sales_entry", "document_id": "SE-ID-8",
            "document_number": "SE-0008", "customer_name": "Aling Nena Store", "discount_type": "Percentage",
            "total_promo_discount": 10.0, "total_promo_voucher": 0.0, "created_at": "$now"}""")

        val page = (open(68) as PromoPage).requireView()
        val list = page.findViewById<RecyclerView>(R.id.recyclerview)
        Ui.until { Ui.layout(page); Ui.layout(list); Ui.text(list).contains("SE-0008") }
        list.getChildAt(0).findViewById<View>(R.id.rlItem).performClick()
        session.run(host, 1)
        val detail = host.supportFragmentManager.fragments.filterIsInstance<PromoPageDetail>().single().requireView()
        Ui.until { Ui.text(detail).contains("SE 0008") }
        // Runs the host further after the detail has loaded, so pending replies are handled before
        // the direct call below.
        session.run(host, 2)
        // nor does an answer that reports success with no rows close it
        host.supportFragmentManager.fragments.filterIsInstance<PromoPageDetail>().single()
            .handleDataResult(Resource.Success(DynamicResponseAny(status = "success", actionFlag = PromoPageDetail.GET_ORDER)))
        // An empty error list means the detail page handled both the missing products and the
        // empty success reply.
        assertEquals(listOf<Throwable>(), session.errors)
    }

    /** Pairs a 3-inch printer from Main2Activity's Bluetooth button; returns what its socket receives. */
    private fun pairPrinter(): ByteArrayOutputStream {
        val app = RuntimeEnvironment.getApplication()
        // The Bluetooth connect and scan permissions are granted before the adapter's devices and
        // names are used.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        val adapter = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        val printer = adapter.getRemoteDevice("00:11:22:AA:BB:CC")
        shadowOf(printer).setName("Printer-80")
        // The bonded set holds only this printer, so it is row 0 in the device list.
        shadowOf(adapter).setBondedDevices(setOf(printer))
        // Drains every earlier started activity, so the next one read is the device picker opened
        // by the click.
        while (shadowOf(main2).nextStartedActivity != null) {} // screens opened before
        main2.findViewById<View>(R.id.bt_indicator).performClick()
        val pick = shadowOf(main2).nextStartedActivity
        // The device list activity is built from the picker's own Intent, and its first paired row
        // is clicked.
        val list = Robolectric.buildActivity(DeviceListActivity::class.java, pick).setup().get()
        shadowOf(list.findViewById<ListView>(R.id.paired_devices)).performItemClick(0)
        // The list's resultIntent is passed to main2 as the picker's result.
        shadowOf(main2).receiveResult(pick, Activity.RESULT_OK, shadowOf(list).resultIntent)
        // the settings screen's printer width
        val db = DBHelper.getInstance(Constants.getMPID(), app)
        val user = Cache.getInstance(app).getString("user_id")
        // Adds user_id and a printer_width of "3 inches" to the saved settings map, where the
        // right-hand keys of + replace any existing ones, and stores the result back as one JSON
        // object.
        val settings = Gson().toJsonTree(db.getDashboardSettings(user) + mapOf("user_id" to user, "printer_width" to "3 inches")).asJsonObject
        db.insertDashboardSettings(listOf(settings))

        // The shadow socket's outputStreamSink is where bytes written to the printer can be read.
        val sink = shadowOf(printer.createRfcommSocketToServiceRecord(UUID.randomUUID())).outputStreamSink
        val received = ByteArrayOutputStream()
        // The thread is a daemon so it does not hold the JVM open once the test ends.
        Thread {
            val buf = ByteArray(512)
            try {
                // A read of -1 ends the loop; each chunk is appended under the lock the test reads
                // with.
                while (true) { val n = sink.read(buf); if (n < 0) break; synchronized(received) { received.write(buf, 0, n) } }
            } catch (e: Exception) { } // the pipe closes at the end of the test
        }.apply { isDaemon = true }.start()
        // The condition holds once Main2Activity's Bluetooth service reports STATE_CONNECTED.
        Ui.until { Main2Activity.bluetoothService.state == BluetoothService.STATE_CONNECTED }
        return received
    }
}
