/*
 * Robolectric tests for the splash screen, which reads its config reply into static fields of
 * SplashActivity. It then fills the banner and native ad containers and shows an offer dialog for
 * another app. TestSupport.loadConfig waits until the banner container has a child, so the statics
 * are filled by then. Other tests cover the offline dialog and replies that must leave the statics
 * alone. They also cover the start, rate and more-apps buttons, and back, which opens more apps
 * and closes the splash.
 */
package com.sysazo.bpvideo.bhojpuri.videos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sysazo.bpvideo.bhojpuri.videos.activties.HomePageActivity;
import com.sysazo.bpvideo.bhojpuri.videos.activties.MoreAppActivity;
import com.sysazo.bpvideo.bhojpuri.videos.activties.SplashActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void configFillsStaticsLoadsAdsAndOffersTheApp() throws Exception {
        SplashActivity splash = TestSupport.loadConfig();
        assertEquals("http://localhost:18089/samplevendor.data/Sample_Channel/", SplashActivity.dirpath);
        assertEquals(2, SplashActivity.app_adtype);
        assertEquals(3, SplashActivity.maxvidcount);
        assertEquals("http://localhost:18089/videos.json", SplashActivity.vid);
        assertEquals("fb-banner-101", SplashActivity.fb_banner_server);
        // With this config both containers hold the com.facebook.ads views, whose loads end as "no
        // fill", so only the view's presence is checked.
        assertTrue(((ViewGroup) splash.findViewById(R.id.banner_container)).getChildAt(0) instanceof com.facebook.ads.AdView);
        assertTrue(((ViewGroup) splash.findViewById(R.id.native_ad_container)).getChildAt(0) instanceof com.facebook.ads.NativeAdView);

        // The offer is an androidx AlertDialog, which ShadowAlertDialog does not track, so it is
        // read through ShadowDialog.
        androidx.appcompat.app.AlertDialog offer = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        ImageView offerImage = offer.findViewById(R.id.iv_fullimg);
        TestSupport.await(() -> offerImage.getDrawable() != null);
        assertNotNull(offerImage.getDrawable());
        offer.findViewById(R.id.btn_install).performClick();
        Intent install = TestSupport.next(splash);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("market://details?id=com.sample.offer", install.getDataString());
        // From here, starting an activity that nothing resolves throws, so the same install tap
        // must end in the error toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        offer.findViewById(R.id.btn_install).performClick();
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offlineShowsConnectionErrorWhoseOkClosesTheSplash() {
        TestSupport.setNetwork(null);
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Oppos!!! Connection Error!", shadowOf(dialog).getTitle().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The dialog's button work is posted to the main looper; idling runs it so the splash can
        // finish.
        ShadowLooper.idleMainLooper();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void replyWithoutSuccessOneOrWithAnotherFlagChangesNothing() throws Exception {
        TestSupport.setNetwork(null);
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // A marker value makes any overwrite by the replies below visible.
        SplashActivity.vid = "before";
        // A reply whose success is 0 must not copy bpvideos_video into vid, and a null reply must
        // change nothing either.
        splash.onHttpGetResponse(new JSONObject("{\"success\":0,\"bpvideos_video\":\"after\"}"), "moreapp");
        splash.onHttpGetResponse(null, "moreapp");
        assertEquals("before", SplashActivity.vid);
        assertEquals(0, ((ViewGroup) splash.findViewById(R.id.banner_container)).getChildCount());
        // A successful reply with an unknown flag is reported as an error toast.
        splash.onHttpGetResponse(new JSONObject("{\"success\":1}"), "other");
        assertEquals(splash.getString(R.string.err_somethingwentwrong), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void buttonsOpenHomeStorePageAndMoreApps() throws Exception {
        SplashActivity splash = TestSupport.loadConfig();
        splash.findViewById(R.id.iv_start).performClick();
        assertEquals(HomePageActivity.class.getName(), TestSupport.next(splash).getComponent().getClassName());
        splash.findViewById(R.id.iv_rate).performClick();
        assertEquals("market://details?id=com.sysazo.bpvideo.bhojpuri.videos", TestSupport.next(splash).getDataString());
        splash.findViewById(R.id.iv_moreapp).performClick();
        assertEquals(MoreAppActivity.class.getName(), TestSupport.next(splash).getComponent().getClassName());
        // Back opens more apps as well as finishing the splash.
        splash.onBackPressed();
        assertEquals(MoreAppActivity.class.getName(), TestSupport.next(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
