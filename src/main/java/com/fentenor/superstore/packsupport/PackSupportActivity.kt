package com.fentenor.superstore.packsupport

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.fentenor.superstore.databinding.ActivityPackSupportActivityBinding

/**
 * Support chat reached from the login screen (before a session exists): PackSupportChat in the
 * fragment container, with a back button.
 */
class PackSupportActivity : AppCompatActivity() {

    private lateinit var binding: ActivityPackSupportActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPackSupportActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.btnBack.setOnClickListener { finish() }

        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(binding.fragmentContainer.id, PackSupportChat())
                .commit()
        }
    }
}
