/*
 * Robolectric tests for the country list, contact list, photo grid and photo preview screens. Most
 * tests first call TestSupport.loadConfig so the app's config is in place. They then start a
 * screen and wait with loaded until its adapter has rows. Rows are checked through row, which
 * binds them the way the screen's adapter does, and clicked. TestSupport.next reads the intent
 * that each click started. Tests that need a controlled reply set the network offline and hand a
 * JSONObject straight to onHttpGetResponse with the Constants.MORE_APPS flag.
 */
package com.sysazo.bpvideo.bhojpuri.videos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sysazo.bpvideo.bhojpuri.videos.activties.ContactListActivity;
import com.sysazo.bpvideo.bhojpuri.videos.activties.CountryListActivity;
import com.sysazo.bpvideo.bhojpuri.videos.activties.DetailsPageActivity;
import com.sysazo.bpvideo.bhojpuri.videos.activties.PhotoListActivity;
import com.sysazo.bpvideo.bhojpuri.videos.activties.PreviewActivity;
import com.sysazo.bpvideo.bhojpuri.videos.utility.Constants;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {
    /**
     * Names an entry of the country list may carry; the tests check only membership, so the order
     * of entries is never assumed.
     */
    static final List<String> COUNTRIES = Arrays.asList("India", "Nepal", "Mauritius", "Fiji", "Suriname", "Guyana");

    /** The row at position, bound as the screen's adapter binds it. */
    static View row(RecyclerView list, int position) {
        // Building and binding a fresh holder, rather than reading a laid-out child, lets any
        // position be checked even when it would be off screen. The item view type picks the
        // matching layout for ad slots, entries and the end row.
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /**
     * TestSupport.await gives up after 400 rounds of 25 ms without failing, so a list that never
     * fills is caught by the caller's next assertion rather than here.
     */
    static RecyclerView loaded(android.app.Activity activity) throws Exception {
        RecyclerView list = activity.findViewById(R.id.rcv_list);
        TestSupport.await(() -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    /**
     * Six entries with an ad slot before every fifth position give this layout: ad 0, entries 1 to
     * 4, ad 5, entries 6 and 7, end row 8.
     */
    @Test
    public void countryListHasAdSlotsEveryFifthAnEndRowAndOpensContacts() throws Exception {
        TestSupport.loadConfig();
        CountryListActivity countries = Robolectric.setupActivity(CountryListActivity.class);
        RecyclerView list = loaded(countries);
        // six entries, ad slots at 0 and 5, the end row last
        assertEquals(9, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.native_ad_container).getVisibility());
        assertEquals(View.VISIBLE, row(list, 5).findViewById(R.id.native_ad_container).getVisibility());
        View end = row(list, 8);
        // A visible dot with the loader gone marks the end row as finished loading rather than
        // waiting for more.
        assertEquals(View.VISIBLE, end.findViewById(R.id.txtdot).getVisibility());
        assertEquals(View.GONE, end.findViewById(R.id.pbloader).getVisibility());

        // Position 1 is the first entry after the ad slot at 0.
        View entry = row(list, 1);
        String title = ((TextView) entry.findViewById(R.id.txtappname)).getText().toString();
        assertTrue(COUNTRIES.contains(title));
        entry.performClick();
        Intent open = TestSupport.next(countries);
        assertEquals(ContactListActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(title, open.getStringExtra("title"));
        // The link is the lowercased title plus ".json", so "Nepal" gives "nepal.json", the same
        // extras the contact list test passes.
        assertEquals(title.toLowerCase() + ".json", open.getStringExtra("link"));

        // nine entries: ad slots at 0, 5 and 10, all nine entries shown, the end row last
        StringBuilder nine = new StringBuilder("{\"videoDetail\":[");
        // Builds {"videoDetail":[{"title":"C1"},…,{"title":"C9"}]}; the comma is left out before
        // the first element only.
        for (int i = 1; i <= 9; i++) nine.append(i > 1 ? "," : "").append("{\"title\":\"C").append(i).append("\"}");
        // With no network, the test's own reply decides what the list shows.
        TestSupport.setNetwork(null);
        CountryListActivity more = Robolectric.setupActivity(CountryListActivity.class);
        more.onHttpGetResponse(new JSONObject(nine + "]}"), Constants.MORE_APPS);
        RecyclerView nineList = more.findViewById(R.id.rcv_list);
        // Nine entries plus ad slots at 0, 5 and 10 plus the end row give 9 + 3 + 1 = 13.
        assertEquals(13, nineList.getAdapter().getItemCount());
        java.util.Set<String> shown = new java.util.HashSet<>();
        // Positions 0 to 11 cover every row but the end row at 12; each multiple of 5 must be an
        // ad slot.
        for (int position = 0; position < 12; position++) {
            View view = row(nineList, position);
            if (position % 5 == 0) assertEquals(View.VISIBLE, view.findViewById(R.id.native_ad_container).getVisibility());
            else shown.add(((TextView) view.findViewById(R.id.txtappname)).getText().toString());
        }
        // The titles C1 to C9 are distinct, so nine distinct texts show that no entry was dropped
        // or repeated around the ad slots.
        assertEquals(9, shown.size());
        assertEquals(View.VISIBLE, row(nineList, 12).findViewById(R.id.txtdot).getVisibility());
    }

    @Test
    public void countryListOfflineShowsRetryThatReloads() throws Exception {
        TestSupport.loadConfig();
        // The network that was active is kept so it can be restored before the retry.
        NetworkInfo online = TestSupport.setNetwork(null);
        CountryListActivity countries = Robolectric.setupActivity(CountryListActivity.class);
        assertEquals(View.VISIBLE, countries.findViewById(R.id.rlerrorview).getVisibility());
        assertEquals(countries.getString(R.string.err_nointernet),
                ((TextView) countries.findViewById(R.id.txtmessage)).getText().toString());

        TestSupport.setNetwork(online);
        countries.findViewById(R.id.btnretry).performClick();
        // After retry the list reaches the same nine rows as the online case, and the error view
        // is hidden again.
        assertEquals(9, loaded(countries).getAdapter().getItemCount());
        assertEquals(View.GONE, countries.findViewById(R.id.rlerrorview).getVisibility());
    }

    /**
     * An empty videoDetail array shows the "nothing here" text in place of rows. A null reply
     * shows a toast instead.
     */
    @Test
    public void emptyOrFailedReplyShowsTheNothingHereMessage() throws Exception {
        TestSupport.setNetwork(null);
        CountryListActivity countries = Robolectric.setupActivity(CountryListActivity.class);
        countries.onHttpGetResponse(new JSONObject("{\"videoDetail\":[]}"), Constants.MORE_APPS);
        TextView nothing = countries.findViewById(R.id.txtnodownloads);
        assertEquals(View.VISIBLE, nothing.getVisibility());
        assertEquals(countries.getString(R.string.err_novideostatus), nothing.getText().toString());
        countries.onHttpGetResponse(null, Constants.MORE_APPS);
        assertEquals(countries.getString(R.string.err_load_songs), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void contactListShowsThatCountrysContactsAndOpensTheProfile() throws Exception {
        TestSupport.loadConfig();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContactListActivity.class)
                .putExtra("title", "Nepal").putExtra("link", "nepal.json");
        ContactListActivity contacts = Robolectric.buildActivity(ContactListActivity.class, intent).setup().get();
        RecyclerView list = loaded(contacts);
        // Four rows fit an ad slot at 0, two contacts and the end row.
        assertEquals(4, list.getAdapter().getItemCount());
        View entry = row(list, 1);
        String name = ((TextView) entry.findViewById(R.id.txtappname)).getText().toString();
        assertTrue(Arrays.asList("Sita", "Hari").contains(name));
        entry.performClick();
        Intent open = TestSupport.next(contacts);
        assertEquals(DetailsPageActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(name, open.getStringExtra("name"));
        // +977 is Nepal's calling code, so the number comes from the country file named in the
        // link extra.
        assertTrue(open.getStringExtra("number").startsWith("+977"));

        // Started without the title and link extras, the contact list finishes at once.
        assertTrue(Robolectric.setupActivity(ContactListActivity.class).isFinishing());
    }

    @Test
    public void photoGridHasTwoColumnsAndOpensThePreview() throws Exception {
        TestSupport.loadConfig();
        PhotoListActivity photos = Robolectric.setupActivity(PhotoListActivity.class);
        RecyclerView list = loaded(photos);
        // The photo grid uses a two-column GridLayoutManager, but its adapter has the same
        // nine-row layout as the country list, with an ad slot at 5.
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        assertEquals(9, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, row(list, 5).findViewById(R.id.native_ad_container).getVisibility());
        row(list, 2).performClick();
        Intent open = TestSupport.next(photos);
        assertEquals(PreviewActivity.class.getName(), open.getComponent().getClassName());
        assertTrue(open.getStringExtra("photo").startsWith("http://localhost:18089/images/"));

        // The preview is started with the exact intent the grid sent, so its photo extra is the
        // one checked above; the image has loaded once the view holds a drawable.
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, open).setup().get();
        ImageView photo = preview.findViewById(R.id.iv_preview);
        TestSupport.await(() -> photo.getDrawable() != null);
        assertNotNull(photo.getDrawable());
    }
}
