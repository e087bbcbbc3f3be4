/*
 * Binds a fragment layout with a ConstraintLayout root that holds a RecyclerView, a ProgressBar
 * and a LinearLayout, exposing each as a typed final field. inflate turns the layout resource into
 * views and always hands the root to bind. bind looks up the three views by id in a fixed order
 * and then either builds the holder or throws a NullPointerException that names the first id it
 * could not find. Callers read the fields directly and don't search the tree again.
 */
package com.galvofen.status.downloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvofen.status.downloader.R;

public final class FragmentGBWhatsAppVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView imageStatusRecyclerview;

  @NonNull
  public final ProgressBar loadingImageProgressbar;

  @NonNull
  public final LinearLayout noImageStatusFound;

  /**
   * Private, so only bind creates instances, and only after all three views were found.
   */
  private FragmentGBWhatsAppVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView imageStatusRecyclerview,
      @NonNull ProgressBar loadingImageProgressbar,
      @NonNull LinearLayout noImageStatusFound) {
    this.rootView = rootView;
    this.imageStatusRecyclerview = imageStatusRecyclerview;
    this.loadingImageProgressbar = loadingImageProgressbar;
    this.noImageStatusFound = noImageStatusFound;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGBWhatsAppVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGBWhatsAppVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a given parent only shapes layout params. When attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_g_b_whats_app_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGBWhatsAppVideoBinding bind(@NonNull View rootView) {
    // After a failed lookup, this still holds the missing id for the error message.
    int id;
    // A break out of this block skips the return and goes to the error path. For example, if
    // no_Image_Status_Found is absent, the first two lookups succeed and the message names that
    // id.
    missingId: {
      id = R.id.image_status_recyclerview;
      // findChildViewById returns null, rather than throwing, when no descendant of rootView has
      // the id.
      RecyclerView imageStatusRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (imageStatusRecyclerview == null) {
        break missingId;
      }

      id = R.id.loading_image_progressbar;
      ProgressBar loadingImageProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (loadingImageProgressbar == null) {
        break missingId;
      }

      id = R.id.no_Image_Status_Found;
      LinearLayout noImageStatusFound = ViewBindings.findChildViewById(rootView, id);
      if (noImageStatusFound == null) {
        break missingId;
      }

      // The root is cast, so a root of another type throws ClassCastException here even after
      // every lookup has passed.
      return new FragmentGBWhatsAppVideoBinding((ConstraintLayout) rootView,
          imageStatusRecyclerview, loadingImageProgressbar, noImageStatusFound);
    }
    // getResourceName turns the int id into its package:type/entry name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
