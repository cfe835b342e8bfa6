// Stand-in for Google Mobile Ads (an ad service, not rebuilt here): a full-screen ad. No ad is ever
// served: load() always reports onAdFailedToLoad on the main thread, so no instance is handed out.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAd {

    public static void load(Context context, String adUnitId, AdRequest request,
            InterstitialAdLoadCallback callback) {
        LoadAdError error = new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No ad to show.",
                "com.google.android.gms.ads");
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(error));
    }

    /** Shows nothing: there is no ad. */
    public void show(Activity activity) {
    }
}
