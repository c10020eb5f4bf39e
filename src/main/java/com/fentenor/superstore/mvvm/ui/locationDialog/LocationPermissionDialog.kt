/*
 * Supplies the dialog's view from fragment_location_permission; members are injected through the
 * Hilt base when the dialog attaches.
 */
package com.fentenor.superstore.mvvm.ui.locationDialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fentenor.superstore.databinding.FragmentLocationPermissionBinding
import dagger.hilt.android.AndroidEntryPoint

/** The dialog that shows the location-permission notice (fragment_location_permission). */
@AndroidEntryPoint
class LocationPermissionDialog : Hilt_LocationPermissionDialog() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Passes false so the binding does not attach the root itself; the fragment machinery adds
        // the returned view.
        return FragmentLocationPermissionBinding.inflate(inflater, container, false).root
    }
}
