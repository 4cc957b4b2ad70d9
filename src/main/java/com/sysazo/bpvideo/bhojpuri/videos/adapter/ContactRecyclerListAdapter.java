/*
 * Shows a list of VideoDetail entries in a RecyclerView, with native ad rows mixed in and a
 * loading row at the end. getItemViewType picks each position's row kind from the list size and
 * AD_BREAKER_COUNTER. onCreateViewHolder builds the matching holder, and onBindViewHolder fills it
 * with an Admob or Facebook ad, a spinner or dot driven by a Boolean, or a name and thumbnail. The
 * list is kept by reference, so the caller's changes appear once it notifies the adapter. Tapping
 * a normal row opens DetailsPageActivity with that entry's details.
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
import com.sysazo.bpvideo.bhojpuri.videos.activties.DetailsPageActivity;
import com.sysazo.bpvideo.bhojpuri.videos.activties.SplashActivity;
import com.sysazo.bpvideo.bhojpuri.videos.models.VideoDetail;
import com.sysazo.bpvideo.bhojpuri.videos.views.CircleImageView;
import com.sysazo.bpvideo.bhojpuri.videos.views.CustomTextView;

import java.util.List;

public class ContactRecyclerListAdapter extends RecyclerView.Adapter<ContactRecyclerListAdapter.ViewHolder> {
    private static final int VIEW_TYPE_NORMAL = 0;
    private static final int VIEW_TYPE_NATIVE_AD = 1;
    /**
     * Any position that is a multiple of this value becomes an ad row, unless it is the last
     * position. Because it is public and static, a change applies to every instance of this class.
     * It must stay above zero, because the modulo in getItemViewType throws ArithmeticException on
     * 0.
     */
    public static int AD_BREAKER_COUNTER = 5;
    /**
     * Holds VideoDetail objects at normal positions and a Boolean as the last entry. Entries that
     * sit at ad positions are never read when binding.
     */
    private final List<Object> mValues;
    private static final int VIEW_TYPE_PROGRESS = 2;
    private Activity context;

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
     * Holder for the loading row. Its own itemView field hides the inherited one but holds the
     * same view, so the lookups search the inflated row.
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
     * Ad holder with two containers: frameLayout receives Admob ads and nativeAdLayout receives
     * Facebook ads.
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

    public ContactRecyclerListAdapter(Activity context, List<Object> items) {
        mValues = items;
        this.context = context;
    }

    /**
     * Every row kind inflates the same listitem_contact layout. Only the holder class differs, and
     * onBindViewHolder decides which parts of the row become visible.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        ViewHolder viewHolder = null;
        switch (viewType) {
            case VIEW_TYPE_NATIVE_AD: {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_contact, parent, false);
                viewHolder = new NativeAdExpressViewHolder(view);
                break;
            }
            case VIEW_TYPE_PROGRESS: {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_contact, parent, false);
                viewHolder = new ProgressViewHolder(view);
                break;
            }
            default: {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_contact, parent, false);
                viewHolder = new ViewHolder(view);
                break;
            }
        }
        return viewHolder;
    }

    /**
     * Example with 12 entries and a counter of 5: index 11 is the loading row, indices 0, 5 and 10
     * are ads, and the rest are normal. The last-index test runs first, so with 6 entries index 5
     * is the loading row rather than an ad.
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
        // Recomputes the row kind for this position. The holder passed in was created for the kind
        // getItemViewType gave, which is what makes the casts below hold.
        int type = getItemViewType(position);
        switch (type) {
            case VIEW_TYPE_NATIVE_AD: {
                // An app_adtype of 1 loads an Admob native ad into frameLayout. A value of 2, or
                // any other value, loads a Facebook native ad into nativeAdLayout.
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
                progressViewHolder.progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(context, R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
                // The last entry must be a Boolean: true shows the spinner, and false swaps it for
                // the dot text. Any other type throws ClassCastException, and a null entry throws
                // when unboxed.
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
                viewholder.customTextView.setText(category.getName());
                viewholder.customTextView.setVisibility(View.VISIBLE);
                viewholder.iv_videothumbnail.setVisibility(View.VISIBLE);
                Glide.with(context).load(category.getIcon()).into(viewholder.iv_videothumbnail);

                // The listener captures this row's entry. A recycled holder gets a new listener on
                // rebind, so a tap always uses the entry currently shown.
                viewholder.mview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (context != null) {
                            // DetailsPageActivity receives the entry's name, age, location, number
                            // and icon under these keys.
                            Intent intent = new Intent(context, DetailsPageActivity.class);
                            intent.putExtra("name",category.getName());
                            intent.putExtra("age",category.getAge());
                            intent.putExtra("location",category.getLocation());
                            intent.putExtra("number",category.getNumber());
                            intent.putExtra("icon",category.getIcon());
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
        // The count includes the trailing Boolean, so the loading row counts as one row.
        return mValues.size();
    }
}
