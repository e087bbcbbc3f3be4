/*
 * Sets up the second main screen as an AppCompatActivity. On creation it first applies the
 * language stored in SharedPrefs through Utils, then inflates activity_main2. The navigation, tab
 * and drawer-row view fields are public, nullable and start as null, so any code that uses them
 * must assign them first.
 */
package com.galvofen.status.downloader

import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.galvofen.status.downloader.util.SharedPrefs
import com.galvofen.status.downloader.util.Utils

import slidingrootnav.SlidingRootNav

class MainActivity2 : AppCompatActivity() {

    private var mLastBackClick: Long = 0
    /**
     * Nullable and null until something assigns it, so every access needs a safe call or a null
     * check.
     */
    private var slidingRootNav: SlidingRootNav? = null

    /**
     * Being lateinit, reading this before it is assigned throws
     * UninitializedPropertyAccessException, and onCreate does not assign it.
     */
    lateinit var navi: BottomNavigationView

    /**
     * Every view field from here down defaults to null, so callers must use safe calls.
     */
    var viewPager: ViewPager? = null
    var tabLayout: TabLayout? = null
    var navIV: ImageView? = null
    var whatsIV: ImageView? = null
    var nTop: ImageView? = null
    var nNow: LinearLayout? = null

    var nWapp: LinearLayout? = null
    var nWbapp: LinearLayout? = null
    var nSaved: LinearLayout? = null
    var nLang: LinearLayout? = null
    var nShare: LinearLayout? = null
    var nRate: LinearLayout? = null
    var nPrivacy: LinearLayout? = null
    var nMore: LinearLayout? = null
    var nDark: RelativeLayout? = null

    var niWapp: ImageView? = null
    var npWbapp: ImageView? = null
    var niSaved: ImageView? = null
    var niDark: ImageView? = null
    var niLang: ImageView? = null
    var niShare: ImageView? = null
    var niRate: ImageView? = null
    var niPrivacy: ImageView? = null
    var niMore: ImageView? = null
    var niHow: ImageView? = null

    var ntWapp: TextView? = null
    var ntWbapp: TextView? = null
    var ntSave: TextView? = null
    var ntDark: TextView? = null
    var ntLang: TextView? = null
    var ntShare: TextView? = null
    var ntPrivacy: TextView? = null
    var ntRate: TextView? = null
    var ntMore: TextView? = null
    var ntHow: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {

        // Must run before the other steps, because Android throws SuperNotCalledException if an
        // Activity skips the superclass onCreate.
        super.onCreate(savedInstanceState)
        // Apply the saved language before inflating the layout
        Utils.setLanguage(this, SharedPrefs.getLang(this))
        // Views in this layout can only be looked up after this call.
        setContentView(R.layout.activity_main2)

    }
}
