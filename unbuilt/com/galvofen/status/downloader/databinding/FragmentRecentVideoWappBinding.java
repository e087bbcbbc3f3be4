/*
 * Builds and binds the view tree of the fragment_recent_video_wapp layout. inflate creates the
 * views and hands the root to bind. bind looks up a GridView and three LinearLayouts by id below
 * that root, in order, and stops with an error at the first one missing. The returned object keeps
 * the root and those four views in final fields.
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

public final class FragmentRecentVideoWappBinding implements ViewBinding {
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
   * The constructor is private, so bind is the only caller, and it calls it only after all four
   * views have been found.
   */
  private FragmentRecentVideoWappBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentRecentVideoWappBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecentVideoWappBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens below because inflate with attach
    // set to true returns the parent, not the root that bind needs.
    View root = inflater.inflate(R.layout.fragment_recent_video_wapp, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecentVideoWappBinding bind(@NonNull View rootView) {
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

      // The root must be a RelativeLayout; any other type throws ClassCastException here.
      return new FragmentRecentVideoWappBinding((RelativeLayout) rootView, WorkImageGrid, actionLay,
          deleteIV, downloadIV);
    }
    // id names the first view not found. For example, if WorkImageGrid and actionLay are found but
    // deleteIV is not, the message reports R.id.deleteIV, and downloadIV is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
