// Stand-in for the AdMob SDK, which no registry serves: an ad error; the stand-in never fails, so none is made.
package com.google.android.gms.ads;

public class AdError {
}
