/*
 * Holds typed references to the two buttons of the permission_dialog layout, which has a CardView
 * root. An instance comes from inflate, which inflates the layout, optionally adds it to a parent
 * and hands the root to bind. It can also come from bind called directly on a view tree inflated
 * elsewhere. bind looks up each button by id and either builds the binding through the private
 * constructor or throws naming the first id it could not find, so a returned binding never holds a
 * null field.
 */
package com.galvofen.status.downloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvofen.status.downloader.R;

public final class PermissionDialogBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final AppCompatButton PermissionCancelButton;

    @NonNull
    public final AppCompatButton PermissionOkButton;

    private PermissionDialogBinding(@NonNull CardView rootView,
            @NonNull AppCompatButton PermissionCancelButton, @NonNull AppCompatButton PermissionOkButton) {
        this.rootView = rootView;
        this.PermissionCancelButton = PermissionCancelButton;
        this.PermissionOkButton = PermissionOkButton;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static PermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PermissionDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false and then calling addView keeps the attach step here.
        // When attachToParent is true, parent must be non-null, since addView is called on it.
        View root = inflater.inflate(R.layout.permission_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PermissionDialogBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id, which names it in the error below.
        int id;
        missingId: {
            id = R.id.Permission_cancel_button;
            AppCompatButton PermissionCancelButton = ViewBindings.findChildViewById(rootView, id);
            if (PermissionCancelButton == null) {
                break missingId;
            }

            id = R.id.Permission_ok_button;
            AppCompatButton PermissionOkButton = ViewBindings.findChildViewById(rootView, id);
            if (PermissionOkButton == null) {
                break missingId;
            }

            return new PermissionDialogBinding((CardView) rootView, PermissionCancelButton, PermissionOkButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
