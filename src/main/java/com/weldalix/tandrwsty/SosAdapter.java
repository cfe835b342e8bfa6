/*
 * Adapter that shows health topics as cards with an image and title, opens a styled detail dialog
 * with a banner ad when a card is tapped, and filters the cards by title. sosItems is the list
 * being shown and counted, while allSosItems stays the list given to the constructor and is the
 * source for every filter pass. Each tap also starts loading an interstitial into the shared
 * interstitialAd field. Whichever finds it first, a later tap or the dialog's OK button, shows it
 * and clears it.
 */
package com.weldalix.tandrwsty;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;
import java.util.List;

public class SosAdapter extends RecyclerView.Adapter<HorItemViewHolder> {

	private List<HealthTopic> sosItems;
	// Unfiltered items, used to restore the list when the filter is cleared
	private List<HealthTopic> allSosItems;
	private Context context;
	private InterstitialAd interstitialAd;
	SharedPreferences prefs;
	/**
	 * Both fields start as the same list object, so getItemCount equals its size until a filter
	 * result replaces sosItems.
	 */
	SosAdapter(Context context, List<HealthTopic> sosItems) {
		this.context = context;
		this.sosItems = sosItems;
		this.allSosItems = sosItems;
	}

	@Override
	public void onBindViewHolder(final HorItemViewHolder holder, final int position) {

		// position is used only here. The click handler reads getAdapterPosition at tap time, so
		// the dialog uses the row's index in whatever list is shown at that moment.
		holder.image.setImageResource(sosItems.get(position).getSosImage());
		holder.title.setText(sosItems.get(position).getSosTitle());
		holder.card.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {


				MobileAds.initialize(context, new OnInitializationCompleteListener() {
					@Override
					public void onInitializationComplete(InitializationStatus initializationStatus) {
					}
				});

				// This request feeds the interstitial load below, whose callback stores the loaded
				// ad in the field or sets the field to null on failure.
				AdRequest adRequest = new AdRequest.Builder().build();

				// Load the interstitial ad
				InterstitialAd.load(context, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest, new InterstitialAdLoadCallback() {
					@Override
					public void onAdLoaded(@NonNull InterstitialAd ad) {
						interstitialAd = ad;
					}

					@Override
					public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
						interstitialAd = null;
					}
				});


				Dialog myDialog = new Dialog(context);
				myDialog.setContentView(R.layout.sosdialog);
				TextView t_title = myDialog.findViewById(R.id.dialog_t_title_sos);
				TextView t_des = myDialog.findViewById(R.id.dialog_t_des_sos);
				t_title.setText(sosItems.get(holder.getAdapterPosition()).getSosTitle());
				t_des.setText(sosItems.get(holder.getAdapterPosition()).getSosDes());
				ImageView image = myDialog.findViewById(R.id.imSos);
				image.setImageResource(sosItems.get(holder.getAdapterPosition()).getSosImage());
				// Width and height are set after setContentView, making the dialog full width and
				// only as tall as its content.
				myDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				myDialog.setCancelable(true);
				myDialog.getWindow().getAttributes().windowAnimations = R.style.animation;
				Button okButton = myDialog.findViewById(R.id.ok_butt);
				RelativeLayout dialoglin = myDialog.findViewById(R.id.dialoglin);
				//ads banaer on dialog
				AdView mAdView = myDialog.findViewById(R.id.adView);
				AdRequest adRequest2 = new AdRequest.Builder().build();
				mAdView.loadAd(adRequest2);
				// The load above completes through a later callback, so an ad found here comes
				// from an earlier tap. The cast requires the adapter to have been built with an
				// Activity context.
				if (interstitialAd != null) {
					interstitialAd.show((Activity) context);
					interstitialAd = null;
				}

				// Preferences on display
				PreferenceManager.setDefaultValues(context, R.xml.root_preferences, false);
				prefs = PreferenceManager.getDefaultSharedPreferences(context);

				String font_size_text = PreferenceManager.getDefaultSharedPreferences(context).getString("font_size_text", "1");
				String font_size_title = PreferenceManager.getDefaultSharedPreferences(context).getString("font_size_title", "1");
				String font_list = PreferenceManager.getDefaultSharedPreferences(context).getString("font_list", "1");

				Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/f1.ttf");

				final boolean isDarkModeOn = prefs.getBoolean("switch_darkmode", true);
				if (isDarkModeOn) {
					t_title.setTextColor(context.getResources().getColor(R.color.textColor_dark));
					t_des.setTextColor(context.getResources().getColor(R.color.textColor_dark));
					okButton.setBackground(context.getResources().getDrawable(R.drawable.dark));
					dialoglin.setBackground(context.getResources().getDrawable(R.color.dark_background));
				}
				// Title and description sizes come from separate keys. A non-integer stored value
				// makes parseInt throw before the dialog is shown.
				t_title.setTextSize(Integer.parseInt(font_size_title));
				t_des.setTextSize(Integer.parseInt(font_size_text));

				switch (font_list) {
					case "1": {
						t_title.setTypeface(font);
						t_des.setTypeface(font);
						break;
					}
				}

				// Closing the dialog also shows the stored interstitial, if one has loaded and is not
				// yet shown.
				okButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						myDialog.dismiss();
						if (interstitialAd != null) {
							interstitialAd.show((Activity) context);
							interstitialAd = null;
						}
					}
				});


				// Shown last, after every view is filled and styled.
				myDialog.show();
			}
		});
	}

	@Override
	public HorItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_hor, parent, false);
		return new HorItemViewHolder(view);
	}

	/**
	 * Returns a fresh Filter on each call. Matching always runs against allSosItems, so narrowing
	 * or widening a query never depends on the previous result.
	 */
	public Filter getFilter() {
		return new Filter() {
			@Override
			protected FilterResults performFiltering(CharSequence charSequence) {
				String charString = charSequence.toString();
				// Built in a local list: this runs on a worker thread, and sosItems changes only in
				// publishResults on the UI thread.
				List<HealthTopic> results;
				// An empty query restores the full list. Otherwise a query such as "Bu" keeps a
				// title "burns" and drops "cold".
				if (charString.isEmpty()) {
					results = allSosItems;
				} else {
					List<HealthTopic> filteredList = new ArrayList<>();
					for (HealthTopic row : allSosItems) {
						// Titles and the query are both lowercased before the substring test.
						if (row.getSosTitle().toLowerCase().contains(charString.toLowerCase())) {
							filteredList.add(row);
						}
					}
					results = filteredList;
				}
				FilterResults filterResults = new FilterResults();
				filterResults.values = results;
				return filterResults;
			}

			@Override
			protected void publishResults(CharSequence charSequence, FilterResults results) {
				// The unchecked cast holds because performFiltering stores only List<HealthTopic>
				// values. notifyDataSetChanged then rebinds every visible card.
				sosItems = (List<HealthTopic>) results.values;
				notifyDataSetChanged();
			}
		};
	}

	@Override
	public int getItemCount() {
		return sosItems.size();
	}

}
