// Stand-in for Google's ads library, which is not served here; an ad service is not rebuilt.
package com.google.android.gms.ads;

/** One request for an ad; it carries nothing. */
public class AdRequest {

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
