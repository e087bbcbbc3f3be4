/*
 * Robolectric tests of saving from the Business photo and video grids, the ad gates, and the home
 * screen's counter of saves left, which starts at "5". A successful save copies the bytes into the
 * folder Device.saved names, shows a toast, broadcasts a media scan of the copy, sets the check
 * icon and lowers the counter. Every third counted tap shows an interstitial instead of saving and
 * resets the "count" in the "interstitial" preferences to 0. Taps on items already saved are not
 * counted. When no saves are left, the counter reads "AD" and a rewarded ad restores the saves.
 */
package com.galvofen.status.downloader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.galvofen.status.downloader.fragment.WABusinessVideoStatus;
import com.galvofen.status.downloader.fragment.WaBusinessPhotos;
import com.galvofen.status.downloader.util.Lists_OF_WA;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

/** Saving from the grid, its ad gates and the saves-left counter of the home screen. */
@RunWith(RobolectricTestRunner.class)
public class SaveTest {
    private MainActivity4 home;
    private File business;

    @Before
    public void setUp() {
        Device.install();
        // Seven images make sure there are enough saves to reach the rewarded ad; put returns the
        // folder, which is kept to compare bytes and delete sources.
        business = Device.put(Device.statuses(true), "b0.jpg", "b1.jpg", "b2.jpg", "b3.jpg", "b4.jpg",
                "b5.jpg", "b6.jpg", "v.mp4");
        Device.grantTree();
        home = Device.home();
    }

    private String counter() {
        return ((TextView) home.findViewById(R.id.statusDownloadCounter)).getText().toString();
    }

    private static Uri scanned() {
        // Uses the last broadcast sent, so it must be called right after the save it checks.
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        Intent scan = sent.get(sent.size() - 1);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        return scan.getData();
    }

    private boolean saved(int position) {
        // Titles come from Lists_OF_WA.imagesList, which holds the grid's order, so positions
        // match what the grid shows.
        return Device.saved("Whatsapp_Imagess", Lists_OF_WA.imagesList.get(position).title).exists();
    }

    @Test
    public void savesAnImageAndAVideoAsTheGridBindsThem() throws Exception {
        Fragment images = Device.tab(home, WaBusinessPhotos.class);
        Fragment videos = Device.tab(home, WABusinessVideoStatus.class);
        ImageView download = Device.item(images, 0).findViewById(R.id.download);
        assertEquals(R.drawable.download_icon, Device.drawn(download));
        assertEquals("5", counter());

        Device.tap(images, 0, R.id.download);
        String title = Lists_OF_WA.imagesList.get(0).title;
        assertArrayEquals(Files.readAllBytes(new File(business, title).toPath()),
                Files.readAllBytes(Device.saved("Whatsapp_Imagess", title).toPath()));
        assertEquals("Image Saved", ShadowToast.getTextOfLatestToast());
        assertEquals("the copy is scanned", Uri.fromFile(Device.saved("Whatsapp_Imagess", title)), scanned());
        assertEquals(R.drawable.check, Device.drawn(download));
        assertEquals("4", counter());

        Device.tap(videos, 0, R.id.download);
        assertArrayEquals(Files.readAllBytes(new File(business, "v.mp4").toPath()),
                Files.readAllBytes(Device.saved("Whatsapp_Videoss", "v.mp4").toPath()));
        assertEquals("Video Saved", ShadowToast.getTextOfLatestToast());
        assertEquals(Uri.fromFile(Device.saved("Whatsapp_Videoss", "v.mp4")), scanned());
        assertEquals(R.drawable.check, Device.drawn((ImageView) Device.item(videos, 0).findViewById(R.id.download)));
        assertEquals("3", counter());

        // A tap on what is saved already does nothing.
        Device.tap(images, 0, R.id.download);
        Device.tap(videos, 0, R.id.download);
        assertEquals("3", counter());

        // A status gone from the phone is not saved, and the grid says so.
        assertTrue(new File(business, Lists_OF_WA.imagesList.get(1).title).delete());
        // This is the third counted tap after the two saves, so it shows the interstitial.
        Device.tap(images, 1, R.id.download); // interstitial
        Device.tap(images, 1, R.id.download);
        assertFalse(saved(1));
        // The source is deleted, so the save fails, the icon stays download_icon and the counter
        // stays at 3.
        assertEquals("Status not saved", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.download_icon, Device.drawn((ImageView) Device.item(images, 1).findViewById(R.id.download)));
        assertEquals("3", counter());
    }

    @Test
    public void everyThirdTapShowsAnInterstitialAndTheSeventhSaveNeedsTheReward() {
        Fragment images = Device.tab(home, WaBusinessPhotos.class);
        Device.tap(images, 0, R.id.download);
        Device.tap(images, 1, R.id.download);
        assertEquals("3", counter());

        // Third counted tap: the interstitial is shown instead of a save, and the preference count
        // is reset to 0.
        Device.tap(images, 2, R.id.download);
        assertFalse("the interstitial is shown instead", saved(2));
        assertEquals(0, home.getSharedPreferences("interstitial", Context.MODE_PRIVATE).getInt("count", -1));
        Device.tap(images, 2, R.id.download);
        assertTrue(saved(2));

        Device.tap(images, 3, R.id.download);
        Device.tap(images, 4, R.id.download); // interstitial
        Device.tap(images, 4, R.id.download);
        // Saves go 5→4→3→2→1, then after the fifth save the counter reads "AD"; the sixth save is
        // still allowed.
        assertEquals("AD", counter());
        Device.tap(images, 5, R.id.download);
        assertTrue(saved(5));
        assertEquals("past the sixth save too", "AD", counter());

        Device.tap(images, 6, R.id.download);
        assertFalse("the rewarded ad is shown instead", saved(6));
        // With saves exhausted, this tap shows the rewarded ad and resets the counter to 5 without
        // saving.
        assertEquals("the reward resets the saves", "5", counter());
        // The rewarded tap is not counted, so this is the ninth counted tap and shows the
        // interstitial.
        Device.tap(images, 6, R.id.download); // interstitial
        Device.tap(images, 6, R.id.download);
        assertTrue(saved(6));
        assertEquals("4", counter());
    }

    @Test
    public void withNoInterstitialLoadedTheThirdTapSaves() {
        Fragment images = Device.tab(home, WaBusinessPhotos.class);
        Device.tap(images, 0, R.id.download);
        Device.tap(images, 1, R.id.download);
        View download = Device.item(images, 2).findViewById(R.id.download);
        // Reaches the adapter's mInterstitialAd by reflection and clears its loaded field; on the
        // third tap the save then goes ahead.
        InterstitialAd ad = ReflectionHelpers.getField(ReflectionHelpers.getField(images, "myAdapter"), "mInterstitialAd");
        ReflectionHelpers.setField(ad, "loaded", false); // as when no ad could be had
        download.performClick();
        assertTrue(saved(2));
    }
}
