/*
 * Runs the store app's sign-in screen in two steps: an access-code step that fetches a settings
 * configuration and saves it to the local database and Constants, then a username/password step
 * whose successful reply is copied into the Cache and shared preferences before SplashActivity
 * opens. onCreate requests runtime permissions, reads any stored settings config and picks the
 * panel through goToView, which in turn wires every click handler via onClickInit. A login runs
 * attemptLogin, then userLoginCoroutine, then API_authenticateLoginCreadential_retro, then
 * loginStatus. The access-code button runs registerAccessCode, then API_authenticateAccessCode,
 * which switches to the login panel on success. The cache and emei fields are filled in onCreate
 * and read later by the request and result handlers.
 */
package com.fentenor.superstore.mvvm.ui.login

import android.Manifest
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import dagger.hilt.android.AndroidEntryPoint
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper
import com.fentenor.superstore.Cache
import com.fentenor.superstore.Constants
import com.fentenor.superstore.Main2Activity
import com.fentenor.superstore.R
import com.fentenor.businesspack_db.model.LoginResponse
import com.fentenor.businesspack_db.model.SettingsConfig
import com.fentenor.businesspack_db.oncall_model.Onres_Dynamic
import com.fentenor.superstore.activity.SplashActivity
import com.fentenor.superstore.dialog.PrivacyPolicyDialog
import com.fentenor.superstore.mvvm.ui.registration.Registration2Activity
import com.fentenor.superstore.packsupport.PackSupportActivity
import com.fentenor.superstore.rest.ApiClient
import com.fentenor.superstore.rest.ApiInterface
import com.fentenor.superstore.rest.GpsService
import com.fentenor.superstore.utils.MainActivityUtils
import com.fentenor.superstore.utils.ChatAnimation
import com.fentenor.superstore.utils.ConnectionManager
import com.fentenor.superstore.utils.GeneralUtils
import com.fentenor.superstore.utils.ProgressDialogUtils
import kotlinx.android.synthetic.main.activity_login.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

/**
 * A Hilt entry point that also implements PrivacyPolicyDialog.OnResultDialog, so the policy dialog
 * can report the user's choice back into chk_policy through OnResultDialog.
 */
@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity(), PrivacyPolicyDialog.OnResultDialog {

    /**
     * Null until onCreate assigns it; loginStatus and callSendEmail dereference it with !!, so
     * they depend on onCreate having run first.
     */
    private var cache: Cache? = null
    private val TAG = "LoginActivity"
    /**
     * Holds the device's Settings.Secure.ANDROID_ID once onCreate runs; it is sent as the "imei"
     * login parameter and saved under "emei" after a successful login.
     */
    private var emei = ""
    private val REQUEST_READ_CONTACTS = 0
    private var startMillis: Long = 0
    private var count: Int = 0

    /**
     * Sets the visibility of the policy checkbox and attaches all click handlers; it is called
     * from goToView on every panel switch, and each setOnClickListener call replaces the previous
     * listener rather than adding another.
     */
    private fun onClickInit() {

        imageSwitcher.setOnClickListener {
            val packActivity = Intent(this, PackSupportActivity::class.java)
            startActivity(packActivity)
        }

        pack_chat.setOnClickListener {
            val packActivity = Intent(this, PackSupportActivity::class.java)
            startActivity(packActivity)
        }

        // The checkbox shows only when the cache answers false for "agree_policy"; a null cache
        // makes the comparison false, so the checkbox is hidden.
        if(cache?.getBoolean("agree_policy") == false){
            chk_policy.visibility= View.VISIBLE
        } else {
            chk_policy.visibility= View.GONE
        }

        chk_policy.setOnClickListener {
            PrivacyPolicyDialog.show(supportFragmentManager)
        }

        forgot_password.setOnClickListener {
            showPopupURL()
        }

        register_new_store.setOnClickListener {
            val i = Intent(this, Registration2Activity::class.java)
            startActivity(i)
        }

        // shStat records whether the password is currently shown; each tap flips between the
        // visible-password and masked input types and swaps the eye icon to match.
        pw_sh.setOnClickListener {

            if (!shStat) {
                password.let {
                    // Changing inputType can move the cursor, so setSelection puts it back at the
                    // end of the existing text.
                    it.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                    it.setSelection(it.text.length)
                }
                pw_sh.setImageDrawable(resources.getDrawable(R.drawable.eye_show))
                shStat = true
            }else {
                password.let {
                    it.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                    it.setSelection(it.text.length)
                }
                pw_sh.setImageDrawable(resources.getDrawable(R.drawable.eye_hide))
                shStat = false
            }

        }

        // The sign-in button runs validation first; the network request starts only from
        // attemptLogin's else branch.
        email_sign_in_button.setOnClickListener { attemptLogin() }

        btn_register.setOnClickListener {
            // Only a completely empty access code is rejected here; any other text, including
            // spaces, is sent to the server.
            if(access_code.text.toString() == ""){
                Toast.makeText(baseContext, "Please enter Access Code.", Toast.LENGTH_SHORT).show()
            }else{
                registerAccessCode()
            }

        }

        val imageView = findViewById<ImageView>(R.id.pack_logo)
        imageView.setOnClickListener { }
    }

    /**
     * Sets up the screen: crash-report version key, permission requests, version label, cache,
     * device id, and the initial panel chosen from the stored settings config.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)

        val firebaseCrashlytics = FirebaseCrashlytics.getInstance()
        firebaseCrashlytics.setCustomKey("app_version", GeneralUtils.getVersionName(this))

        val context = this@LoginActivity
        val activity = this

        val pendingPermissions = ArrayList<String>()
        // From API 23 on, location is a runtime permission, so both location permissions are
        // always added to the request and GpsService waits for onRequestPermissionsResult. Below
        // 23 they are granted at install time, so the service starts right away.
        if (Build.VERSION.SDK_INT >= 23) {
            pendingPermissions.add(Manifest.permission.ACCESS_FINE_LOCATION)
            pendingPermissions.add(Manifest.permission.ACCESS_COARSE_LOCATION)
        } else {
            val intent = Intent(context, GpsService::class.java)
            startService(intent)
        }

        // Because the SDK check is part of each condition, nothing is added below API 23 and no
        // request is made there.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
            != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT >= 23) {

            pendingPermissions.add(Manifest.permission.CAMERA)
        }

        if (ContextCompat.checkSelfPermission(context, READ_EXTERNAL_STORAGE)
            != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT >= 23) {
            pendingPermissions.add(READ_EXTERNAL_STORAGE)
        }

        if (ContextCompat.checkSelfPermission(context, WRITE_EXTERNAL_STORAGE)
            != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT >= 23) {
            pendingPermissions.add(WRITE_EXTERNAL_STORAGE)
        }

        // Every pending permission, camera and storage included, goes out in a single request
        // under LOCATION_PERMISSION_REQUEST_CODE, so the result callback sees only that one code.
        if (pendingPermissions.isNotEmpty()) {
            ActivityCompat.requestPermissions(activity, pendingPermissions.toTypedArray(), LOCATION_PERMISSION_REQUEST_CODE)
        }

        tv_versionNumber.text = GeneralUtils.getVersionName(activity)

        // The cache has to be set before goToView runs below, because onClickInit reads
        // "agree_policy" from it.
        cache = Cache.getInstance(context)

        val telephonyManager = getSystemService(
            Context.TELEPHONY_SERVICE
        ) as TelephonyManager
        // ANDROID_ID is read from the secure settings provider and needs no runtime permission.
        emei = Settings.Secure.getString(
            applicationContext.contentResolver,
            Settings.Secure.ANDROID_ID
        )

        if (emei == null || emei == "") {
        }

        username.setText("")
        password.setText("")

        // The access-code panel is the default. If the settings table already has rows, for
        // example after a successful access-code call on an earlier launch, the login panel
        // replaces it. A fresh install with an empty table stays on the access-code panel.
        goToView("register")
        val dbList = fetchSettingConfigDB()
        if(dbList.isNotEmpty()){
            goToView("login")
        }

        ChatAnimation(context, imageSwitcher).startAnimation()
    }

    /**
     * Starts GpsService if either location permission is granted right now. It checks the current
     * grant state rather than grantResults, so it also fires when location was already granted and
     * only camera or storage was being asked for.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == LOCATION_PERMISSION_REQUEST_CODE &&
            (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
            startService(Intent(this, GpsService::class.java))
        }
    }

    /**
     * Reads the settings configs from the local database. Only the first row is pushed into
     * Constants (db identifier, URL, app version and the whole config), while the full list is
     * returned. An empty list leaves Constants untouched, and onCreate then keeps the access-code
     * panel.
     */
    fun fetchSettingConfigDB() : List<SettingsConfig> {
        Timber.d("Fetching from DB.")
        val dbHelper = DBHelper.getInstance(Constants.getMPID(), this)
        val dbInfo = dbHelper.settingsConfig
        if(dbInfo.size != 0) {
            val sc = dbInfo.get(0)
            Constants.setDbIdentifier(sc.db_identifier);
            Constants.setDevelopmentUrl(sc.url);
            Constants.setAppVersion(sc.app_version);
            Constants.setSettingsConfig(sc)
        }

        return dbInfo
    }

    private fun registerAccessCode() {
        API_authenticateAccessCode()
    }

    /**
     * Builds the forgotten-password dialog. Despite their names, tv_dateFrom is the username field
     * and tv_dateTo is the OK button.
     */
    private fun showPopupURL(){
        val dialog = Dialog(this@LoginActivity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_custom_confirm)

        val title = dialog.findViewById<TextView>(R.id.dialog_message)
        val tv_dateFrom = dialog.findViewById<EditText>(R.id.db_identifier)
        val tv_dateTo = dialog.findViewById<TextView>(R.id.dialog_ok)
        val tv_cancel = dialog.findViewById<TextView>(R.id.dialog_cancel)
        val ed_email = dialog.findViewById<EditText>(R.id.url)

        ed_email.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS

        tv_dateFrom.hint = "Username"
        ed_email.hint = "Email"

        ed_email.setText("")

        title.text = resources.getText(R.string.pop_email_req)

        tv_cancel.setOnClickListener {
            dialog.dismiss()
        }

        tv_dateTo.setOnClickListener {
            // Only the email is required; an empty username is still passed through to
            // callSendEmail.
            if (ed_email.text.toString() != "") {
                dialog.dismiss()
                callSendEmail(ed_email.text.toString(), tv_dateFrom.text.toString());
            }else{
                Toast.makeText(baseContext, "Please input email.", Toast.LENGTH_SHORT).show()
            }
        }

        dialog.show()
    }

    /**
     * Attempts to sign in with the account specified by the login form.
     * If there are form errors (missing fields, etc.), the
     * errors are presented and no actual login attempt is made.
     */
    private fun attemptLogin() {

        // hide keyboard
        val view = this.currentFocus
        if (view != null) {
            //hide virtual keyboard
            val imm = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            imm!!.hideSoftInputFromWindow(view.windowToken, 0)
        }

        // Clearing old errors first means only the problems found in this attempt are shown.
        username.setError(null)
        password.setError(null)

        // Store values at the time of the login attempt.
        val usernames = username.getText().toString()
        val passwords = password.getText().toString()

        var cancel = false
        var focusView: View? = null

        // The policy checkbox must be ticked unless the cache already records agreement, which
        // loginStatus saves after any successful login.
        if(cache?.getBoolean("agree_policy") != true) {
            if (!chk_policy.isChecked) {
                cancel = true
                chk_policy.error = "You must agree on our policy."
                focusView = chk_policy
            }
        }
        // Check for a valid password, if the user entered one.
        if (!TextUtils.isEmpty(passwords) && !isPasswordValid(passwords)) {
            password.setError(getString(R.string.error_invalid_password))
            focusView = password
            cancel = true
        }

        // Check that a username was entered.
        if (TextUtils.isEmpty(usernames)) {
            this.username.setError(getString(R.string.error_field_required))
            focusView = this.username
            cancel = true
        }

        // check for network connection
        val isConnectedWifi = checkWifiConnection()

        // The network check runs after validation but before the cancel decision, so with no
        // connection the field errors stay set but no field is focused.
        if(!isConnectedWifi){
            Toast.makeText(baseContext, "No Network Connection detected. ", Toast.LENGTH_SHORT).show()
            return
        }

        // focusView is non-null whenever cancel is true, because every branch that sets cancel
        // also sets focusView.
        if (cancel) {
            // There was an error; don't attempt login and focus the first
            // form field with an error.
            focusView!!.requestFocus()

        } else {
            // Show a progress spinner, and kick off a background task to
            // perform the user login attempt.
            showProgress(true)
            GeneralUtils.closeKeyboard(this, currentFocus)

            userLoginCoroutine()
        }

    }

    private fun checkWifiConnection(): Boolean {
        val isConnected: Boolean = ConnectionManager.isNetworkAvailable(this)
        return isConnected
    }

    /**
     * A password counts as valid only when it is longer than four characters.
     */
    private fun isPasswordValid(password: String): Boolean {
        return password.length > 4
    }

    /**
     * Shows the progress UI and hides the login form.
     */
    private fun showProgress(show: Boolean) {

        // The form and the spinner always get opposite visibilities, so exactly one of them is
        // visible.
        login_form.visibility = if (show) View.GONE else View.VISIBLE
        login_progress.visibility = if (show) View.VISIBLE else View.GONE

    }

    /**
     * Waits 800 ms on the main dispatcher before making the call. The Retrofit enqueue inside is
     * asynchronous, so running on the main thread does not block the UI.
     */
    private fun userLoginCoroutine(){
        CoroutineScope(Dispatchers.Main).launch {
            delay(800)
            API_authenticateLoginCreadential_retro()
        }
    }

    /**
     * Sends the access code from the text field. A non-null body is treated as a valid settings
     * configuration, and a null body, for example from an error status, is reported as an invalid
     * code.
     */
    private fun API_authenticateAccessCode() {
        val view = this.currentFocus
        GeneralUtils.closeKeyboard(this@LoginActivity,view)
        ProgressDialogUtils.showDialog("Please wait...",this, false)
        val paramObject = HashMap<String, String>()

        val apiService = ApiClient.getClient(null, this@LoginActivity, "", "")
            .create(ApiInterface::class.java)

        apiService.getAuthenticate(access_code.text.toString(), paramObject)
            .enqueue(object : retrofit2.Callback<HashMap<String, Any>> {
                override fun onFailure(call: Call<HashMap<String, Any>>, t: Throwable) {
                    ProgressDialogUtils.dismissDialog()
                    Timber.d("API_authenticateAccessCode>>>onFailure\t" + t.message)
                    Toast.makeText(baseContext, "Error on Server.", Toast.LENGTH_SHORT).show()

                }

                override fun onResponse(
                    call: Call<HashMap<String, Any>>,
                    response: Response<HashMap<String, Any>>
                ) {
                    // The progress dialog is dismissed first in both callbacks, so it closes
                    // whatever the outcome.
                    ProgressDialogUtils.dismissDialog()
                    val gson = Gson()
                    Timber.d("API_authenticateAccessCode>>>response\t" + gson.toJson(response.body()))
                    if(response.body() != null){
                        val dbHelper = DBHelper(Constants.getMPID(), baseContext)
                        val dbArray = ArrayList<JsonObject>()
                        // The body is serialized to JSON once and parsed twice: as a raw
                        // JsonObject for the database insert, and as SettingsConfig for the values
                        // pushed into Constants.
                        val data = gson.toJson(response.body())
                        val jsonObj = JsonParser().parse(data).asJsonObject

                        val eventList = gson.fromJson(data, SettingsConfig::class.java)
                        dbArray.add(jsonObj)
                        // The stored row is what fetchSettingConfigDB reads on later launches to
                        // skip the access-code step.
                        val result = dbHelper.insertSettingsConfig(dbArray)
                        Constants.setDbIdentifier(eventList.db_identifier);
                        Constants.setDevelopmentUrl(eventList.url);
                        Constants.setSettingsConfig(eventList)
                        Constants.setWithImg(eventList.with_img);
                        Timber.d("API_authenticateAccessCode>>>with_img\t" + eventList.with_img)
                        Constants.setAppVersion(eventList.app_version);
                        Timber.d("APPVERSIONNNNNNNNNN\t" + eventList.app_version)
                        Timber.d("Inserted : ($result) rows :${Constants.getDbIdentifier()}")
                        // Switching to the login panel also re-runs onClickInit.
                        goToView("login")
                    }else{
                        Toast.makeText(baseContext, "Invalid Access Code.", Toast.LENGTH_SHORT).show()
                    }


                }


            })

    }

    /**
     * Only "login" and "register" change visibility. Any other value leaves the panels as they are
     * but still re-wires the listeners.
     */
    private fun goToView(cases: String) {
        if(cases.equals("login")){
            lin_access_code.visibility= View.GONE
            lin_login.visibility = View.VISIBLE
            lin_chatus.visibility = View.VISIBLE
        }else if(cases.equals("register")){
            lin_access_code.visibility= View.VISIBLE
            lin_login.visibility = View.GONE
            lin_chatus.visibility = View.GONE
        }
        onClickInit()
    }

    /**
     * Builds the login parameters. The password goes out both as an MD5 hash and as plain text.
     * db_identifier comes from Constants, which is filled either by fetchSettingConfigDB or by the
     * access-code response.
     */
    private fun API_authenticateLoginCreadential_retro() {
        val usernames = username.getText().toString()
        val passwords = password.getText().toString()
        val paramObject = HashMap<String, String>()
        paramObject.put("username", usernames)
        paramObject.put("password", GeneralUtils.md5(passwords))
        paramObject.put("plain_password", passwords)
        paramObject.put("imei", emei)
        paramObject.put("forcelogin", "true")
        paramObject.put("db_identifier", Constants.getDbIdentifier())
        paramObject.put("app_version", GeneralUtils.getVersionName(this))

        // Passwords are left out of the log
        Timber.d(">>>>>>>> ${paramObject.filterKeys { it != "password" && it != "plain_password" }}")
        // This call uses the two-argument getClient with an empty first argument, unlike the
        // access-code and password-reset calls.
        val apiService =
            ApiClient.getClient("", this@LoginActivity)
                .create(ApiInterface::class.java)
        apiService.login(paramObject)
            .enqueue(object : Callback<LoginResponse> {
                // On a transport failure the throwable's text is shown and the form comes back, so
                // the user can try again.
                override fun onFailure(call: retrofit2.Call<LoginResponse>, t: Throwable) {
                    Timber.d("API_authenticateLoginCreadential_retro>>>onFailure$t")
                    Toast.makeText(baseContext, t.toString(), Toast.LENGTH_SHORT).show()
                    showProgress(false)
                }

                override fun onResponse(
                    call: retrofit2.Call<LoginResponse>,
                    response: Response<LoginResponse>
                ) {
                    Timber.d(
                        "API_authenticateLoginCreadential_retro>>>response${Gson().toJson(
                            response.body()
                        )}"
                    )
                    loginStatus(response)

                }
            })


    }

    /**
     * Handles the response in order: a null body is an error, a non-null alert comes before the
     * status, "1" is success, a null status means unable to log in, and "0" means bad credentials.
     * Any other status, for example "2" with no alert, hides the spinner and opens Main2Activity.
     */
    private fun loginStatus(res: Response<LoginResponse>) {

        val response: LoginResponse? = res.body()
        if (response == null) {
            Toast.makeText(
                getBaseContext(), "Error on Login",
                Toast.LENGTH_SHORT
            ).show()
            showProgress(false)
            return
        }

        val status: String? = response.status
        val alert: String? = response.alert

        // The spinner is hidden before any branch runs, so the success branch also leaves the form
        // visible until the activity finishes.
        showProgress(false)


        if (alert != null) {
            Toast.makeText(
                getBaseContext(), alert,
                Toast.LENGTH_LONG
            ).show()
            showProgress(false)
            return
        }

        if (status != null && status == "1") {
            Timber.d("cache company : " + cache!!.getString("company") + " , response:" + res.body()!!.company)
            val dbHelper = DBHelper(Constants.getMPID(), this@LoginActivity)
            // The local database is cleared before the new user's data is saved, so no rows from a
            // previous account remain.
            dbHelper.clearDb()
            // The mvvm login's cache step too (KYC status, wallet e-mail and password that the download's wallet activation reads).
            MainActivityUtils(this@LoginActivity).saveLogintoCache(Gson().fromJson(Gson().toJson(response), com.fentenor.superstore.mvvm.data.dto.login.LoginResponse::class.java))
            val e = getSharedPreferences(
                Constants.PREFS_NAME, 0
            ).edit()
            // Resets the stored consignment and order lists to empty JSON arrays for the new
            // session; commit writes them synchronously before the screen moves on.
            e.putString("array_consignment", "[]")
            e.putString("array_order", "[]")
            e.commit()

            Timber.d("STATUS : " + response.getEmployee_id() + "___ " + status + " ___ " + response.isIs_loyalty)
            cache!!.save("user_id", response.user_id)
            cache!!.save("salesman_code", response.salesman_code)
            cache!!.save("employee_id", response.employee_id)
            cache!!.save("company", response.company)
            cache!!.save("user", response.username)
            cache!!.save("email", response.email)
            cache!!.save("emei", emei)
            cache!!.save("firstname", response.firstname)
            cache!!.save("lastname", response.lastname)
            cache!!.save("mobile_token", response.mobile_token)
            cache!!.save("policy", Gson().toJson(response.policies))
            cache!!.save("islogin", true)
            cache!!.save("agree_policy", true)
            cache!!.save("loyalty_points", response.loyalty_points)
            cache!!.save("is_loyalty", response.isIs_loyalty)
            cache!!.save("kabisig_price_type", response.price_type)
            cache!!.save("is_target_achievement",response.is_target_achievement)
            cache!!.save("warehouse_db_name",response.warehouse_db_name)
            val gson = Gson()
            Timber.d("loginStatus>>>response\t" +gson.toJson(response))
            Timber.d("loginStatus>>>getWarehouse_db_name\t" +response.warehouse_db_name)
            // Distributor details are saved when present. Otherwise the warehouse fallbacks are
            // written here, and the store block below may overwrite them.
            if (res.body()!!.distributor != null) {
                cache!!.save("dist_warehouse", res.body()!!.distributor.name)
                cache!!.save("dist_warehouse_short", res.body()!!.distributor.short_name)
                cache!!.save("dist_owner", res.body()!!.distributor.owner)
                cache!!.save("dist_warehouse_address", res.body()!!.distributor.address)
                cache!!.save("dist_warehouse_city", res.body()!!.distributor.city)
            } else {
                cache!!.save("warehouse_short", res.body()!!.warehouse_short_name)
                cache!!.save("warehouse", res.body()!!.warehouse_name)
                cache!!.save("warehouse_owner", res.body()!!.warehouse_name)
                cache!!.save("dist_warehouse_address", "")
                cache!!.save("dist_warehouse_city", "")
                cache!!.save("store_id", res.body()!!.store_id)
                cache!!.save("warehouse_id", res.body()!!.warehouse_id)
            }

            // This block runs after the distributor block, so its warehouse values win. For
            // example, with no distributor and a non-null store, "warehouse_short" ends up as the
            // store's short_name.
            if (res.body()!!.store != null) {
                cache!!.save("warehouse_short", res.body()!!.store.short_name)
                cache!!.save("warehouse", res.body()!!.store.name)
                cache!!.save("warehouse_owner", res.body()!!.store.owner)
                cache!!.save("warehouse_type", res.body()!!.store.warehouse_type)
                cache!!.save("warehouse_address", res.body()!!.store.address)
                cache!!.save("warehouse_city", res.body()!!.store.city)
            } else {
                cache!!.save("warehouse_short", res.body()!!.warehouse_short_name)
                cache!!.save("warehouse", res.body()!!.warehouse_name)
                cache!!.save("warehouse_owner", res.body()!!.warehouse_name)
                cache!!.save("warehouse_type", Constants.WAREHOUSE_TYPE_DISTRIBUTOR)
                cache!!.save("warehouse_address", "")
                cache!!.save("warehouse_city", "")
                cache!!.save("store_id", res.body()!!.store_id)
                cache!!.save("warehouse_id", res.body()!!.warehouse_id)
                cache!!.save("warehouse_db_name",res.body()!!.warehouse_db_name)
            }

            cache!!.save("distributor_name", res.body()!!.distributor_name)
            cache!!.save("area", res.body()!!.area)
            cache!!.save("customer_name", res.body()!!.customer_name)
            cache!!.save("document_db_name", res.body()!!.document_db_name)

            // store_id is saved here in every successful login, whichever branches ran above.
            cache!!.save("store_id", res.body()!!.store_id)
            cache!!.save("kabisig_store_id", res.body()!!.kabisig_store_id)
            cache!!.save("customer_id", res.body()!!.customer_id)
            // The store name is taken from customer_name, the same value saved under
            // "customer_name".
            cache!!.save("store_name", res.body()!!.customer_name)
            cache!!.save("store_address", res.body()!!.address)
            cache!!.save("contact_number", res.body()!!.contact_number)
            cache!!.save("merchant_id", res.body()!!.merchant_id)
            cache!!.save("signature_id", res.body()!!.signature_id)
            cache!!.save("customer_code", res.body()!!.customer_code)

            cache!!.save("extruck_info", Gson().toJson(res.body()!!.extruck_info))

            Timber.d("rowan >>>>" + res.body()!!.customer_code + "   LOyalty ??? " + res.body()!!.loyalty_points)

            // The "login" extra tells SplashActivity where it was opened from; finish removes this
            // screen from the back stack.
            val i = Intent(this@LoginActivity, SplashActivity::class.java)
            i.putExtra("flagFrom", "login")
            startActivity(i)
            finish()

            return
        } else if (status == null) {
            Toast.makeText(getBaseContext(), "Unable to Login", Toast.LENGTH_LONG).show()
            showProgress(false)
            return
        } else if (status == "0") {
            Toast.makeText(getBaseContext(), "Invalid Username/Password", Toast.LENGTH_SHORT)
                .show()
            showProgress(false)
            return
        }

        Timber.d("ERROR : ")


        showProgress(false)

        startActivity(Intent(this@LoginActivity, Main2Activity::class.java))
        finish()

    }

    /**
     * Asks the server to send a temporary password. It sends Constants.DB_IDENTIFIER, the entered
     * username and email, and mobile "1", and authenticates with whatever "mobile_token" the cache
     * holds.
     */
    private fun callSendEmail(email : String, username : String) {
        ProgressDialogUtils.showDialog("Sending Request ...",this)

        val usernames = username;
        val emails = email;
        val db_identifier: String = Constants.DB_IDENTIFIER
        val paramObject = HashMap<String, String>()
        paramObject["db_identifier"] = db_identifier
        paramObject["username"] = usernames
        paramObject["email"] = emails
        paramObject["mobile"] = "1"

        Timber.d(">>>> PARAMS ${Gson().toJson(paramObject)}")
        ApiClient.getClient(cache!!.getString("mobile_token"), this)
            .create(ApiInterface::class.java)
            .sendTempPass(paramObject)
            .enqueue(object : Callback<Onres_Dynamic> {
                override fun onResponse(call : Call<Onres_Dynamic>, response : Response<Onres_Dynamic>)
                {
                    Timber.d("|SUCCESS| >> ${Gson().toJson(response.body())}")

                    val ress = response.body()
                    // The progress dialog is dismissed on every path: a message, no message, a
                    // null body, or a failure.
                    if (ress != null)
                    {
                        if(ress.getMessage()!=null){
                            Toast.makeText(baseContext, ress.getMessage(), Toast.LENGTH_SHORT).show()
                            val gson = Gson()
                            Timber.d("Tupeeeeee \t"+gson.toJson(ress.getMessage()))
                        }else{
                            Toast.makeText(baseContext, "Error on Server", Toast.LENGTH_SHORT).show()
                        }
                        ProgressDialogUtils.dismissDialog()

                    }else{
                        Toast.makeText(baseContext, "Error on Server.", Toast.LENGTH_SHORT).show()
                        ProgressDialogUtils.dismissDialog()
                    }
                }

                override fun onFailure(call: Call<Onres_Dynamic>, t: Throwable) {

                    Toast.makeText(baseContext, "Error on Server.", Toast.LENGTH_SHORT).show()
                    ProgressDialogUtils.dismissDialog()
                }
            })
    }

    /**
     * Called by PrivacyPolicyDialog; the checkbox mirrors the user's accept or decline, which
     * attemptLogin then checks.
     */
    override fun OnResultDialog(accept: Boolean) {
        chk_policy.isChecked = accept
    }


    /**
     * LOCATION_PERMISSION_REQUEST_CODE is also the code for the combined camera and storage
     * request in onCreate.
     */
    companion object {

        /**
         * Permission request codes.
         */
        private val LOCATION_PERMISSION_REQUEST_CODE = 1
        private val CAMERA_PERMISSION_REQUEST_CODE = 2

        private val READ_EXTERNAL_REQUEST_CODE = 3
        private val WRITE_EXTERNAL_REQUEST_CODE = 4


        /**
         * A dummy authentication store containing known user names and passwords.
         */
        private val DUMMY_CREDENTIALS = arrayOf("foo@example.com:hello", "bar@example.com:world")

    }

    /**
     * False means the password is masked; only the pw_sh click handler changes it.
     */
    private var shStat = false
}
