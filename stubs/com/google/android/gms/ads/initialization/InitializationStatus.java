// Stand-in for the AdMob SDK, which no registry serves: the status handed to the initialisation listener;
// nothing reads it.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
