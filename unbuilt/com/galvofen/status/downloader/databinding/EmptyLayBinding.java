/*
 * Binds a layout whose root is a single RelativeLayout, exposing it both as the root and as
 * emptyLay. bind does no id lookups, only a null test and a cast.
 */
package com.galvofen.status.downloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvofen.status.downloader.R;

public final class EmptyLayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout emptyLay;

  private EmptyLayBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout emptyLay) {
    this.rootView = rootView;
    this.emptyLay = emptyLay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only shapes layout params. Attaching happens below, and it
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.empty_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyLayBinding bind(@NonNull View rootView) {
    // Casting null would pass silently, so this explicit test is the only guard against binding a
    // null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same object as rootView. Throws ClassCastException if the root is not a RelativeLayout.
    RelativeLayout emptyLay = (RelativeLayout) rootView;

    return new EmptyLayBinding((RelativeLayout) rootView, emptyLay);
  }
}
