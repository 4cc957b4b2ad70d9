// The README's start command (mvn -B test -Pstart) runs this: it does the host's part for the app
// under Robolectric. It starts the backend stand-in, launches the launcher activity, follows the
// screens that it opens and prints what each one shows.
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.sysazo.bpvideo.bhojpuri.videos.R;
import com.sysazo.bpvideo.bhojpuri.videos.activties.LogoActivity;
import com.sysazo.bpvideo.bhojpuri.videos.activties.MoreAppActivity;
import com.sysazo.bpvideo.bhojpuri.videos.activties.SplashActivity;

import java.util.function.BooleanSupplier;

import backend.BackendServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Runs in the JVM on Robolectric's Android framework, so the activities run without a device.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Started before the first activity, so it is already up when the screens below are
        // created.
        BackendServer.start();
        Activity logo = Robolectric.setupActivity(LogoActivity.class);
        show("LogoActivity", logo.getWindow().getDecorView());
        // The logo starts its next screen later, not during setup. The wait polls at most 200
        // times at 25 ms, so it gives up after about 5 seconds.
        idleUntil(() -> shadowOf(logo).peekNextStartedActivity() != null);
        // getNextStartedActivity, unlike the peek above, takes the intent off Robolectric's queue.
        // That intent then builds the splash, so its extras carry over.
        Intent next = shadowOf(logo).getNextStartedActivity();
        System.out.println("after " + (logo.isFinishing() ? "closing" : "keeping") + " the logo, it opens "
                + next.getComponent().getShortClassName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, next).setup().get();
        // If no dialog appears within the wait, getLatestDialog stays null and the offer step
        // below is skipped.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        // The static config fields are read after the wait, so they show whatever the splash has
        // set by then.
        System.out.println("config from " + SplashActivity.dirpath + ": ad type " + SplashActivity.app_adtype
                + ", interstitial every " + SplashActivity.maxvidcount + " opens, videos at " + SplashActivity.vid);
        show("SplashActivity", splash.getWindow().getDecorView());
        Dialog offer = ShadowDialog.getLatestDialog();
        if (offer != null) {
            ImageView image = offer.findViewById(R.id.iv_fullimg);
            // The offer image loads asynchronously, so the dump waits until the ImageView holds a
            // drawable.
            idleUntil(() -> image.getDrawable() != null);
            show("offer dialog", offer.getWindow().getDecorView());
        }
        // Robolectric only records the start; the recorded intent is used right after to build
        // MoreAppActivity.
        splash.findViewById(R.id.iv_moreapp).performClick();
        Activity moreApp = Robolectric.buildActivity(MoreAppActivity.class, shadowOf(splash).getNextStartedActivity())
                .setup().get();
        GridView grid = moreApp.findViewById(R.id.gvMoreapps);
        // Waits until the grid has a child for every adapter item and the last icon has a
        // drawable.
        idleUntil(() -> grid.getChildCount() > 0 && grid.getChildCount() == grid.getAdapter().getCount()
                && ((ImageView) grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.iv_appicon)).getDrawable() != null);
        show("MoreAppActivity", moreApp.getWindow().getDecorView());
    }

    /**
     * Checks the condition before each round, so one already true returns at once. Each round
     * sleeps 25 ms so background work can progress, then runs the main looper's queued tasks.
     * After 200 rounds it returns silently, whether or not the condition holds.
     */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(getMainLooper()).idle();
        }
    }

    private static void show(String screen, View root) {
        System.out.println("== " + screen);
        print(root, "  ");
    }

    /**
     * Invisible and gone views are skipped together with their whole subtree. Children keep the
     * same indent, so the output is a flat list of TextViews with text, ImageViews, and views from
     * packages whose names contain .ads.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        } else if (view instanceof ImageView) {
            System.out.println(indent + view.getClass().getName()
                    + (((ImageView) view).getDrawable() != null ? ": image shown" : ": no image"));
        } else if (view.getClass().getName().contains(".ads.")) {
            System.out.println(indent + view.getClass().getName());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
