// Stand-in for the Meta Audience Network SDK: what hears of a loaded interstitial.
package com.facebook.ads;

public interface InterstitialAdListener {
    void onAdLoaded();
}
