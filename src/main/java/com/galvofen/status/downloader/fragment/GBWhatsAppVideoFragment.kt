/*
 * Shows WhatsApp video statuses in a four-column grid, loading them through File_utilsWA and
 * handing them to WA_Image_Adapter. The view binding exists only between onCreateView and
 * onDestroyView. setData reads the statuses on the IO dispatcher, then switches to Main to toggle
 * the progress bar, grid and empty message. Loading starts in onViewCreated and runs again each
 * time the fragment becomes menu-visible.
 */
package com.galvofen.status.downloader.fragment

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.galvofen.status.downloader.adapter.WA_Image_Adapter
import com.galvofen.status.downloader.databinding.FragmentGBWhatsAppVideoBinding
import com.galvofen.status.downloader.util.File_utilsWA
import com.galvofen.status.downloader.util.Lists_OF_WA
import com.galvofen.status.downloader.util.StatusWS
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GBWhatsAppVideoFragment : Fragment() {

    private var binding: FragmentGBWhatsAppVideoBinding? = null

    /**
     * Non-null only from onCreateView until onDestroyView. A load still running then is cancelled
     * with the view.
     */
    val views get() = binding!!
    /**
     * Created in onViewCreated, and the coroutine in setData uses it, so a load must not start
     * before then.
     */
    lateinit var myAdapter: WA_Image_Adapter
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentGBWhatsAppVideoBinding.inflate(inflater, container, false)
        return views.root

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        views.imageStatusRecyclerview.layoutManager = GridLayoutManager(context, 4)
        myAdapter = WA_Image_Adapter(requireContext(), false)
        // The mode is set before any load, so File_utilsWA's lookups below run with it in place.
        File_utilsWA.setWhatsappModes(2)
        views.imageStatusRecyclerview.adapter = myAdapter
        if (isAdded) {
            setData()
        }
    }

    fun setData() {
        // This catch only covers the synchronous part. views and viewLifecycleOwner throw when no
        // view exists, for example if setMenuVisibility runs before onCreateView. Exceptions
        // inside the launched coroutine are not caught here.
        try {
            views.loadingImageProgressbar.visibility = View.VISIBLE

            // The status lookup runs on the IO dispatcher, in the view's scope. The views are
            // touched only after switching back to Main.
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                // Android 10 (API 29) and later use a separate lookup. Both branches yield a list
                // of StatusWS.
                val models: List<StatusWS> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    File_utilsWA.getWhatsappVideoStatusForApi29(
                        requireContext()
                    )
                } else {
                    File_utilsWA.getWhatsappVideoStatus(requireContext())
                }
                withContext(Dispatchers.Main) {
                    views.loadingImageProgressbar.visibility = View.GONE
                    if (models.isNotEmpty()) {
                        views.noImageStatusFound.visibility = View.GONE
                        views.imageStatusRecyclerview.visibility = View.VISIBLE
                        myAdapter.setDataList(models)
                        // The same list goes to the adapter and to the Lists_OF_WA holder.
                        Lists_OF_WA.setImagesList(models)
                    } else {
                        views.imageStatusRecyclerview.visibility = View.INVISIBLE
                        views.loadingImageProgressbar.visibility = View.GONE
                        views.noImageStatusFound.visibility = View.VISIBLE
                    }
                }
            }


        } catch (e: Exception) {
        }
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        if (menuVisible) {
            setData()
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, views throws until onCreateView inflates again.
        binding = null
    }


}
