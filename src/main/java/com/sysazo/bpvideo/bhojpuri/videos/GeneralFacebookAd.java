/*
 * Places Audience Network banner and native views into an activity's slots. The placement ids come
 * from static fields on SplashActivity, which must be filled before a call. getInstance lazily
 * makes one stateless shared object, and each load clears its target before adding a new view, so
 * repeat calls replace the ad.
 */
package com.sysazo.bpvideo.bhojpuri.videos;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.ads.AdView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdView;
import com.sysazo.bpvideo.bhojpuri.videos.activties.SplashActivity;

/**
 * Audience Network banners and natives with the placement ids from the splash config.
 */
public class GeneralFacebookAd {
    private static GeneralFacebookAd instance;

    public static GeneralFacebookAd getInstance() {
        if (instance == null) {
            instance = new GeneralFacebookAd();
        }
        return instance;
    }

    public void fbBanner(Activity activity) {
        AdView adView = new AdView(activity, SplashActivity.fb_banner_server);
        FrameLayout container = activity.findViewById(R.id.banner_container);
        container.removeAllViews();
        container.addView(adView);
        adView.loadAd();
    }

    public void fbNativeAD(Activity activity) {
        NativeAdLayout nativeAdLayout = activity.findViewById(R.id.native_ad_container);
        // The screen's single native layout is passed as both the container to show and the target
        // to fill.
        fbNativeADForAdapter(activity, nativeAdLayout, nativeAdLayout);
    }

    /**
     * Shows the container and puts the ad into the layout inside it.
     */
    public void fbNativeADForAdapter(Activity activity, NativeAdLayout container, NativeAdLayout nativeAdLayout) {
        NativeAdView adView = new NativeAdView(activity, SplashActivity.fb_native_server);
        // The container is made visible here because the AdMob path hides this same slot.
        container.setVisibility(View.VISIBLE);
        nativeAdLayout.removeAllViews();
        nativeAdLayout.addView(adView);
        adView.loadAd();
    }
}
