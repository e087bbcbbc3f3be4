/*
 * Binds the language layout: a RelativeLayout root with a LinearLayout and four TextViews, each
 * found by id. inflate passes the inflated root to bind. bind fetches the five children in a fixed
 * order, stops at the first missing one to throw with its resource name, and calls the private
 * constructor only when all five are present. Callers read the public final fields directly.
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

public final class LangLayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout alertLay;

  @NonNull
  public final TextView txtAr;

  @NonNull
  public final TextView txtEn;

  @NonNull
  public final TextView txtHi;

  @NonNull
  public final TextView txtMsg;

  private LangLayBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout alertLay,
      @NonNull TextView txtAr, @NonNull TextView txtEn, @NonNull TextView txtHi,
      @NonNull TextView txtMsg) {
    this.rootView = rootView;
    this.alertLay = alertLay;
    this.txtAr = txtAr;
    this.txtEn = txtEn;
    this.txtHi = txtHi;
    this.txtMsg = txtMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LangLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LangLayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params. addView attaches the root afterwards when asked, so
    // a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.lang_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LangLayBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.alertLay;
      // Each lookup searches all views below the root, not the root itself. The TextViews may sit
      // inside alertLay or anywhere else under the root.
      LinearLayout alertLay = ViewBindings.findChildViewById(rootView, id);
      if (alertLay == null) {
        break missingId;
      }

      id = R.id.txt_ar;
      TextView txtAr = ViewBindings.findChildViewById(rootView, id);
      if (txtAr == null) {
        break missingId;
      }

      id = R.id.txt_en;
      TextView txtEn = ViewBindings.findChildViewById(rootView, id);
      if (txtEn == null) {
        break missingId;
      }

      id = R.id.txt_hi;
      TextView txtHi = ViewBindings.findChildViewById(rootView, id);
      if (txtHi == null) {
        break missingId;
      }

      id = R.id.txt_msg;
      TextView txtMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtMsg == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new LangLayBinding((RelativeLayout) rootView, alertLay, txtAr, txtEn, txtHi, txtMsg);
    }
    // Reached only through a break, with id holding the failed lookup. If alertLay, txt_ar and
    // txt_en are found but txt_hi is not, the message ends with txt_hi.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
