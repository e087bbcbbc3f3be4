package com.galvofen.status.downloader.fragment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.galvofen.status.downloader.databinding.ImageviewerLayoutStatussaverBinding
import com.galvofen.status.downloader.util.StatusWS

/**
 * Pages of the image viewer: one zoomable image a status, in the order of the list.
 */
class status_saver_imageviewer(val context: Context, val list: List<StatusWS>) : PagerAdapter() {
    override fun getCount(): Int = list.size

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val page = ImageviewerLayoutStatussaverBinding.inflate(LayoutInflater.from(context), container, true)
        Glide.with(context).load(list[position].fileUri).into(page.imageView)
        return page.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
