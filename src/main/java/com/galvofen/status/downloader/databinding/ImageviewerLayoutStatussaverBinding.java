/*
 * Binds the image viewer layout, whose ConstraintLayout root holds one Zoomable_Imageview found
 * under the image_view id. inflate builds the view tree and hands its root to bind. bind can also
 * wrap a root inflated elsewhere, and it throws with the id's resource name if that child is
 * absent.
 */
package com.galvofen.status.downloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvofen.status.downloader.R;
import com.galvofen.status.downloader.adapter.CustomView.Zoomable_Imageview;

public final class ImageviewerLayoutStatussaverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Zoomable_Imageview imageView;

  private ImageviewerLayoutStatussaverBinding(@NonNull ConstraintLayout rootView,
      @NonNull Zoomable_Imageview imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageviewerLayoutStatussaverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageviewerLayoutStatussaverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens in the next step and only when
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.imageviewer_layout_statussaver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageviewerLayoutStatussaverBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.image_view;
      // The found view is cast to Zoomable_Imageview, so a plain ImageView under this id fails
      // with ClassCastException.
      Zoomable_Imageview imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new ImageviewerLayoutStatussaverBinding((ConstraintLayout) rootView, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
