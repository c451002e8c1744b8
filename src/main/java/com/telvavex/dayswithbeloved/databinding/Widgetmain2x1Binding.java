/*
 * Wraps the widgetmain2x1 layout so its required child views can be reached as typed fields
 * instead of separate lookups. Both inflate overloads end in bind, which looks up each child by id
 * in a fixed order and builds an instance only when every one was found. The first id that is not
 * found stops the lookup and is reported by name in a NullPointerException. The root must be a
 * LinearLayout, and it is exposed both through getRoot and as widget2x1all.
 */
package com.telvavex.dayswithbeloved.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavex.dayswithbeloved.R;

public final class Widgetmain2x1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout LinearLayout1;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final RelativeLayout relative;

  @NonNull
  public final ImageView textView2x1;

  @NonNull
  public final ImageView widget1;

  @NonNull
  public final ImageView widget11;

  @NonNull
  public final ImageView widget12;

  @NonNull
  public final LinearLayout widget2x1all;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each public field is
   * non-null for the life of the binding.
   */
  private Widgetmain2x1Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout LinearLayout1,
      @NonNull ImageView backgroundImage, @NonNull RelativeLayout relative,
      @NonNull ImageView textView2x1, @NonNull ImageView widget1, @NonNull ImageView widget11,
      @NonNull ImageView widget12, @NonNull LinearLayout widget2x1all) {
    this.rootView = rootView;
    this.LinearLayout1 = LinearLayout1;
    this.backgroundImage = backgroundImage;
    this.relative = relative;
    this.textView2x1 = textView2x1;
    this.widget1 = widget1;
    this.widget11 = widget11;
    this.widget12 = widget12;
    this.widget2x1all = widget2x1all;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Widgetmain2x1Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Widgetmain2x1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching so that bind gets the layout's own root, not the parent.
    // The parent, when given, still supplies layout params for that root. Passing attachToParent
    // as true needs a non-null parent.
    View root = inflater.inflate(R.layout.widgetmain2x1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Widgetmain2x1Binding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id that was
    // not found. Reaching the code after the block therefore means a view was missing. For
    // example, if backgroundImage is absent, id is R.id.backgroundImage and the message names it.
    missingId: {
      id = R.id.LinearLayout1;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself.
      LinearLayout LinearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayout1 == null) {
        break missingId;
      }

      id = R.id.backgroundImage;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.relative;
      RelativeLayout relative = ViewBindings.findChildViewById(rootView, id);
      if (relative == null) {
        break missingId;
      }

      id = R.id.textView2x1;
      ImageView textView2x1 = ViewBindings.findChildViewById(rootView, id);
      if (textView2x1 == null) {
        break missingId;
      }

      id = R.id.widget1;
      ImageView widget1 = ViewBindings.findChildViewById(rootView, id);
      if (widget1 == null) {
        break missingId;
      }

      id = R.id.widget11;
      ImageView widget11 = ViewBindings.findChildViewById(rootView, id);
      if (widget11 == null) {
        break missingId;
      }

      id = R.id.widget12;
      ImageView widget12 = ViewBindings.findChildViewById(rootView, id);
      if (widget12 == null) {
        break missingId;
      }

      // The root itself fills this field, so no lookup is done for it. A root that is not a
      // LinearLayout fails this cast with a ClassCastException before any binding is built.
      LinearLayout widget2x1all = (LinearLayout) rootView;

      return new Widgetmain2x1Binding((LinearLayout) rootView, LinearLayout1, backgroundImage,
          relative, textView2x1, widget1, widget11, widget12, widget2x1all);
    }
    // Turns the numeric id into its full resource name so the error names the view rather than a
    // raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
