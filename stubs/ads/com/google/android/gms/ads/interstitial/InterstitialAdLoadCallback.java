// Stand-in for the Google Mobile Ads (AdMob) SDK: what a loaded interstitial is handed to.
package com.google.android.gms.ads.interstitial;

public abstract class InterstitialAdLoadCallback {

    public abstract void onAdLoaded(InterstitialAd interstitialAd);
}
