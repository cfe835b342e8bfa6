/*
 * Drives the bmi screen under Robolectric. A click with only the weight filled must show the
 * empty-field toast and leave the result blank. Once the height is also filled, the same click
 * shows the index to one decimal place.
 */
package com.weldalix.tandrwsty;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BmiTest {

    @Test
    public void emptyFieldToastsThenComputesIndex() {
        bmi activity = Robolectric.buildActivity(bmi.class).setup().get();
        EditText weight = activity.findViewById(R.id.bmiWeight);
        EditText height = activity.findViewById(R.id.bmiHeight);
        TextView result = activity.findViewById(R.id.bmiResult);

        weight.setText("70");
        activity.findViewById(R.id.bmiCalculate).performClick();
        assertEquals(activity.getString(R.string.bmi_empty), ShadowToast.getTextOfLatestToast());
        assertEquals("", result.getText().toString());

        height.setText("175");
        activity.findViewById(R.id.bmiCalculate).performClick();
        // 70 / (1.75 × 1.75) = 22.857…, shown as 22.9, so the height 175 is read in centimetres
        // and turned into metres.
        assertEquals("22.9", result.getText().toString());
    }
}
