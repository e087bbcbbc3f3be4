/*
 * Plays one status video held in the companion's videoFile, with controls to pause, seek, share,
 * save or delete it, plus banner and interstitial ads. onCreate first checks that videoFile is
 * set. It then reads the "downloaded" and "isorignalstatus" extras, which decide which share and
 * delete paths apply, and calls setVideo to attach the VideoView listeners and start playback.
 * Once the player is prepared, setVideoProgress sizes the seek bar and starts a once-a-second
 * refresh loop on mHandler, which onDestroy cancels. Leaving goes through onBackPressed, which
 * shows a loaded interstitial and finishes only after it closes.
 */
package com.galvofen.status.downloader

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.SeekBar
import android.widget.SeekBar.OnSeekBarChangeListener
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.galvofen.status.downloader.databinding.ActivityWSVideoPlayerStatusSaverBinding
import com.galvofen.status.downloader.util.File_utilsWA
import com.galvofen.status.downloader.util.StatusWS
import com.galvofen.status.downloader.util.saveValues

import java.io.File

/**
 * The activity reads videoFile but never assigns it, so whoever opens this screen must set the
 * companion value before starting it.
 */
class WSVideoPlayerActivityStatusSaver : AppCompatActivity() {
    lateinit var binding: ActivityWSVideoPlayerStatusSaverBinding
    companion object{
        /**
         * Supplies fileUri for playback and sharing, and file and title for the saved copy's share
         * and delete paths.
         */
        lateinit var videoFile:StatusWS

        /** False when the process was recreated without the grid that sets videoFile. */
        val hasVideoFile get() = ::videoFile.isInitialized
    }

    /**
     * True while the header, progress bar and bottom bar are hidden; each tap on the video flips
     * it.
     */
    var iscontrolhide=false
    var GAME_LENGTH_MILLISECONDS: Long = 2000

    /**
     * Set from the "downloaded" extra; when true, the download button becomes a delete button.
     */
    var islareadyDownlaoded=false
    /**
     * Set from the "isorignalstatus" extra. Together with islareadyDownlaoded it picks between
     * videoFile.file and fileUri for sharing, and decides which path is deleted.
     */
    var isOrignalStatus=false
    /**
     * Set after a successful copy, so later taps on the download button do nothing.
     */
    var statusdownloaded=false
    /**
     * Both values are in milliseconds as VideoView reports them, so seek bar progress maps
     * directly to a seekTo target.
     */
    var current_pos = 0
    var total_duration = 0
    var mHandler: Handler? = null
    var handler: Handler? = null
    /**
     * Loaded in onCreate and reloaded after a close or a failed load, so a later back press may
     * find it ready.
     */
    private lateinit var mInterstitialAd: InterstitialAd


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated after the process was killed: there is no video to show, so back to the grid.
        if (!hasVideoFile) {
            finish()
            return
        }
        saveValues(this)
        binding=ActivityWSVideoPlayerStatusSaverBinding.inflate(layoutInflater)
        setContentView(binding.root)
        islareadyDownlaoded=intent.getBooleanExtra("downloaded",false)
        isOrignalStatus=intent.getBooleanExtra("isorignalstatus",false)

        // One button serves both download and delete, and this icon shows which role it has.
        if(islareadyDownlaoded)
            binding.downalodVideo.setImageResource(R.drawable.delete_icon)
        else
            binding.downalodVideo.setImageResource(R.drawable.download_icon)
        setVideo()

        // Both ad requests below are made right after MobileAds is initialized.
        MobileAds.initialize(this) { }
        val adRequests = AdRequest.Builder().build()
        binding.adView.loadAd(adRequests)
        mInterstitialAd= InterstitialAd(applicationContext)
        mInterstitialAd.adUnitId=getString(R.string.interstistial)

        mInterstitialAd.loadAd(AdRequest.Builder().build())
        // onBackPressed swaps in its own listener before showing the ad, and that listener only
        // finishes the activity.
        mInterstitialAd.adListener = object : AdListener() {
            override fun onAdClosed() {
                mInterstitialAd.loadAd(AdRequest.Builder().build())
                finish()
            }
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                mInterstitialAd.loadAd(AdRequest.Builder().build())
            }
        }


        binding.videosBack.setOnClickListener {
            onBackPressed()
        }
        // Playback is paused before the share sheet opens. A saved copy (downloaded and not
        // original) goes through shareSavedStatus, and every other case goes through shareVideo.
        binding.videoSharee.setOnClickListener{
            pauseVideo()
            if(islareadyDownlaoded && !isOrignalStatus)
            File_utilsWA.shareSavedStatus(this@WSVideoPlayerActivityStatusSaver, videoFile)
            else
            File_utilsWA.shareVideo(this@WSVideoPlayerActivityStatusSaver,videoFile)
        }
        binding.videoShareWhatsapp.setOnClickListener {
            pauseVideo()
            // The saved copy is shared through a FileProvider URI. A status opened as the original
            // already has its own URI in fileUri.
            if (islareadyDownlaoded && !isOrignalStatus) {
                val videoUri = FileProvider.getUriForFile(
                        this@WSVideoPlayerActivityStatusSaver,
                        File_utilsWA.authority,
                        videoFile.file
                )
                // Anything thrown inside this block is caught and ignored, so a failed launch
                // shows no message.
                try {
                        val sendIntent = Intent(Intent.ACTION_SEND)
                        sendIntent.type = "video/*"
                        sendIntent.putExtra(Intent.EXTRA_STREAM, videoUri)
                        sendIntent.setPackage(if (File_utilsWA.isWhatsAppInstalled("com.whatsapp", this@WSVideoPlayerActivityStatusSaver)) "com.whatsapp" else "com.whatsapp.w4b")
                    // The chooser opens only if either WhatsApp package is installed, for the one
                    // that is (WhatsApp first). Otherwise a toast is shown instead.
                    if (File_utilsWA.isWhatsAppInstalled("com.whatsapp", this@WSVideoPlayerActivityStatusSaver)||File_utilsWA.isWhatsAppInstalled("com.whatsapp.w4b", this@WSVideoPlayerActivityStatusSaver)) {
                            startActivity(Intent.createChooser(sendIntent, "Share Video"));
                        } else {
                            Toast.makeText(this@WSVideoPlayerActivityStatusSaver, "WhatsApp not installed", Toast.LENGTH_SHORT).show();
                        }

                } catch (e: Exception) {
                }
            } else {

                // Follows the same flow as the branch above but streams the fileUri the status
                // already carries.
                try {
                        val sendIntent = Intent(Intent.ACTION_SEND)
                        sendIntent.type = "video/*"
                        sendIntent.putExtra(Intent.EXTRA_STREAM, videoFile.fileUri)
                        sendIntent.setPackage(if (File_utilsWA.isWhatsAppInstalled("com.whatsapp", this@WSVideoPlayerActivityStatusSaver)) "com.whatsapp" else "com.whatsapp.w4b")
                    if (File_utilsWA.isWhatsAppInstalled("com.whatsapp", this@WSVideoPlayerActivityStatusSaver)||File_utilsWA.isWhatsAppInstalled("com.whatsapp.w4b", this@WSVideoPlayerActivityStatusSaver)) {
                            startActivity(Intent.createChooser(sendIntent, "Share Video"));
                        } else {
                            Toast.makeText(this@WSVideoPlayerActivityStatusSaver, "WhatsApp not installed", Toast.LENGTH_SHORT).show();
                        }

                } catch (e: Exception) {
                }
            }
        }
        // There are three cases. Not yet saved: copy the file once from its URI. Saved and not
        // original: delete videoFile.file. Saved original: delete the copy in the videos save
        // folder.
        binding.downalodVideo.setOnClickListener{
            if (!islareadyDownlaoded) {
                if(!statusdownloaded){
                    // The icon and flag change only when the copy reports success, so a failed
                    // copy can be tried again.
                    if (File_utilsWA.copyFileFromUriVideo(videoFile,this@WSVideoPlayerActivityStatusSaver)) {
                        binding.downalodVideo.setImageResource(R.drawable.status_downloaded)
                        statusdownloaded=true
                    }
                }
            } else {
                if(!isOrignalStatus) {
                    pauseVideo()
                    File_utilsWA.deletefile(
                        this@WSVideoPlayerActivityStatusSaver,
                        videoFile.file
                    )
                    Toast.makeText(
                        this@WSVideoPlayerActivityStatusSaver,
                        "Status Deleted",
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    pauseVideo()
                    // The original status itself is left alone; the target path is the save
                    // location, a slash, then the title, e.g. title abc.mp4 gives
                    // location/abc.mp4.
                    File_utilsWA.deletefile(this@WSVideoPlayerActivityStatusSaver, File(File_utilsWA.Whatsapp_Status_Save_Location_Videos+"/"+videoFile.title))
                    Toast.makeText(
                        this@WSVideoPlayerActivityStatusSaver,
                        "Status Deleted",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
        // Tapping the video shows or hides all three control areas together.
        binding.videoview.setOnClickListener {
            if(iscontrolhide){
                binding.videoPalyerHeaderlayout.visibility= View.VISIBLE
                binding.showProgress.visibility= View.VISIBLE
                binding.linearLayout.visibility= View.VISIBLE
                iscontrolhide=false
            }
            else{
                binding.videoPalyerHeaderlayout.visibility= View.GONE
                binding.showProgress.visibility= View.GONE
                binding.linearLayout.visibility= View.GONE
                iscontrolhide=true
            }
        }
    }

    /**
     * Acts only while playing, so the play icon is set only when playback actually stops here.
     */
    private fun pauseVideo() {
        if (binding.videoview.isPlaying) {
            binding.videoview.pause()
            binding.pause.setImageResource(R.drawable.play_icon)
        }
    }

    /**
     * The listeners are attached before playVideo sets the URI, so the prepared callback cannot be
     * missed.
     */
    fun setVideo() {
        mHandler = Handler()
        handler = Handler()
        binding.videoview.setOnPreparedListener { mediaPlayer ->
            setVideoProgress()
        }
        binding.videoview.setOnCompletionListener {
            // When playback ends, a landscape screen is forced back to portrait and the button
            // shows play again.
            if (resources.configuration.orientation != Configuration.ORIENTATION_PORTRAIT) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
            binding.pause.setImageResource(R.drawable.play_icon)
        }
        playVideo()
        setPause()
    }

    fun playVideo() {
        // VideoView starts playing once it has prepared, so the pause icon is shown right away
        // even though nothing is playing yet.
        binding.videoview.setVideoURI(videoFile.fileUri)
        binding.videoview.start()
        binding.pause.setImageResource(R.drawable.pause_icon)
    }

    fun setVideoProgress() {
        // Runs from the prepared callback, when the duration is known; each later prepare runs it
        // again and re-reads both values.
        current_pos = binding.videoview.currentPosition
        total_duration = binding.videoview.duration
        binding.total.text = timeConversion(total_duration.toLong())
        binding.current.text = timeConversion(current_pos.toLong())
        binding.seekbar.max = total_duration
        // One refresh loop on mHandler: a new prepare (after coming back) restarts it, and
        // onDestroy stops it.
        val progressHandler = mHandler!!
        progressHandler.removeCallbacksAndMessages(null)
        // Refreshes the position text and seek bar once a second
        progressHandler.postDelayed(object : Runnable {
            override fun run() {
                try {
                    current_pos = binding.videoview.currentPosition
                    binding.current.text = timeConversion(current_pos.toLong())
                    binding.seekbar.progress = current_pos
                    // The runnable reposts itself only after an update succeeds, so an
                    // IllegalStateException from the player ends the loop.
                    progressHandler.postDelayed(this, 1000)
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                }
            }
        }, 1000)
        binding.seekbar.setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, i: Int, b: Boolean) {}
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            // The seek happens only when the user lets go of the thumb, so each drag causes one
            // seek.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                current_pos = seekBar.progress
                binding.videoview.seekTo(current_pos)
            }
        })
    }

    fun setPause() {
        binding.pause.setOnClickListener {
            if (binding.videoview.isPlaying) {
                binding.videoview.pause()
                binding.pause.setImageResource(R.drawable.play_icon)
            } else {
                binding.videoview.start()
                binding.pause.setImageResource(R.drawable.pause_icon)
            }
        }
    }

    /**
     * Converts milliseconds to mm:ss, or to hh:mm:ss from one hour up. For example, 3725000 gives
     * 1, 2 and 5, so "01:02:05", and 65000 gives "01:05".
     */
    fun timeConversion(value: Long): String {
        // The value is narrowed to Int, so values past about 24.8 days (Int.MAX_VALUE
        // milliseconds) wrap around.
        val dur = value.toInt()
        val hrs = dur / 3600000
        val mns = dur / 60000 % 60
        val scs = dur % 60000 / 1000
        return if (hrs > 0) {
            String.format("%02d:%02d:%02d", hrs, mns, scs)
        } else {
            String.format("%02d:%02d", mns, scs)
        }
    }

    override fun onDestroy() {
        // Passing null removes every pending callback and message on mHandler, including the
        // refresh runnable.
        mHandler?.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onBackPressed() {
        // A back press forces portrait first, as the end of playback does.
        if (resources.configuration.orientation != Configuration.ORIENTATION_PORTRAIT) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        // If an ad is loaded, back shows it and finishing waits until it closes; otherwise the
        // normal back handling closes the activity.
        if (mInterstitialAd.isLoaded) {
            mInterstitialAd.show()
            mInterstitialAd.adListener = object : AdListener() {
                override fun onAdClosed() {
                    super.onAdClosed()

                    finish()
                }
            }
        }
        else super.onBackPressed()
    }
}
