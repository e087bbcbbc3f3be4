package com.galvofen.status.downloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvofen.status.downloader.R;

/**
 * Typed references for R.layout.activity_permission: the allow and the privacy buttons.
 */
public final class ActivityPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button allowPermission;

  @NonNull
  public final Button privacyBuutton;

  private ActivityPermissionBinding(@NonNull LinearLayout rootView, @NonNull Button allowPermission,
      @NonNull Button privacyBuutton) {
    this.rootView = rootView;
    this.allowPermission = allowPermission;
    this.privacyBuutton = privacyBuutton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.allow_permission;
      Button allowPermission = ViewBindings.findChildViewById(rootView, id);
      if (allowPermission == null) {
        break missingId;
      }

      id = R.id.privacy_buutton;
      Button privacyBuutton = ViewBindings.findChildViewById(rootView, id);
      if (privacyBuutton == null) {
        break missingId;
      }

      return new ActivityPermissionBinding((LinearLayout) rootView, allowPermission, privacyBuutton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
