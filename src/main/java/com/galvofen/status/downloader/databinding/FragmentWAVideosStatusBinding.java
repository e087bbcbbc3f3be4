/*
 * Builds and binds the view tree of the fragment_w_a_videos_status layout. inflate creates the
 * views and passes the root to bind. bind finds a RecyclerView, a ProgressBar and a LinearLayout
 * by id below the root and gives up at the first one that is absent. The result keeps the root and
 * those views in final fields, so callers avoid repeated lookups.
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

public final class FragmentWAVideosStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView imageStatusRecyclerview;

  @NonNull
  public final ProgressBar loadingImageProgressbar;

  @NonNull
  public final LinearLayout noImageStatusFound;

  /**
   * The constructor is private, so bind alone creates instances, and it does so only once every
   * view has been found.
   */
  private FragmentWAVideosStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView imageStatusRecyclerview, @NonNull ProgressBar loadingImageProgressbar,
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
  public static FragmentWAVideosStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root with no container layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWAVideosStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. Attaching happens below because inflate with attach
    // set to true returns the parent, not the root that bind must receive.
    View root = inflater.inflate(R.layout.fragment_w_a_videos_status, parent, false);
    // When attachToParent is true, parent has to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWAVideosStatusBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.image_status_recyclerview;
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

      // The cast requires the layout's root to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new FragmentWAVideosStatusBinding((ConstraintLayout) rootView, imageStatusRecyclerview,
          loadingImageProgressbar, noImageStatusFound);
    }
    // The message names the first id that was not found. For example, if image_status_recyclerview
    // is missing, the lookup stops right away, and the other two views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
