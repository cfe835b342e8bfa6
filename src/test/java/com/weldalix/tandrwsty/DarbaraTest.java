/*
 * Checks the darbara and MoreApp screens under Robolectric by clicking their buttons and reading
 * the intents they start. tap clicks a view, drains the main looper so posted work runs, and pops
 * the next started activity. assertView then checks that intent as an ACTION_VIEW with an exact
 * data URI. The feedback test finds the dialog's text field by walking its view tree, confirms,
 * and inspects the mail intent wrapped in the chooser. The last test reads the text sizes and
 * colours applied on a first run with default settings.
 */
package com.weldalix.tandrwsty;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DarbaraTest {

    /**
     * getNextStartedActivity consumes the intent, so each tap sees only what its own click
     * started, and it returns null when nothing was started.
     */
    private static Intent tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void assertView(Intent intent, String uri) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(uri, String.valueOf(intent.getData()));
    }

    /**
     * Depth-first search returning the first EditText in child order, or null if the tree has
     * none; it is used because the dialog's field is found without an id.
     */
    private static EditText findEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void feedbackSendsMailWithTextAndDevice() {
        darbara activity = Robolectric.buildActivity(darbara.class).setup().get();
        activity.findViewById(R.id.b_raxna).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        EditText input = findEditText(dialog.getWindow().getDecorView());
        assertNotNull(input);
        input.setText("hello");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real send intent under EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("message/rfc822", send.getType());
        assertArrayEquals(new String[]{"feedback@mail.example"}, send.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals(activity.getString(R.string.peshnyar_tanrdwsty), send.getStringExtra(Intent.EXTRA_SUBJECT));
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        // The body is the typed text, three newlines, then device lines from Build, and it ends
        // with the app version line.
        assertTrue(text, text.startsWith("hello\n\n\nModel: " + Build.MODEL + "\n"));
        assertTrue(text, text.contains("\nManufacture: " + Build.MANUFACTURER + " | " + Build.BRAND));
        assertTrue(text, text.endsWith("\nApp Version 1"));
    }

    @Test
    public void linksOpenStoreFacebookBlogAndMoreApps() {
        darbara activity = Robolectric.buildActivity(darbara.class).setup().get();
        assertView(tap(activity, R.id.b_android), "market://details?id=com.example.tandrwsty");
        assertView(tap(activity, R.id.b_facebook), "https://www.facebook.com/example.page");
        assertView(tap(activity, R.id.b_blogger), "http://www.blog.example/");
        Intent more = tap(activity, R.id.b_more_app);
        assertEquals(MoreApp.class.getName(), more.getComponent().getClassName());
        // Building MoreApp from the started intent shows that the screen opens with it.
        Robolectric.buildActivity(MoreApp.class, more).setup();

        // With no store app to take the market link, the tap does nothing.
        shadowOf(activity.getApplication()).checkActivities(true);
        // With checkActivities on, starting an unresolved intent fails, so the screen has to
        // handle that failure for the tap to return null rather than throw.
        assertEquals(null, tap(activity, R.id.b_android));
    }

    @Test
    public void moreAppOpensStoreListingAndDeveloperPage() {
        MoreApp activity = Robolectric.buildActivity(MoreApp.class).setup().get();
        assertView(tap(activity, R.id.download_kurdishQuran), "market://details?id=example.kurdishquran");
        assertView(tap(activity, R.id.b_more_app), "https://play.google.com/store/apps/dev?id=DEVELOPER_ID");
    }

    // Rules

    @Test
    public void firstRunTakesDefaultSizesPerKeyAndDarkColours() {
        darbara activity = Robolectric.buildActivity(darbara.class).setup().get();
        // getTextSize is in pixels, so expected sizes are sp values times this scale; for example,
        // at a scale of 2.0, 22 sp is 44 px.
        float sp = activity.getResources().getDisplayMetrics().scaledDensity;
        TextView title = activity.findViewById(R.id.Ttitle);
        TextView details = activity.findViewById(R.id.t_darbare_details);
        TextView developer = activity.findViewById(R.id.t_darbare_weldalix);
        // root_preferences defaults: font_size_title 22, font_size_text 18, switch_darkmode on.
        assertEquals(22 * sp, title.getTextSize(), 0.01f);
        assertEquals(22 * sp, developer.getTextSize(), 0.01f);
        assertEquals(18 * sp, details.getTextSize(), 0.01f);
        int dark = activity.getResources().getColor(R.color.dark_background);
        // The cast requires the root background to be a plain ColorDrawable; with dark mode on, it
        // takes dark_background.
        assertEquals(dark, ((ColorDrawable) activity.findViewById(R.id.relAb).getBackground()).getColor());
        assertEquals(activity.getResources().getColor(R.color.textColor_dark), details.getCurrentTextColor());
    }
}
