package com.galvofen.status.downloader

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

/**
 * The saved statuses: the saved images, then the saved videos, in one grid. The viewer pages
 * Lists_OF_WA.savedimagesList by grid position, so it holds the saved images alone, which come
 * first.
 */
class MyStatusActivity : Fragment() {
    private var binding: FragmentWaBusinessPhotosBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentWaBusinessPhotosBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val saved = binding!!
        val images = File_utilsWA.getWhatsappSavedImageStatus(requireContext())
        val list = images + File_utilsWA.getWhatsappSavedVideoStatus(requireContext())
        Lists_OF_WA.savedimagesList = images
        val myAdapter = WA_Image_Adapter(requireContext(), true)
        saved.imageStatusRecyclerview.layoutManager = GridLayoutManager(context, 3)
        saved.imageStatusRecyclerview.adapter = myAdapter
        myAdapter.setDataList(list)
        saved.loadingImageProgressbar.visibility = View.GONE
        saved.noImageStatusFound.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
