/*
 * Binds the edit_special_day layout, which has date-picking, confirm, cancel and remove controls,
 * a description label and editor, a date display and an error text, to typed fields. Both inflate
 * overloads inflate the layout and end in bind, which also accepts an existing root. bind resolves
 * eight children by id in a fixed order and throws on the first one missing. A returned instance
 * therefore has every public field non-null.
 */
package com.telvavex.dayswithbeloved.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavex.dayswithbeloved.R;

public final class EditSpecialDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btPickDate;

  @NonNull
  public final Button buttonCancelAddSpecialDay;

  /**
   * Declared as TextView, so the view with this id may be any TextView subclass, including a
   * Button.
   */
  @NonNull
  public final TextView buttonRemoveSpecialDay;

  @NonNull
  public final Button buttonSelectTextOk;

  @NonNull
  public final TextView errorText;

  /**
   * specialDateDesc and specialDateDescEdit are looked up under separate ids, so each must exist
   * in the layout on its own.
   */
  @NonNull
  public final TextView specialDateDesc;

  @NonNull
  public final EditText specialDateDescEdit;

  @NonNull
  public final TextView specialDateSet;

  private EditSpecialDayBinding(@NonNull LinearLayout rootView, @NonNull Button btPickDate,
      @NonNull Button buttonCancelAddSpecialDay, @NonNull TextView buttonRemoveSpecialDay,
      @NonNull Button buttonSelectTextOk, @NonNull TextView errorText,
      @NonNull TextView specialDateDesc, @NonNull EditText specialDateDescEdit,
      @NonNull TextView specialDateSet) {
    this.rootView = rootView;
    this.btPickDate = btPickDate;
    this.buttonCancelAddSpecialDay = buttonCancelAddSpecialDay;
    this.buttonRemoveSpecialDay = buttonRemoveSpecialDay;
    this.buttonSelectTextOk = buttonSelectTextOk;
    this.errorText = errorText;
    this.specialDateDesc = specialDateDesc;
    this.specialDateDescEdit = specialDateDescEdit;
    this.specialDateSet = specialDateSet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditSpecialDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditSpecialDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent helps create layout parameters only; attachment is the explicit addView below,
    // and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.edit_special_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditSpecialDayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btPickDate;
      // The declared type determines the cast, so a view with this id that is not a Button throws
      // ClassCastException here.
      Button btPickDate = ViewBindings.findChildViewById(rootView, id);
      if (btPickDate == null) {
        break missingId;
      }

      id = R.id.button_cancel_add_special_day;
      Button buttonCancelAddSpecialDay = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancelAddSpecialDay == null) {
        break missingId;
      }

      id = R.id.button_remove_special_day;
      TextView buttonRemoveSpecialDay = ViewBindings.findChildViewById(rootView, id);
      if (buttonRemoveSpecialDay == null) {
        break missingId;
      }

      id = R.id.button_select_text_ok;
      Button buttonSelectTextOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonSelectTextOk == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.specialDateDesc;
      TextView specialDateDesc = ViewBindings.findChildViewById(rootView, id);
      if (specialDateDesc == null) {
        break missingId;
      }

      id = R.id.specialDateDescEdit;
      // An EditText is required here; a plain TextView under this id fails the cast.
      EditText specialDateDescEdit = ViewBindings.findChildViewById(rootView, id);
      if (specialDateDescEdit == null) {
        break missingId;
      }

      id = R.id.specialDateSet;
      TextView specialDateSet = ViewBindings.findChildViewById(rootView, id);
      if (specialDateSet == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed, and the root must be a LinearLayout for this
      // cast.
      return new EditSpecialDayBinding((LinearLayout) rootView, btPickDate,
          buttonCancelAddSpecialDay, buttonRemoveSpecialDay, buttonSelectTextOk, errorText,
          specialDateDesc, specialDateDescEdit, specialDateSet);
    }
    // For example, if errorText is missing, the four earlier lookups succeed, id stays
    // R.id.errorText after the break, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
