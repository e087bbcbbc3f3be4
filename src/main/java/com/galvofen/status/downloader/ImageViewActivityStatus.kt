/*
 * Shows a swipeable pager of status images, starting at a passed position, drawn from one of two
 * shared lists chosen by an intent extra. Each page change asks File_utilsWA whether the current
 * item is already saved and sets the download button icon to match. That button then either copies
 * the item or deletes its saved copy, and two share buttons send the current item out. An
 * interstitial ad is requested on create and again on start, and it is shown on back press; when
 * that ad closes, the activity finishes, and with no loaded ad, back works as usual.
 */
package com.galvofen.status.downloader

import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.viewpager.widget.ViewPager

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.galvofen.status.downloader.databinding.ActivityImageViewStatusBinding
import com.galvofen.status.downloader.fragment.status_saver_imageviewer
import com.galvofen.status.downloader.util.File_utilsWA
import com.galvofen.status.downloader.util.Lists_OF_WA
import com.galvofen.status.downloader.util.StatusWS
import com.galvofen.status.downloader.util.saveValues

import java.io.File

class ImageViewActivityStatus : AppCompatActivity() {
    lateinit var savevalue:saveValues
    lateinit var mAdapter: status_saver_imageviewer
    /**
     * When true, deleting finds the saved copy by the item's title in the save location instead of
     * using the item's own file.
     */
    var isOrignalStatus: Boolean = false
    /**
     * Picks Lists_OF_WA.savedimagesList and shareSavedStatus when true, and imagesList and
     * shareVideo otherwise.
     */
    var isSaved: Boolean = false
    private lateinit var mInterstitialAd: InterstitialAd
    /**
     * Holds a reference to the shared list, not a copy, so every index by pager position reads
     * that list as it stands at tap time.
     */
    var lists: List<StatusWS> = ArrayList<StatusWS>()
    var postion =0
    /**
     * Set to true after a successful copy and reset by scrolling or deleting.
     */
    var statusdownloaded = false
    var GAME_LENGTH_MILLISECONDS:Long= 2000
    lateinit var binding:ActivityImageViewStatusBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savevalue = saveValues(this)
        binding =ActivityImageViewStatusBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Missing extras default to false or 0, so with no extras the pager shows imagesList from
        // its first page.
        isOrignalStatus = intent.getBooleanExtra("isorignalstatus",false)
        postion = intent.getIntExtra("pos",0)
        isSaved = intent.getBooleanExtra("issaved",false)
        if (isSaved)
        {
            lists = Lists_OF_WA.savedimagesList
        }else
        {
            lists = Lists_OF_WA.imagesList
        }
        //ADMOB
        MobileAds.initialize(this) {}
        val adRequest = AdRequest.Builder().build()
        binding.adView.loadAd(adRequest)
        mInterstitialAd = InterstitialAd(applicationContext)
        mInterstitialAd.setAdUnitId(getString(R.string.interstistial))
        mInterstitialAd.loadAd(AdRequest.Builder().build())
        // On close, another ad is requested before finishing; a failed load requests again at
        // once, one new request per failure.
        mInterstitialAd.adListener = object : AdListener() {
            override fun onAdClosed() {
                mInterstitialAd.loadAd(AdRequest.Builder().build())
                this@ImageViewActivityStatus.finish()
            }
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                mInterstitialAd.loadAd(AdRequest.Builder().build())
            }
        }
        // The adapter gets the same list reference as lists, so pager positions and list indexes
        // refer to the same items.
        mAdapter = status_saver_imageviewer(this@ImageViewActivityStatus,lists)
        binding.imageViewpager.adapter = mAdapter
        binding.imageViewpager.currentItem =postion
        binding.imageViewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            // ViewPager calls this repeatedly during a drag with the leftmost visible page, so
            // dragging from page 3 toward 4 keeps refreshing the icon for item 3 until the drag
            // settles.
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
             if(File_utilsWA.isfiledownlaoded(lists[position].file))
             {
                 binding.downalodImage.setImageResource(R.drawable.delete_icon)
             }else
             {
                 binding.downalodImage.setImageResource(R.drawable.download_icon)
             }
                // Clearing the flag on every scroll lets the next tap on the download button copy
                // again.
                statusdownloaded=false
            }
            override fun onPageSelected(position: Int) {


            }
            override fun onPageScrollStateChanged(state: Int) {

            }
        })
        // Uses the pager's current item at tap time; postion is only the starting page.
        binding.imageShare.setOnClickListener {
            if (isSaved)
            {
              File_utilsWA.shareSavedStatus(this@ImageViewActivityStatus,lists[binding.imageViewpager.currentItem])
            }else
            {
                File_utilsWA.shareVideo(this@ImageViewActivityStatus,lists[binding.imageViewpager.currentItem])
            }
        }
        binding.imageShareWhatsapp.setOnClickListener {
            val context = this@ImageViewActivityStatus
            if (isSaved) {
                // Saved items are shared through a FileProvider content URI built with
                // File_utilsWA.authority, while unsaved items reuse their own fileUri.
                val imageUri = FileProvider.getUriForFile(
                    context, File_utilsWA.authority,
                    lists[binding.imageViewpager.currentItem].file)
                try {
                    val share = Intent(Intent.ACTION_SEND)
                    share.type = "image/*"
                    share.putExtra(Intent.EXTRA_STREAM, imageUri)
                    // The fixed package limits the chooser to that one app; if isWhatsAppInstalled
                    // reports it missing, a toast is shown, and any exception is swallowed without
                    // feedback.
                    share.setPackage("com.whatsapp");
                    if (File_utilsWA.isWhatsAppInstalled("com.whatsapp", this@ImageViewActivityStatus)) {
                        startActivity(Intent.createChooser(share, "Share Image"))
                    } else {
                        Toast.makeText(this@ImageViewActivityStatus, "WhatsApp not installed", Toast.LENGTH_SHORT).show();
                    }
                }catch (e:Exception)
                {

                }
            } else {
                try {
                    val share = Intent(Intent.ACTION_SEND)
                    share.type = "image/*"
                    share.putExtra(Intent.EXTRA_STREAM, lists[binding.imageViewpager.currentItem].fileUri)
                    share.setPackage("com.whatsapp");
                    if (File_utilsWA.isWhatsAppInstalled("com.whatsapp", this@ImageViewActivityStatus)) {
                        startActivity(Intent.createChooser(share, "Share Image"))
                    } else {
                        Toast.makeText(this@ImageViewActivityStatus, "WhatsApp not installed", Toast.LENGTH_SHORT).show();
                    }
                }catch (e:Exception)
                {

                }
            }
        }
        binding.downalodImage.setOnClickListener {
            // The button toggles: it copies the current item if its file is not yet saved and
            // deletes the saved copy otherwise.
            if (!File_utilsWA.isfiledownlaoded(lists[binding.imageViewpager.currentItem].file)) {
                // This stops the same page from being copied twice by repeated taps. It is reset
                // by scrolling and by deleting the copy.
                if (!statusdownloaded) {
                    if (File_utilsWA.copyFileFromUri(
                        lists[binding.imageViewpager.currentItem],
                        this@ImageViewActivityStatus
                    )) {
                        // The icon, toast and flag change only when copyFileFromUri returns true;
                        // on false nothing is shown and the flag stays false, so a later tap tries
                        // again.
                        binding.downalodImage.setImageResource(R.drawable.status_downloaded)
                        Toast.makeText(this@ImageViewActivityStatus, "Status Saved", Toast.LENGTH_SHORT).show()
                        statusdownloaded = true
                    }
                }
            } else
            {
                // For items that are not original statuses, the item's file itself is deleted.
                if (!isOrignalStatus) {
                    File_utilsWA.deletefile(this@ImageViewActivityStatus,lists[binding.imageViewpager.currentItem].file)
                    binding.downalodImage.setImageResource(R.drawable.download_icon)
                    Toast.makeText(this@ImageViewActivityStatus, "Status Deleted", Toast.LENGTH_SHORT).show()
                }else
                {
                    // The path is the save location plus "/" plus the title, so a title of "a.jpg"
                    // deletes the file named a.jpg in that folder.
                    val file = File(File_utilsWA.Whatsapp_Status_Save_Location + "/" +lists[binding.imageViewpager.currentItem].title)
                    File_utilsWA.deletefile(this@ImageViewActivityStatus,file)
                    binding.downalodImage.setImageResource(R.drawable.download_icon)
                    Toast.makeText(this@ImageViewActivityStatus, "Status Deleted", Toast.LENGTH_SHORT).show()
                }
                statusdownloaded = false
            }
        }


        binding.imagesBack.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Builds a fresh interstitial on each start, replacing the one from onCreate, so returning to
     * this screen requests another ad with the same close and failure behaviour.
     */
    override fun onStart() {
        super.onStart()
        mInterstitialAd = InterstitialAd(applicationContext)
        mInterstitialAd.setAdUnitId(getString(R.string.interstistial))
        mInterstitialAd.adListener = object : AdListener() {
            override fun onAdClosed() {
                mInterstitialAd.loadAd(AdRequest.Builder().build())
                this@ImageViewActivityStatus.finish()
            }
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                mInterstitialAd.loadAd(AdRequest.Builder().build())
            }
        }

        mInterstitialAd.loadAd(AdRequest.Builder().build())

    }
    override fun onBackPressed() {
        // A loaded ad is shown and its listener is swapped for one that only finishes on close, so
        // no further ad is requested and the back press is consumed until the ad is dismissed.
        mInterstitialAd.run {
            if (isLoaded) {
                show()
               mInterstitialAd.adListener = object : AdListener() {
                                   override fun onAdClosed() {
                                       super.onAdClosed()
                                       this@ImageViewActivityStatus.finish()
                                   }
                               }
            }else
            {
                super.onBackPressed()
            }
        }
    }
}
