/*
 * Builds and binds the view tree of the fragment_recent_wapp_video_bus layout. inflate creates the
 * views and calls bind on the root. bind finds a GridView and three LinearLayouts by id below that
 * root, in order, and stops with an error at the first that is absent. The result holds the root
 * and the four views in final fields for direct use.
 */
package com.galvofen.status.downloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvofen.status.downloader.R;

public final class FragmentRecentWappVideoBusBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GridView WorkImageGrid;

  @NonNull
  public final LinearLayout actionLay;

  @NonNull
  public final LinearLayout deleteIV;

  @NonNull
  public final LinearLayout downloadIV;

  /**
   * The constructor is private, so instances exist only once bind has found all four child views.
   */
  private FragmentRecentWappVideoBusBinding(@NonNull RelativeLayout rootView,
      @NonNull GridView WorkImageGrid, @NonNull LinearLayout actionLay,
      @NonNull LinearLayout deleteIV, @NonNull LinearLayout downloadIV) {
    this.rootView = rootView;
    this.WorkImageGrid = WorkImageGrid;
    this.actionLay = actionLay;
    this.deleteIV = deleteIV;
    this.downloadIV = downloadIV;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecentWappVideoBusBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecentWappVideoBusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is done below, because inflate with
    // attach set to true would return the parent instead of the root that bind expects.
    View root = inflater.inflate(R.layout.fragment_recent_wapp_video_bus, parent, false);
    // A true attachToParent requires parent to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecentWappVideoBusBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.WorkImageGrid;
      GridView WorkImageGrid = ViewBindings.findChildViewById(rootView, id);
      if (WorkImageGrid == null) {
        break missingId;
      }

      id = R.id.actionLay;
      LinearLayout actionLay = ViewBindings.findChildViewById(rootView, id);
      if (actionLay == null) {
        break missingId;
      }

      id = R.id.deleteIV;
      LinearLayout deleteIV = ViewBindings.findChildViewById(rootView, id);
      if (deleteIV == null) {
        break missingId;
      }

      id = R.id.downloadIV;
      LinearLayout downloadIV = ViewBindings.findChildViewById(rootView, id);
      if (downloadIV == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a RelativeLayout, or it throws ClassCastException.
      return new FragmentRecentWappVideoBusBinding((RelativeLayout) rootView, WorkImageGrid,
          actionLay, deleteIV, downloadIV);
    }
    // id holds the id of the first failed lookup. For example, a layout lacking actionLay stops
    // after WorkImageGrid is found and reports R.id.actionLay, leaving deleteIV and downloadIV
    // unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
