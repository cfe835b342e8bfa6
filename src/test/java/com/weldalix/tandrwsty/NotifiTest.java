/*
 * Tests the notifi screen by writing Remote Config values as JSON through Seed.remoteConfig,
 * launching the activity, and checking both the text in myTXT and the picture requests that
 * reached Picasso. Before each test, a Picasso whose request transformer records every request is
 * built and written into Picasso's static singleton field by reflection, so any code that asks for
 * the shared instance gets this recording one. After each test the field is cleared and the
 * instance shut down, so no test sees another's requests.
 */
package com.weldalix.tandrwsty;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NotifiTest {
    /**
     * JUnit makes a new test object for each test method, so this list starts empty in every test
     * and holds that test's requests in the order Picasso submitted them.
     */
    private final List<Request> requests = new ArrayList<>();
    private Picasso picasso;
    private Field singleton;

    @Before
    public void recordPictureRequests() throws Exception {
        picasso = new Picasso.Builder(RuntimeEnvironment.getApplication())
                .requestTransformer(request -> {
                    requests.add(request);
                    return request;
                })
                .build();
        // Picasso keeps one instance per class loader; replace whatever an earlier test left there.
        singleton = Picasso.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        // The field is static, so the target object is null.
        singleton.set(null, picasso);
    }

    @After
    public void shutdown() throws Exception {
        // Clearing the field before shutting down keeps a later lookup from finding this stopped
        // instance.
        singleton.set(null, null);
        picasso.shutdown();
    }

    private static String text(String json) throws Exception {
        Seed.remoteConfig(json);
        notifi activity = Robolectric.buildActivity(notifi.class).setup().get();
        // Runs the work posted to the main looper during setup, so callbacks posted there have set
        // the text before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) activity.findViewById(R.id.myTXT)).getText().toString();
    }

    @Test
    public void showsConfiguredTextAndPictureSize() throws Exception {
        assertEquals("ئامۆژگاری نوێ", text("{\"notif_text_tandrwsty\": \"ئامۆژگاری نوێ\","
                + " \"imgURL_tandrwsty\": \"http://localhost/notif.png\","
                + " \"img_width_tandrwsty\": \"200\", \"img_height_tandrwsty\": \"100\"}"));
        // The size strings "200" and "100" must arrive as one request with targetWidth 200 and
        // targetHeight 100.
        assertEquals(1, requests.size());
        assertEquals("http://localhost/notif.png", requests.get(0).uri.toString());
        assertEquals(200, requests.get(0).targetWidth);
        assertEquals(100, requests.get(0).targetHeight);
    }

    @Test
    public void showsTheTextWhenNoPictureIsConfigured() throws Exception {
        assertEquals("ئامۆژگاری نوێ", text("{\"notif_text_tandrwsty\": \"ئامۆژگاری نوێ\"}"));
        // With no picture URL configured, no request is made at all, yet the text is still shown.
        assertEquals(0, requests.size());
    }
}
