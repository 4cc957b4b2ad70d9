/*
 * Shows one profile passed in through intent extras (name, age, location, number and an icon
 * image), lets the user copy the number to the clipboard, and starts a permission chain that ends
 * in RoomActivity. Creation and both button taps advance SplashActivity's static vidcount, which
 * other screens also advance, so the interstitial count runs across screens rather than per
 * screen. app_adtype, also static on SplashActivity, chooses which ad helper intertitalsADs,
 * showBannerAds and showNativeAds call. The chain checks internet and network state, then camera,
 * then audio. Each missing permission is requested, and onRequestPermissionsResult picks the chain
 * up again at the following step.
 */
package com.sysazo.bpvideo.bhojpuri.videos.activties;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.bumptech.glide.Glide;
import com.sysazo.bpvideo.bhojpuri.videos.GeneralAdmobAd;
import com.sysazo.bpvideo.bhojpuri.videos.GeneralFacebookAd;
import com.sysazo.bpvideo.bhojpuri.videos.GeneralStartappAd;
import com.sysazo.bpvideo.bhojpuri.videos.R;
import com.sysazo.bpvideo.bhojpuri.videos.application;
import com.sysazo.bpvideo.bhojpuri.videos.utility.MarshMallowPermission;

public class DetailsPageActivity extends BaseActivity {
    /**
     * Filled once in onCreate from the starting intent's string extras; number is later put on the
     * clipboard and icon is handed to Glide as the image source.
     */
    String name,age,location,number,icon;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details_page);
        setupToolbar(getString(R.string.app_name), true);

        Intent intent=getIntent();
        name=intent.getStringExtra("name");
         age =intent.getStringExtra("age");
         location=intent.getStringExtra("location");
         number=intent.getStringExtra("number");
         icon=intent.getStringExtra("icon");

        TextView tv_name=findViewById(R.id.tv_name);
        TextView tv_age=findViewById(R.id.tv_Age);
        TextView tv_location=findViewById(R.id.tv_location);

        // A missing extra stays null, and string concatenation then prints it, so the label reads
        // "Name : null".
        tv_name.setText("Name : "+name);
        tv_age.setText("Age : "+age);
        tv_location.setText("Location : "+location);
        // The copy button counts toward the shared interstitial counter before copying, so an ad
        // can open in the same tap as the copy.
        findViewById(R.id.btn_add_contact).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Worked example with maxvidcount 3 and vidcount 0 on arrival: this screen's
                // onCreate makes it 1, a first tap 2, a second tap 3, which matches, shows the
                // interstitial and resets to 0. The test is equality, so the reset is what lets
                // the next cycle reach 3 again.
                SplashActivity.vidcount++;
                if (SplashActivity.vidcount==SplashActivity.maxvidcount){
                    intertitalsADs(SplashActivity.app_adtype);
                    SplashActivity.vidcount=0;
                }
                ClipboardManager clipboard = (ClipboardManager)
                        getSystemService(Context.CLIPBOARD_SERVICE);
                // "copied" is only the clip's label; the clip text is the number extra exactly as
                // received.
                ClipData clip = ClipData.newPlainText("copied", number);
                clipboard.setPrimaryClip(clip);
                Toast.makeText(DetailsPageActivity.this, "copied", Toast.LENGTH_SHORT).show();


            }
        });
        // The call button advances the same counter, then starts the chain; RoomActivity opens at
        // once only when internet, network state, camera and audio are all already granted.
        findViewById(R.id.btn_gotovideocall).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SplashActivity.vidcount++;
                if (SplashActivity.vidcount==SplashActivity.maxvidcount){
                    intertitalsADs(SplashActivity.app_adtype);
                    SplashActivity.vidcount=0;
                }


                permissionForInternet();
            }
        });

        ImageView imageView=findViewById(R.id.civ_icon);
        // Glide ties the load to this activity's lifecycle and puts the image from icon into
        // civ_icon.
        Glide.with(this).load(icon).into(imageView);

        // Opening the screen is itself one step of the count, so arriving here and then tapping
        // both add up toward maxvidcount.
        SplashActivity.vidcount++;
        if (SplashActivity.vidcount==SplashActivity.maxvidcount){
            intertitalsADs(SplashActivity.app_adtype);
            SplashActivity.vidcount=0;
        }



        // Banner and native ads are requested on every creation, whatever the counter says.
        showBannerAds(SplashActivity.app_adtype);
        showNativeAds(SplashActivity.app_adtype);
        }

    /**
     * Picks the interstitial loader from app_adtype: 1, 2 and 3 each call their own method on a
     * new application instance, and any other value, such as 0, takes the same path as 2.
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
     * Same selection for the banner: 1, 2 or 3 pick their helper singleton, and every other value
     * falls back to the helper used for 2.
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
     * Native ad helper, with the same selection and the same fallback as the banner.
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
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.navigation, menu);
        // The inflated navigation menu holds the action_moreapp item that onOptionsItemSelected
        // handles.
        return super.onCreateOptionsMenu(menu);
    }
    /**
     * First link of the chain. A missing internet or network-state permission is requested and the
     * chain pauses until onRequestPermissionsResult; only with both granted does it move to the
     * camera step.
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
     * Second link: request the camera permission and wait for the callback, or go straight to the
     * audio step if it is already held.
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
     * Last link: request audio, or, with audio held, open RoomActivity with the fade and push
     * transition; arriving here through the chain means every earlier permission was already held.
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
        // The request code decides where the chain resumes: internet and network state at the
        // camera step, camera at audio, and audio straight into RoomActivity.
        switch (requestCode) {
            case MarshMallowPermission.INTERNET_PERMISSION_REQUEST_CODE:
            case MarshMallowPermission.ACCESS_NETWORK_STATE_PERMISSION_REQUEST_CODE:
                // grantResults is empty when the request is cancelled, and the length check treats
                // that as a refusal.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    permissionForCamera();
                } else {
                    // After a refusal the chain still goes on if no rationale is due and a fresh
                    // check finds the permission granted; in every other case nothing happens and
                    // the chain stops.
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
                    // A camera refusal ends the chain with BaseActivity's settings dialog,
                    // formatting the shared message string with three arguments: the action, the
                    // permission and the feature.
                    showSettingDialog(String.format(
                            getString(R.string.msg_dialog_settings_internet), "start camera",
                            "camera permission", "camera"));
                }
                break;
            case MarshMallowPermission.RECORD_AUDIO_PERMISSION_REQUEST_CODE:
                if (grantResults.length > 0 &&
                        grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Opens RoomActivity the same way permissionForAudio's granted branch does, so
                    // both paths land on the same screen with the same animation.
                    Intent intent = new Intent(getApplicationContext(), RoomActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.fade_in_activity, R.anim.push_right_activity);
                } else {
                    showSettingDialog(String.format(
                            getString(R.string.msg_dialog_settings_internet), "record audio",
                            "audio permission", "audio"));
                }
                break;
        }

    }
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's up arrow runs the same code as the back button, exit animation
            // included.
            onBackPressed();
            return true;
        } else if (item.getItemId() == R.id.action_moreapp) {
            // Tries the store app's URI for this package first; if no activity handles it, the
            // ActivityNotFoundException branch opens the store's web page for the same package id.
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            // NO_HISTORY keeps the store screen off the back stack once the user leaves it, and
            // NEW_DOCUMENT with MULTIPLE_TASK opens it as a task of its own.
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
        // Set right after super.onBackPressed so the closing uses fade_in_activity and
        // push_right_activity instead of the default transition.
        overridePendingTransition(R.anim.fade_in_activity, R.anim.push_right_activity);
        finish();
    }
}
