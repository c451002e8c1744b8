/*
 * Holds typed references to the default theme's main screen: a ScrollView root with the partner
 * photos and names, a heart image, the date and extra-info texts, the widget titles, the menu and
 * settings icons, and an ad container with its AdView. The inflate overloads inflate the layout
 * and pass its root to bind. bind finds each child by ID in field order and builds the binding
 * when every view exists. It throws an exception naming the first absent ID otherwise. Callers
 * then read the views from the public final fields.
 */
package com.telvavex.dayswithbeloved.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.meg7.widget.CircleImageView;
import com.telvavex.dayswithbeloved.R;

public final class ThemeDefaultMainBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * The field name starts with a capital letter because it matches the LinearLayout1 ID used in
   * bind.
   */
  @NonNull
  public final LinearLayout LinearLayout1;

  @NonNull
  public final RelativeLayout adFragment;

  @NonNull
  public final AdView adView;

  @NonNull
  public final TextView dateTime;

  @NonNull
  public final TextView extrainfo;

  @NonNull
  public final LinearLayout imagesWrapper;

  @NonNull
  public final RelativeLayout mainWrapper;

  @NonNull
  public final ImageView menuIc;

  @NonNull
  public final ImageView middleHeartImage;

  /**
   * Typed as CircleImageView, unlike the square and stars themes, so the same partner_one_image ID
   * resolves to a different class in each theme layout.
   */
  @NonNull
  public final CircleImageView partnerOneImage;

  @NonNull
  public final TextView partnerOneName;

  @NonNull
  public final CircleImageView partnerTwoImage;

  @NonNull
  public final TextView partnerTwoName;

  /**
   * Set to the root itself in bind, not looked up as a child.
   */
  @NonNull
  public final ScrollView scrollWrapper;

  @NonNull
  public final ImageView settingsImageview;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView widgetBottomTitle;

  @NonNull
  public final TextView widgetTopTitle;

  private ThemeDefaultMainBinding(@NonNull ScrollView rootView, @NonNull LinearLayout LinearLayout1,
      @NonNull RelativeLayout adFragment, @NonNull AdView adView, @NonNull TextView dateTime,
      @NonNull TextView extrainfo, @NonNull LinearLayout imagesWrapper,
      @NonNull RelativeLayout mainWrapper, @NonNull ImageView menuIc,
      @NonNull ImageView middleHeartImage, @NonNull CircleImageView partnerOneImage,
      @NonNull TextView partnerOneName, @NonNull CircleImageView partnerTwoImage,
      @NonNull TextView partnerTwoName, @NonNull ScrollView scrollWrapper,
      @NonNull ImageView settingsImageview, @NonNull TextView textView2,
      @NonNull TextView widgetBottomTitle, @NonNull TextView widgetTopTitle) {
    this.rootView = rootView;
    this.LinearLayout1 = LinearLayout1;
    this.adFragment = adFragment;
    this.adView = adView;
    this.dateTime = dateTime;
    this.extrainfo = extrainfo;
    this.imagesWrapper = imagesWrapper;
    this.mainWrapper = mainWrapper;
    this.menuIc = menuIc;
    this.middleHeartImage = middleHeartImage;
    this.partnerOneImage = partnerOneImage;
    this.partnerOneName = partnerOneName;
    this.partnerTwoImage = partnerTwoImage;
    this.partnerTwoName = partnerTwoName;
    this.scrollWrapper = scrollWrapper;
    this.settingsImageview = settingsImageview;
    this.textView2 = textView2;
    this.widgetBottomTitle = widgetBottomTitle;
    this.widgetTopTitle = widgetTopTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ThemeDefaultMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no container to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThemeDefaultMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params. When attachToParent is true, a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.theme_default_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThemeDefaultMainBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // There are eighteen lookups, run in the field order below, and the first null ends the
      // block. If both adView and widget_top_title are missing, id holds R.id.adView when the
      // block is left, so only adView is named.
      id = R.id.LinearLayout1;
      LinearLayout LinearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayout1 == null) {
        break missingId;
      }

      id = R.id.adFragment;
      RelativeLayout adFragment = ViewBindings.findChildViewById(rootView, id);
      if (adFragment == null) {
        break missingId;
      }

      id = R.id.adView;
      // The AdView must be present in the layout like any other child. Its absence stops binding
      // with the missing-view exception.
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.date_time;
      TextView dateTime = ViewBindings.findChildViewById(rootView, id);
      if (dateTime == null) {
        break missingId;
      }

      id = R.id.extrainfo;
      TextView extrainfo = ViewBindings.findChildViewById(rootView, id);
      if (extrainfo == null) {
        break missingId;
      }

      id = R.id.imagesWrapper;
      LinearLayout imagesWrapper = ViewBindings.findChildViewById(rootView, id);
      if (imagesWrapper == null) {
        break missingId;
      }

      id = R.id.main_wrapper;
      RelativeLayout mainWrapper = ViewBindings.findChildViewById(rootView, id);
      if (mainWrapper == null) {
        break missingId;
      }

      id = R.id.menu_ic;
      ImageView menuIc = ViewBindings.findChildViewById(rootView, id);
      if (menuIc == null) {
        break missingId;
      }

      id = R.id.middle_heart_image;
      ImageView middleHeartImage = ViewBindings.findChildViewById(rootView, id);
      if (middleHeartImage == null) {
        break missingId;
      }

      id = R.id.partner_one_image;
      CircleImageView partnerOneImage = ViewBindings.findChildViewById(rootView, id);
      if (partnerOneImage == null) {
        break missingId;
      }

      id = R.id.partner_one_name;
      TextView partnerOneName = ViewBindings.findChildViewById(rootView, id);
      if (partnerOneName == null) {
        break missingId;
      }

      id = R.id.partner_two_image;
      CircleImageView partnerTwoImage = ViewBindings.findChildViewById(rootView, id);
      if (partnerTwoImage == null) {
        break missingId;
      }

      id = R.id.partner_two_name;
      TextView partnerTwoName = ViewBindings.findChildViewById(rootView, id);
      if (partnerTwoName == null) {
        break missingId;
      }

      // The root is taken by a cast rather than an ID lookup, because the child lookups search
      // below the root and would not match the root's own ID. A root that is not a ScrollView
      // throws ClassCastException here.
      ScrollView scrollWrapper = (ScrollView) rootView;

      id = R.id.settings_imageview;
      ImageView settingsImageview = ViewBindings.findChildViewById(rootView, id);
      if (settingsImageview == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.widget_bottom_title;
      TextView widgetBottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (widgetBottomTitle == null) {
        break missingId;
      }

      id = R.id.widget_top_title;
      TextView widgetTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (widgetTopTitle == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. The root and scrollWrapper arguments are the
      // same ScrollView.
      return new ThemeDefaultMainBinding((ScrollView) rootView, LinearLayout1, adFragment, adView,
          dateTime, extrainfo, imagesWrapper, mainWrapper, menuIc, middleHeartImage,
          partnerOneImage, partnerOneName, partnerTwoImage, partnerTwoName, scrollWrapper,
          settingsImageview, textView2, widgetBottomTitle, widgetTopTitle);
    }
    // id holds the ID whose lookup returned null, resolved to its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
