/*
 * Robolectric tests of the image viewer and the video player, opened from Business grids that hold
 * two images and one video. The viewer pages through the grid's images, and its download button
 * saves, then deletes, the shown copy. Share uses a chooser, and back shows an interstitial first.
 * The player plays, pauses, seeks, toggles its controls and saves; it also finishes when recreated
 * without its static video. sent unwraps a chooser. sharesToWhatsApp checks the missing-app toast,
 * installs com.whatsapp, then checks the chooser. refreshLoops lets the tests assert that the
 * player keeps one progress refresh and removes it on destroy.
 */
package com.galvofen.status.downloader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.view.View;
import android.widget.SeekBar;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import com.galvofen.status.downloader.fragment.WABusinessVideoStatus;
import com.galvofen.status.downloader.fragment.WaBusinessPhotos;
import com.galvofen.status.downloader.util.Lists_OF_WA;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

/** The image viewer and the video player, opened from the Business grids. */
@RunWith(RobolectricTestRunner.class)
public class ViewerTest {
    private MainActivity4 home;
    private File business;

    @Before
    public void setUp() {
        Device.install();
        business = Device.put(Device.statuses(true), "b1.jpg", "b2.jpg", "v.mp4");
        Device.grantTree();
        home = Device.home();
    }

    private static Intent sent(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    /** A toast while WhatsApp is missing; once it is there, a chooser for it with the URI. */
    private static void sharesToWhatsApp(Activity screen, View button, Uri uri) {
        button.performClick();
        // The first click runs with no com.whatsapp package, so only the toast is expected.
        assertEquals("WhatsApp not installed", ShadowToast.getTextOfLatestToast());
        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        shadowOf(screen.getPackageManager()).installPackage(whatsApp);
        button.performClick();
        Intent toWhatsApp = sent(shadowOf(screen).getNextStartedActivity());
        // The chooser's inner intent targets the WhatsApp package and carries the same URI the
        // screen shows.
        assertEquals("com.whatsapp", toWhatsApp.getPackage());
        assertEquals(uri, toWhatsApp.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    /** The player's refresh loops that wait in the main looper's queue. */
    private static int refreshLoops() throws ReflectiveOperationException {
        // Reads the hidden mMessages head and next link, which form the queue's linked list of
        // pending messages.
        Field head = MessageQueue.class.getDeclaredField("mMessages");
        Field next = Message.class.getDeclaredField("next");
        head.setAccessible(true);
        next.setAccessible(true);
        int loops = 0;
        for (Message m = (Message) head.get(Looper.getMainLooper().getQueue()); m != null; m = (Message) next.get(m)) {
            // Counts 1 for each pending message whose callback class name begins with the player's
            // class name followed by "$setVideoProgress".
            loops += m.getCallback() != null && m.getCallback().getClass().getName()
                    .startsWith(WSVideoPlayerActivityStatusSaver.class.getName() + "$setVideoProgress") ? 1 : 0;
        }
        return loops;
    }

    @Test
    public void viewerPagesTheGridSavesDeletesSharesAndGoesBack() {
        // Tapping item 1 opens the viewer on page 1 of 2; the .mp4 is not paged.
        Device.tap(Device.tab(home, WaBusinessPhotos.class), 1, R.id.image_imageView);
        ImageViewActivityStatus viewer = (ImageViewActivityStatus) Device.follow(home);
        ViewPager pager = viewer.binding.imageViewpager;
        assertEquals(1, pager.getCurrentItem());
        assertEquals(2, pager.getAdapter().getCount());
        String title = viewer.getLists().get(1).title;
        assertEquals(Lists_OF_WA.imagesList.get(1).title, title);
        File copy = Device.saved("Whatsapp_Imagess", title);

        viewer.binding.downalodImage.performClick();
        assertTrue(copy.exists());
        assertEquals("Status Saved", ShadowToast.getTextOfLatestToast());
        // Right after a save the icon is status_downloaded; paging away and back shows
        // download_icon for unsaved images and delete_icon for saved ones.
        assertEquals(R.drawable.status_downloaded, Device.drawn(viewer.binding.downalodImage));
        pager.setCurrentItem(0, false);
        assertEquals(R.drawable.download_icon, Device.drawn(viewer.binding.downalodImage));
        pager.setCurrentItem(1, false);
        assertEquals(R.drawable.delete_icon, Device.drawn(viewer.binding.downalodImage));

        viewer.binding.downalodImage.performClick();
        // Delete removes only the copy; the Business source file stays.
        assertFalse(copy.exists());
        assertTrue(new File(business, title).exists());
        assertEquals("Status Deleted", ShadowToast.getTextOfLatestToast());

        viewer.binding.imageShare.performClick();
        // Sharing from the viewer sends the page's fileUri.
        Uri shown = viewer.getLists().get(1).fileUri;
        assertEquals(shown, sent(shadowOf(viewer).getNextStartedActivity()).getParcelableExtra(Intent.EXTRA_STREAM));
        sharesToWhatsApp(viewer, viewer.binding.imageShareWhatsapp, shown);

        viewer.binding.imagesBack.performClick();
        // Back shows an interstitial first; the viewer finishes only after the looper idles.
        assertFalse("the interstitial shows first", viewer.isFinishing());
        Device.idle();
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void playerPlaysPausesSeeksHidesControlsAndSaves() throws Exception {
        Fragment videos = Device.tab(home, WABusinessVideoStatus.class);
        Device.tap(videos, 0, R.id.play_button);
        WSVideoPlayerActivityStatusSaver player = (WSVideoPlayerActivityStatusSaver) Device.follow(home);
        VideoView video = player.binding.videoview;
        ShadowVideoView shadow = shadowOf(video);
        // The player shows the static videoFile and starts playback at once with the pause icon.
        assertEquals(WSVideoPlayerActivityStatusSaver.videoFile.fileUri.toString(), shadow.getVideoURIString());
        assertEquals(ShadowVideoView.START, shadow.getCurrentVideoState());
        assertEquals(R.drawable.pause_icon, Device.drawn(player.binding.pause));

        player.binding.pause.performClick();
        assertEquals(ShadowVideoView.PAUSE, shadow.getCurrentVideoState());
        assertEquals(R.drawable.play_icon, Device.drawn(player.binding.pause));
        player.binding.pause.performClick();
        assertEquals(ShadowVideoView.START, shadow.getCurrentVideoState());

        // 65000 ms gives a total of "01:05" (65 s is 1 minute 5 seconds), and the seekbar max is
        // the duration in ms.
        shadow.setDuration(65_000);
        shadow.getOnPreparedListener().onPrepared(null);
        // Preparing twice must not start a second refresh loop.
        shadow.getOnPreparedListener().onPrepared(null);
        assertEquals("prepared again, one refresh loop still", 1, refreshLoops());
        assertEquals("01:05", player.binding.total.getText().toString());
        assertEquals("00:00", player.binding.current.getText().toString());
        assertEquals(65_000, player.binding.seekbar.getMax());
        SeekBar seekBar = player.binding.seekbar;
        // Seeking happens on stop-tracking: the progress 30000 becomes the video position 30000.
        seekBar.setProgress(30_000);
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        assertEquals(30_000, video.getCurrentPosition());

        // A tap on the video hides the header, the progress and the bottom bar; a second tap shows
        // them again.
        video.performClick();
        assertEquals(View.GONE, player.binding.videoPalyerHeaderlayout.getVisibility());
        assertEquals(View.GONE, player.binding.showProgress.getVisibility());
        assertEquals(View.GONE, player.binding.linearLayout.getVisibility());
        video.performClick();
        assertEquals(View.VISIBLE, player.binding.videoPalyerHeaderlayout.getVisibility());

        player.binding.downalodVideo.performClick();
        assertArrayEquals(Files.readAllBytes(new File(business, "v.mp4").toPath()),
                Files.readAllBytes(Device.saved("Whatsapp_Videoss", "v.mp4").toPath()));
        assertEquals(R.drawable.status_downloaded, Device.drawn(player.binding.downalodVideo));
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(player);
        // Destroy must remove the pending refresh loop from the queue.
        assertEquals(0, refreshLoops());
    }

    @Test
    public void playerRecreatedWithoutItsVideoGoesBack() {
        // A null static videoFile stands for a process restart; the player must finish instead of
        // playing.
        ReflectionHelpers.setStaticField(WSVideoPlayerActivityStatusSaver.class, "videoFile", null);
        WSVideoPlayerActivityStatusSaver player = Robolectric.buildActivity(WSVideoPlayerActivityStatusSaver.class)
                .setup(new Bundle()).get();
        assertTrue(player.isFinishing());
    }

    @Test
    public void playerOfASavedStatusSharesItsOwnUriAndDeletesTheCopy() {
        Fragment videos = Device.tab(home, WABusinessVideoStatus.class);
        // The video is saved first, so the player opens on a status that has a saved copy.
        Device.tap(videos, 0, R.id.download);
        File copy = Device.saved("Whatsapp_Videoss", "v.mp4");
        Device.tap(videos, 0, R.id.play_button);
        WSVideoPlayerActivityStatusSaver player = (WSVideoPlayerActivityStatusSaver) Device.follow(home);
        // Sharing uses this fileUri from videoFile, and delete removes the saved copy while the
        // source stays.
        Uri own = WSVideoPlayerActivityStatusSaver.videoFile.fileUri;

        player.binding.videoSharee.performClick();
        assertEquals(own, sent(shadowOf(player).getNextStartedActivity()).getParcelableExtra(Intent.EXTRA_STREAM));
        sharesToWhatsApp(player, player.binding.videoShareWhatsapp, own);

        assertTrue(copy.exists());
        player.binding.downalodVideo.performClick();
        assertFalse(copy.exists());
        assertTrue(new File(business, "v.mp4").exists());
    }
}
