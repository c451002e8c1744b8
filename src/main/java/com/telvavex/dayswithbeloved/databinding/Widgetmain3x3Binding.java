/*
 * Gives typed access to the children of the widgetmain3x3 layout. Each inflate overload creates
 * the view tree detached, adds it to the parent only when asked, and passes the root to bind. bind
 * resolves nine child ids one after another and builds the binding only if all are present.
 * Otherwise it throws a NullPointerException carrying the name of the first id that was not found.
 * The root LinearLayout is stored both as the binding root and as widget3x3all.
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

public final class Widgetmain3x3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout LinearLayout1;

  @NonNull
  public final LinearLayout LinearLayout2;

  @NonNull
  public final ImageView backgroundImage2;

  @NonNull
  public final ImageView textView13x3;

  @NonNull
  public final ImageView textView23x3;

  @NonNull
  public final ImageView textView3x3;

  @NonNull
  public final ImageView widget31;

  @NonNull
  public final ImageView widget32;

  @NonNull
  public final ImageView widget33;

  @NonNull
  public final LinearLayout widget3x3all;

  /**
   * Private so that an instance exists only through bind, which guarantees that every field passed
   * in is non-null.
   */
  private Widgetmain3x3Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LinearLayout1, @NonNull LinearLayout LinearLayout2,
      @NonNull ImageView backgroundImage2, @NonNull ImageView textView13x3,
      @NonNull ImageView textView23x3, @NonNull ImageView textView3x3, @NonNull ImageView widget31,
      @NonNull ImageView widget32, @NonNull ImageView widget33, @NonNull LinearLayout widget3x3all) {
    this.rootView = rootView;
    this.LinearLayout1 = LinearLayout1;
    this.LinearLayout2 = LinearLayout2;
    this.backgroundImage2 = backgroundImage2;
    this.textView13x3 = textView13x3;
    this.textView23x3 = textView23x3;
    this.textView3x3 = textView3x3;
    this.widget31 = widget31;
    this.widget32 = widget32;
    this.widget33 = widget33;
    this.widget3x3all = widget3x3all;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Widgetmain3x3Binding inflate(@NonNull LayoutInflater inflater) {
    // A convenience form that neither uses nor attaches to any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Widgetmain3x3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the layout's root as the returned view. The parent, if any, only
    // provides layout params for it. addView below requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.widgetmain3x3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Widgetmain3x3Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and each null result breaks out of this block with id set to
    // that view's id. Falling out of the block is the only way to reach the exception. For
    // example, if widget32 is absent, every earlier view was found and the message names widget32.
    missingId: {
      id = R.id.LinearLayout1;
      // findChildViewById searches rootView's children and their subtrees, so rootView's own id
      // never matches.
      LinearLayout LinearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayout1 == null) {
        break missingId;
      }

      id = R.id.LinearLayout2;
      LinearLayout LinearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayout2 == null) {
        break missingId;
      }

      id = R.id.backgroundImage2;
      ImageView backgroundImage2 = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage2 == null) {
        break missingId;
      }

      id = R.id.textView13x3;
      ImageView textView13x3 = ViewBindings.findChildViewById(rootView, id);
      if (textView13x3 == null) {
        break missingId;
      }

      id = R.id.textView23x3;
      ImageView textView23x3 = ViewBindings.findChildViewById(rootView, id);
      if (textView23x3 == null) {
        break missingId;
      }

      id = R.id.textView3x3;
      ImageView textView3x3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3x3 == null) {
        break missingId;
      }

      id = R.id.widget31;
      ImageView widget31 = ViewBindings.findChildViewById(rootView, id);
      if (widget31 == null) {
        break missingId;
      }

      id = R.id.widget32;
      ImageView widget32 = ViewBindings.findChildViewById(rootView, id);
      if (widget32 == null) {
        break missingId;
      }

      id = R.id.widget33;
      ImageView widget33 = ViewBindings.findChildViewById(rootView, id);
      if (widget33 == null) {
        break missingId;
      }

      // No lookup is made for this field: it is the root, cast to LinearLayout. A different root
      // type throws a ClassCastException here.
      LinearLayout widget3x3all = (LinearLayout) rootView;

      return new Widgetmain3x3Binding((LinearLayout) rootView, LinearLayout1, LinearLayout2,
          backgroundImage2, textView13x3, textView23x3, textView3x3, widget31, widget32, widget33,
          widget3x3all);
    }
    // Converts the id left by the failed lookup into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
