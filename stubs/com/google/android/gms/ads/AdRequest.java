package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's ad request: an ad service that is not rebuilt here. It carries
 * nothing, since no ad network is asked.
 */
public final class AdRequest {

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
