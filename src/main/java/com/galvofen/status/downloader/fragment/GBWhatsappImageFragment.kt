/*
 * Shows image statuses in a four-column grid. onViewCreated builds the adapter, sets the shared
 * File_utilsWA mode to 2 and calls setData. setData fetches the list on the IO dispatcher, using
 * the API 29+ loader or the older one depending on the SDK level. Back on Main, it switches
 * between the progress bar, the grid and the empty message, and gives a non-empty list to both the
 * adapter and Lists_OF_WA. setMenuVisibility(true) calls the same load, so the page reloads each
 * time it is shown.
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
import com.galvofen.status.downloader.databinding.FragmentGBWhatsappImageBinding
import com.galvofen.status.downloader.util.File_utilsWA
import com.galvofen.status.downloader.util.Lists_OF_WA
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GBWhatsappImageFragment : Fragment() {
    /**
     * Created in onViewCreated. setData reads it inside its Main block, so that block must run
     * after this is assigned, or it throws UninitializedPropertyAccessException.
     */
    lateinit var myAdapter: WA_Image_Adapter
    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment holds no views between
     * those two calls.
     */
    private var binding: FragmentGBWhatsappImageBinding? = null
    /**
     * Throws NullPointerException if used before onCreateView or after onDestroyView clears the
     * binding.
     */
    private val views get() = binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,savedInstanceState: Bundle? ): View {
        binding = FragmentGBWhatsappImageBinding.inflate(inflater, container, false)
        return views.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        views.imageStatusRecyclerview.layoutManager = GridLayoutManager(context, 4)
        myAdapter = WA_Image_Adapter(requireContext(), false)
        // Set before the first setData call, so the shared mode is already in place when the load
        // starts. The video fragment passes 1 here.
        File_utilsWA.setWhatsappModes(2)
        views.imageStatusRecyclerview.adapter = myAdapter
        if(isAdded)
            setData()
    }
    /**
     * Each call starts its own fetch, and each fetch updates the views when it finishes.
     */
    fun setData(){
      try {
            views.loadingImageProgressbar.visibility = View.VISIBLE
              // The view's scope cancels the fetch when the view is destroyed. The try around it
              // only catches errors while launching, not errors thrown inside the coroutine.
              viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                  // Fetching images from background
                  val whatsappImageStatusList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                      File_utilsWA.getWhatsappImageStatusForApi29(requireContext())
                  } else {
                      File_utilsWA.getWhatsappImageStatus(requireContext())
                  }

                  // Once images are fetched, update UI on the main thread
                  withContext(Dispatchers.Main) {
                      views.loadingImageProgressbar.visibility = View.GONE
                      // Lists_OF_WA is set only in this branch, so an empty result leaves it
                      // holding whatever list it had before.
                      if (whatsappImageStatusList.isNotEmpty()) {
                          views.noImageStatusFound.visibility = View.GONE
                          views.imageStatusRecyclerview.visibility = View.VISIBLE
                          myAdapter.setDataList(whatsappImageStatusList)
                          Lists_OF_WA.setImagesList(whatsappImageStatusList)
                      } else {
                          views.imageStatusRecyclerview.visibility = View.INVISIBLE
                          views.loadingImageProgressbar.visibility = View.GONE
                          views.noImageStatusFound.visibility = View.VISIBLE
                      }
                  }
              }
      }catch (e: Exception){
          // Errors while starting the load are ignored
      }

    }
    /**
     * Hosts that page fragments call this when the page is shown or hidden. If that happens before
     * onCreateView, views throws inside the try in setData and the load is skipped.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        if (menuVisible) {
            setData()
        }
    }
    /**
     * Clearing binding after super makes views throw once the view is gone. The view-scoped
     * coroutine has been cancelled by this point.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

}
