/*
 * Holds the views of one horizontal card and styles them once, when the holder is created, from
 * the default preferences. The title gets the font_size_title size, and it gets the bundled asset
 * font when font_list is "1". Dark background, card and text colours are applied when
 * switch_darkmode is on, which is also the case when the key is absent. Binding later changes only
 * the image and the title text, so a preference change reaches only holders created after it.
 */
package com.weldalix.tandrwsty;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

class HorItemViewHolder extends RecyclerView.ViewHolder {

	ImageView image;
	TextView title;
	CardView card;
	RelativeLayout backLayout;
	SharedPreferences prefs;
	HorItemViewHolder(View itemView) {
		super(itemView);


		// Defaults are written before the reads below, so a first launch gets the configured sizes.
		PreferenceManager.setDefaultValues(getContext(), R.xml.root_preferences, false);
		String font_list = PreferenceManager.getDefaultSharedPreferences(getContext()).getString("font_list", "1");
		String font_size_title = PreferenceManager.getDefaultSharedPreferences(getContext()).getString("font_size_title", "1");

		image = itemView.findViewById(R.id.ivImage);
		title = itemView.findViewById(R.id.tvTitle);
		card = itemView.findViewById(R.id.cardview2);
		backLayout = itemView.findViewById(R.id.con_hor_back);

		// parseInt throws NumberFormatException if the stored size is not a whole number. The
		// value is applied in scaled pixels, so "18" gives 18sp.
		title.setTextSize(Integer.parseInt(font_size_title));
		Typeface font = Typeface.createFromAsset(itemView.getContext().getAssets(), "fonts/f1.ttf");
		switch (font_list) {
			case "1": {
				title.setTypeface(font);
				break;
			}
		}

		prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
		final boolean isDarkModeOn = prefs.getBoolean("switch_darkmode", true);
		if (isDarkModeOn) {
			backLayout.setBackground(getContext().getResources().getDrawable(R.color.dark_background));
			card.setBackground(getContext().getResources().getDrawable(R.drawable.dark));
			title.setTextColor(getContext().getResources().getColor(R.color.textColor_dark));
		}


	}
	public Context getContext() {
		return itemView.getContext();
	}
}
