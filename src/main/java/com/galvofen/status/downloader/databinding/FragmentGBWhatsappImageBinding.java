/*
 * Builds and binds the view tree of the fragment_g_b_whatsapp_image layout. inflate creates the
 * views and hands the root to bind. bind finds a RecyclerView, a ProgressBar and a LinearLayout by
 * id below that root and stops at the first one that is absent. The object it returns keeps the
 * root and those three views in final fields, so callers can use them without their own
 * findViewById calls.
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

public final class FragmentGBWhatsappImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView imageStatusRecyclerview;

  @NonNull
  public final ProgressBar loadingImageProgressbar;

  @NonNull
  public final LinearLayout noImageStatusFound;

  /**
   * The constructor is private, so bind is the only way to get an instance, and bind calls it only
   * after every lookup has succeeded.
   */
  private FragmentGBWhatsappImageBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentGBWhatsappImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGBWhatsappImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater take layout params from it, while false keeps the view
    // unattached. Attaching happens by hand below because inflate with attach set to true returns
    // the parent, not the layout's root, and bind needs that root.
    View root = inflater.inflate(R.layout.fragment_g_b_whatsapp_image, parent, false);
    // Passing true here requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGBWhatsappImageBinding bind(@NonNull View rootView) {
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

      // The layout's root must be a ConstraintLayout; any other root type makes this cast throw
      // ClassCastException.
      return new FragmentGBWhatsappImageBinding((ConstraintLayout) rootView, imageStatusRecyclerview,
          loadingImageProgressbar, noImageStatusFound);
    }
    // Because id still holds the last id tried, the message names the first view that was missing.
    // For example, if the RecyclerView and ProgressBar are found but no_Image_Status_Found is not,
    // the message reports the name of R.id.no_Image_Status_Found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
