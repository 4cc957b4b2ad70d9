package com.sysazo.bpvideo.bhojpuri.videos.models;

/**
 * One entry of a list reply, read by Gson: a country or photo (title, url, link), a contact (name,
 * age, location, number, icon) or a video (title, url).
 */
public class VideoDetail {
    private String name, age, location, number, icon, title, url, link;

    public String getName() {
        return name;
    }

    public String getAge() {
        return age;
    }

    public String getLocation() {
        return location;
    }

    public String getNumber() {
        return number;
    }

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getLink() {
        return link;
    }
}
