package com.galvofen.status.downloader;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.os.storage.StorageManager;
import android.provider.DocumentsContract;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.externalstorage.ExternalStorageProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.StorageVolumeBuilder;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The device's part in the tests: storage volume, documents provider, status files, grants. */
final class Device {
    static final Uri MEDIA_TREE = DocumentsContract.buildTreeDocumentUri(
            "com.android.externalstorage.documents", "primary:Android/media");

    static void install() {
        Application app = RuntimeEnvironment.getApplication();
        // On a device DCIM lies under the primary storage, as the FileProvider's paths expect.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(null).toPath());
        shadowOf(app.getSystemService(StorageManager.class)).addStorageVolume(
                new StorageVolumeBuilder("emulated;0", Environment.getExternalStorageDirectory(), "Internal",
                        Process.myUserHandle(), Environment.MEDIA_MOUNTED).setIsPrimary(true).setIsEmulated(true).build());
        Provider.queriedOnMain = false;
        Robolectric.setupContentProvider(Provider.class, "com.android.externalstorage.documents");
    }

    /** The documents provider; it notes a query on the main thread, where no page is to read. */
    static final class Provider extends ExternalStorageProvider {
        static boolean queriedOnMain;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            queriedOnMain |= Looper.myLooper() == Looper.getMainLooper();
            return super.query(uri, projection, selection, args, order);
        }
    }

    /** The .Statuses folder (made) of WhatsApp or WhatsApp Business, where Q and later keep it. */
    static File statuses(boolean business) {
        File dir = new File(Environment.getExternalStorageDirectory(), business
                ? "Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses"
                : "Android/media/com.whatsapp/WhatsApp/Media/.Statuses");
        dir.mkdirs();
        return dir;
    }

    static File put(File dir, String... names) {
        dir.mkdirs();
        for (String name : names) {
            try {
                Files.write(new File(dir, name).toPath(), ("bytes of " + name).getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return dir;
    }

    static File saved(String folder, String name) {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), folder + "/" + name);
    }

    /** What the system does when the user picks Android/media in the tree picker. */
    static void grantTree() {
        RuntimeEnvironment.getApplication().getContentResolver().takePersistableUriPermission(MEDIA_TREE,
                Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the app from its launcher and follows it to the screen that it opens. */
    static MainActivity4 home() {
        Activity gate = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        return (MainActivity4) follow(gate);
    }

    /** Starts the activity that the given one started, as the system would. */
    static Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        Activity activity;
        try {
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        idle();
        return activity;
    }

    /** Whether the activity has started the home screen (the other starts are drained too). */
    static boolean startedHome(Activity from) {
        boolean home = false;
        for (Intent next; (next = shadowOf(from).getNextStartedActivity()) != null; ) {
            home |= next.getComponent() != null && next.getComponent().getClassName().equals(MainActivity4.class.getName());
        }
        return home;
    }

    static Fragment page(FragmentActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }

    /** The page of the current tabs (Recent or Business) of the given class, loaded. */
    static Fragment tab(FragmentActivity home, Class<? extends Fragment> type) {
        for (Fragment child : page(home).getChildFragmentManager().getFragments()) {
            if (child.getClass() == type) {
                return loaded(child);
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /** Waits while the page reads its statuses in the background, as its progress bar shows. */
    static Fragment loaded(Fragment page) {
        View progress = page.getView().findViewById(R.id.loading_image_progressbar);
        for (int wait = 0; wait < 500 && progress.getVisibility() == View.VISIBLE; wait++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
        return page;
    }

    /** The grid item at the position, as the grid binds it. */
    static View item(Fragment grid, int position) {
        RecyclerView recycler = grid.getView().findViewById(R.id.image_status_recyclerview);
        RecyclerView.ViewHolder holder = recycler.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            recycler.scrollToPosition(position);
            recycler.measure(0, 0);
            recycler.layout(0, 0, 1080, 4000);
            holder = recycler.findViewHolderForAdapterPosition(position);
        }
        return holder.itemView;
    }

    static void tap(Fragment grid, int position, int viewId) {
        item(grid, position).findViewById(viewId).performClick();
        idle();
    }

    static int drawn(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private Device() {
    }
}
