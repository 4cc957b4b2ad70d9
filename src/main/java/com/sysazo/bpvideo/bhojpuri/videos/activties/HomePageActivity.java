/*
 * Main menu screen: four entries open the country list, the photo list, the video list, or a
 * permission chain that leads to RoomActivity. Which entries appear is decided once at creation
 * from status strings held on SplashActivity. The screen advances SplashActivity's static
 * vidcount, which other screens also advance, and the same static app_adtype picks the banner,
 * native and interstitial helpers. The permission methods and their result handler work as one
 * sequence: internet and network state, then camera, then audio. onRequestPermissionsResult
 * continues the sequence after each system prompt.
 */
package com.sysazo.bpvideo.bhojpuri.videos.activties;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.sysazo.bpvideo.bhojpuri.videos.GeneralAdmobAd;
import com.sysazo.bpvideo.bhojpuri.videos.GeneralFacebookAd;
import com.sysazo.bpvideo.bhojpuri.videos.GeneralStartappAd;
import com.sysazo.bpvideo.bhojpuri.videos.R;
import com.sysazo.bpvideo.bhojpuri.videos.application;
import com.sysazo.bpvideo.bhojpuri.videos.utility.MarshMallowPermission;

public class HomePageActivity extends BaseActivity implements View.OnClickListener {
    /**
     * All four are TextViews despite the iv_ prefixes, and tv_countrylist is bound to the view
     * whose id is iv_countrylist.
     */
    TextView tv_countrylist,iv_photos,iv_videos,iv_video_call;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_page);
        setupToolbar(getString(R.string.app_name), true);
        tv_countrylist=(TextView)findViewById(R.id.iv_countrylist);
        iv_photos=(TextView)findViewById(R.id.iv_photos);
        iv_videos=(TextView)findViewById(R.id.iv_videos);
        iv_video_call =(TextView)findViewById(R.id.iv_video_call);
        // Visibility rule for each entry: "on" shows it, "off" or an empty string hides it with
        // GONE so it takes no space, and any other value leaves the visibility the layout
        // declares. The status strings must not be null, since equals is called on them.
        if (SplashActivity.number_status.equals("on")){
            tv_countrylist.setVisibility(View.VISIBLE);
        }
        else if (SplashActivity.number_status.equals("off")||SplashActivity.number_status.equals("")){
            tv_countrylist.setVisibility(View.GONE);
        }
        if (SplashActivity.photo_status.equals("on")){
            iv_photos.setVisibility(View.VISIBLE);
        }
        else if (SplashActivity.photo_status.equals("off")||SplashActivity.photo_status.equals("")){
            iv_photos.setVisibility(View.GONE);
        }
        if (SplashActivity.video_status.equals("on")){
            iv_videos.setVisibility(View.VISIBLE);
        }
        else if (SplashActivity.video_status.equals("off")||SplashActivity.video_status.equals("")){
            iv_videos.setVisibility(View.GONE);
        }
        if (SplashActivity.video_call_status.equals("on")){
            iv_video_call.setVisibility(View.VISIBLE);
        }
        else if (SplashActivity.video_call_status.equals("off")||SplashActivity.video_call_status.equals("")){
            iv_video_call.setVisibility(View.GONE);
        }

        // Listeners go on hidden entries too; a GONE view cannot be tapped, so only the entries
        // shown can reach onClick.
        tv_countrylist.setOnClickListener(this);
        iv_photos.setOnClickListener(this);
        iv_videos.setOnClickListener(this);
        iv_video_call.setOnClickListener(this);

        // Example: with maxvidcount 2 and a previous screen having left vidcount at 1, opening
        // this screen makes it 2, shows an interstitial and resets it to 0 for the next cycle.
        SplashActivity.vidcount++;
        if (SplashActivity.vidcount==SplashActivity.maxvidcount){
            intertitalsADs(SplashActivity.app_adtype);
            SplashActivity.vidcount=0;
        }

        // Banner and native ads load on every creation, independent of the counter.
        showBannerAds(SplashActivity.app_adtype);
        showNativeAds(SplashActivity.app_adtype);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.navigation, menu);
        // The inflated navigation menu supplies the action_moreapp item handled below.
        return super.onCreateOptionsMenu(menu);
    }
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (item.getItemId() == R.id.action_moreapp) {
            // The store app's URI is tried first; when no activity can take it, the catch opens
            // the web store page for the same package id instead.
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            // NO_HISTORY drops the store screen from history once left, and NEW_DOCUMENT with
            // MULTIPLE_TASK makes it a separate task.
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            try {
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Applied after super.onBackPressed so leaving uses the fade and push animation rather
        // than the default one.
        overridePendingTransition(R.anim.fade_in_activity, R.anim.push_right_activity);
        finish();
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the tapped view's id; the three list screens open with no extras and the
        // default transition, while the video call entry has to pass the permission chain first.
        switch (v.getId()){
            case R.id.iv_countrylist:
                startActivity(new Intent(this, CountryListActivity.class));
                break;
            case R.id.iv_photos:
                startActivity(new Intent(this, PhotoListActivity.class));
                break;
            case R.id.iv_videos:
                startActivity(new Intent(this, VideoListActivity.class));
                break;
            case R.id.iv_video_call:
                permissionForInternet();
                break;
        }
    }
    /**
     * app_adtype 1, 2 or 3 selects a loader on a new application instance; any other value uses
     * the same loader as 2.
     */
    private void intertitalsADs(int app_adtype) {
        application myApp=new application();
        if (app_adtype==1){
            myApp.intersitialAdsLoad(this);
        }
        else if (app_adtype==2){
            myApp.fbAdsLoad(this);
        }
        else if (app_adtype==3){
            myApp.startAppAd(this);
        }
        else {
            myApp.fbAdsLoad(this);

        }

    }
    /**
     * Banner helper chosen by app_adtype, with every value other than 1, 2 and 3 falling back to
     * the helper for 2.
     */
    private void showBannerAds(int app_adtype) {
        if (app_adtype==1){
            GeneralAdmobAd.getInstance().loadBannerAd(this);
        }else if (app_adtype==2){
            GeneralFacebookAd.getInstance().fbBanner(this);
        }else if (app_adtype==3){
            GeneralStartappAd.getInstance().startAppBanner(this);
        }else {
            GeneralFacebookAd.getInstance().fbBanner(this);
        }

    }

    /**
     * Native ad helper, chosen with the same values and fallback as the banner.
     */
    private void showNativeAds(int app_adtype) {

        if (app_adtype==1){
            GeneralAdmobAd.getInstance().loadAdmobNativeLarge(this);
        }
        else if (app_adtype==2){
            GeneralFacebookAd.getInstance().fbNativeAD(this);
        }
        else if (app_adtype==3){
            GeneralStartappAd.getInstance().startAppNative(this);
        }
        else {
            GeneralFacebookAd.getInstance().fbNativeAD(this);
        }

    }
    /**
     * Entry point of the chain. Each missing permission is requested and the chain waits for the
     * result callback; with internet and network state both held it continues at the camera step.
     */
    private void permissionForInternet() {
        MarshMallowPermission mashmallowPermission = new MarshMallowPermission(this);
        if (!mashmallowPermission.checkPermissionForInternet()) {
            mashmallowPermission.requestPermissionForInternet();
        } else if (!mashmallowPermission.checkPermissionforAccessNetWorkState()) {
            mashmallowPermission.requestPermissionForAccessNetWorkState();
        } else if (!mashmallowPermission.checkPermissionforAccessNetWorkState()) {
            mashmallowPermission.requestPermissionForAccessNetWorkState();
        } else {
            permissionForCamera();
        }
    }

    /**
     * Requests the camera permission, or, if it is already held, moves straight on to the audio
     * step.
     */
    public void permissionForCamera() {
        final MarshMallowPermission mashmallowPermission = new MarshMallowPermission(this);
        if (!mashmallowPermission.checkPermissionForCamera()) {
            mashmallowPermission.requestPermissionForCamera();
        } else {
            permissionForAudio();
        }
    }

    /**
     * Final step: request audio, or with audio held open RoomActivity using the fade and push
     * animation.
     */
    public void permissionForAudio() {
        MarshMallowPermission mashmallowPermission = new MarshMallowPermission(this);
        if (!mashmallowPermission.checkPermissionForAudio()) {
            mashmallowPermission.requestPermissionForAudio();
        } else {
            Intent intent = new Intent(getApplicationContext(), RoomActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.fade_in_activity, R.anim.push_right_activity);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Internet and network state resume the chain at the camera step, camera at audio, and
        // audio opens RoomActivity.
        switch (requestCode) {
            case MarshMallowPermission.INTERNET_PERMISSION_REQUEST_CODE:
            case MarshMallowPermission.ACCESS_NETWORK_STATE_PERMISSION_REQUEST_CODE:
                // An empty grantResults, as after a cancelled request, counts as a refusal here.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    permissionForCamera();
                } else {
                    // A refusal still continues the chain when no rationale is due and the
                    // permission checks as granted now; otherwise the chain simply stops without
                    // any message.
                    if (permissions.length > 0 && !ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {
                        if (ActivityCompat.checkSelfPermission(this, permissions[0]) == PackageManager.PERMISSION_GRANTED) {
                            permissionForCamera();
                        }
                    }
                }
                break;
            case MarshMallowPermission.CAMERA_PERMISSION_REQUEST_CODE:
                if (grantResults.length > 0 &&
                        grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    permissionForAudio();
                } else {
                    // Camera refusal shows BaseActivity's settings dialog, with the shared message
                    // string formatted from three arguments.
                    showSettingDialog(String.format(
                            getString(R.string.msg_dialog_settings_internet), "start camera",
                            "camera permission", "camera"));
                }
                break;
            case MarshMallowPermission.RECORD_AUDIO_PERMISSION_REQUEST_CODE:
                if (grantResults.length > 0 &&
                        grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Same result as permissionForAudio's granted branch: RoomActivity with the
                    // fade and push transition.
                    Intent intent = new Intent(getApplicationContext(), RoomActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.fade_in_activity, R.anim.push_right_activity);
                } else {
                    // Audio refusal ends the chain with the same settings dialog, filled with the
                    // audio wording.
                    showSettingDialog(String.format(
                            getString(R.string.msg_dialog_settings_internet), "record audio",
                            "audio permission", "audio"));
                }
                break;
        }

    }

}
