/*
 * Binds the fragment_recent_w_a_bus layout, whose only bound view is its root FrameLayout. inflate
 * creates the views and passes the root to bind, which wraps it after a null check.
 */
package com.galvofen.status.downloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvofen.status.downloader.R;

public final class FragmentRecentWABusBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentRecentWABusBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecentWABusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecentWABusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. Attaching happens below so that bind receives the
    // layout's root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_recent_w_a_bus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecentWABusBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path, so a null root is the only case rejected
    // by name. A non-null root that is not a FrameLayout fails at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentRecentWABusBinding((FrameLayout) rootView);
  }
}
