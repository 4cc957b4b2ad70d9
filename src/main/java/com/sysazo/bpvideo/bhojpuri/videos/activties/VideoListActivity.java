/*
 * Fetches a JSON list from listUrl(), parses it with Gson into Data, and fills a title-only list.
 * listVideo and the adapter are appended in the same order, so a tapped row's position indexes the
 * matching VideoDetail. Subclasses change only the source url; VideoCallListActivity does this.
 */
package com.sysazo.bpvideo.bhojpuri.videos.activties;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.sysazo.bpvideo.bhojpuri.videos.R;
import com.sysazo.bpvideo.bhojpuri.videos.httprequest.GetRequest;
import com.sysazo.bpvideo.bhojpuri.videos.models.Data;
import com.sysazo.bpvideo.bhojpuri.videos.models.VideoDetail;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Lists the videos at the config's video url by title; a tap opens that video.
 */
public class VideoListActivity extends BaseActivity implements GetRequest.HttpGetResponsable {
    /**
     * Kept parallel to the adapter: index n here is the entry whose title is row n.
     */
    private List<VideoDetail> listVideo = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_list);
        setupToolbar(getString(R.string.app_name), true);
        // Starts empty; rows appear only when the reply arrives in onHttpGetResponse.
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ListView lv_videos = findViewById(R.id.lv_videos);
        lv_videos.setAdapter(adapter);
        lv_videos.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.parse(listVideo.get(position).getUrl()), "video/*");
                startActivity(intent);
            }
        });
        // Sent last, after the adapter is attached, so the reply always has a list to fill; the
        // flag it returns is the url and is not used here.
        new GetRequest(this).sendRequest(listUrl(), new RequestParams());
    }

    /**
     * Override point for subclasses; the base list reads SplashActivity.vid.
     */
    protected String listUrl() {
        return SplashActivity.vid;
    }

    @Override
    public void onHttpGetResponse(JSONObject jsonObject, String from) {
        // A failed request arrives as null, so jsonObject.toString() throws and the catch shows
        // the toast. A reply without videoDetail fails the same way in the loop. Entries added
        // before a failure stay listed.
        try {
            Data data = new Gson().fromJson(jsonObject.toString(), Data.class);
            for (VideoDetail videoDetail : data.getVideoDetail()) {
                listVideo.add(videoDetail);
                adapter.add(videoDetail.getTitle());
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, getString(R.string.err_load_songs), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
