package com.weldalix.tandrwsty;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

/**
 * Row holder for articles, used with both the rowlist and row_taybat layouts. Styling is read from
 * preferences again on every bind call.
 */
public class ItemViewHolder extends RecyclerView.ViewHolder {
    SharedPreferences prefs;
    private View view;
    CardView cardView;

    public ItemViewHolder(View itemView) {
        super(itemView);
        view = itemView;
        // The card is the row's root, so the click handler can look up every row view inside it.
        cardView = view.findViewById(R.id.cardView);
    }

    /**
     * Fills the row from one article. The picture is loaded from its URL; while loading, on error
     * and when there is no URL, the row shows the placeholder, so the image view always holds a
     * bitmap for the click handler.
     */
    public void bind(Context context, String title, String des, String des2, String des3, String image, String type) {
        TextView titleText = view.findViewById(R.id.mTitle);
        TextView desText = view.findViewById(R.id.mDes);
        TextView des2Text = view.findViewById(R.id.mDes2);
        TextView des3Text = view.findViewById(R.id.mDes3);
        TextView typeText = view.findViewById(R.id.mType);
        ImageView mIMG = view.findViewById(R.id.mIMG);

        titleText.setText(title);
        desText.setText(des);
        des2Text.setText(des2);
        des3Text.setText(des3);
        typeText.setText(type);

        // Picasso rejects an empty path, so a missing URL keeps the placeholder.
        if (TextUtils.isEmpty(image)) {
            mIMG.setImageResource(R.drawable.article_placeholder);
        } else {
            Picasso.get()
                    .load(image)
                    .placeholder(R.drawable.article_placeholder)
                    .error(R.drawable.article_placeholder)
                    .into(mIMG);
        }

        PreferenceManager.setDefaultValues(getContext(), R.xml.root_preferences, false);
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        String font_size_text = prefs.getString("font_size_text", "1");
        String font_size_title = prefs.getString("font_size_title", "1");
        String font_list = prefs.getString("font_list", "1");

        Typeface font = Typeface.createFromAsset(getContext().getAssets(), "fonts/f1.ttf");

        // The title uses the title size and every other text the text size.
        titleText.setTextSize(Integer.parseInt(font_size_title));
        desText.setTextSize(Integer.parseInt(font_size_text));
        des2Text.setTextSize(Integer.parseInt(font_size_text));
        des3Text.setTextSize(Integer.parseInt(font_size_text));
        typeText.setTextSize(Integer.parseInt(font_size_text));

        switch (font_list) {
            case "1": {
                titleText.setTypeface(font);
                desText.setTypeface(font);
                des2Text.setTypeface(font);
                des3Text.setTypeface(font);
                typeText.setTypeface(font);
                break;
            }
        }

        // A missing key counts as dark mode on.
        final boolean isDarkModeOn = prefs.getBoolean("switch_darkmode", true);
        if (isDarkModeOn) {
            cardView.setCardBackgroundColor(getContext().getResources().getColor(R.color.dark_background2));
            titleText.setTextColor(getContext().getResources().getColor(R.color.textColor_dark));
            desText.setTextColor(getContext().getResources().getColor(R.color.textColor_dark));
            des2Text.setTextColor(getContext().getResources().getColor(R.color.textColor_dark));
            des3Text.setTextColor(getContext().getResources().getColor(R.color.textColor_dark));
            typeText.setTextColor(getContext().getResources().getColor(R.color.textColor_dark));
        }
    }

    /**
     * The view's own context, used for preferences, assets and resources.
     */
    public Context getContext() {
        return itemView.getContext();
    }
}
