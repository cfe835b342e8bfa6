/*
 * Turns on Firebase Realtime Database disk persistence once per process, before any other use of
 * the database.
 */
package com.weldalix.tandrwsty;

import android.app.Application;

import com.google.firebase.database.FirebaseDatabase;

public class myF extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseDatabase.getInstance().setPersistenceEnabled(true);
    }
}
