/*
 * Robolectric tests of PermissionActivity, the screen shown before home. Its allow button opens a
 * dialog, and the dialog's OK button starts a folder picker for a result. An OK result carrying a
 * tree is kept as a persisted grant; after onResume the activity starts home and finishes. A later
 * launch that finds the grant forwards at once. Cancelling either the dialog or the picker leaves
 * no grant and keeps the screen open. allowThenOk is the shared path from the allow button to the
 * picker intent.
 */
package com.galvofen.status.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PermissionActivityTest {
    @Before
    public void setUp() {
        Device.install();
    }

    private static ShadowActivity.IntentForResult allowThenOk(PermissionActivity gate) {
        gate.binding.allowPermission.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.Permission_ok_button).performClick();
        assertFalse(dialog.isShowing());
        // Returns null when nothing was started for a result; callers then fail on the null.
        return shadowOf(gate).getNextStartedActivityForResult();
    }

    @Test
    public void pickedTreeIsKeptAndLeadsHome() {
        PermissionActivity gate = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        assertFalse(gate.isFinishing());
        assertFalse(Device.startedHome(gate));

        ShadowActivity.IntentForResult picker = allowThenOk(gate);
        // Request code 12 is what the activity expects back with the picker result.
        assertEquals(12, picker.requestCode);
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.getAction());
        Uri initial = picker.intent.getParcelableExtra("android.provider.extra.INITIAL_URI");
        // The initial URI must point at the encoded primary Android/media document.
        assertTrue(initial.toString(), initial.toString().endsWith("/document/primary%3AAndroid%2Fmedia%2F"));

        // Delivers an OK result whose data is the media tree; forwarding is only asserted after
        // onResume is called by hand.
        shadowOf(gate).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Device.MEDIA_TREE));
        gate.onResume();
        assertTrue(Device.startedHome(gate));
        assertTrue(gate.isFinishing());
        // The persisted grant must be exactly the returned tree URI.
        assertEquals(Device.MEDIA_TREE, gate.getContentResolver().getPersistedUriPermissions().get(0).getUri());

        // Started again, with the grant in place, it forwards at once.
        PermissionActivity again = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        // Because the grant persists in the content resolver, the second instance finishes during
        // setup without any clicks.
        assertTrue(again.isFinishing());
        assertTrue(Device.startedHome(again));
    }

    @Test
    public void cancelledPickerOrDialogChangesNothing() {
        PermissionActivity gate = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        gate.binding.allowPermission.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.Permission_cancel_button).performClick();
        assertFalse(dialog.isShowing());
        // Cancel dismisses the dialog and starts no picker.
        assertNull(shadowOf(gate).getNextStartedActivityForResult());

        ShadowActivity.IntentForResult picker = allowThenOk(gate);
        // A cancelled picker returns null data; the activity must handle that without persisting
        // anything.
        shadowOf(gate).receiveResult(picker.intent, Activity.RESULT_CANCELED, null);
        gate.onResume();
        assertTrue(gate.getContentResolver().getPersistedUriPermissions().isEmpty());
        assertFalse(Device.startedHome(gate));
        assertFalse(gate.isFinishing());
    }

    @Test
    public void privacyButtonOpensThePolicy() {
        PermissionActivity gate = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        // The privacy button opens the policy URL through a plain ACTION_VIEW, not through
        // PolicyActivity.
        gate.binding.privacyBuutton.performClick();
        Intent view = shadowOf(gate).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://policy.example/privacy.html", view.getDataString());
    }
}
