/*
 * Lists videos from the fixed Constants.MORE_APPS endpoint in one column under the app name,
 * reusing the toolbar and ad setup from BaseActivity. onCreate wires an adapter to listCategory
 * and sends a GetRequest; onHttpGetResponse parses the reply into Data and rebuilds the list. The
 * list holds VideoDetail entries, plain Object placeholders inserted AD_BREAKER_COUNTER apart, and
 * a final Boolean footer that setLastRecord may rewrite. count chooses between replacing and
 * appending, and listsize keeps the next placeholder index across responses. Opening the screen
 * advances SplashActivity.vidcount for interstitials and always requests a banner chosen by
 * app_adtype.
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
import com.sysazo.bpvideo.bhojpuri.videos.adapter.CountryRecyclerListAdapter;
import com.sysazo.bpvideo.bhojpuri.videos.application;
import com.sysazo.bpvideo.bhojpuri.videos.httprequest.GetRequest;
import com.sysazo.bpvideo.bhojpuri.videos.models.Data;
import com.sysazo.bpvideo.bhojpuri.videos.models.VideoDetail;
import com.sysazo.bpvideo.bhojpuri.videos.utility.Connectivity;
import com.sysazo.bpvideo.bhojpuri.videos.utility.Constants;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

public class CountryListActivity extends BaseActivity implements GetRequest.HttpGetResponsable {
    CountryListActivity countryListActivity;
    private RecyclerView rvCategoryList;
    /**
     * The same instance is handed to countryRecyclerListAdapter, so changes show only after
     * notifyDataSetChanged.
     */
    private List<Object> listCategory = new ArrayList<>();
    /**
     * Every VideoDetail received, unshuffled, with no placeholders or footer.
     */
    private List<VideoDetail> listCategoryOriginal = new ArrayList<>();
    private ProgressBar pb_loader;
    private RelativeLayout rlviewerror;
    /**
     * At 0 a response replaces and shuffles listCategory; otherwise the footer is removed and the
     * page is appended. Retry resets it to 0.
     */
    private int count = 0;
    /**
     * Position for the next placeholder, carried between responses so spacing continues across
     * pages.
     */
    private int listsize = 0;
    boolean loading = true;
    private CountryRecyclerListAdapter countryRecyclerListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_country_list);
        setupToolbar(getString(R.string.app_name), true);
        countryListActivity = this;
        rvCategoryList = (RecyclerView) findViewById(R.id.rcv_list);
        pb_loader = (ProgressBar) findViewById(R.id.pb_loader);
        rlviewerror = (RelativeLayout) findViewById(R.id.rlerrorview);
        rlviewerror.setVisibility(View.GONE);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        rvCategoryList.setLayoutManager(gridLayoutManager);
        countryRecyclerListAdapter = new CountryRecyclerListAdapter(countryListActivity, listCategory);
        rvCategoryList.setAdapter(countryRecyclerListAdapter);
        rvCategoryList.setNestedScrollingEnabled(false);
        pb_loader.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        pb_loader.setVisibility(View.VISIBLE);
        listCategory.clear();
        getCountryList();
        // vidcount is a static counter shared across screens; only an exact match with maxvidcount
        // requests an interstitial, after which it restarts at 0.
        SplashActivity.vidcount++;
        if (SplashActivity.vidcount == SplashActivity.maxvidcount) {
            intertitalsADs(SplashActivity.app_adtype);
            SplashActivity.vidcount = 0;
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
        // The home item is the up arrow that setupToolbar enables with back=true.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;

        } else if (item.getItemId() == R.id.action_moreapp) {
            // Tries the store app through a market: URI; if nothing can handle it, the catch opens
            // the web store URL for this package.
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
            // The store opens as a separate task (NEW_DOCUMENT with MULTIPLE_TASK) and is not kept
            // in history after the user leaves it (NO_HISTORY).
            myAppLinkToMarket.addFlags(
                    Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            try {
                startActivity(myAppLinkToMarket);
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                        "http://play.google.com/store/apps/details?id=" + getPackageName())));
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Placed after super.onBackPressed so these animations override the default exit
        // transition.
        overridePendingTransition(R.anim.fade_in_activity, R.anim.push_right_activity);
        finish();
    }

    /**
     * Maps 1, 2 and 3 to three interstitial calls on a new application object; every other value
     * uses the type 2 call.
     */
    private void intertitalsADs(int app_adtype) {
        application intertitialAds = new application();
        if (app_adtype == 1) {
            intertitialAds.intersitialAdsLoad(this);
        } else if (app_adtype == 2) {
            intertitialAds.fbAdsLoad(this);
        } else if (app_adtype == 3) {
            intertitialAds.startAppAd(this);
        } else {
            intertitialAds.fbAdsLoad(this);
        }

    }

    /**
     * Uses the same type mapping for banners through the singleton helpers, with the type 2 banner
     * as the fallback.
     */
    private void showBannerAds(int app_adtype) {
        if (app_adtype == 1) {
            GeneralAdmobAd.getInstance().loadBannerAd(this);
        } else if (app_adtype == 2) {
            GeneralFacebookAd.getInstance().fbBanner(this);
        } else if (app_adtype == 3) {
            GeneralStartappAd.getInstance().startAppBanner(this);
        } else {
            GeneralFacebookAd.getInstance().fbBanner(this);
        }
    }


    /**
     * The request key is Constants.MORE_APPS with nothing appended, and onHttpGetResponse compares
     * from against it. With no connection, the retry layout appears only if the list is empty, and
     * the loader is hidden.
     */
    private void getCountryList() {
        if (Connectivity.isConnected(this)) {
            if (count == 0) {
                pb_loader.setVisibility(View.VISIBLE);
            }
            RequestParams params = new RequestParams();
            GetRequest getRequest = new GetRequest(this);
            getRequest.sendRequest(Constants.MORE_APPS, params);
        } else {
            showErrorLayout();
            pb_loader.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing once items are listed. Each call sets a new retry listener that hides the error
     * view, resets count so the list is replaced, and requests again.
     */
    private void showErrorLayout() {
        if (listCategory.size() == 0) {
            rlviewerror.setVisibility(View.VISIBLE);
            AppCompatButton button = (AppCompatButton) findViewById(R.id.btnretry);
            AppCompatTextView txtmessage = (AppCompatTextView) findViewById(R.id.txtmessage);
            button.setVisibility(View.VISIBLE);
            txtmessage.setVisibility(View.VISIBLE);
            txtmessage.setText(getString(R.string.err_nointernet));
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rlviewerror.setVisibility(View.GONE);
                    count = 0;
                    getCountryList();
                }
            });
        }
    }

    @Override
    public void onHttpGetResponse(JSONObject jsonObject, String from) {
        try {
            // A response from any other key marks the footer false and shows the generic error
            // toast.
            if (from.equals(Constants.MORE_APPS)) {
                Gson gson = new Gson();
                Data data = gson.fromJson(jsonObject.toString(), Data.class);
                if (data.getVideoDetail() != null && data.getVideoDetail().size() > 0) {
                    if (count == 0) {
                        listCategory.clear();
                        listCategory.addAll(data.getVideoDetail());
                        // Shuffling happens only on a replacing load, so appended pages keep
                        // server order.
                        Collections.shuffle(listCategory);
                    } else {
                        if (listCategory.size() > 0) {
                            // Removes the old Boolean footer so appended videos follow directly
                            // after the existing items.
                            listCategory.remove(listCategory.size() - 1);
                        }
                        listCategory.addAll(data.getVideoDetail());
                    }
                    loading = true;
                    listCategoryOriginal.addAll(data.getVideoDetail());
                    // Footer for this response; setLastRecord can later replace it.
                    listCategory.add(new Boolean(false));
                    //set blank space
                    int k;
                    // Placeholders go in at listsize and every AD_BREAKER_COUNTER after it,
                    // stopping before the footer; since each insert grows size(), the bound moves
                    // with it. With a counter of 5, listsize 0 and 8 videos, size is 9, inserts
                    // land at 0 and 5, and the loop ends at k 10 with size 11.
                    for (k = listsize; k < listCategory.size() - 1; k += CountryRecyclerListAdapter.AD_BREAKER_COUNTER) {
                        listCategory.add(k, new Object());
                    }
                    // position where the next blank space will be inserted
                    listsize = listCategory.size() - 1;
                    // Otherwise it is decremented to the previous multiple and one counter added;
                    // with 6 videos the footer is at 8, stepping reaches 5, and listsize becomes
                    // 10.
                    if (listsize % CountryRecyclerListAdapter.AD_BREAKER_COUNTER != 0) {
                        int count1 = listCategory.size();
                        for (int i = 1; i < count1; i++) {
                            listsize--;
                            if (listsize % CountryRecyclerListAdapter.AD_BREAKER_COUNTER == 0) {
                                listsize = listsize + CountryRecyclerListAdapter.AD_BREAKER_COUNTER;
                                break;
                            }
                        }
                    }


                    countryRecyclerListAdapter.notifyDataSetChanged();


                } else {
                    // No videos in the reply: nothing is added and the footer becomes false.
                    setLastRecord(false);
                }
            } else {
                setLastRecord(false);
                Toast.makeText(this, getString(R.string.err_somethingwentwrong), Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Exceptions toast a load error and reset the footer only for this screen's request
            // key.
            if (from.equals(Constants.MORE_APPS)) {
                Toast.makeText(this, getString(R.string.err_load_songs), Toast.LENGTH_LONG).show();
                setLastRecord(false);
            }
        } finally {
            // Runs on success, failure or exception, so the loader always stops.
            pb_loader.setVisibility(View.GONE);
        }

        // Called after each response; an empty list then shows the no-videos text in the shared
        // error view.
        showEmptyLayout();
    }

    private void showEmptyLayout() {
        if (listCategory.size() == 0) {
            rlviewerror.setVisibility(View.VISIBLE);
            AppCompatTextView txtnodownloads = (AppCompatTextView) findViewById(R.id.txtnodownloads);
            txtnodownloads.setVisibility(View.VISIBLE);
            txtnodownloads.setText(getString(R.string.err_novideostatus));
        }
    }

    /**
     * Rewrites the final entry only when it is the Boolean footer and then refreshes the adapter;
     * otherwise, including on an empty list, nothing changes. All calls here pass false.
     */
    private void setLastRecord(boolean isLastRecord) {
        if (listCategory.size() > 0) {
            Object lastObject = listCategory.get(listCategory.size() - 1);
            if (lastObject instanceof Boolean) {
                lastObject = isLastRecord;
                listCategory.set(listCategory.size() - 1, lastObject);
                countryRecyclerListAdapter.notifyDataSetChanged();
            }
        }
    }


}
