/*
 * Static helpers for saved status media, plus a few general tasks. Files are copied into one of
 * two folders under the public DCIM directory, one for images and one for videos. removeFiles and
 * isfiledownlaodedVideos look up copies in those same folders by file name alone, so the folder
 * paths written in getDir and getDirVideo must stay identical to theirs. The other helpers check
 * runtime permissions, ask the media scanner to index a file, pull a regex capture group and
 * switch the resource locale.
 */
package com.galvofen.status.downloader.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.util.DisplayMetrics;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.net.URLConnection;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.io.FileUtils;

public class Utils {
    public static String mPath;
    public static int perRequest=21;
    public static int video=0;
    public static int STATUS_DOWNLOAD_FOR_AD_COUNT=2;
    public static int ALLOWED_DOWNLOADS=5;
    /**
     * Storage read and write permissions, in a form that can be passed straight to the varargs of
     * hasPermissions.
     */
    public static String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * The file name is whatever follows the last slash: "/a/b/x.jpg" gives "x.jpg", and a string
     * with no slash is used whole, because lastIndexOf returns -1 and adding 1 gives index 0.
     */
    public static Boolean removeFiles(String url) {
        String filename = url.substring(url.lastIndexOf("/") + 1);
        File imageFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).
                toString() + "/Whatsapp_Imagess/"+filename);
        File videoFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).
                toString() + "/Whatsapp_Videoss/"+filename);
        // The video folder is tried only when no image copy exists. An image copy that fails to
        // delete returns false without the video folder being checked.
        if (imageFile.exists()) {
            if (imageFile.delete()) {
                return true;
            }
        }
        else {
            if (videoFile.exists()) {
                if (videoFile.delete()) {
                    return true;
                }
            }
        }
        return false;

    }

    /**
     * Checks both folders by name only, so a match in the image folder also counts here.
     */
    public static Boolean isfiledownlaodedVideos(String url){
        String filename = url.substring(url.lastIndexOf("/") + 1);
        File imageFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).
                toString() + "/Whatsapp_Imagess/"+filename);
        File videoFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).
                toString() + "/Whatsapp_Videoss/"+filename);
        return imageFile.exists() || videoFile.exists();
    }

    /**
     * Returns true as soon as one listed permission is not granted. It returns false when all are
     * granted or when none are passed.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return true;
                }
            }
        }
        return false;
    }



    /**
     * The scanned path is mypath joined directly to destPath's file name, so mypath must end with
     * a separator. For example, "/DCIM/Whatsapp_Imagess/" with "/x/a.jpg" gives
     * "/DCIM/Whatsapp_Imagess/a.jpg". Both callbacks do nothing.
     */
    public static void mediaScanner(Context context, String mypath, String destPath, String type) {
        try {
            MediaScannerConnection.scanFile(context, new String[]{mypath + new File(destPath).getName()}, new String[]{type}, new MediaScannerConnection.MediaScannerConnectionClient() {
                public void onMediaScannerConnected() {
                }
                public void onScanCompleted(String path, Uri uri) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns capture group 1 of the first match, or an empty string when nothing matches. For
     * example, "id=42;" with "id=(\\d+)" gives "42". A regex with no group makes group(1) throw,
     * and that exception is not caught.
     */
    public static String getBack(String str,String regex) {
        Matcher matcher = Pattern.compile(regex).matcher(str);
        if (matcher.find()) {
            return matcher.group(1);
        }
        return "";
    }

    public static boolean download(Context context, String file) {
        return copyFileInSavedDir(context, file);
    }


    public static boolean downloadVideo(Context context, String file) {
        return copyFileInSavedDirVideo(context, file);
    }
    /**
     * The MIME type is guessed from the file name's extension alone. An extension with no known
     * type gives null and therefore false.
     */
    static boolean isVideoFile(String path) {
        String mimeType = URLConnection.guessContentTypeFromName(path);
        return mimeType != null && mimeType.startsWith("video");
    }

    /**
     * Copies into the image folder. Any exception, such as a missing source, yields false.
     */
    static boolean copyFileInSavedDir(Context context, String sourcePath) {
        try {
            // The copy keeps the source file name inside the folder returned by getDir, which
            // creates that folder first if it is missing.
            FileUtils.copyFileToDirectory(new File(sourcePath), getDir());
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

        /**
         * Copies into the video folder. It returns false on any exception.
         */
        static boolean copyFileInSavedDirVideo(Context context, String sourcePath) {
            try {
                FileUtils.copyFileToDirectory(new File(sourcePath), getDirVideo());
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }


    /**
     * The result of mkdir is not checked, and mkdirs runs only if mkdir throws. A folder that
     * could not be created shows up later as a failed copy, which the copy methods turn into
     * false.
     */
    static File getDir() {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).
                toString() + "/Whatsapp_Imagess/");
        if (!dir.exists()) {
            try {
                dir.mkdir();
            } catch (Exception e) {
                try {
                    dir.mkdirs();
                } catch (Exception e2) {

                }
            }
        }
        return dir;
    }


        static File getDirVideo() {
            File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).
                    toString() + "/Whatsapp_Videoss/");
            if (!dir.exists()) {
                try {
                    dir.mkdir();
                } catch (Exception e) {
                    try {
                        dir.mkdirs();
                    } catch (Exception e2) {

                    }
                }
            }
            return dir;
        }
    /**
     * Writes the locale into this Context's Resources configuration. Only resources loaded
     * afterwards use it; views that were already inflated keep their old text.
     */
    public static void setLanguage(Context c, String language_code){
        Locale locale = new Locale(language_code);
        Resources res = c.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration configuration = res.getConfiguration();
        configuration.locale = locale;
        res.updateConfiguration(configuration, dm);

    }


}
