package com.galvofen.status.downloader.util;

import android.content.Context;

public class SharedPrefs {
    /**
     * The language code chosen by the user, English until one is chosen.
     */
    public static String getLang(Context context) {
        return context.getSharedPreferences("settings", Context.MODE_PRIVATE).getString("lang", "en");
    }
}
