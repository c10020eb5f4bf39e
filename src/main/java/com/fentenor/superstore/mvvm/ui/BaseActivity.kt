/*
 * Fixes the activity startup order: after super.onCreate, subclasses set up view binding first,
 * then observe their view model.
 */
package com.fentenor.superstore.mvvm.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

abstract class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initiewBinding()
        observeViewModel()
    }

    protected abstract fun initiewBinding()
    abstract fun observeViewModel()
}
