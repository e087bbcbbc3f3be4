/*
 * Binds the main app bar layout to typed fields. Its RelativeLayout root holds a SmartTabLayout, a
 * ViewPager, several LinearLayout containers, a TextView and an ImageView. inflate builds the view
 * tree and passes its root to bind. bind looks up eleven views by id in declaration order, reuses
 * the root itself as the parent field, and returns a holder of twelve final fields. The first id
 * that cannot be found stops the lookups and is reported by name in a NullPointerException, so a
 * layout missing any of them never yields a partly filled binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.galvofen.status.downloader.R;

/**
 * Every public field is final and non-null once construction succeeds, so callers need no null
 * checks on them.
 */
public final class AppBarMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout adViewContainer;

  @NonNull
  public final LinearLayout adViewParent;

  @NonNull
  public final LinearLayout appBarArea;

  @NonNull
  public final LinearLayout drawerMenuView;

  /**
   * The same object as rootView. It is obtained by casting the root, not by an id lookup.
   */
  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final LinearLayout setting;

  @NonNull
  public final LinearLayout showVideoAdView;

  @NonNull
  public final TextView statusDownloadCounter;

  @NonNull
  public final ImageView statusDownloadImage;

  /**
   * A view class from a third-party tab library. It is looked up by id like the framework views.
   */
  @NonNull
  public final SmartTabLayout viewPagerTab;

  @NonNull
  public final ViewPager viewpager;

  @NonNull
  public final LinearLayout whatsAppView;

  /**
   * Private, so the only way in is bind, which has verified each argument first.
   */
  private AppBarMainBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout adViewContainer,
      @NonNull LinearLayout adViewParent, @NonNull LinearLayout appBarArea,
      @NonNull LinearLayout drawerMenuView, @NonNull RelativeLayout parent,
      @NonNull LinearLayout setting, @NonNull LinearLayout showVideoAdView,
      @NonNull TextView statusDownloadCounter, @NonNull ImageView statusDownloadImage,
      @NonNull SmartTabLayout viewPagerTab, @NonNull ViewPager viewpager,
      @NonNull LinearLayout whatsAppView) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.adViewParent = adViewParent;
    this.appBarArea = appBarArea;
    this.drawerMenuView = drawerMenuView;
    this.parent = parent;
    this.setting = setting;
    this.showVideoAdView = showVideoAdView;
    this.statusDownloadCounter = statusDownloadCounter;
    this.statusDownloadImage = statusDownloadImage;
    this.viewPagerTab = viewPagerTab;
    this.viewpager = viewpager;
    this.whatsAppView = whatsAppView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater uses parent only for layout params. Attaching is done
    // below by hand so that bind always gets the layout's root.
    View root = inflater.inflate(R.layout.app_bar_main, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarMainBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup. After a break, it identifies the missing view.
    int id;
    // A break out of this labelled block bypasses the return and reaches the error path. Because
    // lookups stop at the first miss, a layout lacking both setting and viewpager reports only
    // setting.
    missingId: {
      id = R.id.adViewContainer;
      // findChildViewById searches the descendants of rootView and returns null when the id is
      // absent.
      LinearLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.adViewParent;
      LinearLayout adViewParent = ViewBindings.findChildViewById(rootView, id);
      if (adViewParent == null) {
        break missingId;
      }

      id = R.id.appBarArea;
      LinearLayout appBarArea = ViewBindings.findChildViewById(rootView, id);
      if (appBarArea == null) {
        break missingId;
      }

      id = R.id.drawerMenuView;
      LinearLayout drawerMenuView = ViewBindings.findChildViewById(rootView, id);
      if (drawerMenuView == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a RelativeLayout.
      RelativeLayout parent = (RelativeLayout) rootView;

      id = R.id.setting;
      LinearLayout setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.showVideoAdView;
      LinearLayout showVideoAdView = ViewBindings.findChildViewById(rootView, id);
      if (showVideoAdView == null) {
        break missingId;
      }

      id = R.id.statusDownloadCounter;
      TextView statusDownloadCounter = ViewBindings.findChildViewById(rootView, id);
      if (statusDownloadCounter == null) {
        break missingId;
      }

      id = R.id.statusDownloadImage;
      ImageView statusDownloadImage = ViewBindings.findChildViewById(rootView, id);
      if (statusDownloadImage == null) {
        break missingId;
      }

      id = R.id.viewPagerTab;
      // findChildViewById is generic, so the result is assigned without an explicit cast. A view
      // with this id but of another class would fail with ClassCastException at this assignment.
      SmartTabLayout viewPagerTab = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerTab == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      id = R.id.whatsAppView;
      LinearLayout whatsAppView = ViewBindings.findChildViewById(rootView, id);
      if (whatsAppView == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned a view. The root is cast once more for the
      // rootView field.
      return new AppBarMainBinding((RelativeLayout) rootView, adViewContainer, adViewParent,
          appBarArea, drawerMenuView, parent, setting, showVideoAdView, statusDownloadCounter,
          statusDownloadImage, viewPagerTab, viewpager, whatsAppView);
    }
    // getResourceName converts the numeric id into its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
