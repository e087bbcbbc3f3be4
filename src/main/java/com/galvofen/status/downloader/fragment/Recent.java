/*
 * Builds a status-browsing screen with two swipeable pages, images at position 0 and videos at
 * position 1, a tab strip above them and a banner ad. onCreateView first fills the pager through
 * setupViewPager, then links the TabLayout to it so that one tab is created per adapter page. The
 * tabs array supplies the labels for the custom tab views, so it must be set before any tab view
 * is built. Every tab then gets the unpressed style, and tab 0 gets the pressed style. From then
 * on, the selection listener swaps the two styles as the user moves between tabs.
 */
package com.galvofen.status.downloader.fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.tabs.TabLayout;
import com.galvofen.status.downloader.R;

import java.util.ArrayList;
import java.util.List;

public class Recent extends Fragment {
    TabLayout tabLayout;
    ViewPager viewPager;
    ViewPagerAdapter adapter;
    String[] tabs;
    RadioGroup radioGroup;
    RadioButton radioButton,radioButtonWhat,radioButtonGb;
    RadioButton radioButtonBus;
    ViewPagerAdapterBusiness adapterBusiness;
    ViewPager viewPagerBusiness;
    boolean isOpenWapp=false,isOpenWbApp=false;
    AdView adView;
    AdRequest adRequest;

    public Recent() {
        // Required empty public constructor
    }



    /**
     * Does all of the screen's setup in one pass and returns the inflated root, which holds every
     * view looked up here.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recent, container, false);
        radioGroup=view.findViewById(R.id.radioGroup1);
        radioButtonBus=view.findViewById(R.id.whatBus);
        radioButtonGb=view.findViewById(R.id.whatGb);
        radioButtonWhat=view.findViewById(R.id.whatsApp);

        viewPager = view.findViewById(R.id.viewpager);
        // The adapter has to be set before tabLayout.setupWithViewPager below, because that call
        // creates one tab for each adapter page.
        setupViewPager( viewPager );
        // The completion listener is empty, so the banner request below is sent without waiting
        // for initialization to finish.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        adView = view.findViewById(R.id.adView);
        adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // Must be assigned before the tab loop and setupTabIcons, which index this array by tab
        // position. Its order matches the adapter's pages.
        tabs = new String[]{"Images", "Videos"};
        tabLayout = view.findViewById( R.id.tablayout );
        tabLayout.setupWithViewPager( viewPager );
        int tabCount = tabLayout.getTabCount();
        for (int i = 0; i < tabCount; i++) {

            TabLayout.Tab tab = tabLayout.getTabAt(i);
            // Every tab starts with the unpressed look. getTabAt cannot return null here because i
            // stays below getTabCount.
            tab.setCustomView(getTabViewUn(i));
        }
        // Then tab 0, the page the pager shows first, is switched to the pressed look.
        setupTabIcons();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Keeps the pager in step with a tapped tab, then replaces that tab's custom view
                // with a pressed-style one built for the same position.
                viewPager.setCurrentItem(tab.getPosition());
                TabLayout.Tab tab1 = tabLayout.getTabAt(tab.getPosition());
                tab1.setCustomView(null);
                tab1.setCustomView(getTabView(tab.getPosition()));
                // Landing on the first tab clears isOpenWapp.
                if (tab.getPosition()==0){
                    if (isOpenWapp){
                        isOpenWapp=false;
                    }
                }
                if (tab.getPosition()==1){

                }


            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // The tab that loses selection goes back to the unpressed style, so only the
                // selected tab looks pressed.
                TabLayout.Tab tab1 = tabLayout.getTabAt(tab.getPosition());
                tab1.setCustomView(null);
                tab1.setCustomView(getTabViewUn(tab.getPosition()));

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        } );
        return view;
    }


    /**
     * Both sides of the Android Q check build the same two-page adapter, images first and videos
     * second. The child fragment manager is used so the pages are owned by this fragment rather
     * than by its activity.
     */
    void setupViewPager(ViewPager mViewPager) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            adapter = new ViewPagerAdapter( getChildFragmentManager() );
            adapter.addFragment( new WhatspAppFragmentImages(), "Images" );
            adapter.addFragment( new WAVideosStatus(), "Videos" );
            mViewPager.setAdapter( adapter );

        }
        else {

            adapter = new ViewPagerAdapter(getChildFragmentManager());
            adapter.addFragment(new WhatspAppFragmentImages(), "Images" );
            adapter.addFragment(new WAVideosStatus(), "Videos");
            mViewPager.setAdapter(adapter);

        }

    }
    private void setupViewPagerBusiness(ViewPager mViewPager) {

    }

    /**
     * Gives tab 0 the pressed look at startup. It builds the same view that getTabView(0) would
     * return.
     */
    private void setupTabIcons() {
        View view1 = LayoutInflater.from(getContext()).inflate(R.layout.custom_tab, null);
        TextView tv1 = view1.findViewById(R.id.tab);
        tv1.setText(tabs[0]);
        tv1.setTextColor( getResources().getColor( R.color.tab_txt_press ) );
        tv1.setBackgroundResource(R.drawable.press_tab );
        // The tab size scales a 1080 by 1920 design to the real screen, multiplying before the
        // integer division. A 720 by 1280 screen gives 720*438/1080 = 292 px wide and
        // 1280*140/1920 = 93 px tall, because the fraction is dropped.
        int tabWidth = getResources().getDisplayMetrics().widthPixels * 438 / 1080;
        int tabHeight = getResources().getDisplayMetrics().heightPixels * 140 / 1920;
        tv1.setLayoutParams(new FrameLayout.LayoutParams(tabWidth, tabHeight));

        TabLayout.Tab tabItem = tabLayout.getTabAt(0);
        tabItem.setCustomView(null);
        tabItem.setCustomView(view1);

    }

    /**
     * Returns a freshly inflated, parentless tab view in the pressed colour and background. The
     * position must be 0 or 1, the only indexes in tabs.
     */
    public View getTabView(int position) {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.custom_tab, null);
        TextView tv = v.findViewById(R.id.tab);

        tv.setText(tabs[position]);
        tv.setTextColor( getResources().getColor( R.color.tab_txt_press ) );
        tv.setBackgroundResource(R.drawable.press_tab );
        int tabWidth = getResources().getDisplayMetrics().widthPixels * 438 / 1080;
        int tabHeight = getResources().getDisplayMetrics().heightPixels * 140 / 1920;
        tv.setLayoutParams(new FrameLayout.LayoutParams(tabWidth, tabHeight));

        return v;
    }

    /**
     * Same as getTabView, but with the unpressed text colour and background.
     */
    public View getTabViewUn(int position) {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.custom_tab, null);
        TextView tv = v.findViewById(R.id.tab);

        tv.setText(tabs[position]);
        tv.setTextColor( getResources().getColor( R.color.tab_txt_unpress ) );
        tv.setBackgroundResource(R.drawable.unpress_tab );
        int tabWidth = getResources().getDisplayMetrics().widthPixels * 438 / 1080;
        int tabHeight = getResources().getDisplayMetrics().heightPixels * 140 / 1920;
        tv.setLayoutParams(new FrameLayout.LayoutParams(tabWidth, tabHeight));

        return v;
    }






    /**
     * Pager adapter over an in-order list of pages, with one title for each page.
     */
    static class ViewPagerAdapterBusiness extends FragmentPagerAdapter {
        /**
         * Runs parallel to the title list: index i in both lists describes page i.
         */
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapterBusiness(@NonNull FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // A position beyond the pages that were added throws IndexOutOfBoundsException from
            // the list.
            return  mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }
        /**
         * Pages appear in the order they are added. Add them before the adapter is attached to a
         * pager, since nothing here notifies it of changes.
         */
        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }
        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }





    /**
     * Adapter behind the main pager; it behaves the same as ViewPagerAdapterBusiness.
     */
    static class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return  mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }
        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }
        /**
         * The titles passed to addFragment become the tab labels when TabLayout.setupWithViewPager
         * builds the tabs.
         */
        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);

        }
    }
}
