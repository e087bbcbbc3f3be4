// Stand-in for the AdMob SDK, which no registry serves: a load error; the stand-in's loads always succeed,
// so none is made.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}
