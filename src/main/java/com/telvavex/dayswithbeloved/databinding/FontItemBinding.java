/*
 * Binds the font_item layout, a FrameLayout root holding one text view, to typed fields. Inflate
 * through either overload or pass an existing root to bind, which requires font_item_text and
 * throws if it is absent.
 */
package com.telvavex.dayswithbeloved.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavex.dayswithbeloved.R;

public final class FontItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView fontItemText;

  private FontItemBinding(@NonNull FrameLayout rootView, @NonNull TextView fontItemText) {
    this.rootView = rootView;
    this.fontItemText = fontItemText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FontItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FontItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attachToParent true requires a non-null parent
    // for the addView below.
    View root = inflater.inflate(R.layout.font_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FontItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.font_item_text;
      TextView fontItemText = ViewBindings.findChildViewById(rootView, id);
      if (fontItemText == null) {
        break missingId;
      }

      // The root must be a FrameLayout, unlike most sibling layouts, whose roots are LinearLayout.
      return new FontItemBinding((FrameLayout) rootView, fontItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
