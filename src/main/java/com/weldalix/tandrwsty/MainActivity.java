package com.weldalix.tandrwsty;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.internal.NavigationMenu;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import hotchemi.android.rate.AppRate;
import io.github.yavski.fabspeeddial.FabSpeedDial;

/**
 * Main screen. It forces a right-to-left layout, opens a start screen chosen by a Remote Config
 * value, and handles the speed-dial menu.
 */
public class MainActivity extends AppCompatActivity  {
SharedPreferences  preferences;
RelativeLayout mainLayout;
    // Declare Firebase Remote Config
FirebaseRemoteConfig remoteConfig;
private DatabaseReference dataRef;
LinearLayoutManager layoutManager;
private RecyclerView recyclerView;
String currentLink;
private ads.AdHelper adHelper;
    @Override
        protected void onCreate (Bundle savedInstanceState){
            super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Sets right-to-left on the whole window, whatever the device locale.
        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        mainLayout = (RelativeLayout) findViewById(R.id.relMa);

         AppRate.with(this)


                .f(1)

                .g(1)

                .h(2)

                .e();


        // The dialog appears only when the conditions set on AppRate above are met, so most
        // launches show nothing.
        AppRate.showRateDialogIfMeetsConditions(this );
       
      final  TextView actionText = (TextView)findViewById(R.id.a);
         remoteConfig = FirebaseRemoteConfig.getInstance();

// A cache expiration of 0 seconds asks for fresh values on every start instead of reusing cached
// ones.
Task<Void> configSettings = remoteConfig.fetch(0L);
            // The listener is tied to this activity, so it is dropped if the activity stops before
            // the fetch completes.
            configSettings.addOnCompleteListener(this, new OnCompleteListener<Void>() {

                @Override

                public void onComplete(Task<Void> task) {
                    if (task.o()) {
                        remoteConfig.d();
                    }
                    // Remote value decides which screen opens at start
                    actionText.setText(remoteConfig.getString("openNotifiActivi_tandrwsty"));
                // The value is read back from the text view below, so that view's text drives
                // which screen opens.
                SharedPreferences myPrefs = getSharedPreferences("aa",
                    MODE_PRIVATE);
                // Defaults to true, so the very first launch counts as a first start.
                boolean firstStart = myPrefs.getBoolean("firststarts", true);

                // An empty value opens no extra screen.
                if(!TextUtils.isEmpty(actionText.getText())) {
                    // With "OneTime", notifi opens once. The flag is cleared afterwards, so later
                    // launches skip it.
                    if(actionText.getText().equals("OneTime")){
                        if (firstStart) {


                    Intent intento = new Intent(MainActivity.this, notifi.class);
                    MainActivity.this.startActivity(intento);
                    SharedPreferences.Editor m = myPrefs.edit();
                    m.putBoolean("firststarts", false);
                    m.apply();
                         }
                    }

                    else {
                        Intent intento;
                        // "openSetting" opens SettingsActivity. Any other non-empty value opens
                        // notifi on every launch.
                        if(actionText.getText().equals("openSetting")){
                            intento = new Intent(MainActivity.this, SettingsActivity.class);

                        }
                        else {

                             intento = new Intent(MainActivity.this, notifi.class);
                        }
                        MainActivity.this.startActivity(intento);


                    }
                }
                }

            });

            FirebaseDatabase mFirebaseInstance = FirebaseDatabase.getInstance();

    dataRef= mFirebaseInstance.getReference("%D8%AC%DA%95%D8%AA");
    // Keeps this path's data cached locally and refreshed even while nothing is listening.
    dataRef.keepSynced(true);
    FabSpeedDial r = (FabSpeedDial)findViewById(R.id.rfcfab);
    r.setMenuListener(new FabSpeedDial.MenuListener() {
        @Override
        public boolean onPrepareMenu(NavigationMenu menu) {
            return true;
        }

        @Override
        public boolean onMenuItemSelected(MenuItem item) {
            int id = item.getItemId();

            if (id == R.id.action_donata) {


                // One button opens the donation page in a browser, and the other only dismisses
                // the dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                builder.f("\u062f\u06d5\u062a\u0648\u0627\u0646\u0646 \u0628\u06d5\u0634\u062f\u0627\u0631\u0628\u0646 \u0644\u06d5 \u067e\u0634\u062a\u06af\u06cc\u0631\u06cc\u06a9\u0631\u062f\u0646\u0645\u0627\u0646 \u0628\u06d5 \u0646\u0627\u0631\u062f\u0646\u06cc \u0628\u0695\u06ce\u0643 \u0628\u0627\u06b5\u0627\u0646\u0633.\n\u0628\u06c6 \u0647\u0627\u0648\u06a9\u0627\u0631\u06cc\u06a9\u0631\u062f\u0646\n\u0626\u0627\u0633\u06cc\u0627: 07700000001\n\u06a9\u06c6\u0695\u06d5\u0643: 07500000002\n\u0641\u0627\u0633\u062a \u067e\u06d5\u06cc: 07700000001\n\n\u0628\u06c6 \u0647\u0627\u0648\u06a9\u0627\u0631\u06cc\u06a9\u0631\u062f\u0646 \u0644\u06d5 \u0695\u06ce\u06af\u0627\u06cc \u067e\u06d5\u06cc\u067e\u06d5\u06b5 \u0633\u06d5\u0631\u062f\u0627\u0646\u06cc \u0648\u06ce\u0628\u0633\u0627\u06cc\u062a\u06d5\u06a9\u06d5\u0645\u0627\u0646 \u0628\u06a9\u06d5.")
                        .j("\u0648\u06ce\u0628\u0633\u0627\u06cc\u062a", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Uri uri = Uri.parse("https://site.example/p/donate.html");
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                MainActivity.this.startActivity(intent);
                            }
                        })
                        .h("\u0644\u0627\u0628\u0631\u062f\u0646", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .m("\u062f\u06d5\u062a\u06d5\u0648\u06ce\u062a \u0647\u0627\u0648\u06a9\u0627\u0631\u06cc\u0645\u0627\u0646 \u0628\u06a9\u06d5\u06cc\u062a!")
                        .d(R.mipmap.ic_launcher)
                        .a();

                builder.o();

            }
            else if (id == R.id.action_share) {


                // Any exception while building or starting the share chooser is caught and
                // ignored, so the menu still returns normally.
                try {
                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    String shareBody = "\u0628\u0627\u0634\u062a\u0631\u06cc\u0646 \u0628\u06d5\u0631\u0646\u0627\u0645\u06d5\u06cc \u062a\u06d5\u0646\u062f\u0631\u0648\u0633\u062a\u06cc \u062f\u0627\u0628\u06d5\u0632\u06ce\u0646\u06d5";
                    String shareSub = "\u0628\u06d5\u0631\u0646\u0627\u0645\u06d5\u06cc \u062a\u06d5\u0646\u062f\u0631\u0648\u0633\u062a\u06cc\n";
                    sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
                    // The shared text ends with the store link for this package.
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody + "\n" + "https://play.google.com/store/apps/details?id=com.weldalix.tandrwsty");
                    startActivity(Intent.createChooser(sharingIntent, "\u0628\u06b5\u0627\u0648\u06a9\u0631\u062f\u0646\u06d5\u0648\u06d5 \u0644\u06d5"));
                } catch (Exception e) {


                }
            }
            else if (id == R.id.action_rate) {
                // Opens this package's store listing through the market scheme.
                Uri uri = Uri.parse("market://details?id=com.weldalix.tandrwsty");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                MainActivity.this.startActivity(intent);
                return true;
            }
            else if (id == R.id.action_help) {
                Intent intent = new Intent(MainActivity.this, yarmati.class);
                MainActivity.this.startActivity(intent);


            }

            // Every item, including unknown ids, is reported as handled.
            return true;
        }

        @Override
        public void onMenuClosed() {

        }
    });


        }

 }
