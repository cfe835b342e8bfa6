/*
 * Shows an about screen whose buttons send feedback by email, open a store listing and two web
 * pages, and open a more-apps screen, and it may also show a rating prompt. onCreate does all
 * setup: it inflates the layout, forces right-to-left layout, wires the five click handlers, then
 * applies dark-mode colours and text sizes and a typeface from the default shared preferences.
 * Each handler starts an Intent when tapped; the feedback handler first collects text in a dialog.
 * onOptionsItemSelected makes the action bar's up arrow behave like back.
 */
package com.weldalix.tandrwsty;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import hotchemi.android.rate.AppRate;

public class darbara extends AppCompatActivity {

    /**
     * Alias for this activity, used later as the context for reading shared preferences.
     */
    final Context context = this;

    Button raxnaButton, androidButton, facebookButton, bloggerButton, moreAppButton;

    /**
     * Set in onCreate and read only for the dark-mode switch; the font settings fetch the default
     * preferences again.
     */
    SharedPreferences preferences;

    RelativeLayout rootLayout;
    TextView titleText, detailsText, developerText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_darbara);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null){
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        rootLayout = findViewById(R.id.relAb);

        titleText = findViewById(R.id.Ttitle);
        detailsText = findViewById(R.id.t_darbare_details);
        developerText = findViewById(R.id.t_darbare_weldalix);

        // Records this launch; with install days 1, launch times 1 and remind interval 2, the
        // prompt becomes due after one day and one launch, and comes back two days after the user
        // picks remind-later.
        AppRate.with(darbara.this)
                .setInstallDays(1)
                .setLaunchTimes(1)
                .setRemindInterval(2)
                .monitor();

        // Must run after monitor() so the launch just counted is part of the check; it shows the
        // dialog only when the conditions above are met.
        AppRate.showRateDialogIfMeetsConditions(darbara.this);

        // Forces right-to-left layout on the whole window, whatever the device locale.
        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);

        raxnaButton = findViewById(R.id.b_raxna);
        androidButton = findViewById(R.id.b_android);
        facebookButton = findViewById(R.id.b_facebook);
        bloggerButton = findViewById(R.id.b_blogger);
        moreAppButton = findViewById(R.id.b_more_app);

        raxnaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Built fresh on each tap, so every dialog starts with an empty field.
                final EditText input = new EditText(darbara.this);

                input.setHintTextColor(getResources().getColor(R.color.colorAccent));

                input.setHint("تکایە پێشنیارەکەت لێرەدا بنووسە");

                new AlertDialog.Builder(darbara.this, R.style.MyDialogTheme).setTitle("ناردنی ڕەخنەوپێشنیار").setMessage("تکایە هەر پێشنیار یان کێشەیەکت هەیە لێرەدا بینووسە و دواتر بەرنامەی ئیمێڵ دیاری بکە.").setView(input).setPositiveButton("ناردن", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                        String textmessage = String.valueOf(input.getText());

                        int versionCode = 0;

                        try {
                            // If the lookup fails, versionCode stays 0 and the email still goes
                            // out with "App Version 0".
                            versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }

                        String mail = "feedback@mail.example";

                        Intent intent = new Intent(Intent.ACTION_SEND);

                        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{mail});

                        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.peshnyar_tanrdwsty));

                        // The user's text comes first, then three blank lines and device details,
                        // for example "Model: ...", "SDK ..." and the app version.
                        intent.putExtra(Intent.EXTRA_TEXT, textmessage + "\n\n\nModel: " + Build.MODEL + "\nID: " + Build.ID + "\nManufacture: " + Build.MANUFACTURER + " | " + Build.BRAND + "\nSDK  " + Build.VERSION.SDK + "\nVersion Code: " + Build.VERSION.RELEASE + "\nApp Version " + versionCode);

                        // The message/rfc822 type limits the chooser to apps that handle email.
                        intent.setType("message/rfc822");

                        // A chooser is shown every time, so no default email app is ever
                        // remembered.
                        startActivity(Intent.createChooser(intent, "بەرنامەی ئیمێڵ دیاری بکە :"));

                    }
                }).setNegativeButton("لابردن", null).setIcon(R.mipmap.ic_launcher).create().show();

            }
        });

        androidButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Resolves only where an app handles market: links; with none, the tap does
                // nothing.
                Uri uri = Uri.parse("market://details?id=com.example.tandrwsty");

                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException ignored) {
                }

            }
        });

        facebookButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Uri uri = Uri.parse("https://www.facebook.com/example.page");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);

            }
        });

        bloggerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Uri uri = Uri.parse("http://www.blog.example/");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);

            }
        });

        moreAppButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Opens the MoreApp activity inside this app; this screen stays on the back stack.
                Intent moreApp = new Intent(darbara.this, MoreApp.class);
                startActivity(moreApp);

            }
        });

        // With readAgain false, the defaults from root_preferences are written only the first
        // time, so saved choices are kept.
        PreferenceManager.setDefaultValues(this, R.xml.root_preferences, false);

            preferences = PreferenceManager.getDefaultSharedPreferences(this);
            // The XML defaults are written just before this, so the fallback true applies only if
            // that file lacks the key.
            boolean nightmode = preferences.getBoolean("switch_darkmode", true);
            if (nightmode)
            {
                setTheme(R.style.Theme2);
                actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.action_dark)));
                rootLayout.setBackgroundColor(getResources().getColor(R.color.dark_background));

                titleText.setTextColor(getResources().getColor(R.color.textColor_dark));
                detailsText.setTextColor(getResources().getColor(R.color.textColor_dark));
                developerText.setTextColor(getResources().getColor(R.color.textColor_dark));

                // Only the feedback and more-apps buttons get the dark background; the other three
                // keep their own.
                raxnaButton.setBackground(getResources().getDrawable(R.drawable.dark));
                moreAppButton.setBackground(getResources().getDrawable(R.drawable.dark));

            }

            // Sizes are kept as strings; parseInt below turns them into sp sizes, so the fallback
            // "1" gives 1 sp.
            String FontSizeByText = PreferenceManager.getDefaultSharedPreferences(context).getString("font_size_text", "1");

            String FontSizeByTitle = PreferenceManager.getDefaultSharedPreferences(context).getString("font_size_title", "1");

            String FontListByFont= PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getString("font_list", "1");
            Typeface f1 = Typeface.createFromAsset(getAssets(), "fonts/f1.ttf");

            // The title size is applied to both the title and the developer text; only the details
            // text uses the text size.
            titleText.setTextSize(Integer.parseInt(FontSizeByTitle));
            detailsText.setTextSize(Integer.parseInt(FontSizeByText));
            developerText.setTextSize(Integer.parseInt(FontSizeByTitle));

            // Only the value "1" sets the asset typeface; any other value leaves the layout's
            // typeface unchanged.
            switch (FontListByFont)
            {
                case "1" :
                    titleText.setTypeface(f1);
                    detailsText.setTypeface(f1);
                    developerText.setTypeface(f1);
                    break;
            }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The up arrow turned on in onCreate reports android.R.id.home; it runs the same back
        // handling as the system back button.
        if (item.getItemId() == android.R.id.home) {

            onBackPressed();

            // Returning true marks the event as handled, so super never sees it.
            return true;

        }

        // Every other menu item goes to the default handling.
        return super.onOptionsItemSelected(item);

    }
}
