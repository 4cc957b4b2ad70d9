// Stand-in for the Meta Audience Network SDK's interstitial: every load ends as "no fill", so the
// listener never hears of an ad and nothing shows.
package com.facebook.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
    private final String placementId;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void loadAd(InterstitialAdListener listener) {
        Log.i("FacebookAds", "InterstitialAd " + placementId + ": no fill");
    }

    public void show() {
        Log.i("FacebookAds", "InterstitialAd: nothing to show");
    }
}
