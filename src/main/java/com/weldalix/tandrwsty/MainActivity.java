/*
 * Lists articles from one Firebase Realtime Database path and lets the user search them by title
 * prefix; tapping a row opens a detail dialog that can add or remove it in a saved list kept in
 * SharedPreferences. onCreate sets up the list, a rating prompt, a speed-dial menu and a Remote
 * Config fetch that may open another screen, and it assigns dataRef for the search code.
 * onCreateOptionsMenu reads display preferences once and submits an empty query, so the first list
 * is built there. Each submit picks an adapter by layout preference and query. A save tap calls
 * invalidateOptionsMenu, which makes onCreateOptionsMenu run again and rebuilds the full list.
 */
package com.weldalix.tandrwsty;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.internal.NavigationMenu;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import hotchemi.android.rate.AppRate;
import io.github.yavski.fabspeeddial.FabSpeedDial;

import java.util.ArrayList;

/**
 * The fields below are shared by onCreate, the search listener and the row click handlers created
 * inside onCreateOptionsMenu, so they are fields rather than locals.
 */
public class MainActivity extends AppCompatActivity  {
/**
 * Default shared preferences, assigned in onCreate. The row dialogs read switch_darkmode from it
 * at click time, so a changed setting applies to the next dialog that opens.
 */
SharedPreferences  preferences;
RelativeLayout mainLayout;
    // Declare Firebase Remote Config
FirebaseRemoteConfig remoteConfig;
/**
 * Fixed database location that holds the article records. It is set in onCreate, and every adapter
 * uses it either as the whole query or as the base of the title search, so onCreateOptionsMenu
 * depends on onCreate having run first.
 */
private DatabaseReference dataRef;
/**
 * Vertical layout manager for recyclerView. Search submits swap the adapter but keep this same
 * manager.
 */
LinearLayoutManager layoutManager;
/**
 * The list whose adapter is replaced on each submit. Whatever adapter it holds at that moment is
 * the one stopped before the new one starts listening.
 */
private RecyclerView recyclerView;
/**
 * Holds the key computed by the most recent save tap: the three description texts joined with no
 * separator. Each save handler overwrites it before it reads it, so nothing depends on its earlier
 * value.
 */
String currentLink;
/**
 * May be null; every row click checks it before calling show.
 */
private InterstitialAd adHelper;
    /**
     * Builds the screen and starts the background work: the rating check, a Remote Config fetch
     * whose result may open another activity, the database reference with sync, and the speed-dial
     * menu. The list is not filled here; onCreateOptionsMenu fills it by submitting an empty
     * search.
     */
    @Override
        protected void onCreate (Bundle savedInstanceState){
            super.onCreate(savedInstanceState);
        // The layout has to be set before any findViewById below, or those lookups return null.
        setContentView(R.layout.activity_main);
        // Forces a right-to-left layout on this window's views whatever the device locale is, so
        // rows and controls are mirrored.
        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        mainLayout = (RelativeLayout) findViewById(R.id.relMa);
        recyclerView = findViewById(R.id.recyclerView);
        // A LinearLayoutManager built with only a context lays rows out vertically, starting from
        // the top.
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // With readAgain set to false, the defaults in root_preferences are written only the first
        // time this runs. Values the user has already changed are kept.
        PreferenceManager.setDefaultValues(this, R.xml.root_preferences, false);
        // Assigned after the defaults are applied, so reads through this field see either the
        // user's value or the XML default.
        preferences = PreferenceManager.getDefaultSharedPreferences(this);

         // Sets the conditions for the rating prompt: at least one day since install, at least one
         // launch, and a remind interval of 2. monitor records this launch, which is why it runs
         // before the check on the next statement.
         AppRate.with(this)


                .setInstallDays(1)

                .setLaunchTimes(1)

                .setRemindInterval(2)

                .monitor();


        // Shows the rating dialog only when the conditions above are met. On an early launch, such
        // as the day of install, nothing appears.
        AppRate.showRateDialogIfMeetsConditions(this );
       
      // Declared final so the anonymous completion listener below can use it. The view holds the
      // fetched Remote Config string, and the branches below compare its text.
      final  TextView actionText = (TextView)findViewById(R.id.a);
         // Remote Config instance for the default Firebase app. The completion listener below
         // reads it through the field.
         remoteConfig = FirebaseRemoteConfig.getInstance();

// A minimum fetch interval of 0 seconds asks the backend for fresh values on each launch instead
// of reusing cached ones.
Task<Void> fetchTask = remoteConfig.fetch(0L);
            // Registering with this activity ties the listener to its lifecycle, so the listener
            // is dropped if the activity stops before the fetch completes.
            fetchTask.addOnCompleteListener(this, new OnCompleteListener<Void>() {

                @Override

                public void onComplete(Task<Void> task) {
                    // Only a successful fetch is activated. On failure, getString below still
                    // returns the value that was active before, or the default, so the start-up
                    // routing runs either way.
                    if (task.isSuccessful()) {
                        remoteConfig.activate();
                    }
                    // Remote value decides which screen opens at start
                    actionText.setText(remoteConfig.getString("openNotifiActivi_tandrwsty"));
                // Private preferences file that holds only the one-time flag read on the next
                // line.
                SharedPreferences myPrefs = getSharedPreferences("aa",
                    MODE_PRIVATE);
                // The default is true, so a launch that has never written the flag counts as the
                // first start.
                boolean firstStart = myPrefs.getBoolean("firststarts", true);

                // No screen opens when the fetched text is empty. Any other value takes one of the
                // two paths below.
                if(!TextUtils.isEmpty(actionText.getText())) {
                    // "OneTime" opens notifi only on the first start. Trace: on the first launch
                    // the flag reads true, notifi opens and false is written; on every later
                    // launch with "OneTime" the flag reads false and nothing opens.
                    if(actionText.getText().equals("OneTime")){
                        if (firstStart) {


                    Intent intento = new Intent(MainActivity.this, notifi.class);
                    MainActivity.this.startActivity(intento);
                    // The flag is cleared after the start is requested. apply writes it in the
                    // background, and it is next read on a later launch.
                    SharedPreferences.Editor editor = myPrefs.edit();
                    editor.putBoolean("firststarts", false);
                    editor.apply();
                         }
                    }

                    else {
                        Intent intento;
                        // "openSetting" opens SettingsActivity. Any other non-empty value,
                        // including one that is not recognised, opens notifi on every launch
                        // without checking the first-start flag.
                        if(actionText.getText().equals("openSetting")){
                            intento = new Intent(MainActivity.this, SettingsActivity.class);

                        }
                        else {

                             intento = new Intent(MainActivity.this, notifi.class);
                        }
                        // One startActivity call covers both choices made above.
                        MainActivity.this.startActivity(intento);


                    }
                }
                }

            });

            // Default database instance. The reference below is a fixed path under its root.
            FirebaseDatabase mFirebaseInstance = FirebaseDatabase.getInstance();

    // The path string is passed exactly as written. Every adapter's query, the full list and the
    // search alike, starts from this reference.
    dataRef= mFirebaseInstance.getReference("%D8%AC%DA%95%D8%AA");
    // keepSynced keeps this location fetched and current even while no adapter is listening, so
    // switching adapters does not start from nothing.
    dataRef.keepSynced(true);
    // Speed-dial button whose menu items lead to donate, share, rate and help.
    FabSpeedDial speedDial = findViewById(R.id.rfcfab);
    // All handling for the dial's menu lives in this listener, and items are told apart by their
    // menu id.
    speedDial.setMenuListener(new FabSpeedDial.MenuListener() {
        @Override
        public boolean onPrepareMenu(NavigationMenu menu) {
            // Returning true lets the dial open with its menu as inflated, unchanged.
            return true;
        }

        @Override
        public boolean onMenuItemSelected(MenuItem item) {
            // The id is compared against the four known items. An id that matches none of them
            // still reaches the shared return at the end.
            int id = item.getItemId();

            // Donate item: builds an alert with a fixed title, a fixed message, the launcher icon
            // and two buttons.
            if (id == R.id.action_donata) {


                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                // The message, title and button labels are fixed strings written as Unicode
                // escapes. They are shown as they are and are not read anywhere else.
                builder.setMessage("\u062f\u06d5\u062a\u0648\u0627\u0646\u0646 \u0628\u06d5\u0634\u062f\u0627\u0631\u0628\u0646 \u0644\u06d5 \u067e\u0634\u062a\u06af\u06cc\u0631\u06cc\u06a9\u0631\u062f\u0646\u0645\u0627\u0646 \u0628\u06d5 \u0646\u0627\u0631\u062f\u0646\u06cc \u0628\u0695\u06ce\u0643 \u0628\u0627\u06b5\u0627\u0646\u0633.\n\u0628\u06c6 \u0647\u0627\u0648\u06a9\u0627\u0631\u06cc\u06a9\u0631\u062f\u0646\n\u0626\u0627\u0633\u06cc\u0627: 07700000001\n\u06a9\u06c6\u0695\u06d5\u0643: 07500000002\n\u0641\u0627\u0633\u062a \u067e\u06d5\u06cc: 07700000001\n\n\u0628\u06c6 \u0647\u0627\u0648\u06a9\u0627\u0631\u06cc\u06a9\u0631\u062f\u0646 \u0644\u06d5 \u0695\u06ce\u06af\u0627\u06cc \u067e\u06d5\u06cc\u067e\u06d5\u06b5 \u0633\u06d5\u0631\u062f\u0627\u0646\u06cc \u0648\u06ce\u0628\u0633\u0627\u06cc\u062a\u06d5\u06a9\u06d5\u0645\u0627\u0646 \u0628\u06a9\u06d5.")
                        .setPositiveButton("\u0648\u06ce\u0628\u0633\u0627\u06cc\u062a", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The positive button hands the donation page to whichever app
                                // handles ACTION_VIEW for web URIs.
                                Uri uri = Uri.parse("https://site.example/p/donate.html");
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                MainActivity.this.startActivity(intent);
                            }
                        })
                        .setNegativeButton("\u0644\u0627\u0628\u0631\u062f\u0646", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The negative button only closes the alert.
                                dialog.dismiss();
                            }
                        })
                        .setTitle("\u062f\u06d5\u062a\u06d5\u0648\u06ce\u062a \u0647\u0627\u0648\u06a9\u0627\u0631\u06cc\u0645\u0627\u0646 \u0628\u06a9\u06d5\u06cc\u062a!")
                        .setIcon(R.mipmap.ic_launcher)
                        .create();

                // builder.show creates the alert from the settings above and displays it. The
                // activity does not keep a reference to it.
                builder.show();

            }
            else if (id == R.id.action_share) {


                // Any exception thrown while building or launching the share chooser is caught and
                // ignored, so a failed share does nothing visible.
                try {
                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                    // The plain-text MIME type limits the chooser to apps that accept text.
                    sharingIntent.setType("text/plain");
                    String shareBody = "\u0628\u0627\u0634\u062a\u0631\u06cc\u0646 \u0628\u06d5\u0631\u0646\u0627\u0645\u06d5\u06cc \u062a\u06d5\u0646\u062f\u0631\u0648\u0633\u062a\u06cc \u062f\u0627\u0628\u06d5\u0632\u06ce\u0646\u06d5";
                    String shareSub = "\u0628\u06d5\u0631\u0646\u0627\u0645\u06d5\u06cc \u062a\u06d5\u0646\u062f\u0631\u0648\u0633\u062a\u06cc\n";
                    sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
                    // The body is the fixed text, a newline, and then the app's store link.
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody + "\n" + "https://play.google.com/store/apps/details?id=com.weldalix.tandrwsty");
                    // createChooser always shows the app picker with the given title, even when
                    // the user has set a default share target.
                    startActivity(Intent.createChooser(sharingIntent, "\u0628\u06b5\u0627\u0648\u06a9\u0631\u062f\u0646\u06d5\u0648\u06d5 \u0644\u06d5"));
                } catch (Exception e) {


                }
            }
            else if (id == R.id.action_rate) {
                // The market scheme targets an installed store app. If no app handles it, the
                // ActivityNotFoundException below is ignored and the tap does nothing.
                Uri uri = Uri.parse("market://details?id=com.weldalix.tandrwsty");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    MainActivity.this.startActivity(intent);
                } catch (ActivityNotFoundException ignored) {
                }
                // This branch returns early with the same true that the shared return below gives.
                return true;
            }
            else if (id == R.id.action_help) {
                // Help item: opens yarmati as a new activity on top of this one.
                Intent intent = new Intent(MainActivity.this, yarmati.class);
                MainActivity.this.startActivity(intent);


            }

            // Every item, including an id matched by no branch, is reported as handled.
            return true;
        }

        // Nothing has to be undone when the dial closes.
        @Override
        public void onMenuClosed() {

        }
    });


        }
    /**
     * Inflates the menu and sets up search. It reads four preferences once into locals that every
     * adapter and dialog built below captures, so later changes reach the list only when this
     * method runs again, which the save buttons trigger through invalidateOptionsMenu. It ends by
     * submitting an empty query to show the full list, and it returns true so the menu is
     * displayed.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu is inflated first so that action_searcha exists when findItem looks it up
        // below.
        getMenuInflater().inflate(R.menu.menu_main, menu);

        SharedPreferences defaultPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // pref_layout chooses the row layout: "1" uses rowlist and "2" uses row_taybat. Any other
        // value leaves the list as it was.
        String layoutStyle = defaultPreferences.getString("pref_layout", "1");//نموونەی ستایل
        // Text sizes are stored as strings and turned into numbers with Integer.parseInt when a
        // dialog opens, so they must hold whole numbers. For example, "16" becomes 16 scaled
        // pixels.
        String sizeText = defaultPreferences.getString("font_size_text", "1");
        // The same default preferences, reached through the base context. The title size is parsed
        // separately from the body size.
        String sizeTitle = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getString("font_size_title", "1");
        // Only "1" applies the asset font in the dialogs. Any other value keeps the default
        // typeface.
        String font_list = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getString("font_list", "1");//نموونەی فۆنت

        // Loaded once each time the menu is created, then shared by every dialog opened until the
        // menu is created again.
        Typeface myType = Typeface.createFromAsset(getAssets(),"fonts/f1.ttf");
        // Relies on the search item declaring a SearchView as its action view. The cast and the
        // listener below assume that.
        final SearchView searchView = (SearchView) menu.findItem(R.id.action_searcha).getActionView();


        // One listener serves both layouts. Only a submitted query changes the list; typing alone
        // does not.
        SearchView.OnQueryTextListener listener = new SearchView.OnQueryTextListener() {
            // Builds a FirebaseRecyclerAdapter for the current layout and the query s, then
            // installs it. An empty s lists every record under dataRef, and a non-empty s keeps
            // only titles that begin with s. It returns false in every case, which leaves the
            // SearchView's own submit handling in place.
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Assigned in each case that goes on to install an adapter. The default case
                // returns before using it.
                FirebaseRecyclerAdapter<ArticleItem, ItemViewHolder> adapter;
                // A string switch compares with equals, so "1" matches but "01" or " 1" fall to
                // default.
                switch (layoutStyle) {
                    // Layout 1: rows are inflated from rowlist.
                    case "1": {
                        // TextUtils.isEmpty treats null and an empty query alike; both build an
                        // unfiltered adapter and install it at once.
                        if (TextUtils.isEmpty(s)) {
                            // The query is the bare reference, so every child under it becomes one
                            // row, ordered by key.
                            FirebaseRecyclerOptions<ArticleItem> options = new FirebaseRecyclerOptions.Builder<ArticleItem>()
                                    .setQuery(dataRef, ArticleItem.class)
                                    .build();
                            // The database client maps each record to ArticleItem.
                            // onBindViewHolder fills a row and onCreateViewHolder inflates one.
                            adapter = new FirebaseRecyclerAdapter<ArticleItem, ItemViewHolder>(options) {
                                // Runs for each position as it scrolls into view, and again when
                                // the record at that position changes.
                                @Override
                                protected void onBindViewHolder(@NonNull final ItemViewHolder itemViewHolder, int i, @NonNull ArticleItem articleItem) {
                                    // bind receives the application context together with the
                                    // record's title, three description parts, image and type.
                                    itemViewHolder.bind(MainActivity.this.getApplicationContext(), articleItem.getTitle(), articleItem.getDes(), articleItem.getDes2(), articleItem.getDes3(), articleItem.getImage(), articleItem.getType());
                                    //loading
                                    final ProgressBar myprogressBar = (ProgressBar) findViewById(R.id.myprogressBar);
                                    // The first row to bind hides the loading indicator, and later
                                    // binds set the same state again. If the query yields no
                                    // records nothing binds, so the indicator keeps whatever state
                                    // it had.
                                    myprogressBar.setVisibility(View.GONE);

                                    //dialog تایبەت
                                    itemViewHolder.cardView.setOnClickListener(new View.OnClickListener() {
                                        // A new listener is set on each bind, so a recycled card
                                        // always opens the dialog for the record it now shows. The
                                        // handler reads the values back from the row's views
                                        // instead of from articleItem.
                                        @Override
                                        public void onClick(View v) {
                                            //item views
                                            TextView title = (TextView) v.findViewById(R.id.mTitle);
                                            // v is the clicked card, so these lookups search only
                                            // inside that row and cannot pick up another row's
                                            // views.
                                            TextView des = (TextView) v.findViewById(R.id.mDes);
                                            TextView des2 = (TextView) v.findViewById(R.id.mDes2);
                                            TextView des3 = (TextView) v.findViewById(R.id.mDes3);
                                            TextView AyatHasa = (TextView) v.findViewById(R.id.mType);
                                            ImageView image = (ImageView) v.findViewById(R.id.mIMG);

                                            // adHelper is optional; show is called with this activity
                                            // only when it is set.
                                            if (adHelper != null) {
                                                adHelper.show(MainActivity.this);
                                            }

                                            //get data from views
                                            String mTitle = title.getText().toString();
                                            // The dialog and the save key use the texts exactly as
                                            // the row shows them after bind.
                                            String mDes = des.getText().toString();
                                            String mDes2 = des2.getText().toString();
                                            String mDes3 = des3.getText().toString();
                                            String mType = AyatHasa.getText().toString();
                                            // The cast needs the row image to be a BitmapDrawable.
                                            // The same Bitmap is then set on the dialog's image,
                                            // so no second download is needed.
                                            Bitmap mbitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();


                                            // A new dialog is built on every tap; nothing is kept
                                            // between taps.
                                            Dialog dialog = new Dialog(MainActivity.this);
                                            // The content view has to be set before the dialog's
                                            // findViewById calls below.
                                            dialog.setContentView(R.layout.view_dialog);


                                            final TextView dtitle = (TextView) dialog.findViewById(R.id.dialog_t_title);
                                            final TextView ddes = (TextView) dialog.findViewById(R.id.dialog_t_des);
                                            final TextView ddes2 = (TextView) dialog.findViewById(R.id.dialog_t_des2);
                                            final TextView ddes3 = (TextView) dialog.findViewById(R.id.dialog_t_des3);
                                            // Each dialog holds its own banner and loads a new ad
                                            // with a default request every time it opens.
                                            final AdView adView = (AdView) dialog.findViewById(R.id.adView);
                                            AdRequest adRequest = new AdRequest.Builder().build();
                                            adView.loadAd(adRequest);


                                            // The dialog shows the same four texts the row showed,
                                            // with no further formatting.
                                            dtitle.setText(mTitle);
                                            ddes.setText(mDes);
                                            ddes2.setText(mDes2);
                                            ddes3.setText(mDes3);
                                            //image
                                            ImageView img = (ImageView) dialog.findViewById(R.id.imWar);
                                            img.setImageBitmap(mbitmap);
                                            //ڕەنگی پشتەپەڕەی دایەلۆگەکە
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                                // The greyish window background is applied only from
                                                // API 21, where Context.getDrawable exists. Older
                                                // devices keep the dialog's default background.
                                                dialog.getWindow().setBackgroundDrawable(getDrawable(R.color.white_greyish));
                                            }
                                            //چپ و ڕاستکردنی پەڕەکە لەسەر شاشەکە
                                            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                            // The back button can close the dialog, as well as the
                                            // OK button.
                                            dialog.setCancelable(true);
                                            //لکاندنی شێوازی گۆڕینی پەڕەکان
                                            dialog.getWindow().getAttributes().windowAnimations = R.style.animation;

                                            //دوگمەکان
                                            Button okButton = (Button) dialog.findViewById(R.id.ok_butt);
                                            // These ids are looked up in the dialog's layout; the
                                            // handlers set below depend on each of them being
                                            // present there.
                                            ImageButton myShare = (ImageButton) dialog.findViewById(R.id.dialog_share);
                                            ImageButton myStar = (ImageButton) dialog.findViewById(R.id.dialog_star);
                                            ImageButton mySaveD = (ImageButton) dialog.findViewById(R.id.dialog_save);
                                            ImageButton mySettingD = (ImageButton) dialog.findViewById(R.id.dialog_setting);
                                            ImageButton HelpD = (ImageButton) dialog.findViewById(R.id.dialog_help);


                                            RelativeLayout dialogll = (RelativeLayout) dialog.findViewById(R.id.dialoglin);
                                            LinearLayout myll = (LinearLayout) dialog.findViewById(R.id.myLinDeDialog);//در داڵۆگ

                                            //ئەگەر دارک مۆد بوو
                                            if (preferences.getBoolean("switch_darkmode", true)) {
                                                // The preference defaults to true, so dark styling
                                                // applies until the user turns it off. The dark
                                                // branch recolours the action bar, the four texts,
                                                // both backgrounds and the OK button one by one.
                                                setTheme(R.style.Theme2);
                                                getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.action_dark)));
                                                dtitle.setTextColor(getResources().getColor(R.color.textColor_dark));
                                                ddes.setTextColor(getResources().getColor(R.color.textColor_dark));
                                                ddes2.setTextColor(getResources().getColor(R.color.textColor_dark));
                                                ddes3.setTextColor(getResources().getColor(R.color.textColor_dark));
                                                // The outer dialog layout takes the dark colour
                                                // resource as its background.
                                                dialogll.setBackground(getResources().getDrawable(R.color.dark_background));
                                                myll.setBackground(getResources().getDrawable(R.drawable.dark));//در داڵۆگە
                                                //دوگمەکان
                                                okButton.setBackground(getResources().getDrawable(R.drawable.dark));
                                            }
                                            //دەقەکە
                                            dtitle.setTextSize(Integer.parseInt(sizeTitle));
                                            // Sizes are parsed on each tap. If a stored value is
                                            // not a whole number, parseInt throws a
                                            // NumberFormatException and the dialog is never shown.
                                            ddes.setTextSize(Integer.parseInt(sizeText));
                                            ddes2.setTextSize(Integer.parseInt(sizeText));
                                            ddes3.setTextSize(Integer.parseInt(sizeText));

                                            //فۆنت
                                            switch (font_list) {
                                                // Font "1" applies the same asset typeface to all
                                                // four texts. There is no other case, so other
                                                // values leave the font unchanged.
                                                case "1":
                                                    dtitle.setTypeface(myType);
                                                    ddes.setTypeface(myType);
                                                    ddes2.setTypeface(myType);
                                                    ddes3.setTypeface(myType);
                                                    break;
                                            }

                                            // OK only dismisses the dialog, which is released
                                            // after that.
                                            okButton.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    dialog.dismiss();
                                                }
                                            });
                                            // Share sends the title as the subject. The body is
                                            // the first description part followed by fixed text
                                            // and the store link, so the second and third parts
                                            // are not shared.
                                            myShare.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    try {
                                                        Intent intent = new Intent(Intent.ACTION_SEND);
                                                        intent.setType("text/plain");
                                                        intent.putExtra(Intent.EXTRA_SUBJECT, mTitle);
                                                        // Joined in a fixed order: description, a blank
                                                        // line, the fixed caption, then the link on its own
                                                        // line.
                                                        intent.putExtra(Intent.EXTRA_TEXT, mDes + "\n\n \u0632\u06cc\u0627\u062a\u0631 \u0628\u062e\u0648\u06ce\u0646\u06d5\u0648\u06d5 \u0644\u06d5" + "\n\u0628\u06d5\u0631\u0646\u0627\u0645\u06d5\u06cc \u062a\u06d5\u0646\u062f\u0631\u0648\u0633\u062a\u06cc \u0628\u06c6 \u0626\u06d5\u0646\u062f\u0631\u06c6\u06cc\u062f\nhttps://play.google.com/store/apps/details?id=com.example.tandrwsty");
                                                        // Failures inside this try are caught and ignored,
                                                        // as in the speed-dial share.
                                                        startActivity(Intent.createChooser(intent, "\u0628\u06b5\u0627\u0648\u06a9\u0631\u062f\u0646\u06d5\u0648\u06d5 \u0644\u06d5"));

                                                    } catch (Exception e) {
                                                    }
                                                }
                                            });

                                            mySettingD.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    // Settings opens on top; the dialog stays open
                                                    // underneath and is still there when the user comes
                                                    // back.
                                                    Intent i = new Intent(MainActivity.this, SettingsActivity.class);
                                                    startActivity(i);
                                                }
                                            });


                                            myStar.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    // If no app handles the market scheme, the tap does
                                                    // nothing.
                                                    Uri uri = Uri.parse("market://details?id=com.example.tandrwsty");
                                                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                                    try {
                                                        startActivity(intent);
                                                    } catch (ActivityNotFoundException ignored) {
                                                    }
                                                }
                                            });

                                            HelpD.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    // Help opens yarmati directly, with no extras.
                                                    startActivity(new Intent(MainActivity.this, yarmati.class));
                                                }
                                            });

                                            // Save toggles this row in three parallel JSON lists
                                            // stored under links, title and ayat in the
                                            // PREFERENCES_NAME file. Position i in each list
                                            // describes the same saved row, and every branch
                                            // writes all three together to keep them aligned.
                                            mySaveD.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    // The saved list uses its own preferences file,
                                                    // separate from both the default preferences and the
                                                    // first-start file.
                                                    SharedPreferences sharedPreferences = getSharedPreferences("PREFERENCES_NAME", MODE_PRIVATE);

                                                    SharedPreferences.Editor editor;

                                                    // گرێدان گوریسەکان بە لیست
                                                    String jsonLinks = sharedPreferences.getString("links", null);
                                                    // A missing key reads as null, and the check below
                                                    // uses that to decide which branch runs.
                                                    String jsonTitles = sharedPreferences.getString("title", null);
                                                    String jsonAyat = sharedPreferences.getString("ayat", null);
                                                    // The stored lists are used only when all three keys
                                                    // exist. If any one of them is missing, the else
                                                    // branch overwrites all three with one-entry lists,
                                                    // which drops whatever the others held.
                                                    if (jsonLinks != null && jsonTitles != null && jsonAyat != null) {
                                                        //ئەگەر ئارێیەکە پڕبێت
                                                        //گواستنەوەی گوریسەکان ناو ئارێکە
                                                        Gson gson = new Gson();
                                                        // Each stored string is read back as an
                                                        // ArrayList<String> through gson.fromJson. The type comes
                                                        // from getType() on an empty anonymous TypeToken
                                                        // subclass.
                                                        ArrayList<String> LinksList = gson.fromJson(jsonLinks, new TypeToken<ArrayList<String>>() {
                                                        }.getType());
                                                        // Same decoding as for the links. An empty stored
                                                        // array "[]" gives an empty list, and the key is
                                                        // then added.
                                                        ArrayList<String> TitlesList = gson.fromJson(jsonTitles, new TypeToken<ArrayList<String>>() {
                                                        }.getType());
                                                        ArrayList<String> AyatList = gson.fromJson(jsonAyat, new TypeToken<ArrayList<String>>() {
                                                        }.getType());
                                                        // پشکنین بەلای دروستی لینکەکەدا
                                                        currentLink = mDes + mDes2 + mDes3;
                                                        // The key is the three description parts joined with
                                                        // no separator, so "ab","c","" and "a","bc","" both
                                                        // give "abc" and toggle the same entry. Trace: with
                                                        // links ["abc"], tapping such a row removes index 0
                                                        // from all three lists; tapping it again adds it
                                                        // back at the end.
                                                        if (LinksList.contains(currentLink)) {
                                                            //سرینەوەی ئەم لینکەی کە بۆیە موماییز نیشانکراوی لەئاراوەدایه
                                                            // The same index leaves all three lists, so they stay matched.
                                                            int index = LinksList.indexOf(currentLink);
                                                            LinksList.remove(index);
                                                            TitlesList.remove(index);
                                                            AyatList.remove(index);
                                                            //گواستنەوەی ئەرێیەکە ناو گوریسەکی تازە کەبەکاردێت لەلای چێکیان
                                                            editor = sharedPreferences.edit();
                                                            // Each list is written as a new JSON array. apply
                                                            // updates the in-memory values at once and writes to
                                                            // disk in the background.
                                                            editor.putString("links", new Gson().toJson(LinksList));
                                                            editor.putString("title", new Gson().toJson(TitlesList));
                                                            editor.putString("ayat", new Gson().toJson(AyatList));
                                                            editor.apply();
                                                            // Removal is confirmed with a long toast showing a
                                                            // fixed message.
                                                            Toast.makeText(getBaseContext(), "\u0633\u0695\u062f\u0631\u0627\u06cc\u06d5\u0648\u06d5 \u0644\u06d5\u0644\u06cc\u0633\u062a\u06cc \u062f\u06b5\u062e\u0648\u0627\u0632\u06d5\u06a9\u0627\u0646", Toast.LENGTH_LONG).show();
                                                        } else {
                                                            //ئەگەر لینکەکە بوونی نەبێت،بوونی دەکەین بەلای چێکیان
                                                            LinksList.add(mDes + mDes2 + mDes3);
                                                            // The title and type go in at the same new last
                                                            // index as the key, so position i still lines up in
                                                            // all three lists.
                                                            TitlesList.add(mTitle);
                                                            AyatList.add(mType);
                                                            //گواستنەوەی ئەرێیەکە بۆ ناو گوریسەکە
                                                            editor = sharedPreferences.edit();
                                                            editor.putString("links", new Gson().toJson(LinksList));
                                                            editor.putString("title", new Gson().toJson(TitlesList));
                                                            editor.putString("ayat", new Gson().toJson(AyatList));
                                                            // One apply commits all three keys together, so a
                                                            // reader never sees only some of them updated.
                                                            editor.apply();
                                                            Toast.makeText(getBaseContext(), "\u0632\u06cc\u0627\u062f\u06a9\u0631\u0627 \u0628\u06c6 \u0644\u06cc\u0633\u062a\u06cc \u062f\u06b5\u062e\u0648\u0627\u0632\u06d5\u06a9\u0627\u0646", Toast.LENGTH_LONG).show();
                                                        }
                                                    } else {
                                                        // ئەگەر ئارێیەکە پڕ نەبێت ئەوا بەتاڵی دەکەینەوە بۆ ئەوەی پڕی بکەینەوە لەلینکی نوێ
                                                        ArrayList<String> LinksList = new ArrayList<>();
                                                        // First save: each list starts empty and gets this
                                                        // row as its only entry; for example, links becomes
                                                        // ["abc"].
                                                        ArrayList<String> TitlesList = new ArrayList<>();
                                                        ArrayList<String> AyatList = new ArrayList<>();
                                                        //زیادکردنی لینکی هەڵبژێردراو بۆ ناو لیستەکان
                                                        LinksList.add(mDes + mDes2 + mDes3);
                                                        TitlesList.add(mTitle);
                                                        AyatList.add(mType);
                                                        //گواستنەوەی لینکەکان بۆ ناو گوریسەکان
                                                        editor = sharedPreferences.edit();
                                                        editor.putString("links", new Gson().toJson(LinksList));
                                                        editor.putString("title", new Gson().toJson(TitlesList));
                                                        editor.putString("ayat", new Gson().toJson(AyatList));
                                                        editor.apply();
                                                        Toast.makeText(getBaseContext(), "\u0632\u06cc\u0627\u062f\u06a9\u0631\u0627 \u0628\u06c6 \u0644\u06cc\u0633\u062a\u06cc \u062f\u06b5\u062e\u0648\u0627\u0632\u06d5\u06a9\u0627\u0646", Toast.LENGTH_LONG).show();
                                                    }
                                                    // invalidateOptionsMenu makes onCreateOptionsMenu
                                                    // run again. That submits an empty search, replaces
                                                    // the list with a fresh full-list adapter and reads
                                                    // the display preferences again.
                                                    invalidateOptionsMenu();
                                                }
                                            });
                                            //کۆتایی دوگمەکان

                                            dialog.show();
                                        }
                                    });
                                }

                                @NonNull
                                @Override
                                public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
                                    // The row is inflated with the parent's layout params but not
                                    // attached. RecyclerView attaches it itself.
                                    View view = LayoutInflater.from(viewGroup.getContext())
                                            .inflate(R.layout.rowlist, viewGroup, false);

                                    // ItemViewHolder exposes the cardView that onBindViewHolder
                                    // sets the click listener on.
                                    return new ItemViewHolder(view);
                                }
                            };
                            // The adapter receives data only after startListening. This path
                            // returns here, so the shared startListening and setAdapter at the end
                            // of the method are never reached for an empty query.
                            // The adapter this one replaces stops listening.
                            if (recyclerView.getAdapter() != null) {
                                ((FirebaseRecyclerAdapter<?, ?>) recyclerView.getAdapter()).stopListening();
                            }
                            adapter.startListening();
                            recyclerView.setAdapter(adapter);
                            // Returning false leaves the SearchView's default submit handling in
                            // place.
                            return false;
                        }
                        // Prefix search on the title child. The range runs from s up to s followed
                        // by U+F8FF, a very high code point, so it covers every title that begins
                        // with s. For s = "ab", "ab" and "abc" match but "ac" does not; matching
                        // is case-sensitive.
                        final Query firebaseSearchQuery = dataRef.orderByChild("title").startAt(s).endAt(s + "\uf8ff");
                        // Only the query differs from the full-list options above; the model class
                        // is the same.
                        FirebaseRecyclerOptions<ArticleItem> options = new FirebaseRecyclerOptions.Builder<ArticleItem>()
                                .setQuery(firebaseSearchQuery, ArticleItem.class)
                                .build();
                        // Row wiring as in the full-list adapter of this layout, fed only with the
                        // records the prefix query returns.
                        adapter = new FirebaseRecyclerAdapter<ArticleItem, ItemViewHolder>(options) {
                            @Override
                            protected void onBindViewHolder(@NonNull final ItemViewHolder itemViewHolder, int i, @NonNull ArticleItem articleItem) {
                                // Binds the same six record fields, so filtered rows look the same
                                // as unfiltered ones.
                                itemViewHolder.bind(MainActivity.this.getApplicationContext(), articleItem.getTitle(), articleItem.getDes(), articleItem.getDes2(), articleItem.getDes3(), articleItem.getImage(), articleItem.getType());
                                //loading
                                final ProgressBar myprogressBar = (ProgressBar) findViewById(R.id.myprogressBar);
                                // When no title matches, no row binds and this line never runs, so
                                // the indicator keeps the state an earlier adapter left it in.
                                myprogressBar.setVisibility(View.GONE);

                                //dialog تایبەت
                                itemViewHolder.cardView.setOnClickListener(new View.OnClickListener() {
                                    // At click time the handler reads the clicked row's own child
                                    // views, so the dialog shows the row as it was last bound.
                                    @Override
                                    public void onClick(View v) {
                                        //item views
                                        TextView title = (TextView) v.findViewById(R.id.mTitle);
                                        TextView des = (TextView) v.findViewById(R.id.mDes);
                                        TextView des2 = (TextView) v.findViewById(R.id.mDes2);
                                        TextView des3 = (TextView) v.findViewById(R.id.mDes3);
                                        TextView AyatHasa = (TextView) v.findViewById(R.id.mType);
                                        ImageView image = (ImageView) v.findViewById(R.id.mIMG);

                                        // Any ad is shown before the dialog is built, so the
                                        // dialog opens behind it.
                                        if (adHelper != null) {
                                            adHelper.show(MainActivity.this);
                                        }

                                        //get data from views
                                        String mTitle = title.getText().toString();
                                        String mDes = des.getText().toString();
                                        String mDes2 = des2.getText().toString();
                                        String mDes3 = des3.getText().toString();
                                        String mType = AyatHasa.getText().toString();
                                        // Needs the row image to be a BitmapDrawable; any other
                                        // drawable type makes the cast throw.
                                        Bitmap mbitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();


                                        // A new dialog is built for each tap on a filtered row as
                                        // well.
                                        Dialog dialog = new Dialog(MainActivity.this);
                                        dialog.setContentView(R.layout.view_dialog);


                                        final TextView dtitle = (TextView) dialog.findViewById(R.id.dialog_t_title);
                                        final TextView ddes = (TextView) dialog.findViewById(R.id.dialog_t_des);
                                        final TextView ddes2 = (TextView) dialog.findViewById(R.id.dialog_t_des2);
                                        final TextView ddes3 = (TextView) dialog.findViewById(R.id.dialog_t_des3);
                                        // Each opening requests a new banner ad, the same as for
                                        // unfiltered rows.
                                        final AdView adView = (AdView) dialog.findViewById(R.id.adView);
                                        AdRequest adRequest = new AdRequest.Builder().build();
                                        adView.loadAd(adRequest);


                                        dtitle.setText(mTitle);
                                        ddes.setText(mDes);
                                        ddes2.setText(mDes2);
                                        ddes3.setText(mDes3);
                                        //image
                                        ImageView img = (ImageView) dialog.findViewById(R.id.imWar);
                                        img.setImageBitmap(mbitmap);
                                        //ڕەنگی پشتەپەڕەی دایەلۆگەکە
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                            // From API 21 the dialog window gets the greyish
                                            // background. The layout and animation set next apply
                                            // on every version.
                                            dialog.getWindow().setBackgroundDrawable(getDrawable(R.color.white_greyish));
                                        }
                                        //چپ و ڕاستکردنی پەڕەکە لەسەر شاشەکە
                                        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                        // Cancelable, so the back button closes the dialog without
                                        // going through OK.
                                        dialog.setCancelable(true);
                                        //لکاندنی شێوازی گۆڕینی پەڕەکان
                                        dialog.getWindow().getAttributes().windowAnimations = R.style.animation;

                                        //دوگمەکان
                                        Button okButton = (Button) dialog.findViewById(R.id.ok_butt);
                                        ImageButton myShare = (ImageButton) dialog.findViewById(R.id.dialog_share);
                                        ImageButton myStar = (ImageButton) dialog.findViewById(R.id.dialog_star);
                                        ImageButton mySaveD = (ImageButton) dialog.findViewById(R.id.dialog_save);
                                        ImageButton mySettingD = (ImageButton) dialog.findViewById(R.id.dialog_setting);
                                        ImageButton HelpD = (ImageButton) dialog.findViewById(R.id.dialog_help);


                                        RelativeLayout dialogll = (RelativeLayout) dialog.findViewById(R.id.dialoglin);
                                        LinearLayout myll = (LinearLayout) dialog.findViewById(R.id.myLinDeDialog);//در داڵۆگ

                                        //ئەگەر دارک مۆد بوو
                                        if (preferences.getBoolean("switch_darkmode", true)) {
                                            // The dark branch runs while the preference is unset
                                            // or on. It changes the activity's action bar colour
                                            // as well as the dialog's views.
                                            setTheme(R.style.Theme2);
                                            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.action_dark)));
                                            dtitle.setTextColor(getResources().getColor(R.color.textColor_dark));
                                            ddes.setTextColor(getResources().getColor(R.color.textColor_dark));
                                            ddes2.setTextColor(getResources().getColor(R.color.textColor_dark));
                                            ddes3.setTextColor(getResources().getColor(R.color.textColor_dark));
                                            dialogll.setBackground(getResources().getDrawable(R.color.dark_background));
                                            myll.setBackground(getResources().getDrawable(R.drawable.dark));//در داڵۆگە
                                            //دوگمەکان
                                            okButton.setBackground(getResources().getDrawable(R.drawable.dark));
                                        }
                                        //دەقەکە
                                        dtitle.setTextSize(Integer.parseInt(sizeTitle));
                                        // sizeText was read when the menu was created, so a size
                                        // changed in settings reaches these dialogs only after the
                                        // menu is recreated.
                                        ddes.setTextSize(Integer.parseInt(sizeText));
                                        ddes2.setTextSize(Integer.parseInt(sizeText));
                                        ddes3.setTextSize(Integer.parseInt(sizeText));

                                        //فۆنت
                                        switch (font_list) {
                                            // The switch compares with equals, so only the exact
                                            // string "1" sets the asset font.
                                            case "1":
                                                dtitle.setTypeface(myType);
                                                ddes.setTypeface(myType);
                                                ddes2.setTypeface(myType);
                                                ddes3.setTypeface(myType);
                                                break;
                                        }

                                        okButton.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                // Dismiss is the only action of OK; nothing is
                                                // saved.
                                                dialog.dismiss();
                                            }
                                        });
                                        myShare.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                try {
                                                    // Same share intent as for unfiltered rows; the
                                                    // subject comes from the row's title text.
                                                    Intent intent = new Intent(Intent.ACTION_SEND);
                                                    intent.setType("text/plain");
                                                    intent.putExtra(Intent.EXTRA_SUBJECT, mTitle);
                                                    intent.putExtra(Intent.EXTRA_TEXT, mDes + "\n\n \u0632\u06cc\u0627\u062a\u0631 \u0628\u062e\u0648\u06ce\u0646\u06d5\u0648\u06d5 \u0644\u06d5" + "\n\u0628\u06d5\u0631\u0646\u0627\u0645\u06d5\u06cc \u062a\u06d5\u0646\u062f\u0631\u0648\u0633\u062a\u06cc \u0628\u06c6 \u0626\u06d5\u0646\u062f\u0631\u06c6\u06cc\u062f\nhttps://play.google.com/store/apps/details?id=com.example.tandrwsty");
                                                    startActivity(Intent.createChooser(intent, "\u0628\u06b5\u0627\u0648\u06a9\u0631\u062f\u0646\u06d5\u0648\u06d5 \u0644\u06d5"));

                                                } catch (Exception e) {
                                                }
                                            }
                                        });

                                        mySettingD.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                Intent i = new Intent(MainActivity.this, SettingsActivity.class);
                                                // Opened without closing the dialog.
                                                startActivity(i);
                                            }
                                        });


                                        myStar.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // With no handler for the market scheme, the tap
                                                // does nothing.
                                                Uri uri = Uri.parse("market://details?id=com.example.tandrwsty");
                                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                                try {
                                                    // If no store app is installed, the caught exception
                                                    // leaves the tap doing nothing.
                                                    startActivity(intent);
                                                } catch (ActivityNotFoundException ignored) {
                                                }
                                            }
                                        });

                                        HelpD.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // Help from a filtered row opens the same screen as
                                                // from the speed dial.
                                                startActivity(new Intent(MainActivity.this, yarmati.class));
                                            }
                                        });

                                        mySaveD.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // The same file and keys as every other save
                                                // handler, so saves from any layout or search state
                                                // land in one list.
                                                SharedPreferences sharedPreferences = getSharedPreferences("PREFERENCES_NAME", MODE_PRIVATE);

                                                SharedPreferences.Editor editor;

                                                // گرێدان گوریسەکان بە لیست
                                                String jsonLinks = sharedPreferences.getString("links", null);
                                                String jsonTitles = sharedPreferences.getString("title", null);
                                                String jsonAyat = sharedPreferences.getString("ayat", null);
                                                // All three keys must be present to keep the
                                                // existing lists; otherwise they are all restarted.
                                                if (jsonLinks != null && jsonTitles != null && jsonAyat != null) {
                                                    //ئەگەر ئارێیەکە پڕبێت
                                                    //گواستنەوەی گوریسەکان ناو ئارێکە
                                                    Gson gson = new Gson();
                                                    ArrayList<String> LinksList = gson.fromJson(jsonLinks, new TypeToken<ArrayList<String>>() {
                                                    }.getType());
                                                    ArrayList<String> TitlesList = gson.fromJson(jsonTitles, new TypeToken<ArrayList<String>>() {
                                                    }.getType());
                                                    ArrayList<String> AyatList = gson.fromJson(jsonAyat, new TypeToken<ArrayList<String>>() {
                                                    }.getType());
                                                    // پشکنین بەلای دروستی لینکەکەدا
                                                    currentLink = mDes + mDes2 + mDes3;
                                                    // contains and indexOf use String.equals, so the key
                                                    // must match exactly, including case and whitespace.
                                                    if (LinksList.contains(currentLink)) {
                                                        //سرینەوەی ئەم لینکەی کە بۆیە موماییز نیشانکراوی لەئاراوەدایه
                                                        // The same index leaves all three lists, so they stay matched.
                                                        int index = LinksList.indexOf(currentLink);
                                                        // The three removals use the index found in links;
                                                        // they assume the title and ayat lists are at least
                                                        // as long as links.
                                                        LinksList.remove(index);
                                                        TitlesList.remove(index);
                                                        AyatList.remove(index);
                                                        //گواستنەوەی ئەرێیەکە ناو گوریسەکی تازە کەبەکاردێت لەلای چێکیان
                                                        editor = sharedPreferences.edit();
                                                        // The updated lists replace the stored strings; they
                                                        // are not merged with them.
                                                        editor.putString("links", new Gson().toJson(LinksList));
                                                        editor.putString("title", new Gson().toJson(TitlesList));
                                                        editor.putString("ayat", new Gson().toJson(AyatList));
                                                        editor.apply();
                                                        Toast.makeText(getBaseContext(), "\u0633\u0695\u062f\u0631\u0627\u06cc\u06d5\u0648\u06d5 \u0644\u06d5\u0644\u06cc\u0633\u062a\u06cc \u062f\u06b5\u062e\u0648\u0627\u0632\u06d5\u06a9\u0627\u0646", Toast.LENGTH_LONG).show();
                                                    } else {
                                                        //ئەگەر لینکەکە بوونی نەبێت،بوونی دەکەین بەلای چێکیان
                                                        LinksList.add(mDes + mDes2 + mDes3);
                                                        // Title and type are appended next to the new key,
                                                        // keeping all three lists the same length.
                                                        TitlesList.add(mTitle);
                                                        AyatList.add(mType);
                                                        //گواستنەوەی ئەرێیەکە بۆ ناو گوریسەکە
                                                        editor = sharedPreferences.edit();
                                                        editor.putString("links", new Gson().toJson(LinksList));
                                                        editor.putString("title", new Gson().toJson(TitlesList));
                                                        editor.putString("ayat", new Gson().toJson(AyatList));
                                                        editor.apply();
                                                        Toast.makeText(getBaseContext(), "\u0632\u06cc\u0627\u062f\u06a9\u0631\u0627 \u0628\u06c6 \u0644\u06cc\u0633\u062a\u06cc \u062f\u06b5\u062e\u0648\u0627\u0632\u06d5\u06a9\u0627\u0646", Toast.LENGTH_LONG).show();
                                                    }
                                                } else {
                                                    // ئەگەر ئارێیەکە پڕ نەبێت ئەوا بەتاڵی دەکەینەوە بۆ ئەوەی پڕی بکەینەوە لەلینکی نوێ
                                                    ArrayList<String> LinksList = new ArrayList<>();
                                                    // A new empty list for each key, so any partial data
                                                    // left under the other keys is overwritten.
                                                    ArrayList<String> TitlesList = new ArrayList<>();
                                                    ArrayList<String> AyatList = new ArrayList<>();
                                                    //زیادکردنی لینکی هەڵبژێردراو بۆ ناو لیستەکان
                                                    LinksList.add(mDes + mDes2 + mDes3);
                                                    TitlesList.add(mTitle);
                                                    AyatList.add(mType);
                                                    //گواستنەوەی لینکەکان بۆ ناو گوریسەکان
                                                    editor = sharedPreferences.edit();
                                                    editor.putString("links", new Gson().toJson(LinksList));
                                                    editor.putString("title", new Gson().toJson(TitlesList));
                                                    editor.putString("ayat", new Gson().toJson(AyatList));
                                                    editor.apply();
                                                    Toast.makeText(getBaseContext(), "\u0632\u06cc\u0627\u062f\u06a9\u0631\u0627 \u0628\u06c6 \u0644\u06cc\u0633\u062a\u06cc \u062f\u06b5\u062e\u0648\u0627\u0632\u06d5\u06a9\u0627\u0646", Toast.LENGTH_LONG).show();
                                                }
                                                // Recreating the menu rebuilds the list as a full
                                                // list, so a filtered view is lost after a save.
                                                invalidateOptionsMenu();
                                            }
                                        });
                                        //کۆتایی دوگمەکان

                                        dialog.show();
                                    }
                                });
                            }

                            // The filtered adapter inflates the same rowlist rows as the full list
                            // of layout 1.
                            @NonNull
                            @Override
                            public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
                                View view = LayoutInflater.from(viewGroup.getContext())
                                        .inflate(R.layout.rowlist, viewGroup, false);

                                return new ItemViewHolder(view);
                            }
                        };
                        // break passes control to the shared install code after the switch.
                        break;
                    }
                    // Layout 2: the adapters have the same shape as in layout 1, but rows are
                    // inflated from row_taybat; the dialog and its buttons behave in the same way.
                    case "2": {
                        // The empty-query test is the same as in layout 1, so an empty submit
                        // again lists everything.
                        if (TextUtils.isEmpty(s)) {
                            // Unfiltered query on the bare reference: every child record, ordered
                            // by key.
                            FirebaseRecyclerOptions<ArticleItem> options = new FirebaseRecyclerOptions.Builder<ArticleItem>()
                                    .setQuery(dataRef, ArticleItem.class)
                                    .build();
                            // Full-list adapter for layout 2; only the inflated row layout in
                            // onCreateViewHolder differs from layout 1.
                            adapter = new FirebaseRecyclerAdapter<ArticleItem, ItemViewHolder>(options) {
                                @Override
                                protected void onBindViewHolder(@NonNull final ItemViewHolder itemViewHolder, int i, @NonNull ArticleItem articleItem) {
                                    // row_taybat must provide the views that bind and the click
                                    // handler look up, such as mTitle and mIMG.
                                    itemViewHolder.bind(MainActivity.this.getApplicationContext(), articleItem.getTitle(), articleItem.getDes(), articleItem.getDes2(), articleItem.getDes3(), articleItem.getImage(), articleItem.getType());
                                    //loading
                                    final ProgressBar myprogressBar = (ProgressBar) findViewById(R.id.myprogressBar);
                                    // Hidden on the first bind and hidden again, with no change,
                                    // on each later bind.
                                    myprogressBar.setVisibility(View.GONE);

                                    //dialog تایبەت
                                    itemViewHolder.cardView.setOnClickListener(new View.OnClickListener() {
                                        // The click handler is replaced on each bind, so it always
                                        // refers to this row's current data.
                                        @Override
                                        public void onClick(View v) {
                                            //item views
                                            TextView title = (TextView) v.findViewById(R.id.mTitle);
                                            // These lookups are scoped to the clicked card and
                                            // read what bind put there.
                                            TextView des = (TextView) v.findViewById(R.id.mDes);
                                            TextView des2 = (TextView) v.findViewById(R.id.mDes2);
                                            TextView des3 = (TextView) v.findViewById(R.id.mDes3);
                                            TextView AyatHasa = (TextView) v.findViewById(R.id.mType);
                                            ImageView image = (ImageView) v.findViewById(R.id.mIMG);

                                            // Ad display is optional and happens before the dialog
                                            // is created.
                                            if (adHelper != null) {
                                                adHelper.show(MainActivity.this);
                                            }

                                            //get data from views
                                            String mTitle = title.getText().toString();
                                            String mDes = des.getText().toString();
                                            String mDes2 = des2.getText().toString();
                                            String mDes3 = des3.getText().toString();
                                            String mType = AyatHasa.getText().toString();
                                            // The drawable bind set must be a BitmapDrawable for
                                            // this cast to succeed.
                                            Bitmap mbitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();


                                            // Built fresh on every tap, so each opening gets a new
                                            // ad request and new listeners.
                                            Dialog dialog = new Dialog(MainActivity.this);
                                            dialog.setContentView(R.layout.view_dialog);


                                            final TextView dtitle = (TextView) dialog.findViewById(R.id.dialog_t_title);
                                            final TextView ddes = (TextView) dialog.findViewById(R.id.dialog_t_des);
                                            final TextView ddes2 = (TextView) dialog.findViewById(R.id.dialog_t_des2);
                                            final TextView ddes3 = (TextView) dialog.findViewById(R.id.dialog_t_des3);
                                            // The banner inside the dialog loads independently of
                                            // the optional full-screen ad above.
                                            final AdView adView = (AdView) dialog.findViewById(R.id.adView);
                                            AdRequest adRequest = new AdRequest.Builder().build();
                                            adView.loadAd(adRequest);


                                            // The dialog texts are set before styling, so the
                                            // colour and size changes below apply to text already
                                            // in place.
                                            dtitle.setText(mTitle);
                                            ddes.setText(mDes);
                                            ddes2.setText(mDes2);
                                            ddes3.setText(mDes3);
                                            //image
                                            ImageView img = (ImageView) dialog.findViewById(R.id.imWar);
                                            img.setImageBitmap(mbitmap);
                                            //ڕەنگی پشتەپەڕەی دایەلۆگەکە
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                                // Only from API 21, because Context.getDrawable is
                                                // not available before it.
                                                dialog.getWindow().setBackgroundDrawable(getDrawable(R.color.white_greyish));
                                            }
                                            //چپ و ڕاستکردنی پەڕەکە لەسەر شاشەکە
                                            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                            // The back button closes this dialog as well.
                                            dialog.setCancelable(true);
                                            //لکاندنی شێوازی گۆڕینی پەڕەکان
                                            dialog.getWindow().getAttributes().windowAnimations = R.style.animation;

                                            //دوگمەکان
                                            Button okButton = (Button) dialog.findViewById(R.id.ok_butt);
                                            ImageButton myShare = (ImageButton) dialog.findViewById(R.id.dialog_share);
                                            ImageButton myStar = (ImageButton) dialog.findViewById(R.id.dialog_star);
                                            ImageButton mySaveD = (ImageButton) dialog.findViewById(R.id.dialog_save);
                                            ImageButton mySettingD = (ImageButton) dialog.findViewById(R.id.dialog_setting);
                                            ImageButton HelpD = (ImageButton) dialog.findViewById(R.id.dialog_help);


                                            RelativeLayout dialogll = (RelativeLayout) dialog.findViewById(R.id.dialoglin);
                                            LinearLayout myll = (LinearLayout) dialog.findViewById(R.id.myLinDeDialog);//در داڵۆگ

                                            //ئەگەر دارک مۆد بوو
                                            if (preferences.getBoolean("switch_darkmode", true)) {
                                                // The preference's default is true, so a user who
                                                // never opened settings gets the dark styling.
                                                setTheme(R.style.Theme2);
                                                getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.action_dark)));
                                                dtitle.setTextColor(getResources().getColor(R.color.textColor_dark));
                                                ddes.setTextColor(getResources().getColor(R.color.textColor_dark));
                                                ddes2.setTextColor(getResources().getColor(R.color.textColor_dark));
                                                ddes3.setTextColor(getResources().getColor(R.color.textColor_dark));
                                                dialogll.setBackground(getResources().getDrawable(R.color.dark_background));
                                                // The inner dialog layout and the OK button share
                                                // the dark drawable.
                                                myll.setBackground(getResources().getDrawable(R.drawable.dark));//در داڵۆگە
                                                //دوگمەکان
                                                okButton.setBackground(getResources().getDrawable(R.drawable.dark));
                                            }
                                            //دەقەکە
                                            dtitle.setTextSize(Integer.parseInt(sizeTitle));
                                            // Sizes read from preferences when the menu was
                                            // created; "14" becomes 14 scaled pixels, and text
                                            // that is not numeric throws.
                                            ddes.setTextSize(Integer.parseInt(sizeText));
                                            ddes2.setTextSize(Integer.parseInt(sizeText));
                                            ddes3.setTextSize(Integer.parseInt(sizeText));

                                            //فۆنت
                                            switch (font_list) {
                                                // The asset typeface is applied only for "1"; it was
                                                // loaded once when the menu was created.
                                                case "1":
                                                    dtitle.setTypeface(myType);
                                                    ddes.setTypeface(myType);
                                                    ddes2.setTypeface(myType);
                                                    ddes3.setTypeface(myType);
                                                    break;
                                            }

                                            okButton.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    // Dismisses only this dialog.
                                                    dialog.dismiss();
                                                }
                                            });
                                            myShare.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    try {
                                                        Intent intent = new Intent(Intent.ACTION_SEND);
                                                        intent.setType("text/plain");
                                                        // Subject and body are built the same way in every
                                                        // dialog.
                                                        intent.putExtra(Intent.EXTRA_SUBJECT, mTitle);
                                                        intent.putExtra(Intent.EXTRA_TEXT, mDes + "\n\n \u0632\u06cc\u0627\u062a\u0631 \u0628\u062e\u0648\u06ce\u0646\u06d5\u0648\u06d5 \u0644\u06d5" + "\n\u0628\u06d5\u0631\u0646\u0627\u0645\u06d5\u06cc \u062a\u06d5\u0646\u062f\u0631\u0648\u0633\u062a\u06cc \u0628\u06c6 \u0626\u06d5\u0646\u062f\u0631\u06c6\u06cc\u062f\nhttps://play.google.com/store/apps/details?id=com.example.tandrwsty");
                                                        startActivity(Intent.createChooser(intent, "\u0628\u06b5\u0627\u0648\u06a9\u0631\u062f\u0646\u06d5\u0648\u06d5 \u0644\u06d5"));

                                                    } catch (Exception e) {
                                                    }
                                                }
                                            });

                                            mySettingD.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    // Settings changes made there reach this screen once
                                                    // the menu is recreated.
                                                    Intent i = new Intent(MainActivity.this, SettingsActivity.class);
                                                    startActivity(i);
                                                }
                                            });


                                            myStar.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    // A failed store launch is caught below and the tap
                                                    // has no visible effect.
                                                    Uri uri = Uri.parse("market://details?id=com.example.tandrwsty");
                                                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                                    try {
                                                        startActivity(intent);
                                                    } catch (ActivityNotFoundException ignored) {
                                                    }
                                                }
                                            });

                                            HelpD.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    // Opens help above the dialog, which stays open.
                                                    startActivity(new Intent(MainActivity.this, yarmati.class));
                                                }
                                            });

                                            mySaveD.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    // Saves from layout 2 use the same list as layout 1,
                                                    // so switching layouts keeps saved entries.
                                                    SharedPreferences sharedPreferences = getSharedPreferences("PREFERENCES_NAME", MODE_PRIVATE);

                                                    SharedPreferences.Editor editor;

                                                    // گرێدان گوریسەکان بە لیست
                                                    String jsonLinks = sharedPreferences.getString("links", null);
                                                    String jsonTitles = sharedPreferences.getString("title", null);
                                                    String jsonAyat = sharedPreferences.getString("ayat", null);
                                                    // A missing key for any one of the three lists sends
                                                    // the save to the restart branch.
                                                    if (jsonLinks != null && jsonTitles != null && jsonAyat != null) {
                                                        //ئەگەر ئارێیەکە پڕبێت
                                                        //گواستنەوەی گوریسەکان ناو ئارێکە
                                                        Gson gson = new Gson();
                                                        // Each stored JSON string is decoded into a new
                                                        // ArrayList, so the changes below do not touch the
                                                        // stored text until it is written back.
                                                        ArrayList<String> LinksList = gson.fromJson(jsonLinks, new TypeToken<ArrayList<String>>() {
                                                        }.getType());
                                                        ArrayList<String> TitlesList = gson.fromJson(jsonTitles, new TypeToken<ArrayList<String>>() {
                                                        }.getType());
                                                        ArrayList<String> AyatList = gson.fromJson(jsonAyat, new TypeToken<ArrayList<String>>() {
                                                        }.getType());
                                                        // پشکنین بەلای دروستی لینکەکەدا
                                                        currentLink = mDes + mDes2 + mDes3;
                                                        // Toggle: an existing key is removed, and a new key
                                                        // is appended.
                                                        if (LinksList.contains(currentLink)) {
                                                            //سرینەوەی ئەم لینکەی کە بۆیە موماییز نیشانکراوی لەئاراوەدایه
                                                            // The same index leaves all three lists, so they stay matched.
                                                            int index = LinksList.indexOf(currentLink);
                                                            // Removal by index keeps the positions of later
                                                            // entries aligned across the three lists, because
                                                            // each one shifts by one.
                                                            LinksList.remove(index);
                                                            TitlesList.remove(index);
                                                            AyatList.remove(index);
                                                            //گواستنەوەی ئەرێیەکە ناو گوریسەکی تازە کەبەکاردێت لەلای چێکیان
                                                            editor = sharedPreferences.edit();
                                                            // All three keys are written in one edit and applied
                                                            // together.
                                                            editor.putString("links", new Gson().toJson(LinksList));
                                                            editor.putString("title", new Gson().toJson(TitlesList));
                                                            editor.putString("ayat", new Gson().toJson(AyatList));
                                                            editor.apply();
                                                            Toast.makeText(getBaseContext(), "\u0633\u0695\u062f\u0631\u0627\u06cc\u06d5\u0648\u06d5 \u0644\u06d5\u0644\u06cc\u0633\u062a\u06cc \u062f\u06b5\u062e\u0648\u0627\u0632\u06d5\u06a9\u0627\u0646", Toast.LENGTH_LONG).show();
                                                        } else {
                                                            //ئەگەر لینکەکە بوونی نەبێت،بوونی دەکەین بەلای چێکیان
                                                            LinksList.add(mDes + mDes2 + mDes3);
                                                            // The new entry sits at the end of every list, in
                                                            // insertion order.
                                                            TitlesList.add(mTitle);
                                                            AyatList.add(mType);
                                                            //گواستنەوەی ئەرێیەکە بۆ ناو گوریسەکە
                                                            editor = sharedPreferences.edit();
                                                            editor.putString("links", new Gson().toJson(LinksList));
                                                            editor.putString("title", new Gson().toJson(TitlesList));
                                                            editor.putString("ayat", new Gson().toJson(AyatList));
                                                            editor.apply();
                                                            Toast.makeText(getBaseContext(), "\u0632\u06cc\u0627\u062f\u06a9\u0631\u0627 \u0628\u06c6 \u0644\u06cc\u0633\u062a\u06cc \u062f\u06b5\u062e\u0648\u0627\u0632\u06d5\u06a9\u0627\u0646", Toast.LENGTH_LONG).show();
                                                        }
                                                    } else {
                                                        // ئەگەر ئارێیەکە پڕ نەبێت ئەوا بەتاڵی دەکەینەوە بۆ ئەوەی پڕی بکەینەوە لەلینکی نوێ
                                                        ArrayList<String> LinksList = new ArrayList<>();
                                                        // Fresh lists, each holding only this row after the
                                                        // adds below.
                                                        ArrayList<String> TitlesList = new ArrayList<>();
                                                        ArrayList<String> AyatList = new ArrayList<>();
                                                        //زیادکردنی لینکی هەڵبژێردراو بۆ ناو لیستەکان
                                                        LinksList.add(mDes + mDes2 + mDes3);
                                                        TitlesList.add(mTitle);
                                                        AyatList.add(mType);
                                                        //گواستنەوەی لینکەکان بۆ ناو گوریسەکان
                                                        editor = sharedPreferences.edit();
                                                        editor.putString("links", new Gson().toJson(LinksList));
                                                        editor.putString("title", new Gson().toJson(TitlesList));
                                                        editor.putString("ayat", new Gson().toJson(AyatList));
                                                        editor.apply();
                                                        Toast.makeText(getBaseContext(), "\u0632\u06cc\u0627\u062f\u06a9\u0631\u0627 \u0628\u06c6 \u0644\u06cc\u0633\u062a\u06cc \u062f\u06b5\u062e\u0648\u0627\u0632\u06d5\u06a9\u0627\u0646", Toast.LENGTH_LONG).show();
                                                    }
                                                    // The menu is recreated, which rebuilds the list and
                                                    // reapplies the preferences.
                                                    invalidateOptionsMenu();
                                                }
                                            });
                                            //کۆتایی دوگمەکان

                                            dialog.show();
                                        }
                                    });
                                }

                                @NonNull
                                @Override
                                public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
                                    // Layout 2 inflates row_taybat, the only difference from
                                    // layout 1's full-list adapter.
                                    View view = LayoutInflater.from(viewGroup.getContext())
                                            .inflate(R.layout.row_taybat, viewGroup, false);

                                    // ItemViewHolder wraps the inflated row for bind and the click
                                    // wiring.
                                    return new ItemViewHolder(view);
                                }
                            };
                            // Starts this adapter and returns early, skipping the shared
                            // startListening after the switch.
                            // The adapter this one replaces stops listening.
                            if (recyclerView.getAdapter() != null) {
                                ((FirebaseRecyclerAdapter<?, ?>) recyclerView.getAdapter()).stopListening();
                            }
                            // Starts the new adapter; the previous one was stopped just before, so
                            // only one adapter is listening at a time.
                            adapter.startListening();
                            recyclerView.setAdapter(adapter);
                            return false;
                        }
                        // The same prefix range as in layout 1: for s = "tea", titles "tea" and
                        // "team" match, but "Tea" does not.
                        final Query firebaseSearchQuery = dataRef.orderByChild("title").startAt(s).endAt(s + "\uf8ff");
                        FirebaseRecyclerOptions<ArticleItem> options = new FirebaseRecyclerOptions.Builder<ArticleItem>()
                                .setQuery(firebaseSearchQuery, ArticleItem.class)
                                .build();
                        // Filtered adapter for layout 2, using row_taybat rows and the prefix
                        // query.
                        adapter = new FirebaseRecyclerAdapter<ArticleItem, ItemViewHolder>(options) {
                            @Override
                            protected void onBindViewHolder(@NonNull final ItemViewHolder itemViewHolder, int i, @NonNull ArticleItem articleItem) {
                                // Same bind call as the other adapters, so row_taybat is filled
                                // from the same six fields.
                                itemViewHolder.bind(MainActivity.this.getApplicationContext(), articleItem.getTitle(), articleItem.getDes(), articleItem.getDes2(), articleItem.getDes3(), articleItem.getImage(), articleItem.getType());
                                //loading
                                final ProgressBar myprogressBar = (ProgressBar) findViewById(R.id.myprogressBar);
                                // Only a bound row hides the indicator; a search with no matches
                                // leaves it unchanged.
                                myprogressBar.setVisibility(View.GONE);

                                //dialog تایبەت
                                itemViewHolder.cardView.setOnClickListener(new View.OnClickListener() {
                                    // Reads back the texts and image of the card that was tapped.
                                    @Override
                                    public void onClick(View v) {
                                        //item views
                                        TextView title = (TextView) v.findViewById(R.id.mTitle);
                                        TextView des = (TextView) v.findViewById(R.id.mDes);
                                        TextView des2 = (TextView) v.findViewById(R.id.mDes2);
                                        TextView des3 = (TextView) v.findViewById(R.id.mDes3);
                                        TextView AyatHasa = (TextView) v.findViewById(R.id.mType);
                                        ImageView image = (ImageView) v.findViewById(R.id.mIMG);

                                        // The optional ad is checked for null before each use.
                                        if (adHelper != null) {
                                            adHelper.show(MainActivity.this);
                                        }

                                        //get data from views
                                        String mTitle = title.getText().toString();
                                        String mDes = des.getText().toString();
                                        String mDes2 = des2.getText().toString();
                                        String mDes3 = des3.getText().toString();
                                        String mType = AyatHasa.getText().toString();
                                        // The cast requires a BitmapDrawable; the Bitmap is reused
                                        // for the dialog image.
                                        Bitmap mbitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();


                                        // A new dialog for each tap, with the same layout as in
                                        // every other adapter.
                                        Dialog dialog = new Dialog(MainActivity.this);
                                        dialog.setContentView(R.layout.view_dialog);


                                        final TextView dtitle = (TextView) dialog.findViewById(R.id.dialog_t_title);
                                        final TextView ddes = (TextView) dialog.findViewById(R.id.dialog_t_des);
                                        final TextView ddes2 = (TextView) dialog.findViewById(R.id.dialog_t_des2);
                                        final TextView ddes3 = (TextView) dialog.findViewById(R.id.dialog_t_des3);
                                        // The dialog's banner ad is requested anew each time.
                                        final AdView adView = (AdView) dialog.findViewById(R.id.adView);
                                        AdRequest adRequest = new AdRequest.Builder().build();
                                        adView.loadAd(adRequest);


                                        dtitle.setText(mTitle);
                                        ddes.setText(mDes);
                                        ddes2.setText(mDes2);
                                        ddes3.setText(mDes3);
                                        //image
                                        ImageView img = (ImageView) dialog.findViewById(R.id.imWar);
                                        img.setImageBitmap(mbitmap);
                                        //ڕەنگی پشتەپەڕەی دایەلۆگەکە
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                            // API 21 and later get the greyish window background;
                                            // earlier versions skip it.
                                            dialog.getWindow().setBackgroundDrawable(getDrawable(R.color.white_greyish));
                                        }
                                        //چپ و ڕاستکردنی پەڕەکە لەسەر شاشەکە
                                        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                        // Cancelable, so back closes the dialog.
                                        dialog.setCancelable(true);
                                        //لکاندنی شێوازی گۆڕینی پەڕەکان
                                        dialog.getWindow().getAttributes().windowAnimations = R.style.animation;

                                        //دوگمەکان
                                        Button okButton = (Button) dialog.findViewById(R.id.ok_butt);
                                        ImageButton myShare = (ImageButton) dialog.findViewById(R.id.dialog_share);
                                        ImageButton myStar = (ImageButton) dialog.findViewById(R.id.dialog_star);
                                        ImageButton mySaveD = (ImageButton) dialog.findViewById(R.id.dialog_save);
                                        ImageButton mySettingD = (ImageButton) dialog.findViewById(R.id.dialog_setting);
                                        ImageButton HelpD = (ImageButton) dialog.findViewById(R.id.dialog_help);


                                        RelativeLayout dialogll = (RelativeLayout) dialog.findViewById(R.id.dialoglin);
                                        LinearLayout myll = (LinearLayout) dialog.findViewById(R.id.myLinDeDialog);//در داڵۆگ

                                        //ئەگەر دارک مۆد بوو
                                        if (preferences.getBoolean("switch_darkmode", true)) {
                                            // Dark styling follows switch_darkmode as read at the
                                            // moment of the tap.
                                            setTheme(R.style.Theme2);
                                            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.action_dark)));
                                            dtitle.setTextColor(getResources().getColor(R.color.textColor_dark));
                                            ddes.setTextColor(getResources().getColor(R.color.textColor_dark));
                                            ddes2.setTextColor(getResources().getColor(R.color.textColor_dark));
                                            ddes3.setTextColor(getResources().getColor(R.color.textColor_dark));
                                            dialogll.setBackground(getResources().getDrawable(R.color.dark_background));
                                            myll.setBackground(getResources().getDrawable(R.drawable.dark));//در داڵۆگە
                                            //دوگمەکان
                                            okButton.setBackground(getResources().getDrawable(R.drawable.dark));
                                        }
                                        //دەقەکە
                                        dtitle.setTextSize(Integer.parseInt(sizeTitle));
                                        // Body texts use sizeText and the title uses sizeTitle;
                                        // both are parsed on each tap.
                                        ddes.setTextSize(Integer.parseInt(sizeText));
                                        ddes2.setTextSize(Integer.parseInt(sizeText));
                                        ddes3.setTextSize(Integer.parseInt(sizeText));

                                        //فۆنت
                                        switch (font_list) {
                                            // Only "1" changes the typeface.
                                            case "1":
                                                dtitle.setTypeface(myType);
                                                ddes.setTypeface(myType);
                                                ddes2.setTypeface(myType);
                                                ddes3.setTypeface(myType);
                                                break;
                                        }

                                        okButton.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                // OK closes the dialog and nothing else.
                                                dialog.dismiss();
                                            }
                                        });
                                        myShare.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                try {
                                                    Intent intent = new Intent(Intent.ACTION_SEND);
                                                    intent.setType("text/plain");
                                                    // The title is the subject; the body holds only the
                                                    // first description part plus the fixed text.
                                                    intent.putExtra(Intent.EXTRA_SUBJECT, mTitle);
                                                    intent.putExtra(Intent.EXTRA_TEXT, mDes + "\n\n \u0632\u06cc\u0627\u062a\u0631 \u0628\u062e\u0648\u06ce\u0646\u06d5\u0648\u06d5 \u0644\u06d5" + "\n\u0628\u06d5\u0631\u0646\u0627\u0645\u06d5\u06cc \u062a\u06d5\u0646\u062f\u0631\u0648\u0633\u062a\u06cc \u0628\u06c6 \u0626\u06d5\u0646\u062f\u0631\u06c6\u06cc\u062f\nhttps://play.google.com/store/apps/details?id=com.example.tandrwsty");
                                                    startActivity(Intent.createChooser(intent, "\u0628\u06b5\u0627\u0648\u06a9\u0631\u062f\u0646\u06d5\u0648\u06d5 \u0644\u06d5"));

                                                } catch (Exception e) {
                                                }
                                            }
                                        });

                                        mySettingD.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                Intent i = new Intent(MainActivity.this, SettingsActivity.class);
                                                // Opens SettingsActivity on top of the dialog.
                                                startActivity(i);
                                            }
                                        });


                                        myStar.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                Uri uri = Uri.parse("market://details?id=com.example.tandrwsty");
                                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                                try {
                                                    // Failure to find a store app is ignored.
                                                    startActivity(intent);
                                                } catch (ActivityNotFoundException ignored) {
                                                }
                                            }
                                        });

                                        HelpD.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // Help opens yarmati.
                                                startActivity(new Intent(MainActivity.this, yarmati.class));
                                            }
                                        });

                                        mySaveD.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // The same preferences file and keys as the other
                                                // three save handlers.
                                                SharedPreferences sharedPreferences = getSharedPreferences("PREFERENCES_NAME", MODE_PRIVATE);

                                                SharedPreferences.Editor editor;

                                                // گرێدان گوریسەکان بە لیست
                                                String jsonLinks = sharedPreferences.getString("links", null);
                                                String jsonTitles = sharedPreferences.getString("title", null);
                                                String jsonAyat = sharedPreferences.getString("ayat", null);
                                                // All three keys must be present; otherwise the
                                                // lists restart with this single entry.
                                                if (jsonLinks != null && jsonTitles != null && jsonAyat != null) {
                                                    //ئەگەر ئارێیەکە پڕبێت
                                                    //گواستنەوەی گوریسەکان ناو ئارێکە
                                                    Gson gson = new Gson();
                                                    // Decodes the stored links into a list that can be
                                                    // changed; the other two are decoded the same way.
                                                    ArrayList<String> LinksList = gson.fromJson(jsonLinks, new TypeToken<ArrayList<String>>() {
                                                    }.getType());
                                                    ArrayList<String> TitlesList = gson.fromJson(jsonTitles, new TypeToken<ArrayList<String>>() {
                                                    }.getType());
                                                    ArrayList<String> AyatList = gson.fromJson(jsonAyat, new TypeToken<ArrayList<String>>() {
                                                    }.getType());
                                                    // پشکنین بەلای دروستی لینکەکەدا
                                                    currentLink = mDes + mDes2 + mDes3;
                                                    // Worked case: links ["x","abc"] and this key "abc"
                                                    // gives index 1, which is removed from all three
                                                    // lists and leaves links ["x"].
                                                    if (LinksList.contains(currentLink)) {
                                                        //سرینەوەی ئەم لینکەی کە بۆیە موماییز نیشانکراوی لەئاراوەدایه
                                                        // The same index leaves all three lists, so they stay matched.
                                                        int index = LinksList.indexOf(currentLink);
                                                        LinksList.remove(index);
                                                        TitlesList.remove(index);
                                                        AyatList.remove(index);
                                                        //گواستنەوەی ئەرێیەکە ناو گوریسەکی تازە کەبەکاردێت لەلای چێکیان
                                                        editor = sharedPreferences.edit();
                                                        // Writes all three lists back as JSON arrays, the
                                                        // same way as in the add branch.
                                                        editor.putString("links", new Gson().toJson(LinksList));
                                                        editor.putString("title", new Gson().toJson(TitlesList));
                                                        editor.putString("ayat", new Gson().toJson(AyatList));
                                                        editor.apply();
                                                        Toast.makeText(getBaseContext(), "\u0633\u0695\u062f\u0631\u0627\u06cc\u06d5\u0648\u06d5 \u0644\u06d5\u0644\u06cc\u0633\u062a\u06cc \u062f\u06b5\u062e\u0648\u0627\u0632\u06d5\u06a9\u0627\u0646", Toast.LENGTH_LONG).show();
                                                    } else {
                                                        //ئەگەر لینکەکە بوونی نەبێت،بوونی دەکەین بەلای چێکیان
                                                        LinksList.add(mDes + mDes2 + mDes3);
                                                        // Keeps the title and type next to the key at the
                                                        // new last position.
                                                        TitlesList.add(mTitle);
                                                        AyatList.add(mType);
                                                        //گواستنەوەی ئەرێیەکە بۆ ناو گوریسەکە
                                                        editor = sharedPreferences.edit();
                                                        editor.putString("links", new Gson().toJson(LinksList));
                                                        editor.putString("title", new Gson().toJson(TitlesList));
                                                        editor.putString("ayat", new Gson().toJson(AyatList));
                                                        editor.apply();
                                                        Toast.makeText(getBaseContext(), "\u0632\u06cc\u0627\u062f\u06a9\u0631\u0627 \u0628\u06c6 \u0644\u06cc\u0633\u062a\u06cc \u062f\u06b5\u062e\u0648\u0627\u0632\u06d5\u06a9\u0627\u0646", Toast.LENGTH_LONG).show();
                                                    }
                                                } else {
                                                    // ئەگەر ئارێیەکە پڕ نەبێت ئەوا بەتاڵی دەکەینەوە بۆ ئەوەی پڕی بکەینەوە لەلینکی نوێ
                                                    ArrayList<String> LinksList = new ArrayList<>();
                                                    // Restart path: all three lists hold one entry each
                                                    // after the adds.
                                                    ArrayList<String> TitlesList = new ArrayList<>();
                                                    ArrayList<String> AyatList = new ArrayList<>();
                                                    //زیادکردنی لینکی هەڵبژێردراو بۆ ناو لیستەکان
                                                    LinksList.add(mDes + mDes2 + mDes3);
                                                    TitlesList.add(mTitle);
                                                    AyatList.add(mType);
                                                    //گواستنەوەی لینکەکان بۆ ناو گوریسەکان
                                                    editor = sharedPreferences.edit();
                                                    editor.putString("links", new Gson().toJson(LinksList));
                                                    editor.putString("title", new Gson().toJson(TitlesList));
                                                    editor.putString("ayat", new Gson().toJson(AyatList));
                                                    editor.apply();
                                                    Toast.makeText(getBaseContext(), "\u0632\u06cc\u0627\u062f\u06a9\u0631\u0627 \u0628\u06c6 \u0644\u06cc\u0633\u062a\u06cc \u062f\u06b5\u062e\u0648\u0627\u0632\u06d5\u06a9\u0627\u0646", Toast.LENGTH_LONG).show();
                                                }
                                                // Recreating the menu resubmits an empty query, so
                                                // the list returns to showing everything.
                                                invalidateOptionsMenu();
                                            }
                                        });
                                        //کۆتایی دوگمەکان

                                        dialog.show();
                                    }
                                });
                            }

                            // Inflates row_taybat rows for the filtered results.
                            @NonNull
                            @Override
                            public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
                                View view = LayoutInflater.from(viewGroup.getContext())
                                        .inflate(R.layout.row_taybat, viewGroup, false);

                                return new ItemViewHolder(view);
                            }
                        };
                        // break leads to the shared code that stops the old adapter and installs
                        // this one.
                        break;
                    }
                    // Any other layout value returns before an adapter is built, so the list keeps
                    // its current adapter, or stays empty if none was ever set; for example,
                    // pref_layout "3" shows no rows at first.
                    default:
                        return false;
                }
                // Reached only by the filtered paths of both layouts; the empty-query paths return
                // early.
                // The adapter this one replaces stops listening.
                if (recyclerView.getAdapter() != null) {
                    ((FirebaseRecyclerAdapter<?, ?>) recyclerView.getAdapter()).stopListening();
                }
                // Reached by both filtered branches. The old adapter was stopped just above, so
                // this one is the only listener.
                adapter.startListening();
                recyclerView.setAdapter(adapter);
                // Returning false leaves the SearchView's default submit handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Returning false on each keystroke leaves typing to the SearchView's default
                // behaviour; the list changes only on submit.
                return false;
            }
        };
        // Installed before the manual submit on the next line, although that call uses the
        // listener directly.
        searchView.setOnQueryTextListener(listener);
        // The empty query shows the whole list as soon as the screen opens.
        listener.onQueryTextSubmit("");
        // Returning true makes the inflated menu visible.
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only the home (up) button is handled here; every other item goes to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up behaves like the back button and closes this screen.
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
