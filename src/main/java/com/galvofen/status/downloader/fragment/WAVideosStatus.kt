/*
 * Loads video statuses off the main thread and shows them in a three-column grid. onCreateView
 * inflates the binding. onViewCreated sets up the grid and adapter, calls
 * File_utilsWA.setWhatsappModes(0) and then setData. setData fetches the list on the IO dispatcher
 * and switches the progress bar, grid and empty message back on Main. A non-empty result is passed
 * both to the adapter and to Lists_OF_WA.setVideolists, and onDestroyView clears the binding so
 * views can no longer be read.
 */
package com.galvofen.status.downloader.fragment

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.gms.ads.InterstitialAd
import com.galvofen.status.downloader.adapter.WA_Image_Adapter
import com.galvofen.status.downloader.databinding.FragmentWAVideosStatusBinding
import com.galvofen.status.downloader.util.File_utilsWA
import com.galvofen.status.downloader.util.Lists_OF_WA
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WAVideosStatus : Fragment() {
    private var binding: FragmentWAVideosStatusBinding? = null
    /**
     * Non-null only from onCreateView until onDestroyView clears binding. Reading it outside that span
     * throws NullPointerException.
     */
    private val views get() = binding!!
    private var mInterstitialAd: InterstitialAd? = null
    var GAME_LENGTH_MILLISECONDS = 2000L
    lateinit var myAdapter: WA_Image_Adapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentWAVideosStatusBinding.inflate(inflater, container, false)
        return views.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        views.apply {
            imageStatusRecyclerview.layoutManager = GridLayoutManager(context, 3)
        }
        myAdapter = WA_Image_Adapter(requireContext(), false)
        // Mode 0 is set before setData starts any load; WaBusinessPhotos passes 1 to the same
        // setter.
        File_utilsWA.setWhatsappModes(0)
        views.imageStatusRecyclerview.adapter = myAdapter

        // A load starts only while the fragment is attached to its host.
        if (isAdded) {
            setData()
        }
    }

    fun setData() {
        // Runs on the main thread, so the view updates inside the coroutine are allowed. The
        // loader runs on the IO dispatcher.
        GlobalScope.launch(Dispatchers.Main) {
            try {

                views.loadingImageProgressbar.visibility = View.VISIBLE

                // The SDK level picks the API 29 (Q) loader or the older one, and activity?.let
                // yields null when the fragment has no activity, which makes list null.
                val list = withContext(Dispatchers.IO) { if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    activity?.let {
                        File_utilsWA.getWhatsappVideoStatusForApi29(
                            it
                        )
                    }
                } else {
                    activity?.let {
                        File_utilsWA.getWhatsappVideoStatus(
                            it
                        )
                    }
                } }
                // The progress bar is hidden whatever the result, before the three cases below are
                // checked.
                views.loadingImageProgressbar.visibility = View.GONE
                // A non-empty list fills the grid, an empty one shows the message, and null leaves
                // the grid and message as they were.
                if (list != null && list.isNotEmpty()) {
                    views.noImageStatusFound.visibility = View.GONE
                    views.imageStatusRecyclerview.visibility = View.VISIBLE
                    myAdapter.setDataList(list)
                    Lists_OF_WA.setVideolists(list)
                } else if (list != null) {
                    // INVISIBLE keeps the grid's layout space, unlike GONE.
                    views.imageStatusRecyclerview.visibility = View.INVISIBLE
                    views.loadingImageProgressbar.visibility = View.GONE
                    views.noImageStatusFound.visibility = View.VISIBLE
                }
            } catch (e: Exception) {
                // A failed load shows the no-status message in place of the progress bar
                binding?.loadingImageProgressbar?.visibility = View.GONE
                binding?.noImageStatusFound?.visibility = View.VISIBLE
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this the views getter throws, so a coroutine still running lands in its catch,
        // which reads binding through safe calls.
        binding = null
    }
}
