// Stand-in for the AdMob SDK, which no registry serves: called when initialisation completes.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {

    void onInitializationComplete(InitializationStatus initializationStatus);
}
