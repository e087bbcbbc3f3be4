package com.galvofen.status.downloader

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build

import java.io.IOException
import java.util.Locale

/**
 * Helpers that start other apps through intents; store links try the market: scheme before the web
 * URL.
 */
object Utility {

    /**
     * launch application from the list of all application by given package name.
     * @param packageName package name of a application.
     * @param activity that called for launch application.
     */
    fun openApplicationByPackageName(packageName: String, activity: Activity) {
        // If launching fails for any reason, the store page for the package is opened instead:
        // first market:, then the web URL.
        try {
            val intent: Intent? = activity.packageManager.getLaunchIntentForPackage(packageName)
            activity.startActivity(intent)
        } catch (e: Exception) {
            try {
                val marketLink: Uri = Uri.parse("market://details?id=$packageName")
                val marketIntent = Intent(Intent.ACTION_VIEW, marketLink)
                // NO_HISTORY keeps the store out of the back stack; MULTIPLE_TASK with
                // NEW_DOCUMENT opens it in its own task.
                marketIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                marketIntent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) marketIntent.addFlags(
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                )
                activity.startActivity(marketIntent)
            } catch (e1: Exception) {
                // This last attempt has no catch, so an exception here reaches the caller.
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=$packageName")
                )
                activity.startActivity(intent)
            }
        }
    }

    /**
     * get the image of a first frame to show it a placehoder
     * of a video thumnail
     *
     * @param videoPath Path of video file
     * @return first frame of the video
     */
    @Throws(IOException::class)
    fun retrieveVideoFrameFromVideo(videoPath: String?): Bitmap? {
        // Any exception from setDataSource or frame retrieval is swallowed, so callers get null
        // instead of an exception.
        var bitmap: Bitmap? = null
        var retriever: MediaMetadataRetriever? = null
        try {
            retriever = MediaMetadataRetriever()
            retriever.setDataSource(videoPath)
            bitmap = retriever.frameAtTime
        } catch (e: Exception) {
        } finally {
            // Release runs in finally so the retriever's native resources are freed on failure as
            // well.
            retriever?.release()
        }
        return bitmap
    }

    /**
     * Share the email intent for get email
     */
    fun sendEmail(activity: Activity) {
        val emailAddress = activity.getString(R.string.support_email)
        val emailSubject = activity.getString(R.string.support_email_subject)
        val intent = Intent(Intent.ACTION_SENDTO)
        intent.data = Uri.parse("mailto:") // only email apps should handle this
        // EXTRA_EMAIL takes an array of recipient addresses.
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(emailAddress))
        intent.putExtra(Intent.EXTRA_SUBJECT, emailSubject)
        activity.startActivity(
            Intent.createChooser(
                intent,
                activity.getString(R.string.send_email_using)
            )
        )
    }

    fun shareApp(packageName: String, context: Context) {
        val link = String.format(
            "%s?id=%s",
            "https://play.google.com/store/apps/details",
            packageName
        )
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.putExtra(
            Intent.EXTRA_TEXT,
            context.getString(R.string.share_app_text, link)
        )
        shareIntent.type = "text/plain"
        context.startActivity(
            Intent.createChooser(
                shareIntent,
                context.getString(R.string.share_app)
            )
        )
    }

    fun openDeveloperAccount(context: Context) {
        // Only ActivityNotFoundException, meaning no app handles market: links, switches to the
        // web page.
        try {
            val intent =
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://search?q=pub:SampleDeveloper")
                )

            intent.addFlags(
                Intent.FLAG_ACTIVITY_NO_HISTORY
                        or Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                        or Intent.FLAG_ACTIVITY_NEW_DOCUMENT
            )
            context.startActivity(intent)
        } catch (anfe: ActivityNotFoundException) {
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/dev?id=0000000000000000000")
            )

            intent.addFlags(
                Intent.FLAG_ACTIVITY_NO_HISTORY
                        or Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                        or Intent.FLAG_ACTIVITY_NEW_DOCUMENT
            )
            context.startActivity(intent)
        }
    }

    /**
     * Check if play store is installed and open url by the play store app.
     *
     * @param packageName
     * package name of the app
     * @param context
     * context of caller
     */
    fun rateApp(packageName: String, context: Context) {
        // A blank or whitespace-only package name does nothing.
        if (packageName.trim().isNotEmpty()) {
            try {
                context.startActivity(
                    rateIntentForUrl(
                        "market://details",
                        packageName
                    )
                )
            } catch (anfe: ActivityNotFoundException) {
                context.startActivity(
                    rateIntentForUrl(
                        "https://play.google.com/store/apps/details",
						packageName
                    )
                )
            }
        }
    }

    /**
     * Return the rate intent for the url
     *
     * @param url
     * url for rate app
     * @param packageName
     * package name of the app
     * @return the intent associated with the given app
     */
    private fun rateIntentForUrl(url: String, packageName: String): Intent {
        val intent =
            Intent(Intent.ACTION_VIEW, Uri.parse(String.format("%s?id=%s", url, packageName)))
        val flags = Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_MULTIPLE_TASK or
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT
        intent.addFlags(flags)
        return intent
    }

    /*
	 * Change the Locale programatically 
	 * */

    fun fixUpLocale(ctx: Context, newLocale: Locale) {
        val res = ctx.resources
        val config = res.configuration
        // Nothing changes when the locale already matches; otherwise the process default locale is
        // also replaced.
        if (getLocale(config) != newLocale) {
            Locale.setDefault(newLocale)
            // The current configuration is copied so only the locale differs in the update.
            val localizedConfig = Configuration(config)
            localizedConfig.setLocale(newLocale)
            res.updateConfiguration(localizedConfig, res.displayMetrics)
        }
    }

    private fun getLocale(config: Configuration): Locale {
        val locale: Locale
        // From N the configuration holds a locale list, and its first entry is the primary locale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = config.locales[0]
        } else {
            locale = config.locale
        }
        return locale
    }
}
