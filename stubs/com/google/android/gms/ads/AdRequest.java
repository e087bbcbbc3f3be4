// Stand-in for the AdMob SDK, which no registry serves: an ad request; it carries nothing,
// because the stand-in fetches no ads.
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {

        /** The extras have no reader: the stand-in sends no request anywhere. */
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle networkExtras) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
