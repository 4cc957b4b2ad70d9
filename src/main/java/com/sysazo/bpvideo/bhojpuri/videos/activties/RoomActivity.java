/*
 * Gate screen before the video-call list. It shows a checkbox whose label carries a clickable
 * privacy-policy link, and a button that opens VideoCallListActivity only when the box is ticked.
 * onCreate also steps the static vidcount on SplashActivity to load an interstitial every
 * maxvidcount openings. It then requests banner and native ads chosen by the server-sent
 * app_adtype. The menu and back handling match the photo list screen.
 */
package com.sysazo.bpvideo.bhojpuri.videos.activties;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import com.sysazo.bpvideo.bhojpuri.videos.GeneralAdmobAd;
import com.sysazo.bpvideo.bhojpuri.videos.GeneralFacebookAd;
import com.sysazo.bpvideo.bhojpuri.videos.GeneralStartappAd;
import com.sysazo.bpvideo.bhojpuri.videos.R;
import com.sysazo.bpvideo.bhojpuri.videos.application;

public class RoomActivity extends BaseActivity {
    /**
     * Opened with ACTION_VIEW when the linked part of the label is tapped.
     */
    public static String policy_url = "https://policy.example/home";
    CheckBox checkBox_policy;
    /**
     * The setSpan offsets 52 and 67 are counted on this exact text, whose length is 67. Editing
     * the text needs new offsets, and an end past the length makes setSpan throw
     * IndexOutOfBoundsException.
     */
    String txt_policy = "  By using our application to you agree with  \n  our privacy policy";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_room);
        setupToolbar("Video Call", true);
        checkBox_policy = findViewById(R.id.checkBox_policy);
        SpannableString ss = new SpannableString(txt_policy);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(policy_url)));
            }
        };
        // Link covers " privacy policy" at the end of the text
        ss.setSpan(clickableSpan, 52, 67, 35);
        checkBox_policy.setText(ss);
        // LinkMovementMethod routes taps on the span to ClickableSpan.onClick; without it the link
        // text is not clickable.
        checkBox_policy.setMovementMethod(LinkMovementMethod.getInstance());
        findViewById(R.id.tv_room1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is handled by onClickLister, which checks the policy box first.
                onClickLister();
            }
        });
        // The static counter spans openings. With maxvidcount 2, the interstitial loads on the
        // second and fourth openings, and the count resets each time.
        SplashActivity.vidcount++;
        if (SplashActivity.vidcount == SplashActivity.maxvidcount) {
            intertitalsADs(SplashActivity.app_adtype);
            SplashActivity.vidcount = 0;
        }
        showBannerAds(SplashActivity.app_adtype);
        showNativeAds(SplashActivity.app_adtype);
    }
    private void onClickLister() {
        // Unchecked: a toast, and the user stays here. Checked: the list opens and this screen
        // finishes, so back from the list does not return to it.
        if (!checkBox_policy.isChecked()) {
            Toast.makeText(this, "Please agree with our privacy policy", Toast.LENGTH_SHORT).show();
        } else {
            startActivity(new Intent(getApplicationContext(), VideoCallListActivity.class));
            overridePendingTransition(R.anim.fade_in_activity, R.anim.push_right_activity);
            finish();
        }
    }
    /**
     * 1 AdMob, 3 StartApp, and 2 or any other code Facebook.
     */
    private void intertitalsADs(int adType) {
        application app = new application();
        if (adType == 1) {
            app.intersitialAdsLoad(this);
        } else if (adType == 2) {
            app.fbAdsLoad(this);
        } else if (adType == 3) {
            app.startAppAd(this);
        } else {
            app.fbAdsLoad(this);
        }
    }
    private void showBannerAds(int adsType) {
        if (adsType == 1) {
            GeneralAdmobAd.getInstance().loadBannerAd(RoomActivity.this);
        } else if (adsType == 2) {
            GeneralFacebookAd.getInstance().fbBanner(RoomActivity.this);
        } else if (adsType == 3) {
            GeneralStartappAd.getInstance().startAppBanner(RoomActivity.this);
        } else {
            GeneralFacebookAd.getInstance().fbBanner(RoomActivity.this);
        }
    }
    /**
     * Native ads use the same provider mapping as banners and interstitials.
     */
    private void showNativeAds(int adsType) {
        if (adsType == 1) {
            GeneralAdmobAd.getInstance().loadAdmobNativeLarge(RoomActivity.this);
        } else if (adsType == 2) {
            GeneralFacebookAd.getInstance().fbNativeAD(RoomActivity.this);
        } else if (adsType == 3) {
            GeneralStartappAd.getInstance().startAppNative(RoomActivity.this);
        } else {
            GeneralFacebookAd.getInstance().fbNativeAD(RoomActivity.this);
        }
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.navigation, menu);
        return super.onCreateOptionsMenu(menu);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (item.getItemId() == R.id.action_moreapp) {
            // The web URL is the fallback when no app handles the market: scheme.
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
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
        // The exit animation is applied as the activity closes.
        super.onBackPressed();
        overridePendingTransition(R.anim.fade_in_activity, R.anim.push_right_activity);
        finish();
    }
}
