package com.sysazo.bpvideo.bhojpuri.videos;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.ViewGroup;

import com.sysazo.bpvideo.bhojpuri.videos.activties.SplashActivity;

import java.util.function.BooleanSupplier;

import backend.BackendServer;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Runs the main looper until a reply from the backend stand-in has been handled. */
final class TestSupport {

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(getMainLooper()).idle();
    }

    /** The splash, started as the logo screen starts it, once the config has filled the statics. */
    static SplashActivity loadConfig() throws Exception {
        BackendServer.start();
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        ViewGroup banner = splash.findViewById(R.id.banner_container);
        await(() -> banner.getChildCount() > 0);
        return splash;
    }

    /** Makes info the active network (null: offline) and returns the one it replaced. */
    static NetworkInfo setNetwork(NetworkInfo info) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo before = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(info);
        return before;
    }

    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
