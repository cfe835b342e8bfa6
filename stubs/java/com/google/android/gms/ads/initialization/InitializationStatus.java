// Stand-in for Google Mobile Ads (an ad service, not rebuilt here): the start-up result handed to
// OnInitializationCompleteListener. No ad network adapters exist, so it carries nothing.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
