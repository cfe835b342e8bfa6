/*
 * Calculates body mass index from two typed fields, after styling the screen from saved
 * preferences. onCreate first binds the views, then applies dark colours, text sizes and the asset
 * font read from the shared preferences, and last installs a click listener. Each press of the
 * button reads and parses both fields again and overwrites the result text, so the views are the
 * only state kept between presses.
 */
package com.weldalix.tandrwsty;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import java.util.Locale;

/**
 * Body mass index calculator: weight in kilograms divided by the square of height in metres, with
 * the height typed in centimetres.
 */
public class bmi extends AppCompatActivity {

    /**
     * Kept so the anonymous click listener can pass the activity to Toast, since this inside the
     * listener refers to the listener itself.
     */
    final Context context = this;
    SharedPreferences prefs;
    RelativeLayout rootLayout;
    EditText weightInput, heightInput;
    Button calculateButton;
    TextView resultText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bmi);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // Right-to-left layout whatever the device locale.
        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);

        rootLayout = findViewById(R.id.relBmi);
        weightInput = findViewById(R.id.bmiWeight);
        heightInput = findViewById(R.id.bmiHeight);
        calculateButton = findViewById(R.id.bmiCalculate);
        resultText = findViewById(R.id.bmiResult);

        // With readAgain false, the XML defaults are written only if they have never been applied,
        // so values the user saved are kept; the true fallback in getBoolean matters only if the
        // key is still absent.
        PreferenceManager.setDefaultValues(this, R.xml.root_preferences, false);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        boolean isDarkModeEnabled = prefs.getBoolean("switch_darkmode", true);
        if (isDarkModeEnabled) {
            if (actionBar != null) {
                actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.action_dark)));
            }
            rootLayout.setBackgroundColor(getResources().getColor(R.color.dark_background));
            weightInput.setTextColor(getResources().getColor(R.color.textColor_dark));
            heightInput.setTextColor(getResources().getColor(R.color.textColor_dark));
            resultText.setTextColor(getResources().getColor(R.color.textColor_dark));
            calculateButton.setBackground(getResources().getDrawable(R.drawable.dark));
        }

        // Sizes are stored as strings and parsed to whole numbers; setTextSize with one argument
        // takes them as scaled pixels (sp).
        String fontSizeText = prefs.getString("font_size_text", "1");
        String fontSizeTitle = prefs.getString("font_size_title", "1");
        String fontList = prefs.getString("font_list", "1");
        Typeface f1 = Typeface.createFromAsset(getAssets(), "fonts/f1.ttf");

        // The result uses the title size, the fields and the button the text size.
        weightInput.setTextSize(Integer.parseInt(fontSizeText));
        heightInput.setTextSize(Integer.parseInt(fontSizeText));
        calculateButton.setTextSize(Integer.parseInt(fontSizeText));
        resultText.setTextSize(Integer.parseInt(fontSizeTitle));

        // Only the value 1 applies the asset font; any other value leaves each view with the
        // typeface from the layout.
        switch (fontList) {
            case "1":
                weightInput.setTypeface(f1);
                heightInput.setTypeface(f1);
                calculateButton.setTypeface(f1);
                resultText.setTypeface(f1);
                break;
        }

        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming means a field holding only spaces counts as empty.
                String weightValue = weightInput.getText().toString().trim();
                String heightValue = heightInput.getText().toString().trim();

                // Nothing is computed until both fields are filled.
                if (TextUtils.isEmpty(weightValue) || TextUtils.isEmpty(heightValue)) {
                    Toast.makeText(context, R.string.bmi_empty, Toast.LENGTH_SHORT).show();
                    return;
                }

                double weight = Double.parseDouble(weightValue);
                double height = Double.parseDouble(heightValue);
                // Dividing by 100 turns centimetres into metres. Example: 70 kg and 175 cm give
                // 1.75 m, 1.75 × 1.75 = 3.0625, and 70 / 3.0625 = 22.857…, shown as 22.9.
                double heightInMetres = height / 100;
                double result = weight / (heightInMetres * heightInMetres);
                // Locale.US keeps a dot as the decimal separator and Western digits whatever the
                // device locale; %.1f rounds to one decimal place.
                resultText.setText(String.format(Locale.US, "%.1f", result));
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow acts the same as the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
