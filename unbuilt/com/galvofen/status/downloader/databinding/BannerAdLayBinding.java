/*
 * Binds a banner layout whose root is a single LinearLayout, exposing it both as the root and as
 * bannerContainer. inflate creates the tree and bind wraps it without any id lookup. The only
 * checks are a null test and a cast.
 */
package com.galvofen.status.downloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvofen.status.downloader.R;

public final class BannerAdLayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bannerContainer;

  private BannerAdLayBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bannerContainer) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerAdLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerAdLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params. When attachToParent is true,
    // parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.banner_ad_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerAdLayBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this test is what keeps a null root out of the binding. It
    // throws with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same object as rootView. Throws ClassCastException if the layout root is not a
    // LinearLayout.
    LinearLayout bannerContainer = (LinearLayout) rootView;

    return new BannerAdLayBinding((LinearLayout) rootView, bannerContainer);
  }
}
