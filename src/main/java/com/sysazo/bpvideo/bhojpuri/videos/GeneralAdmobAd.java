/*
 * Places AdMob banner and native views into an activity's slots. The unit ids come from static
 * fields on SplashActivity, so the splash config must be loaded before any load method runs.
 * getInstance creates one shared object on its first call; the object holds no state. Each load
 * empties its container before adding the new view, so a second call replaces the earlier ad
 * instead of stacking another one.
 */
package com.sysazo.bpvideo.bhojpuri.videos;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.sysazo.bpvideo.bhojpuri.videos.activties.SplashActivity;

/**
 * AdMob banners and natives with the ad unit ids from the splash config.
 */
public class GeneralAdmobAd {
    private static GeneralAdmobAd instance;

    public static GeneralAdmobAd getInstance() {
        if (instance == null) {
            instance = new GeneralAdmobAd();
        }
        return instance;
    }

    public void loadBannerAd(Activity activity) {
        AdView adView = new AdView(activity);
        adView.setAdUnitId(SplashActivity.admob_banner_server);
        FrameLayout container = activity.findViewById(R.id.banner_container);
        // Clearing first keeps one banner per container when a screen loads again.
        container.removeAllViews();
        container.addView(adView);
        adView.loadAd();
    }

    public void loadAdmobNativeLarge(Activity activity) {
        // The activity's layout must hold both ids; list rows call the adapter variant with their
        // own row views.
        loadAdmobNativeLargeForAdapter(activity, (FrameLayout) activity.findViewById(R.id.frmlyt_admob_native),
                (NativeAdLayout) activity.findViewById(R.id.native_ad_container));
    }

    /**
     * The ad goes into the frame layout; the Audience Network slot beside it is hidden.
     */
    public void loadAdmobNativeLargeForAdapter(Activity activity, FrameLayout frameLayout, NativeAdLayout nativeAdLayout) {
        NativeAdView adView = new NativeAdView(activity);
        adView.setAdUnitId(SplashActivity.admob_native_server);
        // Only one native slot should show: the Audience Network one is hidden while the AdMob
        // frame gets the ad.
        nativeAdLayout.setVisibility(View.GONE);
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
        adView.loadAd();
    }
}
