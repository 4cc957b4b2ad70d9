/*
 * Shows a grid of other apps fetched from the server at SplashActivity.dirpath, together with rate
 * and exit buttons and a banner ad. onCreate gives moreAppList to MoreAppAdapter while it is still
 * empty, then sends the request. The HTTP callback appends the parsed entries to that list and
 * notifies the adapter. getMoreApps checks connectivity before sending; without a connection it
 * shows an error dialog whose only button closes the screen.
 */
package com.sysazo.bpvideo.bhojpuri.videos.activties;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.sysazo.bpvideo.bhojpuri.videos.GeneralAdmobAd;
import com.sysazo.bpvideo.bhojpuri.videos.GeneralFacebookAd;
import com.sysazo.bpvideo.bhojpuri.videos.GeneralStartappAd;
import com.sysazo.bpvideo.bhojpuri.videos.R;
import com.sysazo.bpvideo.bhojpuri.videos.adapter.MoreAppAdapter;
import com.sysazo.bpvideo.bhojpuri.videos.httprequest.GetRequestMoreApp;
import com.sysazo.bpvideo.bhojpuri.videos.models.MoreApp;
import com.sysazo.bpvideo.bhojpuri.videos.utility.Connectivity;
import com.sysazo.bpvideo.bhojpuri.videos.utility.ConnectivityReceiver;
import com.sysazo.bpvideo.bhojpuri.videos.utility.ShareUtility;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MoreAppActivity extends BaseActivity implements GetRequestMoreApp.HttpGetResponsable, ConnectivityReceiver.ConnectivityReceiverListener {
    private static final String TAG = "MoreAppActivity";
    GridView gvmoreapps;
    /**
     * Handed to MoreAppAdapter in onCreate; onHttpGetResponse appends to this list, never clears
     * it, and then notifies the adapter.
     */
    private List<MoreApp> moreAppList = new ArrayList<>();
    MoreAppAdapter moreAppAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_app);
        findViewById(R.id.txtrate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtility utility = new ShareUtility();
                utility.RateUsMethod(MoreAppActivity.this);
            }
        });
        findViewById(R.id.txtexit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finishAffinity closes this activity along with the ones below it in the task
                // that share its affinity, so exit leaves the app's stack rather than only this
                // screen.
                ActivityCompat.finishAffinity(MoreAppActivity.this);
            }
        });
        gvmoreapps = (GridView) findViewById(R.id.gvMoreapps);

        moreAppAdapter = new MoreAppAdapter(this, moreAppList);
        gvmoreapps.setAdapter(moreAppAdapter);
        showBannerAds(SplashActivity.app_adtype);
        // Sent after the adapter is attached, so the response always has an adapter to notify.
        getMoreApps();

    }

    /**
     * app_adtype 1, 2 or 3 picks its banner helper; any other value uses the helper chosen for 2.
     */
    private void showBannerAds(int app_adtype) {
       if (app_adtype==1){
           GeneralAdmobAd.getInstance().loadBannerAd(this);
       }
       else if (app_adtype==2){
           GeneralFacebookAd.getInstance().fbBanner(this);
       }
       else if (app_adtype==3){
           GeneralStartappAd.getInstance().startAppBanner(this);
       }
       else {
           GeneralFacebookAd.getInstance().fbBanner(this);

       }
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {

    }

    /**
     * Shown by getMoreApps when there is no connection; its OK button finishes this activity.
     */
    public void ConnectionEroor() {
        AlertDialog alertDialog = new AlertDialog.Builder(
                this).create();
        // Setting Dialog Title
        alertDialog.setTitle("Oppos!!! Connection Error!");

        // Setting Dialog Message
        alertDialog.setMessage("Please check your internet connection");

        // Setting Icon to Dialog
        alertDialog.setIcon(R.drawable.ic_warning);

        // Setting OK Button
        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                MoreAppActivity.this.finish();

            }
        });

        // Showing Alert Message
        alertDialog.show();
    }

    public void getMoreApps() {
        if (Connectivity.isConnected(this)) {
            RequestParams params = new RequestParams();
            GetRequestMoreApp httpGetRequestMoreApp = new GetRequestMoreApp(this);
            // Sends empty params; "moreapp" is the flag passed back to onHttpGetResponse, which
            // parses only responses carrying it.
            httpGetRequestMoreApp.sendRequest(SplashActivity.dirpath, params, "moreapp");
        } else {
            ConnectionEroor();
        }
    }

    @Override
    public void onHttpGetResponse(JSONObject jsonObject, String flag) {
        MoreApp moreApp;
        try {
            // Any other flag shows the generic error toast, while a success value other than 1
            // leaves the grid unchanged with no message.
            if (flag.equals("moreapp")) {
                int moreapp = jsonObject.getInt("success");
                if (moreapp == 1) {
                    JSONArray ja_data = jsonObject.getJSONArray("MoreApps");
                    int length = ja_data.length();
                    // Each element needs string values for name, image, url and rate. A missing
                    // key throws JSONException, the catch only prints it, and later elements are
                    // not read. Because entries are appended, a second response adds to the grid
                    // rather than replacing it.
                    for (int i = 0; i < length; i++) {
                        JSONObject jo_inside = (JSONObject) ja_data.get(i);
                        moreApp = new MoreApp();
                        moreApp.setName(jo_inside.getString("name"));
                        moreApp.setImage(jo_inside.getString("image"));
                        moreApp.setUrl(jo_inside.getString("url"));
                        moreApp.setRate(jo_inside.getString("rate"));
                        moreAppList.add(moreApp);
                    }
                    moreAppAdapter.notifyDataSetChanged();
                }
            } else {
                Toast.makeText(this, getString(R.string.err_somethingwentwrong), Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
