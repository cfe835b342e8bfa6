/*
 * Fills a row with a name, description and number, and styles those three texts from the default
 * preferences each time bindData runs. The constructor keeps the item view and the card, and every
 * other view is looked up inside bindData.
 */
package com.weldalix.tandrwsty;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder for entries with name, description and number. Styling is read from preferences again
 * on every bindData call.
 */
public class InfoViewHolder extends RecyclerView.ViewHolder {
    SharedPreferences prefs;
    private View view;
    LinearLayout darkLayout;
    CardView cardView;
    public InfoViewHolder(View itemView) {

        super(itemView);
        view = itemView;
        cardView = view.findViewById(R.id.myCard);
    }

    public void bindData(Context context, String name, String des,String nb,String ns) {
        // Preferences on display
        TextView nameText = view.findViewById(R.id.Tname);
        TextView desText = view.findViewById(R.id.Tdes);
        TextView nbText = view.findViewById(R.id.Tnb);

        nameText.setText(name);
        desText.setText(des);
        nbText.setText(nb);

        // With readAgain false, defaults from the preference XML are written only if they were
        // never applied before, so stored user choices stay.
        PreferenceManager.setDefaultValues(itemView.getContext(), R.xml.root_preferences, false);
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        String font_size_text = prefs.getString("font_size_text", "1");
        String font_size_title = prefs.getString("font_size_title", "1");
        String font_list = prefs.getString("font_list", "1");

        Typeface font = Typeface.createFromAsset(itemView.getContext().getAssets(), "fonts/f1.ttf");

        // The name uses the title size, while description and number share the text size:
        // font_size_title "20" and font_size_text "14" give 20sp and 14sp. A non-integer value
        // makes parseInt throw.
        nameText.setTextSize(Integer.parseInt(font_size_title));
        desText.setTextSize(Integer.parseInt(font_size_text));
        nbText.setTextSize(Integer.parseInt(font_size_text));

        // Any value other than "1" sets no typeface, so the views keep the layout's typeface or
        // the one left by an earlier bind of this recycled holder.
        switch (font_list) {
            case "1": {
                nameText.setTypeface(font);
                desText.setTypeface(font);
                nbText.setTypeface(font);
                break;
            }

        }
        darkLayout = itemView.findViewById(R.id.Ldar);
        final boolean isDarkModeOn = prefs.getBoolean("switch_darkmode", true);
        // When the switch is off, no colours are set, so the views keep the layout colours or
        // those left by an earlier bind.
        if (isDarkModeOn) {
            darkLayout.setBackgroundColor(getContext().getResources().getColor(R.color.dark_background2));
            nameText.setTextColor(getContext().getResources().getColor(R.color.textColor_dark));
            desText.setTextColor(getContext().getResources().getColor(R.color.textColor_dark));
            nbText.setTextColor(getContext().getResources().getColor(R.color.textColor_dark));
        }


    }

    public Context getContext() {
        return itemView.getContext();
    }
}
