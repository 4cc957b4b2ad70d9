/*
 * Start screen. It sets up the StartApp SDK, builds a request path from string resources and
 * fetches a remote configuration. The values are stored in public static fields read by other
 * screens: ad type, per-screen ad counters, ad unit ids and feature statuses. getMoreApps either
 * sends the request or, when offline, shows a dialog that closes the screen. onHttpGetResponse
 * fills the statics when success is 1, loads banner and native ads, and may show an offer dialog
 * whose button opens a link through rateUs. Pressing back opens MoreAppActivity before this screen
 * closes.
 */
package com.sysazo.bpvideo.bhojpuri.videos.activties;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.sysazo.bpvideo.bhojpuri.videos.GeneralAdmobAd;
import com.sysazo.bpvideo.bhojpuri.videos.GeneralFacebookAd;
import com.sysazo.bpvideo.bhojpuri.videos.GeneralStartappAd;
import com.sysazo.bpvideo.bhojpuri.videos.R;
import com.sysazo.bpvideo.bhojpuri.videos.httprequest.GetRequestMoreApp;
import com.sysazo.bpvideo.bhojpuri.videos.utility.Connectivity;
import com.sysazo.bpvideo.bhojpuri.videos.utility.ConnectivityReceiver;
import com.sysazo.bpvideo.bhojpuri.videos.utility.ShareUtility;
import com.loopj.android.http.RequestParams;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import org.json.JSONObject;

public class SplashActivity extends BaseActivity implements GetRequestMoreApp.HttpGetResponsable, ConnectivityReceiver.ConnectivityReceiverListener {
    /**
     * Shared through static access. The strings stay null, apart from those set in onCreate, until
     * a successful reply assigns them.
     */
    public static String filepath, downpath, fpath, filedata, dbname, data, dirpath, pht, vid, photo_status, photocategoryname, video_status, video_call_status, video_call, number_status;
    /**
     * vidcount and photocount are stepped by other screens. The max values come from the reply and
     * stay 0 until it arrives.
     */
    public static int vidcount = 0, maxvidcount, video_call_total, photocount, maxphotocounter;

    /**
     * Stays 0 until a reply sets it. Any code other than 1, 2 or 3, including 0, takes the
     * Facebook branch in the ad helpers.
     */
    public static int app_adtype;
    public static String directname = "Sample_Channel";

    public static String startapp_id_server, admob_interstitial_server, admob_native_server, admob_appopenads_server, admob_banner_server,
            fb_ad_status_server, admob_ad_status_server, startapp_ad_status_server;
    public static String fb_banner_server, fb_interstitial_server, fb_native_server;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // StartApp's own splash and automatic interstitial are turned off, so it shows no splash
        // or automatic interstitial ads of its own.
        StartAppSDK.init(this, getString(R.string.startappads_app_id), true);
        StartAppAd.disableSplash();
        StartAppAd.disableAutoInterstitial();
        setContentView(R.layout.activity_splash);
        setupToolbar(getString(R.string.app_name), false);
        findViewById(R.id.iv_start).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The splash is not finished here, so back from the home page returns to it.
                Intent intent = new Intent(getApplicationContext(), HomePageActivity.class);
                startActivity(intent);
            }
        });
        findViewById(R.id.iv_rate).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                new ShareUtility().RateUsMethod(SplashActivity.this);
            }
        });
        findViewById(R.id.iv_moreapp).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                new ShareUtility().MoreApp(SplashActivity.this);
            }
        });
        // Each path builds on the one before: data plus dbname gives filepath, plus filedata gives
        // downpath, and plus fpath, directname and a slash gives dirpath. These must run in this
        // order and before getMoreApps reads dirpath.
        data = getString(R.string.path);
        fpath = getString(R.string.fpath);
        dbname = "samplevendor.";
        filedata = getString(R.string.filedata);
        filepath = data + dbname;
        downpath = filepath + filedata;
        dirpath = downpath + fpath + directname + "/";
        getMoreApps();
    }
    /**
     * The dialog's only button finishes the activity; it does not retry the request.
     */
    public void ConnectionEroor() {
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setTitle("Oppos!!! Connection Error!");
        alertDialog.setMessage("Please check your internet connection");
        alertDialog.setIcon(R.drawable.ic_warning);
        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        alertDialog.show();
    }
    public void getMoreApps() {
        if (Connectivity.isConnected(this)) {
            RequestParams params = new RequestParams();
            // The flag "moreapp" must match the check in onHttpGetResponse, or the reply falls to
            // the error toast.
            new GetRequestMoreApp(this).sendRequest(dirpath, params, "moreapp");
        } else {
            ConnectionEroor();
        }
    }
    /**
     * Opens any given link, not only store pages, with the same flags used for the store intent
     * elsewhere.
     */
    public void rateUs(String link) {
        Uri uri = Uri.parse(link);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            // If no activity handles the flagged intent, the same URI is tried once more without
            // the flags; if that fails too, a toast says so.
            try {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(link)));
            } catch (ActivityNotFoundException again) {
                Toast.makeText(this, getString(R.string.err_somethingwentwrong), Toast.LENGTH_LONG).show();
            }
        }
    }
    @Override
    public void onHttpGetResponse(JSONObject result, String flag) {
        try {
            if (flag.equals("moreapp")) {
                // getInt and getString throw JSONException on a missing key, and the catch below
                // absorbs it. Fields assigned before the missing key keep their new values; later
                // ones keep their old values.
                int success = result.getInt("success");
                // Any success value other than 1 leaves every static unchanged and shows nothing.
                if (success == 1) {
                    // Declared final because the install button's listener reads the link.
                    final String bpvideos_offerstatus = result.getString("bpvideos_offerstatus");
                    final String bpvideos_link = result.getString("bpvideos_link");
                    String bpvideos_offerimage = result.getString("bpvideos_offerimage");
                    app_adtype = result.getInt("bpvideos_adtype");
                    maxvidcount = result.getInt("bpvideos_video_counter");
                    number_status = result.getString("bpvideos_number_status");
                    photo_status = result.getString("bpvideos_photo_status");
                    pht = result.getString("bpvideos_photo");
                    maxphotocounter = result.getInt("bpvideos_photo_counter");
                    video_status = result.getString("bpvideos_video_status");
                    vid = result.getString("bpvideos_video");
                    video_call_status = result.getString("bpvideos_video_call_status");
                    video_call = result.getString("bpvideos_video_call_new");
                    video_call_total = result.getInt("bpvideos_video_call_total");
                    fb_banner_server = result.getString("bpvideos_fb_banner");
                    fb_interstitial_server = result.getString("bpvideos_fb_interstitial");
                    fb_native_server = result.getString("bpvideos_fb_native");
                    fb_ad_status_server = result.getString("bpvideos_fb_ad_status_server");
                    admob_banner_server = result.getString("bpvideos_admob_banner");
                    admob_interstitial_server = result.getString("bpvideos_admob_interstitial");
                    admob_native_server = result.getString("bpvideos_admob_native");
                    admob_appopenads_server = result.getString("bpvideos_admob_appopenads");
                    admob_ad_status_server = result.getString("bpvideos_admob_ad_status_server");
                    startapp_id_server = result.getString("bpvideos_startapp_ad_id");
                    startapp_ad_status_server = result.getString("bpvideos_startapp_ad_status_server");
                    // Ads are requested only after app_adtype has been set from this reply.
                    showBannerAds(app_adtype);
                    showNativeAds(app_adtype);
                    // The offer dialog appears only when the status equals "on", ignoring case.
                    if (bpvideos_offerstatus.equalsIgnoreCase("on")) {
                        androidx.appcompat.app.AlertDialog.Builder builder1 = new androidx.appcompat.app.AlertDialog.Builder(SplashActivity.this);
                        LayoutInflater inflater = (LayoutInflater) SplashActivity.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        View layout = inflater.inflate(R.layout.layout_ads_image,
                                (ViewGroup) findViewById(R.id.llFullImage));
                        ImageView adsImage = layout.findViewById(R.id.iv_fullimg);
                        Button button_link = layout.findViewById(R.id.btn_install);
                        button_link.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                rateUs(bpvideos_link);
                            }
                        });
                        Glide.with(SplashActivity.this).load(bpvideos_offerimage.replace("http://", "https://")).into(adsImage);
                        builder1.setView(layout);
                        builder1.create();
                        builder1.show();
                    }
                }
            } else {
                // A reply with any other flag only shows the generic error toast.
                Toast.makeText(this, getString(R.string.err_somethingwentwrong), Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            // Failures are only logged; the user sees no message, and the statics keep whatever
            // was assigned before the failure.
            e.printStackTrace();
        }
    }
    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
    }
    /**
     * 1 AdMob, 3 StartApp, and 2 or any other code Facebook.
     */
    private void showBannerAds(int adsType) {
        if (adsType == 1) {
            GeneralAdmobAd.getInstance().loadBannerAd(SplashActivity.this);
        } else if (adsType == 2) {
            GeneralFacebookAd.getInstance().fbBanner(SplashActivity.this);
        } else if (adsType == 3) {
            GeneralStartappAd.getInstance().startAppBanner(SplashActivity.this);
        } else {
            GeneralFacebookAd.getInstance().fbBanner(SplashActivity.this);
        }
    }
    private void showNativeAds(int adsType) {
        if (adsType == 1) {
            GeneralAdmobAd.getInstance().loadAdmobNativeLarge(SplashActivity.this);
        } else if (adsType == 2) {
            GeneralFacebookAd.getInstance().fbNativeAD(SplashActivity.this);
        } else if (adsType == 3) {
            GeneralStartappAd.getInstance().startAppNative(SplashActivity.this);
        } else {
            GeneralFacebookAd.getInstance().fbNativeAD(SplashActivity.this);
        }
    }
    @Override
    public void onBackPressed() {
        // MoreAppActivity is started before super closes the splash, so the new screen opens as
        // this one leaves.
        Intent intent = new Intent(getApplicationContext(), MoreAppActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.fade_in_activity, R.anim.push_right_activity);
        super.onBackPressed();
    }
}
