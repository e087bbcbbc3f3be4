/*
 * Binds a fragment layout under a RelativeLayout root that holds an AdView, a TabLayout, two
 * ViewPagers, a RadioGroup, three RadioButtons, and LinearLayout, TextView and ImageView views.
 * inflate builds the view tree and passes the root to bind. bind looks up twelve views by id in a
 * fixed order, takes the root itself as the parent field, and returns a holder of thirteen final
 * fields. The first missing id aborts the remaining lookups with a NullPointerException that names
 * it, so callers either get every field set or no binding at all.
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

/**
 * All thirteen public fields are final and set only by the private constructor. They are non-null
 * whenever bind returns.
 */
public final class FragmentBusinessBinding implements ViewBinding {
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
   * The same object as rootView, taken by casting the root instead of looking it up by id.
   */
  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final RadioGroup radioGroup1;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final ViewPager viewpager;

  /**
   * This is a separate lookup from viewpager under its own id. If either pager is missing, the
   * whole bind fails.
   */
  @NonNull
  public final ViewPager viewpagerBusiness;

  @NonNull
  public final RadioButton whatBus;

  @NonNull
  public final RadioButton whatGb;

  @NonNull
  public final RadioButton whatsApp;

  /**
   * Private, so instances exist only through bind, after every lookup has succeeded.
   */
  private FragmentBusinessBinding(@NonNull RelativeLayout rootView, @NonNull AdView adView,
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
  public static FragmentBusinessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a given parent contributes only layout params. The root is
    // attached below by hand, which keeps bind's input the layout's own root.
    View root = inflater.inflate(R.layout.fragment_business, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBusinessBinding bind(@NonNull View rootView) {
    // Records the id of the lookup in progress, so the error path can name the view that was not
    // found.
    int id;
    // A break out of this labelled block skips the return and goes to the error path. For example,
    // if bb and whatGb are both absent, adView and adViewParent are found, the lookup for bb
    // fails, and the message names bb.
    missingId: {
      id = R.id.adView;
      // findChildViewById returns null when no descendant of rootView carries the id. That null is
      // what triggers each break.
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

      // Throws ClassCastException if the inflated root is not a RelativeLayout. Lookups before
      // this line will already have run.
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

      // Reached only after all twelve lookups returned a view. The root is cast again for the
      // rootView field.
      return new FragmentBusinessBinding((RelativeLayout) rootView, adView, adViewParent, bb,
          emptyRecView, emptyRecViewImage, parent, radioGroup1, tablayout, viewpager,
          viewpagerBusiness, whatBus, whatGb, whatsApp);
    }
    // getResourceName maps the numeric id to its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
