/*
 * Turns each system broadcast it receives into an in-process broadcast with action
 * NETWORK_AVAILABLE_ACTION and a boolean extra IS_NETWORK_AVAILABLE, which listeners registered
 * through LocalBroadcastManager receive. Connectivity comes from the active network at that
 * moment.
 */
package com.fentenor.superstore.rest;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import timber.log.Timber;

public class NetworkStateChangeReceiver extends BroadcastReceiver {

    /**
     * Local listeners must register for exactly this action string.
     */
    public static final String NETWORK_AVAILABLE_ACTION = "com.example.BusinessPack.rest.NetworkStateChangeReceiver";
    public static final String IS_NETWORK_AVAILABLE = "isNetworkAvailable";

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent networkStateIntent = new Intent(NETWORK_AVAILABLE_ACTION);
        networkStateIntent.putExtra(IS_NETWORK_AVAILABLE, isConnectedToInternet(context));
        LocalBroadcastManager.getInstance(context).sendBroadcast(networkStateIntent);
    }
    /**
     * Returns true only if an active network exists and is connected or connecting. A null
     * context, no active network or any exception gives false.
     */
    private boolean isConnectedToInternet(Context context){
        boolean hasconnection = false;
        if(context != null){
            try {
                ConnectivityManager connectivityManager = (ConnectivityManager)  context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
                hasconnection = activeNetwork != null && activeNetwork.isConnectedOrConnecting();
                return hasconnection;
            } catch (Exception ex) {
                Timber.e(ex.getMessage());
            }
        }
        return false;
    }
}
