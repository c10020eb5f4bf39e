/*
 * Runs a registration flow in a ViewPager2 whose pages change only from code, puts results from
 * the privacy policy and selection dialogs into fields on the current page, and tracks device
 * location into PageViewModel2. onCreate sets up the pager, stores it in the companion and asks
 * for location permissions. Once permissions are granted, checkLocation either shows a settings
 * prompt or starts fused location updates. onPause stops the updates and onResume restarts them,
 * or re-runs checkLocation after a return from the settings screen.
 */
package com.fentenor.superstore.mvvm.ui.registration

import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.widget.EditText
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.fentenor.superstore.R
import com.fentenor.superstore.dialog.PrivacyPolicyDialog
import com.fentenor.superstore.mvvm.ui.registration.areaDistPrincipSelectionDialog.AreaDisPrinSelection
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class Registration2Activity : Hilt_Registration2Activity() , PrivacyPolicyDialog.OnResultDialog,
    AreaDisPrinSelection.OnADPResultDialog  {

    companion object {
        /**
         * Static reference to a view, so onDestroy clears it to avoid holding on to a destroyed
         * activity.
         */
        private var mViewPager: ViewPager2? = null

        fun getViewPager(): ViewPager2 {
            // Throws if read before onCreate assigns the pager or after onDestroy clears it.
            return mViewPager ?: throw UninitializedPropertyAccessException("mViewPager")
        }
        fun finishAct() {
        }
    }
    private val pageViewModel2 : PageViewModel2 by viewModels()

    override fun initiewBinding() {

    }

    override fun observeViewModel() {

    }

    /**
     * Page indices compared with the pager's currentItem; SUP_INFO, SUP_ADMIN and SUP_CASHIER all
     * equal 1, so a check against SUP_INFO matches any of them.
     */
    var SUP_SELECT = 0
        private set
    val SUP_INFO = 1
    val SUP_ADMIN = 1
    val SUP_CASHIER = 1
    val SARI_INFO = 2

    private lateinit var locationRequest: LocationRequest
    private lateinit var locationCallback: LocationCallback
    private var fusedLocationClient: FusedLocationProviderClient? = null
    /**
     * Set before sending the user to location settings, so that the next onResume runs
     * checkLocation again instead of starting updates directly.
     */
    private var awaitingGps = false

    override fun onDestroy() {
        super.onDestroy()
        // The identity check leaves a pager set by another instance of this activity in place.
        if (mViewPager?.context === this) mViewPager = null
    }

    fun getViewPager(): ViewPager2 {
        return Registration2Activity.getViewPager()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_registration)

        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        val slidePager : RecyclerView.Adapter<*> = RegistrationSlidePagerAdapter2(this)
        findViewById<ViewPager2>(R.id.viewPager2).adapter = slidePager
        findViewById<ViewPager2>(R.id.viewPager2).isUserInputEnabled = false

        // Must be assigned before the getViewPager() call on the next line, which would otherwise
        // throw.
        mViewPager = findViewById<ViewPager2>(R.id.viewPager2)
        // The tab configuration lambda is empty, so the tabs get no text.
        TabLayoutMediator(findViewById<TabLayout>(R.id.tabLayout), getViewPager()){tab, position ->

        }.attach()

        checkPermissionLocation()


    }

    override fun onBackPressed() {
        Timber.d("BACK PRESSED")
        // On the first page back closes the activity; on other pages it runs whatever click
        // handler is set on linBtnBack.
        if(Registration2Activity.getViewPager().currentItem == SUP_SELECT) {
            finish()
        } else {
            findViewById<LinearLayout>(R.id.linBtnBack).callOnClick()
        }
    }

    override fun OnResultDialog(accept: Boolean) {
        // The current page decides which policy checkbox gets the result; on any other page the
        // result is dropped.
        if((getViewPager().currentItem) == SUP_INFO)
            findViewById<MaterialCheckBox>(R.id.chk_policy_superstore).isChecked = accept
        else if((getViewPager().currentItem) == SARI_INFO)
            findViewById<MaterialCheckBox>(R.id.chk_policy_microstore).isChecked = accept
    }

    /**
     * The flag decides which field or fields are filled. A missing map key gives null, and
     * toString() then puts the text "null" into the field. Unknown flags are ignored.
     */
    override fun OnADPResultDialog(hashMap: HashMap<String, String>, flag : String) {
        Timber.d("$flag<<< REGISTRATIONN FRAGMENT $hashMap")

        if (flag == AreaDisPrinSelection.GET_PRINCIPAL) {
            findViewById<EditText>(R.id.et_superstore_principal).setText(hashMap.get("principal").toString())
        } else if (flag == AreaDisPrinSelection.GET_AREA) {
            findViewById<EditText>(R.id.et_superstore_area).setText(hashMap.get("area").toString())
        } else if (flag == AreaDisPrinSelection.GET_DISTRIBUTOR) {
            findViewById<EditText>(R.id.et_superstore_distributor).setText(hashMap.get("distributor").toString())
            findViewById<EditText>(R.id.et_superstore_distributor_code).setText(hashMap.get("distributor_code").toString())
        } else if (flag == AreaDisPrinSelection.GET_MARKET) {
            findViewById<EditText>(R.id.et_sarisari_store_market).setText(hashMap.get("market").toString())
        } else if (flag == AreaDisPrinSelection.GET_CHANNEL) {
            findViewById<EditText>(R.id.et_sarisari_store_channel).setText(hashMap.get("channel").toString())
        } else if (flag == AreaDisPrinSelection.GET_LANDMARK) {
            findViewById<EditText>(R.id.et_sarisari_store_landmark).setText(hashMap.get("landmark").toString())
        }
    }

    private fun checkPermissionLocation() {
        Timber.d(">>> start checking permission")
        // Called from onCreate because an activity result launcher has to be registered before the
        // activity is started.
        val permissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
                // Any denied permission turns this false, and location tracking is then never
                // started. An empty result map leaves it true.
                var permission = true
                it.entries.forEach { permissionMap ->
                    if (!permissionMap.value) {
                        permission = false
                    }else{
                        Timber.d("DEBUG ${permissionMap.key} = ${permissionMap.value}")
                    }
                }
                Timber.d("Allow : $permission")
                if (permission) {
                    checkLocation()
                }
            }
        permissionLauncher.launch(arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION))
    }


    private fun checkLocation() {

        val manager = getSystemService(LOCATION_SERVICE) as LocationManager
        // Only the GPS provider is checked; other location providers do not count.
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            Timber.d("LOCATION DISABLED")
            showAlertLocation()
        } else {

            fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
            // Must run before startLocationUpdates, which reads the lateinit request and callback
            // set here.
            getLocationUpdates()
            startLocationUpdates()
        }


    }

    private fun showAlertLocation() {
        val dialog = AlertDialog.Builder(this)
        // The dialog cannot be dismissed, so the user must either open settings or leave the
        // activity.
        dialog.setMessage("Your location settings is set to Off, Please enable location to use this application")
        dialog.setPositiveButton(
            "Settings",
            DialogInterface.OnClickListener { dialog, which ->
                val myIntent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                awaitingGps = true
                startActivity(myIntent)
            })
        dialog.setNegativeButton(
            "Cancel",
            DialogInterface.OnClickListener { dialog, which ->
                finish()
                overridePendingTransition(R.anim.to_right, R.anim.to_left)
            })
        dialog.setCancelable(false)
        dialog.show()
    }


    private fun getLocationUpdates() {
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        locationRequest = LocationRequest()
        locationRequest.apply {
            // Both intervals are 50000 ms, so updates come about every 50 s, and only after the
            // device has moved 170 m.
            interval = 50000
            fastestInterval = 50000
            smallestDisplacement = 170f // * 170 m = 0.1 mile
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY // high Accuracy acording to location
        }

        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                // latitutde, longitude
                if (locationResult.locations.isNotEmpty()) {
                    // The whole result is stored; lastLocation is the most recent fix within it.
                    pageViewModel2.locationResult = locationResult
                    Timber.d(">>LATITUDE : ${locationResult.lastLocation?.latitude}")
                    Timber.d(">>LONGITUDE : ${locationResult.lastLocation?.longitude}")
                }


            }
        }
    }

    private fun startLocationUpdates() {
        // Callbacks are delivered on the current thread's looper, which is the main thread here.
        // If the client is still null, for example when onResume runs before permission is
        // granted, the safe call skips the call without reading the lateinit arguments.
        fusedLocationClient?.requestLocationUpdates(locationRequest,
            locationCallback,
            Looper.myLooper()!!)
    }

    private fun stopLocationUpdates() {
        // With a null client this does nothing and never touches the uninitialized callback.
        fusedLocationClient?.removeLocationUpdates(locationCallback)
    }

    override fun onPause() {
        super.onPause()
        stopLocationUpdates()
    }

    override fun onResume() {
        super.onResume()
        // After a return from settings, this checks GPS again, which either starts updates or
        // shows the alert again. The return keeps updates from being started twice.
        if (awaitingGps) {
            awaitingGps = false
            checkLocation()
            return
        }
        startLocationUpdates()
    }

}
