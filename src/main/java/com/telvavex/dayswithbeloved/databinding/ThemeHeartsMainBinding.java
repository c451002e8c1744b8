/*
 * Binds the views of the theme_hearts_main layout to typed final fields, so callers can reach them
 * without their own findViewById calls. inflate builds the view tree from
 * R.layout.theme_hearts_main, adds it to a parent if asked, and passes the root to bind. bind
 * looks up each required child by id in a fixed order. It either returns a fully populated
 * instance or throws an exception naming the first id it could not find. The root must be a
 * ScrollView, and it is exposed both through getRoot and as scrollWrapper.
 */
package com.telvavex.dayswithbeloved.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.meg7.widget.SvgImageView;
import com.telvavex.dayswithbeloved.R;

/**
 * Every field is final and is set once by the private constructor. Only bind calls that
 * constructor, and only after all lookups succeed, so no field of a returned instance is null.
 */
public final class ThemeHeartsMainBinding implements ViewBinding {
  /**
   * This is the same object as scrollWrapper, because bind passes the one root view into both
   * constructor slots.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout LinearLayout1;

  @NonNull
  public final RelativeLayout adFragment;

  @NonNull
  public final AdView adView;

  @NonNull
  public final TextView dateTime;

  @NonNull
  public final TextView extrainfo;

  @NonNull
  public final LinearLayout imagesWrapper;

  @NonNull
  public final RelativeLayout mainWrapper;

  @NonNull
  public final ImageView menuIc;

  @NonNull
  public final ImageView middleHeartImage;

  /**
   * The field is typed SvgImageView, so the element with id partner_one_image must be that class
   * or a subclass. Any other type fails the cast in bind with a ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public final SvgImageView partnerOneImage;

  @NonNull
  public final TextView partnerOneName;

  @NonNull
  public final SvgImageView partnerTwoImage;

  @NonNull
  public final TextView partnerTwoName;

  /**
   * This field is not looked up by id; bind assigns the root view itself here.
   */
  @NonNull
  public final ScrollView scrollWrapper;

  @NonNull
  public final ImageView settingsImageview;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView widgetBottomTitle;

  @NonNull
  public final TextView widgetTopTitle;

  /**
   * The constructor is private, so bind is the only way to get an instance. It stores its
   * arguments as given and does not check them.
   */
  private ThemeHeartsMainBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout LinearLayout1, @NonNull RelativeLayout adFragment,
      @NonNull AdView adView, @NonNull TextView dateTime, @NonNull TextView extrainfo,
      @NonNull LinearLayout imagesWrapper, @NonNull RelativeLayout mainWrapper,
      @NonNull ImageView menuIc, @NonNull ImageView middleHeartImage,
      @NonNull SvgImageView partnerOneImage, @NonNull TextView partnerOneName,
      @NonNull SvgImageView partnerTwoImage, @NonNull TextView partnerTwoName,
      @NonNull ScrollView scrollWrapper, @NonNull ImageView settingsImageview,
      @NonNull TextView textView2, @NonNull TextView widgetBottomTitle,
      @NonNull TextView widgetTopTitle) {
    this.rootView = rootView;
    this.LinearLayout1 = LinearLayout1;
    this.adFragment = adFragment;
    this.adView = adView;
    this.dateTime = dateTime;
    this.extrainfo = extrainfo;
    this.imagesWrapper = imagesWrapper;
    this.mainWrapper = mainWrapper;
    this.menuIc = menuIc;
    this.middleHeartImage = middleHeartImage;
    this.partnerOneImage = partnerOneImage;
    this.partnerOneName = partnerOneName;
    this.partnerTwoImage = partnerTwoImage;
    this.partnerTwoName = partnerTwoName;
    this.scrollWrapper = scrollWrapper;
    this.settingsImageview = settingsImageview;
    this.textView2 = textView2;
    this.widgetBottomTitle = widgetBottomTitle;
    this.widgetTopTitle = widgetTopTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the top of the bound tree. When inflate ran with attachToParent false, the caller
    // must add this view to a container.
    return rootView;
  }

  @NonNull
  public static ThemeHeartsMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the inflater has no parent from which to build
    // layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThemeHeartsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and the attaching is done by hand below, so bind receives
    // the same root object in both cases. Passing parent still lets the inflater build layout
    // params that match the parent for the root.
    View root = inflater.inflate(R.layout.theme_hearts_main, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThemeHeartsMainBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the return and falls
    // through to the error below. At that point id still holds the id of the failed lookup.
    missingId: {
      id = R.id.LinearLayout1;
      // findChildViewById searches the views below rootView and yields null when no view has this
      // id. The result is cast to the declared type at this assignment.
      LinearLayout LinearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayout1 == null) {
        break missingId;
      }

      id = R.id.adFragment;
      RelativeLayout adFragment = ViewBindings.findChildViewById(rootView, id);
      if (adFragment == null) {
        break missingId;
      }

      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.date_time;
      TextView dateTime = ViewBindings.findChildViewById(rootView, id);
      if (dateTime == null) {
        break missingId;
      }

      id = R.id.extrainfo;
      TextView extrainfo = ViewBindings.findChildViewById(rootView, id);
      if (extrainfo == null) {
        break missingId;
      }

      id = R.id.imagesWrapper;
      LinearLayout imagesWrapper = ViewBindings.findChildViewById(rootView, id);
      if (imagesWrapper == null) {
        break missingId;
      }

      id = R.id.main_wrapper;
      RelativeLayout mainWrapper = ViewBindings.findChildViewById(rootView, id);
      if (mainWrapper == null) {
        break missingId;
      }

      id = R.id.menu_ic;
      ImageView menuIc = ViewBindings.findChildViewById(rootView, id);
      if (menuIc == null) {
        break missingId;
      }

      id = R.id.middle_heart_image;
      ImageView middleHeartImage = ViewBindings.findChildViewById(rootView, id);
      if (middleHeartImage == null) {
        break missingId;
      }

      id = R.id.partner_one_image;
      SvgImageView partnerOneImage = ViewBindings.findChildViewById(rootView, id);
      if (partnerOneImage == null) {
        break missingId;
      }

      id = R.id.partner_one_name;
      TextView partnerOneName = ViewBindings.findChildViewById(rootView, id);
      if (partnerOneName == null) {
        break missingId;
      }

      id = R.id.partner_two_image;
      SvgImageView partnerTwoImage = ViewBindings.findChildViewById(rootView, id);
      if (partnerTwoImage == null) {
        break missingId;
      }

      id = R.id.partner_two_name;
      TextView partnerTwoName = ViewBindings.findChildViewById(rootView, id);
      if (partnerTwoName == null) {
        break missingId;
      }

      // The root is taken as it is rather than looked up. If rootView is not a ScrollView, this
      // cast throws ClassCastException and id is never used.
      ScrollView scrollWrapper = (ScrollView) rootView;

      id = R.id.settings_imageview;
      ImageView settingsImageview = ViewBindings.findChildViewById(rootView, id);
      if (settingsImageview == null) {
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

      // This is reached only when all 17 id lookups returned non-null. The root is passed twice,
      // once as rootView and once as scrollWrapper.
      return new ThemeHeartsMainBinding((ScrollView) rootView, LinearLayout1, adFragment, adView,
          dateTime, extrainfo, imagesWrapper, mainWrapper, menuIc, middleHeartImage,
          partnerOneImage, partnerOneName, partnerTwoImage, partnerTwoName, scrollWrapper,
          settingsImageview, textView2, widgetBottomTitle, widgetTopTitle);
    }
    // id holds the last value assigned before the break, so only the first missing view in lookup
    // order is reported. For example, if date_time is absent and every earlier view exists, id is
    // R.id.date_time, and getResourceName returns a name of the form package:id/date_time.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so a caller never receives a partly bound
    // object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
