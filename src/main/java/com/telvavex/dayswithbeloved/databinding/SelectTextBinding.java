/*
 * Holds typed references to the text-entry layout: a LinearLayout with an OK button and an
 * EditText. An inflate overload inflates the layout and passes its root to bind. bind looks up the
 * button first and then the text field, and builds the binding once both exist. If either is
 * absent it throws an exception naming the first ID it could not find.
 */
package com.telvavex.dayswithbeloved.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavex.dayswithbeloved.R;

public final class SelectTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonSelectTextOk;

  @NonNull
  public final EditText editCustomText;

  private SelectTextBinding(@NonNull LinearLayout rootView, @NonNull Button buttonSelectTextOk,
      @NonNull EditText editCustomText) {
    this.rootView = rootView;
    this.buttonSelectTextOk = buttonSelectTextOk;
    this.editCustomText = editCustomText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params; it becomes the actual container only
    // through the addView call, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.select_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectTextBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // The button is checked before the text field. If both are missing, the message names
      // button_select_text_ok.
      id = R.id.button_select_text_ok;
      Button buttonSelectTextOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonSelectTextOk == null) {
        break missingId;
      }

      id = R.id.edit_custom_text;
      EditText editCustomText = ViewBindings.findChildViewById(rootView, id);
      if (editCustomText == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new SelectTextBinding((LinearLayout) rootView, buttonSelectTextOk, editCustomText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
