/*
 * Robolectric tests of the home screen. One test taps each entry and checks which screen or
 * permission request it starts, then exercises the two menu items. The other sets the status
 * fields on SplashActivity before setup and checks which entries stay visible.
 */
package com.sysazo.bpvideo.bhojpuri.videos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;

import com.sysazo.bpvideo.bhojpuri.videos.activties.CountryListActivity;
import com.sysazo.bpvideo.bhojpuri.videos.activties.HomePageActivity;
import com.sysazo.bpvideo.bhojpuri.videos.activties.PhotoListActivity;
import com.sysazo.bpvideo.bhojpuri.videos.activties.SplashActivity;
import com.sysazo.bpvideo.bhojpuri.videos.activties.VideoListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void entriesOpenTheirScreensAndTheMenuOpensTheStorePage() throws Exception {
        TestSupport.loadConfig();
        HomePageActivity home = Robolectric.setupActivity(HomePageActivity.class);
        // Each tap is read back as the next intent the activity started.
        home.findViewById(R.id.iv_countrylist).performClick();
        assertEquals(CountryListActivity.class.getName(), TestSupport.next(home).getComponent().getClassName());
        home.findViewById(R.id.iv_photos).performClick();
        assertEquals(PhotoListActivity.class.getName(), TestSupport.next(home).getComponent().getClassName());
        home.findViewById(R.id.iv_videos).performClick();
        assertEquals(VideoListActivity.class.getName(), TestSupport.next(home).getComponent().getClassName());
        // The video call entry asks for the INTERNET permission rather than opening a screen right
        // away.
        home.findViewById(R.id.iv_video_call).performClick();
        assertEquals(Manifest.permission.INTERNET, shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
        // Answers with code 11, the INTERNET request code, and empty arrays; the test passes only
        // if the handler does not throw on them.
        home.onRequestPermissionsResult(11, new String[0], new int[0]);

        shadowOf(home).clickMenuItem(R.id.action_moreapp);
        // The moreapp menu item leads to the market: url built from the package name, the same url
        // RateUsMethod builds.
        assertEquals("market://details?id=com.sysazo.bpvideo.bhojpuri.videos", TestSupport.next(home).getDataString());
        shadowOf(home).clickMenuItem(android.R.id.home);
        assertTrue(home.isFinishing());
    }

    @Test
    public void statusesShowOrHideTheEntries() throws Exception {
        TestSupport.loadConfig();
        // off and an empty string are expected to hide their entries, while later still shows one;
        // the country list has no status set here.
        SplashActivity.photo_status = "off";
        SplashActivity.video_status = "";
        SplashActivity.video_call_status = "later";
        HomePageActivity home = Robolectric.setupActivity(HomePageActivity.class);
        assertEquals(View.VISIBLE, home.findViewById(R.id.iv_countrylist).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.iv_photos).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.iv_videos).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.iv_video_call).getVisibility());
    }
}
