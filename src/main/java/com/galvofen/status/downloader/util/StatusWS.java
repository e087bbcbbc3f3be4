package com.galvofen.status.downloader.util;

import android.net.Uri;

import java.io.File;

/**
 * One status or saved file: the file, its name, its path and the URI it is read through. Whether
 * it is a video follows from the type that its name gives.
 */
public class StatusWS {
    public final File file;
    public final String title;
    public final String path;
    public final Uri fileUri;
    public final boolean isVideo;

    public StatusWS(File file, String title, String path, Uri fileUri) {
        this.file = file;
        this.title = title;
        this.path = path;
        this.fileUri = fileUri;
        this.isVideo = title != null && Utils.isVideoFile(title);
    }
}
