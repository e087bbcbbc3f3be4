// Stand-in for the AdMob SDK, which no registry serves: initialisation completes at once (the app initialises on the main thread).
package com.google.android.gms.ads;

import android.content.Context;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {

    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        listener.onInitializationComplete(new InitializationStatus());
    }

    /** Nothing reads the configuration: the stand-in makes no requests. */
    public static void setRequestConfiguration(RequestConfiguration requestConfiguration) {
    }
}
