/*
 * Builds and binds the view tree of the fragment_recent layout. inflate creates the views and
 * passes the root to bind. bind looks up an AdView, a TabLayout, two ViewPagers, a RadioGroup with
 * three RadioButtons and several layouts by id, in a fixed order. The first view it cannot find
 * ends the lookups with an error. On success, every view is held in a final field of the returned
 * object.
 */
package com.galvofen.status.downloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;
import com.galvofen.status.downloader.R;

public final class FragmentRecentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final LinearLayout adViewParent;

  @NonNull
  public final TextView bb;

  @NonNull
  public final LinearLayout emptyRecView;

  @NonNull
  public final ImageView emptyRecViewImage;

  /**
   * This is not found by lookup: bind stores the root view itself here, cast to RelativeLayout.
   */
  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final RadioGroup radioGroup1;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final ViewPager viewpager;

  @NonNull
  public final ViewPager viewpagerBusiness;

  @NonNull
  public final RadioButton whatBus;

  @NonNull
  public final RadioButton whatGb;

  @NonNull
  public final RadioButton whatsApp;

  /**
   * The constructor is private so that instances exist only after bind has found all thirteen
   * child references.
   */
  private FragmentRecentBinding(@NonNull RelativeLayout rootView, @NonNull AdView adView,
      @NonNull LinearLayout adViewParent, @NonNull TextView bb, @NonNull LinearLayout emptyRecView,
      @NonNull ImageView emptyRecViewImage, @NonNull RelativeLayout parent,
      @NonNull RadioGroup radioGroup1, @NonNull TabLayout tablayout, @NonNull ViewPager viewpager,
      @NonNull ViewPager viewpagerBusiness, @NonNull RadioButton whatBus,
      @NonNull RadioButton whatGb, @NonNull RadioButton whatsApp) {
    this.rootView = rootView;
    this.adView = adView;
    this.adViewParent = adViewParent;
    this.bb = bb;
    this.emptyRecView = emptyRecView;
    this.emptyRecViewImage = emptyRecViewImage;
    this.parent = parent;
    this.radioGroup1 = radioGroup1;
    this.tablayout = tablayout;
    this.viewpager = viewpager;
    this.viewpagerBusiness = viewpagerBusiness;
    this.whatBus = whatBus;
    this.whatGb = whatGb;
    this.whatsApp = whatsApp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root has no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can apply its layout params. Attaching happens
    // separately because inflate with attach set to true would return the parent instead of this
    // layout's root.
    View root = inflater.inflate(R.layout.fragment_recent, parent, false);
    // When attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The lookups run in the order of the fields, from adView to whatsApp, and the first null
    // result stops them. Views after the missing one are never searched for.
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.adViewParent;
      LinearLayout adViewParent = ViewBindings.findChildViewById(rootView, id);
      if (adViewParent == null) {
        break missingId;
      }

      id = R.id.bb;
      TextView bb = ViewBindings.findChildViewById(rootView, id);
      if (bb == null) {
        break missingId;
      }

      id = R.id.emptyRecView;
      LinearLayout emptyRecView = ViewBindings.findChildViewById(rootView, id);
      if (emptyRecView == null) {
        break missingId;
      }

      id = R.id.emptyRecViewImage;
      ImageView emptyRecViewImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyRecViewImage == null) {
        break missingId;
      }

      // The view called parent is the root that was passed in, so it has no id to check and cannot
      // be missing. It only needs the cast, which fails with ClassCastException if the root is not
      // a RelativeLayout.
      RelativeLayout parent = (RelativeLayout) rootView;

      id = R.id.radioGroup1;
      RadioGroup radioGroup1 = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup1 == null) {
        break missingId;
      }

      id = R.id.tablayout;
      TabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      id = R.id.viewpagerBusiness;
      ViewPager viewpagerBusiness = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerBusiness == null) {
        break missingId;
      }

      id = R.id.whatBus;
      RadioButton whatBus = ViewBindings.findChildViewById(rootView, id);
      if (whatBus == null) {
        break missingId;
      }

      id = R.id.whatGb;
      RadioButton whatGb = ViewBindings.findChildViewById(rootView, id);
      if (whatGb == null) {
        break missingId;
      }

      id = R.id.whatsApp;
      RadioButton whatsApp = ViewBindings.findChildViewById(rootView, id);
      if (whatsApp == null) {
        break missingId;
      }

      // Here rootView and parent are the same RelativeLayout, passed twice in different roles.
      return new FragmentRecentBinding((RelativeLayout) rootView, adView, adViewParent, bb,
          emptyRecView, emptyRecViewImage, parent, radioGroup1, tablayout, viewpager,
          viewpagerBusiness, whatBus, whatGb, whatsApp);
    }
    // id holds the id of the first lookup that returned null. For example, if adView, adViewParent
    // and bb are found but emptyRecView is not, the message names R.id.emptyRecView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
