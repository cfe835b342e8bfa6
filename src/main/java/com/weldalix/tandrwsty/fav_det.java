/*
 * Detail screen for one entry received through intent extras. It shows the title, description and
 * type, styles them from the default preferences, loads a banner ad, and wires the save, share,
 * settings, rate and help buttons. The save button toggles the entry in a favourites store kept in
 * the "PREFERENCES_NAME" preferences file. The store is three JSON string arrays under "links",
 * "title" and "ayat", holding descriptions, titles and types at matching indexes. An entry is
 * identified by its description text alone, and the action bar's up arrow goes back.
 */
package com.weldalix.tandrwsty;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class fav_det extends AppCompatActivity {
    TextView descView, titleView,typeView;
    ImageButton saveButton, shareButton, helpButton, settingsButton, starButton;
    RelativeLayout relFabLayout;
    LinearLayout linFabLayout;
    SharedPreferences preferences;
    /**
     * Set in the save handler to the shown description, which serves as the key looked up in the
     * links list.
     */
    String currentLink;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fav_det);

        ActionBar ab = getSupportActionBar();

        // Set the back button on the action bar
        if (ab != null)
            ab.setDisplayHomeAsUpEnabled(true);

        relFabLayout = findViewById(R.id.relFabDe);
        linFabLayout = findViewById(R.id.linFabDe);
        // Forces a right-to-left layout for the whole window, whatever the device locale.
        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);

        shareButton = findViewById(R.id.iv_share);
        settingsButton = findViewById(R.id.iv_setting);
        helpButton = findViewById(R.id.iv_help);
        starButton = findViewById(R.id.iv_star);

        saveButton = findViewById(R.id.btn_save);
        titleView = findViewById(R.id.fav_Ttitle);
        descView = findViewById(R.id.Tdes);
        typeView = findViewById(R.id.fav_Dtype);
        // Extra keys are case-sensitive: "title", "Desc" and "Type". With no extras, the views
        // and the action bar keep their own text.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            titleView.setText(bundle.getString("title"));
            descView.setText(bundle.getString("Desc"));
            typeView.setText(bundle.getString("Type"));
            // The action bar title is a fixed prefix followed by the Type extra.
            ab.setTitle("تەندروستی - "+bundle.getString("Type"));
        }
        // Set Activity Orientation
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Starts the ads SDK before the banner below is loaded. The completion callback does
        // nothing.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // With readAgain false, defaults from root_preferences are written only if they were never
        // applied, so the reads below see either stored choices or those defaults.
        PreferenceManager.setDefaultValues(this, R.xml.root_preferences, false);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // A missing switch_darkmode key counts as dark mode on.
        final boolean isDarkModeOn = preferences.getBoolean("switch_darkmode", true);
        if (isDarkModeOn) {
            setTheme(R.style.Theme2);
            ab.setBackgroundDrawable(
                    new ColorDrawable(getResources().getColor(R.color.action_dark)));
            titleView.setTextColor(getResources().getColor(R.color.textColor_dark));
            descView.setTextColor(getResources().getColor(R.color.textColor_dark));
            typeView.setTextColor(getResources().getColor(R.color.textColor_dark));
            relFabLayout.setBackgroundColor(getResources().getColor(R.color.dark_background));
            linFabLayout.setBackground(getResources().getDrawable(R.drawable.dark));

        }
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        String font_size_text = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getString("font_size_text", "1");
        String font_size_title = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getString("font_size_title", "1");
        String font_list = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getString("font_list", "1");

        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/f1.ttf");
        // Title and description take their sizes from separate keys. The type view gets neither a
        // size nor the font.
        titleView.setTextSize(Integer.parseInt(font_size_title));
        descView.setTextSize(Integer.parseInt(font_size_text));
        // Only the value "1" applies the asset font. Any other value leaves the layout typefaces.
        switch (font_list) {
            case "1": {
                titleView.setTypeface(font);
                descView.setTypeface(font);
                break;
            }

        }


        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Favourites live in their own named preferences file, separate from the default
                // one that holds the display settings.
                SharedPreferences prefs = getSharedPreferences("PREFERENCES_NAME", MODE_PRIVATE);
                String linksJson = prefs.getString("links", null);
                String titleJson = prefs.getString("title", null);
                String ayatJson = prefs.getString("ayat", null);
                Toast toast;
                // Check if the favourite lists are already stored
                if (linksJson != null && titleJson != null && ayatJson != null) {
                    // Deserialize the database from the JSON string
                    Gson gson = new Gson();
                    // The TypeToken keeps the generic type, so Gson rebuilds each JSON array as an
                    // ArrayList<String>.
                    Type type = new TypeToken<ArrayList<String>>() {
                    }.getType();
                    ArrayList<String> links = gson.fromJson(linksJson, type);
                    ArrayList<String> titles = gson.fromJson(titleJson, type);
                    ArrayList<String> ayats = gson.fromJson(ayatJson, type);
                    // Lookup is by description only, so two entries with equal descriptions but
                    // different titles count as the same favourite.
                    currentLink = descView.getText().toString();
                    if (links.contains(currentLink)) {
                        // Remove the desired item: the same index from all three lists, so they
                        // stay aligned.
                        int index = links.indexOf(currentLink);
                        // For example, with links [a, b], titles [A, B] and ayat [x, y], a current
                        // description b gives index 1, and the three lists shrink to [a], [A] and
                        // [x].
                        links.remove(index);
                        titles.remove(index);
                        ayats.remove(index);

                        // Serialize the updated database to a JSON string
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putString("links", new Gson().toJson(links));
                        editor.putString("title", new Gson().toJson(titles));
                        editor.putString("ayat", new Gson().toJson(ayats));
                        // apply updates the in-memory preferences at once and writes to disk in
                        // the background.
                        editor.apply();

                        toast = Toast.makeText(getBaseContext(), "سڕدرایەوە لەلیستی دڵخوازەکان", Toast.LENGTH_LONG);

                    } else {
                        // The entry is appended to the end of all three lists, so it gets the same
                        // index in each.
                        String des = descView.getText().toString();
                        String title = titleView.getText().toString();
                        String typeText = typeView.getText().toString();
                        links.add(des);
                        titles.add(title);
                        ayats.add(typeText);

                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putString("links", new Gson().toJson(links));
                        editor.putString("title", new Gson().toJson(titles));
                        editor.putString("ayat", new Gson().toJson(ayats));
                        editor.apply();
                        toast = Toast.makeText(getBaseContext(), "زیادکرا بۆ لیستی دڵخوازەکان", Toast.LENGTH_LONG);

                    }
                    toast.show();
                    // Asks the system to rebuild the options menu now that the store has changed.
                    invalidateOptionsMenu();
                } else {
                    // No favourites stored yet, so create new lists

                    ArrayList<String> links = new ArrayList<>();
                    // Reached when any of the three keys is missing. These one-element lists then
                    // overwrite whatever keys exist, so the store restarts with this entry alone.
                    ArrayList<String> titles = new ArrayList<>();
                    ArrayList<String> ayats = new ArrayList<>();

                    // Add the item to the database
                    String des = descView.getText().toString();
                    String title = titleView.getText().toString();
                    String type = typeView.getText().toString();
                    links.add(des);
                    titles.add(title);
                    ayats.add(type);

                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString("links", new Gson().toJson(links));
                    editor.putString("title", new Gson().toJson(titles));
                    editor.putString("ayat", new Gson().toJson(ayats));
                    editor.apply();
                    toast = Toast.makeText(getBaseContext(), "زیادکرا بۆ لیستی دڵخوازەکان", Toast.LENGTH_LONG);
                    toast.show();
                    invalidateOptionsMenu();

                }
            }
        });


        shareButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                try {
                    // The subject is the shown title and the body is a fixed text. Any exception
                    // while starting the chooser is swallowed.
                    Intent i = new Intent(Intent.ACTION_SEND);
                    i.setType("text/plain");
                    i.putExtra(Intent.EXTRA_SUBJECT, titleView.getText().toString());
                    String sAux = "\nبەرنامەی تەندروستی بۆ ئەندرۆید\nhttps://play.google.com/store/apps/details?id=com.weldalix.tandrwsty";
                    i.putExtra(Intent.EXTRA_TEXT, sAux);
                    startActivity(Intent.createChooser(i, "بڵاوکردنەوە لە"));
                } catch (Exception ignored) {

                }


            }
        });
        settingsButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // Opens the settings screen. Changes made there are read again only when this
                // screen is created anew, since the preferences are read only in onCreate.
                Intent myIntent = new Intent(fav_det.this, SettingsActivity.class);
                startActivity(myIntent);

            }
        });
        starButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // A market: URI needs an installed app that handles it. Otherwise the tap does
                // nothing.
                Uri uri = Uri.parse("market://details?id=com.weldalix.tandrwsty");
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException ignored) {
                }
            }
        });
        helpButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                Intent myIntent = new Intent(fav_det.this, yarmati.class);
                startActivity(myIntent);
            }
        });


    }


    /* Action Bar Back Button Handler */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow has the id android.R.id.home and goes back as the system Back would. Every
        // other item goes to the default handling.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


}
