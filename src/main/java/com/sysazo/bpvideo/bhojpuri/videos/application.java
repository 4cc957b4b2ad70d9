/*
 * Application subclass holding three interstitial loaders, one per ad network. Each call builds a
 * new ad object, so calls share no state. The ad is shown from inside its load callback. No
 * failure callback is overridden here, so nothing is shown when no ad is received.
 */
package com.sysazo.bpvideo.bhojpuri.videos;

import android.app.Activity;
import android.app.Application;

import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.startapp.android.publish.adsCommon.AdEventListener;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.sysazo.bpvideo.bhojpuri.videos.activties.SplashActivity;

/**
 * The app's Application class. Each method loads one network's interstitial with the id from the
 * splash config and shows it once it has loaded.
 */
public class application extends Application {

    public void intersitialAdsLoad(final Activity activity) {
        // The activity is captured by the callback, which shows the ad over that same activity.
        InterstitialAd.load(activity, SplashActivity.admob_interstitial_server, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                interstitialAd.show(activity);
            }
        });
    }

    public void fbAdsLoad(Activity activity) {
        // Declared final so the anonymous listener can reach it and call show once loading
        // succeeds.
        final com.facebook.ads.InterstitialAd interstitialAd = new com.facebook.ads.InterstitialAd(activity, SplashActivity.fb_interstitial_server);
        interstitialAd.loadAd(new InterstitialAdListener() {
            @Override
            public void onAdLoaded() {
                interstitialAd.show();
            }
        });
    }

    public void startAppAd(Activity activity) {
        // The SDK gets the config's app id before the ad object is created.
        StartAppSDK.init(activity, SplashActivity.startapp_id_server, true);
        final StartAppAd startAppAd = new StartAppAd(activity);
        startAppAd.loadAd(new AdEventListener() {
            @Override
            public void onReceiveAd() {
                startAppAd.showAd();
            }
        });
    }
}
