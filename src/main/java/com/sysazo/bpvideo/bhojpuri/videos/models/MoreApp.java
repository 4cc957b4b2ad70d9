/*
 * Holds one listed app's name, image, url and rate. All four are strings, and the getters and
 * setters pass them through unchanged and unchecked.
 */
package com.sysazo.bpvideo.bhojpuri.videos.models;

/**
 * One app of the config's MoreApps list.
 */
public class MoreApp {
    /**
     * rate is kept as text, so any parsing or formatting is up to the caller.
     */
    private String name, image, url, rate;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }
}
