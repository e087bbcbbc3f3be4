/*
 * Binds the video player screen's layout to typed view references. inflate turns the layout
 * resource into a view tree, and bind walks that tree once, finding fourteen child views by id and
 * keeping them, with the root, in a holder of final fields. Callers then reach the VideoView,
 * SeekBar, time labels, control images and AdView through fields, without their own findViewById
 * calls. Both inflate overloads end in bind, so every instance passes the same id checks. A layout
 * lacking any required id fails when it is bound, not on first use.
 */
package com.galvofen.status.downloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.galvofen.status.downloader.R;

/**
 * Holds the root ConstraintLayout plus one public final field per view. All are set once in the
 * constructor and never reassigned, so a binding stays tied to the tree it was bound from.
 */
public final class ActivityWSVideoPlayerStatusSaverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final TextView current;

  @NonNull
  public final ImageView downalodVideo;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ImageView pause;

  /**
   * This is the same object as rootView. bind casts the root to get it rather than searching by
   * id.
   */
  @NonNull
  public final ConstraintLayout relativelayout;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final LinearLayout showProgress;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView total;

  @NonNull
  public final LinearLayout videoPalyerHeaderlayout;

  @NonNull
  public final ImageView videoShareWhatsapp;

  @NonNull
  public final ImageView videoSharee;

  @NonNull
  public final ImageView videosBack;

  @NonNull
  public final VideoView videoview;

  /**
   * Private, so instances come only from bind, which has already null-checked every view it looked
   * up.
   */
  private ActivityWSVideoPlayerStatusSaverBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdView adView, @NonNull TextView current, @NonNull ImageView downalodVideo,
      @NonNull LinearLayout linearLayout, @NonNull ImageView pause,
      @NonNull ConstraintLayout relativelayout, @NonNull SeekBar seekbar,
      @NonNull LinearLayout showProgress, @NonNull TextView textView2, @NonNull TextView total,
      @NonNull LinearLayout videoPalyerHeaderlayout, @NonNull ImageView videoShareWhatsapp,
      @NonNull ImageView videoSharee, @NonNull ImageView videosBack, @NonNull VideoView videoview) {
    this.rootView = rootView;
    this.adView = adView;
    this.current = current;
    this.downalodVideo = downalodVideo;
    this.linearLayout = linearLayout;
    this.pause = pause;
    this.relativelayout = relativelayout;
    this.seekbar = seekbar;
    this.showProgress = showProgress;
    this.textView2 = textView2;
    this.total = total;
    this.videoPalyerHeaderlayout = videoPalyerHeaderlayout;
    this.videoShareWhatsapp = videoShareWhatsapp;
    this.videoSharee = videoSharee;
    this.videosBack = videosBack;
    this.videoview = videoview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the view to pass to setContentView or to a container. It is the same root that was
    // inflated or handed to bind.
    return rootView;
  }

  @NonNull
  public static ActivityWSVideoPlayerStatusSaverBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWSVideoPlayerStatusSaverBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent is used only to build layout params. Attaching is
    // done below by hand, so bind always receives the layout's own root and not parent.
    View root = inflater.inflate(R.layout.activity_w_s_video_player_status_saver, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWSVideoPlayerStatusSaverBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. After a break, it still names the view that was not
    // found, and the error message below uses it.
    int id;
    // A break out of this labelled block skips the return and lands on the error path. Lookups run
    // in a fixed order and stop at the first miss: a layout lacking both pause and seekbar reports
    // only pause.
    missingId: {
      id = R.id.adView;
      // findChildViewById searches the descendants of rootView and returns null when no view
      // carries the id.
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.current;
      TextView current = ViewBindings.findChildViewById(rootView, id);
      if (current == null) {
        break missingId;
      }

      id = R.id.downalod_video;
      ImageView downalodVideo = ViewBindings.findChildViewById(rootView, id);
      if (downalodVideo == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.pause;
      ImageView pause = ViewBindings.findChildViewById(rootView, id);
      if (pause == null) {
        break missingId;
      }

      // This is a cast, not a lookup, and it throws ClassCastException if the inflated root is not
      // a ConstraintLayout.
      ConstraintLayout relativelayout = (ConstraintLayout) rootView;

      id = R.id.seekbar;
      SeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.showProgress;
      LinearLayout showProgress = ViewBindings.findChildViewById(rootView, id);
      if (showProgress == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.videoPalyer_headerlayout;
      LinearLayout videoPalyerHeaderlayout = ViewBindings.findChildViewById(rootView, id);
      if (videoPalyerHeaderlayout == null) {
        break missingId;
      }

      id = R.id.video_share_whatsapp;
      ImageView videoShareWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (videoShareWhatsapp == null) {
        break missingId;
      }

      id = R.id.video_sharee;
      ImageView videoSharee = ViewBindings.findChildViewById(rootView, id);
      if (videoSharee == null) {
        break missingId;
      }

      id = R.id.videos_back;
      ImageView videosBack = ViewBindings.findChildViewById(rootView, id);
      if (videosBack == null) {
        break missingId;
      }

      id = R.id.videoview;
      VideoView videoview = ViewBindings.findChildViewById(rootView, id);
      if (videoview == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view. The root cast here applies the same
      // type rule as the one above.
      return new ActivityWSVideoPlayerStatusSaverBinding((ConstraintLayout) rootView, adView,
          current, downalodVideo, linearLayout, pause, relativelayout, seekbar, showProgress,
          textView2, total, videoPalyerHeaderlayout, videoShareWhatsapp, videoSharee, videosBack,
          videoview);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
