/*
 * Binds the heart_theme layout, a LinearLayout root with a heart image between two SvgImageView
 * partner images, to typed fields. It mirrors the default_theme binding except for the partner
 * image type. The inflate overloads inflate and call bind, which uses the root as imageInner,
 * looks up three children, and throws on the first missing one.
 */
package com.telvavex.dayswithbeloved.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meg7.widget.SvgImageView;
import com.telvavex.dayswithbeloved.R;

public final class HeartThemeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout imageInner;

  @NonNull
  public final ImageView middleHeartImage;

  @NonNull
  public final SvgImageView partnerOneImage;

  @NonNull
  public final SvgImageView partnerTwoImage;

  private HeartThemeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout imageInner,
      @NonNull ImageView middleHeartImage, @NonNull SvgImageView partnerOneImage,
      @NonNull SvgImageView partnerTwoImage) {
    this.rootView = rootView;
    this.imageInner = imageInner;
    this.middleHeartImage = middleHeartImage;
    this.partnerOneImage = partnerOneImage;
    this.partnerTwoImage = partnerTwoImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeartThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeartThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; the addView below attaches, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.heart_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeartThemeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root cast happens first, so a non-LinearLayout root throws ClassCastException before
      // any child is checked.
      LinearLayout imageInner = (LinearLayout) rootView;

      id = R.id.middle_heart_image;
      ImageView middleHeartImage = ViewBindings.findChildViewById(rootView, id);
      if (middleHeartImage == null) {
        break missingId;
      }

      id = R.id.partner_one_image;
      // The partner views must be SvgImageView or subclasses here, so a layout that uses another
      // image class under this id fails the cast.
      SvgImageView partnerOneImage = ViewBindings.findChildViewById(rootView, id);
      if (partnerOneImage == null) {
        break missingId;
      }

      id = R.id.partner_two_image;
      SvgImageView partnerTwoImage = ViewBindings.findChildViewById(rootView, id);
      if (partnerTwoImage == null) {
        break missingId;
      }

      return new HeartThemeBinding((LinearLayout) rootView, imageInner, middleHeartImage,
          partnerOneImage, partnerTwoImage);
    }
    // If partner_one_image is missing, the third lookup never runs and the message names
    // partner_one_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
