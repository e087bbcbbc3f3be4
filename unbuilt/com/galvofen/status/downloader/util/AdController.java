/*
 * Static helpers around Audience Network ads. They initialize the SDK, add a banner to a given
 * container, load an interstitial, show it and destroy both ads. The last banner and interstitial
 * created are kept in static fields, so InitializeInterAd must run before showInterAd can return
 * true, and destroyAds releases only those two. Each load or show first calls isNetworkConnected,
 * which shows a toast when no active network exists.
 */
package com.galvofen.status.downloader.util;

import android.Manifest;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.galvofen.status.downloader.R;

public class AdController {
    public static AdView adView;
    public static InterstitialAd interstitialAd;
    public static  int adCounter = 1;
    public static int adDisplayCounter = 7;
    public static String[] PERMISSIONS = {
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.WRITE_CONTACTS,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_SMS,
            Manifest.permission.CAMERA};

    public static int PERMISSION_ALL = 1;




    public static void initAd(Context activity){
        AudienceNetworkAds.initialize(activity);
    }
    /**
     * Each connected call creates a new banner and adds it to the container. The static field then
     * points only at the newest banner.
     */
    public static void loadBannerAd(Context activity , LinearLayout bannerAdContainer){

        if (isNetworkConnected(activity)){
            adView = new AdView(activity, activity.getString(R.string.banner), AdSize.BANNER_HEIGHT_50);
            bannerAdContainer.addView(adView);

            adView.loadAd();
        }
    }
    public static void InitializeInterAd(Context a){
        if (isNetworkConnected(a)){
            interstitialAd = new InterstitialAd(a,a.getString(R.string.interstistial));
            // No listener is attached, so the only sign that the load finished is isAdLoaded in
            // showInterAd.
            InterstitialAdListener interstitialAdListener = null;
            interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
        }
    }
    public static void destroyAds(){
        if (interstitialAd!=null){
            interstitialAd.destroy();
        }
        if (adView!=null){
            adView.destroy();
        }
    }
    /**
     * Returns true only when a network is active and a loaded interstitial was shown. Otherwise it
     * returns false, with a toast when offline.
     */
    public static  boolean showInterAd(Context a){
        if (isNetworkConnected(a)){
            if (interstitialAd != null && interstitialAd.isAdLoaded()){
                interstitialAd.show();
                return true;
            }

        }
        return false;
    }

    /**
     * Treats any active network as connected; it does not check whether the internet is actually
     * reachable. A missing ConnectivityManager returns false without a toast. The toast duration 0
     * is Toast.LENGTH_SHORT.
     */
    public static boolean isNetworkConnected(Context a) {
        ConnectivityManager cm = (ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE);
        // API 23 and later check the active network's capabilities, while older versions fall back
        // to getActiveNetworkInfo.
        if (Build.VERSION.SDK_INT >= 23) {
            if (cm != null) {
                NetworkCapabilities networkCapabilities = cm.getNetworkCapabilities(cm.getActiveNetwork());
                if (networkCapabilities != null) {
                    return true;
                } else {
                    Toast.makeText(a, "Please Check Internet Connection", 0).show();
                }
            }
            return false;
        }
        if (cm != null) {
            if (cm.getActiveNetworkInfo() != null) {
                return true;
            }
            Toast.makeText(a, "Please Check Internet Connection", 0).show();
        }
        return false;
    }





}
