/*
 * Backs an AdapterView with MoreApp entries, each shown as a card with a name and an icon. getView
 * builds the card, loads the icon through Glide and sets a click handler. The handler opens the
 * entry's url, or its rate link when the url is empty, and shows a toast when nothing can open it.
 */
package com.sysazo.bpvideo.bhojpuri.videos.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.sysazo.bpvideo.bhojpuri.videos.R;
import com.sysazo.bpvideo.bhojpuri.videos.models.MoreApp;

import java.util.List;

public class MoreAppAdapter extends BaseAdapter {
    private static final String TAG = "MoreAppAdapter";
    private LayoutInflater mLayoutInflater;
    private Context context;
    private List<MoreApp> listImages;

    public MoreAppAdapter(Context context, List<MoreApp> listImages) {
        this.context = context;
        this.listImages = listImages;
        // The inflater is fetched once here and reused for every row.
        this.mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return listImages.size();
    }

    @Override
    public Object getItem(int position) {
        return listImages.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they change whenever the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // convertView is not used; a new row is inflated on every call.
        View view = mLayoutInflater.inflate(R.layout.listitem_moreapp, parent, false);
        CardView cv_moreapp = (CardView) view.findViewById(R.id.cv_moreapp);
        ImageView iv_appicon = (ImageView) view.findViewById(R.id.iv_appicon);
        AppCompatTextView txt_appname = (AppCompatTextView) view.findViewById(R.id.txt_appname);
        // Marks the name as selected, the state a TextView needs for marquee scrolling.
        txt_appname.setSelected(true);
        iv_appicon.setVisibility(View.VISIBLE);
        txt_appname.setVisibility(View.VISIBLE);
        final MoreApp moreApp = listImages.get(position);
        txt_appname.setText(moreApp.getName());
        Glide.with(this.context).load(moreApp.getImage().replace("http://", "https://")).into(iv_appicon);
        cv_moreapp.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // An empty url falls back to the rate link, opened with a plain ACTION_VIEW. A
                // null url would throw here.
                if (moreApp.getUrl().equals("")) {
                    Intent rateintent = new Intent(Intent.ACTION_VIEW);
                    rateintent.setData(Uri.parse(moreApp.getRate()));
                    try {
                        context.startActivity(rateintent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(context, context.getString(R.string.err_somethingwentwrong), Toast.LENGTH_LONG).show();
                    }
                    return;
                }
                Uri webpage = Uri.parse(moreApp.getUrl());
                Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
                // Opens the url in a separate document task that is kept out of history. If no
                // activity accepts it, a second attempt runs without these flags, and only then
                // does the error toast show.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    try {
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(moreApp.getUrl())));
                    } catch (ActivityNotFoundException again) {
                        Toast.makeText(context, context.getString(R.string.err_somethingwentwrong), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
        return view;
    }
}
