/*
 * Checks LogoActivity's delayed hand-off: nothing is started during setup, the activity finishes
 * after about two seconds, and the screen it starts is SplashActivity.
 */
package com.sysazo.bpvideo.bhojpuri.videos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.sysazo.bpvideo.bhojpuri.videos.activties.LogoActivity;
import com.sysazo.bpvideo.bhojpuri.videos.activties.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void logoOpensSplashAfterTwoSecondsAndLeavesTheStack() throws Exception {
        long start = System.currentTimeMillis();
        LogoActivity logo = Robolectric.setupActivity(LogoActivity.class);
        // Nothing has been started yet right after setup.
        assertEquals(null, TestSupport.next(logo));
        // Polls until the logo reports that it is finishing.
        TestSupport.await(logo::isFinishing);
        // 1900 rather than 2000 leaves a little slack for timing around a two-second delay.
        assertTrue(System.currentTimeMillis() - start >= 1900);
        Thread.sleep(100);
        // Read only after the finish, then checked for the SplashActivity component.
        Intent next = TestSupport.next(logo);
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(logo.isFinishing());
    }
}
