// Stand-in for the StartApp SDK: what hears of a loaded interstitial.
package com.startapp.android.publish.adsCommon;

public interface AdEventListener {
    void onReceiveAd();
}
