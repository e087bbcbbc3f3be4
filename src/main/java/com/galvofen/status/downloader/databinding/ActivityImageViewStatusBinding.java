package com.galvofen.status.downloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.galvofen.status.downloader.R;
import com.google.android.gms.ads.AdView;

/**
 * Typed references for R.layout.activity_image_view_status: the pager, its four buttons and the
 * banner.
 */
public final class ActivityImageViewStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final ImageView downalodImage;

  @NonNull
  public final ImageView imageShare;

  @NonNull
  public final ImageView imageShareWhatsapp;

  @NonNull
  public final ViewPager imageViewpager;

  @NonNull
  public final ImageView imagesBack;

  private ActivityImageViewStatusBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
      @NonNull ImageView downalodImage, @NonNull ImageView imageShare,
      @NonNull ImageView imageShareWhatsapp, @NonNull ViewPager imageViewpager,
      @NonNull ImageView imagesBack) {
    this.rootView = rootView;
    this.adView = adView;
    this.downalodImage = downalodImage;
    this.imageShare = imageShare;
    this.imageShareWhatsapp = imageShareWhatsapp;
    this.imageViewpager = imageViewpager;
    this.imagesBack = imagesBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageViewStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageViewStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_image_view_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageViewStatusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.downalod_image;
      ImageView downalodImage = ViewBindings.findChildViewById(rootView, id);
      if (downalodImage == null) {
        break missingId;
      }

      id = R.id.image_share;
      ImageView imageShare = ViewBindings.findChildViewById(rootView, id);
      if (imageShare == null) {
        break missingId;
      }

      id = R.id.image_share_whatsapp;
      ImageView imageShareWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (imageShareWhatsapp == null) {
        break missingId;
      }

      id = R.id.image_viewpager;
      ViewPager imageViewpager = ViewBindings.findChildViewById(rootView, id);
      if (imageViewpager == null) {
        break missingId;
      }

      id = R.id.images_back;
      ImageView imagesBack = ViewBindings.findChildViewById(rootView, id);
      if (imagesBack == null) {
        break missingId;
      }

      return new ActivityImageViewStatusBinding((LinearLayout) rootView, adView, downalodImage,
          imageShare, imageShareWhatsapp, imageViewpager, imagesBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
