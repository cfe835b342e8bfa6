/*
 * Tests the Fav list screen and the fav_det detail screen against the favourites store. The store
 * is three JSON string arrays, links, title and ayat, kept in one SharedPreferences file. save
 * writes all three arrays, and the tests read them back to check that each add or delete hits the
 * same index in every array. rows measures and lays out the ListView at a fixed size so its
 * children exist, and longPressAndConfirm fires the long-click listener and accepts the
 * confirmation dialog. AsyncTask work runs inline, and a shadow captures the swipe-refresh
 * listener so a test can call it.
 */
package com.weldalix.tandrwsty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowViewGroup;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FavTest {

    @Before
    public void inlineTasks() {
        // Runs AsyncTask work on the calling thread for every test, so results arrive without
        // waiting on a background executor.
        ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
    }

    static SharedPreferences favs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("PREFERENCES_NAME", Context.MODE_PRIVATE);
    }

    /**
     * The three arrays are meant to have equal length and be matched by index. commit writes them
     * before the next activity is built, so it reads them on create.
     */
    static void save(String links, String titles, String ayat) {
        favs().edit().putString("links", links).putString("title", titles).putString("ayat", ayat).commit();
    }

    /** The texts of view id in the list's rows, top to bottom. */
    static List<String> rows(ListView list, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        // A ListView creates no child views until it is measured and laid out; 2000 px of height
        // fits every row these tests save.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    static void longPressAndConfirm(ListView list, int position) {
        // Calls the listener directly, passing the position also as the row id, because a click
        // cannot trigger a long press.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(position), position, position);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Draining the looper lets the list refresh after the confirmed delete.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tapOpensDetailAndLongPressDeletes() {
        save("[\"d0\",\"d1\"]", "[\"T0\",\"T1\"]", "[\"a0\",\"a1\"]");
        Fav activity = Robolectric.buildActivity(Fav.class).setup().get();
        ListView list = activity.findViewById(R.id.listView);
        assertEquals(List.of("T0", "T1"), rows(list, R.id.fav_Ttile));
        assertEquals(List.of("d0", "d1"), rows(list, R.id.fav_Tdes));
        // The empty-list view is hidden whenever there are rows.
        assertEquals(View.GONE, activity.findViewById(R.id.emptyList).getVisibility());

        // Tapping row 1 sends its title, link and ayat as the title, Desc and Type extras.
        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(fav_det.class.getName(), detail.getComponent().getClassName());
        assertEquals("T1", detail.getStringExtra("title"));
        assertEquals("d1", detail.getStringExtra("Desc"));
        assertEquals("a1", detail.getStringExtra("Type"));

        // Deleting row 0 leaves only the index-1 values in all three stored arrays.
        longPressAndConfirm(list, 0);
        assertEquals(List.of("T1"), rows(list, R.id.fav_Ttile));
        assertEquals("[\"d1\"]", favs().getString("links", null));
        assertEquals("[\"T1\"]", favs().getString("title", null));
        assertEquals("[\"a1\"]", favs().getString("ayat", null));
    }

    @Test
    public void searchFiltersRows() throws Exception {
        save("[\"d0\",\"d1\"]", "[\"Vitamin D\",\"Iron\"]", "[\"a0\",\"a1\"]");
        Fav activity = Robolectric.buildActivity(Fav.class).setup().get();
        ListView list = activity.findViewById(R.id.listView);
        Menu menu = ((Toolbar) activity.findViewById(androidx.appcompat.R.id.action_bar)).getMenu();
        menu.findItem(R.id.action_search).expandActionView();
        SearchView search = (SearchView) menu.findItem(R.id.action_search).getActionView();

        // Passing false types the query without submitting it. Lowercase iro matching Iron shows
        // that the filter ignores case.
        search.setQuery("iro", false);
        // The filter delivers its result later, so this polls up to 500 times at 10 ms, about five
        // seconds, and idles the looper until the row count matches.
        for (int i = 0; i < 500 && list.getAdapter().getCount() != 1; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(List.of("Iron"), rows(list, R.id.fav_Ttile));
        search.setQuery("", false);
        for (int i = 0; i < 500 && list.getAdapter().getCount() != 2; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(List.of("Vitamin D", "Iron"), rows(list, R.id.fav_Ttile));
    }

    /** Keeps the listener Fav gives its SwipeRefreshLayout, which has no getter for it. */
    @Implements(SwipeRefreshLayout.class)
    public static class RefreshListenerShadow extends ShadowViewGroup {
        /**
         * Static because the test cannot reach the shadow instance. It keeps the last listener set
         * on any SwipeRefreshLayout, so each launch overwrites it.
         */
        static SwipeRefreshLayout.OnRefreshListener listener;

        /**
         * Replaces the real setter, so only this field keeps the listener and the test calls it
         * itself.
         */
        @Implementation
        protected void setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener refreshListener) {
            listener = refreshListener;
        }
    }

    @Test
    @Config(shadows = RefreshListenerShadow.class)
    public void emptyViewThenPullToRefreshShowsNewlySaved() {
        // Nothing is saved before launch, so the list starts empty and the empty view is shown.
        Fav activity = Robolectric.buildActivity(Fav.class).setup().get();
        ListView list = activity.findViewById(R.id.listView);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.emptyList).getVisibility());
        assertEquals(List.of(), rows(list, R.id.fav_Ttile));

        save("[\"d0\"]", "[\"T0\"]", "[\"a0\"]");
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipeToRefresh);
        // Turned on first so the test can see the listener turn it off again.
        swipe.setRefreshing(true);
        // Calls the listener as a pull gesture would; the entry saved after launch appears only if
        // the refresh reloads from the store.
        RefreshListenerShadow.listener.onRefresh();
        assertEquals(List.of("T0"), rows(list, R.id.fav_Ttile));
        assertEquals(View.GONE, activity.findViewById(R.id.emptyList).getVisibility());
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void deletingOneEntryRemovesTheSameIndexFromAllThreeLists() {
        // The ayat value x sits at both index 0 and index 2. Deleting index 2 must remove by
        // position: removing by value would drop the first x and leave [y, x].
        save("[\"d0\",\"d1\",\"d2\"]", "[\"A\",\"B\",\"C\"]", "[\"x\",\"y\",\"x\"]");
        Fav activity = Robolectric.buildActivity(Fav.class).setup().get();
        ListView list = activity.findViewById(R.id.listView);
        longPressAndConfirm(list, 2);
        assertEquals(List.of("A", "B"), rows(list, R.id.fav_Ttile));
        // fav_Tdes2 shows each entry's ayat value.
        assertEquals(List.of("x", "y"), rows(list, R.id.fav_Tdes2));
        assertEquals("[\"x\",\"y\"]", favs().getString("ayat", null));
    }

    @Test
    public void entryWithAnEmptyTitleIsListedAsABookmarkAndCanBeDeleted() {
        save("[\"d0\",\"d1\"]", "[\"\",\"B\"]", "[\"x\",\"y\"]");
        Fav activity = Robolectric.buildActivity(Fav.class).setup().get();
        ListView list = activity.findViewById(R.id.listView);
        // An empty title is listed with a generated name; here index 0 shows as Bookmark 1.
        assertEquals(List.of("Bookmark 1", "B"), rows(list, R.id.fav_Ttile));
        longPressAndConfirm(list, 0);
        assertEquals("[\"d1\"]", favs().getString("links", null));
        assertEquals("[\"B\"]", favs().getString("title", null));
    }

    /**
     * Builds fav_det with the same three extras that a tap in Fav sends.
     */
    static fav_det detail(String title, String desc, String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), fav_det.class)
                .putExtra("title", title).putExtra("Desc", desc).putExtra("Type", type);
        return Robolectric.buildActivity(fav_det.class, intent).setup().get();
    }

    @Test
    public void detailShowsEntryAndButtonsStartTheirScreens() {
        fav_det activity = detail("T1", "d1", "a1");
        assertEquals("T1", ((TextView) activity.findViewById(R.id.fav_Ttitle)).getText().toString());
        assertEquals("d1", ((TextView) activity.findViewById(R.id.Tdes)).getText().toString());
        assertEquals("a1", ((TextView) activity.findViewById(R.id.fav_Dtype)).getText().toString());

        activity.findViewById(R.id.iv_share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("T1", share.getStringExtra(Intent.EXTRA_SUBJECT));
        // The shared text carries the store link with the app's package id.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("id=com.weldalix.tandrwsty"));

        activity.findViewById(R.id.iv_setting).performClick();
        assertEquals(SettingsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.iv_star).performClick();
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.weldalix.tandrwsty", rate.getDataString());
        activity.findViewById(R.id.iv_help).performClick();
        assertEquals(yarmati.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void detailOpensWithoutExtras() {
        fav_det activity = Robolectric.buildActivity(fav_det.class).setup().get();
        // With no extras at all the screen still opens and shows the save button.
        assertTrue(activity.findViewById(R.id.btn_save).isShown());
    }

    @Test
    public void detailSaveButtonAddsThenRemovesTheEntry() {
        // The new entry C is not in the store, so the first press appends it at index 2 of every
        // array and the second press removes it, making the button a toggle.
        save("[\"d0\",\"d1\"]", "[\"A\",\"B\"]", "[\"x\",\"y\"]");
        fav_det activity = detail("C", "d2", "x");
        activity.findViewById(R.id.btn_save).performClick();
        // The toasts are compared as literal strings, so the Kurdish add and remove messages must
        // match exactly.
        assertEquals("زیادکرا بۆ لیستی دڵخوازەکان", ShadowToast.getTextOfLatestToast());
        assertEquals("[\"d0\",\"d1\",\"d2\"]", favs().getString("links", null));
        assertEquals("[\"A\",\"B\",\"C\"]", favs().getString("title", null));
        assertEquals("[\"x\",\"y\",\"x\"]", favs().getString("ayat", null));

        activity.findViewById(R.id.btn_save).performClick();
        assertEquals("سڕدرایەوە لەلیستی دڵخوازەکان", ShadowToast.getTextOfLatestToast());
        assertEquals("[\"d0\",\"d1\"]", favs().getString("links", null));
        assertEquals("[\"A\",\"B\"]", favs().getString("title", null));
        assertEquals("[\"x\",\"y\"]", favs().getString("ayat", null));
    }

    @Test
    public void detailSaveRewritesAllThreeListsWhenAKeyIsMissing() {
        // The ayat key is absent while links and title hold one entry each.
        favs().edit().putString("links", "[\"d0\"]").putString("title", "[\"A\"]").commit();
        detail("B", "d1", "y").findViewById(R.id.btn_save).performClick();
        // Instead of appending, save rewrites all three arrays to hold only the new entry, so d0
        // and A are gone.
        assertEquals("[\"d1\"]", favs().getString("links", null));
        assertEquals("[\"B\"]", favs().getString("title", null));
        assertEquals("[\"y\"]", favs().getString("ayat", null));
    }
}
