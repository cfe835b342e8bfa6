/*
 * Runs the darman screen against three seeded database entries and checks its RecyclerView, search
 * box and dialogs, reading row text through TqigaTest.rows. The first test follows a search, a
 * card tap that opens the detail dialog, and the info menu item. The second checks that a search
 * swaps in a new adapter, that the replaced one stops listening, and that listening follows the
 * activity's stop and restart. The third sets text-size preferences before launch and reads the
 * sizes from a row.
 */
package com.weldalix.tandrwsty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Menu;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.database.FirebaseRecyclerAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DarmanTest {

    @Before
    public void seed() throws Exception {
        // Runs before each test, so every test starts from the same three entries under keys 1, 2
        // and 3.
        Seed.database("{\"%D8%AD%DB%95%D9%BE%20%D8%AE%DB%86%D8%B1\": {"
                + "\"1\": {\"name\": \"Ibuprofen\", \"des\": \"d1\", \"nb\": \"Brufen\", \"ns\": \"ibuprofen\"},"
                + "\"2\": {\"name\": \"Paracetamol\", \"des\": \"d2\", \"nb\": \"Panadol\", \"ns\": \"paracetamol\"},"
                + "\"3\": {\"name\": \"Pantoprazole\", \"des\": \"d3\", \"nb\": \"Controloc\", \"ns\": \"pantoprazole\"}}}");
    }

    @Test
    public void searchesByNsOpensDetailAndInfoDialogs() {
        darman activity = Robolectric.buildActivity(darman.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.ListDar);
        // Rows appear in reverse of the seeded key order 1, 2, 3.
        assertEquals(List.of("Pantoprazole", "Paracetamol", "Ibuprofen"), TqigaTest.rows(list, R.id.Tname));
        assertEquals(List.of("Controloc", "Panadol", "Brufen"), TqigaTest.rows(list, R.id.Tnb));

        // The toolbar doubles as the action bar, so its menu holds the search and info items.
        Menu menu = ((Toolbar) activity.findViewById(androidx.appcompat.R.id.action_bar)).getMenu();
        menu.findItem(R.id.action_searcha).expandActionView();
        ((SearchView) menu.findItem(R.id.action_searcha).getActionView()).setQuery("Para", true);
        assertEquals(List.of("Paracetamol"), TqigaTest.rows(list, R.id.Tname));

        list.getChildAt(0).findViewById(R.id.myCard).performClick();
        Dialog detail = ShadowDialog.getLatestDialog();
        assertTrue(detail.isShowing());
        // The scientific and trade names get fixed label prefixes, while the description is shown
        // unchanged.
        assertEquals("ناوی زانستی: Paracetamol", ((TextView) detail.findViewById(R.id.dialog_Tname)).getText().toString());
        assertEquals("d2", ((TextView) detail.findViewById(R.id.dialog_Tdes)).getText().toString());
        assertEquals("ناوی بازرگانی: Panadol", ((TextView) detail.findViewById(R.id.dialog_Tnb)).getText().toString());

        // performIdentifierAction returns true only when the item was handled.
        assertTrue(menu.performIdentifierAction(R.id.menu_info, 0));
        Dialog info = ShadowDialog.getLatestDialog();
        assertTrue(info.isShowing());
        assertEquals(activity.getString(R.string.darmanxana_info_text),
                ((TextView) info.findViewById(R.id.dialog_Tdes)).getText().toString());
    }

    @Test
    public void aSearchStopsTheListItReplacesAndStoppingTheScreenStopsItsList() {
        ActivityController<darman> controller = Robolectric.buildActivity(darman.class).setup();
        RecyclerView list = controller.get().findViewById(R.id.ListDar);
        // Holds the adapter set at launch so the test can later see that it stopped listening once
        // a search replaced it.
        RecyclerView.Adapter<?> full = list.getAdapter();
        Menu menu = ((Toolbar) controller.get().findViewById(androidx.appcompat.R.id.action_bar)).getMenu();
        menu.findItem(R.id.action_searcha).expandActionView();
        ((SearchView) menu.findItem(R.id.action_searcha).getActionView()).setQuery("Para", true);
        assertEquals(List.of("Paracetamol"), TqigaTest.rows(list, R.id.Tname));
        assertFalse(((FirebaseRecyclerAdapter<?, ?>) full).getSnapshots().isListening());
        assertTrue(TqigaTest.listening(list));

        // Stop makes the current list stop listening, and restart resumes it with the full
        // unfiltered list instead of the search result.
        controller.stop();
        assertFalse(TqigaTest.listening(list));
        controller.restart();
        assertTrue(TqigaTest.listening(list));
        assertEquals(List.of("Pantoprazole", "Paracetamol", "Ibuprofen"), TqigaTest.rows(list, R.id.Tname));
    }

    @Test
    public void settingsNumberStringsSetRowTextSizes() {
        // The sizes are stored as number strings the screen must parse, and commit writes them
        // before the activity is built.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("font_size_text", "24").putString("font_size_title", "14").commit();
        darman activity = Robolectric.buildActivity(darman.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.ListDar);
        // Lays out the rows, and the idle then lets queued main-thread work finish before the
        // sizes are read.
        TqigaTest.rows(list, R.id.Tname);
        shadowOf(Looper.getMainLooper()).idle();
        // One sp in pixels. Des and nb follow font_size_text and name follows font_size_title, so
        // the expected sizes are 24 × sp and 14 × sp.
        float sp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 1, activity.getResources().getDisplayMetrics());
        TextView des = list.getChildAt(0).findViewById(R.id.Tdes);
        TextView nb = list.getChildAt(0).findViewById(R.id.Tnb);
        TextView name = list.getChildAt(0).findViewById(R.id.Tname);
        assertEquals(24 * sp, des.getTextSize(), 0.01);
        assertEquals(24 * sp, nb.getTextSize(), 0.01);
        assertEquals(14 * sp, name.getTextSize(), 0.01);
    }
}
