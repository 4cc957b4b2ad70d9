/*
 * Places StartApp ad views into an activity's slots under the app id held on SplashActivity. Each
 * public method first initialises the SDK with that id, then hands a new view to show, which
 * empties the container, adds the view and loads it. A call made again replaces the earlier view.
 */
package com.sysazo.bpvideo.bhojpuri.videos;

import android.app.Activity;
import android.widget.FrameLayout;

import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.ads.banner.Mrec;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.sysazo.bpvideo.bhojpuri.videos.activties.SplashActivity;

/**
 * StartApp banners and natives under the app id from the splash config.
 */
public class GeneralStartappAd {
    private static GeneralStartappAd instance;

    public static GeneralStartappAd getInstance() {
        if (instance == null) {
            instance = new GeneralStartappAd();
        }
        return instance;
    }

    public void startAppBanner(Activity activity) {
        // Initialised on every call, before the view is created, so the SDK has its app id
        // whichever method runs first.
        StartAppSDK.init(activity, SplashActivity.startapp_id_server, true);
        show(new Banner(activity), (FrameLayout) activity.findViewById(R.id.banner_container));
    }

    public void startAppNative(Activity activity) {
        StartAppSDK.init(activity, SplashActivity.startapp_id_server, true);
        // The native-sized Mrec is shown through show(Banner), so it must be a Banner subtype; it
        // goes into the AdMob native frame.
        show(new Mrec(activity), (FrameLayout) activity.findViewById(R.id.frmlyt_admob_native));
    }

    private void show(Banner banner, FrameLayout container) {
        container.removeAllViews();
        container.addView(banner);
        banner.loadAd();
    }
}
