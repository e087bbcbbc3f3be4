/*
 * Robolectric tests of the home screen MainActivity4. Each test places status files in the
 * WhatsApp and Business folders that Device provides, grants the tree, and starts the home. It
 * then checks which page is shown, which file names each tab's grid lists, and which backgrounds
 * the app radio buttons and the tabs carry. grid reads a tab's adapter to get those names. The
 * first test clicks through the apps, with Device.idle after each click so the page swap is done
 * before anything is asserted. The second test checks what an empty folder shows.
 */
package com.galvofen.status.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;

import com.galvofen.status.downloader.adapter.WA_Image_Adapter;
import com.galvofen.status.downloader.fragment.Business;
import com.galvofen.status.downloader.fragment.Recent;
import com.galvofen.status.downloader.fragment.WABusinessVideoStatus;
import com.galvofen.status.downloader.fragment.WAVideosStatus;
import com.galvofen.status.downloader.fragment.WaBusinessPhotos;
import com.galvofen.status.downloader.fragment.WhatspAppFragmentImages;
import com.galvofen.status.downloader.util.StatusWS;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Before
    public void setUp() {
        Device.install();
    }

    /** The titles that the grid of the given page class shows. */
    static List<String> grid(MainActivity4 home, Class<? extends Fragment> page) {
        // Reads the fragment's private field myAdapter by reflection, so renaming that field
        // breaks every grid assertion here.
        WA_Image_Adapter adapter = ReflectionHelpers.getField(Device.tab(home, page), "myAdapter");
        List<String> titles = new ArrayList<>();
        for (StatusWS status : adapter.getList()) {
            titles.add(status.title);
        }
        // Sorting by natural order makes the result independent of listing order, so expected
        // lists are written sorted, e.g. "b1.jpg" before "b2.jpg".
        titles.sort(null);
        return titles;
    }

    private static int background(View view) {
        // getCreatedFromResId gives the drawable resource the background was inflated from, which
        // lets the tests compare it with R.drawable ids.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    private static int tabBackground(TabLayout tabs, int position) {
        // Assumes every tab carries a custom view; a tab without one makes background fail on a
        // null view.
        return background(tabs.getTabAt(position).getCustomView());
    }

    @Test
    public void opensOnBusinessAndSwitchesBetweenTheApps() {
        // By the assertions below, statuses(false) is the WhatsApp folder and statuses(true) the
        // Business one.
        Device.put(Device.statuses(false), "w1.jpg", "w2.mp4");
        // note.txt is in neither expected grid: photos list only the .jpg files and videos only
        // the .mp4.
        Device.put(Device.statuses(true), "b1.jpg", "b2.jpg", "b3.mp4", "note.txt");
        Device.grantTree();
        MainActivity4 home = Device.home();
        RadioButton whatsApp = home.findViewById(R.id.whatsApp);
        RadioButton business = home.findViewById(R.id.whatBus);
        RadioButton gb = home.findViewById(R.id.whatGb);

        assertTrue(Device.page(home) instanceof Business);
        assertEquals(Arrays.asList("b1.jpg", "b2.jpg"), grid(home, WaBusinessPhotos.class));
        assertEquals(Arrays.asList("b3.mp4"), grid(home, WABusinessVideoStatus.class));
        // The selected app's button has bg and the others rbtn_selector; the same pairing is
        // checked after each switch.
        assertEquals(R.drawable.bg, background(business));
        assertEquals(R.drawable.rbtn_selector, background(whatsApp));
        TabLayout tabs = Device.page(home).getView().findViewById(R.id.tablayout);
        // The selected tab uses press_tab and the other unpress_tab; selecting tab 1 must swap
        // both.
        assertEquals(R.drawable.press_tab, tabBackground(tabs, 0));
        assertEquals(R.drawable.unpress_tab, tabBackground(tabs, 1));
        tabs.getTabAt(1).select();
        assertEquals(R.drawable.unpress_tab, tabBackground(tabs, 0));
        assertEquals(R.drawable.press_tab, tabBackground(tabs, 1));

        whatsApp.performClick();
        Device.idle();
        // WhatsApp and GB both show a Recent page, while Business shows a Business page.
        assertEquals(Recent.class, Device.page(home).getClass());
        assertEquals(Arrays.asList("w1.jpg"), grid(home, WhatspAppFragmentImages.class));
        assertEquals(Arrays.asList("w2.mp4"), grid(home, WAVideosStatus.class));
        assertEquals(R.drawable.bg, background(whatsApp));
        assertEquals(R.drawable.rbtn_selector, background(business));

        gb.performClick();
        Device.idle();
        assertEquals(Recent.class, Device.page(home).getClass());
        assertEquals(R.drawable.bg, background(gb));
        assertEquals(R.drawable.rbtn_selector, background(whatsApp));

        business.performClick();
        Device.idle();
        assertTrue(Device.page(home) instanceof Business);
        assertEquals(Arrays.asList("b1.jpg", "b2.jpg"), grid(home, WaBusinessPhotos.class));
        // The flag must stay false, so moving the status queries onto the main thread fails this
        // test.
        assertFalse("the grids read off the main thread", Device.Provider.queriedOnMain);

        // Saved and back to Recent: the page of the selected app.
        BottomNavigationView navigation = home.findViewById(R.id.bottom);
        // Going to Saved and back to Recent must rebuild the page for the app selected last, here
        // Business.
        navigation.setSelectedItemId(R.id.saved);
        navigation.setSelectedItemId(R.id.recent);
        Device.idle();
        assertTrue(Device.page(home) instanceof Business);
    }

    @Test
    public void emptyStatusFolderShowsNoStatus() {
        // The Business folder is created but left empty.
        Device.statuses(true);
        Device.grantTree();
        MainActivity4 home = Device.home();
        for (Fragment child : Device.page(home).getChildFragmentManager().getFragments()) {
            // Waits for each child to finish loading before its views are checked.
            Device.loaded(child);
            assertEquals(View.VISIBLE, child.getView().findViewById(R.id.no_Image_Status_Found).getVisibility());
            // The grid is made INVISIBLE rather than GONE, and the test expects exactly that
            // value.
            assertEquals(View.INVISIBLE, child.getView().findViewById(R.id.image_status_recyclerview).getVisibility());
        }
    }
}
