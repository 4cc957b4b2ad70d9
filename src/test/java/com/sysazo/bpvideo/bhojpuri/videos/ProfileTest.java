/*
 * Robolectric tests for the contact profile screen, built with fixed extras from profile. The
 * screen shows labeled name, age and location, and copies the number to the clipboard. The
 * video-call button runs a chain of permission requests: INTERNET with code 11, then CAMERA with
 * 3, then RECORD_AUDIO with 5. Tests feed each answer back through onRequestPermissionsResult, and
 * the chain ends by starting RoomActivity. Permissions already held are skipped, and a camera or
 * audio denial shows a dialog that can open the app's settings page.
 */
package com.sysazo.bpvideo.bhojpuri.videos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.widget.TextView;

import com.sysazo.bpvideo.bhojpuri.videos.activties.DetailsPageActivity;
import com.sysazo.bpvideo.bhojpuri.videos.activties.RoomActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * One-element result arrays that match the single permission each request carries.
     */
    private static final int[] GRANTED = {PackageManager.PERMISSION_GRANTED};
    private static final int[] DENIED = {PackageManager.PERMISSION_DENIED};

    static DetailsPageActivity profile() throws Exception {
        TestSupport.loadConfig();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsPageActivity.class)
                .putExtra("name", "Asha").putExtra("age", "24").putExtra("location", "Patna")
                .putExtra("number", "+91 90000 00001").putExtra("icon", "http://localhost:18089/images/red.png");
        return Robolectric.buildActivity(DetailsPageActivity.class, intent).setup().get();
    }

    /**
     * Fails unless the latest permission request used requestCode, then returns its first
     * permission so the test can answer for it.
     */
    static String requested(DetailsPageActivity activity, int requestCode) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(requestCode, request.requestCode);
        return request.requestedPermissions[0];
    }

    @Test
    public void profileShowsTheContactAndCopiesTheNumber() throws Exception {
        DetailsPageActivity details = profile();
        assertEquals("Name : Asha", ((TextView) details.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("Age : 24", ((TextView) details.findViewById(R.id.tv_Age)).getText().toString());
        assertEquals("Location : Patna", ((TextView) details.findViewById(R.id.tv_location)).getText().toString());
        details.findViewById(R.id.btn_add_contact).performClick();
        ClipboardManager clipboard = (ClipboardManager) details.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is the number extra exactly as passed, spaces included.
        assertEquals("+91 90000 00001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("copied", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void grantedPermissionChainEndsInTheRoom() throws Exception {
        DetailsPageActivity details = profile();
        details.findViewById(R.id.btn_gotovideocall).performClick();
        String internet = requested(details, 11);
        assertEquals(Manifest.permission.INTERNET, internet);
        // Empty arrays, as Android delivers when a request is interrupted, must be handled without
        // advancing or breaking the chain.
        details.onRequestPermissionsResult(11, new String[0], new int[0]);
        details.onRequestPermissionsResult(11, new String[]{internet}, GRANTED);
        String camera = requested(details, 3);
        assertEquals(Manifest.permission.CAMERA, camera);
        // Each grant triggers the next request, so requested must be read before the next answer
        // is fed in.
        details.onRequestPermissionsResult(3, new String[]{camera}, GRANTED);
        String audio = requested(details, 5);
        assertEquals(Manifest.permission.RECORD_AUDIO, audio);
        details.onRequestPermissionsResult(5, new String[]{audio}, GRANTED);
        assertEquals(RoomActivity.class.getName(), TestSupport.next(details).getComponent().getClassName());
    }

    @Test
    public void heldPermissionsAreSkipped() throws Exception {
        // With INTERNET, ACCESS_NETWORK_STATE and CAMERA already granted, the chain goes straight
        // to RECORD_AUDIO with code 5.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET,
                Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.CAMERA);
        DetailsPageActivity details = profile();
        details.findViewById(R.id.btn_gotovideocall).performClick();
        assertEquals(Manifest.permission.RECORD_AUDIO, requested(details, 5));
    }

    @Test
    public void cameraOrAudioDenialShowsTheSettingsDialog() throws Exception {
        DetailsPageActivity details = profile();
        // A denial is answered directly, without a button click, since the dialog depends only on
        // the result code and grant value.
        details.onRequestPermissionsResult(3, new String[]{Manifest.permission.CAMERA}, DENIED);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(((TextView) dialog.findViewById(R.id.txtmessagealert)).getText().toString().contains("start camera"));
        dialog.findViewById(R.id.txtyes).performClick();
        assertFalse(dialog.isShowing());
        Intent settings = TestSupport.next(details);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings intent targets this app through a package: URI.
        assertEquals("package:com.sysazo.bpvideo.bhojpuri.videos", settings.getDataString());

        details.onRequestPermissionsResult(5, new String[]{Manifest.permission.RECORD_AUDIO}, DENIED);
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(((TextView) dialog.findViewById(R.id.txtmessagealert)).getText().toString().contains("record audio"));
        dialog.findViewById(R.id.txtno).performClick();
        assertFalse(dialog.isShowing());
        // The settings intent was already taken at the earlier next call, so null here shows that
        // "no" started nothing.
        assertEquals(null, TestSupport.next(details));
    }
}
