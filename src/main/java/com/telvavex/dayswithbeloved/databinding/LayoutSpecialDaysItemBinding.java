/*
 * Holds typed references to the views of the special-day item layout, a CardView with six required
 * child views. Each inflate overload inflates the layout and passes its root to bind. bind looks
 * up every child by ID in a fixed order. If all six are found it builds the binding, whose public
 * final fields let callers reach the views without looking them up again. Otherwise it throws an
 * exception that names the first missing ID.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavex.dayswithbeloved.R;

public final class LayoutSpecialDaysItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView specialDayDate;

  @NonNull
  public final TextView specialDayDescription;

  @NonNull
  public final ImageView specialDayIcon;

  @NonNull
  public final TextView specialDayLeft;

  @NonNull
  public final LinearLayout specialDayWrapper;

  @NonNull
  public final TextView specialDaysLater;

  private LayoutSpecialDaysItemBinding(@NonNull CardView rootView, @NonNull TextView specialDayDate,
      @NonNull TextView specialDayDescription, @NonNull ImageView specialDayIcon,
      @NonNull TextView specialDayLeft, @NonNull LinearLayout specialDayWrapper,
      @NonNull TextView specialDaysLater) {
    this.rootView = rootView;
    this.specialDayDate = specialDayDate;
    this.specialDayDescription = specialDayDescription;
    this.specialDayIcon = specialDayIcon;
    this.specialDayLeft = specialDayLeft;
    this.specialDayWrapper = specialDayWrapper;
    this.specialDaysLater = specialDaysLater;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpecialDaysItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpecialDaysItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build the root's layout params from it.
    // Attaching is done separately by the addView below, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_special_days_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpecialDaysItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    // Lookups run in field order and stop at the first null. If both specialDayDate and
    // specialDayLeft are absent, id still holds R.id.specialDayDate when the block is left, so
    // only that name reaches the message.
    missingId: {
      id = R.id.specialDayDate;
      TextView specialDayDate = ViewBindings.findChildViewById(rootView, id);
      if (specialDayDate == null) {
        break missingId;
      }

      id = R.id.specialDayDescription;
      TextView specialDayDescription = ViewBindings.findChildViewById(rootView, id);
      if (specialDayDescription == null) {
        break missingId;
      }

      // This view's layout ID uses underscores while the field is camel-cased, so a renamed ID
      // must be changed here and not only in the field.
      id = R.id.special_day_icon;
      ImageView specialDayIcon = ViewBindings.findChildViewById(rootView, id);
      if (specialDayIcon == null) {
        break missingId;
      }

      id = R.id.specialDayLeft;
      TextView specialDayLeft = ViewBindings.findChildViewById(rootView, id);
      if (specialDayLeft == null) {
        break missingId;
      }

      id = R.id.specialDayWrapper;
      LinearLayout specialDayWrapper = ViewBindings.findChildViewById(rootView, id);
      if (specialDayWrapper == null) {
        break missingId;
      }

      id = R.id.specialDaysLater;
      TextView specialDaysLater = ViewBindings.findChildViewById(rootView, id);
      if (specialDaysLater == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view. The cast throws ClassCastException if the
      // layout's top-level element is not a CardView.
      return new LayoutSpecialDaysItemBinding((CardView) rootView, specialDayDate,
          specialDayDescription, specialDayIcon, specialDayLeft, specialDayWrapper,
          specialDaysLater);
    }
    // id still holds the value set just before the failed lookup, and it is turned into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
