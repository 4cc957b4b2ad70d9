// Stand-in for the Meta Audience Network SDK, which is not rebuilt here: a plain view with no
// content. Every load ends as "no fill".
package com.facebook.ads;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private final String placementId;

    public AdView(Context context, String placementId) {
        super(context);
        this.placementId = placementId;
    }

    public void loadAd() {
        Log.i("FacebookAds", getClass().getSimpleName() + " " + placementId + ": no fill");
    }
}
