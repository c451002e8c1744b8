/*
 * Holds typed references to the square photo theme layout. Its root LinearLayout, exposed also as
 * imageInner, holds a middle heart image and two RectangleImageView partner images. bind checks
 * the three children in order and either builds the binding or throws an exception naming the
 * first missing ID.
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

import com.meg7.widget.RectangleImageView;
import com.telvavex.dayswithbeloved.R;

public final class SquareThemeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout imageInner;

  @NonNull
  public final ImageView middleHeartImage;

  @NonNull
  public final RectangleImageView partnerOneImage;

  @NonNull
  public final RectangleImageView partnerTwoImage;

  private SquareThemeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout imageInner,
      @NonNull ImageView middleHeartImage, @NonNull RectangleImageView partnerOneImage,
      @NonNull RectangleImageView partnerTwoImage) {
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
  public static SquareThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SquareThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent only for layout params, and adding to the parent happens
    // separately, only if attachToParent is true.
    View root = inflater.inflate(R.layout.square_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SquareThemeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // imageInner is the root itself, taken by a cast rather than an ID lookup. A root that is
      // not a LinearLayout throws ClassCastException here, before any child is checked.
      LinearLayout imageInner = (LinearLayout) rootView;

      // The heart is checked first and then partner one and partner two. If the heart and partner
      // two are both absent, only middle_heart_image is reported.
      id = R.id.middle_heart_image;
      ImageView middleHeartImage = ViewBindings.findChildViewById(rootView, id);
      if (middleHeartImage == null) {
        break missingId;
      }

      id = R.id.partner_one_image;
      // The found view is typed as RectangleImageView, so a layout placing another view class
      // under this ID fails with ClassCastException rather than with the missing-view message.
      RectangleImageView partnerOneImage = ViewBindings.findChildViewById(rootView, id);
      if (partnerOneImage == null) {
        break missingId;
      }

      id = R.id.partner_two_image;
      RectangleImageView partnerTwoImage = ViewBindings.findChildViewById(rootView, id);
      if (partnerTwoImage == null) {
        break missingId;
      }

      // rootView and imageInner are passed as the same object, so both fields and getRoot return
      // one LinearLayout.
      return new SquareThemeBinding((LinearLayout) rootView, imageInner, middleHeartImage,
          partnerOneImage, partnerTwoImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
