/*
 * Gives typed access to the views of the content_main layout so callers skip their own lookups. A
 * caller either inflates the layout through an inflate overload, and both overloads end in bind,
 * or passes an already inflated root straight to bind. bind resolves each required child by id and
 * uses the root itself as mainWrapper. It then either returns an instance with every field set or
 * throws, so no public field is ever null once an instance exists.
 */
package com.telvavex.dayswithbeloved.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meg7.widget.CircleImageView;
import com.telvavex.dayswithbeloved.R;

public final class ContentMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout LinearLayout1;

  @NonNull
  public final TextView dateTime;

  @NonNull
  public final LinearLayout imagesWrapper;

  @NonNull
  public final LinearLayout mainWrapper;

  @NonNull
  public final ImageView middleHeartImage;

  @NonNull
  public final CircleImageView partnerOneImage;

  @NonNull
  public final TextView partnerOneName;

  @NonNull
  public final CircleImageView partnerTwoImage;

  @NonNull
  public final TextView partnerTwoName;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView widgetBottomTitle;

  @NonNull
  public final TextView widgetTopTitle;

  private ContentMainBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout LinearLayout1,
      @NonNull TextView dateTime, @NonNull LinearLayout imagesWrapper,
      @NonNull LinearLayout mainWrapper, @NonNull ImageView middleHeartImage,
      @NonNull CircleImageView partnerOneImage, @NonNull TextView partnerOneName,
      @NonNull CircleImageView partnerTwoImage, @NonNull TextView partnerTwoName,
      @NonNull TextView textView2, @NonNull TextView widgetBottomTitle,
      @NonNull TextView widgetTopTitle) {
    this.rootView = rootView;
    this.LinearLayout1 = LinearLayout1;
    this.dateTime = dateTime;
    this.imagesWrapper = imagesWrapper;
    this.mainWrapper = mainWrapper;
    this.middleHeartImage = middleHeartImage;
    this.partnerOneImage = partnerOneImage;
    this.partnerOneName = partnerOneName;
    this.partnerTwoImage = partnerTwoImage;
    this.partnerTwoName = partnerTwoName;
    this.textView2 = textView2;
    this.widgetBottomTitle = widgetBottomTitle;
    this.widgetTopTitle = widgetTopTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters that suit it.
    // Attaching is always done by the explicit addView below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.content_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break out of this labeled block skips the return, so reaching the code after the block
    // means some lookup returned null.
    missingId: {
      id = R.id.LinearLayout1;
      // The lookup's type is inferred from this variable, so a view with this id but an
      // incompatible class fails with ClassCastException here instead of yielding null.
      LinearLayout LinearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayout1 == null) {
        break missingId;
      }

      id = R.id.date_time;
      TextView dateTime = ViewBindings.findChildViewById(rootView, id);
      if (dateTime == null) {
        break missingId;
      }

      id = R.id.imagesWrapper;
      LinearLayout imagesWrapper = ViewBindings.findChildViewById(rootView, id);
      if (imagesWrapper == null) {
        break missingId;
      }

      // The root serves as mainWrapper, so there is no lookup and no null check here. The cast
      // throws if the layout's root is not a LinearLayout.
      LinearLayout mainWrapper = (LinearLayout) rootView;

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

      // Every argument is non-null here, and the root is cast once more for the private rootView
      // field.
      return new ContentMainBinding((LinearLayout) rootView, LinearLayout1, dateTime, imagesWrapper,
          mainWrapper, middleHeartImage, partnerOneImage, partnerOneName, partnerTwoImage,
          partnerTwoName, textView2, widgetBottomTitle, widgetTopTitle);
    }
    // For example, if date_time is absent, id still holds R.id.date_time after the break, so the
    // message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Failures surface as NullPointerException, so a caller that wants to recover must catch that
    // type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
