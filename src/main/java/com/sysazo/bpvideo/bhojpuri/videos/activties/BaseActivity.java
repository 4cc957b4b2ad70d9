/*
 * Shared base for the app's screens that sets up the StartApp SDK, the toolbar and a settings
 * prompt for its subclasses. The static block and the constructor run before any subclass
 * onCreate, so every screen inherits vector resource support and a permit-all StrictMode thread
 * policy. onCreate initialises the ad SDK on each launch and turns off its splash and automatic
 * interstitials. Subclasses call setContentView first and then setupToolbar, because the toolbar
 * is looked up in the inflated layout.
 */
package com.sysazo.bpvideo.bhojpuri.videos.activties;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;

import com.sysazo.bpvideo.bhojpuri.videos.R;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

public class BaseActivity extends AppCompatActivity {
    private static final String TAG = "BaseActivity";
    static {
        // Runs once when the class loads, so AppCompat can inflate vector drawables referenced
        // from resources on older platforms before any screen is built.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    protected Toolbar toolbar;
    private AlertDialog alertDialog = null;


    public BaseActivity() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // permitAll switches off every StrictMode thread-policy check, so main-thread disk or
            // network work is not flagged; each constructor call sets this again on API 16 and
            // above.
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e(TAG, "onCreate: ");
        // The app id comes from string resources; the two disable calls that follow adjust the SDK
        // after it has been initialised.
        StartAppSDK.init(this,getString(R.string.startappads_app_id), true);
        StartAppAd.disableSplash();
        StartAppAd.disableAutoInterstitial();
        // Zero for both resources means the screen opens with no transition animation.
        overridePendingTransition(0, 0);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        Log.e(TAG, "setContentView: ");
    }


   /**
    * Call only after setContentView, since R.id.toolbar is found in the current layout; back=true
    * shows the up arrow, which subclasses handle as android.R.id.home.
    */
   protected void setupToolbar(String title, boolean back) {

       Log.e(TAG, "setupToolbar: ");
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (back) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle(title);
    }

    /**
     * The dialog is stored in alertDialog so the click listeners, built before the dialog exists,
     * can dismiss it when tapped.
     */
    public void showSettingDialog(String errorMessage) {
        Log.e("TAG", "showSettingDialog: ");
        Rect displayRectangle = new Rect();
        Window window = getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this, R.style.YourDialogStyle);
        LayoutInflater inflater = LayoutInflater.from(this);
        View dialogView = inflater.inflate(R.layout.dialog_settings, null);
        // Minimum width is 90% of the visible window frame, truncated to int; a 1080 px frame
        // gives 972 px.
        dialogView.setMinimumWidth((int) (displayRectangle.width() * 0.9f));
        builder.setView(dialogView);

        TextView txtmessage = (TextView) dialogView.findViewById(R.id.txtmessagealert);
        TextView txtyes = (TextView) dialogView.findViewById(R.id.txtyes);
        TextView txtno = (TextView) dialogView.findViewById(R.id.txtno);
        txtmessage.setText(errorMessage);
        txtno.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        txtyes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // ACTION_APPLICATION_DETAILS_SETTINGS takes a package: URI naming the app whose
                // details page should open, here this app.
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
            }
        });
        // The field is assigned before show(), so by the time either listener can run it already
        // holds this dialog.
        alertDialog = builder.create();
        alertDialog.show();
    }


}
