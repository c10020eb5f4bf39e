/*
 * Shows a security alert screen from a view binding, where the close button ends only this
 * activity and the back key closes more.
 */
package com.fentenor.superstore.mvvm.ui.securityAlert

import android.os.Bundle
import com.fentenor.superstore.databinding.ActivitySecurityAlertBinding
import com.fentenor.superstore.mvvm.ui.BaseActivity

class SecurityAlertActivity : BaseActivity() {
    private lateinit var binding: ActivitySecurityAlertBinding

    override fun initiewBinding() {
        binding = ActivitySecurityAlertBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun observeViewModel() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.close.setOnClickListener {
            finish()
        }
    }

    /**
     * Back does not just leave this screen, because finishAffinity also finishes the activities
     * below it in the task that share its affinity.
     */
    override fun onBackPressed() {
        finishAffinity()
    }
}
