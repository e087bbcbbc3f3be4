/*
 * Binds the my_status_fragment layout, under a RelativeLayout root, to four typed views: two
 * LinearLayouts, a CheckBox and a GridView. inflate builds the tree and passes its root to bind,
 * which can also wrap a tree inflated elsewhere. bind resolves the four ids in order and throws
 * for the first one it cannot find, so a returned instance has every field set.
 */
package com.galvofen.status.downloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvofen.status.downloader.R;

public final class MyStatusFragmentBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout actionLay;

    /**
     * deleteIV is bound as a LinearLayout, the same type as actionLay, so swapping those two
     * constructor arguments would still compile.
     */
    @NonNull
    public final LinearLayout deleteIV;

    @NonNull
    public final CheckBox selectAll;

    @NonNull
    public final GridView videoGrid;

    private MyStatusFragmentBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout actionLay,
            @NonNull LinearLayout deleteIV, @NonNull CheckBox selectAll, @NonNull GridView videoGrid) {
        this.rootView = rootView;
        this.actionLay = actionLay;
        this.deleteIV = deleteIV;
        this.selectAll = selectAll;
        this.videoGrid = videoGrid;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyStatusFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyStatusFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false, so attachment happens only through addView below. That call
        // needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.my_status_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyStatusFragmentBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id, which names it in the error below.
        int id;
        missingId: {
            // If both actionLay and videoGrid are missing, the block stops at actionLay and the
            // message names only that id.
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

            id = R.id.selectAll;
            CheckBox selectAll = ViewBindings.findChildViewById(rootView, id);
            if (selectAll == null) {
                break missingId;
            }

            id = R.id.videoGrid;
            GridView videoGrid = ViewBindings.findChildViewById(rootView, id);
            if (videoGrid == null) {
                break missingId;
            }

            // The cast to RelativeLayout runs only after all four lookups succeed, so a root of
            // another type is caught here and never ahead of a missing-id error.
            return new MyStatusFragmentBinding((RelativeLayout) rootView, actionLay, deleteIV, selectAll, videoGrid);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
