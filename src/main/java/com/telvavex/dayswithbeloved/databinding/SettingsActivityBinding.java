/*
 * Wraps the settings screen layout, whose root FrameLayout is also exposed as settingsWrapper.
 * bind looks up no children, so it cannot fail for a missing child ID. It fails only on a null
 * root or on a root that is not a FrameLayout.
 */
package com.telvavex.dayswithbeloved.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvavex.dayswithbeloved.R;

public final class SettingsActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout settingsWrapper;

  private SettingsActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout settingsWrapper) {
    this.rootView = rootView;
    this.settingsWrapper = settingsWrapper;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; addView does the attaching when requested.
    View root = inflater.inflate(R.layout.settings_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsActivityBinding bind(@NonNull View rootView) {
    // An explicit null check, since no child lookup would otherwise touch rootView before the
    // casts.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // settingsWrapper is the root view itself, not a child. Both fields therefore refer to the
    // same FrameLayout.
    FrameLayout settingsWrapper = (FrameLayout) rootView;

    return new SettingsActivityBinding((FrameLayout) rootView, settingsWrapper);
  }
}
