// Stand-in for the AdMob SDK, which no registry serves: told when a rewarded ad has loaded; every event is
// empty until overridden.
package com.google.android.gms.ads.rewarded;

public abstract class RewardedAdLoadCallback {

    public void onRewardedAdLoaded() {
    }

    public void onRewardedAdFailedToLoad(int errorCode) {
    }
}
