/*
 * Hosts the main screen: a bottom navigation bar swaps fragments into frame_container, and a radio
 * group picks which app's status page, Business or Recent, fills it. The flags isOpenWapp and
 * isOpenWbApp record that choice and are read again when the user returns to the recent tab, so
 * radio selections and tab switches must keep them in step. A settings popup sends the user to
 * feedback, rating, the policy screen or sharing, and a dialog offers to launch either messaging
 * app. A live preference on the save count keeps the remaining-downloads counter current.
 */
package com.galvofen.status.downloader

import android.app.Dialog
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.galvofen.status.downloader.fragment.Business
import com.galvofen.status.downloader.fragment.Recent
import com.galvofen.status.downloader.util.LiveSharedPreferences
import com.galvofen.status.downloader.util.PreferenceManager
import com.galvofen.status.downloader.util.Utils

class MainActivity4 : AppCompatActivity() {
    /**
     * Set true when the radio group selects whatsApp or the dialog launches com.whatsapp; the
     * recent tab itself reads only isOpenWbApp.
     */
    var isOpenWapp = false
    var isOpenWbApp = false
    lateinit var dialog: Dialog
    lateinit var dialogLang: Dialog
    lateinit var linearLayoutSetting: LinearLayout
    lateinit var linearLayoutWhat: LinearLayout
    lateinit var radioButton: RadioButton
    lateinit var radioButtonWhat: RadioButton
    lateinit var radioButtonGb: RadioButton
    lateinit var radioButtonBus: RadioButton
    lateinit var textViewNumber: TextView
    var myFragment: Recent? = null
    lateinit var radioGroup: RadioGroup
    lateinit var preferences: SharedPreferences
    /**
     * Created on first use, which is the observer registration at the end of onCreate.
     */
    private val sharedPreference: LiveSharedPreferences by lazy {
        LiveSharedPreferences(PreferenceManager.getPreference())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main3)
        radioGroup = findViewById<RadioGroup>(R.id.radioGroup1)
        textViewNumber = findViewById<TextView>(R.id.statusDownloadCounter)
        radioButtonBus = findViewById<RadioButton>(R.id.whatBus)
        radioButtonGb = findViewById<RadioButton>(R.id.whatGb)
        radioButtonWhat = findViewById<RadioButton>(R.id.whatsApp)
        linearLayoutSetting = findViewById<LinearLayout>(R.id.setting)
        linearLayoutWhat = findViewById<LinearLayout>(R.id.whatsAppView)
        radioGroup.visibility = View.VISIBLE
        val navigation = findViewById<BottomNavigationView>(R.id.bottom)
        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener)
        navigation.selectedItemId=R.id.recent
        // Business is loaded to match isOpenWbApp being set true just below, so the first page,
        // the flags and the button backgrounds agree.
        loadFragment(Business())
        isOpenWapp = false
        isOpenWbApp = true
        radioButtonWhat.setBackgroundResource(R.drawable.rbtn_selector)
        radioButtonBus.setBackgroundResource(R.drawable.bg)
        radioButtonGb.setBackgroundResource(R.drawable.rbtn_selector)
// Each tap builds a fresh popup from the set menu; the handler returns true for every item,
// marking the click consumed even for ids no branch matches.
linearLayoutSetting.setOnClickListener{

    val popup = PopupMenu(this, linearLayoutSetting)
    val inflater = popup.menuInflater
    inflater.inflate(R.menu.set, popup.menu)
    popup.setOnMenuItemClickListener { item ->
        when (item.itemId) {
            R.id.feed ->{
                Utility.sendEmail(this)
            }
            R.id.rate ->{
                Utility.rateApp("com.galvofen.status.downloader",this)
            }
            R.id.privacy ->{
                val myIntent= Intent(this,PolicyActivity::class.java)
                startActivity(myIntent)
            }
            R.id.share ->{
                Utility.shareApp("com.galvofen.status.downloader",this)
            }
        }
        true
    }
    popup.show()
}
// wAppAlert must run first because it assigns the lateinit dialog, and showing it before that
// throws; a new dialog is built on every tap.
linearLayoutWhat.setOnClickListener{
    wAppAlert()
    dialog.show()
}
        // The checked button gets the bg drawable and the other two get rbtn_selector; the whatGb
        // case only restyles and leaves the flags and the fragment as they were.
        radioGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.whatBus -> {
                    isOpenWapp = false
                    isOpenWbApp = true
                    loadFragment(Business())
                    radioButtonWhat.setBackgroundResource(R.drawable.rbtn_selector)
                    radioButtonBus.setBackgroundResource(R.drawable.bg)
                    radioButtonGb.setBackgroundResource(R.drawable.rbtn_selector)
                }
                R.id.whatsApp -> {
                    isOpenWbApp = false
                    isOpenWapp = true
                    radioButtonWhat.setBackgroundResource(R.drawable.bg)
                    radioButtonBus.setBackgroundResource(R.drawable.rbtn_selector)
                    radioButtonGb.setBackgroundResource(R.drawable.rbtn_selector)
                    loadFragment(Recent())
                }
                R.id.whatGb -> {
                    radioButtonWhat.setBackgroundResource(R.drawable.rbtn_selector)
                    radioButtonBus.setBackgroundResource(R.drawable.rbtn_selector)
                    radioButtonGb.setBackgroundResource(R.drawable.bg)
                }
            }
        }

        // Shows how many saves remain out of 5, from the save "count" that the grid keeps; from 5
        // saved on the counter shows "AD"
        sharedPreference.getInt("count", 0).observe(this, Observer { integer ->
            if (integer != null) {
                // For example, with a count two below the allowed total the text reads 2; once the
                // count reaches or passes the total, the difference (0 or negative) is replaced by
                // AD.
                textViewNumber.text = (Utils.ALLOWED_DOWNLOADS - integer).toString()
                if (integer >= Utils.ALLOWED_DOWNLOADS) {
                    textViewNumber.text = "AD"
                }
            }
        })
    }

    /**
     * Returning true lets the bar mark the tapped item selected; any other id returns false and
     * leaves the selection unchanged.
     */
    private val mOnNavigationItemSelectedListener = BottomNavigationView.OnNavigationItemSelectedListener { item ->
        when (item.itemId) {
            R.id.recent -> {
                radioGroup.visibility = View.VISIBLE
                // The page follows the app that the radio group has selected.
                loadFragment(if (isOpenWbApp) Business() else Recent())
                true
            }
            R.id.saved -> {

                // Hidden because the radio choice only affects what the recent tab shows.
                radioGroup.visibility = View.GONE
                if (Utils.hasPermissions(this@MainActivity4, *Utils.permissions)) {
                    ActivityCompat.requestPermissions(this@MainActivity4, Utils.permissions, Utils.perRequest)
                } else {
                    loadFragment(MyStatusActivity())
                }


                true
            }
            else -> false
        }
    }

    /**
     * Replace drops whatever fragment the container held, and nothing goes on the back stack, so
     * Back does not return to the previous page; a null fragment is ignored.
     */
    private fun loadFragment(fragment: Fragment?) {
        if (fragment != null) {
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.frame_container, fragment)
                .commit()
        }
    }

    fun wAppAlert() {
        dialog = Dialog(this)
        dialog.setContentView(R.layout.popup_lay)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val btnWApp = dialog.findViewById<RelativeLayout>(R.id.btn_wapp)
        val btnWAppBus = dialog.findViewById<RelativeLayout>(R.id.btn_wapp_bus)
        btnWApp.setOnClickListener {
            try {
                // The flag is set before the launch, so it stays true even when the launch fails.
                isOpenWapp = true
                // getLaunchIntentForPackage returns null when the package is not installed;
                // startActivity then throws, and the catch shows the toast instead.
                startActivity(packageManager.getLaunchIntentForPackage("com.whatsapp"))
            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(this, "Please Install WhatsApp For Download Status!!!!!", Toast.LENGTH_SHORT).show()
            }
            // Dismissed whether the launch succeeded or failed.
            dialog.dismiss()
        }
        btnWAppBus.setOnClickListener {
            try {
                // Same pattern as the WhatsApp button: the flag is set first, and a missing
                // package ends in the catch and its toast.
                isOpenWbApp = true
                startActivity(packageManager.getLaunchIntentForPackage("com.whatsapp.w4b"))
            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(this, "Please Install WhatsApp Business For Download Status!!!!!", Toast.LENGTH_SHORT).show()
            }
            dialog.dismiss()
        }
    }
}
