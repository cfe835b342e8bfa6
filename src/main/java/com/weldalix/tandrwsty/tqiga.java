/*
 * Shows a list of records read live from one Firebase Realtime Database path. A search box narrows
 * the list by the "lo" child, and an interstitial ad sometimes appears. onCreate sets the list
 * order from pref_sort, the database reference and dark colours. onStart starts an interstitial
 * load and attaches a listening FirebaseRecyclerAdapter over the whole path. Each search callback
 * builds a new adapter over a prefix query or the full path, stops the attached one and swaps the
 * new one in; onStop stops whichever is attached then. mInterstitialAd is shared by search
 * callbacks and row taps, and whichever shows it first clears it.
 */
package com.weldalix.tandrwsty;

import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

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

public class tqiga extends AppCompatActivity {


    private RecyclerView recyclerView;
    /**
     * Base reference for every adapter: the full list directly, and each search through
     * orderByChild on it.
     */
    private DatabaseReference query;
    LinearLayoutManager layoutManager;
    SharedPreferences prefs;
    RelativeLayout rootLayout;
    /**
     * Null until the load begun in onStart succeeds, and reset to null after each show, so each
     * loaded ad appears at most once.
     */
    private InterstitialAd mInterstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tqiga);
        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // ئەم بەشەی خوارەوە پەیوەندە بە ئیعلانەوە
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        // Get default shared preferences
        PreferenceManager.setDefaultValues(this, R.xml.root_preferences, false);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        // Get shared preference with specific key for the switch of sort
        boolean isSortEnabled = prefs.getBoolean("pref_sort", true);
        // pref_sort defaults to true. With reverse layout the query's last item sits at the top,
        // so the list reads in reverse of the database order; false keeps database order from the
        // top.
        if (isSortEnabled) {

            layoutManager = new LinearLayoutManager(this);
            layoutManager.setReverseLayout(true);
            layoutManager.setStackFromEnd(true);
        } else {
            layoutManager = new LinearLayoutManager(this);
            layoutManager.setReverseLayout(false);
            layoutManager.setStackFromEnd(false);
        }

        rootLayout = findViewById(R.id.Reltaq);

        recyclerView = findViewById(R.id.ListTaq);
        // Tells RecyclerView its own size does not depend on the adapter's contents, so item
        // changes need no relayout of the view itself.
        recyclerView.setHasFixedSize(true);

        recyclerView.setLayoutManager(layoutManager);
        // The path is passed exactly as written; every adapter in this class queries under it.
        query = FirebaseDatabase.getInstance().getReference("%D8%A8%DB%8E%20%D8%A6%DB%8C%D8%B4");

        // Make sure that our query is always listening for changes.
        query.keepSynced(true);

        // Get shared preferences with specific key for the switch of dark mode
        boolean isDarkModeEnabled = prefs.getBoolean("switch_darkmode", true);
        // Dark mode defaults to on; only the action bar and root background change, and rows keep
        // the colours of their own layout.
        if (isDarkModeEnabled) {

            actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.action_dark)));
            rootLayout.setBackgroundColor(getResources().getColor(R.color.dark_background));


        }
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);

        // The search view is the action view of the action_searcha item in menu_main; both submit
        // and text change rebuild the list.
        final SearchView searchView = (SearchView) menu.findItem(R.id.action_searcha).getActionView();
// Kasek textwhach kry em deyagre
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(final String newText) {


                if (!TextUtils.isEmpty(newText)) {
                    String lowerText = newText.toLowerCase();

                    Query searchQuery = query.orderByChild("lo")
                            .startAt(lowerText)
                            .endAt(lowerText + "\uf8ff");
                    FirebaseRecyclerOptions<InfoItem> options = new FirebaseRecyclerOptions.Builder<InfoItem>()
                            .setQuery(searchQuery, InfoItem.class)
                            .build();
                    // An interstitial is shown on a search callback once one has loaded, and then
                    // only once: mInterstitialAd is null until a load started in onStart succeeds,
                    // and again after it is shown.
                    if (mInterstitialAd != null) {
                        mInterstitialAd.show(tqiga.this);
                        mInterstitialAd = null;
                    }

                    FirebaseRecyclerAdapter<InfoItem, ViewHolder> adapter = new FirebaseRecyclerAdapter<InfoItem, ViewHolder>(options) {

                        @Override
                        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                            View view = LayoutInflater.from(parent.getContext())
                                    .inflate(R.layout.taq_row, parent, false);

                            return new ViewHolder(view);
                        }

                        @Override
                        protected void onBindViewHolder(ViewHolder viewHolder, int position, InfoItem model) {
                            // bindData gets the application context and the record's three fields.
                            viewHolder.bindData(getApplicationContext(), model.getName(), model.getKu(), model.getLo());

                            // The progress bar is looked up on the activity, not the row; it is
                            // hidden when any row binds, and with no rows it keeps its current
                            // visibility.
                            ProgressBar myProgressBar = (ProgressBar) findViewById(R.id.myprogressBar);
                            myProgressBar.setVisibility(View.GONE);

                            viewHolder.cardView.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                }
                            });
                        }
                    };
                    // The adapter receives no data until startListening is called. The one it
                    // replaces stops listening.
                    ((FirebaseRecyclerAdapter<?, ?>) recyclerView.getAdapter()).stopListening();
                    adapter.startListening();
                    // Attaching the already-listening adapter replaces the stopped one in the
                    // view.
                    recyclerView.setAdapter(adapter);

                } else {
                    // Empty submission: the same adapter setup over the whole path, so the full
                    // list comes back.
                    FirebaseRecyclerOptions<InfoItem> options = new FirebaseRecyclerOptions.Builder<InfoItem>()
                            .setQuery(query, InfoItem.class)
                            .build();
                    if (mInterstitialAd != null) {
                        mInterstitialAd.show(tqiga.this);
                        mInterstitialAd = null;
                    }
                    FirebaseRecyclerAdapter<InfoItem, ViewHolder> adapter = new FirebaseRecyclerAdapter<InfoItem, ViewHolder>(options) {

                        @Override
                        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                            View view = LayoutInflater.from(parent.getContext())
                                    .inflate(R.layout.taq_row, parent, false);

                            return new ViewHolder(view);
                        }

                        @Override
                        protected void onBindViewHolder(ViewHolder viewHolder, int position, InfoItem model) {
                            viewHolder.bindData(getApplicationContext(), model.getName(), model.getKu(), model.getLo());

                            ProgressBar myProgressBar = (ProgressBar) findViewById(R.id.myprogressBar);
                            myProgressBar.setVisibility(View.GONE);


                            viewHolder.cardView.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                }
                            });
                        }
                    };
                    ((FirebaseRecyclerAdapter<?, ?>) recyclerView.getAdapter()).stopListening();
                    adapter.startListening();
                    recyclerView.setAdapter(adapter);
                }
                // False reports the submit as not handled here, letting the SearchView carry out
                // its default submit action.
                return false;
            }

            @Override
            public boolean onQueryTextChange(final String newText) {



                if (!TextUtils.isEmpty(newText)) {
                    String lowerText = newText.toLowerCase();

                    Query searchQuery = query.orderByChild("lo")
                            .startAt(lowerText)
                            .endAt(lowerText + "\uf8ff");
                    FirebaseRecyclerOptions<InfoItem> options = new FirebaseRecyclerOptions.Builder<InfoItem>()
                            .setQuery(searchQuery, InfoItem.class)
                            .build();
                    if (mInterstitialAd != null) {
                        mInterstitialAd.show(tqiga.this);
                        mInterstitialAd = null;
                    }

                    FirebaseRecyclerAdapter<InfoItem, ViewHolder> adapter = new FirebaseRecyclerAdapter<InfoItem, ViewHolder>(options) {

                        @Override
                        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                            View view = LayoutInflater.from(parent.getContext())
                                    .inflate(R.layout.taq_row, parent, false);

                            return new ViewHolder(view);
                        }

                        @Override
                        protected void onBindViewHolder(ViewHolder viewHolder, int position, InfoItem model) {
                            viewHolder.bindData(getApplicationContext(), model.getName(), model.getKu(), model.getLo());

                            ProgressBar myProgressBar = (ProgressBar) findViewById(R.id.myprogressBar);
                            myProgressBar.setVisibility(View.GONE);

                            viewHolder.cardView.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                }
                            });
                        }
                    };
                    ((FirebaseRecyclerAdapter<?, ?>) recyclerView.getAdapter()).stopListening();
                    adapter.startListening();
                    recyclerView.setAdapter(adapter);

                } else {
                    FirebaseRecyclerOptions<InfoItem> options = new FirebaseRecyclerOptions.Builder<InfoItem>()
                            .setQuery(query, InfoItem.class)
                            .build();
                    if (mInterstitialAd != null) {
                        mInterstitialAd.show(tqiga.this);
                        mInterstitialAd = null;
                    }
                    FirebaseRecyclerAdapter<InfoItem, ViewHolder> adapter = new FirebaseRecyclerAdapter<InfoItem, ViewHolder>(options) {

                        @Override
                        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                            View view = LayoutInflater.from(parent.getContext())
                                    .inflate(R.layout.taq_row, parent, false);

                            return new ViewHolder(view);
                        }

                        @Override
                        protected void onBindViewHolder(ViewHolder viewHolder, int position, InfoItem model) {
                            viewHolder.bindData(getApplicationContext(), model.getName(), model.getKu(), model.getLo());

                            ProgressBar myProgressBar = (ProgressBar) findViewById(R.id.myprogressBar);
                            myProgressBar.setVisibility(View.GONE);


                            viewHolder.cardView.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    // In this branch, as in onStart, tapping a row shows the
                                    // interstitial if one is loaded.
                                    if (mInterstitialAd != null) {
                                        mInterstitialAd.show(tqiga.this);
                                        mInterstitialAd = null;
                                    }

                                }
                            });
                        }
                    };
                    ((FirebaseRecyclerAdapter<?, ?>) recyclerView.getAdapter()).stopListening();
                    adapter.startListening();
                    recyclerView.setAdapter(adapter);
                }
                // False reports the text change as not handled by this listener.
                return false;
            }
        });

        // The superclass result decides whether the menu is displayed.
        return super.onCreateOptionsMenu(menu);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle the Up button.
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // The Up arrow acts like back, returning to whichever screen started this one.
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStart() {

        super.onStart();

        // onStart runs each time the screen becomes visible, so each time a new interstitial load
        // begins and a new full-list adapter replaces whatever was attached.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // The result arrives later; until onAdLoaded runs, mInterstitialAd keeps its previous
        // value, which is null after a show or a failure.
        InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {

                mInterstitialAd = null;


            }

            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;


            }
        });
        // Full-path list with no filter; search text typed before the screen was stopped does not
        // filter this new list.
        FirebaseRecyclerOptions<InfoItem> options = new FirebaseRecyclerOptions.Builder<InfoItem>()
                .setQuery(query, InfoItem.class)
                .build();

        FirebaseRecyclerAdapter<InfoItem, ViewHolder> adapter = new FirebaseRecyclerAdapter<InfoItem, ViewHolder>(options) {

            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.taq_row, parent, false);


                return new ViewHolder(view);
            }

            @Override
            protected void onBindViewHolder(ViewHolder viewHolder, int position, InfoItem model) {
                viewHolder.bindData(getApplicationContext(), model.getName(), model.getKu(), model.getLo());

                ProgressBar myProgressBar = (ProgressBar) findViewById(R.id.myprogressBar);
                myProgressBar.setVisibility(View.GONE);

                viewHolder.cardView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (mInterstitialAd != null) {
                            mInterstitialAd.show(tqiga.this);
                            mInterstitialAd = null;
                        }

                    }
                });

            }
        };
        // The adapter delivers no rows until startListening; onStop later stops whichever adapter
        // is attached then, this one or a later search adapter.
        adapter.startListening();
        recyclerView.setAdapter(adapter);

    }

    @Override
    protected void onStop() {
        super.onStop();
        // onStart builds and starts a new list when the screen shows again.
        ((FirebaseRecyclerAdapter<?, ?>) recyclerView.getAdapter()).stopListening();
    }

}
