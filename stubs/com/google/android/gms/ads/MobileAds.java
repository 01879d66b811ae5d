// Stand-in for Google's ads library, which is not served here; an ad service is not rebuilt.
package com.google.android.gms.ads;

import android.content.Context;

/** Nothing to set up: the stand-in talks to no network. */
public class MobileAds {

    public static void initialize(Context context, String applicationId) {
    }
}
