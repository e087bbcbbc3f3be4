package com.galvofen.status.downloader.fragment

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.galvofen.status.downloader.adapter.WA_Image_Adapter
import com.galvofen.status.downloader.databinding.FragmentWhatspAppImagesBinding
import com.galvofen.status.downloader.util.File_utilsWA
import com.galvofen.status.downloader.util.Lists_OF_WA
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The WhatsApp images page (mode 0), as WaBusinessPhotos is the Business one.
 */
class WhatspAppFragmentImages : Fragment() {
    private var binding: FragmentWhatspAppImagesBinding? = null
    private val views get() = binding!!
    lateinit var myAdapter: WA_Image_Adapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentWhatspAppImagesBinding.inflate(inflater, container, false)
        return views.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        views.imageStatusRecyclerview.layoutManager = GridLayoutManager(context, 3)
        myAdapter = WA_Image_Adapter(requireContext(), false)
        File_utilsWA.setWhatsappModes(0)
        views.imageStatusRecyclerview.adapter = myAdapter
        if (isAdded) {
            setData()
        }
    }

    fun setData() {
        GlobalScope.launch(Dispatchers.Main) {
            try {
                views.loadingImageProgressbar.visibility = View.VISIBLE
                val list = withContext(Dispatchers.IO) { if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    File_utilsWA.getWhatsappImageStatusForApi29(requireContext())
                } else {
                    File_utilsWA.getWhatsappImageStatus(requireContext())
                } }
                views.loadingImageProgressbar.visibility = View.GONE
                if (list.isNotEmpty()) {
                    views.noImageStatusFound.visibility = View.GONE
                    views.imageStatusRecyclerview.visibility = View.VISIBLE
                    myAdapter.setDataList(list)
                    Lists_OF_WA.setImagesList(list)
                } else {
                    views.imageStatusRecyclerview.visibility = View.INVISIBLE
                    views.noImageStatusFound.visibility = View.VISIBLE
                }
            } catch (e: Exception) {
                binding?.loadingImageProgressbar?.visibility = View.GONE
                binding?.noImageStatusFound?.visibility = View.VISIBLE
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
