/*
 * Starts store-related screens from a given activity. RateUsMethod opens this package's store
 * listing, and MoreApp opens the in-app MoreAppActivity with an explicit intent.
 */
package com.sysazo.bpvideo.bhojpuri.videos.utility;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.sysazo.bpvideo.bhojpuri.videos.activties.MoreAppActivity;

public class ShareUtility {

    /**
     * Opens this app's store page in the store app, or the web page when no app takes it.
     */
    public void RateUsMethod(Activity activity) {
        Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // NO_HISTORY keeps the store page out of the back stack once it is left; NEW_DOCUMENT with
        // MULTIPLE_TASK opens it as a separate task.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            activity.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        }
    }

    public void MoreApp(Activity activity) {
        activity.startActivity(new Intent(activity, MoreAppActivity.class));
    }
}
