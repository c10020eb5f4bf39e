/*
 * Two tests drive DeviceListActivity's paired-device list through Robolectric's shadow Bluetooth
 * adapter. In the first, one named device is bonded: its row reads name, newline, address, and a
 * tap finishes with RESULT_OK and the address under EXTRA_DEVICE_ADDRESS. In the second, nothing
 * is bonded: the single row is the "No devices have been paired" message, and a tap leaves no
 * result intent. Both grant the connect and scan permissions before building the activity.
 */
package com.fentenor.superstore.activity.devices

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothManager
import android.content.Context
import android.widget.ListView
import com.fentenor.superstore.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PairPrinterTest {

    @Test
    fun pairedPrinterIsListedAndItsAddressReturned() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        val adapter = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        val printer = adapter.getRemoteDevice("00:11:22:AA:BB:CC")
        shadowOf(printer).setName("Printer-58")
        // Bonded devices are set before the activity is built, since the list already holds the
        // row right after setup.
        shadowOf(adapter).setBondedDevices(setOf(printer))

        val activity = Robolectric.buildActivity(DeviceListActivity::class.java).setup().get()
        val paired = activity.findViewById<ListView>(R.id.paired_devices)
        assertEquals("Printer-58\n00:11:22:AA:BB:CC", paired.getItemAtPosition(0))

        shadowOf(paired).performItemClick(0)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The returned extra holds only the address part of the row, without the name line.
        assertEquals("00:11:22:AA:BB:CC", shadowOf(activity).resultIntent.getStringExtra(DeviceListActivity.EXTRA_DEVICE_ADDRESS))
    }

    @Test
    fun placeholderRowReturnsNoAddress() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)

        val activity = Robolectric.buildActivity(DeviceListActivity::class.java).setup().get()
        val paired = activity.findViewById<ListView>(R.id.paired_devices)
        assertEquals("No devices have been paired", paired.getItemAtPosition(0))

        shadowOf(paired).performItemClick(0)
        // RESULT_CANCELED is an Activity's default result code, so this also holds if the tap sets
        // no result at all.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        assertNull(shadowOf(activity).resultIntent)
    }
}
