package com.sysazo.bpvideo.bhojpuri.videos.models;

import java.util.List;

/**
 * A list reply, read by Gson.
 */
public class Data {
    private List<VideoDetail> videoDetail;

    public List<VideoDetail> getVideoDetail() {
        return videoDetail;
    }
}
