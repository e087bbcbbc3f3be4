/*
 * Binds the menu_left_drawer layout, under a RelativeLayout root, to 36 typed view fields. Eleven
 * rows each contribute an n container, an ni ImageView and an nt TextView, for Dark, How, Lang,
 * More, Privacy, Rate, Saved, Share, Wapp, Wbapp and Wgapp. modeSwitch, nTop and top stand outside
 * that pattern. inflate turns the layout into a view tree and passes its root to bind, which
 * resolves all 36 ids in one fixed order and either builds the instance through the private
 * constructor or throws for the first missing id.
 */
package com.galvofen.status.downloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvofen.status.downloader.R;

public final class MenuLeftDrawerBinding implements ViewBinding {
    /**
     * Exposed only through getRoot, typed as RelativeLayout. bind casts the incoming view to that
     * type, so a layout with another root class fails with a ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The only SwitchCompat in the binding and the first id bind checks.
     */
    @NonNull
    public final SwitchCompat modeSwitch;

    /**
     * nDark is a RelativeLayout while the other ten row containers are LinearLayout, so code that
     * treats every row container as a LinearLayout has to handle this one separately.
     */
    @NonNull
    public final RelativeLayout nDark;

    @NonNull
    public final LinearLayout nHow;

    @NonNull
    public final LinearLayout nLang;

    @NonNull
    public final LinearLayout nMore;

    @NonNull
    public final LinearLayout nPrivacy;

    @NonNull
    public final LinearLayout nRate;

    @NonNull
    public final LinearLayout nSaved;

    @NonNull
    public final LinearLayout nShare;

    /**
     * Despite its n prefix, nTop is an ImageView and has no ni or nt partner, unlike the eleven
     * row containers.
     */
    @NonNull
    public final ImageView nTop;

    @NonNull
    public final LinearLayout nWapp;

    @NonNull
    public final LinearLayout nWbapp;

    @NonNull
    public final LinearLayout nWgapp;

    /**
     * The ni fields are ImageViews, one per row, in the same row order as the n containers above.
     */
    @NonNull
    public final ImageView niDark;

    @NonNull
    public final ImageView niHow;

    @NonNull
    public final ImageView niLang;

    @NonNull
    public final ImageView niMore;

    @NonNull
    public final ImageView niPrivacy;

    @NonNull
    public final ImageView niRate;

    @NonNull
    public final ImageView niSaved;

    @NonNull
    public final ImageView niShare;

    @NonNull
    public final ImageView niWapp;

    @NonNull
    public final ImageView niWbapp;

    @NonNull
    public final ImageView niWgapp;

    /**
     * The nt fields are the TextViews of the same eleven rows, again in that order.
     */
    @NonNull
    public final TextView ntDark;

    @NonNull
    public final TextView ntHow;

    @NonNull
    public final TextView ntLang;

    @NonNull
    public final TextView ntMore;

    @NonNull
    public final TextView ntPrivacy;

    @NonNull
    public final TextView ntRate;

    @NonNull
    public final TextView ntSaved;

    @NonNull
    public final TextView ntShare;

    @NonNull
    public final TextView ntWapp;

    @NonNull
    public final TextView ntWbapp;

    @NonNull
    public final TextView ntWgapp;

    /**
     * Like nTop, top belongs to no row; it is the last id bind checks.
     */
    @NonNull
    public final RelativeLayout top;

    /**
     * The 37 parameters are positional, and bind passes them in exactly this order. Many
     * neighbours share a type, such as niDark through niWgapp, which are all ImageView, so
     * swapping two of them compiles and silently binds each field to the other's view.
     */
    private MenuLeftDrawerBinding(@NonNull RelativeLayout rootView, @NonNull SwitchCompat modeSwitch,
            @NonNull RelativeLayout nDark, @NonNull LinearLayout nHow, @NonNull LinearLayout nLang,
            @NonNull LinearLayout nMore, @NonNull LinearLayout nPrivacy, @NonNull LinearLayout nRate,
            @NonNull LinearLayout nSaved, @NonNull LinearLayout nShare, @NonNull ImageView nTop,
            @NonNull LinearLayout nWapp, @NonNull LinearLayout nWbapp, @NonNull LinearLayout nWgapp,
            @NonNull ImageView niDark, @NonNull ImageView niHow, @NonNull ImageView niLang,
            @NonNull ImageView niMore, @NonNull ImageView niPrivacy, @NonNull ImageView niRate,
            @NonNull ImageView niSaved, @NonNull ImageView niShare, @NonNull ImageView niWapp,
            @NonNull ImageView niWbapp, @NonNull ImageView niWgapp, @NonNull TextView ntDark,
            @NonNull TextView ntHow, @NonNull TextView ntLang, @NonNull TextView ntMore,
            @NonNull TextView ntPrivacy, @NonNull TextView ntRate, @NonNull TextView ntSaved,
            @NonNull TextView ntShare, @NonNull TextView ntWapp, @NonNull TextView ntWbapp,
            @NonNull TextView ntWgapp, @NonNull RelativeLayout top) {
        // Each assignment stores the reference bind found, with no further check here, so the
        // non-null guarantee rests entirely on bind.
        this.rootView = rootView;
        this.modeSwitch = modeSwitch;
        this.nDark = nDark;
        this.nHow = nHow;
        this.nLang = nLang;
        this.nMore = nMore;
        this.nPrivacy = nPrivacy;
        this.nRate = nRate;
        this.nSaved = nSaved;
        this.nShare = nShare;
        this.nTop = nTop;
        this.nWapp = nWapp;
        this.nWbapp = nWbapp;
        this.nWgapp = nWgapp;
        this.niDark = niDark;
        this.niHow = niHow;
        this.niLang = niLang;
        this.niMore = niMore;
        this.niPrivacy = niPrivacy;
        this.niRate = niRate;
        this.niSaved = niSaved;
        this.niShare = niShare;
        this.niWapp = niWapp;
        this.niWbapp = niWbapp;
        this.niWgapp = niWgapp;
        this.ntDark = ntDark;
        this.ntHow = ntHow;
        this.ntLang = ntLang;
        this.ntMore = ntMore;
        this.ntPrivacy = ntPrivacy;
        this.ntRate = ntRate;
        this.ntSaved = ntSaved;
        this.ntShare = ntShare;
        this.ntWapp = ntWapp;
        this.ntWbapp = ntWbapp;
        this.ntWgapp = ntWgapp;
        this.top = top;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MenuLeftDrawerBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the inflater has nothing to resolve the root's layout_ attributes
        // against, so they are not applied. Pass the eventual container to the three-argument form
        // when those sizes matter.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MenuLeftDrawerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false and calling addView below keeps attachment here. A
        // true attachToParent needs a non-null parent, because addView is called on it.
        View root = inflater.inflate(R.layout.menu_left_drawer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a missing id throws after the root has already been
        // added to parent.
        return bind(root);
    }

    @NonNull
    public static MenuLeftDrawerBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id, which names it in the error below.
        int id;
        missingId: {
            // The 36 lookups run in declaration order, and the first null leaves the block, so
            // later ids are not checked at all. For example, with both nLang and ntRate absent,
            // bind stops at the fourth lookup and the message names nLang only.
            id = R.id.modeSwitch;
            SwitchCompat modeSwitch = ViewBindings.findChildViewById(rootView, id);
            if (modeSwitch == null) {
                break missingId;
            }

            // The result of each lookup is assigned to its declared type without an explicit cast.
            // If the layout's view has another class, for example nDark turned into a
            // LinearLayout, the failure is a ClassCastException here rather than the missing-id
            // error.
            id = R.id.nDark;
            RelativeLayout nDark = ViewBindings.findChildViewById(rootView, id);
            if (nDark == null) {
                break missingId;
            }

            id = R.id.nHow;
            LinearLayout nHow = ViewBindings.findChildViewById(rootView, id);
            if (nHow == null) {
                break missingId;
            }

            id = R.id.nLang;
            LinearLayout nLang = ViewBindings.findChildViewById(rootView, id);
            if (nLang == null) {
                break missingId;
            }

            id = R.id.nMore;
            LinearLayout nMore = ViewBindings.findChildViewById(rootView, id);
            if (nMore == null) {
                break missingId;
            }

            id = R.id.nPrivacy;
            LinearLayout nPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (nPrivacy == null) {
                break missingId;
            }

            id = R.id.nRate;
            LinearLayout nRate = ViewBindings.findChildViewById(rootView, id);
            if (nRate == null) {
                break missingId;
            }

            id = R.id.nSaved;
            LinearLayout nSaved = ViewBindings.findChildViewById(rootView, id);
            if (nSaved == null) {
                break missingId;
            }

            id = R.id.nShare;
            LinearLayout nShare = ViewBindings.findChildViewById(rootView, id);
            if (nShare == null) {
                break missingId;
            }

            id = R.id.nTop;
            ImageView nTop = ViewBindings.findChildViewById(rootView, id);
            if (nTop == null) {
                break missingId;
            }

            id = R.id.nWapp;
            LinearLayout nWapp = ViewBindings.findChildViewById(rootView, id);
            if (nWapp == null) {
                break missingId;
            }

            id = R.id.nWbapp;
            LinearLayout nWbapp = ViewBindings.findChildViewById(rootView, id);
            if (nWbapp == null) {
                break missingId;
            }

            id = R.id.nWgapp;
            LinearLayout nWgapp = ViewBindings.findChildViewById(rootView, id);
            if (nWgapp == null) {
                break missingId;
            }

            id = R.id.niDark;
            ImageView niDark = ViewBindings.findChildViewById(rootView, id);
            if (niDark == null) {
                break missingId;
            }

            id = R.id.niHow;
            ImageView niHow = ViewBindings.findChildViewById(rootView, id);
            if (niHow == null) {
                break missingId;
            }

            id = R.id.niLang;
            ImageView niLang = ViewBindings.findChildViewById(rootView, id);
            if (niLang == null) {
                break missingId;
            }

            id = R.id.niMore;
            ImageView niMore = ViewBindings.findChildViewById(rootView, id);
            if (niMore == null) {
                break missingId;
            }

            id = R.id.niPrivacy;
            ImageView niPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (niPrivacy == null) {
                break missingId;
            }

            id = R.id.niRate;
            ImageView niRate = ViewBindings.findChildViewById(rootView, id);
            if (niRate == null) {
                break missingId;
            }

            id = R.id.niSaved;
            ImageView niSaved = ViewBindings.findChildViewById(rootView, id);
            if (niSaved == null) {
                break missingId;
            }

            id = R.id.niShare;
            ImageView niShare = ViewBindings.findChildViewById(rootView, id);
            if (niShare == null) {
                break missingId;
            }

            id = R.id.niWapp;
            ImageView niWapp = ViewBindings.findChildViewById(rootView, id);
            if (niWapp == null) {
                break missingId;
            }

            id = R.id.niWbapp;
            ImageView niWbapp = ViewBindings.findChildViewById(rootView, id);
            if (niWbapp == null) {
                break missingId;
            }

            id = R.id.niWgapp;
            ImageView niWgapp = ViewBindings.findChildViewById(rootView, id);
            if (niWgapp == null) {
                break missingId;
            }

            // The nt lookups follow the same row order as the containers and icons. A missing
            // label is reported even when its container and icon were both found.
            id = R.id.ntDark;
            TextView ntDark = ViewBindings.findChildViewById(rootView, id);
            if (ntDark == null) {
                break missingId;
            }

            id = R.id.ntHow;
            TextView ntHow = ViewBindings.findChildViewById(rootView, id);
            if (ntHow == null) {
                break missingId;
            }

            id = R.id.ntLang;
            TextView ntLang = ViewBindings.findChildViewById(rootView, id);
            if (ntLang == null) {
                break missingId;
            }

            id = R.id.ntMore;
            TextView ntMore = ViewBindings.findChildViewById(rootView, id);
            if (ntMore == null) {
                break missingId;
            }

            id = R.id.ntPrivacy;
            TextView ntPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (ntPrivacy == null) {
                break missingId;
            }

            id = R.id.ntRate;
            TextView ntRate = ViewBindings.findChildViewById(rootView, id);
            if (ntRate == null) {
                break missingId;
            }

            id = R.id.ntSaved;
            TextView ntSaved = ViewBindings.findChildViewById(rootView, id);
            if (ntSaved == null) {
                break missingId;
            }

            id = R.id.ntShare;
            TextView ntShare = ViewBindings.findChildViewById(rootView, id);
            if (ntShare == null) {
                break missingId;
            }

            id = R.id.ntWapp;
            TextView ntWapp = ViewBindings.findChildViewById(rootView, id);
            if (ntWapp == null) {
                break missingId;
            }

            id = R.id.ntWbapp;
            TextView ntWbapp = ViewBindings.findChildViewById(rootView, id);
            if (ntWbapp == null) {
                break missingId;
            }

            id = R.id.ntWgapp;
            TextView ntWgapp = ViewBindings.findChildViewById(rootView, id);
            if (ntWgapp == null) {
                break missingId;
            }

            // top is the last lookup, so the constructor below runs only after all 36 ids have
            // resolved.
            id = R.id.top;
            RelativeLayout top = ViewBindings.findChildViewById(rootView, id);
            if (top == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only after every child lookup has succeeded. If
            // the root type is wrong and an id is also missing, the missing-id error is the one
            // thrown.
            return new MenuLeftDrawerBinding((RelativeLayout) rootView, modeSwitch, nDark, nHow, nLang, nMore,
                    nPrivacy, nRate, nSaved, nShare, nTop, nWapp, nWbapp, nWgapp, niDark, niHow, niLang, niMore,
                    niPrivacy, niRate, niSaved, niShare, niWapp, niWbapp, niWgapp, ntDark, ntHow, ntLang, ntMore,
                    ntPrivacy, ntRate, ntSaved, ntShare, ntWapp, ntWbapp, ntWgapp, top);
        }
        // getResourceName gives the id's package:type/name form, so a missing nLang produces a
        // message ending in id/nLang. An id these resources do not know makes that call throw
        // Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
