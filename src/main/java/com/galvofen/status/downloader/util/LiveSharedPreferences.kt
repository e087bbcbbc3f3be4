package com.galvofen.status.downloader.util

import android.content.SharedPreferences
import androidx.lifecycle.LiveData

/**
 * Preference values as LiveData: each follows the changes of its key while it is observed.
 */
class LiveSharedPreferences(private val preferences: SharedPreferences) {
    fun getInt(key: String, defaultValue: Int): LiveData<Int> = object : LiveData<Int>() {
        private val listener = SharedPreferences.OnSharedPreferenceChangeListener { prefs, changed ->
            if (changed == key) value = prefs.getInt(key, defaultValue)
        }

        override fun onActive() {
            value = preferences.getInt(key, defaultValue)
            preferences.registerOnSharedPreferenceChangeListener(listener)
        }

        override fun onInactive() {
            preferences.unregisterOnSharedPreferenceChangeListener(listener)
        }
    }
}
