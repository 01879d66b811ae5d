// Stand-in for Google's ads library, which is not served here; an ad service is not rebuilt.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * A full-screen ad that draws nothing: a load leaves the request's ad ready at once, and showing it
 * uses it up and closes it straight away.
 */
public class InterstitialAd {

    private AdListener listener;
    private AdRequest loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        loaded = request;
    }

    public boolean isLoaded() {
        return loaded != null;
    }

    public void show() {
        if (loaded == null) {
            return;
        }
        loaded = null;
        if (listener != null) {
            listener.onAdClosed();
        }
    }
}
