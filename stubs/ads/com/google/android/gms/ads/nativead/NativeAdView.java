// Stand-in for the Google Mobile Ads (AdMob) SDK's native ad view: a plain view with no content.
// Every load ends as "no fill".
package com.google.android.gms.ads.nativead;

import android.content.Context;

import com.google.android.gms.ads.AdView;

public class NativeAdView extends AdView {

    public NativeAdView(Context context) {
        super(context);
    }
}
