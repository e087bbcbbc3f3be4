/*
 * Robolectric tests of the home screen's settings popup, the Open-WhatsApp dialog and
 * MainActivity2. setUp builds a fresh home over an empty, granted Business folder, so each test
 * starts from the same screen. choose opens the popup, fires its listener with one item, and
 * returns the intent that item started. openDialog opens the dialog from whatsAppView and asserts
 * that it is showing. The app-launch test first runs with no WhatsApp package and then registers
 * one with a launcher activity.
 */
package com.galvofen.status.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.webkit.WebView;
import android.widget.PopupMenu;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

/** The settings menu, the Open-WhatsApp dialog, and MainActivity2. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    private MainActivity4 home;

    @Before
    public void setUp() {
        Device.install();
        Device.statuses(true);
        Device.grantTree();
        home = Device.home();
    }

    private Intent choose(int item) {
        home.findViewById(R.id.setting).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the popup's item listener directly with the item found by id;
        // getNextStartedActivity then pops that one intent, so each choose call consumes its own.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void settingsMenuItemsStartTheirIntents() {
        // Feedback is a chooser that wraps a mailto SENDTO; the address and subject come from
        // string resources.
        Intent feedback = choose(R.id.feed);
        assertEquals(Intent.ACTION_CHOOSER, feedback.getAction());
        Intent email = feedback.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto:", email.getDataString());
        assertEquals(home.getString(R.string.support_email), email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals(home.getString(R.string.support_email_subject), email.getStringExtra(Intent.EXTRA_SUBJECT));

        Intent rate = choose(R.id.rate);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // The rate link is a market URI that carries the app's package id.
        assertEquals("market://details?id=com.galvofen.status.downloader", rate.getDataString());

        Intent privacy = choose(R.id.privacy);
        assertEquals(PolicyActivity.class.getName(), privacy.getComponent().getClassName());
        // The privacy intent names PolicyActivity; building that activity with the intent must
        // leave a WebView as the content's first child, loaded with the policy URL.
        PolicyActivity policy = Robolectric.buildActivity(PolicyActivity.class, privacy).setup().get();
        WebView page = (WebView) ((android.view.ViewGroup) policy.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("https://policy.example/privacy.html", shadowOf(page).getLastLoadedUrl());

        // Share is a chooser around a text/plain SEND whose text contains the Play Store link.
        Intent share = choose(R.id.share);
        Intent text = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, text.getAction());
        assertEquals("text/plain", text.getType());
        assertTrue(text.getStringExtra(Intent.EXTRA_TEXT).contains(
                "https://play.google.com/store/apps/details?id=com.galvofen.status.downloader"));
    }

    private Dialog openDialog() {
        home.findViewById(R.id.whatsAppView).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void openWhatsAppDialogLaunchesTheInstalledApp() {
        Dialog dialog = openDialog();
        dialog.findViewById(R.id.btn_wapp).performClick();
        // With no WhatsApp package installed, the button shows this toast and still dismisses the
        // dialog.
        assertEquals("Please Install WhatsApp For Download Status!!!!!", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());

        // Registers the Business package with a MAIN/LAUNCHER activity, so that a launch intent
        // for it can resolve to this component.
        ShadowPackageManager packages = shadowOf(home.getPackageManager());
        PackageInfo business = new PackageInfo();
        business.packageName = "com.whatsapp.w4b";
        packages.installPackage(business);
        ComponentName launcher = new ComponentName("com.whatsapp.w4b", "com.whatsapp.w4b.Main");
        packages.addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(launcher, filter);
        dialog = openDialog();
        dialog.findViewById(R.id.btn_wapp_bus).performClick();
        assertEquals(launcher, shadowOf(home).getNextStartedActivity().getComponent());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void mainActivity2OpensInTheSavedLanguage() {
        // commit writes synchronously, so the language is stored before MainActivity2 reads it in
        // setup.
        home.getSharedPreferences("settings", Context.MODE_PRIVATE).edit().putString("lang", "fr").commit();
        MainActivity2 other = Robolectric.buildActivity(MainActivity2.class).setup().get();
        // MainActivity2 takes its locale from the "lang" key of the "settings" preferences.
        assertEquals(Locale.FRENCH.getLanguage(), other.getResources().getConfiguration().locale.getLanguage());
        assertEquals(1, ((android.view.ViewGroup) other.findViewById(android.R.id.content)).getChildCount());
    }
}
