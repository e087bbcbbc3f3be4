/*
 * Shows video statuses in a three-column grid, using the same adapter class as the image fragment.
 * onViewCreated sets the shared File_utilsWA mode to 1, attaches the adapter and runs setData
 * once. setData starts a coroutine on Main and switches to IO for the fetch, which depends on the
 * SDK level. It then sets the visibility of the progress bar, grid and empty message, and passes a
 * non-empty list to the adapter and Lists_OF_WA.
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
import com.galvofen.status.downloader.databinding.FragmentWABusinessVideoStatusBinding
import com.galvofen.status.downloader.util.File_utilsWA
import com.galvofen.status.downloader.util.Lists_OF_WA
import com.galvofen.status.downloader.util.StatusWS
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WABusinessVideoStatus : Fragment() {
    /**
     * Assigned in onViewCreated before setData is called there, so the coroutine launched from
     * that call finds it set.
     */
    lateinit var myAdapter: WA_Image_Adapter

    private var binding: FragmentWABusinessVideoStatusBinding? = null
    /**
     * Throws NullPointerException if used before onCreateView or after onDestroyView clears the
     * binding.
     */
    private val views get() = binding!!

    override fun onCreateView(inflater: LayoutInflater,container: ViewGroup?,savedInstanceState: Bundle?): View? {
        binding = FragmentWABusinessVideoStatusBinding.inflate(inflater, container, false)
        return views.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        views.imageStatusRecyclerview.layoutManager=GridLayoutManager(context,3)
        myAdapter= WA_Image_Adapter(requireContext(), false)
        File_utilsWA.setWhatsappModes(1)
        views.imageStatusRecyclerview.adapter = myAdapter
        if (isAdded)
        setData()
    }
    fun setData() {
        // The coroutine runs on Main and the fetch below on the IO dispatcher. The try is inside
        // the coroutine, so it catches errors from the fetch and from binding access.
        GlobalScope.launch(Dispatchers.Main) {
            try {
                views.loadingImageProgressbar.visibility = View.VISIBLE

                // The result is typed nullable, so null is handled separately from an empty list.
                // requireContext throws if the fragment is detached, and the catch below turns
                // that into the no-status message.
                val whatsappVideoStatusList: List<StatusWS>? = withContext(Dispatchers.IO) { when {
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                        // For API 29 and above
                        File_utilsWA.getWhatsappVideoStatusForApi29(requireContext())
                    }
                    else -> {
                        // For API below 29
                        File_utilsWA.getWhatsappVideoStatus(requireContext())
                    }
                } }

                views.loadingImageProgressbar.visibility = View.GONE

                // A null result only hides the progress bar. The grid and the no-status message
                // keep whatever visibility they already had.
                if (whatsappVideoStatusList != null) {
                    if (whatsappVideoStatusList.isNotEmpty()) {
                        views.loadingImageProgressbar.visibility = View.GONE
                        views.noImageStatusFound.visibility = View.GONE
                        views.imageStatusRecyclerview.visibility = View.VISIBLE
                        myAdapter.setDataList(whatsappVideoStatusList)
                        // Lists_OF_WA is set only when the list is non-empty, so an empty fetch
                        // leaves the previous video list there.
                        Lists_OF_WA.setVideolists(whatsappVideoStatusList)
                    } else {
                        views.imageStatusRecyclerview.visibility = View.INVISIBLE
                        views.loadingImageProgressbar.visibility = View.GONE
                        views.noImageStatusFound.visibility = View.VISIBLE
                    }
                } else {
                    views.loadingImageProgressbar.visibility = View.GONE
                }
            } catch (e: Exception) {
                // A failed load shows the no-status message in place of the progress bar
                binding?.loadingImageProgressbar?.visibility = View.GONE
                binding?.noImageStatusFound?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * GlobalScope is not tied to the view, so a load still running at this point keeps going. Its
     * next views access throws, the catch runs, and the binding?. calls there do nothing because
     * binding is null.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
