/*
 * Shows a two-column grid of photo entries fetched from the server, mixed with plain Object
 * placeholders and ended by a single Boolean marker. onCreate binds the grid to listPhoto and
 * calls getPhotoList. It also steps a static counter on SplashActivity that decides when an
 * interstitial loads. The reply arrives in onHttpGetResponse, which parses it with Gson, replaces
 * or extends listPhoto, inserts placeholders at a fixed spacing and refreshes the adapter. If the
 * device is offline or the list stays empty, an error or empty view appears, and the retry button
 * resets count before requesting again.
 */
package com.sysazo.bpvideo.bhojpuri.videos.activties;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.sysazo.bpvideo.bhojpuri.videos.GeneralAdmobAd;
import com.sysazo.bpvideo.bhojpuri.videos.GeneralFacebookAd;
import com.sysazo.bpvideo.bhojpuri.videos.GeneralStartappAd;
import com.sysazo.bpvideo.bhojpuri.videos.R;
import com.sysazo.bpvideo.bhojpuri.videos.adapter.PhotoRecyclerListAdapter;
import com.sysazo.bpvideo.bhojpuri.videos.application;
import com.sysazo.bpvideo.bhojpuri.videos.httprequest.GetRequest2;
import com.sysazo.bpvideo.bhojpuri.videos.models.Data;
import com.sysazo.bpvideo.bhojpuri.videos.models.VideoDetail;
import com.sysazo.bpvideo.bhojpuri.videos.utility.Connectivity;
import com.sysazo.bpvideo.bhojpuri.videos.utility.Constants;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

public class PhotoListActivity extends BaseActivity implements GetRequest2.HttpGetResponsable {
    private RecyclerView rvPhotoList;
    /**
     * Holds mixed items: VideoDetail entries, plain Object placeholders and one trailing Boolean
     * marker. The adapter is built on this same instance, so the list must be changed in place,
     * never replaced, and changes show only after notifyDataSetChanged.
     */
    private List<Object> listPhoto = new ArrayList<>();
    /**
     * Collects only the VideoDetail items of each reply, in server order, with no shuffle,
     * placeholders or marker.
     */
    private List<VideoDetail> listPhotoOriginal = new ArrayList<>();
    private PhotoRecyclerListAdapter photoRecyclerListAdapter;
    PhotoListActivity context;
    private ProgressBar pb_loader;
    private RelativeLayout rlviewerror;
    /**
     * At 0 the next reply replaces the list and shuffles it. Any other value makes the reply
     * append after the trailing marker is dropped. The retry button sets it back to 0.
     */
    private int count = 0;
    /**
     * Start index for the next placeholder pass. After each reply it is moved to a multiple of
     * AD_BREAKER_COUNTER, so placeholder spacing holds across appended pages.
     */
    private int listsize = 0;
    boolean loading = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_list);
        setupToolbar("Random Photos", true);
        context = PhotoListActivity.this;
        rvPhotoList = (RecyclerView) findViewById(R.id.rcv_list);
        pb_loader = (ProgressBar) findViewById(R.id.pb_loader);
        rlviewerror = (RelativeLayout) findViewById(R.id.rlerrorview);
        rlviewerror.setVisibility(View.GONE);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        rvPhotoList.setLayoutManager(gridLayoutManager);
        // The adapter reads listPhoto directly, so every later mutation goes through this one
        // list.
        photoRecyclerListAdapter = new PhotoRecyclerListAdapter(context, listPhoto);
        rvPhotoList.setAdapter(photoRecyclerListAdapter);
        rvPhotoList.setNestedScrollingEnabled(false);
        pb_loader.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        pb_loader.setVisibility(View.VISIBLE);
        // Starts from an empty list, so the size checks in showErrorLayout and showEmptyLayout
        // reflect only what this request adds.
        listPhoto.clear();
        getPhotoList();
        // photocount is static, so it counts openings of this screen across instances. With
        // maxphotocounter 3, the interstitial loads on the third opening and the count restarts at
        // 0. While maxphotocounter is 0 the check never matches, since the count is at least 1
        // after the increment.
        SplashActivity.photocount++;
        if (SplashActivity.photocount == SplashActivity.maxphotocounter) {
            intertitalsADs(SplashActivity.app_adtype);
            SplashActivity.photocount = 0;
        }
        showBannerAds(SplashActivity.app_adtype);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.navigation, menu);
        return super.onCreateOptionsMenu(menu);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home acts like back. The More Apps item opens this app's store page.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (item.getItemId() == R.id.action_moreapp) {
            // The market: URI needs a store app. If none handles it, ActivityNotFoundException
            // sends the same package id to the web store URL instead.
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            try {
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The custom exit animation is set right after super starts closing the activity.
        overridePendingTransition(R.anim.fade_in_activity, R.anim.push_right_activity);
        finish();
    }
    /**
     * 1 calls intersitialAdsLoad, 3 calls startAppAd, and 2 or any other value calls fbAdsLoad.
     */
    private void intertitalsADs(int adType) {
        application app = new application();
        if (adType == 1) {
            app.intersitialAdsLoad(this);
        } else if (adType == 2) {
            app.fbAdsLoad(this);
        } else if (adType == 3) {
            app.startAppAd(this);
        } else {
            app.fbAdsLoad(this);
        }
    }
    /**
     * Same code mapping as the interstitial: 1 AdMob banner, 3 StartApp banner, 2 or anything else
     * Facebook banner.
     */
    private void showBannerAds(int adsType) {
        if (adsType == 1) {
            GeneralAdmobAd.getInstance().loadBannerAd(PhotoListActivity.this);
        } else if (adsType == 2) {
            GeneralFacebookAd.getInstance().fbBanner(PhotoListActivity.this);
        } else if (adsType == 3) {
            GeneralStartappAd.getInstance().startAppBanner(PhotoListActivity.this);
        } else {
            GeneralFacebookAd.getInstance().fbBanner(PhotoListActivity.this);
        }
    }
    /**
     * The spinner is forced on only for the first page (count 0). When offline, the error view
     * appears only if nothing is listed yet.
     */
    private void getPhotoList() {
        if (Connectivity.isConnected(context)) {
            if (count == 0) {
                pb_loader.setVisibility(View.VISIBLE);
            }
            RequestParams params = new RequestParams();
            // The request is asynchronous. Its result comes back through onHttpGetResponse, which
            // parses it only when the flag equals Constants.MORE_APPS.
            new GetRequest2(this).sendRequest(Constants.MORE_APPS, params);
        } else {
            showErrorLayout();
            pb_loader.setVisibility(View.GONE);
        }
    }
    private void showErrorLayout() {
        // With items already in the grid, a lost connection leaves them in place and shows no
        // error view.
        if (listPhoto.size() == 0) {
            rlviewerror.setVisibility(View.VISIBLE);
            AppCompatButton bt_retry = (AppCompatButton) findViewById(R.id.btnretry);
            AppCompatTextView tv_errormsg = (AppCompatTextView) findViewById(R.id.txtmessage);
            bt_retry.setVisibility(View.VISIBLE);
            tv_errormsg.setVisibility(View.VISIBLE);
            tv_errormsg.setText(getString(R.string.err_nointernet));
            // Retry hides the error view and reruns the first-page path. The listener is set again
            // each time this view is shown.
            bt_retry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    rlviewerror.setVisibility(View.GONE);
                    count = 0;
                    getPhotoList();
                }
            });
        }
    }
    @Override
    public void onHttpGetResponse(JSONObject result, String flag) {
        try {
            if (flag.equals(Constants.MORE_APPS)) {
                Gson gson = new Gson();
                Data data = gson.fromJson(result.toString(), Data.class);
                // A null or empty detail list adds nothing; only the trailing marker is rewritten
                // through setLastRecord.
                if (data.getVideoDetail() != null && data.getVideoDetail().size() > 0) {
                    // The first page is shuffled. Later pages are appended in server order after
                    // the old trailing marker is removed, so the new marker added below remains
                    // the only one and stays last.
                    if (count == 0) {
                        listPhoto.clear();
                        listPhoto.addAll(data.getVideoDetail());
                        Collections.shuffle(listPhoto);
                    } else {
                        if (listPhoto.size() > 0) {
                            listPhoto.remove(listPhoto.size() - 1);
                        }
                        listPhoto.addAll(data.getVideoDetail());
                    }
                    loading = true;
                    listPhotoOriginal.addAll(data.getVideoDetail());
                    // The Boolean always goes last, because setLastRecord only looks at the final
                    // element.
                    listPhoto.add(new Boolean(false));
                    // The bound is read after each insert and stops at the Boolean, so every
                    // AD_BREAKER_COUNTER-th slot before it holds a placeholder with counter-1
                    // items between them. Example with a counter of 4 and six details plus the
                    // Boolean (size 7): placeholders go in at 0 and 4, and the size becomes 9.
                    for (int index = listsize; index < listPhoto.size() - 1; index += PhotoRecyclerListAdapter.AD_BREAKER_COUNTER) {
                        listPhoto.add(index, new Object());
                    }
                    // The next pass starts just before the new marker, rounded up to a multiple of
                    // the counter when needed. With a counter of 4 and size 9, listsize is 8 and
                    // stays 8. With size 10, listsize is 9, steps down to 8 and becomes 12.
                    listsize = listPhoto.size() - 1;
                    if (listsize % PhotoRecyclerListAdapter.AD_BREAKER_COUNTER != 0) {
                        int listCount = listPhoto.size();
                        for (int i = 1; i < listCount; i++) {
                            listsize -= 1;
                            if (listsize % PhotoRecyclerListAdapter.AD_BREAKER_COUNTER == 0) {
                                listsize += PhotoRecyclerListAdapter.AD_BREAKER_COUNTER;
                                break;
                            }
                        }
                    }
                    // One full refresh after all inserts, because positions shift with each
                    // placeholder.
                    photoRecyclerListAdapter.notifyDataSetChanged();
                } else {
                    setLastRecord(false);
                }
            } else {
                // An unexpected flag only rewrites the marker and shows a generic error toast.
                setLastRecord(false);
                Toast.makeText(context, getString(R.string.err_somethingwentwrong), Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Parse or update failures are logged; the toast and marker update happen only for the
            // MORE_APPS flag.
            if (flag.equals(Constants.MORE_APPS)) {
                Toast.makeText(context, getString(R.string.err_load_songs), Toast.LENGTH_LONG).show();
                setLastRecord(false);
            }
        } finally {
            // Runs on every path, so the spinner never stays visible after a reply.
            pb_loader.setVisibility(View.GONE);
        }
        // Called after every reply, so an empty list shows the no-content text even when no
        // exception occurred.
        showEmptyLayout();
    }
    private void showEmptyLayout() {
        // Uses its own text view, separate from the no-internet message set in showErrorLayout.
        if (listPhoto.size() == 0) {
            rlviewerror.setVisibility(View.VISIBLE);
            AppCompatTextView txtnodownloads = (AppCompatTextView) findViewById(R.id.txtnodownloads);
            txtnodownloads.setVisibility(View.VISIBLE);
            txtnodownloads.setText(getString(R.string.err_novideostatus));
        }
    }
    /**
     * Rewrites the trailing marker in place when the last element is a Boolean. Otherwise, or on
     * an empty list, it does nothing and the adapter is not notified.
     */
    private void setLastRecord(boolean isLastRecord) {
        if (listPhoto.size() > 0) {
            Object obj = listPhoto.get(listPhoto.size() - 1);
            if (obj instanceof Boolean) {
                listPhoto.set(listPhoto.size() - 1, isLastRecord);
                photoRecyclerListAdapter.notifyDataSetChanged();
            }
        }
    }
}
