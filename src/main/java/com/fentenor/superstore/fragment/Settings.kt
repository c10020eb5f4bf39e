/*
 * Shows and saves the settings for the current user. On view creation it loads saved values from
 * DBHelper, keyed by the cached user_id. It uses PolicyChecker roles and the cached company name
 * to show or hide sections, then fills the switches, checkboxes, spinners, the from/to dates and
 * the scanner slider. save() reads the same widgets back into a string map, wraps it as a
 * one-element JSON array for DBHelper, and sends the activity to section 1. Other actions copy the
 * local pack.db file into a document tree the user picks, post a cashier inventory-access flag to
 * the server and mirror it into the stored store info, and open a change-password screen. Every
 * helper reaches widgets through requireView(), so all of them need the view from onCreateView.
 */
package com.fentenor.superstore.fragment

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.documentfile.provider.DocumentFile
import androidx.fragment.app.Fragment

import com.google.android.material.slider.Slider
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper
import com.fentenor.businesspack_db.oncall_model.Onres_Dynamic
import com.fentenor.superstore.Cache
import com.fentenor.superstore.Constants
import com.fentenor.superstore.Main2Activity
import com.fentenor.superstore.R
import com.fentenor.superstore.dialog.SettingInfoDialog
import com.fentenor.superstore.fragment.change_password.ChangePassword
import com.fentenor.superstore.mvvm.data.dto.login.StoreInfo
import com.fentenor.superstore.rest.ApiClient
import com.fentenor.superstore.rest.ApiInterface
import com.fentenor.superstore.utils.GeneralUtils
import com.fentenor.superstore.utils.PolicyChecker
import com.fentenor.superstore.utils.ProgressDialogUtils
import com.fentenor.superstore.utils.activity_result.ActivityResultConsolidator
import com.fentenor.superstore.widget.Btn_RobotoBold
import com.fentenor.superstore.widget.Edittext_SourceSansProRegular

import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStream
import java.nio.channels.FileChannel
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.Objects

import kotlin.math.abs

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import timber.log.Timber

/**
 * The host must be Main2Activity, because several methods cast context to it and would throw a
 * ClassCastException under any other activity.
 */
class Settings : Fragment() {
    /**
     * Set in onViewCreated, before initComponents; every later cache!! access depends on that
     * order.
     */
    var cache: Cache? = null
    /**
     * Assigned only inside the callExportV2 result callback, and writeFile reads it. Reading it
     * before a tree has been picked throws UninitializedPropertyAccessException.
     */
    lateinit var baseDocumentTreeUri: Uri
    private var launcher: ActivityResultLauncher<Uri?>? = null
    private var dbHelper: DBHelper? = null
    /**
     * Assigned in onViewCreated; callExportV2 launches the tree picker through it.
     */
    private lateinit var activityLauncher: ActivityResultConsolidator<Intent, ActivityResult>
    /**
     * Printer name matched without regard to case against the tag of each radio button in
     * rg_printer; a stored selected_printer value replaces it.
     */
    var selected_printer: String? = "Generic Printers"
    var rootView: View? = null
    /**
     * f_date and t_date are built in initComponents and passed to the DatePickerDialogs created in
     * initOnClick; each writes the picked date into its own calendar and label.
     */
    var f_date: DatePickerDialog.OnDateSetListener? = null
    var t_date: DatePickerDialog.OnDateSetListener? = null
    /**
     * Both calendars start at the current time; convertDisplayShortenDate overwrites them with
     * stored dates when saved settings exist.
     */
    var myCalendarFrom: java.util.Calendar = java.util.Calendar.getInstance()
    var myCalendarTo: java.util.Calendar = java.util.Calendar.getInstance()
    /**
     * Store info loaded in initComponents. Only index 0 is ever read or updated, by initComponents
     * and callCashierAccess.
     */
    val arr = ArrayList<StoreInfo>()
    var EXPORT_REQ_CODE = 1010

    /**
     * Apart from KEY_CASHIER_ROLE, each KEY_ value equals a literal key that save() writes and
     * initComponents reads back, for example KEY_SYNC_CONT is "sync_continous".
     */
    companion object {
        private const val DATE_FROM = 0
        private const val DATE_TO = 1
        const val KEY_DATE_FROM = "date_from"
        const val KEY_DATE_TO = "date_to"
        const val KEY_DATE_USE_CURRENT = "date_use_current"
        const val KEY_ENTRY_PRICING = "default_entry_pricing"
        const val KEY_ORDER_PRICING = "default_order_pricing"
        const val KEY_PRICING = "default_pricing"
        const val KEY_INV_MOVEMENT = "inventory_movement"
        const val KEY_INV_GLOBAL = "inventory_global"
        const val KEY_SYNC_CONT = "sync_continous"
        const val KEY_SYNC_CONT_INV = "sync_continous_inv"
        const val KEY_CASHIER_ROLE = "cashier_tole"
        const val KEY_RCV_UPDATE = "receive_device_update"
        const val KEY_ORDER_SLIP_SHOW_CASHIER = "order_slip_show_cashier"
        const val KEY_ORDER_SLIP_SHOW_CUSTOMER = "order_slip_show_customer"
        const val KEY_ORDER_SLIP_SHOW_FULL_DESCRIPTION = "order_slip_show_full_description"
        const val KEY_ORDER_SLIP_SHOW_ORDER_SLIP = "order_slip_show_order_slip"

        @JvmStatic
        fun newInstance(): Fragment {
            return Settings()
        }
    }

    /**
     * Order matters here. Cache and DBHelper are set before initComponents uses them, and the
     * printer-width spinner gets its items before initComponents may call setSelection(1).
     * initComponents sets stored widget states before initOnClick attaches the click and toggle
     * listeners.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        cache = Cache.getInstance(requireContext())
        (context as Main2Activity).changeTitle(26)
        // A new DBHelper is created for each view, using the id from Constants.getMPID(); every
        // settings read and write in this class goes through it.
        dbHelper = DBHelper(Constants.getMPID(), context)

        // Items come from the generic_printer_width array. initComponents maps a stored "3 inches"
        // to position 1 of this adapter.
        val adapter = ArrayAdapter.createFromResource(
            requireActivity().baseContext,
            R.array.generic_printer_width, android.R.layout.simple_spinner_item
        )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        val sItems = requireView().findViewById(R.id.generic_spinner) as Spinner
        sItems.adapter = adapter

        // Registration happens here because AndroidX only accepts result callers registered before
        // the fragment is started, and onViewCreated runs before onStart.
        activityLauncher = ActivityResultConsolidator.registerActivityForResult(this)
        launcher = registerForActivityResult(
            ActivityResultContracts.OpenDocumentTree()

        ) { uri: Uri? -> }
        // initComponents runs first, so setting switch_access_right from stored store info does
        // not yet have initOnClick's listener attached and does not post to the server.
        initComponents()
        initOnClick()
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Kept so that save() can look up the checked radio button by id.
        rootView = inflater.inflate(R.layout.fragment_settings, container, false)

        return rootView
    }


    /**
     * Being a property initializer, this registers during construction, well within the point
     * where AndroidX allows registration.
     */
    private val requestMultiplePermissions = getMultipleContentLauncher()
    private fun getMultipleContentLauncher(): ActivityResultLauncher<Array<String>> {
        return registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()

        ) { result ->
            Timber.d(">>>> PERMISSION >> ${Gson().toJson(result)}")

            // Starts true and drops to false on any denied permission. An empty result map leaves
            // it true, so callExport still runs.
            var isAllow = true
            for (perm in result) {
                if(!perm.value)
                    isAllow = false
                else
                    Timber.d("DEBUG ${perm.key} = ${perm.value}")
            }
            Timber.d("Allow : $isAllow")
            if(isAllow) {
                // Runs only when every requested permission was granted.
                callExport()
            }
        }
    }


    /**
     * Opens the system folder picker. On RESULT_OK it keeps persistable read/write access to the
     * chosen tree, saves its URI string under "filestorageuri" in private preferences named after
     * the package, and then copies the database into the tree.
     */
    private fun callExportV2() {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)

        activityLauncher.launch(intent) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                // The !! throws a NullPointerException if the result is OK but carries no data
                // URI.
                baseDocumentTreeUri = result.data?.data!!
                // Without a persistable grant, access to the tree would end once the process ends;
                // with it, the saved "filestorageuri" stays usable later.
                requireContext().contentResolver.takePersistableUriPermission(
                    baseDocumentTreeUri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                )
                requireContext().getSharedPreferences(
                    GeneralUtils.getPackageName(
                        requireActivity()
                    ), Context.MODE_PRIVATE
                ).edit()
                    .putString("filestorageuri", baseDocumentTreeUri.toString())
                    .apply()

                // The text read here only gates the copy. writeFile copies bytes straight from the
                // database file, so a file that reads as empty text creates no document at all.
                val s = readFileDB()
                if (s != "" && s != null)
                    writeFile("pack.db", s)
            }
        }
    }

    /**
     * Copies the app's pack.db into an Android/data/<package> folder under external storage. Every
     * exception, including a missing source or destination folder, is caught and shown as a toast
     * with the exception text.
     */
    fun callExport() {
        try {
            val sd: File = Environment.getDataDirectory()
            val data: File = Environment.getExternalStorageDirectory()
            var datapath: String? = null
            var datapathDest: String? = null
            // java.io.File collapses the repeated slashes, so joined with the data directory this
            // names data/<package>/databases/pack.db under it.
            datapath = "//data//" + requireContext().packageName + "//databases//pack.db"
            datapathDest = "/Android/data/" + requireContext().packageName + "/pack2bak.db"
            val currentDBPath = File(sd, datapath)
            val backupDBPath = File(data, datapathDest)
            // If the external storage root is not writable, nothing is copied and only a toast is
            // shown.
            if (data.canWrite()) {
                val src: FileChannel = FileInputStream(currentDBPath).channel
                // The nested use blocks close the destination channel first and then the source
                // channel, even when the transfer throws.
                src.use {
                    val dst: FileChannel = FileOutputStream(backupDBPath).channel
                    dst.use { dst.transferFrom(src, 0, src.size()) }
                }
                // On success the toast shows the full destination path.
                Toast.makeText(context,backupDBPath.toString(),Toast.LENGTH_LONG).show()
            } else {
                Toast.makeText(context,"Unable to write to external",Toast.LENGTH_LONG).show()
            }
        } catch (e: Exception) {
            Toast.makeText(context,e.toString(),Toast.LENGTH_LONG).show()
        }
    }

    fun writeFile(fileName: String?, content: String) {
        try {
            var datapath: String? = null
            datapath = "//data//" + requireContext().packageName + "//databases//pack.db"
            val sd: File = Environment.getDataDirectory()
            val currentDBPath = File(sd, datapath)

            val pickedDir =
                DocumentFile.fromTreeUri(requireContext(), baseDocumentTreeUri)
            // A null tree or a null created file throws a NullPointerException. That is not an
            // IOException, so the catch below does not handle it.
            val file = pickedDir!!.createFile("text/*", fileName!!)

            val pfd = requireContext().contentResolver.openFileDescriptor(file!!.uri, "w")
            // use closes the file descriptor after both channels are closed inside it.
            pfd!!.use {
                val src: FileChannel = FileInputStream(currentDBPath).channel
                src.use {
                    // A FileOutputStream over the descriptor writes from the start of the newly
                    // created document.
                    val dst: FileChannel = FileOutputStream(pfd.fileDescriptor).channel

                    dst.use { dst.transferFrom(src, 0, src.size()) }
                }
            }
        } catch (e: IOException) {
            // Only IOExceptions reach this toast; any other failure propagates to the caller.
            Toast.makeText(context, e.toString(), Toast.LENGTH_LONG).show()
        }
    }

    @Throws(IOException::class)
    private fun readFileDB(): String? {
        val contentResolver: ContentResolver = requireContext().contentResolver

        val uri: Uri?
        var datapath = "//data//" + requireContext().packageName + "//databases//pack.db"
        val sd: File = Environment.getDataDirectory()
        uri = Uri.fromFile(File(sd, datapath))

        val fileInputStream = contentResolver.openInputStream(uri)!!
        val bufferReader = BufferedReader(InputStreamReader(fileInputStream))
        val stringBuilder = StringBuilder()
        // use closes the underlying stream when reading ends or throws; the reader wraps that same
        // stream.
        fileInputStream.use {
            while (true) {
                val line = bufferReader.readLine() ?: break
                stringBuilder.append(line)
            }
        }
        return stringBuilder.toString()
    }

    @Throws(IOException::class)
    private fun saveImage(bitmap: Bitmap, name: String) {
        val fos: OutputStream?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val resolver = requireContext().contentResolver
            val contentValues = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, name + ".sql")
                put(MediaStore.MediaColumns.MIME_TYPE, "application/x-sqlite3")
                // RELATIVE_PATH only exists from API 29, which is why this branch is guarded by
                // the Q check.
                put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            }
            val imageUri: Uri? =
                resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
            // resolver.insert can return null, which leaves fos null here.
            fos = imageUri?.let { resolver.openOutputStream(it) }
        } else {
            val imagesDir =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString()
            val image = File(imagesDir, "$name.sql")
            fos = FileOutputStream(image)
        }

        // Throws a NullPointerException when no stream was opened, before close is reached.
        Objects.requireNonNull(fos)
        fos?.close()
    }

    /**
     * Reads every settings widget into string values keyed exactly as initComponents reads them,
     * stores them as one JSON object for the cached user, and then switches the activity to
     * section 1.
     */
    fun save() {
        val id = requireView().findViewById(R.id.rg_printer) as RadioGroup
        val radioChecked = id.checkedRadioButtonId
        // With no radio button checked, checkedRadioButtonId is -1, the lookup returns null and
        // the cast throws. initComponents normally checks the button whose tag matches
        // selected_printer.
        val radioButton = rootView!!.findViewById(radioChecked) as RadioButton

        // The label text is in the "MMM dd, yyyy" pattern that updateLabel writes, so that pattern
        // and this one must change together.
        val date_from =
            GeneralUtils.formatDateStamp(
                "MMM dd, yyyy",
                (requireView().findViewById(R.id.et_from) as Edittext_SourceSansProRegular).text.toString()
            )

        val date_to =
            GeneralUtils.formatDateStamp(
                "MMM dd, yyyy",
                (requireView().findViewById(R.id.et_to) as Edittext_SourceSansProRegular).text.toString()
            )

        // All values are strings. Booleans become "true" or "false" through toString, and
        // initComponents turns them back with toBoolean.
        val hm = HashMap<String, String>()
        hm["date_from"] = date_from
        hm["date_to"] = date_to
        hm["invoice_from"] =
            (requireView().findViewById(R.id.invoice_from) as Edittext_SourceSansProRegular).text.toString()
        hm["invoice_to"] =
            (requireView().findViewById(R.id.invoice_to) as Edittext_SourceSansProRegular).text.toString()
        hm["user_id"] = cache!!.getString("user_id")
        hm["printer_width"] =
            (requireView().findViewById(R.id.generic_spinner) as Spinner).selectedItem.toString()
        // "%.0f" in Locale.US writes a plain integer, for example 150.0f becomes "150".
        // checkSliderValue parses it back with toInt, which would throw on "150.0" or on digits
        // from another locale.
        hm["scanner_delay"] =
            String.format(
                Locale.US,
                "%.0f",
                (requireView().findViewById(R.id.settings_slider) as Slider).value
            )
        hm["scanner_next_line"] =
            (requireView().findViewById(R.id.switch_scanner_config) as Switch).isChecked.toString()
        // The checked button's tag is the printer name that initComponents later matches against
        // the radio buttons' tags.
        hm["selected_printer"] = radioButton.tag.toString()
        hm["sync_continous_inv"] =
            (requireView().findViewById(R.id.switch_inv_sync) as Switch).isChecked.toString()
        hm["sync_continous"] =
            (requireView().findViewById(R.id.switch_continues_syncing) as Switch).isChecked.toString()
        hm["inventory_movement"] =
            (requireView().findViewById(R.id.switch_inv_movement) as Switch).isChecked.toString()
        hm["inventory_global"] =
            (requireView().findViewById(R.id.switch_inv_syn_main_inv) as Switch).isChecked.toString()
        hm["order_slip_show_cashier"] =
            (requireView().findViewById(R.id.cb_show_cashier) as CheckBox).isChecked.toString()
        hm["order_slip_show_customer"] =
            (requireView().findViewById(R.id.cb_show_customer) as CheckBox).isChecked.toString()
        hm["order_slip_show_full_description"] =
            (requireView().findViewById(R.id.cb_show_fullDescription) as CheckBox).isChecked.toString()
        hm["order_slip_show_order_slip"] =
            (requireView().findViewById(R.id.cb_show_orderSlip) as CheckBox).isChecked.toString()
        hm["receive_device_update"] =
            (requireView().findViewById(R.id.switch_update_background) as Switch).isChecked.toString()

        // Only one set of pricing keys is written: entry and order pricing when the lowercased
        // company name contains the checked marker string, otherwise default_pricing. The values
        // are lowercased, and initComponents matches them ignoring case and spaces.
        val company = cache!!.getString("company")
        val compCheck = company.lowercase(Locale.getDefault())
        if (compCheck.contains("selecta")) {
            hm["default_entry_pricing"] =
                (requireView().findViewById(R.id.entry_pricing_spinner) as Spinner).selectedItem.toString()
                    .lowercase(Locale.getDefault())
            hm["default_order_pricing"] =
                (requireView().findViewById(R.id.order_pricing_spinner) as Spinner).selectedItem.toString()
                    .lowercase(Locale.getDefault())
        } else {
            hm["default_pricing"] =
                (requireView().findViewById(R.id.pricing_spinner) as Spinner).selectedItem.toString()
                    .lowercase(Locale.getDefault())
        }

        hm["date_use_current"] =
            (requireView().findViewById(R.id.cb_use_current_date) as CheckBox).isChecked.toString()

        // Serialising the map and parsing it again turns it into a Gson JsonObject, which is the
        // element type insertDashboardSettings takes.
        val ss: JsonElement = JsonParser.parseString(Gson().toJson(hm))
        val json1 = ss.asJsonObject

        json1.addProperty("user_id", cache!!.getString("user_id"))
        val arr = ArrayList<JsonObject>()
        arr.add(json1)

        Timber.d("save>>>arr\t${Gson().toJson(arr)}")
        // The settings go in as a one-element list, and initComponents reads them back through
        // getDashboardSettings using the same user_id.
        dbHelper!!.insertDashboardSettings(arr)
        (context as Main2Activity).onSectionAttached(1)
    }

    /**
     * Adds ChangePassword on top of fragment_container rather than replacing this fragment, with
     * an empty "json" argument. The back-stack entry lets Back return here with this view intact.
     */
    fun viewChangePassword() {
        val changePass = ChangePassword()
        val args = Bundle()
        args.putString("json", "")
        changePass.arguments = args
        requireActivity().supportFragmentManager.beginTransaction().add(
            R.id.fragment_container,
            changePass,
            "ChangePassword"
        ).addToBackStack("ChangePassword").commit()
    }

    /**
     * Attaches the click and toggle handlers. It runs after initComponents, so the stored values
     * set there do not trigger these listeners.
     */
    private fun initOnClick() {
        (requireView().findViewById(R.id.et_from) as Edittext_SourceSansProRegular).setOnClickListener(View.OnClickListener {
            // The picker opens on the date in myCalendarFrom. maxDate stops future dates from
            // being picked, and the chosen date goes to f_date.
            val datePickerDialog = DatePickerDialog(
                requireContext(), f_date, myCalendarFrom.get(java.util.Calendar.YEAR),
                myCalendarFrom.get(java.util.Calendar.MONTH),
                myCalendarFrom.get(java.util.Calendar.DAY_OF_MONTH)
            )
            datePickerDialog.datePicker.maxDate = System.currentTimeMillis()
            datePickerDialog.show()
        })

        (requireView().findViewById(R.id.et_to) as Edittext_SourceSansProRegular).setOnClickListener(View.OnClickListener {
            // Same as the from-date picker, but it uses myCalendarTo and t_date.
            DatePickerDialog(
                requireContext(), t_date, myCalendarTo.get(java.util.Calendar.YEAR),
                myCalendarTo.get(java.util.Calendar.MONTH),
                myCalendarTo.get(java.util.Calendar.DAY_OF_MONTH)
            ).apply {
                datePicker.maxDate = System.currentTimeMillis()
                show()
            }
        })

        (requireView().findViewById(R.id.export) as Button).setOnClickListener(View.OnClickListener {
            // Both branches run callExportV2; the permission result only changes what is logged.
            // The folder picker grants access to the chosen tree, so this path does not depend on
            // storage permissions.
            if (!isWriteExternalStoragePermissionGranted()) {
                callExportV2()
            } else {
                Timber.d("calleing export")
                callExportV2()
            }

        })

        (requireView().findViewById(R.id.save_btn) as Button).setOnClickListener(View.OnClickListener {
            save()
        })

        (requireView().findViewById(R.id.btn_changepassword) as Btn_RobotoBold).setOnClickListener(View.OnClickListener {
            viewChangePassword()
        })

        (requireView().findViewById(R.id.switch_access_right) as Switch).setOnCheckedChangeListener { compoundButton, b ->
            callCashierAccess(b)
        }

        (requireView().findViewById<ImageView>(R.id.img_quick_guide)).setOnClickListener {
            // The quick-guide dialog is non-cancelable, so it has to be closed from its own
            // controls.
            SettingInfoDialog("settings").apply {
                this.isCancelable = false
                show(childFragmentManager, "SettingInfoDialog")
            }
        }
    }

    /**
     * Asks for write and read external-storage permissions and runs callExport only when every
     * entry in the result map is true.
     */
    private fun checkReadWritePermission() {
        Timber.d(">>> start checking permission")
        val mPermissionResult = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()

        ) { result ->
            Timber.d(">>>> PERMISSION >>TRIGGERED  ${Gson().toJson(result)}")

            var isAllow = true
            for (perm in result) {
                if(!perm.value)
                    isAllow = false
                else
                    Timber.d("DEBUG ${perm.key} = ${perm.value}")
            }
            Timber.d("Allow : $isAllow")
            if(isAllow) {
                callExport()
            }
        }

        mPermissionResult.launch(
            arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        )
    }

    /**
     * The result is true only when both conditions hold. On API 33 and above it needs
     * READ_MEDIA_IMAGES; below API 30 it needs WRITE_EXTERNAL_STORAGE; on API 30 to 32 both checks
     * pass without any grant. Example: API 31 gives true || ... and true || ..., so true; API 34
     * depends only on READ_MEDIA_IMAGES.
     */
    private fun isWriteExternalStoragePermissionGranted(): Boolean {
        val resultR = Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
                || ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.READ_MEDIA_IMAGES
        ) ==
                PackageManager.PERMISSION_GRANTED


        val result = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                || ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) ==
                PackageManager.PERMISSION_GRANTED
        return resultR && result
    }

    /**
     * Applies role and company visibility rules, builds the date listeners and toggle-text
     * listeners, and then either restores stored values or applies first-run defaults. It finishes
     * by checking the printer radio button and linking the scanner switch to the slider.
     */
    private fun initComponents() {
        // An empty map means nothing has been saved for this user, which selects the defaults
        // branch near the end.
        val hmData: HashMap<String, String> = dbHelper!!.getDashboardSettings(cache!!.getString("user_id"))
        Timber.d("is instore_admin ${PolicyChecker.policy.instore_admin}")
        // Policy flags are strings, so only the exact text "true" enables this block.
        if(PolicyChecker.policy.instore_admin == "true") {
            if(!cache!!.getString("company").lowercase(Locale.ROOT).contains("selecta")) {
                val storeStr = dbHelper!!.storeInfo
                val strObj = JsonObject()

                if (storeStr.isNotEmpty()) {
                    Timber.d("store infor not empty!")
                    // The stored store info string is parsed into one StoreInfo. An empty string
                    // adds nothing, which leaves the access switch off.
                    arr.add(Gson().fromJson(storeStr, StoreInfo::class.java))
                }
                Timber.d("arr size !! ${arr.size}")

                Timber.d("store <<<  ${Gson().toJson(arr)}")

                var r = false

                if (arr.size > 0) {
                    if (arr[0].access_rights != null) {
                        // access_rights goes through a JSON round trip to become a JsonObject
                        // whatever its declared type. A missing "inventory" entry leaves r false.
                        val obj1:JsonObject = Gson().fromJson(Gson().toJson(arr[0].access_rights), object : TypeToken<JsonObject>() {}.type)
                        if (obj1.getAsJsonPrimitive("inventory") != null) {
                            r = obj1.getAsJsonPrimitive("inventory").asBoolean
                        }
                    }
                }

                // The cashier-access row is only made visible here, for in-store admins outside
                // the marked company, and its switch reflects the stored inventory right.
                requireView().findViewById<LinearLayout>(R.id.lin_cashier_access).visibility = View.VISIBLE
                requireView().findViewById<Switch>(R.id.switch_access_right).isChecked = r
            }
        }
        Timber.d("test policy ${Gson().toJson(cache!!.extruckInfo)}")

        // Scan settings are hidden for salesmen without extruck info and for kabisig and delivery roles
        run {
            if (PolicyChecker.policy.sales_man == "true") {
                // An extruck_info cache value of exactly "{}" counts as having no extruck info.
                if (cache!!.getString("extruck_info") == "{}") {
                    requireView().findViewById<LinearLayout>(R.id.lin_scan_settings).visibility =
                        View.GONE
                    // return@run only leaves the run block, so the rest of initComponents still
                    // runs.
                    return@run
                }
            }
            if (PolicyChecker.policy.kabisig == "true" || PolicyChecker.policy.delivery_man == "true") {
                requireView().findViewById<LinearLayout>(R.id.lin_scan_settings).visibility =
                    View.GONE
                return@run
            }
        }

        (requireView().findViewById(R.id.cb_use_current_date) as CheckBox).setOnCheckedChangeListener { buttonView, isChecked ->
            if(isChecked) {
                (requireView().findViewById<View>(R.id.et_from) as Edittext_SourceSansProRegular).isEnabled = false
                (requireView().findViewById<View>(R.id.et_to) as Edittext_SourceSansProRegular).isEnabled = false
            } else {
                (requireView().findViewById<View>(R.id.et_from) as Edittext_SourceSansProRegular).isEnabled = true
                (requireView().findViewById<View>(R.id.et_to) as Edittext_SourceSansProRegular).isEnabled = true
            }

        }
        // The picker's month is zero-based, like Calendar.MONTH, so it is stored unchanged before
        // the label is redrawn.
        f_date = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            myCalendarFrom.set(java.util.Calendar.YEAR, year)
            myCalendarFrom.set(java.util.Calendar.MONTH, monthOfYear)
            myCalendarFrom.set(java.util.Calendar.DAY_OF_MONTH, dayOfMonth)
            updateLabel(myCalendarFrom, (requireView().findViewById(R.id.et_from) as Edittext_SourceSansProRegular))
        }

        // Mirrors f_date for the to-date calendar and its label.
        t_date = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            myCalendarTo.set(java.util.Calendar.YEAR, year)
            myCalendarTo.set(java.util.Calendar.MONTH, monthOfYear)
            myCalendarTo.set(java.util.Calendar.DAY_OF_MONTH, dayOfMonth)
            updateLabel(myCalendarTo, (requireView().findViewById(R.id.et_to) as Edittext_SourceSansProRegular))
        }

        var cacheVal = cache!!.getString("company").lowercase(Locale.getDefault())
        Timber.d("CACHE COMPANY >>>>> $cacheVal")
        cacheVal = cache!!.getString("company").lowercase(Locale.getDefault())
        // Hides the pricing layout this company does not use, so only the spinners that save()
        // reads for this company are shown.
        if(cacheVal.contains("selecta")) {
            requireView().findViewById<LinearLayout>(R.id.pricing_layout).visibility = View.GONE
        } else {
            requireView().findViewById<LinearLayout>(R.id.selecta_pricing_layout).visibility = View.GONE
        }
        // These labels first show the calendars' current dates. If stored dates exist,
        // convertDisplayShortenDate replaces both labels and calendars further down.
        updateLabel(myCalendarFrom, (requireView().findViewById(R.id.et_from) as Edittext_SourceSansProRegular))
        updateLabel(myCalendarTo, (requireView().findViewById(R.id.et_to) as Edittext_SourceSansProRegular))
        val switchMov = requireView().findViewById<Switch>(R.id.switch_inv_movement)
        // Attached before stored values are applied, so a change made while restoring also updates
        // the switch text to enabled or disabled.
        switchMov.setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
            if (isChecked)
                requireView().findViewById<Switch>(R.id.switch_inv_movement).setText(R.string.enabled)
            else
                requireView().findViewById<Switch>(R.id.switch_inv_movement).setText(R.string.disabled)
        }
        val switchSyncInv = requireView().findViewById<Switch>(R.id.switch_inv_syn_main_inv)
        switchSyncInv.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked)
                requireView().findViewById<Switch>(R.id.switch_inv_syn_main_inv).setText(R.string.enabled)
            else
                requireView().findViewById<Switch>(R.id.switch_inv_syn_main_inv).setText(R.string.disabled)
        }

        Timber.d("policycheck>>>>${PolicyChecker.getPolicy().kabisig}")
        // A non-empty kabisig policy leaves the printer and pricing sections at their layout
        // visibility. lowercase() cannot change whether the text is empty, so the test is simply
        // "non-empty".
        if(PolicyChecker.getPolicy().kabisig != null && PolicyChecker.getPolicy().kabisig.lowercase(Locale.getDefault()) != "") {
            //do nothing if kabisig

        } else {
            requireView().findViewById<LinearLayout>(R.id.lin_printer_settings).visibility = View.VISIBLE
            // The pricing row is shown for in-store admins and for in-store users; other roles
            // leave it as the layout defines it.
            if(PolicyChecker.getPolicy().instore_admin != null && PolicyChecker.getPolicy().instore_admin.lowercase(Locale.getDefault()) == "true") {
                requireView().findViewById<LinearLayout>(R.id.lin_pricing_layout).visibility = View.VISIBLE
            } else if(PolicyChecker.getPolicy().instore != null && PolicyChecker.getPolicy().instore.lowercase(Locale.getDefault()) == "true") {
                requireView().findViewById<LinearLayout>(R.id.lin_pricing_layout).visibility = View.VISIBLE
            }
        }

        if (hmData.isNotEmpty()) {
            // toBoolean is true only for "true" in any letter case; any other stored text unchecks
            // the box.
            if (hmData["date_use_current"] != null)
                (requireView().findViewById(R.id.cb_use_current_date) as CheckBox).isChecked =
                    hmData["date_use_current"].toBoolean()

            if (hmData["selected_printer"] != null)
                selected_printer = hmData["selected_printer"] as String

            (requireView().findViewById(R.id.invoice_from) as Edittext_SourceSansProRegular).setText(
                hmData["invoice_from"]
            )
            (requireView().findViewById(R.id.invoice_to) as Edittext_SourceSansProRegular).setText(
                hmData["invoice_to"]
            )

            // The stored dates are applied only when both exist; otherwise both labels keep the
            // current date.
            if (hmData["date_from"] != null && hmData["date_to"] != null) {
                val date_from = hmData["date_from"] as String
                val date_to = hmData["date_to"] as String
                convertDisplayShortenDate(
                    myCalendarFrom, (requireView().findViewById(R.id.et_from) as Edittext_SourceSansProRegular),
                    date_from
                )
                convertDisplayShortenDate(
                    myCalendarTo, (requireView().findViewById(R.id.et_to) as Edittext_SourceSansProRegular),
                    date_to
                )
            }

            // Next-line scanner mode disables the delay slider, the same rule the scanner switch
            // listener applies at the end of this method.
            if (hmData["scanner_next_line"] != null) {
                (requireView().findViewById(R.id.switch_scanner_config) as Switch).isChecked =
                    hmData["scanner_next_line"].toBoolean()
                (requireView().findViewById(R.id.settings_slider) as Slider).isEnabled =
                    !hmData["scanner_next_line"].toBoolean()
            }

            if (hmData["sync_continous"] != null) {
                (requireView().findViewById(R.id.switch_continues_syncing) as Switch).isChecked =
                    hmData["sync_continous"].toBoolean()
            }

            if (hmData["sync_continous_inv"] != null) {
                (requireView().findViewById(R.id.switch_inv_sync) as Switch).isChecked =
                    hmData["sync_continous_inv"].toBoolean()
            }

            if (hmData["inventory_movement"] != null)
                (requireView().findViewById(R.id.switch_inv_movement) as Switch).isChecked =
                    hmData["inventory_movement"].toBoolean()

            if (hmData["inventory_global"] != null)
                (requireView().findViewById(R.id.switch_inv_syn_main_inv) as Switch).isChecked =
                    hmData["inventory_global"].toBoolean()

            // Only a stored "3 inches" moves the spinner to position 1; any other stored width
            // leaves it on position 0.
            if (hmData["printer_width"] != null && hmData["printer_width"] == "3 inches") {
                (requireView().findViewById(R.id.generic_spinner) as Spinner).setSelection(1)
            }

            if (hmData["scanner_delay"] != null) {
                checkSliderValue(hmData)
            }

            if (hmData["order_slip_show_cashier"] != null) {
                (requireView().findViewById(R.id.cb_show_cashier) as CheckBox).isChecked =
                    hmData["order_slip_show_cashier"].toBoolean()
            }

            if (hmData["order_slip_show_customer"] != null) {
                (requireView().findViewById(R.id.cb_show_customer) as CheckBox).isChecked =
                    hmData["order_slip_show_customer"].toBoolean()
            }

            if (hmData["order_slip_show_full_description"] != null) {
                (requireView().findViewById(R.id.cb_show_fullDescription) as CheckBox).isChecked =
                    hmData["order_slip_show_full_description"].toBoolean()
            }

            // If the key is missing, the order-slip option defaults to checked, which matches the
            // first-run default.
            if (hmData["order_slip_show_order_slip"] != null) {
                (requireView().findViewById(R.id.cb_show_orderSlip) as CheckBox).isChecked =
                    hmData["order_slip_show_order_slip"].toBoolean()
            } else {
                (requireView().findViewById(R.id.cb_show_orderSlip) as CheckBox).isChecked = true
            }

            if (hmData["receive_device_update"] != null) {
                (requireView().findViewById(R.id.switch_update_background) as Switch).isChecked =
                    hmData["receive_device_update"].toBoolean()
            }

            val company = cache!!.getString("company").lowercase(Locale.getDefault())
            if (company.contains("selecta")) {
                Timber.d("SETTINGS : ${Gson().toJson(hmData)}")
                // Both sides are lowercased and stripped of spaces, so a stored "retail price"
                // matches an item "Retail Price". The loop does not break, so the last matching
                // index wins.
                if (hmData["default_entry_pricing"] != null) {
                    val spin = requireView().findViewById(R.id.entry_pricing_spinner) as Spinner
                    val count = spin.adapter.count
                    for (i in 0 until count) {
                        val spinTemp = requireView().findViewById(R.id.entry_pricing_spinner) as Spinner
                        val spinItem = spinTemp.adapter.getItem(i).toString().lowercase(Locale.getDefault())
                        if (spinItem.replace(" ", "") == hmData["default_entry_pricing"].toString().lowercase(Locale.getDefault())
                                .replace(" ", "")
                        ) {
                            (requireView().findViewById(R.id.entry_pricing_spinner) as Spinner).setSelection(
                                i
                            )
                        }
                    }
                } else {
                    // If nothing is stored, the config default is used. Only the spinner item is
                    // normalised here, so the config value must already be lowercase with no
                    // spaces to match: "retailprice" matches, "Retail Price" does not.
                    if(Constants.SETTINGS_CONFIG.pricing.default_entry_pricing!=null) {
                        val default_entry_pricing = Constants.SETTINGS_CONFIG.pricing.default_entry_pricing
                        val spin = requireView().findViewById(R.id.entry_pricing_spinner) as Spinner
                        val count = spin.adapter.count
                        for (i in 0 until count) {
                            val spinTemp = requireView().findViewById(R.id.entry_pricing_spinner) as Spinner
                            val spinItem = spinTemp.adapter.getItem(i).toString().lowercase(Locale.getDefault())
                            if (spinItem.replace(" ", "") == default_entry_pricing) {
                                (requireView().findViewById(R.id.entry_pricing_spinner) as Spinner).setSelection(
                                    i
                                )
                            }
                        }
                    }
                }

                if (hmData["default_order_pricing"] != null) {
                    val spin = requireView().findViewById(R.id.order_pricing_spinner) as Spinner
                    val count = spin.adapter.count
                    for (i in 0 until count) {
                        val spinTemp = requireView().findViewById(R.id.order_pricing_spinner) as Spinner
                        val spinItem = spinTemp.adapter.getItem(i).toString().lowercase(Locale.getDefault())
                        if (spinItem.replace(" ", "") == hmData["default_order_pricing"].toString().lowercase(Locale.getDefault())
                                .replace(" ", "")
                        ) {
                            (requireView().findViewById(R.id.order_pricing_spinner) as Spinner).setSelection(
                                i
                            )
                        }
                    }
                } else {
                    //if no order pricing data, just select from settings config default order pricing
                    if(Constants.SETTINGS_CONFIG.pricing.default_order_pricing!=null) {
                        // Unlike the entry-pricing fallback, both sides are lowercased and
                        // stripped of spaces here.
                        val default_order_pricing = Constants.SETTINGS_CONFIG.pricing.default_order_pricing
                        val spin = requireView().findViewById(R.id.order_pricing_spinner) as Spinner
                        val count = spin.adapter.count
                        for (i in 0 until count) {
                            val spinTemp = requireView().findViewById(R.id.order_pricing_spinner) as Spinner
                            val spinItem = spinTemp.adapter.getItem(i).toString().replace(" ", "").lowercase(Locale.getDefault())
                            if (spinItem == default_order_pricing.replace(" ", "").lowercase(Locale.getDefault())) {
                                (requireView().findViewById(R.id.order_pricing_spinner) as Spinner).setSelection(
                                    i
                                )
                            }
                        }
                    }
                }
            } else {
                // For other companies a missing default_pricing has no fallback, so the spinner
                // stays on position 0.
                if (hmData["default_pricing"] != null) {
                    val spin = requireView().findViewById(R.id.pricing_spinner) as Spinner
                    val count = spin.adapter.count
                    for (i in 0 until count) {
                        val spinTemp = requireView().findViewById(R.id.pricing_spinner) as Spinner
                        val spinItem = spinTemp.adapter.getItem(i).toString().lowercase(Locale.getDefault())
                        if (spinItem.replace(" ", "") == hmData["default_pricing"].toString()
                                .lowercase(Locale.getDefault())
                                .replace(" ", "")
                        ) {
                            (requireView().findViewById(R.id.pricing_spinner) as Spinner).setSelection(i)
                        }
                    }
                }
            }

        } else {
            (requireView().findViewById(R.id.cb_use_current_date) as CheckBox).isChecked = true
            (requireView().findViewById(R.id.cb_show_orderSlip) as CheckBox).isChecked = true
            // First-run defaults: current dates, order slip shown, generic printer, and for the
            // marked company the config's default order pricing.
            selected_printer = "Generic Printers"
            val company = cache!!.getString("company").lowercase(Locale.getDefault())
            if (company.contains("selecta")) {
                val spin = requireView().findViewById(R.id.order_pricing_spinner) as Spinner
                val count = spin.adapter.count
                for (i in 0 until count) {
                    val spinTemp = requireView().findViewById(R.id.order_pricing_spinner) as Spinner
                    val spinItem = spinTemp.adapter.getItem(i).toString().lowercase(Locale.getDefault())
                    // Items are compared with the config default after both are lowercased and
                    // stripped of spaces.
                    if (spinItem.replace(
                            " ",
                            ""
                        ) == Constants.SETTINGS_CONFIG.pricing.default_order_pricing.lowercase(Locale.getDefault())
                            .replace(" ", "")
                    ) {
                        (requireView().findViewById(R.id.order_pricing_spinner) as Spinner).setSelection(
                            i
                        )
                    }
                }
            }
        }

        val checkedRadioButton =
            requireView().findViewById(R.id.rg_printer) as RadioGroup

        // Checks the first radio button whose tag matches selected_printer, ignoring case. If no
        // tag matches, nothing is checked, and save() then throws when it reads the checked
        // button.
        for (idx in 0 until checkedRadioButton.childCount) {
            val r = checkedRadioButton.getChildAt(idx)
            if (r.tag.toString().lowercase(Locale.getDefault()) == selected_printer!!.lowercase(Locale.getDefault())) {
                (checkedRadioButton.getChildAt(idx) as RadioButton).isChecked = true
                break
            }
        }

        (requireView().findViewById<Switch>(R.id.switch_scanner_config)).setOnCheckedChangeListener{   buttonView: CompoundButton, isChecked: Boolean ->
                (requireView().findViewById<Slider>(R.id.settings_slider)).isEnabled = !isChecked
        }
    }

    /**
     * Moves the slider to the stored scanner delay. For example, a slider from 0 to 1000 in steps
     * of 100 gives steps 0, 100, …, 1000; a stored 250 is equally close to 200 and 300, and
     * minByOrNull keeps the first, 200. A step size below 1 makes the range step throw
     * IllegalArgumentException, and a non-integer stored value makes toInt throw.
     */
    private fun checkSliderValue(json: HashMap<String, String>) {
        val x = json["scanner_delay"]!!.toInt()
        val y = (requireView().findViewById<Slider>(R.id.settings_slider)).valueFrom.toInt()
        val z = (requireView().findViewById<Slider>(R.id.settings_slider)).valueTo.toInt()
        val w = (requireView().findViewById<Slider>(R.id.settings_slider)).stepSize.toInt()
        var new = json["scanner_delay"]!!.toFloat()
        val basis = (y..z step w).toList()
        // A stored delay that is not on a slider step snaps to the nearest step
        if (basis.contains(x) == false) {
            new = basis.minByOrNull { abs(it - x) }!!.toFloat()
        }
        (requireView().findViewById<Slider>(R.id.settings_slider)).value = new
    }

    /**
     * Sends a change-password request with MD5 hashes of the new password and of the
     * current-password field, plus the cached token and user. A reply containing "success" forces
     * logout; an "invalid token" alert logs out through the activity. Any other alert is shown as
     * an error on the current-password field, which then takes focus.
     */
    private fun callChangePassword(pass: String) {
        val focusView = requireView().findViewById(R.id.curr_pass) as View

        val hm = HashMap<String, String>()
        hm["user_id"] = cache!!.getString("user_id")
        hm["token"] = cache!!.getString("mobile_token")
        hm["db_identifier"] = Constants.DB_IDENTIFIER
        hm["new_password"] = GeneralUtils.md5(pass)
        hm["old_password"] =
            GeneralUtils.md5((requireView().findViewById(R.id.curr_pass) as Edittext_SourceSansProRegular).text.toString())
        hm["username"] = cache!!.getString("user")
        hm["type"] = "change"
        hm["mobile"] = "1"
        ApiClient.getClient(cache!!.getString("mobile_token"), context)
            .create(ApiInterface::class.java)
            .changePassword(hm)
            .enqueue(object : Callback<Onres_Dynamic> {
                override fun onResponse(
                    call: Call<Onres_Dynamic>,
                    response: Response<Onres_Dynamic>
                ) {
                    Timber.d("|SUCCESS| >> " + Gson().toJson(response.body()?.message))
                    ProgressDialogUtils.dismissDialog()
                    if (response.body() != null) {
                        if (response.body()!!.message != null) {
                            // Any message reply clears all three password fields before checking
                            // for success.
                            Toast.makeText(context, response.body()!!.message, Toast.LENGTH_SHORT)
                                .show()
                            (requireView().findViewById(R.id.curr_pass) as Edittext_SourceSansProRegular).setText(
                                ""
                            )
                            (requireView().findViewById(R.id.password) as Edittext_SourceSansProRegular).setText(
                                ""
                            )
                            (requireView().findViewById(R.id.confirm_password) as Edittext_SourceSansProRegular).setText(
                                ""
                            )
                            if (response.body()!!.message.lowercase(Locale.getDefault()).contains("success")) {
                                // The check is a lowercase substring match, so any message
                                // containing "success" logs the user out.
                                GeneralUtils.forceLogout(context)
                            }
                        } else if (response.body()!!.alert != null) {
                            if (response.body()!!.alert.lowercase(Locale.getDefault()).contains("invalid token")) {
                                (context as Main2Activity).forceLogout()
                                return
                            }
                            (requireView().findViewById(R.id.curr_pass) as Edittext_SourceSansProRegular).error =
                                response.body()!!.alert
                            focusView.requestFocus()
                        }
                    } else {
                        Toast.makeText(context, "Error from Server.", Toast.LENGTH_SHORT).show()
                    }
                }

                // Network failures only show a toast; the entered fields are left unchanged.
                override fun onFailure(call: Call<Onres_Dynamic>, t: Throwable) {
                    Toast.makeText(context, "Error from Server.", Toast.LENGTH_SHORT).show()
                }
            })
    }

    /**
     * Posts the inventory flag inside access_rights, together with the user, db identifier and
     * store id. A success message updates arr[0] and saves the whole store info locally, so
     * initComponents shows the same switch state next time.
     */
    private fun callCashierAccess(b: Boolean) {
        ProgressDialogUtils.showDialog("Loading please wait...", requireContext())
        val hm = HashMap<String, Any>()
        hm["inventory"] = b
        val hm1 = HashMap<String, Any>()
        hm1["user_id"] = cache!!.getString("user_id")
        hm1["db_identifier"] = Constants.DB_IDENTIFIER
        hm1["access_rights"] = hm
        hm1["store_id"] = cache!!.getString("store_id")

        Timber.d("test json ${Gson().toJson(hm1)}")
        ApiClient.getClient(cache!!.getString("mobile_token"), context)
            .create(ApiInterface::class.java)
            .postCashierAccess(hm1)
            .enqueue(object : Callback<Onres_Dynamic> {
                override fun onResponse(
                    call: Call<Onres_Dynamic>,
                    response: Response<Onres_Dynamic>
                ) {
                    Timber.d("|SUCCESS| >> ${Gson().toJson(response.body())}")
                    ProgressDialogUtils.dismissDialog()
                    if (response.body() != null) {
                        if (response.body()!!.message != null) {
                            Toast.makeText(context, response.body()!!.message, Toast.LENGTH_SHORT)
                                .show()
                            val arr = ArrayList<JsonObject>()

                            val r = b
                            val mapP = HashMap<String, Any>()
                            mapP["inventory"] = r

                            // With no loaded store info, the server change is not mirrored into
                            // the local database.
                            if (this@Settings.arr.size > 0) {
                                // access_rights is replaced entirely by an object whose only entry
                                // is "inventory".
                                this@Settings.arr[0].access_rights =
                                    Gson().fromJson(
                                        Gson().toJson(mapP),
                                        JsonObject::class.java)

                                val strStore = Gson().toJson(this@Settings.arr[0])
                                arr.add(Gson().fromJson(strStore, JsonObject::class.java))

                                // Stored as a one-element JsonObject list, from which the DBHelper
                                // storeInfo string is later read in initComponents.
                                dbHelper!!.insertStoreInfo(arr)
                            }
                        } else if (response.body()!!.alert != null) {
                            if (response.body()!!.alert.lowercase(Locale.getDefault()).contains("invalid token")) {
                                (context as Main2Activity).forceLogout()
                                return
                            }
                        }
                    }
                }

                // The progress dialog shown at the start of this method is dismissed on failure as
                // well as on a response.
                override fun onFailure(call: Call<Onres_Dynamic>, t: Throwable) {
                    ProgressDialogUtils.dismissDialog()
                    Toast.makeText(context, "Error from Server.", Toast.LENGTH_SHORT).show()
                }
            })
    }


    /**
     * Writes the calendar as a three-letter month, two-digit day, comma and four-digit year, in
     * Locale.US so save() can parse it with the same pattern.
     */
    private fun updateLabel(myCalendar: java.util.Calendar, txt: TextView?) {
        val myFormat = "MMM dd, yyyy"
        val sdf = SimpleDateFormat(myFormat, Locale.US)
        txt!!.setText(sdf.format(myCalendar.getTime()))
    }

    /**
     * Shows the stored date through GeneralUtils and loads it into the calendar. After the dashes
     * are removed, the first four characters are the year, the next two the one-based month, and
     * the rest the day; a month "07" becomes Calendar.MONTH 6.
     */
    private fun convertDisplayShortenDate(
        calendar: java.util.Calendar,
        editText: EditText?,
        dateString: String?
    ) {
        editText!!.setText(GeneralUtils.formatDateOnlyV2(dateString))

        // A null dateString throws on the !!. Text shorter than six characters after removing
        // dashes throws StringIndexOutOfBoundsException, and non-digit parts throw
        // NumberFormatException.
        val shortenDate = dateString!!.replace("-", "")

        // These parsed parts are only logged; the calendar fields below parse the same substrings
        // again.
        val shortenYear = shortenDate.substring(0, 4).toInt()
        val shortenMonth = shortenDate.substring(4, 6).toInt()
        val shortenDay = shortenDate.substring(6).toInt()

        Timber.d("convertDisplayShortenDate>>>shortenDate\t$shortenYear $shortenMonth $shortenDay")
        calendar.set(java.util.Calendar.YEAR, shortenDate.substring(0, 4).toInt())
        // Calendar.MONTH is zero-based, hence the minus one.
        calendar.set(java.util.Calendar.MONTH, shortenDate.substring(4, 6).toInt() - 1)
        calendar.set(java.util.Calendar.DAY_OF_MONTH, shortenDate.substring(6).toInt())
        Timber.d("convertDisplayShortenDate>>>calendar\t${calendar.time}")

    }
}
