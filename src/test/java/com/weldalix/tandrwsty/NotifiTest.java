package com.weldalix.tandrwsty;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;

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

    @Test
    public void showsConfiguredTextAndPictureSize() throws Exception {
        Seed.remoteConfig("{\"notif_text_tandrwsty\": \"ئامۆژگاری نوێ\","
                + " \"imgURL_tandrwsty\": \"http://localhost/notif.png\","
                + " \"img_width_tandrwsty\": \"200\", \"img_height_tandrwsty\": \"100\"}");
        List<Request> requests = new ArrayList<>();
        Picasso picasso = new Picasso.Builder(RuntimeEnvironment.getApplication())
                .requestTransformer(request -> {
                    requests.add(request);
                    return request;
                })
                .build();
        // Picasso keeps one instance per class loader; replace whatever an earlier test left there.
        Field singleton = Picasso.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        singleton.set(null, picasso);

        notifi activity = Robolectric.buildActivity(notifi.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("ئامۆژگاری نوێ", ((TextView) activity.findViewById(R.id.myTXT)).getText().toString());
        assertEquals(1, requests.size());
        assertEquals("http://localhost/notif.png", requests.get(0).uri.toString());
        assertEquals(200, requests.get(0).targetWidth);
        assertEquals(100, requests.get(0).targetHeight);
        singleton.set(null, null);
        picasso.shutdown();
    }
}
