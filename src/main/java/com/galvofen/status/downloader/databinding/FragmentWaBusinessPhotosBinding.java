/*
 * Builds and binds the view tree of the fragment_wa_business_photos layout. inflate creates the
 * views and calls bind on the new root. bind looks up a RecyclerView, a ProgressBar and a
 * LinearLayout by id below that root, and fails at the first one it cannot find. The returned
 * object holds the root and these three views as final fields for direct use.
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

public final class FragmentWaBusinessPhotosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView imageStatusRecyclerview;

  @NonNull
  public final ProgressBar loadingImageProgressbar;

  @NonNull
  public final LinearLayout noImageStatusFound;

  /**
   * The constructor is private, so every instance comes from bind after all three lookups have
   * succeeded.
   */
  private FragmentWaBusinessPhotosBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentWaBusinessPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWaBusinessPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is done separately because inflate with
    // attach set to true would return the parent instead of this layout's root.
    View root = inflater.inflate(R.layout.fragment_wa_business_photos, parent, false);
    // attachToParent set to true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWaBusinessPhotosBinding bind(@NonNull View rootView) {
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

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new FragmentWaBusinessPhotosBinding((ConstraintLayout) rootView,
          imageStatusRecyclerview, loadingImageProgressbar, noImageStatusFound);
    }
    // id still holds the id that failed. For example, if the RecyclerView and ProgressBar are
    // present but no_Image_Status_Found is absent, the message names R.id.no_Image_Status_Found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
