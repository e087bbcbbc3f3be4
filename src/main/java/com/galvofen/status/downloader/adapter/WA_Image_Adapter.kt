/*
 * Binds a list of StatusWS entries to grid rows, showing each thumbnail with Glide and switching
 * between a video layout and an image layout. Each row's download button copies the status through
 * File_utilsWA, but only while a shared save counter stays within Utils.ALLOWED_DOWNLOADS; past
 * that limit a rewarded ad must be watched, and its reward resets the counter. A second counter,
 * kept in a separate SharedPreferences file, decides when an interstitial is shown in place of a
 * save. Every view holder creation and every bind replaces the interstitial and asks initializeAds
 * for a rewarded ad, so click handlers always use the most recently created interstitial. Taps on
 * a thumbnail open the video player or the image viewer, passing whether the file is already saved
 * and whether it comes from the saved list.
 */
package com.galvofen.status.downloader.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdCallback
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.galvofen.status.downloader.ImageViewActivityStatus
import com.galvofen.status.downloader.MyApplication
import com.galvofen.status.downloader.R
import com.galvofen.status.downloader.WSVideoPlayerActivityStatusSaver
import com.galvofen.status.downloader.fragment.status_saver_imageviewer
import com.galvofen.status.downloader.util.File_utilsWA
import com.galvofen.status.downloader.util.StatusWS
import com.galvofen.status.downloader.util.Utils

/**
 * isfromSaved selects which flags the viewers receive. The Context must be an Activity for the
 * rewarded ad to be shown, because the click handlers cast it.
 */
class WA_Image_Adapter(
    val context: Context,
    val isfromSaved: Boolean
) : RecyclerView.Adapter<WA_Image_Adapter.myviewholder>() {

    private var myApplication: MyApplication? = null
    private lateinit var mInterstitialAd: InterstitialAd
    var GAME_LENGTH_MILLISECONDS = 2000L
    var AD_UNIT_ID = "ca-app-pub-3940256099942544/1033173712"
    private var sendMessages: WA_Image_Adapter.SendMessages? = null
    var isSaved = false
    private var mTimerMilliseconds: Long = 0
    private var mCountDownTimer: CountDownTimer? = null
    private var mGameIsInProgress = false
    private val PREF_NAME = "interstitial"
    private val PREF_NAME_VIDEO = "video"
    /**
     * The editors are created once here and reused for every write. Each apply() call writes
     * whatever putInt calls are still pending on that editor.
     */
    val sharedPref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
    var editor: SharedPreferences.Editor = sharedPref.edit()
    /**
     * Holds the "count" of saves made since the last rewarded ad. It is compared with
     * Utils.ALLOWED_DOWNLOADS.
     */
    val sharedPrefVideo = context.getSharedPreferences(PREF_NAME_VIDEO, Context.MODE_PRIVATE)
    var editorVideo: SharedPreferences.Editor = sharedPrefVideo.edit()
    /**
     * Starts empty, so getItemCount returns 0 until setDataList is called.
     */
    var list: List<StatusWS> = ArrayList()
    lateinit var mAdapter: status_saver_imageviewer
    lateinit var preferences: SharedPreferences
    lateinit var preferencesVideo: SharedPreferences

    var rewardedVideo: RewardedAd? = null

    private val rewardedVideoAdLoadCallback =
        object : RewardedAdLoadCallback() {
            override fun onRewardedAdFailedToLoad(errorCode: Int) {
            }
        }
    /**
     * Shared by every show() call on rewardedVideo, across both video and image rows.
     */
    val rewardedVideoAdCallback: RewardedAdCallback = object : RewardedAdCallback(){

        // After a rewarded ad closes, a new RewardedAd object is created and loaded, so the next
        // gated tap can find a loaded ad.
        override fun onRewardedAdClosed() {

            rewardedVideo =
            RewardedAd(
                context,
                "ca-app-pub-3940256099942544/5224354917"
            )

            rewardedVideo?.loadAd(AdRequest.Builder().build(),rewardedVideoAdLoadCallback)
        }

        // Resetting the save counter to 0 lets the next download taps save again, until the
        // counter passes ALLOWED_DOWNLOADS once more.
        override fun onUserEarnedReward(p0: RewardItem) {
        editorVideo.putInt("count",0).apply()
        }

        // The same object is asked to load again. The !! relies on rewardedVideo having been set
        // before show() was called.
        override fun onRewardedAdFailedToShow(adError: AdError) {
            rewardedVideo!!.loadAd(AdRequest.Builder().build(),rewardedVideoAdLoadCallback)
        }
    }
    /**
     * Only the reference is replaced and every row is rebound. Later changes to the caller's list
     * show up only on rebinds.
     */
    fun setDataList(list: List<StatusWS>) {
        this.list = list
        notifyDataSetChanged()
    }

    /**
     * Besides inflating the row, this runs MobileAds.initialize and replaces mInterstitialAd with
     * a new instance that loads right away. The listener reads the mInterstitialAd field when it
     * fires, so a failure or close on an older instance reloads whichever instance the field holds
     * at that moment.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): myviewholder {
        Log.v("onCreateViewHolder", "inside")

        val v = LayoutInflater.from(context).inflate(R.layout.image_layout, parent, false)
        MobileAds.initialize(context, OnInitializationCompleteListener {})

        mInterstitialAd = InterstitialAd( context)
        mInterstitialAd.adUnitId = context.getString(R.string.interstistial)

        // Load ads into Interstitial Ads
        mInterstitialAd.loadAd(AdRequest.Builder().build())

        mInterstitialAd.adListener = object : AdListener() {
            override fun onAdFailedToLoad(errorCode: LoadAdError) {
                mInterstitialAd.loadAd(AdRequest.Builder().build())
            }

            override fun onAdClosed() {
                // Load ads into Interstitial Ads
                mInterstitialAd.loadAd(AdRequest.Builder().build())
            }
        }
        initializeAds(true)

        return myviewholder(v)
    }

    override fun onBindViewHolder(holder: myviewholder, position: Int) {
        // setdata creates an interstitial of its own, but the lines below replace it again, so
        // after a bind the field holds the instance made here.
        holder.setdata(list[position],position)

        MobileAds.initialize(context, OnInitializationCompleteListener {})

        mInterstitialAd = InterstitialAd( context)

        mInterstitialAd.adUnitId = context.getString(R.string.interstistial)

        // Load ads into Interstitial Ads
        mInterstitialAd.loadAd(AdRequest.Builder().build())

        mInterstitialAd.adListener = object : AdListener() {
            override fun onAdFailedToLoad(errorCode: LoadAdError) {
                mInterstitialAd.loadAd(AdRequest.Builder().build())
            }

            override fun onAdClosed() {
                // Load ads into Interstitial Ads
                mInterstitialAd.loadAd(AdRequest.Builder().build())
            }
        }
        initializeAds(true)
    }

    override fun getItemCount(): Int {

        return list.size
    }

    /**
     * Returning the position makes every row its own view type. Holders are then reused only for
     * the same position, and onCreateViewHolder runs once for each position shown.
     */
    public override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * IDs equal positions, so an item's ID changes whenever the list order changes.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * A loaded rewarded ad is kept; otherwise rewardedVideo is replaced with a new object that
     * starts loading. With isPersonalized false, the "npa" extra set to "1" asks AdMob for
     * non-personalized ads.
     */
    internal fun initializeAds(isPersonalized: Boolean) {
        // Returns early when an ad is already loaded. An ad that is still loading is discarded and
        // replaced by a new request.
        if (rewardedVideo?.isLoaded() == true) return

        val rewardedAdRequest = if (isPersonalized) {
            AdRequest.Builder().build()
        } else {
            val extras = Bundle()
            extras.putString("npa", "1")

            AdRequest.Builder().addNetworkExtrasBundle(
                AdMobAdapter::class.java, extras
            ).build()
        }
        rewardedVideo =
            RewardedAd(
                context,
                "ca-app-pub-3940256099942544/5224354917"
            )
       // The load-failure callback is empty, so a failed load leaves rewardedVideo unloaded until
       // some later initializeAds call.
       rewardedVideo?.loadAd(rewardedAdRequest,rewardedVideoAdLoadCallback)
    }


    /**
     * As an inner class, the holder reads and writes the adapter's ads, preference editors and
     * list directly.
     */
    inner class myviewholder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * p is captured by the thumbnail click handler as the "pos" extra. The image download
         * handler instead looks the item up again through getPosition().
         */
        fun setdata(file: StatusWS, p: Int) {

            MobileAds.initialize(context, OnInitializationCompleteListener {})
            // Registers the listed device ID as a test device for all later ad requests. It is
            // applied before the rewarded and interstitial requests below.
            val requestConfiguration = RequestConfiguration.Builder().setTestDeviceIds(listOf("ABCDEF012345")).build()
            MobileAds.setRequestConfiguration(requestConfiguration)
            initializeAds(true)

            mInterstitialAd = InterstitialAd( context)

            mInterstitialAd.adUnitId = context.getString(R.string.interstistial)

            // Load ads into Interstitial Ads
            mInterstitialAd.loadAd(AdRequest.Builder().build())

            mInterstitialAd.adListener = object : AdListener() {
                override fun onAdFailedToLoad(errorCode: LoadAdError) {
                    mInterstitialAd.loadAd(AdRequest.Builder().build())
                }

                override fun onAdClosed() {
                    // Load ads into Interstitial Ads
                    mInterstitialAd.loadAd(AdRequest.Builder().build())
                }
            }
            initializeAds(true)
            val vid = itemView.findViewById<RelativeLayout>(R.id.videoLayout)
            val au = itemView.findViewById<RelativeLayout>(R.id.audioLayout)
            val videoImageView = itemView.findViewById<ImageView>(R.id.Video_imageView)
            val playButton = itemView.findViewById<TextView>(R.id.play_button)
            val download: ImageView = itemView.findViewById(R.id.download)

            // Video entries show videoLayout and hide audioLayout. Images show the reverse, each
            // with its own ImageView for the thumbnail.
            if (file.isVideo) {
                vid.visibility = View.VISIBLE
                au.visibility = View.GONE
                Glide.with(context).load(file.fileUri).into(videoImageView)
                // A saved file shows a check icon on a green background. An unsaved one shows the
                // download icon on white. Both branches set both the icon and the background, so a
                // recycled row never keeps the previous item's state.
                if (File_utilsWA.isfiledownlaodedVideos(file.file)) {
                    download.setBackgroundColor(context.resources.getColor(R.color.app_green_color))
                    download.setImageDrawable(context.resources.getDrawable(R.drawable.check))
                } else {
                    download.setImageDrawable(context.resources.getDrawable(R.drawable.download_icon))
                    download.setBackgroundColor(context.resources.getColor(R.color.white))
                }
                playButton.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {

                        // The two branches differ only in "isorignalstatus", which is the opposite
                        // of isfromSaved. The file itself travels through the player's static
                        // videoFile rather than the Intent, and "downloaded" reflects the saved
                        // state at the moment of the click.
                        if (isfromSaved) {
                            WSVideoPlayerActivityStatusSaver.videoFile = file
                            val intent: Intent = Intent(
                                context,
                                WSVideoPlayerActivityStatusSaver::class.java
                            )
                            if (File_utilsWA.isfiledownlaodedVideos(file.file)) {
                                intent.putExtra("downloaded", true)
                            } else {
                                intent.putExtra("downloaded", false)
                            }
                            intent.putExtra("isorignalstatus", false)
                            context.startActivity(intent)
                        } else {
                            WSVideoPlayerActivityStatusSaver.videoFile = file
                            val intent: Intent = Intent(
                                context,
                                WSVideoPlayerActivityStatusSaver::class.java
                            )
                            if (File_utilsWA.isfiledownlaodedVideos(file.file)) {
                                intent.putExtra("downloaded", true)
                            } else {
                                intent.putExtra("downloaded", false)
                            }
                            intent.putExtra("isorignalstatus", true)
                            context.startActivity(intent)
                        }
                    }
                })
                download.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        // Taps on an already saved video do nothing.
                        if (!File_utilsWA.isfiledownlaodedVideos(file.file)) {
                            // Saves are counted to decide when an interstitial or a rewarded ad is shown instead
                            val videocount = sharedPrefVideo.getInt("count",0)
                            val count = sharedPref.getInt("count",0)

                            // Because the test is <=, a stored count equal to ALLOWED_DOWNLOADS
                            // still saves. Since only successful saves add 1 and the reward resets
                            // the count to 0, ALLOWED_DOWNLOADS + 1 saves fit between rewards.
                            if (videocount <= Utils.ALLOWED_DOWNLOADS) {

                                // On the third save tap (count already 2) a loaded interstitial is
                                // shown and count goes back to 0, but nothing is copied on that
                                // tap; the file is saved on a later tap. Example: taps 1 and 2
                                // save and raise count to 2, tap 3 shows the ad, tap 4 saves
                                // again. With no interstitial loaded, the tap saves.
                                if (count >= Utils.STATUS_DOWNLOAD_FOR_AD_COUNT && mInterstitialAd.isLoaded){
                                    editor.putInt("count", 0).apply()
                                    mInterstitialAd.show()
                                }else {
                                    // If no interstitial is loaded, a reload is requested and the
                                    // save still proceeds on this same tap.
                                    if (!mInterstitialAd.isLoaded){

                                        mInterstitialAd.loadAd(AdRequest.Builder().build())
                                    }
                                    // Both counters and the check icon change only when the copy
                                    // returns true. A failed copy leaves the count unchanged, so
                                    // the next tap retries under the same gating.
                                    if (File_utilsWA.copyFileFromUriVideo(file, context)) {
                                        Toast.makeText(context,"Video Saved",Toast.LENGTH_LONG).show()
                                        editorVideo.putInt("count",videocount+1).apply()
                                        editor.putInt("count",count+1).apply()
                                        download.setImageDrawable(context.resources.getDrawable(R.drawable.check))
                                        download.setBackgroundColor(context.resources.getColor(R.color.app_green_color))
                                    }
                                    if (rewardedVideo != null) {
                                        if (!rewardedVideo!!.isLoaded()){

                                            initializeAds(true)
                                        }
                                    }
                                }
                            } else {
                                // Above the limit nothing is copied. The tap either shows a loaded
                                // rewarded ad, cast to Activity, or starts loading one, so a later
                                // tap can show it. If rewardedVideo is null, the tap has no
                                // effect.
                                if (rewardedVideo != null) {
                                    if (rewardedVideo!!.isLoaded()) {
                                        rewardedVideo!!.show(context as Activity, rewardedVideoAdCallback)
                                    } else {
                                        initializeAds(true)
                                    }
                                }
                            }
                            editorVideo.apply()
                            editor.apply()
                        }
                    }
                })
            } else {
                vid.visibility = View.GONE
                au.visibility = View.VISIBLE
                val imageView = itemView.findViewById<ImageView>(R.id.image_imageView)
                Glide.with(context).load(file.fileUri).into(imageView)
                if (!file.isVideo) {
                    // The item is read through the holder's current adapter position, not the file
                    // captured when the row was bound.
                    if (File_utilsWA.isfiledownlaoded(list[getPosition()].file)) {
                        download.setBackgroundColor(context.resources.getColor(R.color.app_green_color))
                        download.setImageDrawable(context.resources.getDrawable(R.drawable.check))
                    } else {
                        download.setImageDrawable(context.resources.getDrawable(R.drawable.download_icon))
                        download.setBackgroundColor(context.resources.getColor(R.color.white))
                    }
                }
                // The image viewer receives the bound position and the isfromSaved flag, and
                // always receives "isorignalstatus" as true, unlike the video player.
                imageView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        if (file.isVideo) {
                            Toast.makeText(context, "Video", Toast.LENGTH_SHORT).show()
                        } else {
                            val intent: Intent = Intent(
                                context,
                                ImageViewActivityStatus::class.java
                            )
                            intent.putExtra("isorignalstatus", true)
                            intent.putExtra("pos", p)
                            intent.putExtra("issaved", isfromSaved)
                            context.startActivity(intent)
                        }
                    }
                })
                // The image path mirrors the video download gating. It differs in that
                // initializeAds runs before the counters are read, the rewarded ad is refreshed
                // before the copy instead of after, and the item comes from list[getPosition()].
                download.setOnClickListener(View.OnClickListener {
                    // A new status_saver_imageviewer over the current list is assigned to mAdapter
                    // on every tap, saved or not.
                    mAdapter= status_saver_imageviewer(context, list)
                    if (!File_utilsWA.isfiledownlaoded(list[getPosition()].file)) {
                        initializeAds(true)
                        // Saves are counted to decide when an interstitial or a rewarded ad is shown instead
                        val videocount = sharedPrefVideo.getInt("count",0)
                        val count = sharedPref.getInt("count",0)

                        // Uses the same shared counters as videos, so image and video saves count
                        // toward one limit and one interstitial cycle.
                        if (videocount <= Utils.ALLOWED_DOWNLOADS) {
                          // With no interstitial loaded, the tap saves.
                          if (count >= Utils.STATUS_DOWNLOAD_FOR_AD_COUNT && mInterstitialAd.isLoaded){
                              editor.putInt("count", 0).apply()
                              mInterstitialAd.show()
                          }else {
                              if (!mInterstitialAd.isLoaded){

                                  mInterstitialAd.loadAd(AdRequest.Builder().build())
                              }
                              if (rewardedVideo != null) {
                                  if (!rewardedVideo!!.isLoaded()){

                                      initializeAds(true)
                                  }
                              }
                              if (File_utilsWA.copyFileFromUri(list[getPosition()], context)) {
                                  Toast.makeText(context,"Image Saved",Toast.LENGTH_LONG).show()
                                  download.setImageDrawable(context.resources.getDrawable(R.drawable.check))
                                  download.setBackgroundColor(context.resources.getColor(R.color.app_green_color))
                                  // Both puts are only staged here. They are written by the two
                                  // apply() calls that follow.
                                  editor.putInt("count",count+1)
                                  editorVideo.putInt("count",videocount+1)


                                  editorVideo.apply()
                                  editor.apply()
                              }
                          }

                    } else {

                        // Over the limit, the image is not copied. A rewarded ad is shown if
                        // loaded, otherwise one is requested, and the reward callback resets the
                        // video counter.
                        if (rewardedVideo != null) {
                            if (rewardedVideo!!.isLoaded()) {
                                rewardedVideo!!.show(context as Activity, rewardedVideoAdCallback)
                            } else {
                                initializeAds(true)
                            }
                        }

                        editor.apply()
                        editorVideo.apply()
                    }
                    }
        })
            }
        }
    }

    /**
     * A one-method callback for passing a text message. The adapter's sendMessages field holds an
     * optional implementer.
     */
    interface SendMessages {
        fun iAmMSG(msg: String)
    }

    companion object {
        /**
         * This lateinit has no default value. Reading it before something assigns it throws
         * UninitializedPropertyAccessException. It is separate from
         * WSVideoPlayerActivityStatusSaver.videoFile, which is the one the play button sets.
         */
        lateinit var videoFile: StatusWS
    }
}
