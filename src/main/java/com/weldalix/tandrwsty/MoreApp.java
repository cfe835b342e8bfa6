/*
 * Shows a page of links to other apps: each image button opens that app's store listing through a
 * market: URI, and one more button opens a developer page on the web. Labels take their text size
 * and font from preferences, and the dark-mode preference, on by default, recolors the page. The
 * layout is forced right-to-left, and the up arrow acts as back.
 */
package com.weldalix.tandrwsty;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

public class MoreApp extends AppCompatActivity {
    /**
     * The activity itself, used below to read the default preferences.
     */
    final Context context = this;
    SharedPreferences prefs;
    ImageButton wtaButton,kurdishQuranButton,nwezhButton,xawnamaButton,sulitrafficButton,kurdishQuranMp3Button,kurdChefButton;
    Button moreAppButton;
    TextView  quranLabel,sulitrafficLabel,wtaLabel,nwezhLabel,xawnamaLabel,quranMp3Label,chefLabel;
    RelativeLayout aboutLayout;





    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_app);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
            actionBar.setDisplayHomeAsUpEnabled(true);
        // Forces right-to-left layout for the whole window, whatever the device locale.
        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);

        kurdishQuranButton = findViewById(R.id.download_kurdishQuran);
        kurdishQuranMp3Button= findViewById(R.id.download_kurdishQuranmp3);
        sulitrafficButton = findViewById(R.id.download_sulitraffic);
        nwezhButton = findViewById(R.id.download_nwezhkrdn);
        wtaButton = findViewById(R.id.download_wta);
        xawnamaButton = findViewById(R.id.download_xawnama);
        kurdChefButton  = findViewById(R.id.download_kurdshef);
        moreAppButton = findViewById(R.id.b_more_app);
        quranLabel=findViewById(R.id.t_quran);
        quranMp3Label=findViewById(R.id.t_quranmp3);
        chefLabel=findViewById(R.id.t_shef);
        sulitrafficLabel=findViewById(R.id.t_suli);
        wtaLabel=findViewById(R.id.t_wta);
        nwezhLabel=findViewById(R.id.t_nwezh);
        xawnamaLabel=findViewById(R.id.t_xaw);
        aboutLayout = findViewById(R.id.relAb);

        // With readAgain false, the XML defaults are written only on the first call, so values the
        // user has changed stay as they are.
        PreferenceManager.setDefaultValues(this, R.xml.root_preferences, false);
        prefs= PreferenceManager.getDefaultSharedPreferences(this);
        // A missing key reads as true, so the dark colors apply unless the user has turned them
        // off.
        boolean getDarkMode=prefs.getBoolean("switch_darkmode", true);

        if (getDarkMode){
            setTheme(R.style.Theme2);
            actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.action_dark)));
            aboutLayout.setBackgroundColor(getResources().getColor(R.color.dark_background));
            quranLabel.setTextColor(getResources().getColor(R.color.textColor_dark));
            quranMp3Label.setTextColor(getResources().getColor(R.color.textColor_dark));
            sulitrafficLabel.setTextColor(getResources().getColor(R.color.textColor_dark));
            wtaLabel.setTextColor(getResources().getColor(R.color.textColor_dark));
            chefLabel.setTextColor(getResources().getColor(R.color.textColor_dark));
            nwezhLabel.setTextColor(getResources().getColor(R.color.textColor_dark));
            xawnamaLabel.setTextColor(getResources().getColor(R.color.textColor_dark));
            moreAppButton.setBackground(getResources().getDrawable(R.drawable.dark));
        }

        // The sizes are stored as strings and parsed with Integer.parseInt below, so a value that
        // is not a whole number throws there; the default "1" gives a text size of 1 sp.
        String fontSizeText = PreferenceManager.getDefaultSharedPreferences(context).getString("font_size_text", "1");
        String fontSizeTitle = PreferenceManager.getDefaultSharedPreferences(context).getString("font_size_title", "1");
        String fontList = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getString("font_list", "1");
        // The bundled font at assets/fonts/f1.ttf is loaded once and shared by every label.
        Typeface f1 = Typeface.createFromAsset(getAssets(),"fonts/f1.ttf");
        quranLabel.setTextSize(Integer.parseInt(fontSizeText));
        quranMp3Label.setTextSize(Integer.parseInt(fontSizeText));
        sulitrafficLabel.setTextSize(Integer.parseInt(fontSizeText));
        wtaLabel.setTextSize(Integer.parseInt(fontSizeText));
        nwezhLabel.setTextSize(Integer.parseInt(fontSizeText));
        xawnamaLabel.setTextSize(Integer.parseInt(fontSizeText));
        chefLabel.setTextSize(Integer.parseInt(fontSizeText));


        // Only the value "1", also the default, applies f1; any other value leaves each label with
        // the typeface from its layout.
        switch (fontList){
            case "1":
                quranLabel.setTypeface(f1);
                quranMp3Label.setTypeface(f1);
                sulitrafficLabel.setTypeface(f1);
                wtaLabel.setTypeface(f1);
                nwezhLabel.setTypeface(f1);
                xawnamaLabel.setTypeface(f1);
                chefLabel.setTypeface(f1);
                break;
        }

        kurdishQuranButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The market: scheme needs an app that handles it. With none installed, the tap
                // does nothing.
                Uri uri = Uri.parse("market://details?id=example.kurdishquran");
                // ACTION_VIEW on the market: URI lets whichever installed app handles that scheme
                // open the listing.
                Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException ignored) {
                }
            }
        });
        // Same pattern as the button above, each button with its own package id in the URI.
        kurdishQuranMp3Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("market://details?id=com.example.quranmp3");
                Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException ignored) {
                }
            }
        });
        // Same pattern again; a missing handler is caught and ignored, so the tap has no effect.
        sulitrafficButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("market://details?id=com.example.sulaimanitraffic");
                Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException ignored) {
                }
            }
        });
        // Same pattern; only the id in the URI differs from the other store buttons.
        nwezhButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("market://details?id=nwezhkrdn.example");
                Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException ignored) {
                }
            }
        });
        // Same pattern; the catch keeps a missing store app from ending the activity.
        wtaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("market://details?id=com.example.wta");
                Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException ignored) {
                }
            }
        });
        // Same pattern, opening this app's store listing.
        xawnamaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("market://details?id=com.example.xawnama");
                Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException ignored) {
                }
            }
        });
        // Same pattern; the id is used exactly as written in the URI.
        kurdChefButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("market://details?id=com.example.com.example.kurdchef");
                Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException ignored) {
                }
            }
        });
        moreAppButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An https link, opened by any app that handles web links; unlike the store
                // buttons, startActivity here sits outside a try, so an ActivityNotFoundException
                // is not caught.
                Uri uri = Uri.parse("https://play.google.com/store/apps/dev?id=DEVELOPER_ID");
                Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                startActivity(intent);
            }
        });


    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            // The up arrow enabled in onCreate acts the same as back.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
