package com.galvofen.status.downloader.util;

import java.util.ArrayList;
import java.util.List;

/**
 * The lists that the grids show, kept for the viewer, which pages them by the grid's position.
 */
public class Lists_OF_WA {
    public static List<StatusWS> imagesList = new ArrayList<>();
    public static List<StatusWS> videoslist = new ArrayList<>();
    public static List<StatusWS> savedimagesList = new ArrayList<>();

    public static void setImagesList(List<StatusWS> list) {
        imagesList = list;
    }

    public static void setVideolists(List<StatusWS> list) {
        videoslist = list;
    }
}
