// Stand-in for the AdMob SDK, which no registry serves: the reward a watched rewarded ad earns; the app
// reads nothing from it.
package com.google.android.gms.ads.rewarded;

public class RewardItem {
}
