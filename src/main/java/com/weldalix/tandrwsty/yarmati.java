/*
 * Shows a single help text, styled from saved preferences. onCreate binds the text view, gives the
 * action bar, the content frame and the text their dark colours when dark mode is on, then sets
 * the text size and the asset font. The preferences are read only in onCreate, so a changed
 * setting shows once the screen is created again.
 */
package com.weldalix.tandrwsty;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

/**
 * Help screen: one scrolling text explaining how to use the app, styled from the saved theme and
 * font preferences.
 */
public class yarmati extends AppCompatActivity {

    SharedPreferences prefs;
    TextView helpText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yarmati);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // Right-to-left layout whatever the device locale.
        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);

        helpText = findViewById(R.id.helpText);

        // Defaults from root_preferences are written only the first time, so saved choices
        // survive; a dark mode key that is still absent reads as on.
        PreferenceManager.setDefaultValues(this, R.xml.root_preferences, false);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        boolean isDarkModeEnabled = prefs.getBoolean("switch_darkmode", true);
        if (isDarkModeEnabled) {
            if (actionBar != null) {
                actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.action_dark)));
            }
            // The content frame holding the scroll view takes the dark background.
            findViewById(android.R.id.content).setBackgroundColor(getResources().getColor(R.color.dark_background));
            helpText.setTextColor(getResources().getColor(R.color.textColor_dark));
        }

        // There is one text here, so only the text size is read; the title size setting has no
        // effect on this screen.
        String fontSizeText = prefs.getString("font_size_text", "1");
        String fontList = prefs.getString("font_list", "1");
        Typeface f1 = Typeface.createFromAsset(getAssets(), "fonts/f1.ttf");

        helpText.setTextSize(Integer.parseInt(fontSizeText));

        // Only the value 1 applies the asset font; any other value keeps the layout's typeface.
        switch (fontList) {
            case "1":
                helpText.setTypeface(f1);
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow acts the same as the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
