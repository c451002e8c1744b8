/*
 * Wraps the widgetmain3x2 layout so its required children are held in typed, final fields. inflate
 * always builds the view tree detached, optionally adds it to a parent, and then hands it to bind.
 * bind looks up nine children by id in declaration order and stops at the first one not found,
 * throwing a NullPointerException that names that id. Only after all nine are found does it call
 * the private constructor. The root doubles as widget3x2all and must be a LinearLayout.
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

import com.telvavex.dayswithbeloved.R;

public final class Widgetmain3x2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout LinearLayout1;

  @NonNull
  public final LinearLayout LinearLayout2;

  @NonNull
  public final ImageView backgroundImage1;

  @NonNull
  public final ImageView textView13x2;

  @NonNull
  public final ImageView textView23x2;

  @NonNull
  public final ImageView textView3x2;

  @NonNull
  public final ImageView widget21;

  @NonNull
  public final ImageView widget22;

  @NonNull
  public final ImageView widget23;

  @NonNull
  public final LinearLayout widget3x2all;

  /**
   * Reached only from bind after every lookup has succeeded, so callers can read any field without
   * a null check.
   */
  private Widgetmain3x2Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout LinearLayout1,
      @NonNull LinearLayout LinearLayout2, @NonNull ImageView backgroundImage1,
      @NonNull ImageView textView13x2, @NonNull ImageView textView23x2,
      @NonNull ImageView textView3x2, @NonNull ImageView widget21, @NonNull ImageView widget22,
      @NonNull ImageView widget23, @NonNull LinearLayout widget3x2all) {
    this.rootView = rootView;
    this.LinearLayout1 = LinearLayout1;
    this.LinearLayout2 = LinearLayout2;
    this.backgroundImage1 = backgroundImage1;
    this.textView13x2 = textView13x2;
    this.textView23x2 = textView23x2;
    this.textView3x2 = textView3x2;
    this.widget21 = widget21;
    this.widget22 = widget22;
    this.widget23 = widget23;
    this.widget3x2all = widget3x2all;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Widgetmain3x2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root keeps only the attributes declared in the layout. No
    // parent-specific layout params are generated for it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Widgetmain3x2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is fixed to false here so the returned root is the layout's own root.
    // Attaching is done by hand just after. A true flag with a null parent cannot be honoured by
    // addView.
    View root = inflater.inflate(R.layout.widgetmain3x2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Widgetmain3x2Binding bind(@NonNull View rootView) {
    int id;
    // The labelled block doubles as error handling. id is reassigned before each lookup, so
    // whichever lookup returns null leaves its id in place when it breaks out. For example, if
    // textView23x2 is missing, the exception is built from R.id.textView23x2.
    missingId: {
      id = R.id.LinearLayout1;
      // findChildViewById looks only below rootView, so an id placed on the root itself would not
      // be found this way.
      LinearLayout LinearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayout1 == null) {
        break missingId;
      }

      id = R.id.LinearLayout2;
      LinearLayout LinearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayout2 == null) {
        break missingId;
      }

      id = R.id.backgroundImage1;
      ImageView backgroundImage1 = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage1 == null) {
        break missingId;
      }

      id = R.id.textView13x2;
      ImageView textView13x2 = ViewBindings.findChildViewById(rootView, id);
      if (textView13x2 == null) {
        break missingId;
      }

      id = R.id.textView23x2;
      ImageView textView23x2 = ViewBindings.findChildViewById(rootView, id);
      if (textView23x2 == null) {
        break missingId;
      }

      id = R.id.textView3x2;
      ImageView textView3x2 = ViewBindings.findChildViewById(rootView, id);
      if (textView3x2 == null) {
        break missingId;
      }

      id = R.id.widget21;
      ImageView widget21 = ViewBindings.findChildViewById(rootView, id);
      if (widget21 == null) {
        break missingId;
      }

      id = R.id.widget22;
      ImageView widget22 = ViewBindings.findChildViewById(rootView, id);
      if (widget22 == null) {
        break missingId;
      }

      id = R.id.widget23;
      ImageView widget23 = ViewBindings.findChildViewById(rootView, id);
      if (widget23 == null) {
        break missingId;
      }

      // The root needs no lookup because it is the view being bound. The cast requires the
      // layout's root element to be a LinearLayout.
      LinearLayout widget3x2all = (LinearLayout) rootView;

      return new Widgetmain3x2Binding((LinearLayout) rootView, LinearLayout1, LinearLayout2,
          backgroundImage1, textView13x2, textView23x2, textView3x2, widget21, widget22, widget23,
          widget3x2all);
    }
    // getResourceName gives the full name of the missing id, which makes the error readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
