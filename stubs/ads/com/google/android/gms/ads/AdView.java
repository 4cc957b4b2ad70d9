// Stand-in for the Google Mobile Ads (AdMob) SDK, which is not rebuilt here: a plain view with no
// content. Every load ends as "no fill".
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd() {
        Log.i("AdMob", getClass().getSimpleName() + " " + adUnitId + ": no fill");
    }
}
