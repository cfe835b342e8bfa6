/*
 * Tests the overall home screen. It checks the ten grid tiles and the screen each one starts,
 * which dialog appears according to the version_code stored in MyPrefsFile, and the title size
 * read from the default preferences. The start helper builds the activity and runs its posted
 * main-looper work. Tests that need a stored version must call storeVersion before start, because
 * the activity reads that value while it is being set up. The dialogText helper reads the text of
 * the most recently created dialog.
 */
package com.weldalix.tandrwsty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.util.TypedValue;
import android.widget.GridView;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * A fixed phone-sized configuration gives the grid the same space in every run, so the count of
 * laid-out tiles checked below does not depend on a default screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class OverallTest {

    private static overall start() {
        overall activity = Robolectric.buildActivity(overall.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void storeVersion(int code) {
        // commit writes synchronously, so the value is stored before the activity that reads it is
        // created.
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE)
                .edit().putInt("version_code", code).commit();
    }

    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails at once when no dialog was created or it is not showing, instead of failing later
        // on a null lookup.
        assertTrue(dialog != null && dialog.isShowing());
        return ((TextView) dialog.findViewById(R.id.textView2)).getText().toString();
    }

    @Test
    public void tenTilesEachStartItsScreen() {
        overall activity = start();
        GridView grid = activity.findViewById(R.id.gv);
        String[] titles = {"بابەتەکان", "تاقیگە", "دەرمانخانە", "فریاکەوتن", "BMI", "دڵخوازەکان",
                "نەخۆشخانە", "دەربارە", "ڕێکخستن", "بەرنامەی تر"};
        // The null entry marks the hospital tile, which opens a map search through ACTION_VIEW
        // rather than starting an activity class.
        Class<?>[] screens = {MainActivity.class, tqiga.class, darman.class, fryakawtn.class, bmi.class,
                Fav.class, null, darbara.class, SettingsActivity.class, MoreApp.class};
        assertEquals(10, grid.getChildCount());
        for (int i = 0; i < 10; i++) {
            assertEquals(titles[i], ((TextView) grid.getChildAt(i).findViewById(R.id.gridName)).getText().toString());
            // getNextStartedActivity removes the intent it returns, so each pass reads only the
            // intent started by this click.
            grid.performItemClick(grid.getChildAt(i), i, i);
            Intent started = shadowOf(activity).getNextStartedActivity();
            if (screens[i] == null) {
                assertEquals(Intent.ACTION_VIEW, started.getAction());
                assertEquals("geo:0,0?q=hospital", started.getDataString());
            } else {
                assertEquals(screens[i].getName(), started.getComponent().getClassName());
            }
        }
    }

    @Test
    public void firstRunShowsWelcome() {
        Activity activity = start();
        assertEquals(activity.getString(R.string.nasandn), dialogText());
        // With no stored value the default -1 would show; after the welcome dialog the stored code
        // is 1.
        assertEquals(1, activity.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).getInt("version_code", -1));
    }

    @Test
    public void olderVersionShowsWhatsNew() {
        // A stored 0 is lower than the 1 written on first run, so the what's-new dialog is chosen,
        // while a stored 1 shows nothing.
        storeVersion(0);
        Activity activity = start();
        assertEquals(activity.getString(R.string.nwekaryakan), dialogText());
    }

    @Test
    public void sameVersionShowsNoDialog() {
        storeVersion(1);
        start();
        // null means no dialog was created at all during this test, not merely that one was
        // dismissed.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void titleSizeComesFromSettings() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putString("font_size_title", "30").commit();
        overall activity = start();
        TextView title = activity.findViewById(R.id.Ttandrwstba);
        // The stored "30" is treated as sp, so the expected pixel size is 30sp scaled by this
        // configuration's display metrics.
        float expected = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 30,
                activity.getResources().getDisplayMetrics());
        assertEquals(expected, title.getTextSize(), 0.01f);
    }
}
