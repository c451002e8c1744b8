/*
 * Binds the default_theme layout, a LinearLayout root holding a heart image between two
 * CircleImageView partner images, to typed fields. The inflate overloads inflate the layout and
 * pass the root to bind. bind treats the root as imageInner and looks up the other three views by
 * id, throwing on the first one missing.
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

import com.meg7.widget.CircleImageView;
import com.telvavex.dayswithbeloved.R;

public final class DefaultThemeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout imageInner;

  @NonNull
  public final ImageView middleHeartImage;

  @NonNull
  public final CircleImageView partnerOneImage;

  @NonNull
  public final CircleImageView partnerTwoImage;

  private DefaultThemeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout imageInner,
      @NonNull ImageView middleHeartImage, @NonNull CircleImageView partnerOneImage,
      @NonNull CircleImageView partnerTwoImage) {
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
  public static DefaultThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefaultThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; adding to it is done below, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.default_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefaultThemeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before children are checked.
      LinearLayout imageInner = (LinearLayout) rootView;

      id = R.id.middle_heart_image;
      ImageView middleHeartImage = ViewBindings.findChildViewById(rootView, id);
      if (middleHeartImage == null) {
        break missingId;
      }

      id = R.id.partner_one_image;
      // The variable's type drives the lookup's cast, so this view must be a CircleImageView or a
      // subclass.
      CircleImageView partnerOneImage = ViewBindings.findChildViewById(rootView, id);
      if (partnerOneImage == null) {
        break missingId;
      }

      id = R.id.partner_two_image;
      CircleImageView partnerTwoImage = ViewBindings.findChildViewById(rootView, id);
      if (partnerTwoImage == null) {
        break missingId;
      }

      return new DefaultThemeBinding((LinearLayout) rootView, imageInner, middleHeartImage,
          partnerOneImage, partnerTwoImage);
    }
    // If partner_two_image is missing, id still holds that id and the message gives its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
