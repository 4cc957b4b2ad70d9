// Stand-in for the Meta Audience Network SDK's native ad view: a plain view with no content.
// Every load ends as "no fill".
package com.facebook.ads;

import android.content.Context;

public class NativeAdView extends AdView {

    public NativeAdView(Context context, String placementId) {
        super(context, placementId);
    }
}
