/*
 * Holds only the callback interface for network connection changes.
 */
package com.sysazo.bpvideo.bhojpuri.videos.utility;

public class ConnectivityReceiver {

    public interface ConnectivityReceiverListener {
        void onNetworkConnectionChanged(boolean isConnected);
    }
}
