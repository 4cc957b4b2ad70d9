// Stand-in for the StartApp SDK's banner: a plain view with no content. Every load ends as
// "no fill".
package com.startapp.android.publish.ads.banner;

import android.app.Activity;
import android.util.Log;
import android.widget.FrameLayout;

import com.startapp.android.publish.adsCommon.StartAppSDK;

public class Banner extends FrameLayout {

    public Banner(Activity activity) {
        super(activity);
    }

    public void loadAd() {
        Log.i("StartApp", getClass().getSimpleName() + " " + StartAppSDK.getAppId() + ": no fill");
    }
}
