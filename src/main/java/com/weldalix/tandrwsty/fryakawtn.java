package com.weldalix.tandrwsty;

import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * First-aid screen. Lists the topics that ship with the app as cards, with a search box in the
 * action bar that narrows them by title.
 */
public class fryakawtn extends AppCompatActivity {

    // One picture per entry of the sos_titles and sos_texts arrays, in the same order.
    private int[] images = {R.drawable.sos_bleeding, R.drawable.sos_burn, R.drawable.sos_choking};
    private SosAdapter adapter;
    private RecyclerView recyclerView;
    SharedPreferences prefs;
    RelativeLayout rootLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fryakawtn);
        // Right-to-left layout regardless of locale, as on the main grid.
        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);

        ActionBar menu = getSupportActionBar();
        if (menu != null) {
            menu.setDisplayHomeAsUpEnabled(true);
        }

        rootLayout = findViewById(R.id.relSos);
        recyclerView = findViewById(R.id.sosList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new SosAdapter(this, buildTopics());
        recyclerView.setAdapter(adapter);

        // Get default shared preferences
        PreferenceManager.setDefaultValues(this, R.xml.root_preferences, false);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        // Get shared preferences with specific key for the switch of dark mode
        boolean isDarkModeEnabled = prefs.getBoolean("switch_darkmode", true);
        if (isDarkModeEnabled) {
            if (menu != null) {
                menu.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.action_dark)));
            }
            rootLayout.setBackgroundColor(getResources().getColor(R.color.dark_background));
        }
    }

    /**
     * Pairs each title with the text and picture at the same index.
     */
    private List<HealthTopic> buildTopics() {
        String[] titles = getResources().getStringArray(R.array.sos_titles);
        String[] texts = getResources().getStringArray(R.array.sos_texts);

        List<HealthTopic> topics = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            topics.add(new HealthTopic(titles[i], texts[i], images[i]));
        }
        return topics;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);

        final SearchView searchView = (androidx.appcompat.widget.SearchView) menu.findItem(R.id.action_searcha).getActionView();
        // Both submitting and typing narrow the cards; empty text brings them all back.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                adapter.getFilter().filter(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                adapter.getFilter().filter(newText);
                return false;
            }
        });

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow enabled in onCreate acts as Back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
