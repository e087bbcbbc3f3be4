/*
 * Binds the card item layout by inflating it or taking an existing root, then finds seven child
 * views by id and keeps them, with the CardView root, in final fields. Both inflate overloads pass
 * through bind, which checks every child before calling the private constructor, so a returned
 * binding never holds a null view. A root missing any of the seven ids makes bind throw instead of
 * returning a partial binding.
 */
package com.galvofen.status.downloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvofen.status.downloader.R;

public final class ImageLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout audioLayout;

  @NonNull
  public final RelativeLayout d;

  @NonNull
  public final ImageView download;

  @NonNull
  public final ImageView imageImageView;

  @NonNull
  public final TextView playButton;

  @NonNull
  public final ImageView VideoImageView;

  @NonNull
  public final RelativeLayout videoLayout;

  private ImageLayoutBinding(@NonNull CardView rootView, @NonNull RelativeLayout audioLayout,
      @NonNull RelativeLayout d, @NonNull ImageView download, @NonNull ImageView imageImageView,
      @NonNull TextView playButton, @NonNull ImageView VideoImageView,
      @NonNull RelativeLayout videoLayout) {
    this.rootView = rootView;
    this.audioLayout = audioLayout;
    this.d = d;
    this.download = download;
    this.imageImageView = imageImageView;
    this.playButton = playButton;
    this.VideoImageView = VideoImageView;
    this.videoLayout = videoLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done afterwards by addView, and
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.image_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    missingId: {
      // Checks run in this order, not the constructor's order. Video_imageView is tested first, so
      // if it and download are both absent the error names Video_imageView.
      id = R.id.Video_imageView;
      ImageView VideoImageView = ViewBindings.findChildViewById(rootView, id);
      if (VideoImageView == null) {
        break missingId;
      }

      id = R.id.audioLayout;
      RelativeLayout audioLayout = ViewBindings.findChildViewById(rootView, id);
      if (audioLayout == null) {
        break missingId;
      }

      id = R.id.d;
      RelativeLayout d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.download;
      // findChildViewById returns the found view cast to the variable's type. An id on a different
      // widget class throws ClassCastException instead of breaking out.
      ImageView download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.image_imageView;
      ImageView imageImageView = ViewBindings.findChildViewById(rootView, id);
      if (imageImageView == null) {
        break missingId;
      }

      id = R.id.play_button;
      TextView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.videoLayout;
      RelativeLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      // Only the seven children are looked up by id. The root is taken as given and must be a
      // CardView for this cast to succeed.
      return new ImageLayoutBinding((CardView) rootView, audioLayout, d, download, imageImageView,
          playButton, VideoImageView, videoLayout);
    }
    // Reached only through a break, with id still holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
