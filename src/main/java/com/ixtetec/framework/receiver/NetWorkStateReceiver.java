/*
 * Tracks whether any network is connected and reacts only when that changes. onReceive scans every
 * network ConnectivityManager reports and passes the result to updateNetworkState. On a change,
 * that method retries pending image loads if the device is back online, then posts
 * NETWORK_STATE_CHANGED with 1 or 0.
 */
package com.ixtetec.framework.receiver;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;

import app.constants.StatusCodes;
import app.download.ImageLoader;
import app.message.MessageBus;
import app.util2.Logger;

public class NetWorkStateReceiver extends BroadcastReceiver {
    public final String tag = "NETWORKSTATERECEIVER";

    /**
     * Starts as true, so a first broadcast that reports a connection posts nothing.
     */
    public boolean connected = true;

    public final void updateNetworkState(boolean newState) {
        // Repeated broadcasts with an unchanged state stop here.
        if (connected == newState) {
            return;
        }
        connected = newState;
        if (connected) {
            // The retry runs before the message is posted.
            ImageLoader.retryPending();
        }
        MessageBus.postMessage(StatusCodes.NETWORK_STATE_CHANGED, newState ? 1 : 0, "", null);
    }

    @SuppressLint("UnsafeProtectedBroadcastReceiver")
    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.info(tag, "网络状态发生变化");
        ConnectivityManager manager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network[] networks = manager.getAllNetworks();
        boolean ok = false;
        // One connected network is enough, so the scan stops at the first one found.
        for (Network network : networks) {
            NetworkInfo info = manager.getNetworkInfo(network);
            if (info != null && info.isConnected()) {
                ok = true;
                break;
            }
        }
        updateNetworkState(ok);
    }
}
