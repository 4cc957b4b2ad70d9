/*
 * Wraps one activity. Each check or request method covers one platform permission and goes through
 * the shared private check and request helpers. A request only asks: the answer comes back later
 * through the activity's permission callback, carrying the code given here. So a caller must check
 * again, or read that callback, before it relies on the permission.
 */
package com.sysazo.bpvideo.bhojpuri.videos.utility;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Checks and requests the video call permissions. The screens' onRequestPermissionsResult
 * switches on these request codes.
 */
public class MarshMallowPermission {
    /**
     * The four codes are distinct, so the callback can tell which permission was asked for;
     * HomeTest answers with 11 after the INTERNET request.
     */
    public static final int INTERNET_PERMISSION_REQUEST_CODE = 11;
    public static final int ACCESS_NETWORK_STATE_PERMISSION_REQUEST_CODE = 12;
    public static final int CAMERA_PERMISSION_REQUEST_CODE = 3;
    public static final int RECORD_AUDIO_PERMISSION_REQUEST_CODE = 5;
    private Activity activity;

    public MarshMallowPermission(Activity activity) {
        this.activity = activity;
    }

    public boolean checkPermissionForInternet() {
        return check(Manifest.permission.INTERNET);
    }

    public boolean checkPermissionforAccessNetWorkState() {
        return check(Manifest.permission.ACCESS_NETWORK_STATE);
    }

    public boolean checkPermissionForCamera() {
        return check(Manifest.permission.CAMERA);
    }

    public boolean checkPermissionForAudio() {
        return check(Manifest.permission.RECORD_AUDIO);
    }

    public void requestPermissionForInternet() {
        request(Manifest.permission.INTERNET, INTERNET_PERMISSION_REQUEST_CODE);
    }

    public void requestPermissionForAccessNetWorkState() {
        request(Manifest.permission.ACCESS_NETWORK_STATE, ACCESS_NETWORK_STATE_PERMISSION_REQUEST_CODE);
    }

    public void requestPermissionForCamera() {
        request(Manifest.permission.CAMERA, CAMERA_PERMISSION_REQUEST_CODE);
    }

    public void requestPermissionForAudio() {
        request(Manifest.permission.RECORD_AUDIO, RECORD_AUDIO_PERMISSION_REQUEST_CODE);
    }

    private boolean check(String permission) {
        // True only for PERMISSION_GRANTED; any other status counts as not granted.
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private void request(String permission, int requestCode) {
        // Asks for a single permission at a time, so each result covers exactly one of the codes
        // above.
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
    }
}
