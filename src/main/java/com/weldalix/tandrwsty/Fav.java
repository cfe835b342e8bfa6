/*
 * Shows the saved favorites as a list built from three JSON string arrays kept in a private
 * preferences file under the keys links, title and ayat, which are matched by index. LoadFavTask
 * reads and parses the arrays into one map per entry, under TITLE_KEY, LINK_KEY and AYAT_KEY, and
 * binds them to the list through a SimpleAdapter. It runs on start, on swipe-to-refresh and after
 * each delete. A tap sends a row's three values to fav_det, a long press asks to delete it, and
 * the search field filters rows as the user types. A dark-mode preference, on by default, recolors
 * the page.
 */
package com.weldalix.tandrwsty;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.preference.PreferenceManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class Fav extends AppCompatActivity {


    /**
     * The rows built by LoadFavTask; each load replaces this list and builds a new adapter around
     * it.
     */
    ArrayList<HashMap<String, String>> favorites;

    ListView listView;
    LinearLayout emptyView;
    TextView headerText,subHeaderText;
    ListAdapter listAdapter;
    SwipeRefreshLayout refreshLayout;
    SharedPreferences prefs;
    RelativeLayout deleteHolder,favLayout;

    /**
     * Map keys for every row, and also the from-keys of the SimpleAdapter, so these names tie the
     * stored values to the row layout's text views.
     */
    public static String TITLE_KEY = "title";
    public static String LINK_KEY = "link";
    public static String AYAT_KEY = "ayat";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fav);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
            actionBar.setDisplayHomeAsUpEnabled(true);
        // Forces right-to-left layout for the whole window, whatever the device locale.
        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        headerText=findViewById(R.id.T1);
        subHeaderText=findViewById(R.id.T2);
        listView = findViewById(R.id.listView);
        emptyView=findViewById(R.id.emptyList);
        deleteHolder=findViewById(R.id.layout_holdeTodelte);
        favLayout=findViewById(R.id.rel_fav);
        refreshLayout = findViewById(R.id.swipeToRefresh);
        refreshLayout.setColorSchemeResources(R.color.colorAccent);
        // Pulling down reloads everything from preferences; onPostExecute then stops the spinner.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                new LoadFavTask().execute();
            }
        });
        // With readAgain false, the XML defaults are written only on the first call, so values the
        // user has changed are kept.
        PreferenceManager.setDefaultValues(this, R.xml.root_preferences, false);
        prefs= PreferenceManager.getDefaultSharedPreferences(this);
        // A missing key reads as true, so dark mode is on unless the user has turned it off.
        boolean getDarkMode=prefs.getBoolean("switch_darkmode", true);

        if (getDarkMode){
            setTheme(R.style.Theme2);
            actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.action_dark)));
            favLayout.setBackgroundColor(getResources().getColor(R.color.dark_background));
            headerText.setTextColor(getResources().getColor(R.color.textColor_dark));
            subHeaderText.setTextColor(getResources().getColor(R.color.textColor_dark));

        }
        // The first load; the click handlers below read their rows from the adapter this sets.
        new LoadFavTask().execute();


        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @SuppressWarnings("unchecked")
            @Override
            public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
                // The row comes from the adapter, not from favorites, so when a filter is active
                // the position matches what is on screen.
                Object o = listView.getAdapter().getItem(position);
                if (o instanceof Map) {
                    Map<String, String> obj = (Map<String, String>) o;


                    // The extras Desc, Type and title carry the row's link, ayat and title, in
                    // that order.
                    Intent intent = new Intent(Fav.this, fav_det.class);
                    // Every row has all three keys, so String.valueOf does not see a missing key
                    // here.
                    intent.putExtra("Desc", String.valueOf(obj.get(LINK_KEY)));
                    intent.putExtra("Type", String.valueOf(obj.get(AYAT_KEY)));
                    intent.putExtra("title", String.valueOf(obj.get(TITLE_KEY)));
                    startActivity(intent);

                }




            }
        });

        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @SuppressWarnings("unchecked")
            @Override
            public boolean onItemLongClick(AdapterView<?> adapter, View view, int position, long id) {
                // Reads the row the same way as the tap handler, so the link passed on is the one
                // shown in that row.
                Object o = listView.getAdapter().getItem(position);
                if (o instanceof Map) {
                    Map<String, String> obj = (Map<String, String>) o;
                    String title = String.valueOf(obj.get(TITLE_KEY));
                    String link = String.valueOf(obj.get(LINK_KEY));
                    String ayat = String.valueOf(obj.get(AYAT_KEY));
                    confirmDelete(title, link, ayat);


                }
                // Returning true consumes the long press, so no regular tap fires after it.
                return true;
            }
        });


    }

    /**
     * Takes no input and returns null; the result only marks the end of the task for
     * onPostExecute.
     */
    private class LoadFavTask extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute(){
            super.onPreExecute();
        }



        @Override
        protected String doInBackground(String... strings) {

            // All reading, parsing and view work is posted to the main thread, since it sets the
            // adapter and changes view visibility.
            runOnUiThread(new Runnable() {
                public void run() {
                    SharedPreferences pref = getSharedPreferences("PREFERENCES_NAME", Context.MODE_PRIVATE);
                    String linksJson = pref.getString("links", null);
                    String titleJson = pref.getString("title", null);
                    String ayatJson = pref.getString("ayat", null);
                    // A fresh list on each load, so rows from an earlier load are not carried
                    // over.
                    favorites = new ArrayList<>();
                    if (linksJson != null && titleJson != null && ayatJson != null) {
                        Gson gson = new Gson();
                        // Each array is parsed as a list of strings through a TypeToken, because
                        // the generic type is erased at runtime.
                        Type type = new TypeToken<ArrayList<String>>() {
                        }.getType();
                        ArrayList<String> linksList = gson.fromJson(linksJson, type);
                        type = new TypeToken<ArrayList<String>>() {
                        }.getType();
                        ArrayList<String> titleList = gson.fromJson(titleJson, type);
                        type = new TypeToken<ArrayList<String>>() {
                        }.getType();
                        ArrayList<String> ayatList = gson.fromJson(ayatJson, type);
                        // linksList sets the count, and titleList and ayatList are read at the
                        // same index, so both must have at least as many entries as linksList.
                        for (int i = 0; i < linksList.size(); i++) {
                            HashMap<String, String> favs_list = new HashMap<>();
                            // An entry with an empty title is shown as "Bookmark n".
                            if (titleList.get(i).length() == 0) {
                                // For example, an empty title at index 2 gives "Bookmark 3", since
                                // the number shown is i + 1.
                                favs_list.put(TITLE_KEY, "Bookmark " + (i + 1));
                                favs_list.put(LINK_KEY, linksList.get(i));
                                favs_list.put(AYAT_KEY, ayatList.get(i));
                                favorites.add(favs_list);
                            } else {
                                favs_list.put(TITLE_KEY, titleList.get(i));
                                favs_list.put(LINK_KEY, linksList.get(i));
                                favs_list.put(AYAT_KEY, ayatList.get(i));
                                favorites.add(favs_list);
                            }
                        }
                        // Binds each map's title, link and ayat to fav_Ttile, fav_Tdes and
                        // fav_Tdes2 in the fav_row layout.
                        listAdapter = new SimpleAdapter(Fav.this, favorites, R.layout.fav_row, new String[]{TITLE_KEY, LINK_KEY, AYAT_KEY}, new int[]{R.id.fav_Ttile, R.id.fav_Tdes, R.id.fav_Tdes2});
                        listView.setAdapter(listAdapter);
                        // Turns on the filter that onCreateOptionsMenu drives through
                        // setFilterText and clearTextFilter.
                        listView.setTextFilterEnabled(true);

                    }
                    emptyView.setVisibility(View.VISIBLE);
                    // The list shows emptyView in its place whenever the adapter has no rows.
                    listView.setEmptyView(emptyView);
                    if (emptyView.getVisibility()==View.VISIBLE){
                        deleteHolder.setVisibility(View.INVISIBLE);
                    }
                    else {
                        deleteHolder.setVisibility(View.VISIBLE);
                        Toast.makeText(getBaseContext(),"\u062f\u06d5\u0633\u062a \u0644\u06d5\u0633\u06d5\u0631 \u0647\u06d5\u0631 \u0628\u0695\u06af\u06d5\u06cc\u06d5\u0643 \u062f\u0627\u0628\u0646\u06ce \u0628\u06c6 \u0633\u0695\u06cc\u0646\u06d5\u0648\u06d5",Toast.LENGTH_SHORT).show();
                    }
                }
            });
            return null;
        }

        @Override
        protected void onPostExecute(String s) {

            // Stops the swipe spinner when the task ends, also after the first load and after
            // deletes, where no swipe started it.
            refreshLayout.setRefreshing(false);
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        // Inflates menu_s_fav; its action_search item holds the SearchView used for filtering.
        inflater.inflate(R.menu.menu_s_fav, menu);

        MenuItem searchItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) searchItem.getActionView();

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                // An empty query clears the filter so every row shows again; any other text
                // refilters on each keystroke.
                if (TextUtils.isEmpty(newText)) {
                    listView.clearTextFilter();
                } else {
                    listView.setFilterText(newText);
                }
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView's own handling; the filter is
                // already applied while typing.
                return false;
            }
        });

        return true;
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

    /**
     * Deletes the entry whose link is given: the index of that link is dropped from all three
     * arrays, so they stay matched by index.
     */
    private void confirmDelete(final String title, final String link, final String ayat){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("\u0633\u0695\u06cc\u0646\u06d5\u0648\u06d5");
        builder.setIcon(R.drawable.ic_delete);
        builder.setMessage("\u062f\u06b5\u0646\u06cc\u0627\u06cc\u062a \u0644\u06d5 \u0633\u0695\u06cc\u0646\u06d5\u0648\u06d5\u06cc \u0644\u06d5 \u0644\u06cc\u0633\u062a\u06cc \u062f\u06b5\u062e\u0648\u0627\u0632\u06d5\u06a9\u0627\u0646\u061f");
        builder.setPositiveButton("\u0628\u06d5\u06b5\u06ce", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Reads the same file and keys as LoadFavTask, so the delete works on the arrays
                // that were shown.
                SharedPreferences pref = getSharedPreferences("PREFERENCES_NAME", Context.MODE_PRIVATE);
                String linksJson = pref.getString("links", null);
                String titleJson = pref.getString("title", null);
                String ayatJson = pref.getString("ayat", null);
                if (linksJson != null && titleJson != null && ayatJson != null) {
                    Gson gson = new Gson();
                    Type type = new TypeToken<ArrayList<String>>() {
                    }.getType();
                    ArrayList<String> linksList = gson.fromJson(linksJson, type);
                    type = new TypeToken<ArrayList<String>>() {
                    }.getType();
                    ArrayList<String> titleList = gson.fromJson(titleJson, type);
                    type = new TypeToken<ArrayList<String>>() {
                    }.getType();
                    ArrayList<String> ayatList = gson.fromJson(ayatJson, type);
                    // The same index is removed from all three lists (remove(int)).
                    int index = linksList.indexOf(link);
                    if (index >= 0) {
                        linksList.remove(index);
                        titleList.remove(index);
                        ayatList.remove(index);
                    }
                    // The three lists are written back even when no link matched. apply saves in
                    // the background but updates the in-memory values at once, so the reload that
                    // follows already sees the change.
                    SharedPreferences.Editor editor = pref.edit();
                    editor.putString("links", new Gson().toJson(linksList));
                    editor.putString("title", new Gson().toJson(titleList));
                    editor.putString("ayat", new Gson().toJson(ayatList));
                    editor.apply();
                    // Reloads so the deleted row disappears from the list.
                    new LoadFavTask().execute();
                }


                dialog.dismiss();
            }
        })
                .setNegativeButton("\u0646\u06d5\u062e\u06ce\u0631", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

}
