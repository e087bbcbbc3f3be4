/*
 * Shows recent status files as a grid of square thumbnails, each with a play marker for videos and
 * a download button, and opens a preview screen when a row is tapped. Downloads are gated by two
 * counters kept in separate private preference files under the same key "count". One counter
 * decides when an interstitial ad is shown instead of saving, and the other decides when a
 * rewarded video ad is required. The constructor starts loading both ads, and their listeners keep
 * requesting new ones. Each download tap in getView reads the counters, then hands the actual save
 * to Utils.
 */
package com.galvofen.status.downloader.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.galvofen.status.downloader.PreviewActivity;
import com.galvofen.status.downloader.R;
import com.galvofen.status.downloader.model.StatusModel;
import com.galvofen.status.downloader.util.Utils;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

public class RecentAdapter extends BaseAdapter {

    /**
     * The hosting fragment; it must be attached when the adapter is built, because the constructor
     * calls requireActivity, which throws otherwise.
     */
    Fragment context;

    /**
     * Screen width in pixels, read once in the constructor and used to size every row.
     */
    int width;

    List<StatusModel> arrayList;
    ArrayList<StatusModel> imageList;

    /**
     * Interstitial gate: counts saves since the last interstitial was shown.
     */
    SharedPreferences sharedPreferences;
    /**
     * Rewarded gate: counts saves since the last rewarded-ad reset.
     */
    SharedPreferences sharedPreferencesVideo;

    private String PREF_NAME = "interstitial";

    LayoutInflater inflater = null;
    private String PREF_NAME_VIDEO = "video";
    private RewardedVideoAd AdMobrewardedVideoAd;
    String videoAd = "ca-app-pub-3940256099942544/5224354917";    //test_id

    public RecentAdapter(Fragment context, List<StatusModel> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
        inflater = (LayoutInflater) context.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        width = context.requireActivity().getResources().getDisplayMetrics().widthPixels;
        sharedPreferences = context.requireActivity().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        sharedPreferencesVideo = context.requireActivity().getSharedPreferences(PREF_NAME_VIDEO, Context.MODE_PRIVATE);


        // Both ads start loading here, so one may be ready by the first download tap.
        mInterstitialAd = new InterstitialAd(context.requireActivity());
        mInterstitialAd.setAdUnitId(context.getString(R.string.interstistial));

        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        loadRewardedVideoAd();
        mInterstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {

            }


            @Override
            public void onAdFailedToLoad(LoadAdError i) {
                // A failed load is retried at once with the same request, and again on each
                // failure after that.
                mInterstitialAd.loadAd(adRequest);
            }


            @Override
            public void onAdOpened() {
                // Code to be executed when the ad is displayed.
            }


            @Override
            public void onAdLeftApplication() {
                // Code to be executed when the user has left the app.
            }


            @Override
            public void onAdClosed() {
                // Load the next interstitial.
                AdRequest adRequest = new AdRequest.Builder().build();
                // A new ad is requested after each close, because a shown interstitial cannot be
                // shown again.
                mInterstitialAd.loadAd(adRequest);
            }

            @Override
            public void onAdClicked() {

            }

        });

    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public Object getItem(int position) {

        // Returns the position index, not the StatusModel at that position.
        return position;

    }

    @Override
    public long getItemId(int position) {

        return position;

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // A new row is inflated on every call and convertView is not reused, so each row's
        // listeners capture only its own position.
        View view = inflater.inflate(R.layout.row_recent, null);

        ImageView play = view.findViewById(R.id.play);
        ImageView download = view.findViewById(R.id.download);
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString();

        // The row takes the video branch only when the file name's extension maps to a MIME type
        // starting with "video"; every other path takes the image branch.
        if(isVideoFile(arrayList.get(position).getFilePath()))
        {
            play.setVisibility(View.VISIBLE);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e("click","click");
                    Intent ii = new Intent(context.getActivity(), PreviewActivity.class);
                    // The cast requires the list to be an ArrayList at runtime, or the click
                    // throws ClassCastException.
                    ii.putParcelableArrayListExtra("images", (ArrayList<? extends Parcelable>) arrayList);
                    ii.putExtra("position", position);
                    ii.putExtra("statusdownload", "");
                    ii.putExtra("types","video");
                    // Request code 10 returns the result to the fragment, not to this adapter.
                    context.startActivityForResult(ii, 10);
                }
            });

            if(Utils.isfiledownlaodedVideos(arrayList.get(position).getFilePath())){
                download.setBackgroundColor(context.getResources().getColor(R.color.app_green_color));
                download.setImageDrawable(context.getResources().getDrawable(R.drawable.check));
            }
            else {
                download.setImageDrawable(context.getResources().getDrawable(R.drawable.download_icon));
                download.setBackgroundColor(context.getResources().getColor(R.color.white));
            }

            download.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Taps on a file that is already downloaded do nothing.
                    if(!Utils.isfiledownlaodedVideos(arrayList.get(position).getFilePath())){

                        int count = sharedPreferences.getInt("count", 0);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        SharedPreferences.Editor editor1 = sharedPreferencesVideo.edit();
                        int countVideo = sharedPreferencesVideo.getInt("count", 0);

                        // Up to six saves are allowed per reset. Example: the counter goes 0 to 6
                        // over six saves; on the seventh tap it reads 6, which is above 5, so the
                        // rewarded ad path runs instead.
                        if (countVideo <= 5) {

                            // Every third tap shows an interstitial. Example: saves raise count
                            // 0→1→2; the next tap sees 2, shows the loaded ad, resets count to 0
                            // and does not save, so the user must tap again. If no ad is loaded,
                            // it only requests one and count stays at 2.
                            if (count >= 2) {
                                if (mInterstitialAd.isLoaded()) {
                                    editor.putInt("count", 0);
                                    editor.apply();
                                    mInterstitialAd.show();
                                } else {
                                    AdRequest adRequest = new AdRequest.Builder().build();
                                    mInterstitialAd.loadAd(adRequest);
                                }
                            } else {
                                if (!mInterstitialAd.isLoaded()) {
                                    AdRequest adRequest = new AdRequest.Builder().build();
                                    mInterstitialAd.loadAd(adRequest);
                                }
                                // Only this branch saves, so only saves advance either counter.
                                editor.putInt("count", count + 1);
                                editor.apply();

                                editor1.putInt("count", countVideo + 1);
                                editor1.apply();

                                Toast.makeText(context.getContext(),"Video Saved", Toast.LENGTH_LONG).show();;
                                Utils.downloadVideo(context.getContext(), arrayList.get(position).getFilePath());
                                // The icon changes right away, without waiting for the next
                                // getView pass.
                                download.setImageDrawable(context.getResources().getDrawable(R.drawable.check));
                                download.setBackgroundColor(context.getResources().getColor(R.color.app_green_color));
                            }
                        } else {
                            showRewardedVideoAd();
                        }
                    }
                }
            });

        }else {
            play.setVisibility(View.GONE);

            // The image branch checks download state through the same Utils video check.
            if(Utils.isfiledownlaodedVideos(arrayList.get(position).getFilePath())){
                download.setBackgroundColor(context.getResources().getColor(R.color.app_green_color));
                download.setImageDrawable(context.getResources().getDrawable(R.drawable.check));
            }
            else {
                download.setImageDrawable(context.getResources().getDrawable(R.drawable.download_icon));
                download.setBackgroundColor(context.getResources().getColor(R.color.white));
            }



            download.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if(!Utils.isfiledownlaodedVideos(arrayList.get(position).getFilePath())){

                        int count = sharedPreferences.getInt("count", 0);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        SharedPreferences.Editor editor1 = sharedPreferencesVideo.edit();
                        int countVideo = sharedPreferencesVideo.getInt("count", 0);

                        // Same gating as the video branch: six saves per reward reset, and every
                        // third tap goes to an interstitial.
                        if (countVideo <= 5) {
                            if (count >= 2) {
                                if (mInterstitialAd.isLoaded()) {
                                    editor.putInt("count", 0);
                                    editor.apply();
                                    mInterstitialAd.show();
                                } else {
                                    AdRequest adRequest = new AdRequest.Builder().build();
                                    mInterstitialAd.loadAd(adRequest);
                                }
                            } else {
                                if (!mInterstitialAd.isLoaded()) {
                                    AdRequest adRequest = new AdRequest.Builder().build();
                                    mInterstitialAd.loadAd(adRequest);
                                }
                                Toast.makeText(context.getContext(),"Image Saved",Toast.LENGTH_LONG).show();
                                editor.putInt("count", count + 1);
                                editor1.putInt("count", countVideo + 1);
                                editor.apply();
                                editor1.apply();
                                // Images are saved through Utils.download, while videos use
                                // Utils.downloadVideo.
                                Utils.download(context.getContext(), arrayList.get(position).getFilePath());
                                download.setImageDrawable(context.getResources().getDrawable(R.drawable.check));
                                download.setBackgroundColor(context.getResources().getColor(R.color.app_green_color));
                            }
                        } else {
                            showRewardedVideoAd();
                        }
                    }
                }
            });

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e("click","click");
                    Intent ii = new Intent(context.getActivity(), PreviewActivity.class);
                    ii.putParcelableArrayListExtra("images", (ArrayList<? extends Parcelable>) arrayList);
                    ii.putExtra("position", position);
                    ii.putExtra("statusdownload", "");
                    ii.putExtra("types","");
                    context.startActivityForResult(ii, 10);
                }
            });
        }

        // Rows are square, and their side scales a 320-pixel design on a 1080-pixel width.
        // Example: a 720-pixel screen gives 720*320/1080 = 213 after integer division.
        ViewGroup.LayoutParams layoutParams = new AbsListView.LayoutParams
                (width * 320 / 1080,
                        width * 320 / 1080);
        view.setLayoutParams(layoutParams);

        ImageView imageView = view.findViewById(R.id.gridImage);

        // Glide loads the thumbnail from the file path for both images and videos.
        Glide.with(context.requireActivity())
                .load(arrayList.get(position).getFilePath())
                .into(imageView);


        return view;
    }

    public interface OnCheckboxListener {
        void onCheckboxListener(View view, List<StatusModel> arrayList);
    }

    /**
     * Returns the path of fileName in the app cache directory if that file exists, otherwise null.
     */
    public String filePath(String fileName, Context context) {
        File outputFile = new File(context.getCacheDir() + File.separator + fileName);
        if (outputFile.exists()) {
            return outputFile.getPath();
        } else {
            return null;
        }
    }

    /**
     * Tests whether fileName exists in a fixed subfolder of the public DCIM directory.
     */
    public boolean isFilePresent(String fileName) {

        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString() + "/Whatsapp_Imagess/" + fileName);
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString() + "/Whatsapp_Imagess/" + fileName;
        file = new File(path);
        return file.exists();
    }

    /**
     * Only logs the call.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("MyAdapter", "onActivityResult");
    }

    /**
     * Created in the constructor, then reused and reloaded by the listener and by download taps.
     */
    InterstitialAd mInterstitialAd;


    /**
     * guessContentTypeFromName looks only at the name, not at the file contents; a null result
     * counts as not a video.
     */
    public boolean isVideoFile(String path) {
        String mimeType = URLConnection.guessContentTypeFromName(path);
        return mimeType != null && mimeType.startsWith("video");
    }

    void loadRewardedVideoAd() {

        // Gets the shared rewarded-ad instance and attaches this adapter's listener to it.
        AdMobrewardedVideoAd = MobileAds.getRewardedVideoAdInstance(context.requireActivity());

        AdMobrewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
            }

            @Override
            public void onRewardedVideoAdOpened() {
            }

            @Override
            public void onRewardedVideoStarted() {
            }

            @Override
            public void onRewardedVideoAdClosed() {
                // Closing only requests the next ad, when none is loaded yet; it shows none.
                if (!AdMobrewardedVideoAd.isLoaded()) {
                    AdMobrewardedVideoAd.loadAd(videoAd,
                            new AdRequest.Builder().build());
                }
            }

            // Earning the reward resets the rewarded counter to 0, which allows another six saves.
            // The call after it shows another ad if one is loaded, or else requests one.
            @Override
            public void onRewarded(RewardItem rewardItem) {
                SharedPreferences.Editor editor1 = sharedPreferencesVideo.edit();
                editor1.putInt("count", 0);
                editor1.apply();

                showRewardedVideoAd();
            }

            @Override
            public void onRewardedVideoAdLeftApplication() {
            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int i) {
                // Since no ad is loaded after a failure, this call goes to the load branch, so
                // each failure triggers a new request.
                showRewardedVideoAd();
            }

            @Override
            public void onRewardedVideoCompleted() {
                // Completing the video also resets the counter, the same way a reward does.
                SharedPreferences.Editor editor1 = sharedPreferencesVideo.edit();
                editor1.putInt("count", 0);
                editor1.apply();
                showRewardedVideoAd();
            }
        });
        AdMobrewardedVideoAd.loadAd(videoAd,
                new AdRequest.Builder().build());
    }

    /**
     * Shows the rewarded ad if one is ready. Otherwise it only starts a load, so the tap that
     * called it does nothing the user can see.
     */
    public void showRewardedVideoAd() {
        if (AdMobrewardedVideoAd.isLoaded()) {
            AdMobrewardedVideoAd.show();
        } else {
            AdMobrewardedVideoAd.loadAd(videoAd,
                    new AdRequest.Builder().build());
        }
    }

}
