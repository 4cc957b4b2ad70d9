/*
 * Shows VideoDetail entries as image-only rows in a RecyclerView, with native ad rows at regular
 * positions and a loading row last. getItemViewType assigns the row kind, and onCreateViewHolder
 * creates a holder over the listitem_photo layout. onBindViewHolder then fills it from the shared
 * list with an ad from the Admob or Facebook helper, a spinner or dot from the trailing Boolean,
 * or an image loaded from the entry's url. Tapping an image opens PreviewActivity with that url.
 */
package com.sysazo.bpvideo.bhojpuri.videos.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.sysazo.bpvideo.bhojpuri.videos.activties.PreviewActivity;
import com.sysazo.bpvideo.bhojpuri.videos.activties.SplashActivity;
import com.sysazo.bpvideo.bhojpuri.videos.models.VideoDetail;

import java.util.List;

public class PhotoRecyclerListAdapter extends RecyclerView.Adapter<PhotoRecyclerListAdapter.ViewHolder> {
    private static final int VIEW_TYPE_NORMAL = 0;
    private static final int VIEW_TYPE_NATIVE_AD = 1;
    /**
     * Every position divisible by this value, except the last, is an ad row. The field is public
     * and static, so one change affects all instances, and a value of 0 would make getItemViewType
     * throw ArithmeticException.
     */
    public static int AD_BREAKER_COUNTER = 5;
    /**
     * This is the caller's list, not a copy: VideoDetail entries plus a final Boolean. Items that
     * sit at ad positions are not displayed.
     */
    private final List<Object> mValues;
    private static final int VIEW_TYPE_PROGRESS = 2;
    private Activity context;

    /**
     * Holds only the image and its container; this row kind has no text.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        View mview;

        ImageView iv_videothumbnail;
        LinearLayout lnlyt_videosong;

        public ViewHolder(View mview) {
            super(mview);
            this.mview = mview;
            iv_videothumbnail = (ImageView) itemView.findViewById(R.id.iv_videothumbnail);
            lnlyt_videosong = (LinearLayout) itemView.findViewById(R.id.lnlyt_videosong);
        }

        @Override
        public String toString() {
            return super.toString();
        }
    }

    /**
     * Holder for the loading row. The base lookups also run, and the itemView field it declares
     * refers to the same view as the inherited one.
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
     * Ad row holder; which of its two containers is used depends on SplashActivity.app_adtype at
     * bind time.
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

    public PhotoRecyclerListAdapter(Activity context, List<Object> items) {
        mValues = items;
        this.context = context;
    }

    /**
     * All row kinds share listitem_photo; the holder type decides which views onBindViewHolder can
     * reach.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        ViewHolder viewHolder = null;
        switch (viewType) {
            case VIEW_TYPE_NATIVE_AD: {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_photo, parent, false);
                viewHolder = new NativeAdExpressViewHolder(view);
                break;
            }
            case VIEW_TYPE_PROGRESS: {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_photo, parent, false);
                viewHolder = new ProgressViewHolder(view);
                break;
            }
            default: {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_photo, parent, false);
                viewHolder = new ViewHolder(view);
                break;
            }
        }
        return viewHolder;
    }

    /**
     * Example with 3 entries and a counter of 5: index 2 is the loading row, 0 is an ad and 1 is
     * normal, so only one image shows. The last-position check wins over the ad check, so index 10
     * of 11 entries is the loading row.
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
        // The kind is recomputed from the position. It matches the kind the holder was created
        // with, which keeps the casts below valid.
        int type = getItemViewType(position);
        switch (type) {
            case VIEW_TYPE_NATIVE_AD: {
                // A value of 1 selects Admob into frameLayout; 2 or any other value selects
                // Facebook into nativeAdLayout.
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
                // Tints the indeterminate spinner with colorPrimary on every bind.
                progressViewHolder.progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(context, R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
                // Reads the trailing Boolean: true shows the spinner and hides the dot text, and
                // false does the opposite. A null or non-Boolean entry throws.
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
                viewholder.iv_videothumbnail.setVisibility(View.VISIBLE);
                // The image comes from getUrl and is loaded by Glide with the activity as its
                // lifecycle owner.
                Glide.with(context).load(category.getUrl()).into(viewholder.iv_videothumbnail);

                // The listener is replaced on each bind, so a recycled row opens the image it now
                // shows.
                viewholder.mview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (context != null) {
                            Intent intent = new Intent(context, PreviewActivity.class);
                            // PreviewActivity gets the image url under the key photo.
                            intent.putExtra("photo",category.getUrl());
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
        // The count includes the trailing Boolean, so it equals the normal, ad and loading rows
        // together.
        return mValues.size();
    }
}
