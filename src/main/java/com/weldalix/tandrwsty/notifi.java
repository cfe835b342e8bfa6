/*
 * Screen that shows a message configured in Firebase Remote Config. It fetches with a zero cache
 * expiry and activates the fetched values when the fetch succeeds. It then sets the text and loads
 * an image with Picasso, resized to the configured width and height. The text and image are set
 * whether or not the fetch succeeded, using whatever values are active at that point.
 */
package com.weldalix.tandrwsty;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.squareup.picasso.Picasso;

public class notifi extends AppCompatActivity {
    FirebaseRemoteConfig remoteConfig;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifi);
        TextView textView = findViewById(R.id.myTXT);
        ImageView imageView = findViewById(R.id.myIMG);

        // Set Activity Orientation
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        remoteConfig = FirebaseRemoteConfig.getInstance();
        // An expiry of 0 treats any cached values as stale, so each opening of the screen asks the
        // server. Because the listener is tied to this activity, it is removed when the activity
        // stops.
        remoteConfig.fetch(0).addOnCompleteListener(this, new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                if (task.isSuccessful()) {

                    remoteConfig.activate();

                }
                textView.setText(remoteConfig.getString("notif_text_tandrwsty"));
                // With no image address, or a width or height that is not an integer, no image is
                // loaded.
                try {
                    Picasso.get().load(remoteConfig.getString("imgURL_tandrwsty"))
                            .resize(Integer.parseInt(
                                    remoteConfig.getString("img_width_tandrwsty")),
                                    Integer.parseInt(remoteConfig.getString("img_height_tandrwsty")))
                            .into(imageView);
                } catch (IllegalArgumentException ignored) {
                }


            }
        });

    }
}
