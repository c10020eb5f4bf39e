/*
 * Entry screen that stores the device's ANDROID_ID in Cache under "android_id" and shows a toast
 * when the cached value reads back empty. If developer options or USB debugging is on, it opens
 * SecurityAlertActivity and closes itself. Otherwise the get-started button leads to
 * CodeSelection. Back closes the whole task stack.
 */
package com.fentenor.superstore.mvvm.ui.getStarted

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.provider.Settings.Secure
import android.widget.Toast
import com.fentenor.superstore.Cache
import com.fentenor.superstore.R
import com.fentenor.superstore.databinding.ActivityGetstartedBinding
import com.fentenor.superstore.mvvm.ui.BaseActivity
import com.fentenor.superstore.mvvm.ui.codeSelection.CodeSelection
import com.fentenor.superstore.mvvm.ui.securityAlert.SecurityAlertActivity
import timber.log.Timber

class GetStartedActivity: BaseActivity() {

    private lateinit var binding: ActivityGetstartedBinding

    /**
     * binding is lateinit, so this must have assigned it before onCreate wires binding.getstart.
     */
    override fun initiewBinding() {
        binding = ActivityGetstartedBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun observeViewModel() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val android_id = Secure.getString(
            this.contentResolver,
            Secure.ANDROID_ID
        )

        val cache = Cache.getInstance(this)

        cache.save("android_id", android_id.toString())

        Timber.d("ANDROID ID ${cache.getString("android_id", "")}")

        // The check reads the value back from the cache rather than the local variable.
        if (cache.getString("android_id", "") == "") {
            Toast.makeText(this, "Unable to get Device Id", Toast.LENGTH_SHORT).show()
        }

        // When either check is true, the button listener is never attached.
        if (isDevMode() || isADBEnabled()) {
            startActivity(Intent(this, SecurityAlertActivity::class.java))
            overridePendingTransition(R.anim.from_right_to_left, R.anim.from_left_to_right)
            // Finishing here keeps the back button from returning to this screen.
            finish()
        } else {
            binding.getstart.setOnClickListener {
                startActivity(Intent(this, CodeSelection::class.java))
                overridePendingTransition(R.anim.from_right_to_left, R.anim.from_left_to_right)
                finish()
            }
        }
    }

    private fun isADBEnabled(): Boolean {
        // A default of 0 treats an absent setting as debugging off.
        return Settings.Secure.getInt(this.contentResolver, Secure.ADB_ENABLED, 0) == 1
    }

    fun isDevMode(): Boolean {
        // The SDK string is parsed as an int. On level 16 or higher, the setting is read with a
        // default of 0. Below 16, for example on level 15, it returns false without a query.
        return when {
            Build.VERSION.SDK.toInt() == 16 -> Secure.getInt(
                applicationContext.contentResolver,
                Secure.DEVELOPMENT_SETTINGS_ENABLED,
                0
            ) != 0
            Build.VERSION.SDK.toInt() >= 17 -> Secure.getInt(
                applicationContext.contentResolver,
                Secure.DEVELOPMENT_SETTINGS_ENABLED,
                0
            ) != 0
            else -> false
        }
    }

    override fun onBackPressed() {
        // Closes this activity and every activity below it in the same task.
        finishAffinity()
    }
}
