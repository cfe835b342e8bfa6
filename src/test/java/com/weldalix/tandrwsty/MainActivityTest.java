/*
 * Drives MainActivity under Robolectric on a fixed-size screen, seeding database articles and
 * remote-config values before each test. Helpers open the activity and drain the main looper, read
 * the RecyclerView's laid-out rows and titles, and tap a row to get its detail dialog. Others
 * decode the favourites arrays with Gson and click a speed-dial entry by its label. Tests cover
 * both list layouts, search, saving and sharing from the detail dialog, the speed-dial actions,
 * and which screen the openNotifiActivi_tandrwsty value starts on launch.
 */
package com.weldalix.tandrwsty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The fixed 360×640 dp screen sets how many rows get laid out; in layout 2 only two of the three
 * items fit.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class MainActivityTest {

    /**
     * The titles of a1 and a3 share the prefix that the search test submits, while a2's title does
     * not.
     */
    private static final String ARTICLES = "{\"%D8%AC%DA%95%D8%AA\": {"
            + "\"a1\": {\"title\": \"سەرئێشە\", \"des\": \"d1\", \"des2\": \"d1b\", \"des3\": \"d1c\", \"image\": \"\", \"type\": \"t1\"},"
            + "\"a2\": {\"title\": \"خەو\", \"des\": \"d2\", \"des2\": \"d2b\", \"des3\": \"d2c\", \"image\": \"\", \"type\": \"t2\"},"
            + "\"a3\": {\"title\": \"سەرما\", \"des\": \"d3\", \"des2\": \"d3b\", \"des3\": \"d3c\", \"image\": \"\", \"type\": \"t3\"}}}";

    @Before
    public void seed() throws Exception {
        // Remote config starts empty here, and each start-screen test reseeds it before opening
        // the activity.
        Seed.database(ARTICLES);
        Seed.remoteConfig("{}");
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idles after setup so work posted during startup, such as data arriving, runs before the test
     * looks.
     */
    private static MainActivity open() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    private static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private static void setting(String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putString(key, value).commit();
    }

    /**
     * Returns only the children the RecyclerView has laid out, not every item in its adapter.
     */
    private static List<View> rows(MainActivity activity) {
        idle();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    private static List<String> titles(MainActivity activity) {
        List<String> titles = new ArrayList<>();
        for (View row : rows(activity)) {
            titles.add(((TextView) row.findViewById(R.id.mTitle)).getText().toString());
        }
        return titles;
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * Clicks the row's card and returns the newest dialog, failing at once if it is not showing.
     */
    private static Dialog tapRow(MainActivity activity, int index) {
        rows(activity).get(index).findViewById(R.id.cardView).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /**
     * Null when the key was never written; otherwise the stored JSON array as a list.
     */
    private static List<String> fav(String key) {
        String json = prefs("PREFERENCES_NAME").getString(key, null);
        return json == null ? null : new com.google.gson.Gson().fromJson(json,
                new com.google.gson.reflect.TypeToken<List<String>>() { }.getType());
    }

    private static void speedDial(MainActivity activity, int title) {
        ViewGroup dial = activity.findViewById(R.id.rfcfab);
        // Child 1 opens the dial and child 0 holds the labelled items, so this follows the
        // widget's child order.
        dial.getChildAt(1).performClick();
        ViewGroup items = (ViewGroup) dial.getChildAt(0);
        for (int i = 0; i < items.getChildCount(); i++) {
            TextView item = (TextView) items.getChildAt(i);
            if (item.getText().toString().equals(activity.getString(title))) {
                item.performClick();
                return;
            }
        }
        // Fails with the label it looked for when no item matches.
        throw new AssertionError("no speed-dial item " + activity.getString(title));
    }

    /**
     * Idles first so that an activity start posted by a click has happened before it is read.
     */
    private static Intent started(MainActivity activity) {
        idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void articlesShowOnOpenAsRowlist() {
        MainActivity activity = open();
        // The titles follow the seeded order a1, a2, a3.
        assertEquals(List.of("سەرئێشە", "خەو", "سەرما"), titles(activity));
        // rowlist: a small picture beside the words
        assertNotEquals(ViewGroup.LayoutParams.MATCH_PARENT,
                rows(activity).get(0).findViewById(R.id.mIMG).getLayoutParams().width);
    }

    @Test
    public void submittedPrefixNarrowsTheList() {
        MainActivity activity = open();
        Toolbar bar = activity.findViewById(androidx.appcompat.R.id.action_bar);
        MenuItem search = bar.getMenu().findItem(R.id.action_searcha);
        search.expandActionView();
        ((SearchView) search.getActionView()).setQuery("سەر", true);
        assertEquals(List.of("سەرئێشە", "سەرما"), titles(activity));
    }

    @Test
    public void layoutTwoUsesRowTaybat() {
        // The layout choice is stored as the string 2.
        setting("pref_layout", "2");
        MainActivity activity = open();
        // The adapter holds all three articles, but only the first two are laid out because the
        // pictures now take the full width.
        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertEquals(List.of("سەرئێشە", "خەو"), titles(activity));
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT,
                rows(activity).get(0).findViewById(R.id.mIMG).getLayoutParams().width);
        // The second laid-out row opens a2's detail.
        assertEquals("خەو", text(tapRow(activity, 1), R.id.dialog_t_title));
    }

    @Test
    public void rowTapOpensDetailThatSavesAndShares() {
        // Sets the 20 sp text size that the dialog's description must use.
        setting("font_size_text", "20");
        // an earlier entry of the same type: removal must keep the three lists matched by index
        prefs("PREFERENCES_NAME").edit().putString("links", "[\"L0\",\"L1\"]").putString("title", "[\"T0\",\"T1\"]")
                .putString("ayat", "[\"t2\",\"A1\"]").commit();
        MainActivity activity = open();
        Dialog dialog = tapRow(activity, 1);
        assertEquals("خەو", text(dialog, R.id.dialog_t_title));
        assertEquals("d2", text(dialog, R.id.dialog_t_des));
        assertEquals("d2b", text(dialog, R.id.dialog_t_des2));
        assertEquals("d2c", text(dialog, R.id.dialog_t_des3));
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, activity.getResources().getDisplayMetrics()),
                ((TextView) dialog.findViewById(R.id.dialog_t_des)).getTextSize(), 0.01f);

        dialog.findViewById(R.id.dialog_save).performClick();
        // The saved link is des, des2 and des3 joined with nothing between them, d2 + d2b + d2c,
        // and it is appended at index 2 of every array.
        assertEquals(List.of("L0", "L1", "d2d2bd2c"), fav("links"));
        assertEquals(List.of("T0", "T1", "خەو"), fav("title"));
        assertEquals(List.of("t2", "A1", "t2"), fav("ayat"));
        // A second press removes the entry it added at index 2, not the earlier entry at index 0
        // that has the same type t2.
        dialog.findViewById(R.id.dialog_save).performClick();
        assertEquals(List.of("L0", "L1"), fav("links"));
        assertEquals(List.of("T0", "T1"), fav("title"));
        assertEquals(List.of("t2", "A1"), fav("ayat"));

        dialog.findViewById(R.id.dialog_share).performClick();
        // The share action starts a chooser whose EXTRA_INTENT is the send intent.
        Intent send = started(activity).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("خەو", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // The shared text begins with the article's first description.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("d2"));
    }

    @Test
    public void saveWithAMissingKeyRewritesAllThreeLists() {
        // With no ayat key, save rewrites all three arrays to hold only the new entry, so L0 and
        // T0 are dropped.
        prefs("PREFERENCES_NAME").edit().putString("links", "[\"L0\"]").putString("title", "[\"T0\"]").commit();
        MainActivity activity = open();
        tapRow(activity, 0).findViewById(R.id.dialog_save).performClick();
        assertEquals(List.of("d1d1bd1c"), fav("links"));
        assertEquals(List.of("سەرئێشە"), fav("title"));
        assertEquals(List.of("t1"), fav("ayat"));
    }

    @Test
    public void speedDialDonateShareRateHelp() {
        MainActivity activity = open();
        speedDial(activity, R.string.donate);
        AlertDialog donate = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming the donate dialog opens the donation page.
        donate.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("https://site.example/p/donate.html", started(activity).getDataString());

        speedDial(activity, R.string.share);
        Intent send = started(activity).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text ends with the store details path for the app's package.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.weldalix.tandrwsty"));

        speedDial(activity, R.string.rate);
        Intent rate = started(activity);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.weldalix.tandrwsty", rate.getDataString());

        speedDial(activity, R.string.help);
        assertEquals(yarmati.class.getName(), started(activity).getComponent().getClassName());
    }

    /**
     * Null when the launch started no other screen.
     */
    private static String startScreen(MainActivity activity) {
        Intent intent = started(activity);
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void oneTimeOpensNotifiOnFirstStartOnly() throws Exception {
        // OneTime opens notifi on the first launch only, so the first launch must leave a record
        // that later launches check.
        Seed.remoteConfig("{\"openNotifiActivi_tandrwsty\": \"OneTime\"}");
        assertEquals(notifi.class.getName(), startScreen(open()));
        assertNull(startScreen(open()));
    }

    @Test
    public void openSettingOpensSettings() throws Exception {
        // The value openSetting opens the settings screen instead of notifi.
        Seed.remoteConfig("{\"openNotifiActivi_tandrwsty\": \"openSetting\"}");
        assertEquals(SettingsActivity.class.getName(), startScreen(open()));
    }

    @Test
    public void otherTextOpensNotifiEveryStart() throws Exception {
        // Any other non-empty text opens notifi on every launch.
        Seed.remoteConfig("{\"openNotifiActivi_tandrwsty\": \"news\"}");
        assertEquals(notifi.class.getName(), startScreen(open()));
        assertEquals(notifi.class.getName(), startScreen(open()));
    }

    @Test
    public void emptyValueOpensNothing() throws Exception {
        Seed.remoteConfig("{\"openNotifiActivi_tandrwsty\": \"\"}");
        assertNull(startScreen(open()));
    }
}
