// Stand-in for the AdMob SDK, which no registry serves: initialisation completes at once, on the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {

    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        Runnable complete = () -> listener.onInitializationComplete(new InitializationStatus());
        if (Looper.myLooper() == Looper.getMainLooper()) {
            complete.run();
        } else {
            new Handler(Looper.getMainLooper()).post(complete);
        }
    }

    /** Nothing reads the configuration: the stand-in makes no requests. */
    public static void setRequestConfiguration(RequestConfiguration requestConfiguration) {
    }
}
