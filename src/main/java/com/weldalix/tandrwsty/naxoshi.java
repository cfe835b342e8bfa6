/*
 * Activity whose layout is inflated through view binding and holds a bottom navigation bar and a
 * navigation host. The bar switches destinations, and the action bar title follows the current
 * one.
 */
package com.weldalix.tandrwsty;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.weldalix.tandrwsty.databinding.ActivityNaxoshiBinding;

public class naxoshi extends AppCompatActivity {

    private ActivityNaxoshiBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityNaxoshiBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        BottomNavigationView navView = findViewById(R.id.nav_view);
        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        AppBarConfiguration appBarConfiguration = new AppBarConfiguration.Builder(
                R.id.navigation_home, R.id.navigation_dashboard, R.id.navigation_notifications)
                .build();
        // Finds the controller by searching the views set above, so this call must come after
        // setContentView.
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment_activity_naxoshi);

        // Home, dashboard and notifications are top level in the configuration above, so the
        // action bar shows no up arrow on any of them.
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration);
        NavigationUI.setupWithNavController(binding.navView, navController);
    }
}
