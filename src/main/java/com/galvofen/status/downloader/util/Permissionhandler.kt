package com.galvofen.status.downloader.util

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts

/**
 * The runtime storage permission used below Q. The result comes back through the activity's
 * result registry, so the activity needs no onRequestPermissionsResult of its own.
 */
class Permissionhandler {
    fun checkSelfPermission(context: Context): Boolean =
        !Utils.hasPermissions(context, *Utils.permissions)

    /**
     * Asks for the storage permissions; the callback gets "true" when all are granted, else "false".
     */
    fun requestPermission(activity: ComponentActivity, context: Context, callback: (String) -> Unit) {
        activity.activityResultRegistry.register(
            "storage_permission",
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            callback((result.isNotEmpty() && !result.containsValue(false)).toString())
        }.launch(Utils.permissions)
    }
}
