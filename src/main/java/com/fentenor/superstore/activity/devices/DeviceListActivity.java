/*
 * Lets the user pick a Bluetooth device. Paired devices are listed at once, and devices found by a
 * scan are added to a second list through a broadcast receiver. The receiver is registered in
 * onCreate and unregistered in onDestroy. Both lists share one click listener, which reads the MAC
 * address from the end of the tapped row and returns it.
 */
package com.fentenor.superstore.activity.devices;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AppCompatActivity;

import com.fentenor.superstore.databinding.DeviceListBinding;

import java.util.Set;

/**
 * Lists the paired Bluetooth devices and, after "Scan", the devices found nearby. Tapping one
 * returns its MAC address to the caller in EXTRA_DEVICE_ADDRESS with RESULT_OK.
 */
public class DeviceListActivity extends AppCompatActivity {

    /**
     * The key under which the chosen address is returned.
     */
    public static String EXTRA_DEVICE_ADDRESS = "device_address";

    private DeviceListBinding binding;
    /**
     * This is null on hardware without Bluetooth, and every use below checks for that.
     */
    private BluetoothAdapter bluetoothAdapter;
    private ArrayAdapter<String> newDevicesAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DeviceListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Backing out returns RESULT_CANCELED
        setResult(Activity.RESULT_CANCELED);

        binding.buttonScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doDiscovery();
                // The button hides itself after one press; a second scan can only start through
                // doDiscovery.
                v.setVisibility(View.GONE);
            }
        });

        ArrayAdapter<String> pairedDevicesAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        newDevicesAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);

        binding.pairedDevices.setAdapter(pairedDevicesAdapter);
        binding.pairedDevices.setOnItemClickListener(deviceClickListener);
        binding.newDevices.setAdapter(newDevicesAdapter);
        binding.newDevices.setOnItemClickListener(deviceClickListener);

        IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        // Discovery results arrive only through this receiver, so it must be registered before any
        // scan starts. onDestroy unregisters it.
        registerReceiver(receiver, filter);

        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        Set<BluetoothDevice> pairedDevices = bluetoothAdapter != null ? bluetoothAdapter.getBondedDevices() : null;
        if (pairedDevices != null && pairedDevices.size() > 0) {
            binding.titlePairedDevices.setVisibility(View.VISIBLE);
            for (BluetoothDevice device : pairedDevices) {
                // Each row is the name, a newline, then the address; the click listener depends on
                // this format.
                pairedDevicesAdapter.add(device.getName() + "\n" + device.getAddress());
            }
        } else {
            // This placeholder row is rejected by the click listener because it does not end with
            // a valid address.
            pairedDevicesAdapter.add("No devices have been paired");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bluetoothAdapter != null) {
            // Discovery is adapter-wide and would keep running after the screen closes, so it is
            // stopped here.
            bluetoothAdapter.cancelDiscovery();
        }
        // Each registerReceiver must be matched by an unregister, otherwise the receiver leaks.
        unregisterReceiver(receiver);
    }

    private void doDiscovery() {
        setTitle("Scanning for devices...");
        binding.titleNewDevices.setVisibility(View.VISIBLE);
        // Without an adapter the title and header still change, but no scan runs.
        if (bluetoothAdapter == null) return;
        // A scan already in progress is cancelled so the new one starts fresh.
        if (bluetoothAdapter.isDiscovering()) {
            bluetoothAdapter.cancelDiscovery();
        }
        bluetoothAdapter.startDiscovery();
    }

    private final AdapterView.OnItemClickListener deviceClickListener = new AdapterView.OnItemClickListener() {
        public void onItemClick(AdapterView<?> av, View v, int position, long id) {
            if (bluetoothAdapter != null) {
                // The scan is stopped first, because discovery slows down the connection the
                // caller is about to make.
                bluetoothAdapter.cancelDiscovery();
            }
            // Each row ends with the 17-character MAC address
            String info = (String) av.getItemAtPosition(position);
            // The placeholder "No devices found" has 16 characters and is rejected here.
            if (info.length() < 17) return;
            // For example, "Printer\n00:11:22:33:44:55" is 25 characters long, so substring(8)
            // yields the address.
            String address = info.substring(info.length() - 17);
            // This also rejects the "No devices have been paired" row, whose last 17 characters
            // are not an address.
            if (!BluetoothAdapter.checkBluetoothAddress(address)) return;

            Intent intent = new Intent();
            intent.putExtra(EXTRA_DEVICE_ADDRESS, address);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    };

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // Paired devices are already listed
                if (device != null && device.getBondState() != BluetoothDevice.BOND_BONDED) {
                    newDevicesAdapter.add(device.getName() + "\n" + device.getAddress());
                }
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                setTitle("Select a device to connect");
                // The placeholder is added only if the scan found nothing.
                if (newDevicesAdapter.getCount() == 0) {
                    newDevicesAdapter.add("No devices found");
                }
            }
        }
    };
}
