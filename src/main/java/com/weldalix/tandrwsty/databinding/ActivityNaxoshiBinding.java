package com.weldalix.tandrwsty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.weldalix.tandrwsty.R;

/**
 * View binding for activity_naxoshi, written as the view binding generator would write it. The
 * layout's root must be a RelativeLayout holding a BottomNavigationView with the id nav_view.
 */
public final class ActivityNaxoshiBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final BottomNavigationView navView;

    private ActivityNaxoshiBinding(@NonNull RelativeLayout rootView, @NonNull BottomNavigationView navView) {
        this.rootView = rootView;
        this.navView = navView;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNaxoshiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNaxoshiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_naxoshi, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds an already inflated activity_naxoshi root. Throws NullPointerException naming the id
     * when a required view is missing.
     */
    @NonNull
    public static ActivityNaxoshiBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.nav_view;
            BottomNavigationView navView = rootView.findViewById(id);
            if (navView == null) {
                break missingId;
            }

            return new ActivityNaxoshiBinding((RelativeLayout) rootView, navView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
