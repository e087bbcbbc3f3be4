/*
 * Robolectric tests of the Saved tab of the bottom navigation. With storage permissions granted,
 * one image and one video are saved from the Business grids. The tab must then be a
 * MyStatusActivity listing both with check icons. From there the image viewer, limited to saved
 * images, deletes the image copy, and the reopened list shows one item. The video player offers
 * delete, shares a content URI and deletes the copy. Without permissions the tab is another page
 * and a permission request is made. openSaved selects the tab and idles before returning the page.
 */
package com.galvofen.status.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galvofen.status.downloader.fragment.WABusinessVideoStatus;
import com.galvofen.status.downloader.fragment.WaBusinessPhotos;
import com.galvofen.status.downloader.util.File_utilsWA;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The saved tab of the bottom navigation. */
@RunWith(RobolectricTestRunner.class)
public class SavedTest {
    private MainActivity4 home;

    @Before
    public void setUp() {
        Device.install();
        Device.put(Device.statuses(true), "b1.jpg", "v.mp4");
        Device.grantTree();
        home = Device.home();
    }

    private Fragment openSaved() {
        ((BottomNavigationView) home.findViewById(R.id.bottom)).setSelectedItemId(R.id.saved);
        Device.idle();
        return Device.page(home);
    }

    @Test
    public void savedTabListsWhatWasSavedAndDeletes() {
        // Both permissions are granted before saving; the second test shows the tab without them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Device.tap(Device.tab(home, WaBusinessPhotos.class), 0, R.id.download);
        Device.tap(Device.tab(home, WABusinessVideoStatus.class), 0, R.id.download);

        Fragment saved = openSaved();
        assertTrue(saved instanceof MyStatusActivity);
        RecyclerView grid = saved.getView().findViewById(R.id.image_status_recyclerview);
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals(R.drawable.check, Device.drawn((ImageView) Device.item(saved, 0).findViewById(R.id.download)));
        assertEquals(R.drawable.check, Device.drawn((ImageView) Device.item(saved, 1).findViewById(R.id.download)));

        Device.tap(saved, 0, R.id.image_imageView);
        // Device.follow returns the activity that the tap started from home.
        ImageViewActivityStatus viewer = (ImageViewActivityStatus) Device.follow(home);
        assertEquals("b1.jpg", viewer.getLists().get(viewer.binding.imageViewpager.getCurrentItem()).title);
        // The saved video is not part of the viewer's pages, only the one saved image.
        assertEquals("the saved images alone", 1, viewer.binding.imageViewpager.getAdapter().getCount());
        viewer.binding.downalodImage.performClick();
        // In this viewer the download button deletes the saved copy.
        assertFalse(Device.saved("Whatsapp_Imagess", "b1.jpg").exists());

        // Opening the tab again rebuilds the list, which now lacks the deleted image.
        saved = openSaved();
        assertEquals(1, ((RecyclerView) saved.getView().findViewById(R.id.image_status_recyclerview)).getAdapter().getItemCount());
        Device.tap(saved, 0, R.id.play_button);
        WSVideoPlayerActivityStatusSaver player = (WSVideoPlayerActivityStatusSaver) Device.follow(home);
        File video = Device.saved("Whatsapp_Videoss", "v.mp4");
        assertTrue(video.exists());
        // A saved video's player shows the delete icon instead of download.
        assertEquals(R.drawable.delete_icon, Device.drawn(player.binding.downalodVideo));
        player.binding.videoSharee.performClick();
        Intent share = shadowOf(player).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared stream uses the File_utilsWA authority, i.e. a provider URI rather than a
        // file path.
        assertEquals(File_utilsWA.Companion.getAuthority(), ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());
        player.binding.downalodVideo.performClick();
        assertFalse(video.exists());
        assertEquals("Status Deleted", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutStoragePermissionTheTabAsksForIt() {
        // No storage permission is granted in this test.
        Fragment page = openSaved();
        assertFalse(page instanceof MyStatusActivity);
        assertNotNull(shadowOf(home).getLastRequestedPermission());
    }
}
