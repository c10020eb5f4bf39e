/*
 * connect() cancels both worker threads and starts a ConnectThread, which opens the RFCOMM socket
 * off the calling thread and hands it to connected(). connected() starts a ConnectedThread, which
 * reads until the link drops and carries the bytes given to write(). The service's own monitor
 * guards state and the two thread fields. Each thread checks that it is still current before it
 * reports, so a cancelled attempt cannot overwrite a newer one. Every state change goes through
 * setState, which broadcasts it.
 */
package com.fentenor.superstore.utils;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

import timber.log.Timber;

/**
 * Bound service that keeps one Bluetooth (SPP) connection to the receipt printer. Main2Activity
 * binds it and connects it to the address chosen in DeviceListActivity; the printer classes write
 * their bytes through it. State changes go out as a "BluetoothService" broadcast: status 1 with
 * "connection_status" (the STATE_* below), status 4 with the device name in "attribute", status 5
 * with a text to toast in "attribute".
 */
public class BluetoothService extends Service {

    public static final int STATE_NONE = 0;
    public static final int STATE_LISTEN = 1;
    public static final int STATE_CONNECTING = 2;
    public static final int STATE_CONNECTED = 3;

    // Serial port profile, the profile Bluetooth receipt printers speak
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    private final IBinder binder = new MyBinder();
    private ConnectThread connectThread;
    private ConnectedThread connectedThread;
    private BluetoothDevice bluetoothDevice;
    /**
     * Changed only under the service's monitor; while it is STATE_CONNECTED, connectedThread is
     * set, because connected() assigns both under the same lock.
     */
    private int state = STATE_NONE;

    public class MyBinder extends Binder {
        public BluetoothService getService() {
            return BluetoothService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        stop();
        super.onDestroy();
    }

    public synchronized int getState() {
        return state;
    }

    public BluetoothDevice getBluetoothDevice() {
        return bluetoothDevice;
    }

    private synchronized void setState(int state) {
        this.state = state;
        Intent intent = new Intent("BluetoothService");
        intent.putExtra("status", 1);
        intent.putExtra("connection_status", state);
        send(intent);
    }

    private void send(Intent intent) {
        // setPackage keeps the broadcast inside this app.
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }

    private void sendText(int status, String attribute) {
        Intent intent = new Intent("BluetoothService");
        intent.putExtra("status", status);
        intent.putExtra("attribute", attribute);
        send(intent);
    }

    /**
     * Drops any connection and connects to the given device on a background thread.
     */
    public synchronized void connect(BluetoothDevice device) {
        Timber.d("connect to: " + device);
        // The old threads are cancelled first. Closing their sockets makes a blocked connect() or
        // read() fail, and their checks against connectThread or the cancelled flag keep those
        // failures quiet.
        if (connectThread != null) {
            connectThread.cancel();
            connectThread = null;
        }
        if (connectedThread != null) {
            connectedThread.cancel();
            connectedThread = null;
        }
        bluetoothDevice = device;
        connectThread = new ConnectThread(device);
        connectThread.start();
        // The new thread cannot broadcast NONE before this CONNECTING, because its setState call
        // needs the monitor that connect() still holds.
        setState(STATE_CONNECTING);
    }

    private synchronized void connected(BluetoothSocket socket, BluetoothDevice device) {
        // Clearing connectThread means a later connect() or stop() no longer closes this socket
        // through the finished ConnectThread; the ConnectedThread owns the socket from here.
        connectThread = null;
        connectedThread = new ConnectedThread(socket);
        connectedThread.start();
        String name;
        try {
            // getName() can throw SecurityException without the Bluetooth connect permission, so
            // the address is sent instead.
            name = device.getName();
        } catch (SecurityException e) {
            name = device.getAddress();
        }
        // The status 4 name broadcast goes out before the CONNECTED state broadcast.
        sendText(4, name);
        setState(STATE_CONNECTED);
    }

    public synchronized void stop() {
        if (connectThread != null) {
            connectThread.cancel();
            connectThread = null;
        }
        if (connectedThread != null) {
            connectedThread.cancel();
            connectedThread = null;
        }
        setState(STATE_NONE);
    }

    /**
     * Sends the bytes to the connected printer; nothing is sent when not connected.
     */
    public void write(byte[] out) {
        ConnectedThread r;
        synchronized (this) {
            // The state and the thread are read together under the lock, but the write runs
            // outside it, so a slow printer does not block connect() or stop().
            if (state != STATE_CONNECTED) return;
            r = connectedThread;
        }
        r.write(out);
    }

    private void connectionFailed() {
        sendText(5, "Unable to connect device");
        setState(STATE_NONE);
    }

    private void connectionLost() {
        sendText(5, "Device connection was lost");
        setState(STATE_NONE);
    }

    private class ConnectThread extends Thread {
        private final BluetoothSocket socket;
        private final BluetoothDevice device;

        ConnectThread(BluetoothDevice device) {
            this.device = device;
            BluetoothSocket tmp = null;
            try {
                // A failure here leaves socket null, which run() reports as a failed connection.
                tmp = device.createRfcommSocketToServiceRecord(SPP_UUID);
            } catch (IOException | SecurityException e) {
                Timber.e(e, "socket create failed");
            }
            socket = tmp;
        }

        public void run() {
            if (socket == null) {
                connectionFailed();
                return;
            }
            try {
                BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                // An ongoing device scan slows the connection, so discovery is stopped first.
                if (adapter != null) adapter.cancelDiscovery();
                socket.connect();
            } catch (IOException | SecurityException e) {
                try {
                    socket.close();
                } catch (IOException e2) {
                    Timber.e(e2, "unable to close socket");
                }
                synchronized (BluetoothService.this) {
                    // Only the current attempt reports failure; an attempt cancelled by connect()
                    // or stop() fails quietly because connectThread no longer points to it.
                    if (connectThread == this) connectionFailed();
                }
                return;
            }
            synchronized (BluetoothService.this) {
                if (connectThread != this) return;
            }
            connected(socket, device);
        }

        void cancel() {
            try {
                if (socket != null) socket.close();
            } catch (IOException e) {
                Timber.e(e, "close of connect socket failed");
            }
        }
    }

    private class ConnectedThread extends Thread {
        private final BluetoothSocket socket;
        private final InputStream inStream;
        private final OutputStream outStream;
        /**
         * cancel() sets this before it closes the socket, so the read error caused by the close is
         * not reported as a lost connection.
         */
        private volatile boolean cancelled;

        ConnectedThread(BluetoothSocket socket) {
            this.socket = socket;
            InputStream tmpIn = null;
            OutputStream tmpOut = null;
            try {
                tmpIn = socket.getInputStream();
                tmpOut = socket.getOutputStream();
            } catch (IOException e) {
                Timber.e(e, "streams not created");
            }
            inStream = tmpIn;
            outStream = tmpOut;
        }

        public void run() {
            // Printers send little back (status bytes); reading only tells when the link drops.
            byte[] buffer = new byte[1024];
            while (true) {
                try {
                    // read() blocks until data arrives; -1 means the peer closed the link and is
                    // handled like an error.
                    if (inStream.read(buffer) < 0) throw new IOException("end of stream");
                } catch (IOException e) {
                    if (!cancelled) connectionLost();
                    break;
                }
            }
        }

        void write(byte[] buffer) {
            try {
                outStream.write(buffer);
                outStream.flush();
            } catch (IOException e) {
                // A failed write is only logged; the state stays CONNECTED until the read loop
                // notices the drop.
                Timber.e(e, "write failed");
            }
        }

        void cancel() {
            cancelled = true;
            try {
                socket.close();
            } catch (IOException e) {
                Timber.e(e, "close of connected socket failed");
            }
        }
    }
}
