/*
 * Robolectric tests of how SplashActivity.app_adtype picks an ad network for the home screen, list
 * rows and interstitials. Each test loads the config through TestSupport, then sets
 * SplashActivity's static fields directly before building a screen. It checks the class of the
 * view placed first in each slot, plus a log entry under the network's tag. No ad fills during the
 * tests, so that entry names the requested id followed by no fill. That proves the config id
 * reached the request.
 */
package com.sysazo.bpvideo.bhojpuri.videos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sysazo.bpvideo.bhojpuri.videos.activties.CountryListActivity;
import com.sysazo.bpvideo.bhojpuri.videos.activties.HomePageActivity;
import com.sysazo.bpvideo.bhojpuri.videos.activties.PhotoListActivity;
import com.sysazo.bpvideo.bhojpuri.videos.activties.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * Returns the first child of the container with that id: null when the container is empty, and
     * a ClassCastException when the id is not a ViewGroup.
     */
    static View child(View parent, int id) {
        return ((ViewGroup) parent.findViewById(id)).getChildAt(0);
    }

    /**
     * Substring match against every entry logged under the tag so far; the clear at the start of
     * each case stops earlier cases from matching.
     */
    static boolean logged(String tag, String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.contains(message)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void adTypePicksTheNetworkAndTheConfigIdsOnAScreen() throws Exception {
        TestSupport.loadConfig();
        // Columns: ad type, banner class, native class, id of the native slot, log tag, then the
        // expected banner and native messages. Type 7 is expected to behave like 2.
        Object[][] cases = {
                {1, com.google.android.gms.ads.AdView.class, com.google.android.gms.ads.nativead.NativeAdView.class, R.id.frmlyt_admob_native, "AdMob", "admob-banner-201", "admob-native-203"},
                {2, com.facebook.ads.AdView.class, com.facebook.ads.NativeAdView.class, R.id.native_ad_container, "FacebookAds", "fb-banner-101", "fb-native-103"},
                {3, com.startapp.android.publish.ads.banner.Banner.class, com.startapp.android.publish.ads.banner.Mrec.class, R.id.frmlyt_admob_native, "StartApp", "Banner startapp-301", "Mrec startapp-301"},
                {7, com.facebook.ads.AdView.class, com.facebook.ads.NativeAdView.class, R.id.native_ad_container, "FacebookAds", "fb-banner-101", "fb-native-103"},
        };
        for (Object[] c : cases) {
            ShadowLog.clear();
            // Set before the activity is built, because the ads are requested during setup.
            SplashActivity.app_adtype = (Integer) c[0];
            Activity home = Robolectric.setupActivity(HomePageActivity.class);
            assertEquals(c[1], child(home.getWindow().getDecorView(), R.id.banner_container).getClass());
            assertEquals(c[2], child(home.getWindow().getDecorView(), (Integer) c[3]).getClass());
            assertTrue(logged((String) c[4], c[5] + ": no fill"));
            assertTrue(logged((String) c[4], c[6] + ": no fill"));
        }
    }

    @Test
    public void listAdSlotUsesAdMobForTypeOneAndAudienceNetworkOtherwise() throws Exception {
        TestSupport.loadConfig();
        CountryListActivity countries = Robolectric.setupActivity(CountryListActivity.class);
        RecyclerView list = ListsTest.loaded(countries);

        // Changed after the list has loaded: rows bound later follow the new value, so the type is
        // read when a row is bound, not when the screen opens.
        SplashActivity.app_adtype = 1;
        View slot = ListsTest.row(list, 0);
        assertEquals(com.google.android.gms.ads.nativead.NativeAdView.class, child(slot, R.id.frmlyt_admob_native).getClass());
        assertEquals(View.GONE, slot.findViewById(R.id.native_ad_container).getVisibility());
        assertTrue(logged("AdMob", "admob-native-203: no fill"));

        // With type 3 the list slot is expected to use Audience Network, not StartApp.
        SplashActivity.app_adtype = 3;
        slot = ListsTest.row(list, 5);
        assertEquals(com.facebook.ads.NativeAdView.class, child(slot, R.id.native_ad_container).getClass());
        assertEquals(View.GONE, slot.findViewById(R.id.frmlyt_admob_native).getVisibility());
    }

    @Test
    public void everyMaxCountedOpenShowsAnInterstitialAndRestartsTheCount() throws Exception {
        TestSupport.loadConfig();
        SplashActivity.app_adtype = 1;
        // With the loaded config, the counter goes 0, 1, 2 over two opens with no interstitial.
        // The third open reaches the limit, shows the ad and resets the counter to 0.
        SplashActivity.vidcount = 0;
        Robolectric.setupActivity(HomePageActivity.class);
        Robolectric.setupActivity(HomePageActivity.class);
        assertEquals(2, SplashActivity.vidcount);
        assertTrue(!logged("AdMob", "InterstitialAd"));
        Robolectric.setupActivity(HomePageActivity.class);
        assertEquals(0, SplashActivity.vidcount);
        assertTrue(logged("AdMob", "InterstitialAd admob-interstitial-202: no fill"));

        SplashActivity.app_adtype = 2;
        // One below the limit, so this single photo-screen open reaches it. The photo screen
        // counts with photocount, not vidcount.
        SplashActivity.photocount = SplashActivity.maxphotocounter - 1;
        Robolectric.setupActivity(PhotoListActivity.class);
        assertEquals(0, SplashActivity.photocount);
        assertTrue(logged("FacebookAds", "InterstitialAd fb-interstitial-102: no fill"));

        SplashActivity.app_adtype = 3;
        // Again one below the limit, so this one home open should request a StartApp interstitial.
        SplashActivity.vidcount = SplashActivity.maxvidcount - 1;
        Robolectric.setupActivity(HomePageActivity.class);
        assertTrue(logged("StartApp", "StartAppAd startapp-301: no fill"));
    }
}
