package com.galvofen.status.downloader.util

import android.content.Context

/**
 * The app's saved values, held for the screen that creates it.
 */
class saveValues(val context: Context)
