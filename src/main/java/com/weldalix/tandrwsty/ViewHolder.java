/*
 * Binds one laboratory entry into a card row: bindData writes the three texts, then applies the
 * saved text sizes, font and dark-mode colours. The constructor finds the card once, while the
 * text views are looked up on each bind.
 */
package com.weldalix.tandrwsty;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder for laboratory entries (taq_row). Styling is read from preferences again on every
 * bindData call.
 */
public class ViewHolder extends RecyclerView.ViewHolder {
    SharedPreferences prefs;
    private View view;
    CardView cardView;

    public ViewHolder(View itemView) {
        super(itemView);
        view = itemView;
        cardView = view.findViewById(R.id.cardView);
    }

    /**
     * Shows the name, its Kurdish meaning and the lowercase name, with the saved size, font and
     * dark colours.
     */
    public void bindData(Context context, String name, String ku, String lo) {
        TextView nameText = view.findViewById(R.id.Tname);
        TextView kuText = view.findViewById(R.id.Twata);
        TextView loText = view.findViewById(R.id.Tlo);

        nameText.setText(name);
        kuText.setText(ku);
        loText.setText(lo);

        // Fills in the defaults from root_preferences first, so on a fresh install the reads below
        // get the XML defaults rather than the "1" fallbacks.
        PreferenceManager.setDefaultValues(getContext(), R.xml.root_preferences, false);
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        String font_size_text = prefs.getString("font_size_text", "1");
        String font_size_title = prefs.getString("font_size_title", "1");
        String font_list = prefs.getString("font_list", "1");

        Typeface font = Typeface.createFromAsset(getContext().getAssets(), "fonts/f1.ttf");

        // The name uses the title size. The other two use the text size.
        nameText.setTextSize(Integer.parseInt(font_size_title));
        // Sizes are stored as strings and read in sp; a saved "16" becomes 16sp, and a value that
        // is not a whole number makes parseInt throw.
        kuText.setTextSize(Integer.parseInt(font_size_text));
        loText.setTextSize(Integer.parseInt(font_size_text));

        // Only "1" applies the asset font; any other value leaves the layout's typeface in place.
        switch (font_list) {
            case "1": {
                nameText.setTypeface(font);
                kuText.setTypeface(font);
                loText.setTypeface(font);
                break;
            }
        }

        // The default is true, so rows are dark unless the switch was turned off; when off, no
        // colour is set here.
        final boolean isDarkModeOn = prefs.getBoolean("switch_darkmode", true);
        if (isDarkModeOn) {
            cardView.setCardBackgroundColor(getContext().getResources().getColor(R.color.dark_background2));
            nameText.setTextColor(getContext().getResources().getColor(R.color.textColor_dark));
            kuText.setTextColor(getContext().getResources().getColor(R.color.textColor_dark));
            loText.setTextColor(getContext().getResources().getColor(R.color.textColor_dark));
        }
    }

    /**
     * The inflated row's context, used for preferences, assets and colours.
     */
    public Context getContext() {
        return itemView.getContext();
    }
}
