/*
 * Tests the settings screen, the help screen that reads those settings, the bottom navigation of
 * naxoshi, and the rules the font-size choice lists must keep. Settings are changed through the
 * preference widgets themselves, so they are persisted to the default SharedPreferences exactly as
 * user input would be. The help screen is then created afterwards and must reflect them when it is
 * set up. Sizes are compared in pixels, converted from sp with the same display metrics the views
 * use.
 */
package com.weldalix.tandrwsty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.preference.ListPreference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;
import androidx.preference.SwitchPreferenceCompat;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * getTextSize reports pixels, so expected sp values go through the application's display
     * metrics. For example, sp(24) is the pixel size a 24sp text gets on this test configuration.
     */
    private static float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value,
                RuntimeEnvironment.getApplication().getResources().getDisplayMetrics());
    }

    @Test
    public void settingsShowPreferencesAndChangesReachHelpScreen() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        PreferenceFragmentCompat fragment = (PreferenceFragmentCompat)
                settings.getSupportFragmentManager().findFragmentById(R.id.settings);
        for (String key : new String[]{"switch_darkmode", "font_size_text", "font_size_title",
                "font_list", "pref_layout", "pref_sort"}) {
            // Passing the key as the message names the missing preference when the check fails.
            assertNotNull(key, fragment.findPreference(key));
        }
        SwitchPreferenceCompat dark = fragment.findPreference("switch_darkmode");
        // Dark mode starts on by default, so one click turns it off and stores false.
        assertTrue(dark.isChecked());
        dark.performClick();
        ListPreference size = fragment.findPreference("font_size_text");
        size.setValue("24");
        // The default true is returned only when nothing was stored, so reading false proves the
        // click was persisted.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(settings).getBoolean("switch_darkmode", true));

        // Built only after the changes, so it reads the stored 24 and the dark-mode setting that
        // is now off while being created.
        yarmati help = Robolectric.buildActivity(yarmati.class).setup().get();
        TextView text = help.findViewById(R.id.helpText);
        assertEquals(sp(24), text.getTextSize(), 0.01f);
        // With dark mode off, the help text must not use the dark text colour.
        assertNotEquals(help.getResources().getColor(R.color.textColor_dark), text.getCurrentTextColor());
    }

    @Test
    public void helpScreenShowsHelpText() {
        yarmati help = Robolectric.buildActivity(yarmati.class).setup().get();
        TextView text = help.findViewById(R.id.helpText);
        assertEquals(help.getString(R.string.yarmati_text), text.getText().toString());
        // Default text size from root_preferences (18).
        assertEquals(sp(18), text.getTextSize(), 0.01f);
    }

    @Test
    public void bottomNavigationSwitchesDestination() {
        naxoshi activity = Robolectric.buildActivity(naxoshi.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The controller is found through the nav host's view id; the screen opens on the home
        // destination.
        NavController nav = Navigation.findNavController(activity, R.id.nav_host_fragment_activity_naxoshi);
        assertEquals(R.id.navigation_home, nav.getCurrentDestination().getId());
        BottomNavigationView navView = activity.findViewById(R.id.nav_view);
        navView.setSelectedItemId(R.id.navigation_dashboard);
        // Navigation after a selection runs through main-looper work, so the looper is idled
        // before the destination is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.navigation_dashboard, nav.getCurrentDestination().getId());
        navView.setSelectedItemId(R.id.navigation_notifications);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.navigation_notifications, nav.getCurrentDestination().getId());
        // The action bar title follows the current destination, here the notifications title.
        assertEquals(activity.getString(R.string.title_notifications), activity.getSupportActionBar().getTitle().toString());
    }

    // Rules

    @Test
    public void fontSizeChoicesShowTheNumberTheyStoreAndHoldTheDefaults() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        PreferenceFragmentCompat fragment = (PreferenceFragmentCompat)
                settings.getSupportFragmentManager().findFragmentById(R.id.settings);
        // The same rules apply to the body text size list and the title size list.
        for (String key : new String[]{"font_size_text", "font_size_title"}) {
            ListPreference list = fragment.findPreference(key);
            CharSequence[] entries = list.getEntries();
            CharSequence[] values = list.getEntryValues();
            // Every shown entry needs a stored value at the same index, or a choice would have
            // nothing to save.
            assertEquals(key, entries.length, values.length);
            for (int i = 0; i < values.length; i++) {
                // Entries are in Kurdish (Eastern Arabic) digits, which parseInt reads too.
                assertEquals(key, Integer.parseInt(values[i].toString()), Integer.parseInt(entries[i].toString()));
            }
            // findIndexOfValue gives -1 for a value outside the entry values, so this fails when
            // the default is not one of the offered choices.
            assertTrue(key + " default", list.findIndexOfValue(list.getValue()) >= 0);
        }
    }
}
