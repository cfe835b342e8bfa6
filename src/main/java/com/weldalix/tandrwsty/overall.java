/*
 * Builds the app's home screen: a right-to-left grid of ten tiles whose taps open the other
 * screens, search for hospitals on a map, or open settings. onCreate wires everything in one pass.
 * It sets up the rating prompt and analytics, then starts an interstitial ad load whose callback
 * fills mInterstitialAd. It builds the grid from buildItems with a click listener keyed on
 * position, then applies font size and dark colours from preferences. Last, it compares the
 * installed version code with the one kept in the private MyPrefsFile preferences, shows a welcome
 * or what's-new dialog, and stores the current code.
 */
package com.weldalix.tandrwsty;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

import hotchemi.android.rate.AppRate;

public class overall extends AppCompatActivity {

    /**
     * Parallel arrays: index i of icons pairs with index i of titles, and that index is also the
     * grid position the click listener switches on. Reordering one entry means reordering both
     * arrays and the matching branch in onItemClick.
     */
    private int[] icons = {R.mipmap.ic_launcher_round, R.drawable.taqiga, R.drawable.medicine, R.drawable.sos2, R.drawable.kesh, R.drawable.fav, R.drawable.hospital, R.drawable.about, R.drawable.settings, R.drawable.moreapps};
    private String[] titles = {"بابەتەکان", "تاقیگە", "دەرمانخانە", "فریاکەوتن", "BMI", "دڵخوازەکان", "نەخۆشخانە", "دەربارە", "ڕێکخستن", "بەرنامەی تر"};
    private GridItemAdapter adapter;
    SharedPreferences prefs;
    TextView titleView;
    private ArrayList<GridItem> items;
    RelativeLayout rootLayout;
    private GridView gridView;
    /**
     * Holds a loaded interstitial, or null while loading, after a failed load, or once it has been
     * shown; only the About tile reads and clears it.
     */
    private InterstitialAd mInterstitialAd;

    /**
     * Turns the two parallel arrays into GridItem objects in array order, so list index equals
     * grid position; with the current arrays this yields ten items.
     */
    private ArrayList<GridItem> buildItems() {

        ArrayList<GridItem> items = new ArrayList<>();

        // icons must be as long as titles, or this throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < titles.length; i++) {
            GridItem item = new GridItem();

            item.setName(titles[i]);
            item.setImage_drawable(icons[i]);

            items.add(item);
        }

        return items;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_overall);


        gridView = (GridView) findViewById(R.id.gv);
        titleView = findViewById(R.id.Ttandrwstba);
        rootLayout = findViewById(R.id.RelOverall);

        // خۆشکردنی ئەکشن بار
        ActionBar supportActionBar = getSupportActionBar();

        // App rating prompt
        AppRate.with(this)
                .setInstallDays(1)
                .setLaunchTimes(1)
                .setRemindInterval(2)
                .monitor();
        // Called after monitor so the launch just counted takes part in the check against the
        // thresholds set above.
        AppRate.showRateDialogIfMeetsConditions(this);
        FirebaseAnalytics.getInstance(this);

        // The completion callback is empty; nothing waits for initialization before the load below
        // is requested.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        //ئیعلانی پۆپ ئەپ
        InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // With no ad, a tap on About just opens the screen.
                mInterstitialAd = null;


            }

            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                // Arrives asynchronously; until then mInterstitialAd stays null and taps skip the
                // ad.
                mInterstitialAd = interstitialAd;


            }
        });

        items = buildItems();


        // Forces right-to-left layout for the whole window so the grid fills from the right,
        // matching the right-to-left titles.
        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);


        adapter = new GridItemAdapter(getApplicationContext(), items);
        gridView.setAdapter(adapter);

        // Each branch is chosen only by grid position, which is the index into titles and icons;
        // the view and id arguments are not used.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                Intent intent;

                if (position == 0) {
                    intent = new Intent(overall.this, MainActivity.class);
                    startActivity(intent);


                } else if (position == 1) {
                    intent = new Intent(overall.this, tqiga.class);
                    startActivity(intent);

                } else if (position == 2) {
                    intent = new Intent(overall.this, darman.class);
                    startActivity(intent);
                } else if (position == 3) {
                    intent = new Intent(overall.this, fryakawtn.class);
                    startActivity(intent);
                } else if (position == 4) {
                    intent = new Intent(overall.this, bmi.class);
                    startActivity(intent);
                } else if (position == 5) {
                    intent = new Intent(overall.this, Fav.class);
                    startActivity(intent);
                } else if (position == 6) {
                    // The 0,0 coordinates together with q ask the handling map app to search for
                    // hospitals near the current location.
                    Uri mapUri = Uri.parse("geo:0,0?q=hospital");
                    Intent mapIntent = new Intent(Intent.ACTION_VIEW, mapUri);
                    // The first try is pinned to the Maps package; if it is absent startActivity
                    // throws, the unrestricted intent lets any app handling geo URIs take it, and
                    // only if none exists is the toast shown.
                    mapIntent.setPackage("com.google.android.apps.maps");
                    try {
                        startActivity(mapIntent);
                    } catch (ActivityNotFoundException ex) {
                        try {
                            Intent unrestrictedIntent = new Intent(Intent.ACTION_VIEW, mapUri);
                            startActivity(unrestrictedIntent);
                        } catch (ActivityNotFoundException innerEx) {
                            Toast.makeText(overall.this, "تکایە بەرنامەی گۆگڵ ماپ دابەزێنە.", Toast.LENGTH_LONG).show();
                        }
                    }
                } else if (position == 7) {
                    // The About screen starts before the interstitial is shown. The ad appears
                    // only if loading has finished, and only once, so other taps just open the
                    // screen.
                    intent = new Intent(overall.this, darbara.class);
                    startActivity(intent);
                    if (mInterstitialAd != null) {
                        mInterstitialAd.show(overall.this);
                        mInterstitialAd = null;
                    }
                } else if (position == 8) {
                    intent = new Intent(overall.this, SettingsActivity.class);
                    startActivity(intent);


                } else if (position == 9) {
                    intent = new Intent(overall.this, MoreApp.class);
                    startActivity(intent);
                }
            }
        });


        // Get default shared preferences
        PreferenceManager.setDefaultValues(this, R.xml.root_preferences, false);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);


        // Get shared preference with specific key for font sizes
        String titleFontSize = PreferenceManager.getDefaultSharedPreferences(this)
                .getString("font_size_title", "1");
        String textFontSize = PreferenceManager.getDefaultSharedPreferences(this)
                .getString("font_size_text", "1");

        String Font = PreferenceManager.getDefaultSharedPreferences(this)
                .getString("font_list", "1");
        // Loaded from assets whatever font_list holds; only the dialogs below use it.
        Typeface myFont = Typeface.createFromAsset(getAssets(), "fonts/f1.ttf");

        // Integer.parseInt requires the stored title size to be a whole-number string such as "1";
        // anything else throws NumberFormatException and onCreate stops there. The number is taken
        // in scaled pixels.
        titleView.setTextSize(Integer.parseInt(titleFontSize));


        // Get shared preferences with specific key for the switch of dark mode
        boolean isDarkModeEnabled = prefs.getBoolean("switch_darkmode", true);
        // Dark mode counts as on when the key is missing, since the default here is true.
        if (isDarkModeEnabled) {

            supportActionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.action_dark)));
            rootLayout.setBackgroundColor(getResources().getColor(R.color.dark_background));

            titleView.setTextColor(getResources().getColor(R.color.textColor_dark));
        }


        // Show a welcome or what's-new dialog depending on the stored version code
        int versionCode;
        // If the package info lookup fails, onCreate returns here, so no dialog is shown and the
        // stored version code is not updated.
        try {
            versionCode = getPackageManager()
                    .getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return;
        }

        SharedPreferences sharedPreferences = getSharedPreferences(
                "MyPrefsFile", MODE_PRIVATE);
        // -1 means no version was ever stored, as on the first launch after install or after app
        // data was cleared.
        int savedVersionCode = sharedPreferences.getInt(
                "version_code", -1);

        // Same code as stored: return early, skipping the write at the end, which would store the
        // same value anyway.
        if (versionCode == savedVersionCode) {

            return;

        } else if (savedVersionCode == -1) {

            // First run: welcome dialog. Example: installing version 5 with nothing stored reads
            // -1, shows this dialog, and the final line stores 5.
            final Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.nwekari);

            TextView text1 = (TextView) dialog.findViewById(R.id.textView);

            TextView text = (TextView) dialog.findViewById(R.id.textView2);

            LinearLayout dialogNwekari = dialog.findViewById(R.id.dialogNwekari);


            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.setCancelable(true);
            dialog.getWindow().getAttributes().windowAnimations = R.style.animation;
            final Button button = (Button) dialog.findViewById(R.id.button2);
            text1.setText("بەخێربێیت!");
            text.setText(R.string.nasandn);

            // Get shared preferences with specific key for the switch of dark mode
            boolean isDarkModeEnabled1 = prefs.getBoolean("switch_darkmode", true);
            // Reads the same key as above and repaints the action bar again, then darkens the
            // dialog's own background, texts and button.
            if (isDarkModeEnabled1) {

                supportActionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.action_dark)));
                dialogNwekari.setBackgroundColor(getResources().getColor(R.color.dark_background));
                text1.setTextColor(getResources().getColor(R.color.textColor_dark));
                text.setTextColor(getResources().getColor(R.color.textColor_dark));
                button.setBackground(getResources().getDrawable(R.drawable.dark));
            }

            // Heading and body take the title and text size preferences separately; both must
            // parse as integers.
            text1.setTextSize(Integer.parseInt(titleFontSize));
            text.setTextSize(Integer.parseInt(textFontSize));

            // Only "1" is handled; other font_list values leave the dialog texts in their layout
            // font.
            switch (Font) {
                case "1": {
                    text1.setTypeface(myFont);
                    text.setTypeface(myFont);
                    break;
                }
            }
            // The dialog is also cancelable, so the back key closes it too.
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();

                }
            });
            dialog.show();
        } else if (versionCode > savedVersionCode) {
            // Upgrade: same layout with the what's-new body text; the heading text is not set
            // here, so it shows whatever the layout holds. Example: stored 5, installed 6, so 6 >
            // 5 and this branch runs, then 6 is stored.
            final Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.nwekari);

            TextView text1 = (TextView) dialog.findViewById(R.id.textView);

            TextView text = (TextView) dialog.findViewById(R.id.textView2);

            LinearLayout dialogNwekari = dialog.findViewById(R.id.dialogNwekari);


            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.setCancelable(true);
            dialog.getWindow().getAttributes().windowAnimations = R.style.animation;
            final Button button = (Button) dialog.findViewById(R.id.button2);

            text.setText(R.string.nwekaryakan);

            // Get shared preferences with specific key for the switch of dark mode
            boolean isDarkModeEnabled1 = prefs.getBoolean("switch_darkmode", true);
            if (isDarkModeEnabled1) {

                supportActionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.action_dark)));
                dialogNwekari.setBackgroundColor(getResources().getColor(R.color.dark_background));
                text1.setTextColor(getResources().getColor(R.color.textColor_dark));
                text.setTextColor(getResources().getColor(R.color.textColor_dark));
                button.setBackground(getResources().getDrawable(R.drawable.dark));
            }

            text1.setTextSize(Integer.parseInt(titleFontSize));
            text.setTextSize(Integer.parseInt(textFontSize));

            switch (Font) {
                case "1": {
                    text1.setTypeface(myFont);
                    text.setTypeface(myFont);
                    break;
                }
            }
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();

                }
            });
            dialog.show();
        }
        // Reached after either dialog and also when the installed code is below the stored one,
        // where no dialog shows. In each of these cases the stored value becomes the current code.
        // commit writes synchronously.
        sharedPreferences.edit().putInt("version_code", versionCode).commit();
    }
}
