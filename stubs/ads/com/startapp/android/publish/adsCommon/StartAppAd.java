// Stand-in for the StartApp SDK's interstitial: there is no splash or automatic interstitial to
// turn off, and every load ends as "no fill", so the listener never hears of an ad.
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.util.Log;

public class StartAppAd {

    public StartAppAd(Context context) {
    }

    public static void disableSplash() {
        Log.i("StartApp", "splash off");
    }

    public static void disableAutoInterstitial() {
        Log.i("StartApp", "auto interstitial off");
    }

    public void loadAd(AdEventListener listener) {
        Log.i("StartApp", "StartAppAd " + StartAppSDK.getAppId() + ": no fill");
    }

    public void showAd() {
        Log.i("StartApp", "StartAppAd: nothing to show");
    }
}
