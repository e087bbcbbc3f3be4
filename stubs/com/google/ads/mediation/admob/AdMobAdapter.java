// Stand-in for the AdMob SDK's mediation adapter, which no registry serves: the app uses the class
// only as the key of its network extras.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
