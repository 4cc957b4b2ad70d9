// Stand-in for the Google Mobile Ads (AdMob) SDK's interstitial: every load ends as "no fill", so
// the callback never gets an ad and nothing shows.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class InterstitialAd {

    private InterstitialAd() {
    }

    public static void load(Context context, String adUnitId, InterstitialAdLoadCallback callback) {
        Log.i("AdMob", "InterstitialAd " + adUnitId + ": no fill");
    }

    public void show(Activity activity) {
        Log.i("AdMob", "InterstitialAd: nothing to show");
    }
}
