/*
 * Inflates the image-status fragment layout, or wraps a root inflated elsewhere, and keeps typed
 * references to its RelativeLayout root, a RecyclerView, a ProgressBar and a LinearLayout. Both
 * inflate overloads end in bind. bind looks up each child by id and either calls the private
 * constructor or throws naming the first id it could not find, so an instance never holds a null
 * view.
 */
package com.galvofen.status.downloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvofen.status.downloader.R;

public final class FragmentWhatspAppImagesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout wh;

  @NonNull
  public final RecyclerView imageStatusRecyclerview;

  @NonNull
  public final ProgressBar loadingImageProgressbar;

  @NonNull
  public final LinearLayout noImageStatusFound;

  private FragmentWhatspAppImagesBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout wh, @NonNull RecyclerView imageStatusRecyclerview,
      @NonNull ProgressBar loadingImageProgressbar, @NonNull LinearLayout noImageStatusFound) {
    this.rootView = rootView;
    this.wh = wh;
    this.imageStatusRecyclerview = imageStatusRecyclerview;
    this.loadingImageProgressbar = loadingImageProgressbar;
    this.noImageStatusFound = noImageStatusFound;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWhatspAppImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWhatspAppImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it, and false keeps
    // the root detached. Attaching happens in the next step and only when asked, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_whatsp_app_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWhatspAppImagesBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.image_status_recyclerview;
      // Lookups search the views below the root, not the root itself, in this order. If both the
      // progress bar and the LinearLayout are absent, the error names loading_image_progressbar.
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

      // A root of any type other than RelativeLayout fails this cast with a ClassCastException.
      RelativeLayout wh = (RelativeLayout) rootView;

      return new FragmentWhatspAppImagesBinding((RelativeLayout) rootView, wh,
          imageStatusRecyclerview, loadingImageProgressbar, noImageStatusFound);
    }
    // Reached only through a break, with id still holding the lookup that failed. getResourceName
    // turns it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
