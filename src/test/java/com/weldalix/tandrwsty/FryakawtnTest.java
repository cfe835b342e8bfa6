/*
 * Checks that the fryakawtn screen lists the sos_titles string array and, on a card tap, opens a
 * dialog with the matching sos_texts entry. It also checks that the toolbar search narrows the
 * list by title. filtered waits for the filter's result before reading the rows.
 */
package com.weldalix.tandrwsty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.Menu;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FryakawtnTest {

    /** Waits for the filter's worker thread and runs its result on the main looper. */
    static List<String> filtered(RecyclerView list, int count) throws InterruptedException {
        // Polls up to 500 times at 10 ms, about five seconds, idling the main looper until the
        // adapter holds the expected count.
        for (int i = 0; i < 500 && list.getAdapter().getItemCount() != count; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return TqigaTest.rows(list, R.id.tvTitle);
    }

    @Test
    public void cardOpensTopicAndSearchFiltersByTitle() throws Exception {
        fryakawtn activity = Robolectric.buildActivity(fryakawtn.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.sosList);
        String[] titles = activity.getResources().getStringArray(R.array.sos_titles);
        String[] texts = activity.getResources().getStringArray(R.array.sos_texts);
        // With no search the rows follow the array order exactly.
        assertEquals(List.of(titles), TqigaTest.rows(list, R.id.tvTitle));

        // Card 1 opens titles[1] and texts[1], so the two arrays are paired by index.
        list.getChildAt(1).findViewById(R.id.cardview2).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(titles[1], ((TextView) dialog.findViewById(R.id.dialog_t_title_sos)).getText().toString());
        assertEquals(texts[1], ((TextView) dialog.findViewById(R.id.dialog_t_des_sos)).getText().toString());

        Menu menu = ((Toolbar) activity.findViewById(androidx.appcompat.R.id.action_bar)).getMenu();
        menu.findItem(R.id.action_searcha).expandActionView();
        SearchView search = (SearchView) menu.findItem(R.id.action_searcha).getActionView();
        // Submitting a whole title leaves one row, which assumes no other title contains
        // titles[2].
        search.setQuery(titles[2], true);
        assertEquals(List.of(titles[2]), filtered(list, 1));
        // Clearing the query restores every title in its original order.
        search.setQuery("", false);
        assertEquals(List.of(titles), filtered(list, titles.length));
    }
}
