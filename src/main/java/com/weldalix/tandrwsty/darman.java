/*
 * Shows the records under one Firebase Realtime Database node as a scrolling list, with a search
 * box, a detail dialog per row, banner and interstitial ads, and colours that follow a dark-mode
 * preference. onCreate prepares the window, the banner, the row order from the "pref_sort"
 * preference and the database reference. onStart loads an interstitial and attaches a listening
 * adapter over the whole node. Each search replaces that adapter with one built for the typed
 * text, and onStop stops whichever adapter is attached. The fields recyclerView, databaseRef,
 * preferences and interstitialAd are shared by these callbacks, and onStart and the search
 * callbacks rely on onCreate having set recyclerView and databaseRef first.
 */
package com.weldalix.tandrwsty;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;

/**
 * Activity holding the list screen, its options menu with search and info entries, and the ad
 * state used across its lifecycle callbacks.
 */
public class darman extends AppCompatActivity {

    /**
     * Holds one adapter at a time: onStart sets one over the whole node, and each search callback
     * swaps in a new one.
     */
    private RecyclerView recyclerView;
    /**
     * Root reference set once in onCreate. Every list query in this class, filtered or not, is
     * built from it.
     */
    private DatabaseReference databaseRef;
    /**
     * Main layout whose background onCreate turns dark when the dark-mode preference is on.
     */
    RelativeLayout mainLayout;
    /**
     * Default shared preferences, reassigned each time a dialog or onCreate reads them, so every
     * read sees the current stored values.
     */
    SharedPreferences preferences;
    /**
     * Built in onCreate with the row order chosen by "pref_sort". It stays on the RecyclerView
     * across adapter swaps, so search results keep the same order.
     */
    LinearLayoutManager layoutManager;

    /**
     * Set only by the load callbacks in onStart. It is null before the first load finishes, after
     * a failed load and once shown.
     */
    private InterstitialAd interstitialAd;

    /**
     * Opens the info dialog chosen from the options menu, colouring it dark when "switch_darkmode"
     * is on. A new Dialog is built on each call, so nothing is kept between openings.
     */
    public void showInfoDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.darmanxana_info);
        // Called after setContentView so it applies to the inflated window: full screen width,
        // height fitted to the content.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.setCancelable(true);

        // With readAgain false, defaults from root_preferences are written only the first time, so
        // values the user already changed are kept.
        PreferenceManager.setDefaultValues(this, R.xml.root_preferences, false);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);

        TextView tvInfo = dialog.findViewById(R.id.dialog_Tdes);
        LinearLayout LinNav = dialog.findViewById(R.id.linTOP);
        RelativeLayout Lin = dialog.findViewById(R.id.dialoglin);
        // A missing key reads as true, so dark colours are the default until the user turns the
        // switch off.
        boolean switchDarkMode = preferences.getBoolean("switch_darkmode", true);

        // When false nothing is changed and the colours defined in the dialog layout stay.
        if (switchDarkMode) {
            LinNav.setBackground(getResources().getDrawable(R.drawable.b_nav_top_dark));
            Lin.setBackground(getResources().getDrawable(R.color.dark_background));
            tvInfo.setTextColor(getResources().getColor(R.color.white_greyish));
        }

        // Cancelable was set above, so a back press or a touch outside closes it.
        dialog.show();
    }


    /**
     * Runs once per activity instance, before onStart. It must set recyclerView and databaseRef,
     * which onStart and the search callbacks use.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_darman);
        // Forces right-to-left layout for the whole window whatever the device locale, so rows and
        // dialogs mirror horizontally.
        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // Shows the Up arrow. Its click reaches onOptionsItemSelected as android.R.id.home.
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        //Ads
        AdView mAdView = findViewById(R.id.adView);
        // The banner is requested once per activity creation, not on each onStart.
        AdRequest adRequest2 = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest2);

        //Layout
        PreferenceManager.setDefaultValues(this, R.xml.root_preferences, false);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);

        // Missing key reads as true, so reversed order is the default.
        boolean switchSort = preferences.getBoolean("pref_sort", true);

        // Both flags together draw the adapter's last item at the top: children stored as a, b, c
        // appear top to bottom as c, b, a.
        if (switchSort) {
            layoutManager = new LinearLayoutManager(this);
            layoutManager.setReverseLayout(true);
            layoutManager.setStackFromEnd(true);
        } else {
            // Both flags false keep database order, so a, b, c appear top to bottom as a, b, c.
            layoutManager = new LinearLayoutManager(this);
            layoutManager.setReverseLayout(false);
            layoutManager.setStackFromEnd(false);
        }


        mainLayout = findViewById(R.id.reladar);

        // Initialize RecyclerView
        recyclerView = findViewById(R.id.ListDar);
        // Tells the RecyclerView that changes in adapter content do not change its own size, so it
        // can skip relayout of itself when rows arrive.
        recyclerView.setHasFixedSize(true);
        // The same manager serves every adapter later attached.
        recyclerView.setLayoutManager(layoutManager);

        // Initialize Firebase database reference
        String TableRef = "%D8%AD%DB%95%D9%BE%20%D8%AE%DB%86%D8%B1";

        // All adapters and search queries hang off this one reference.
        databaseRef = FirebaseDatabase.getInstance().getReference(TableRef);
        // Keeps the client's copy of this node updated even while no adapter is listening, as
        // between onStop and onStart or during an adapter swap.
        databaseRef.keepSynced(true);

        boolean switchDarkMode = preferences.getBoolean("switch_darkmode", true);

        // Same preference and default as the dialogs. Here it colours the action bar and the main
        // layout.
        if (switchDarkMode) {
            actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.action_dark)));
            mainLayout.setBackgroundColor(getResources().getColor(R.color.dark_background));

        }

    }

    /**
     * Inflates two menu resources into the same Menu, then wires the search field. The search item
     * is looked up after both inflations, so it may come from either resource.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_darmanxana, menu);

        getMenuInflater().inflate(R.menu.menu_main, menu);
        // The item's action view is expected to be an androidx SearchView, given the cast on the
        // next line.
        MenuItem searchItem = menu.findItem(R.id.action_searcha);
        SearchView searchView = (SearchView) searchItem.getActionView();
        // Both callbacks follow the same rule: empty text lists the whole node, and any other text
        // lists only children whose "ns" starts with the lowercased text. onQueryTextChange runs
        // on every edit, so each keystroke builds a new query and a new adapter.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Handle query text submission
                FirebaseRecyclerAdapter<ListItem, InfoViewHolder> adapter2;
                // TextUtils.isEmpty is true for both null and "", so either case restores the
                // unfiltered list.
                if (TextUtils.isEmpty(s)) {
                    // Query the entire list when the searchView is empty
                    FirebaseRecyclerOptions<ListItem> options2 = new FirebaseRecyclerOptions.Builder<ListItem>()
                            .setQuery(databaseRef, ListItem.class)
                            .build();


                    // Shown only once an interstitial has loaded, and then only once.
                    if (interstitialAd != null) {
                        // The ad is shown over this activity, and the adapter below is still built
                        // and attached while it is on screen.
                        interstitialAd.show(darman.this);
                        interstitialAd = null;
                    }

                    // Binds rows the same way as the adapter in onStart, except that a row click
                    // does not show the interstitial.
                    adapter2 = new FirebaseRecyclerAdapter<ListItem, InfoViewHolder>(options2) {
                        @Override
                        protected void onBindViewHolder(@NonNull InfoViewHolder holder, int position, @NonNull ListItem ListItem) {
                            // bindData gets the application context and the four fields read from
                            // the ListItem at this position.
                            holder.bindData(getApplicationContext(), ListItem.getName(), ListItem.getDes(), ListItem.getNb(), ListItem.getNs());


                            // Looked up in the activity layout, not the row. The first bound row
                            // hides the progress bar, and a query that returns no rows never
                            // binds, so the bar then keeps its current state.
                            ProgressBar pb = findViewById(R.id.myprogressBar);
                            pb.setVisibility(View.GONE);

                            // The listener is set again on every bind because holders are
                            // recycled. The closure captures the ListItem for this position, so
                            // the dialog shows the row that was clicked.
                            holder.cardView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // A new dialog is built on each click, using the darman_di
                                    // layout.
                                    Dialog dialog = new Dialog(darman.this);
                                    dialog.setContentView(R.layout.darman_di);
                                    TextView tvName = dialog.findViewById(R.id.dialog_Tname);
                                    TextView tvInfo = dialog.findViewById(R.id.dialog_Tdes);
                                    TextView tvPr = dialog.findViewById(R.id.dialog_Tnb);

                                    String name = ListItem.getName();
                                    String info = ListItem.getDes();
                                    String pr = ListItem.getNb();

                                    // A fixed label is joined to each value. Java string joining
                                    // turns a null name into the text "null" after the label.
                                    tvName.setText("ناوی زانستی: " + name);
                                    tvInfo.setText(info);
                                    tvPr.setText("ناوی بازرگانی: " + pr);


                                    LinearLayout LinBut = dialog.findViewById(R.id.linBot);
                                    LinearLayout LinNav = dialog.findViewById(R.id.linTOP);
                                    RelativeLayout Lin = dialog.findViewById(R.id.dialoglin);

                                    dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                                    dialog.setCancelable(true);
                                    // Set before show so the window opens and closes with this
                                    // animation style.
                                    dialog.getWindow().getAttributes().windowAnimations = R.style.animation;

                                    // Read on each click, so changing the dark-mode switch
                                    // elsewhere affects the next dialog without recreating the
                                    // activity.
                                    PreferenceManager.setDefaultValues(darman.this, R.xml.root_preferences, false);
                                    preferences = PreferenceManager.getDefaultSharedPreferences(darman.this);
                                    boolean switchDarkMode = preferences.getBoolean("switch_darkmode", true);

                                    if (switchDarkMode) {
                                        LinBut.setBackground(getResources().getDrawable(R.drawable.b_nav_dark));
                                        LinNav.setBackground(getResources().getDrawable(R.drawable.b_nav_top_dark));
                                        Lin.setBackground(getResources().getDrawable(R.color.dark_background));

                                        tvInfo.setTextColor(getResources().getColor(R.color.white_greyish));
                                    }

                                    dialog.show();
                                }

                            });
                        }

                        @NonNull
                        @Override
                        public InfoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                            View view = LayoutInflater.from(parent.getContext())
                                    .inflate(R.layout.darman_row, parent, false);
                            // attachToRoot is false because the RecyclerView adds the row view
                            // itself.
                            return new InfoViewHolder(view);
                        }
                    };
                } else {
                    // Query the list based on the searchView text (prefix match on "ns")
                    String targetValueLower = s.toLowerCase();
                    Query query = databaseRef.orderByChild("ns")
                            .startAt(targetValueLower)
                            .endAt(targetValueLower + "\uf8ff");

                    // The filtered query replaces databaseRef as the adapter's source, and the
                    // rest of the setup matches the empty-text branch.
                    FirebaseRecyclerOptions<ListItem> options2 = new FirebaseRecyclerOptions.Builder<ListItem>()
                            .setQuery(query, ListItem.class)
                            .build();

                    // Same one-time rule as the empty-text branch: show the loaded ad, then clear
                    // the field.
                    if (interstitialAd != null) {
                        interstitialAd.show(darman.this);
                        interstitialAd = null;
                    }

                    // Identical to the adapter above apart from the query it was built on.
                    adapter2 = new FirebaseRecyclerAdapter<ListItem, InfoViewHolder>(options2) {
                        @Override
                        protected void onBindViewHolder(@NonNull InfoViewHolder holder, int position, @NonNull ListItem ListItem) {
                            holder.bindData(getApplicationContext(), ListItem.getName(), ListItem.getDes(), ListItem.getNb(), ListItem.getNs());

                            ProgressBar pb = findViewById(R.id.myprogressBar);
                            pb.setVisibility(View.GONE);

                            holder.cardView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Dialog dialog = new Dialog(darman.this);
                                    dialog.setContentView(R.layout.darman_di);
                                    TextView tvName = dialog.findViewById(R.id.dialog_Tname);
                                    TextView tvInfo = dialog.findViewById(R.id.dialog_Tdes);
                                    TextView tvPr = dialog.findViewById(R.id.dialog_Tnb);

                                    String name = ListItem.getName();
                                    String info = ListItem.getDes();
                                    String pr = ListItem.getNb();

                                    tvName.setText("ناوی زانستی: " + name);
                                    tvInfo.setText(info);
                                    tvPr.setText("ناوی بازرگانی: " + pr);


                                    LinearLayout LinBut = dialog.findViewById(R.id.linBot);
                                    LinearLayout LinNav = dialog.findViewById(R.id.linTOP);
                                    RelativeLayout Lin = dialog.findViewById(R.id.dialoglin);

                                    dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                                    dialog.setCancelable(true);
                                    dialog.getWindow().getAttributes().windowAnimations = R.style.animation;

                                    PreferenceManager.setDefaultValues(darman.this, R.xml.root_preferences, false);
                                    preferences = PreferenceManager.getDefaultSharedPreferences(darman.this);
                                    boolean switchDarkMode = preferences.getBoolean("switch_darkmode", true);

                                    if (switchDarkMode) {
                                        LinBut.setBackground(getResources().getDrawable(R.drawable.b_nav_dark));
                                        LinNav.setBackground(getResources().getDrawable(R.drawable.b_nav_top_dark));
                                        Lin.setBackground(getResources().getDrawable(R.color.dark_background));

                                        tvInfo.setTextColor(getResources().getColor(R.color.white_greyish));
                                    }

                                    dialog.show();
                                }

                            });
                        }

                        @NonNull
                        @Override
                        public InfoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                            View view = LayoutInflater.from(parent.getContext())
                                    .inflate(R.layout.darman_row, parent, false);
                            return new InfoViewHolder(view);
                        }
                    };
                }

                // A FirebaseRecyclerAdapter receives no data until startListening is called. Each
                // search creates a fresh adapter and swaps it into the list; the one it replaces
                // stops listening.
                ((FirebaseRecyclerAdapter<?, ?>) recyclerView.getAdapter()).stopListening();
                // Started before it is attached, so rows begin arriving from the query right away.
                adapter2.startListening();
                recyclerView.setAdapter(adapter2);
                // False lets the SearchView also run its default action for a submitted query.
                return false;
            }

            // Fires on each character typed or removed, including clearing the field, which brings
            // back the unfiltered list.
            @Override
            public boolean onQueryTextChange(String s) {
                FirebaseRecyclerAdapter<ListItem, InfoViewHolder> adapter2;
                if (TextUtils.isEmpty(s)) {
                    // Query the entire list when the searchView is empty
                    FirebaseRecyclerOptions<ListItem> options2 = new FirebaseRecyclerOptions.Builder<ListItem>()
                            .setQuery(databaseRef, ListItem.class)
                            .build();

                    // The interstitial can appear here on the first edit after an ad has loaded,
                    // even before a search is submitted.
                    if (interstitialAd != null) {
                        interstitialAd.show(darman.this);
                        interstitialAd = null;
                    }

                    // Same binding and dialog as the submit handler's empty-text adapter.
                    adapter2 = new FirebaseRecyclerAdapter<ListItem, InfoViewHolder>(options2) {
                        @Override
                        protected void onBindViewHolder(@NonNull InfoViewHolder holder, int position, @NonNull ListItem ListItem) {
                            holder.bindData(getApplicationContext(), ListItem.getName(), ListItem.getDes(), ListItem.getNb(), ListItem.getNs());


                            // Hidden again on every bind. The call has no effect once the bar is
                            // already gone.
                            ProgressBar pb = findViewById(R.id.myprogressBar);
                            pb.setVisibility(View.GONE);

                            holder.cardView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Dialog dialog = new Dialog(darman.this);
                                    dialog.setContentView(R.layout.darman_di);
                                    TextView tvName = dialog.findViewById(R.id.dialog_Tname);
                                    TextView tvInfo = dialog.findViewById(R.id.dialog_Tdes);
                                    TextView tvPr = dialog.findViewById(R.id.dialog_Tnb);

                                    String name = ListItem.getName();
                                    String info = ListItem.getDes();
                                    String pr = ListItem.getNb();

                                    tvName.setText("ناوی زانستی: " + name);
                                    tvInfo.setText(info);
                                    tvPr.setText("ناوی بازرگانی: " + pr);


                                    LinearLayout LinBut = dialog.findViewById(R.id.linBot);
                                    LinearLayout LinNav = dialog.findViewById(R.id.linTOP);
                                    RelativeLayout Lin = dialog.findViewById(R.id.dialoglin);

                                    dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                                    dialog.setCancelable(true);
                                    dialog.getWindow().getAttributes().windowAnimations = R.style.animation;

                                    PreferenceManager.setDefaultValues(darman.this, R.xml.root_preferences, false);
                                    preferences = PreferenceManager.getDefaultSharedPreferences(darman.this);
                                    boolean switchDarkMode = preferences.getBoolean("switch_darkmode", true);

                                    if (switchDarkMode) {
                                        LinBut.setBackground(getResources().getDrawable(R.drawable.b_nav_dark));
                                        LinNav.setBackground(getResources().getDrawable(R.drawable.b_nav_top_dark));
                                        Lin.setBackground(getResources().getDrawable(R.color.dark_background));

                                        tvInfo.setTextColor(getResources().getColor(R.color.white_greyish));
                                    }

                                    dialog.show();
                                }

                            });
                        }

                        @NonNull
                        @Override
                        public InfoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                            View view = LayoutInflater.from(parent.getContext())
                                    .inflate(R.layout.darman_row, parent, false);
                            return new InfoViewHolder(view);
                        }
                    };
                } else {
                    // Query the list based on the searchView text (prefix match on "ns")
                    String targetValueLower = s.toLowerCase();
                    // Same prefix range as in onQueryTextSubmit: "ab" matches "ab" and "abz…" but
                    // not "ac".
                    Query query = databaseRef.orderByChild("ns")
                            .startAt(targetValueLower)
                            .endAt(targetValueLower + "\uf8ff");

                    // Builds the options for this keystroke's query. They are discarded with the
                    // adapter when the next edit arrives.
                    FirebaseRecyclerOptions<ListItem> options2 = new FirebaseRecyclerOptions.Builder<ListItem>()
                            .setQuery(query, ListItem.class)
                            .build();

                    // An interstitial may appear on a search while one is loaded and not yet shown.
                    if (interstitialAd != null) {
                        interstitialAd.show(darman.this);
                        interstitialAd = null;
                    }

                    // Adapter for the filtered query. Its rows open the same detail dialog.
                    adapter2 = new FirebaseRecyclerAdapter<ListItem, InfoViewHolder>(options2) {
                        @Override
                        protected void onBindViewHolder(@NonNull InfoViewHolder holder, int position, @NonNull ListItem ListItem) {
                            holder.bindData(getApplicationContext(), ListItem.getName(), ListItem.getDes(), ListItem.getNb(), ListItem.getNs());

                            ProgressBar pb = findViewById(R.id.myprogressBar);
                            pb.setVisibility(View.GONE);

                            holder.cardView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Dialog dialog = new Dialog(darman.this);
                                    dialog.setContentView(R.layout.darman_di);
                                    TextView tvName = dialog.findViewById(R.id.dialog_Tname);
                                    TextView tvInfo = dialog.findViewById(R.id.dialog_Tdes);
                                    TextView tvPr = dialog.findViewById(R.id.dialog_Tnb);

                                    String name = ListItem.getName();
                                    String info = ListItem.getDes();
                                    String pr = ListItem.getNb();

                                    tvName.setText("ناوی زانستی: " + name);
                                    tvInfo.setText(info);
                                    tvPr.setText("ناوی بازرگانی: " + pr);


                                    LinearLayout LinBut = dialog.findViewById(R.id.linBot);
                                    LinearLayout LinNav = dialog.findViewById(R.id.linTOP);
                                    RelativeLayout Lin = dialog.findViewById(R.id.dialoglin);

                                    dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                                    dialog.setCancelable(true);
                                    dialog.getWindow().getAttributes().windowAnimations = R.style.animation;

                                    PreferenceManager.setDefaultValues(darman.this, R.xml.root_preferences, false);
                                    // Fresh read on each click, like the other dialog handlers.
                                    preferences = PreferenceManager.getDefaultSharedPreferences(darman.this);
                                    boolean switchDarkMode = preferences.getBoolean("switch_darkmode", true);

                                    if (switchDarkMode) {
                                        LinBut.setBackground(getResources().getDrawable(R.drawable.b_nav_dark));
                                        LinNav.setBackground(getResources().getDrawable(R.drawable.b_nav_top_dark));
                                        Lin.setBackground(getResources().getDrawable(R.color.dark_background));

                                        tvInfo.setTextColor(getResources().getColor(R.color.white_greyish));
                                    }

                                    dialog.show();
                                }

                            });
                        }

                        @NonNull
                        @Override
                        public InfoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                            View view = LayoutInflater.from(parent.getContext())
                                    .inflate(R.layout.darman_row, parent, false);
                            return new InfoViewHolder(view);
                        }
                    };
                }

                // The adapter built for this text replaces the current one, which stops listening.
                ((FirebaseRecyclerAdapter<?, ?>) recyclerView.getAdapter()).stopListening();
                // Starting before setAdapter, as in onQueryTextSubmit, so no rows are missed.
                adapter2.startListening();
                recyclerView.setAdapter(adapter2);
                // False tells the SearchView the listener did not consume the change, so it may
                // run its default handling such as suggestions.
                return false;
            }
        });
        // The default Activity result lets the inflated menu be displayed.
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Handles the Up arrow and the info entry, and passes every other item to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // android.R.id.home is the Up arrow enabled in onCreate. It acts like the back button.
        if (id == android.R.id.home) {
            // Handle the Up/Back button action here
            onBackPressed();
            // True marks the click as consumed so the superclass does not also handle it.
            return true;

        }
        // The info entry opens the dialog built in showInfoDialog.
        if (id == R.id.menu_info) {
            showInfoDialog();
            return true;
        }

        // Items handled by neither branch go to the default handling.
        return super.onOptionsItemSelected(item);
    }


    /**
     * Runs on every return to the screen. Each run starts a fresh interstitial load and attaches a
     * new full-list adapter, so any filtered adapter from a search is replaced.
     */
    @Override
    protected void onStart() {
        // The superclass call must come first in a lifecycle override.
        super.onStart();

        // The completion listener is empty, so the initialization status is not used.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {

            }
        });

        // The load is asynchronous, and only one of the two callbacks below sets the field. Until
        // it returns, an earlier ad that was never shown stays in the field.
        InterstitialAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdRequest.Builder().build(), new InterstitialAdLoadCallback(){
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // A failed load leaves no ad, so the null checks elsewhere skip showing one until
                // a later onStart loads again.
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd2) {
                // From here on, the next search, edit or row click that checks the field shows
                // this ad once.
                interstitialAd = interstitialAd2;
            }
        });


        // Unfiltered options over the whole node, the same as the empty-text branches of the
        // search callbacks.
        FirebaseRecyclerOptions<ListItem> options = new FirebaseRecyclerOptions.Builder<ListItem>()
                .setQuery(databaseRef, ListItem.class)
                .build();

        // In this adapter the interstitial is tied to row clicks rather than to searches.
        FirebaseRecyclerAdapter<ListItem, InfoViewHolder> adapter = new FirebaseRecyclerAdapter<ListItem, InfoViewHolder>(options) {
            @NonNull
            @Override
            public InfoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.darman_row, parent, false);
                return new InfoViewHolder(view);
            }

            @Override

            protected void onBindViewHolder(@NonNull InfoViewHolder holder, int position, @NonNull ListItem ListItem) {
                // Same four fields passed to bindData as in the search adapters.
                holder.bindData(getApplicationContext(), ListItem.getName(), ListItem.getDes(), ListItem.getNb(), ListItem.getNs());

                // The bar hides once the first row is bound. With an empty node it keeps its
                // current state.
                ProgressBar pb = findViewById(R.id.myprogressBar);
                pb.setVisibility(View.GONE);

                // Reset on every bind so a recycled holder opens the dialog for its current item.
                holder.cardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The click that finds a loaded ad shows it and clears the field. Later
                        // clicks just open the dialog until onStart loads a new ad.
                        if (interstitialAd != null) {
                            interstitialAd.show(darman.this);
                            interstitialAd = null;
                        }

                        // The detail dialog is built right after the ad call, so it sits beneath
                        // the interstitial until that closes.
                        Dialog dialog = new Dialog(darman.this);
                        dialog.setContentView(R.layout.darman_di);
                        TextView tvName = dialog.findViewById(R.id.dialog_Tname);
                        TextView tvInfo = dialog.findViewById(R.id.dialog_Tdes);
                        TextView tvPr = dialog.findViewById(R.id.dialog_Tnb);

                        String name = ListItem.getName();
                        String info = ListItem.getDes();
                        String pr = ListItem.getNb();

                        // The same labels as in the search adapters, followed by the raw values
                        // from the ListItem.
                        tvName.setText("ناوی زانستی: " + name);
                        tvInfo.setText(info);
                        tvPr.setText("ناوی بازرگانی: " + pr);


                        LinearLayout LinBut = dialog.findViewById(R.id.linBot);
                        LinearLayout LinNav = dialog.findViewById(R.id.linTOP);
                        RelativeLayout Lin = dialog.findViewById(R.id.dialoglin);

                        // Full width with content height, matching the other dialogs in this
                        // class.
                        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                        dialog.setCancelable(true);
                        dialog.getWindow().getAttributes().windowAnimations = R.style.animation;

                        // Defaults are written only once, then the dark-mode switch is read fresh
                        // for this dialog.
                        PreferenceManager.setDefaultValues(darman.this, R.xml.root_preferences, false);
                        preferences = PreferenceManager.getDefaultSharedPreferences(darman.this);
                        boolean switchDarkMode = preferences.getBoolean("switch_darkmode", true);

                        // Only the dark case changes colours. Otherwise the layout's own colours
                        // stay.
                        if (switchDarkMode) {
                            LinBut.setBackground(getResources().getDrawable(R.drawable.b_nav_dark));
                            LinNav.setBackground(getResources().getDrawable(R.drawable.b_nav_top_dark));
                            Lin.setBackground(getResources().getDrawable(R.color.dark_background));

                            tvInfo.setTextColor(getResources().getColor(R.color.white_greyish));
                        }

                        dialog.show();
                    }

                });
            }
        };

        // Listening starts before the adapter is attached. onStop later stops whichever adapter is
        // attached at that time.
        adapter.startListening();
        // Replaces any adapter left from before, including one set by a search.
        recyclerView.setAdapter(adapter);
    }

    /**
     * Stops the adapter currently attached, whether it came from onStart or from a search.
     */
    @Override
    protected void onStop() {
        // The superclass call comes before stopping the adapter.
        super.onStop();
        // onStart builds and starts a new list when the screen shows again.
        ((FirebaseRecyclerAdapter<?, ?>) recyclerView.getAdapter()).stopListening();
    }
}
