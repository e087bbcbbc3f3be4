/*
 * Binds the preview_list_item layout, under a RelativeLayout root, to five typed views: two
 * RelativeLayouts, two ImageViews and a TextView. inflate turns the layout into a view tree and
 * passes its root to bind, which also accepts a tree inflated elsewhere. bind resolves the ids in
 * a fixed order and either builds the instance or throws for the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvofen.status.downloader.R;

public final class PreviewListItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout audioLayout;

    /**
     * iconplayer and imageView are both ImageView, and audioLayout and videoLayout are both
     * RelativeLayout. Swapping either pair in the constructor call compiles but binds each field
     * to the other view.
     */
    @NonNull
    public final ImageView iconplayer;

    @NonNull
    public final ImageView imageView;

    /**
     * playButton is held as a TextView, so only TextView methods are available on it without a
     * cast.
     */
    @NonNull
    public final TextView playButton;

    @NonNull
    public final RelativeLayout videoLayout;

    private PreviewListItemBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout audioLayout,
            @NonNull ImageView iconplayer, @NonNull ImageView imageView, @NonNull TextView playButton,
            @NonNull RelativeLayout videoLayout) {
        this.rootView = rootView;
        this.audioLayout = audioLayout;
        this.iconplayer = iconplayer;
        this.imageView = imageView;
        this.playButton = playButton;
        this.videoLayout = videoLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PreviewListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the inflater cannot apply the root's layout_ attributes. The
        // three-argument form, with the eventual container as parent and attachToParent false,
        // lets them take effect while leaving attachment to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PreviewListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.preview_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PreviewListItemBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id, which names it in the error below.
        int id;
        missingId: {
            id = R.id.audioLayout;
            RelativeLayout audioLayout = ViewBindings.findChildViewById(rootView, id);
            if (audioLayout == null) {
                break missingId;
            }

            id = R.id.iconplayer;
            ImageView iconplayer = ViewBindings.findChildViewById(rootView, id);
            if (iconplayer == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            // The id play_button differs from the field name playButton, so a search for one
            // spelling will not find the other.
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

            return new PreviewListItemBinding((RelativeLayout) rootView, audioLayout, iconplayer, imageView, playButton,
                    videoLayout);
        }
        // The message carries the id's package:type/name form, for example ending in
        // id/play_button when that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
