/*
 * Binds a card layout holding a single ImageView under image_imageView, the same id the larger
 * item binding uses. inflate delegates to bind. bind returns a binding only when that child is
 * found below the CardView root and otherwise throws with the id's resource name.
 */
package com.galvofen.status.downloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvofen.status.downloader.R;

public final class ImageLayoutFragmentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageImageView;

  private ImageLayoutFragmentBinding(@NonNull CardView rootView,
      @NonNull ImageView imageImageView) {
    this.rootView = rootView;
    this.imageImageView = imageImageView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageLayoutFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root keeps no layout params from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageLayoutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView when asked keeps the returned root the
    // layout's own CardView. That holds even when attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.image_layout_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageLayoutFragmentBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.image_imageView;
      ImageView imageImageView = ViewBindings.findChildViewById(rootView, id);
      if (imageImageView == null) {
        break missingId;
      }

      // Nothing checks that the root is a CardView except this cast, which throws
      // ClassCastException for any other root.
      return new ImageLayoutFragmentBinding((CardView) rootView, imageImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
