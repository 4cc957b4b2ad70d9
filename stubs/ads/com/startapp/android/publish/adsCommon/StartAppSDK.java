// Stand-in for the StartApp SDK, which is not rebuilt here: it keeps the app id that the ads
// report with.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppSDK {
    private static String appId;

    public static void init(Context context, String appId, boolean returnAdsEnabled) {
        StartAppSDK.appId = appId;
    }

    public static String getAppId() {
        return appId;
    }
}
