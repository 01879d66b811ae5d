// Stand-in for Google's ads library, which is not served here; an ad service is not rebuilt.
package com.google.android.gms.ads;

/** Told when a shown ad is closed. */
public abstract class AdListener {

    public void onAdClosed() {
    }
}
