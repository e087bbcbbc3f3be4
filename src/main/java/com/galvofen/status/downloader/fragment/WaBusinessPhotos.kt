/*
 * Sets File_utilsWA's mode to 1 and shows the loaded image statuses in a three-column grid.
 * onCreateView inflates the binding. onViewCreated sets up the grid and adapter and calls setData,
 * which reads images on the IO dispatcher and then, on Main, toggles the progress bar, grid and
 * empty message. A non-empty result goes to the adapter and to Lists_OF_WA.setImagesList. Unlike
 * WAVideosStatus, the loaders receive requireContext() rather than the activity, so a detached
 * fragment throws into the catch instead of yielding a null list.
 */
package com.galvofen.status.downloader.fragment

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.galvofen.status.downloader.adapter.WA_Image_Adapter
import com.galvofen.status.downloader.databinding.FragmentWaBusinessPhotosBinding
import com.galvofen.status.downloader.util.File_utilsWA
import com.galvofen.status.downloader.util.Lists_OF_WA
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WaBusinessPhotos : Fragment() {
    private var binding: FragmentWaBusinessPhotosBinding? = null
    /**
     * Non-null only from onCreateView until onDestroyView clears binding. Reading it outside that span
     * throws NullPointerException.
     */
    private val views get() = binding!!
    lateinit var myAdapter: WA_Image_Adapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentWaBusinessPhotosBinding.inflate(inflater, container, false)
        return views.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        views.apply {
            imageStatusRecyclerview.layoutManager = GridLayoutManager(context, 3)
        }
        myAdapter = WA_Image_Adapter(requireContext(), false)
        // The mode is set before setData is called below, so it is in place before either loader
        // runs.
        File_utilsWA.setWhatsappModes(1)

        views.imageStatusRecyclerview.adapter = myAdapter
        // Loading starts only while the fragment is attached to its host.
        if (isAdded) {
            setData()
        }
    }

    fun setData() {
        // The coroutine runs on Main so it can change views. If onDestroyView has run by the time
        // the IO call returns, views throws and the catch takes over.
        GlobalScope.launch(Dispatchers.Main) {
            try {
                views.loadingImageProgressbar.visibility = View.VISIBLE
                // The images are read on the IO dispatcher, the views set back on Main.
                val list = withContext(Dispatchers.IO) { if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // requireContext throws IllegalStateException when the fragment is detached.
                    // The catch below absorbs it and shows the no-status message.
                    File_utilsWA.getWhatsappImageStatusForApi29(requireContext())
                } else {
                    // This branch runs below API 29 (Q).
                    File_utilsWA.getWhatsappImageStatus(requireContext())
                } }
                // A null list only hides the progress bar; the grid and message keep their current
                // state.
                if(list!=null) {
                    views.loadingImageProgressbar.visibility = View.GONE
                    // A non-empty list fills the grid and is stored; an empty one shows the
                    // no-status message instead.
                    if (list.isNotEmpty()) {
                        views.loadingImageProgressbar.visibility = View.GONE
                        views.noImageStatusFound.visibility = View.GONE
                        views.imageStatusRecyclerview.visibility = View.VISIBLE
                        myAdapter.setDataList(list)
                        Lists_OF_WA.setImagesList(list)
                    } else {
                        // INVISIBLE keeps the grid's layout space while the message shows, unlike
                        // GONE.
                        views.imageStatusRecyclerview.visibility = View.INVISIBLE
                        views.loadingImageProgressbar.visibility = View.GONE
                        views.noImageStatusFound.visibility = View.VISIBLE
                    }
                }else{
                    views.loadingImageProgressbar.visibility = View.GONE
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
        // Clearing binding lets the view hierarchy be freed while the fragment lives on; any later
        // read through views throws.
        binding = null
    }
}
