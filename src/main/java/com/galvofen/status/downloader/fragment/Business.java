package com.galvofen.status.downloader.fragment;

import androidx.viewpager.widget.ViewPager;

/**
 * The WhatsApp Business page: Recent's tabs over the Business images and videos.
 */
public class Business extends Recent {
    @Override
    void setupViewPager(ViewPager mViewPager) {
        adapter = new ViewPagerAdapter(getChildFragmentManager());
        adapter.addFragment(new WaBusinessPhotos(), "Images");
        adapter.addFragment(new WABusinessVideoStatus(), "Videos");
        mViewPager.setAdapter(adapter);
    }
}
