package com.galvofen.status.downloader.util

import android.content.Context
import android.content.SharedPreferences
import com.galvofen.status.downloader.MyApplication

object PreferenceManager {
    /**
     * The "video" preferences, where the grid keeps its save "count".
     */
    fun getPreference(): SharedPreferences =
        MyApplication.instance.getSharedPreferences("video", Context.MODE_PRIVATE)
}
