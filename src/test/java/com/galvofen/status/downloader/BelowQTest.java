package com.galvofen.status.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.widget.RadioButton;

import com.galvofen.status.downloader.fragment.WABusinessVideoStatus;
import com.galvofen.status.downloader.fragment.WAVideosStatus;
import com.galvofen.status.downloader.fragment.WaBusinessPhotos;
import com.galvofen.status.downloader.fragment.WhatspAppFragmentImages;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.Arrays;
import java.util.Locale;

/** Below Q (SDK 28): the runtime storage permission and the status folders at the storage root; below N, the locale. */
@RunWith(RobolectricTestRunner.class)
public class BelowQTest {
    private final int sdk = Build.VERSION.SDK_INT;

    @Before
    public void setUp() {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.P);
    }

    @After
    public void restoreSdk() {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
    }

    @Test
    public void belowQAllowAsksTheStoragePermission() {
        PermissionActivity gate = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        assertFalse(gate.isFinishing());
        gate.binding.allowPermission.performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(gate).getLastRequestedPermission();
        assertTrue(java.util.Arrays.asList(request.requestedPermissions).contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));

        // Denied: the user stays on this screen.
        gate.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertFalse(Device.startedHome(gate));

        gate.binding.allowPermission.performClick();
        request = shadowOf(gate).getLastRequestedPermission();
        shadowOf(gate).grantPermissions(request.requestedPermissions);
        gate.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertTrue(Device.startedHome(gate));
        assertTrue(gate.isFinishing());
    }

    @Test
    public void belowNTheLocaleIsChangedToo() {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.M);
        Locale before = Locale.getDefault();
        Utility.INSTANCE.fixUpLocale(RuntimeEnvironment.getApplication(), Locale.FRENCH);
        Locale.setDefault(before);
        assertEquals(Locale.FRENCH, RuntimeEnvironment.getApplication().getResources().getConfiguration().locale);
    }

    @Test
    public void belowQListsEachAppsOwnStatusFolder() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File root = Environment.getExternalStorageDirectory();
        Device.put(new File(root, "WhatsApp/Media/.Statuses"), "w1.jpg", "w2.jpg", "w3.mp4", "note.txt");
        Device.put(new File(root, "WhatsApp Business/Media/.Statuses"), "b1.jpg", "b2.mp4");
        MainActivity4 home = Device.home();
        assertEquals(Arrays.asList("b1.jpg"), HomeTest.grid(home, WaBusinessPhotos.class));
        assertEquals(Arrays.asList("b2.mp4"), HomeTest.grid(home, WABusinessVideoStatus.class));

        ((RadioButton) home.findViewById(R.id.whatsApp)).performClick();
        Device.idle();
        assertEquals(Arrays.asList("w1.jpg", "w2.jpg"), HomeTest.grid(home, WhatspAppFragmentImages.class));
        assertEquals(Arrays.asList("w3.mp4"), HomeTest.grid(home, WAVideosStatus.class));
    }
}
