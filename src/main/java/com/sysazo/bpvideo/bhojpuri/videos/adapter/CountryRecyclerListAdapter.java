/*
 * Lists VideoDetail entries, each shown by title and image, in a RecyclerView that also carries
 * native ad rows and a final loading row. getItemViewType assigns a row kind per position,
 * onCreateViewHolder creates the matching holder, and onBindViewHolder fills it. Ad rows go to the
 * Admob or Facebook helper depending on SplashActivity.app_adtype. The loading row reads a Boolean
 * at the end of the list. Normal rows open ContactListActivity when tapped, passing the entry's
 * title and link.
 */
package com.sysazo.bpvideo.bhojpuri.videos.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.facebook.ads.NativeAdLayout;
import com.sysazo.bpvideo.bhojpuri.videos.GeneralAdmobAd;
import com.sysazo.bpvideo.bhojpuri.videos.GeneralFacebookAd;
import com.sysazo.bpvideo.bhojpuri.videos.R;
import com.sysazo.bpvideo.bhojpuri.videos.activties.ContactListActivity;
import com.sysazo.bpvideo.bhojpuri.videos.activties.SplashActivity;
import com.sysazo.bpvideo.bhojpuri.videos.models.VideoDetail;
import com.sysazo.bpvideo.bhojpuri.videos.views.CircleImageView;
import com.sysazo.bpvideo.bhojpuri.videos.views.CustomTextView;

import java.util.List;

public class CountryRecyclerListAdapter extends RecyclerView.Adapter<CountryRecyclerListAdapter.ViewHolder> {
    private static final int VIEW_TYPE_NORMAL = 0;
    private static final int VIEW_TYPE_NATIVE_AD = 1;
    /**
     * Sets ad spacing: a position p that is not the last is an ad when p % AD_BREAKER_COUNTER ==
     * 0. The value is shared by all instances of this class and must not be 0, which would make
     * the modulo throw.
     */
    public static int AD_BREAKER_COUNTER = 5;
    /**
     * This is the same list object the caller passed. Its last entry is expected to be a Boolean
     * and the others VideoDetail, but items at ad positions are skipped.
     */
    private final List<Object> mValues;
    private static final int VIEW_TYPE_PROGRESS = 2;
    private Activity context;

    /**
     * Common holder that the ad and loading holders extend, so these lookups run for every row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        View mview;

        CircleImageView iv_videothumbnail;
        CustomTextView customTextView;
        LinearLayout lnlyt_videosong;

        public ViewHolder(View mview) {
            super(mview);
            this.mview = mview;
            iv_videothumbnail = (CircleImageView) itemView.findViewById(R.id.iv_videothumbnail);
            customTextView = (CustomTextView) itemView.findViewById(R.id.txtappname);
            lnlyt_videosong = (LinearLayout) itemView.findViewById(R.id.lnlyt_videosong);
        }

        @Override
        public String toString() {
            return super.toString();
        }
    }

    /**
     * Adds the loading row's spinner, dot text and container. The itemView field here shadows the
     * inherited one with the same view.
     */
    public class ProgressViewHolder extends ViewHolder {
        public View itemView;
        public ProgressBar progressBar;
        public AppCompatTextView txtdot;
        public RelativeLayout rl_progressloader;

        public ProgressViewHolder(View v) {
            super(v);
            itemView = v;
            progressBar = (ProgressBar) itemView.findViewById(R.id.pbloader);
            txtdot = (AppCompatTextView) itemView.findViewById(R.id.txtdot);
            rl_progressloader = (RelativeLayout) itemView.findViewById(R.id.rl_progressloader);
        }
    }

    /**
     * frameLayout hosts Admob native ads and nativeAdLayout hosts Facebook ones. Only the one that
     * gets filled is made visible.
     */
    public class NativeAdExpressViewHolder extends ViewHolder {
        NativeAdLayout nativeAdLayout;
        FrameLayout frameLayout;

        public NativeAdExpressViewHolder(View view) {
            super(view);
            nativeAdLayout = (NativeAdLayout) view.findViewById(R.id.native_ad_container);
            frameLayout = (FrameLayout) view.findViewById(R.id.frmlyt_admob_native);
        }
    }

    public CountryRecyclerListAdapter(Activity context, List<Object> items) {
        mValues = items;
        this.context = context;
    }

    /**
     * The view type only selects the holder class; all three cases inflate listitem_country.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        ViewHolder viewHolder = null;
        switch (viewType) {
            case VIEW_TYPE_NATIVE_AD: {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_country, parent, false);
                viewHolder = new NativeAdExpressViewHolder(view);
                break;
            }
            case VIEW_TYPE_PROGRESS: {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_country, parent, false);
                viewHolder = new ProgressViewHolder(view);
                break;
            }
            default: {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_country, parent, false);
                viewHolder = new ViewHolder(view);
                break;
            }
        }
        return viewHolder;
    }

    /**
     * With 8 entries and a counter of 5: index 7 is the loading row, 0 and 5 are ads, and 1–4 and
     * 6 are normal. Position 0 is an ad whenever the list has more than one entry; with exactly
     * one entry it is the loading row.
     */
    @Override
    public int getItemViewType(int position) {
        if (mValues.size() == 0)
            return VIEW_TYPE_NORMAL;
        else {
            if (position == mValues.size() - 1)
                return VIEW_TYPE_PROGRESS;
            else {
                if (position % AD_BREAKER_COUNTER == 0) {
                    return VIEW_TYPE_NATIVE_AD;
                } else {
                    return VIEW_TYPE_NORMAL;
                }
            }
        }
    }


    @Override
    public void onBindViewHolder(final ViewHolder viewholder, int position) {
        int type = getItemViewType(position);
        switch (type) {
            case VIEW_TYPE_NATIVE_AD: {
                // Chooses the ad network: 1 means Admob into frameLayout. Every other value means
                // Facebook, which gets nativeAdLayout for both of its arguments.
                if (SplashActivity.app_adtype == 1) {
                    NativeAdExpressViewHolder adHolder = (NativeAdExpressViewHolder) viewholder;
                    adHolder.frameLayout.setVisibility(View.VISIBLE);
                    GeneralAdmobAd.getInstance().loadAdmobNativeLargeForAdapter(context, adHolder.frameLayout, adHolder.nativeAdLayout);
                } else if (SplashActivity.app_adtype == 2) {
                    NativeAdExpressViewHolder adHolder = (NativeAdExpressViewHolder) viewholder;
                    adHolder.nativeAdLayout.setVisibility(View.VISIBLE);
                    GeneralFacebookAd.getInstance().fbNativeADForAdapter(context, adHolder.nativeAdLayout, adHolder.nativeAdLayout);
                } else {
                    NativeAdExpressViewHolder adHolder = (NativeAdExpressViewHolder) viewholder;
                    adHolder.nativeAdLayout.setVisibility(View.VISIBLE);
                    GeneralFacebookAd.getInstance().fbNativeADForAdapter(context, adHolder.nativeAdLayout, adHolder.nativeAdLayout);
                }
                break;
            }
            case VIEW_TYPE_PROGRESS: {
                ProgressViewHolder progressViewHolder = (ProgressViewHolder) viewholder;
                progressViewHolder.rl_progressloader.setVisibility(View.VISIBLE);
                // Applies the primary color to the spinner drawable with SRC_IN, so the drawable
                // keeps its shape but takes that color.
                progressViewHolder.progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(context, R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
                // A true value shows the spinner and hides the dot text, and false does the
                // reverse. A last entry that is not a Boolean throws ClassCastException.
                Boolean mboolean = (Boolean) mValues.get(position);
                if (mboolean) {
                    progressViewHolder.progressBar.setVisibility(View.VISIBLE);
                    progressViewHolder.txtdot.setVisibility(View.GONE);
                } else {
                    progressViewHolder.progressBar.setVisibility(View.GONE);
                    progressViewHolder.txtdot.setVisibility(View.VISIBLE);
                }
                break;
            }
            default: {
                viewholder.lnlyt_videosong.setVisibility(View.VISIBLE);
                final VideoDetail category = (VideoDetail) mValues.get(position);
                // Normal rows show getTitle as text and load getUrl as the image through Glide,
                // which ties the request to the activity's lifecycle.
                viewholder.customTextView.setText(category.getTitle());
                viewholder.customTextView.setVisibility(View.VISIBLE);
                viewholder.iv_videothumbnail.setVisibility(View.VISIBLE);
                Glide.with(context).load(category.getUrl()).into(viewholder.iv_videothumbnail);

                // The listener is set on each bind, so a recycled row opens the entry it currently
                // shows. The null check guards against a context passed as null to the
                // constructor.
                viewholder.mview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (context != null) {
                            // ContactListActivity is started with the tapped entry's title and
                            // link as extras.
                            Intent intent = new Intent(context, ContactListActivity.class);
                            intent.putExtra("title", category.getTitle());
                            intent.putExtra("link", category.getLink());
                            context.startActivity(intent);
                        }
                    }
                });
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // The loading row is one of these entries, so it is counted here.
        return mValues.size();
    }
}
