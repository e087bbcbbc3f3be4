/*
 * Shows a permission screen and forwards to MainActivity4 as soon as the storage check passes,
 * both on creation and on every resume. On Q and above, the allow button opens a custom dialog
 * whose OK button launches the system folder picker, pre-pointed at Android/media. The picker's
 * result is persisted in onActivityResult, and the next onResume sees that grant and moves on.
 * Below Q, the allow button checks through Permissionhandler, or requests access and forwards when
 * its callback reports "true". The privacy button opens a web page in an external viewer.
 */
package com.galvofen.status.downloader

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.storage.StorageManager
import android.util.Log
import android.view.LayoutInflater

import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton

import com.galvofen.status.downloader.databinding.ActivityPermissionBinding
import com.galvofen.status.downloader.util.Permissionhandler
import com.galvofen.status.downloader.util.saveValues

/**
 * Entry gate that forwards to MainActivity4 once storage access exists: on Q and above any
 * persisted URI grant, below Q the Permissionhandler check.
 */
class PermissionActivity : AppCompatActivity() {
    lateinit var binding: ActivityPermissionBinding
    lateinit var savevalue: saveValues

    /**
     * The lint suppression covers the call to permissionDialog, which needs Q; the call only
     * happens inside the SDK_INT >= Q branch.
     */
    @SuppressLint("NewApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPermissionBinding.inflate(layoutInflater)
        saveValues(this)
        // Both onCreate and onResume run the same check, so a user who already has access never
        // stays on this screen.
        if (!arePermissionDenied()) {
            startActivity(Intent(this, MainActivity4::class.java))
            finish()
        }
        setContentView(binding.root)
        binding.allowPermission.setOnClickListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                permissionDialog()
            } else {
                // This branch runs below Q only, where the result depends on Permissionhandler
                // rather than on persisted URI grants.
                if (Permissionhandler().checkSelfPermission(this@PermissionActivity)) {
                    startActivity(Intent(this@PermissionActivity, MainActivity4::class.java))
                    finish()
                } else {
                    Permissionhandler().requestPermission(this@PermissionActivity, this) {
                        // The callback's string is compared to "true" ignoring case, so "TRUE"
                        // also forwards; any other value leaves the user on this screen.
                        if (it.equals("true", true)) {
                            startActivity(
                                Intent(
                                    this@PermissionActivity,
                                    MainActivity4::class.java
                                )
                            )
                            finish()
                        }
                    }
                }
            }
        }
        binding.privacyBuutton.setOnClickListener {
            // Any exception from startActivity is caught and ignored, such as no app handling the
            // VIEW intent, so the tap then does nothing.
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://policy.example/privacy.html")
                    )
                )
            } catch (e: Exception) {

            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Android delivers onActivityResult before onResume, so a grant taken just after the
        // picker returns is already persisted when this check runs, and the activity forwards.
        if (!arePermissionDenied()) {
            startActivity(Intent(this, MainActivity4::class.java))
            finish()
        }
    }

    /**
     * Build the initial uri passed to the open document tree intent,
     * so the picker starts at Android/media on the primary storage volume.
     * The INITIAL_URI of the intent has "/root/", which is replaced by "/document/".
     */
    private fun getUri(): Uri {
        val storageManager = applicationContext.getSystemService(Context.STORAGE_SERVICE) as StorageManager
        val intent = storageManager.primaryStorageVolume.createOpenDocumentTreeIntent()
        var uri = intent.getParcelableExtra<Uri>("android.provider.extra.INITIAL_URI").toString()
        Log.d("SplashActivity.TAG", "INITIAL_URI scheme: $uri")
        val scheme = uri.replace("/root/", "/document/")
        val path = "Android/media/".replace("/", "%2F")
        uri = "$scheme%3A$path"
        return Uri.parse(uri)
    }

    @SuppressLint("WrongConstant")
    private fun getPermissionQAbove() {
        val storageManager = applicationContext.getSystemService(Context.STORAGE_SERVICE) as StorageManager
        val intent = storageManager.primaryStorageVolume.createOpenDocumentTreeIntent()
        val uri = getUri()
        intent.putExtra("android.provider.extra.INITIAL_URI", uri)
        // The persistable flag is needed for the result URI to be accepted later by
        // takePersistableUriPermission in onActivityResult.
        intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        Log.d("SplashActivity.TAG", "uri: $uri")
        // request code of the open document tree request
        startActivityForResult(intent, 12)
    }

    @SuppressLint("WrongConstant")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The value 12 must match the request code passed to startActivityForResult in
        // getPermissionQAbove; results from other requests or a cancelled picker are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 12) {
            println("HEY")
            data ?: return
            // Read and write are persisted in separate calls. This stored grant is what
            // arePermissionDenied counts on Q and above, so it survives app restarts.
            data.data?.also { uri ->
                contentResolver.takePersistableUriPermission(
                    uri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION
                )
                contentResolver.takePersistableUriPermission(
                    uri,
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                )
            }
        }
    }

    private fun arePermissionDenied(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Log.d("Size ", contentResolver.persistedUriPermissions.size.toString())
            // The result is true only when the persisted list is empty, so a grant for any URI at
            // all counts as access.
            contentResolver.persistedUriPermissions.run {
                !(this != null && isNotEmpty())
            }

        } else {
            !Permissionhandler().checkSelfPermission(this)
        }
    }

    @SuppressLint("SetTextI18n")
    @RequiresApi(Build.VERSION_CODES.Q)
    fun permissionDialog() {

        // The view is inflated without a parent because the dialog attaches it through setView.
        val dialogView = LayoutInflater.from(this).inflate(R.layout.permission_dialog, null)
        val dialog = androidx.appcompat.app.AlertDialog.Builder(this).create()

        // A transparent window background lets the inflated layout's own shape and colours show
        // instead of the default dialog frame.
        dialog.window?.setBackgroundDrawable(
            ColorDrawable(
                Color.TRANSPARENT
            )
        )
        dialog.setView(dialogView)

        val okBtn = dialogView.findViewById<AppCompatButton>(R.id.Permission_ok_button)
        val cancelBtn =
            dialogView.findViewById<AppCompatButton>(R.id.Permission_cancel_button)
        cancelBtn.setOnClickListener {
            dialog.dismiss()
        }
        okBtn.setOnClickListener {
            // After starting the picker, the dialog is dismissed either way, so the visible flow
            // continues in the picker and then in onResume.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) getPermissionQAbove()
            dialog.dismiss()
        }
        dialog.show()
    }
}
