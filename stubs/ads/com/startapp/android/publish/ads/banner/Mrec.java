// Stand-in for the StartApp SDK's medium rectangle, its native-sized ad: a plain view with no
// content. Every load ends as "no fill".
package com.startapp.android.publish.ads.banner;

import android.app.Activity;

public class Mrec extends Banner {

    public Mrec(Activity activity) {
        super(activity);
    }
}
