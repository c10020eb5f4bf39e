/*
 * Hosts a web page screen whose fragment is chosen by the "flag" string extra of the launching
 * intent. The whole intent extras bundle is passed as the fragment's arguments. A "dynamic" flag
 * adds a WebDynamicFragment; any other value, or no flag, adds a WebFragment, and "profile" also
 * locks portrait. Both the on-screen back button and the system back key hand control to the
 * hosted fragment's onBackPressed, which decides whether to step back or leave.
 */
package com.fentenor.superstore.javabridge

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.fentenor.superstore.R
import com.fentenor.superstore.utils.PolicyChecker
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class WebBridge: Hilt_WebBridge() {

    lateinit var webFragment: WebFragment
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pack_support_activity)

        intent.getStringExtra("profile")
        val flag = intent.getStringExtra("flag")

        Timber.d("IS KABISIG ? ${PolicyChecker.policy.kabisig == "true"}")

        if(flag != null && flag == "dynamic"){
            val webDynamic = WebDynamicFragment()
            Timber.d("BUNDLE FROM ACTIVITY ${flag}")
            // The fragment gets every extra from the intent, so its "url" argument comes straight
            // from whoever started this activity.
            webDynamic.arguments =intent.extras
            // Tagged with the class simple name so onBackPressed can look the fragment up again by
            // that tag.
            supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, webDynamic, webDynamic.javaClass.simpleName)
                .commit()

            val btnBack: ImageView = findViewById(R.id.btn_back)
            btnBack.setOnClickListener{
                webDynamic.onBackPressed()
            }
        } else {
            if (flag != null && flag == "profile") {
                // Only the "profile" flag fixes the orientation; every other case keeps the
                // default.
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }

            webFragment = WebFragment()
            Timber.d("BUNDLE FROM ACTIVITY ${flag}")
            webFragment.arguments =intent.extras

            supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, webFragment, webFragment.javaClass.simpleName)
                .commit()

            val btnBack: ImageView = findViewById(R.id.btn_back)
            btnBack.setOnClickListener{
                webFragment.onBackPressed()
            }
        }
    }

    /**
     * When no WebFragment exists, this falls back to the dynamic fragment found by its tag, and
     * then to the default back handling if neither is present.
     */
    override fun onBackPressed() {
        // webFragment is only set when the activity is not in "dynamic" mode
        if (::webFragment.isInitialized) webFragment.onBackPressed()
        else (supportFragmentManager.findFragmentByTag(WebDynamicFragment::class.java.simpleName) as? WebDynamicFragment)?.onBackPressed() ?: super.onBackPressed()
    }
}
