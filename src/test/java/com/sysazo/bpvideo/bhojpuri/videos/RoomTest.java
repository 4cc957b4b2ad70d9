package com.sysazo.bpvideo.bhojpuri.videos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.CheckBox;
import android.widget.ListView;

import com.sysazo.bpvideo.bhojpuri.videos.activties.RoomActivity;
import com.sysazo.bpvideo.bhojpuri.videos.activties.VideoCallListActivity;
import com.sysazo.bpvideo.bhojpuri.videos.activties.VideoListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RoomTest {

    @Test
    public void consentLinksThePolicyAndOpensTheVideoCallListOnlyWhenTicked() throws Exception {
        TestSupport.loadConfig();
        RoomActivity room = Robolectric.setupActivity(RoomActivity.class);
        CheckBox policy = room.findViewById(R.id.checkBox_policy);
        Spanned text = (Spanned) policy.getText();
        // The first ClickableSpan in the checkbox text is taken; the array is empty, and this
        // throws, if the text carries no link.
        ClickableSpan link = text.getSpans(0, text.length(), ClickableSpan.class)[0];
        // The span starts at the leading space, so the linked text is " privacy policy" rather
        // than "privacy policy".
        assertEquals(" privacy policy", text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString());
        link.onClick(policy);
        assertEquals(RoomActivity.policy_url, TestSupport.next(room).getDataString());

        room.findViewById(R.id.tv_room1).performClick();
        assertEquals("Please agree with our privacy policy", ShadowToast.getTextOfLatestToast());
        // With the box unticked the tap only toasts: no activity is started and the room stays
        // open.
        assertEquals(null, TestSupport.next(room));
        assertFalse(room.isFinishing());
        policy.setChecked(true);
        room.findViewById(R.id.tv_room1).performClick();
        assertEquals(VideoCallListActivity.class.getName(), TestSupport.next(room).getComponent().getClassName());
        assertTrue(room.isFinishing());
    }

    /**
     * The bound on screen shows that VideoCallListActivity extends VideoListActivity, which is why
     * one helper can check both lists.
     */
    static void assertListPlays(Class<? extends VideoListActivity> screen, String title, String url) throws Exception {
        TestSupport.loadConfig();
        VideoListActivity videos = Robolectric.setupActivity(screen);
        ListView list = videos.findViewById(R.id.lv_videos);
        TestSupport.await(() -> list.getAdapter().getCount() == 2);
        assertEquals(title, list.getAdapter().getItem(0));
        // A null view and id 0 are enough because the click only uses the position.
        list.performItemClick(null, 0, 0);
        Intent play = TestSupport.next(videos);
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals(url, play.getDataString());
        assertEquals("video/*", play.getType());
    }

    @Test
    public void videoCallListPlaysTheTappedEntry() throws Exception {
        assertListPlays(VideoCallListActivity.class, "Call with Asha", "http://localhost:18089/media/call-asha.mp4");
    }

    @Test
    public void videoListOpensTheTappedVideo() throws Exception {
        assertListPlays(VideoListActivity.class, "Sample Song One", "http://localhost:18089/media/song-one.mp4");
    }
}
