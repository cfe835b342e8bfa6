// Stand-in for the Play services AppSet client (a device service, not to be had here): gives the
// app an app-scoped id, a random UUID made on first use and kept in the app's SharedPreferences.
package com.google.android.gms.internal.appset;

import android.content.Context;
import android.content.SharedPreferences;

import app.appset.AppSetIdClient;
import app.appset.AppSetIdInfo;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class r_2 implements AppSetIdClient {

    private static final String PREFS_NAME = "appset_id";
    private static final String KEY_ID = "app_set_id";
    /** The scope of an id shared by this app only. */
    private static final int SCOPE_APP = 1;

    private final Context context;

    public r_2(Context context) {
        Context app = context.getApplicationContext();
        this.context = app != null ? app : context;
    }

    @Override
    public Task<AppSetIdInfo> getAppSetIdInfo() {
        synchronized (r_2.class) {
            SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            String id = prefs.getString(KEY_ID, null);
            if (id == null) {
                id = UUID.randomUUID().toString();
                prefs.edit().putString(KEY_ID, id).commit();
            }
            return Tasks.forResult(new AppSetIdInfo(id, SCOPE_APP));
        }
    }
}
