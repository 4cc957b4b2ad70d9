package com.sysazo.bpvideo.bhojpuri.videos.activties;

/**
 * The video list, for the entries at the config's video call url.
 */
public class VideoCallListActivity extends VideoListActivity {

    @Override
    protected String listUrl() {
        return SplashActivity.video_call;
    }
}
