package com.sysazo.bpvideo.bhojpuri.videos.utility;

public class Constants {
    /**
     * The list service: the country and photo list, and a contact list per entry link. Here the
     * backend stand-in on this machine.
     */
    public static final String MORE_APPS = "http://localhost:18089/list/";
}
