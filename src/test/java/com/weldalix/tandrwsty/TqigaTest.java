/*
 * Tests the tqiga list screen against database content written through Seed.database under the
 * NODE key. The rows helper runs pending main-looper work, lays out the RecyclerView at a fixed
 * size, and reads one text per row in the order the rows appear on screen. The listening helper
 * reports whether the list's current FirebaseRecyclerAdapter is still subscribed to its snapshots.
 * The tests cover reverse ordering, filtering on the lo field through the toolbar search, and how
 * the adapter's subscription follows query changes and the activity's stop and restart.
 */
package com.weldalix.tandrwsty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.database.FirebaseRecyclerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TqigaTest {
    /**
     * The key under which the test data is written, kept in percent-encoded form exactly as it
     * appears in the JSON.
     */
    static final String NODE = "%D8%A8%DB%8E%20%D8%A6%DB%8C%D8%B4";

    /** The texts of view id in the list's rows, top to bottom as laid out on screen. */
    static List<String> rows(RecyclerView list, int id) {
        // Runs pending main-looper work first, so database results delivered there are bound
        // before the rows are read.
        shadowOf(Looper.getMainLooper()).idle();
        // The list has no real window here, so it is measured and laid out by hand. The 2000-pixel
        // height gives room for every row of these small data sets.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        List<View> children = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            children.add(list.getChildAt(i));
        }
        // Child index order need not match screen order, for example with a reversed layout, so
        // rows are sorted by their top edge.
        children.sort(Comparator.comparingInt(View::getTop));
        List<String> texts = new ArrayList<>();
        for (View child : children) {
            texts.add(((TextView) child.findViewById(id)).getText().toString());
        }
        return texts;
    }

    /** Whether the list's current adapter listens to the database. */
    static boolean listening(RecyclerView list) {
        // The cast holds only while the list's adapter is a FirebaseRecyclerAdapter, and each
        // search in these tests sets one.
        return ((FirebaseRecyclerAdapter<?, ?>) list.getAdapter()).getSnapshots().isListening();
    }

    @Test
    public void listsReversedAndSearchesByLoAsTypedAndOnSubmit() throws Exception {
        Seed.database("{\"" + NODE + "\": {"
                + "\"1\": {\"name\": \"Albumin\", \"ku\": \"k1\", \"lo\": \"albumin\"},"
                + "\"2\": {\"name\": \"ALT\", \"ku\": \"k2\", \"lo\": \"alt\"},"
                + "\"3\": {\"name\": \"AST\", \"ku\": \"k3\", \"lo\": \"ast\"}}}");
        tqiga activity = Robolectric.buildActivity(tqiga.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.ListTaq);

        assertTrue(((LinearLayoutManager) list.getLayoutManager()).getReverseLayout());
        // Keys 1, 2 and 3 hold Albumin, ALT and AST; the reversed layout shows the last one first,
        // so AST appears above ALT and Albumin.
        assertEquals(List.of("AST", "ALT", "Albumin"), rows(list, R.id.Tname));
        assertEquals(List.of("k3", "k2", "k1"), rows(list, R.id.Twata));

        Menu menu = ((Toolbar) activity.findViewById(androidx.appcompat.R.id.action_bar)).getMenu();
        menu.findItem(R.id.action_searcha).expandActionView();
        SearchView search = (SearchView) menu.findItem(R.id.action_searcha).getActionView();
        // Passing false changes the text without submitting it. The expected rows show that "Al"
        // matches the lo values albumin and alt despite the capital letter, but not ast.
        search.setQuery("Al", false);
        assertEquals(List.of("ALT", "Albumin"), rows(list, R.id.Tname));
        // Passing true submits the query; "as" leaves only the row whose lo is ast.
        search.setQuery("as", true);
        assertEquals(List.of("AST"), rows(list, R.id.Tname));
    }

    @Test
    public void replacedListsStopListeningAndTheScreenListensOnlyWhileStarted() throws Exception {
        Seed.database("{\"" + NODE + "\": {\"1\": {\"name\": \"ALT\", \"ku\": \"k\", \"lo\": \"alt\"}}}");
        ActivityController<tqiga> controller = Robolectric.buildActivity(tqiga.class).setup();
        RecyclerView list = controller.get().findViewById(R.id.ListTaq);
        // This is the adapter for the unfiltered list, kept so it can be checked after a search
        // has replaced it.
        RecyclerView.Adapter<?> full = list.getAdapter();
        Menu menu = ((Toolbar) controller.get().findViewById(androidx.appcompat.R.id.action_bar)).getMenu();
        menu.findItem(R.id.action_searcha).expandActionView();
        ((SearchView) menu.findItem(R.id.action_searcha).getActionView()).setQuery("a", false);
        // The replaced adapter must have stopped listening, so the old query no longer receives
        // database updates.
        assertFalse(((FirebaseRecyclerAdapter<?, ?>) full).getSnapshots().isListening());
        assertTrue(listening(list));

        // Stopping the activity ends the subscription, and restarting it resumes the subscription
        // on the filtered adapter, which still shows its row.
        controller.stop();
        assertFalse(listening(list));
        controller.restart();
        assertTrue(listening(list));
        assertEquals(List.of("ALT"), rows(list, R.id.Tname));
    }
}
