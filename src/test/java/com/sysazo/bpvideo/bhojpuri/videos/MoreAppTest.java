/*
 * Robolectric tests for the more-apps screen, which fills a GridView from the config loaded by
 * TestSupport.loadConfig. Tapping an app opens its own URL when it has one and its store page
 * otherwise. The rate and exit buttons are checked as well. Once Robolectric is told to check that
 * started activities resolve, the same taps must fail with a toast. Offline, a connection dialog
 * appears and its positive button closes the screen.
 */
package com.sysazo.bpvideo.bhojpuri.videos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.sysazo.bpvideo.bhojpuri.videos.activties.MoreAppActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MoreAppTest {

    @Test
    public void gridShowsTheConfigAppsAndOpensTheirLinks() throws Exception {
        TestSupport.loadConfig();
        MoreAppActivity moreApp = Robolectric.setupActivity(MoreAppActivity.class);
        GridView grid = moreApp.findViewById(R.id.gvMoreapps);
        TestSupport.await(() -> grid.getAdapter().getCount() == 2);
        assertEquals(2, grid.getAdapter().getCount());
        // Reading the first laid-out child checks the icon the grid really displays, which loads
        // only after the image request finishes.
        ImageView icon = grid.getChildAt(0).findViewById(R.id.iv_appicon);
        TestSupport.await(() -> icon.getDrawable() != null);
        assertNotNull(icon.getDrawable());

        // getView with a null convert view builds a fresh row, so clicks go through the adapter's
        // own listener.
        View withUrl = grid.getAdapter().getView(0, null, grid);
        assertEquals("Sample Songs", ((TextView) withUrl.findViewById(R.id.txt_appname)).getText().toString());
        withUrl.findViewById(R.id.cv_moreapp).performClick();
        assertEquals("https://apps.example/sample-songs", TestSupport.next(moreApp).getDataString());
        View withoutUrl = grid.getAdapter().getView(1, null, grid);
        withoutUrl.findViewById(R.id.cv_moreapp).performClick();
        assertEquals("market://details?id=com.sample.status", TestSupport.next(moreApp).getDataString());

        moreApp.findViewById(R.id.txtrate).performClick();
        Intent rate = TestSupport.next(moreApp);
        assertEquals("market://details?id=com.sysazo.bpvideo.bhojpuri.videos", rate.getDataString());
        // From here, starting an activity that nothing resolves throws ActivityNotFoundException,
        // which the screen turns into a toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        withUrl.findViewById(R.id.cv_moreapp).performClick();
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
        // Clearing toasts makes sure the next assertion sees a new toast from the second tap, not
        // the first one again.
        ShadowToast.reset();
        withoutUrl.findViewById(R.id.cv_moreapp).performClick();
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
        moreApp.findViewById(R.id.txtexit).performClick();
        assertTrue(moreApp.isFinishing());
    }

    @Test
    public void offlineShowsTheConnectionError() {
        TestSupport.setNetwork(null);
        MoreAppActivity moreApp = Robolectric.setupActivity(MoreAppActivity.class);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work the dialog button posted, which is where the screen
        // finishes.
        ShadowLooper.idleMainLooper();
        assertTrue(moreApp.isFinishing());
    }
}
