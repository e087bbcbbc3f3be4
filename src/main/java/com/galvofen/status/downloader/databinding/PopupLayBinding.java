/*
 * Binds the popup_lay layout, whose root is a RelativeLayout, to five typed fields: a
 * LinearLayout, two RelativeLayouts and two TextViews. inflate builds the view tree from the
 * layout and passes its root to bind, and bind can also be called on a tree inflated elsewhere.
 * bind resolves each id in a fixed order and throws as soon as one is absent, so every field of a
 * returned instance is set.
 */
package com.galvofen.status.downloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvofen.status.downloader.R;

public final class PopupLayBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout alertLay;

    /**
     * btnWapp and btnWappBus are both RelativeLayout, and txt3 and txtMsg are both TextView.
     * Swapping either pair in the constructor call still compiles but binds each field to the
     * other's view.
     */
    @NonNull
    public final RelativeLayout btnWapp;

    @NonNull
    public final RelativeLayout btnWappBus;

    @NonNull
    public final TextView txt3;

    @NonNull
    public final TextView txtMsg;

    private PopupLayBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout alertLay,
            @NonNull RelativeLayout btnWapp, @NonNull RelativeLayout btnWappBus, @NonNull TextView txt3,
            @NonNull TextView txtMsg) {
        this.rootView = rootView;
        this.alertLay = alertLay;
        this.btnWapp = btnWapp;
        this.btnWappBus = btnWappBus;
        this.txt3 = txt3;
        this.txtMsg = txtMsg;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupLayBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has nothing to resolve the root's layout_ attributes
        // against, so they are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupLayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.popup_lay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupLayBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id, which names it in the error below.
        int id;
        missingId: {
            // Lookups run top to bottom. If alertLay and txt_msg are both missing, the error names
            // alertLay and txt_msg is never checked.
            id = R.id.alertLay;
            LinearLayout alertLay = ViewBindings.findChildViewById(rootView, id);
            if (alertLay == null) {
                break missingId;
            }

            id = R.id.btn_wapp;
            RelativeLayout btnWapp = ViewBindings.findChildViewById(rootView, id);
            if (btnWapp == null) {
                break missingId;
            }

            id = R.id.btn_wapp_bus;
            RelativeLayout btnWappBus = ViewBindings.findChildViewById(rootView, id);
            if (btnWappBus == null) {
                break missingId;
            }

            id = R.id.txt3;
            TextView txt3 = ViewBindings.findChildViewById(rootView, id);
            if (txt3 == null) {
                break missingId;
            }

            id = R.id.txt_msg;
            TextView txtMsg = ViewBindings.findChildViewById(rootView, id);
            if (txtMsg == null) {
                break missingId;
            }

            return new PopupLayBinding((RelativeLayout) rootView, alertLay, btnWapp, btnWappBus, txt3, txtMsg);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message. An
        // id unknown to these resources makes that call throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
