/*
 * Shows one screen at a time inside a single fragment container, choosing which fragment to add
 * from a "pageflag" string in the launching intent's extras. onCreate first asks for the
 * notification permission on Android 13 and above, then hands the flag and the full extras bundle
 * to callPageRedirection. That method removes every attached fragment and then adds the fragment
 * mapped to the flag, passing the flag as the fragment tag and the bundle as arguments for some
 * pages. A denied permission leads to a rationale dialog or an app-settings dialog. When a
 * fragment reports a trust-device outcome through TrustDeviceListener, the activity returns that
 * outcome to its caller and closes.
 */
package com.fentenor.superstore.mvvm.ui

import android.Manifest.permission.POST_NOTIFICATIONS
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.add
import androidx.fragment.app.commit
import com.fentenor.superstore.R
import com.fentenor.superstore.mvvm.ui.assetManagement.AssetManagement
import com.fentenor.superstore.mvvm.ui.assetManagement.AssetMaster
import com.fentenor.superstore.mvvm.ui.cashIn.CashIn
import com.fentenor.superstore.mvvm.ui.eodSelecta.EodSelecta
import com.fentenor.superstore.mvvm.ui.inbox.Inbox
import com.fentenor.superstore.mvvm.ui.kabisigVoucher.KabisigVoucher
import com.fentenor.superstore.mvvm.ui.kasukiProgram.KasukiEnrollment
import com.fentenor.superstore.mvvm.ui.kasukiProgram.KasukiPurchase
import com.fentenor.superstore.mvvm.ui.kpiDashboard.KpiDashboard
import com.fentenor.superstore.mvvm.ui.loyalty.AppNotification
import com.fentenor.superstore.mvvm.ui.loyalty.KabisigLoyalty
import com.fentenor.superstore.mvvm.ui.loyalty.Loyalty
import com.fentenor.superstore.mvvm.ui.pacredit.PacreditLandingPage
import com.fentenor.superstore.mvvm.ui.pacredit.mega.PacoinsReceivable
import com.fentenor.superstore.mvvm.ui.productRequest.ProductRequest
import com.fentenor.superstore.mvvm.ui.profile.ProfilePage
import com.fentenor.superstore.mvvm.ui.promo.PromoPage
import com.fentenor.superstore.mvvm.ui.promo.TrustDeviceListener
import com.fentenor.superstore.mvvm.ui.promo.ValidateOTPPage
import com.fentenor.superstore.mvvm.ui.promo.kabisigPromo.KabisigPromoPage
import com.fentenor.superstore.mvvm.ui.salesDashboard.SalesDashboard
import com.fentenor.superstore.mvvm.ui.sariFund.FspListPage
import com.fentenor.superstore.mvvm.ui.sariFund.megastore.FspListPageMegastore
import com.fentenor.superstore.mvvm.ui.sariFund.megastore.microRepayment.SariFundRepay
import com.fentenor.superstore.mvvm.ui.sariFund.megastore.repaymentSettlement.RepaymentSettlementForm
import com.fentenor.superstore.mvvm.ui.sariYuda.SariYuda
import com.fentenor.superstore.mvvm.ui.storeSettlements.StoreSettlements
import com.fentenor.superstore.mvvm.ui.survey.SurveyList
import com.fentenor.superstore.mvvm.ui.transactions.Transactions
import com.fentenor.superstore.mvvm.ui.utangList.InstoreUtangList
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

/**
 * Hilt can inject into this activity and its fragments. The layout passed to the constructor is
 * inflated as the content view, and it must contain R.id.fragment_container_view because every
 * branch in callPageRedirection adds into that id.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity(R.layout.main_activity), TrustDeviceListener {
    /**
     * Public flag for the notification permission. The request callback sets it to the user's
     * answer, and onCreate sets it to true below Android 13 when the permission is reported as not
     * granted. When the permission is already granted at start, nothing sets it.
     */
    var hasNotificationPermissionGranted = false

    /**
     * Registered in a property initializer, so it exists before the activity starts, which the
     * Activity Result API requires. The lambda runs once for every launch, including relaunches
     * from the rationale dialog.
     */
    private val notificationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        hasNotificationPermissionGranted = isGranted
        // A denial only produces a dialog on Android 13 and above. If the system says a rationale
        // should be shown, the rationale dialog can launch the request again. Otherwise, for
        // example after a repeated or permanent denial, only the settings dialog is left, because
        // the system will not prompt again.
        if (!isGranted) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (shouldShowRequestPermissionRationale(POST_NOTIFICATIONS)) {
                        showNotificationPermissionRationale()
                    } else {
                        showSettingDialog()
                    }
                }
            }
        } else {
            // A short toast confirms the grant. It uses the application context, so it does not
            // depend on this activity's window.
            Toast.makeText(applicationContext,"notification permission granted", Toast.LENGTH_SHORT,
            ).show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // POST_NOTIFICATIONS only becomes a runtime permission on Android 13. Only that branch
        // launches the system prompt. The result comes back asynchronously in the launcher
        // callback, while page redirection below continues straight away.
        if(checkSelfPermission(POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                notificationPermissionLauncher.launch(POST_NOTIFICATIONS)
            } else {
                // On older Android versions there is nothing to request, so the flag is marked
                // granted directly.
                hasNotificationPermissionGranted = true
            }
        }else{
            Timber.d("permitted")
        }

        // The launching intent must carry extras, because the non-null assertion throws on a null
        // bundle and the activity crashes. A missing "pageflag" key becomes "Default". Any flag
        // that matches no branch in callPageRedirection leaves the container empty.
        val pageflag = intent.extras!!.getString("pageflag", "Default")
        callPageRedirection(pageflag, intent.extras!!);
    }

    /**
     * Public and idempotent in effect: every call clears the container before adding one page, so
     * a second call replaces the current screen rather than stacking on it. The bundle is the
     * whole set of intent extras. Only the branches that pass it to add give it to the fragment as
     * arguments.
     */
    fun callPageRedirection(pageflag: String?, bundle: Bundle) {
        Timber.d("callpageredirect")
        // Remove any fragments already attached before showing the requested page
        val fragManager = supportFragmentManager
        // The size is taken once, and each removal is committed separately. commit() only
        // schedules a transaction, so the fragments list does not shrink while the loop indexes
        // into it. For example, with two attached fragments, indices 0 and 1 are both scheduled
        // for removal before any removal runs.
        val size = fragManager.fragments.size
        var i = 0
        while (i < size)
        {
            fragManager.fragments[i]?.let{
                fragManager.beginTransaction().remove(it).commit()
            }
            i++
        }

        // Each branch commits its own transaction. It is queued after the removals above, so the
        // old fragments go before the new one is added. setReorderingAllowed lets the fragment
        // manager optimise these queued operations together. Flags are compared by exact string
        // match, including the literal flags with spaces such as "Asset Master".
        when(pageflag){
            EodSelecta.TAG -> {
                supportFragmentManager.commit {
                    setReorderingAllowed(true)
                    add<EodSelecta>(R.id.fragment_container_view)
                }
            }
            SalesDashboard.TAG -> {
                supportFragmentManager.commit {
                    setReorderingAllowed(true)
                    add<SalesDashboard>(R.id.fragment_container_view)
                }
            }
            PacreditLandingPage.TAG -> {
                supportFragmentManager.commit {
                    setReorderingAllowed(true)
                    add<PacreditLandingPage>(R.id.fragment_container_view)
                }
            }
            // PACOINS RECEIVABLE
            PacoinsReceivable.TAG -> {
                supportFragmentManager.commit {
                    setReorderingAllowed(true)
                    add<PacoinsReceivable>(R.id.fragment_container_view)
                }
            }
            PromoPage.TAG -> {
                supportFragmentManager.commit {
                    setReorderingAllowed(true)
                    add<PromoPage>(R.id.fragment_container_view)
                }
            }
            KabisigVoucher.TAG -> {
                supportFragmentManager.commit {
                    setReorderingAllowed(true)
                    add<KabisigVoucher>(R.id.fragment_container_view)
                }
            }
            ProfilePage.TAG -> {
                supportFragmentManager.commit {
                    setReorderingAllowed(true)
                    add<ProfilePage>(R.id.fragment_container_view)
                }
            }
            SariYuda.TAG -> {
                supportFragmentManager.commit {
                    setReorderingAllowed(true)
                    add<SariYuda>(R.id.fragment_container_view)
                }
            }
            Loyalty.TAG -> {
                supportFragmentManager.commit {
                    setReorderingAllowed(true)
                    add<Loyalty>(R.id.fragment_container_view)
                }
            }
            "InstoreUtangList" -> {
                supportFragmentManager.commit {
                    setReorderingAllowed(true)
                    add<InstoreUtangList>(R.id.fragment_container_view)
                }
            }
            // Both asset-management flags open the same fragment class. The only difference is the
            // tag, which is the flag itself, together with the arguments bundle, so the fragment
            // has to read these to know which mode it is in.
            AssetManagement.ASSET_MANAGEMENT -> {
                supportFragmentManager.commit {
                    setReorderingAllowed(true)
                    add<AssetManagement>(R.id.fragment_container_view, pageflag,bundle)
                }

            }
            AssetManagement.STORES_ASSET_MANAGEMENT -> {
                supportFragmentManager.commit {
                    setReorderingAllowed(true)
                    add<AssetManagement>(R.id.fragment_container_view, pageflag,bundle)
                }
            }
            "transactions" -> {
                supportFragmentManager.commit {
                    setReorderingAllowed(true)
                    add<Transactions>(R.id.fragment_container_view)
                }
            }
            "ProductRequest" -> {
                supportFragmentManager.commit {
                    setReorderingAllowed(true)
                    // Added with a fixed tag but no arguments, so this page gets none of the
                    // intent extras.
                    add<ProductRequest>(R.id.fragment_container_view, "ProductRequest")
                }
            }
            "Asset Master" -> {
                supportFragmentManager.commit {
                    setReorderingAllowed(true)
                    add<AssetMaster>(R.id.fragment_container_view)
                }
            }
            // Tagged with its own TAG constant and given no arguments.
            KabisigPromoPage.TAG -> {
                supportFragmentManager.commit {
                    setReorderingAllowed(true)
                    add<KabisigPromoPage>(R.id.fragment_container_view, KabisigPromoPage.TAG)
                }
            }
            StoreSettlements.TAG -> {
                supportFragmentManager.commit {
                    setReorderingAllowed(true)
                    add<StoreSettlements>(R.id.fragment_container_view)
                }
            }
            "KPI Dashboard" -> {
                supportFragmentManager.commit {
                    setReorderingAllowed(true)
                    add<KpiDashboard>(R.id.fragment_container_view)
                }
            }
            // The KYC flag reuses ProfilePage but, unlike the plain ProfilePage flag, passes the
            // flag as tag and the extras as arguments.
            ProfilePage.TAG_KYC -> {
                supportFragmentManager.commit {
                    setReorderingAllowed(true)
                    add<ProfilePage>(R.id.fragment_container_view, pageflag,bundle)
                }
            }





            "FspListPage" -> {
                supportFragmentManager.commit {
                    setReorderingAllowed(true)
                    add<FspListPage>(R.id.fragment_container_view, pageflag,bundle)
                }
            }
            //megastore
            "FspListPageMegastore" -> {
                supportFragmentManager.commit {
                    setReorderingAllowed(true)
                    add<FspListPageMegastore>(R.id.fragment_container_view, pageflag,bundle)
                }
            }
            CashIn.TAG -> {
                supportFragmentManager.commit {
                    setReorderingAllowed(true)
                    add<CashIn>(R.id.fragment_container_view, pageflag,bundle)
                }
            }
            SariFundRepay.TAG -> {
                supportFragmentManager.commit {
                    setReorderingAllowed(true)
                    add<SariFundRepay>(R.id.fragment_container_view, pageflag,bundle)
                }
            }
            Inbox.TAG -> {
                supportFragmentManager.commit {
                    setReorderingAllowed(true)
                    add<Inbox>(R.id.fragment_container_view, pageflag,bundle)
                }
            }

            RepaymentSettlementForm.TAG -> {
                supportFragmentManager.commit {
                    setReorderingAllowed(true)
                    add<RepaymentSettlementForm>(R.id.fragment_container_view, pageflag,bundle)
                }
            }

            ValidateOTPPage.TAG -> {
                supportFragmentManager.commit {
                    setReorderingAllowed(true)
                    add<ValidateOTPPage>(R.id.fragment_container_view)
                }
            }

            KabisigLoyalty.TAG -> {
                supportFragmentManager.commit {
                    setReorderingAllowed(true)
                    add<KabisigLoyalty>(R.id.fragment_container_view, pageflag,bundle)
                }
            }
            // Four different flags all open SurveyList. The flag is passed on as the tag and the
            // extras as arguments, which is the only way the fragment can tell them apart.
            SurveyList.TAG, SurveyList.TAGMICRO, SurveyList.TAG_DEALERS_MICROVIEW, SurveyList.TAG_DEALERS_MICROVIEW_SURVEYDETAIL -> {
                supportFragmentManager.commit {
                    setReorderingAllowed(true)
                    add<SurveyList>(R.id.fragment_container_view, pageflag,bundle)
                }
            }
            AppNotification.TAG -> {
                supportFragmentManager.commit {
                    setReorderingAllowed(true)
                    add<AppNotification>(R.id.fragment_container_view, pageflag,bundle)
                }
            }
            KasukiEnrollment.TAG -> {
                supportFragmentManager.commit {
                    setReorderingAllowed(true)
                    add<KasukiEnrollment>(R.id.fragment_container_view)
                }
            }
            KasukiPurchase.TAG -> {
                supportFragmentManager.commit {
                    setReorderingAllowed(true)
                    add<KasukiPurchase>(R.id.fragment_container_view, pageflag,bundle)
                }
            }

        }
    }

    /**
     * Opens this app's own system details screen, built from a "package:" URI of the running
     * package name, where the user can enable notifications by hand. Cancel only closes the
     * dialog, and the permission stays denied.
     */
    private fun showSettingDialog() {
        AlertDialog.Builder(this@MainActivity)
            .setTitle("Notification Permission")
            .setMessage("Notification permission is required, Please allow notification permission from setting")
            .setPositiveButton("Ok") { _, _ ->
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                val uri = Uri.parse("package:$packageName")
                intent.data = uri
                startActivity(intent)
            }
            .setNegativeButton("Cancel", null)
            .show()
    }
    /**
     * Choosing Ok launches the same permission request again, so its answer returns to the
     * launcher callback. Further denials can therefore cycle between this dialog and the settings
     * dialog.
     */
    private fun showNotificationPermissionRationale() {
        AlertDialog.Builder(this,)
            .setTitle("Alert")
            .setMessage("Notification permission is required, to show notification")
            .setPositiveButton("Ok") { _, _ ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    notificationPermissionLauncher.launch(POST_NOTIFICATIONS)
                }
            }
            .setNegativeButton("Cancel", null)
            .show()
    }

    override fun onDestroy() {
        super.onDestroy()
        Timber.d("MAINACTIVITY DESTROY>>")
    }

    /**
     * Called by a fragment through TrustDeviceListener. The result code is always RESULT_OK, and
     * the real outcome travels in the "trustSuccess" boolean extra, so the caller must read that
     * extra rather than the code.
     */
    override fun onTrustDeviceSuccess(success: Boolean) {
        val dataIntent = Intent()
        dataIntent.putExtra("trustSuccess",success)
        setResult(Activity.RESULT_OK, dataIntent)
        finish()
        // Called right after finish() so that the given enter and exit animations replace the
        // default transition for this close.
        overridePendingTransition(R.anim.to_right, R.anim.to_left)
    }
}
