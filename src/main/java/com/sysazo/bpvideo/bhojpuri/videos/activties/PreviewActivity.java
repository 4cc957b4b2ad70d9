/*
 * Shows one image full screen. The url comes from the intent extra, and Glide loads it
 * asynchronously into the single ImageView after onCreate returns.
 */
package com.sysazo.bpvideo.bhojpuri.videos.activties;

import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.sysazo.bpvideo.bhojpuri.videos.R;

/**
 * Shows the photo whose url comes as the extra "photo".
 */
public class PreviewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);
        Glide.with(this).load(getIntent().getStringExtra("photo")).into((ImageView) findViewById(R.id.iv_preview));
    }
}
