/*
 * Finds status images and videos in a chosen source folder, copies picked ones into two save
 * folders under DCIM, and shares or deletes them. All state sits in the companion object:
 * whatsappMode picks the source folder, and the save-location strings start relative until
 * GetSavedLocation or GetSavedLocationVideos rewrites them as absolute DCIM paths. Each lister and
 * copier first refreshes the save path it reads, but the isfiledownlaoded checks do not, so they
 * depend on a refresh having run earlier. Source listing goes one of two ways: by direct
 * java.io.File paths under external storage, or by walking a DocumentFile tree with findFile.
 */
package com.galvofen.status.downloader.util

import android.app.RecoverableSecurityException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaScannerConnection
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.documentfile.provider.DocumentFile
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream

/**
 * Holds only a companion object, so every member is reached statically through the class name.
 */
class File_utilsWA {

    companion object {

        /**
         * Selects the source folder. In the File-based listers, 0 picks the plain statuses path, 1
         * picks WhatsAppBusinessDirectoryPath, and any other value falls to
         * GBWhatsAppDirectoryPath. In the tree walkers, any value other than 0 takes the
         * com.whatsapp.w4b branch. It starts at 1.
         */
        var whatsappMode = 1

        /**
         * Stays relative until GetSavedLocation replaces it with "<DCIM>/Whatsapp_Imagess".
         * Readers that skip that call, such as isfiledownlaoded, see whichever value was last
         * assigned.
         */
        var Whatsapp_Status_Save_Location = "/Whatsapp_Imagess"
        var Whatsapp_Status_Save_Location_Videos = "/Whatsapp_Videoss"
        /**
         * Both tree constants hold the same text, so the mode changes only which subfolders
         * findFile walks into afterwards, not the tree root.
         */
        const val WhatsAppBusinessDirectoryPathNew = "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia"
        const val WhatsAppDirectoryPathNew = "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia"
        /**
         * Has no leading slash. The File-based listers prefix it with the external storage root
         * and a separator.
         */
        const val GBWhatsAppDirectoryPath = "GBWhatsApp/Media/.Statuses/"

        /**
         * setWhatsappModes rewrites this to an absolute path. getWhatsappVideoStatus uses it as is
         * for mode 0, so that lister needs setWhatsappModes to have run first.
         */
        var WhatsAppDirectoryPath = "/WhatsApp/Media/.Statuses/"
        /**
         * Joined after File.separator, which gives a doubled slash such as "root//WhatsApp
         * Business/...". java.io.File normalizes duplicate separators, so the path still resolves.
         */
        var WhatsAppBusinessDirectoryPath = "/WhatsApp Business/Media/.Statuses/"


        /**
         * Refreshes and creates both save folders, stores the mode, then sets
         * WhatsAppDirectoryPath to an absolute path whatever the status value is.
         */
        fun  setWhatsappModes(status:Int){
            GetSavedLocation()
            GetSavedLocationVideos()
            whatsappMode = status
            WhatsAppDirectoryPath = Environment.getExternalStorageDirectory().toString() + File.separator + "WhatsApp/Media/.Statuses"

        }

        /**
         * Points the image save path at DCIM and creates the folder if it is missing. mkdir
         * reports failure by returning false rather than throwing, so the mkdirs fallback runs
         * only on an exception such as a SecurityException. All errors are swallowed. A folder
         * that fails to be created later shows up as a null listFiles result or a failing
         * createNewFile.
         */
        fun GetSavedLocation() {
            Whatsapp_Status_Save_Location =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                    .toString() + "/Whatsapp_Imagess"
            try {
                val myDir = File(Whatsapp_Status_Save_Location)
                // Create folder if not exists
                if (!myDir.exists()) {
                    try{
                        myDir.mkdir()
                    }catch (e:Exception){
                        myDir.mkdirs()
                    }
                }
            } catch (e: Exception) {
            }
        }

        /**
         * Same as GetSavedLocation, but for the video save folder "<DCIM>/Whatsapp_Videoss".
         */
        fun GetSavedLocationVideos() {
            Whatsapp_Status_Save_Location_Videos = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                .toString() + "/Whatsapp_Videoss"
            try {
                val myDir = File(Whatsapp_Status_Save_Location_Videos)
                // Create folder if not exists
                if (!myDir.exists()) {
                    try{
                        myDir.mkdir()
                    }catch (e:Exception){
                        myDir.mkdirs()
                    }
                }
            } catch (e: Exception) {
            }
        }

        /**
         * Lists the image save folder newest first and keeps entries that StatusWS reports as not
         * video and whose name ends in ".jpg". The match is case sensitive, so "a.jpg" is kept and
         * "a.JPG" is dropped.
         */
        fun getWhatsappSavedImageStatus(context: Context): List<StatusWS> {

            GetSavedLocation()
            val savedImagesList = ArrayList<StatusWS>()
            val saveDirectoryFiles = File(Whatsapp_Status_Save_Location)
                .listFiles()
            // listFiles is null when the folder is missing or unreadable. Sorting runs only for
            // two or more entries, since zero or one entry already has a trivial order.
            if (saveDirectoryFiles != null && saveDirectoryFiles.isNotEmpty()
                && saveDirectoryFiles.size > 1
            ) saveDirectoryFiles.sortByDescending { it.lastModified() }
            if (saveDirectoryFiles != null) {
                for (file in saveDirectoryFiles) {
                    val status = StatusWS(file, file.name, file.absolutePath, Uri.fromFile(file))
                    Log.i("TAG", "status : " + status.title + "  ===> " + status.fileUri)
                    if (!status.isVideo && status.title.endsWith(".jpg")) {
                        savedImagesList.add(status)

                    }
                }
            }

            return savedImagesList
        }

        /**
         * Same flow as the image lister over the video save folder, keeping entries that StatusWS
         * reports as video and whose name ends in ".mp4".
         */
        fun getWhatsappSavedVideoStatus(context: Context): List<StatusWS> {
            GetSavedLocationVideos()
            val savedVideoList = ArrayList<StatusWS>()

            Log.i("list", "after clear array with size" + savedVideoList.size + savedVideoList.toString())

            val saveDirectoryFiles = File(Whatsapp_Status_Save_Location_Videos)
                .listFiles()
            if (saveDirectoryFiles != null && saveDirectoryFiles.isNotEmpty()
                && saveDirectoryFiles.size > 1
            ) saveDirectoryFiles.sortByDescending { it.lastModified() }
            if (saveDirectoryFiles != null) {
                for (file in saveDirectoryFiles) {
                    val status = StatusWS(file, file.name, file.absolutePath, Uri.fromFile(file))
                    if (status.isVideo && status.title.endsWith(".mp4")) {
                        savedVideoList.add(status)

                    }
                }
            }

            return savedVideoList
        }

        /**
         * Picks the source folder by mode and keeps names ending in ".jpg" without consulting
         * isVideo. Mode 0 builds its path inline rather than reading WhatsAppDirectoryPath, so it
         * does not depend on setWhatsappModes.
         */
        fun getWhatsappImageStatus(context: Context): List<StatusWS> {
            val statusFile: File?

            when (whatsappMode) {
                0 -> statusFile = File(Environment.getExternalStorageDirectory().toString() + File.separator + "WhatsApp/Media/.Statuses")
                1 -> statusFile = File(Environment.getExternalStorageDirectory().toString() + File.separator + WhatsAppBusinessDirectoryPath)
                else -> statusFile= File(Environment.getExternalStorageDirectory().toString() + File.separator + GBWhatsAppDirectoryPath)
            }

            val savedImagesList = ArrayList<StatusWS>()
            savedImagesList.clear()
            // A missing or unreadable folder returns null here, and the method then returns an
            // empty list.
            val saveDirectoryFiles = statusFile.listFiles()
            if (saveDirectoryFiles != null && saveDirectoryFiles.isNotEmpty()
                && saveDirectoryFiles.size > 1
            ) saveDirectoryFiles.sortByDescending { it.lastModified() }
            Log.d("TEst", "Fileds" + saveDirectoryFiles);
            if (saveDirectoryFiles != null) {
                for (file in saveDirectoryFiles) {
                    val status = StatusWS(file, file.name, file.absolutePath, Uri.fromFile(file))
                    Log.d("TEst","Nulls"+status.title);
                    if (status.title.endsWith(".jpg")) {
                        savedImagesList.add(status)
                    }
                }
            }

            return savedImagesList
        }

        /**
         * Resolves a document tree, then walks package, app and Media folders down to ".Statuses"
         * with findFile. Because of the !! operators, a missing folder anywhere in that chain
         * throws NullPointerException to the caller. Results keep the provider's order and are not
         * sorted.
         */
        fun getWhatsappImageStatusForApi29(context: Context): List<StatusWS> {
            val mediaTree: DocumentFile?
            val savedImagesList = ArrayList<StatusWS>()
            val packageFolder:DocumentFile?
            val appFolder:DocumentFile?
            val mediaFolder:DocumentFile?

            when (whatsappMode) {
                0 -> mediaTree = DocumentFile.fromTreeUri(context, Uri.parse(WhatsAppDirectoryPathNew))
                1 -> mediaTree = DocumentFile.fromTreeUri(context, Uri.parse(WhatsAppBusinessDirectoryPathNew))
                else -> mediaTree= DocumentFile.fromTreeUri(context, Uri.parse(GBWhatsAppDirectoryPath))
            }

            // listFiles here queries the provider only to log a count; the walk below queries it
            // again.
            Log.i("dadaa", "getWhatsappImageStatusForApi29: " + mediaTree?.listFiles()?.size + " ")

            // Mode 0 walks com.whatsapp/WhatsApp/Media. Every other mode, 2 included, walks
            // com.whatsapp.w4b/WhatsApp Business/Media.
            if (whatsappMode == 0) {
                packageFolder = mediaTree?.findFile("com.whatsapp")
                appFolder = packageFolder!!.findFile("WhatsApp")
                mediaFolder = appFolder!!.findFile("Media")

            } else {
                packageFolder = mediaTree?.findFile("com.whatsapp.w4b")
                appFolder = packageFolder!!.findFile("WhatsApp Business")
                mediaFolder = appFolder!!.findFile("Media")
            }

            // DocumentFile.listFiles returns an array rather than null, so only emptiness needs
            // checking.
            val saveDirectoryFiles = mediaFolder!!.findFile(".Statuses")!!.listFiles()
            savedImagesList.clear()
            if(saveDirectoryFiles.isNotEmpty()){
                for (file in saveDirectoryFiles) {
                    // The File is built from the URI's path text, so only the content URI in
                    // fileUri is suitable for reading the bytes.
                    val status = StatusWS(File(file.uri.path), file.name, file.uri.path, file.uri)

                    if (!status.isVideo && status.title.endsWith(".jpg")) {
                        savedImagesList.add(status)

                    }
                }
            }
            return savedImagesList
        }

        /**
         * Always starts from WhatsAppBusinessDirectoryPathNew, while the mode still picks the
         * subfolders. The ?. chain carries a missing folder through as null until mediaFolder!!
         * throws.
         */
        fun getWhatsappImageStatusForApi29Business(context: Context): List<StatusWS> {
            val mediaTree = DocumentFile.fromTreeUri(context, Uri.parse(WhatsAppBusinessDirectoryPathNew))
            val savedImagesList = ArrayList<StatusWS>()

            Log.i("dadaa", "getWhatsappImageStatusForApi29: " + mediaTree?.listFiles()?.size +" ")
            val packageFolder: DocumentFile?
            val appFolder: DocumentFile?
            val mediaFolder: DocumentFile?

            if (whatsappMode == 0) {
                packageFolder = mediaTree?.findFile("com.whatsapp")
                appFolder = packageFolder?.findFile("WhatsApp")
                mediaFolder = appFolder?.findFile("Media")
            } else {
                packageFolder = mediaTree?.findFile("com.whatsapp.w4b")
                appFolder = packageFolder?.findFile("WhatsApp Business")
                mediaFolder = appFolder?.findFile("Media")
            }

            val saveDirectoryFiles = mediaFolder!!.findFile(".Statuses")!!.listFiles()
            savedImagesList.clear()
            if(saveDirectoryFiles.isNotEmpty()){
                for (file in saveDirectoryFiles) {
                    val status = StatusWS(File(file.uri.path), file.name, file.uri.path, file.uri)
                    if (!status.isVideo && status.title.endsWith(".jpg")) {
                        savedImagesList.add(status)

                    }
                }
            }
            return savedImagesList

        }

        /**
         * Reads the business statuses folder whatever the mode is. The return type is nullable,
         * but the method always returns a list, which is empty when listFiles yields null.
         */
        fun getWhatsappImageStatusBusiness(context: Context): List<StatusWS>? {
            val statusFile = File(
                Environment.getExternalStorageDirectory().toString() + File.separator + WhatsAppBusinessDirectoryPath
            )
            val savedImagesList = ArrayList<StatusWS>()
            savedImagesList.clear()
            val saveDirectoryFiles = statusFile.listFiles()
            if (saveDirectoryFiles != null && saveDirectoryFiles.isNotEmpty()
                && saveDirectoryFiles.size > 1
            ) saveDirectoryFiles.sortByDescending { it.lastModified() }
            if (saveDirectoryFiles != null) {
                for (file in saveDirectoryFiles) {
                    val status = StatusWS(file, file.name, file.absolutePath, Uri.fromFile(file))
                    if (!status.isVideo && status.title.endsWith(".jpg")) {
                        savedImagesList.add(status)

                    }
                }
            }

            return savedImagesList
        }

        /**
         * Same filtering as the saved-video lister, applied to the source folder picked by mode.
         * Mode 0 reads WhatsAppDirectoryPath directly.
         */
        fun getWhatsappVideoStatus(context: Context): List<StatusWS> {
            val statusFile: File? = if(whatsappMode == 0 ){
                File(WhatsAppDirectoryPath)
            } else if (whatsappMode == 1) {
                File(Environment.getExternalStorageDirectory().toString() + File.separator + WhatsAppBusinessDirectoryPath)
            } else{
                File(Environment.getExternalStorageDirectory().toString() + File.separator + GBWhatsAppDirectoryPath)
            }

            val savedVideoList = ArrayList<StatusWS>()
            savedVideoList.clear()
            // Every branch above constructs a File, so statusFile is never null at this point.
            val saveDirectoryFiles = statusFile!!.listFiles()
            if (saveDirectoryFiles != null && saveDirectoryFiles.isNotEmpty()
                && saveDirectoryFiles.size > 1
            ) saveDirectoryFiles.sortByDescending { it.lastModified() }
            if (saveDirectoryFiles != null) {
                for (file in saveDirectoryFiles) {
                    val status = StatusWS(file, file.name, file.absolutePath, Uri.fromFile(file))
                    if (status.isVideo && status.title.endsWith(".mp4")) {
                        savedVideoList.add(status)

                    }
                }
            }

            return savedVideoList
        }

        /* Return whatsapp Video Status For Api 29*/
        fun getWhatsappVideoStatusForApi29(context: Context): List<StatusWS> {
            // Tree-based counterpart of getWhatsappVideoStatus. It walks the same folder chain as
            // the image tree walker and keeps video entries ending in ".mp4", in provider order.
            val mediaTree: DocumentFile?
            val savedVideoList = ArrayList<StatusWS>()
            val packageFolder:DocumentFile?
            val appFolder:DocumentFile?
            val mediaFolder:DocumentFile?
            when(whatsappMode) {
                0 -> mediaTree = DocumentFile.fromTreeUri(context, Uri.parse(WhatsAppDirectoryPathNew))
                1 -> mediaTree = DocumentFile.fromTreeUri(context, Uri.parse(WhatsAppBusinessDirectoryPathNew))
                else -> mediaTree = DocumentFile.fromTreeUri(context, Uri.parse(GBWhatsAppDirectoryPath))
            }
            if (whatsappMode == 0) {
                packageFolder = mediaTree?.findFile("com.whatsapp")
                appFolder = packageFolder!!.findFile("WhatsApp")
                mediaFolder = appFolder!!.findFile("Media")

            } else {
                packageFolder = mediaTree?.findFile("com.whatsapp.w4b")
                appFolder = packageFolder!!.findFile("WhatsApp Business")
                mediaFolder = appFolder!!.findFile("Media")
            }
            val saveDirectoryFiles = mediaFolder!!.findFile(".Statuses")!!.listFiles()
            savedVideoList.clear()
            if(saveDirectoryFiles.isNotEmpty()){
                for (file in saveDirectoryFiles) {
                    val status = StatusWS(File(file.uri.path), file.name, file.uri.path, file.uri)
                    if (status.isVideo && status.title.endsWith(".mp4")) {
                        savedVideoList.add(status)

                    }
                }
            }
            return savedVideoList

        }

        /**
         * Returns true while the active network is either connected or still connecting. With no
         * active network it returns false.
         */
        fun isconnected(c: Context): Boolean {
            val cm: ConnectivityManager = c.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = cm.activeNetworkInfo
            return networkInfo != null && networkInfo.isConnectedOrConnecting
        }

        /**
         * Shares the status's own URI, either a tree content URI or a file URI, together with a
         * read grant. Any exception, such as no activity able to handle the intent, is swallowed.
         */
        fun shareVideo(context: Context, file: StatusWS) {
            try {
                val intent = Intent().setAction(Intent.ACTION_SEND).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    .setDataAndType(file.fileUri, context.contentResolver.getType(file.fileUri))
                    .putExtra(Intent.EXTRA_STREAM, file.fileUri)
                context.startActivity(
                    Intent.createChooser(
                        intent,
                        "Share image to:"
                    )
                )
            } catch (e: Exception) {
            }
        }

        /**
         * Wraps the saved file in a FileProvider content URI before sharing it. getUriForFile
         * throws IllegalArgumentException for a file outside the provider's configured paths, and
         * that error is swallowed silently here.
         */
        fun shareSavedStatus(context: Context, file: StatusWS) {
            try {
                val uri = FileProvider.getUriForFile(context, authority, file.file)
                val intent = Intent().setAction(Intent.ACTION_SEND).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    .setDataAndType(uri, context.contentResolver.getType(uri))
                    .putExtra(Intent.EXTRA_STREAM, uri)
                context.startActivity(
                    Intent.createChooser(
                        intent,
                        "Share image to:"
                    )
                )
            } catch (e: Exception) {
            }
        }


        /**
         * Checks for a file with the same name in the image save folder. For example, "abc.jpg"
         * becomes "<DCIM>/Whatsapp_Imagess/abc.jpg" once GetSavedLocation has run; before that,
         * the relative initial value is used.
         */
        fun isfiledownlaoded(file: File): Boolean {
            Log.i("TAG", "isfiledownlaoded: " + file.name + " ")
            return File(Whatsapp_Status_Save_Location + "/" + file.name).exists()
        }

        /**
         * Same check as isfiledownlaoded, against the video save folder path.
         */
        fun isfiledownlaodedVideos(file: File): Boolean {
            Log.i("TAG", "isfiledownlaoded: " + file.name + " ")
            return File(Whatsapp_Status_Save_Location_Videos + "/" + file.name).exists()
        }

        /**
         * Returns false only when the package lookup throws NameNotFoundException. Any installed
         * package name returns true.
         */
        fun isWhatsAppInstalled(packageName: String, context: Context): Boolean {
            val packageManager = context.packageManager
            return try {
                packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
                true
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }
        }

        /**
         * Copies the status into the image save folder under its own title. Returns whether the
         * copy was made; a failed one is deleted and told to the user.
         */
        fun copyFileFromUri(status: StatusWS, context: Context): Boolean {
            // Refreshes the save folder so the target path is absolute and the folder exists. If a
            // file with the same title is already there, it is reused, and FileOutputStream
            // truncates it before writing.
            GetSavedLocation()
            var `is`: InputStream? = null
            var os: OutputStream? = null
            val file = File(Whatsapp_Status_Save_Location)
            val fileName: String = status.title.toString()
            val file1 = File(file.toString() + File.separator + fileName)
            if (!file1.exists()) {
                // This call sits outside the try, so an IOException from it reaches the caller
                // instead of triggering the Toast.
                file1.createNewFile()
            }
            try {
                // A null stream from the resolver throws here and is caught below along with I/O
                // errors. The target file created above, empty or partly written, is then
                // deleted.
                `is` = context.contentResolver.openInputStream(status.fileUri)!!
                os = FileOutputStream(file1)
                Log.i("Download Status: ", "Output Stream Opened successfully")
                // Copies in 1000-byte chunks until read returns -1 at end of stream.
                val buffer = ByteArray(1000)
                var read: Int
                while (`is`.read(buffer, 0, buffer.size).also { read = it } >= 0) {
                    os.write(buffer, 0, read)
                }
                // Registers the new copy with the media scanner through addToGallery, using its
                // file URI.
                addToGallery(context, StatusWS(file1, file1.name, file1.absolutePath, Uri.fromFile(file1)))
                return true
            } catch (e: Exception) {
                e.printStackTrace()
                file1.delete()
                Toast.makeText(context, "Status not saved", Toast.LENGTH_SHORT).show()
            } finally {
                `is`?.close()
                os?.close()
            }
            return false
        }

        /**
         * Same flow as copyFileFromUri, with the target built under
         * Whatsapp_Status_Save_Location_Videos.
         */
        fun copyFileFromUriVideo(status: StatusWS, context: Context): Boolean {
            GetSavedLocation()
            var `is`: InputStream? = null
            var os: OutputStream? = null
            val file = File(Whatsapp_Status_Save_Location_Videos)
            val fileName: String = status.title.toString()
            val file1 = File(file.toString() + File.separator +  fileName)
            if (!file1.exists()) {
                file1.createNewFile()
            }
            try {
                `is` = context.contentResolver.openInputStream(status.fileUri)!!
                os = FileOutputStream(file1)
                Log.i("Download Status: ", "Output Stream Opened successfully")
                val buffer = ByteArray(1000)
                var read: Int
                while (`is`.read(buffer, 0, buffer.size).also { read = it } >= 0) {
                    os.write(buffer, 0, read)
                }
                addToGallery(context, StatusWS(file1, file1.name, file1.absolutePath, Uri.fromFile(file1)))
                return true
            } catch (e: Exception) {
                e.printStackTrace()
                file1.delete()
                Toast.makeText(context, "Status not saved", Toast.LENGTH_SHORT).show()
            } finally {
                `is`?.close()
                os?.close()
            }
            return false
        }

        /**
         * Stamps the last-modified time as now, so the newest-first sort in the saved listers puts
         * a just-copied file first. From KITKAT on, it broadcasts a scan request for that one file
         * URI. Before KITKAT, it broadcasts a mount event for the whole external storage root.
         */
        fun addToGallery(context: Context, f: StatusWS) {
            f.file.setLastModified(System.currentTimeMillis())
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                val media = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                media.data = f.fileUri
                context.sendBroadcast(media)
            } else {
                context.sendBroadcast(
                    Intent(
                        Intent.ACTION_MEDIA_MOUNTED,
                        Uri.parse("file://" + Environment.getExternalStorageDirectory())
                    )
                )
            }
        }

        /**
         * Must match the authority of a FileProvider declared in the manifest, or getUriForFile in
         * shareSavedStatus throws.
         */
        val authority = "saver.best.saver.status.whatsappstatussaver.fileprovider"

        /**
         * Deletes rows in the external video collection whose DATA column equals the absolute
         * path, and repeats the delete once if the file still exists. For example, "/x/a.mp4"
         * selects rows with DATA = "/x/a.mp4". The result reports whether the file is gone from
         * disk.
         */
        fun deleteAndroidQ(context: Context, file: File): Boolean {
            val where = MediaStore.MediaColumns.DATA + "=?"
            val selectionArgs = arrayOf(file.absolutePath)
            val contentResolver = context.contentResolver
            val filesUri = MediaStore.Video.Media.getContentUri("external")
            contentResolver.delete(filesUri, where, selectionArgs)
            if (file.exists()) {
                contentResolver.delete(filesUri, where, selectionArgs)
            }
            return !file.exists()
        }

        /**
         * Deletes the file from disk, then asks deletefromdatabase to drop its media entry. A file
         * that does not exist is left alone, and no media delete is attempted.
         */
        fun deletefile(context: Context, file: File) {
            Log.i("file", file.path.toString())
            try {
                if (file.exists()) {
                    val deleted = file.delete()
                    val absolutePath = file.absolutePath
                    deletefromdatabase(context, absolutePath)
                    Log.i("file", deleted.toString())
                }
            } catch (e: java.lang.Exception) {
                Log.i("info", "\$e")
            }
        }

        /**
         * Scans the path asynchronously and deletes the returned URI inside the callback. A
         * RecoverableSecurityException raised there falls back to deleteAndroidQ on the same path.
         * The outer catches cover only errors thrown while starting the scan, not those raised
         * later in the callback.
         */
        fun deletefromdatabase(context: Context, paths: String) {
            try {
                MediaScannerConnection.scanFile(
                    context,
                    arrayOf(paths),
                    null,
                    object : MediaScannerConnection.OnScanCompletedListener {
                        override fun onScanCompleted(path: String, uri: Uri?) {
                            try {
                                uri?.let {
                                    context.contentResolver
                                        .delete( /*file url*/it, null, null)
                                }
                            } catch (e: java.lang.NullPointerException) {
                                Log.i("info", e.toString())
                            } catch (e: RecoverableSecurityException) {
                                deleteAndroidQ(context, File(paths))
                            }
                        }
                    })
            } catch (e: java.lang.NullPointerException) {
                Log.i("info", e.toString())
            } catch (e: RecoverableSecurityException) {
                Log.i("info", e.toString())
            }

        }
    }
}
