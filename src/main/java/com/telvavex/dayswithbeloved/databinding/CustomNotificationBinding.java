/*
 * Binds the custom_notification layout, with two partner images, a heart image, two name texts and
 * a days text, to typed fields. Both inflate overloads inflate the layout and delegate to bind,
 * which can also take an existing root. bind resolves seven children by id, uses the root itself
 * as widgetAll, and throws on the first missing child. A returned instance therefore has all eight
 * public fields set.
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

import com.telvavex.dayswithbeloved.R;

public final class CustomNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageheart;

  @NonNull
  public final ImageView imagep1;

  @NonNull
  public final ImageView imagep2;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView notificationDays;

  @NonNull
  public final TextView p1Name;

  @NonNull
  public final TextView p2Name;

  @NonNull
  public final LinearLayout widgetAll;

  private CustomNotificationBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageheart,
      @NonNull ImageView imagep1, @NonNull ImageView imagep2, @NonNull LinearLayout layout,
      @NonNull TextView notificationDays, @NonNull TextView p1Name, @NonNull TextView p2Name,
      @NonNull LinearLayout widgetAll) {
    this.rootView = rootView;
    this.imageheart = imageheart;
    this.imagep1 = imagep1;
    this.imagep2 = imagep2;
    this.layout = layout;
    this.notificationDays = notificationDays;
    this.p1Name = p1Name;
    this.p2Name = p2Name;
    this.widgetAll = widgetAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater create matching layout
    // parameters while the explicit addView controls attachment. attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.custom_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomNotificationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.imageheart;
      // The target type comes from the variable, so a view of an incompatible class under this id
      // throws ClassCastException instead of returning null.
      ImageView imageheart = ViewBindings.findChildViewById(rootView, id);
      if (imageheart == null) {
        break missingId;
      }

      id = R.id.imagep1;
      ImageView imagep1 = ViewBindings.findChildViewById(rootView, id);
      if (imagep1 == null) {
        break missingId;
      }

      id = R.id.imagep2;
      ImageView imagep2 = ViewBindings.findChildViewById(rootView, id);
      if (imagep2 == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.notification_days;
      TextView notificationDays = ViewBindings.findChildViewById(rootView, id);
      if (notificationDays == null) {
        break missingId;
      }

      id = R.id.p1_name;
      TextView p1Name = ViewBindings.findChildViewById(rootView, id);
      if (p1Name == null) {
        break missingId;
      }

      id = R.id.p2_name;
      TextView p2Name = ViewBindings.findChildViewById(rootView, id);
      if (p2Name == null) {
        break missingId;
      }

      // The root becomes widgetAll with no lookup. This cast runs only after every child lookup
      // succeeded, so a missing child is reported before a wrongly typed root would be.
      LinearLayout widgetAll = (LinearLayout) rootView;

      return new CustomNotificationBinding((LinearLayout) rootView, imageheart, imagep1, imagep2,
          layout, notificationDays, p1Name, p2Name, widgetAll);
    }
    // For example, when p1_name is missing, id is still R.id.p1_name, and the thrown message ends
    // with that full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
