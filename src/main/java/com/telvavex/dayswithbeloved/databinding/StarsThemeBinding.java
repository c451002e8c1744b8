/*
 * Holds typed references to the stars theme layout. It has the same shape as the square theme: a
 * LinearLayout root, also exposed as imageInner, with a heart image and two partner images. Here
 * the partner images are SvgImageView. bind resolves the three children in order and builds the
 * binding, or throws an exception naming the first missing ID.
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

public final class StarsThemeBinding implements ViewBinding {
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

  private StarsThemeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout imageInner,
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
  public static StarsThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StarsThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent passed here only supplies layout params, and attachment depends on
    // attachToParent.
    View root = inflater.inflate(R.layout.stars_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StarsThemeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // The root doubles as imageInner. A non-LinearLayout root fails this cast before any child
      // lookup runs.
      LinearLayout imageInner = (LinearLayout) rootView;

      // The IDs match the square theme's, so the two theme layouts can share ID-based code.
      id = R.id.middle_heart_image;
      ImageView middleHeartImage = ViewBindings.findChildViewById(rootView, id);
      if (middleHeartImage == null) {
        break missingId;
      }

      id = R.id.partner_one_image;
      // The result is typed as SvgImageView, so a different view class under this ID fails with
      // ClassCastException, not with the missing-view message.
      SvgImageView partnerOneImage = ViewBindings.findChildViewById(rootView, id);
      if (partnerOneImage == null) {
        break missingId;
      }

      id = R.id.partner_two_image;
      SvgImageView partnerTwoImage = ViewBindings.findChildViewById(rootView, id);
      if (partnerTwoImage == null) {
        break missingId;
      }

      // imageInner and rootView hold the same view.
      return new StarsThemeBinding((LinearLayout) rootView, imageInner, middleHeartImage,
          partnerOneImage, partnerTwoImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
