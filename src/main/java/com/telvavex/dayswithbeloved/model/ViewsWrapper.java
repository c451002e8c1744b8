/*
 * Keeps references to seven views supplied by the caller, five text views and two image views, and
 * fills them from a UserData record. setViews is the main path. It loads a font from assets, sets
 * texts and colours, shows stored images or placeholder drawables, and sets the activity's
 * scroll_wrapper background from either a stored image or a theme drawable. changeFonts only swaps
 * the typeface of the text views. The getters and setters just swap references and never touch the
 * UI.
 */
package com.telvavex.dayswithbeloved.model;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvavex.dayswithbeloved.R;
import com.telvavex.dayswithbeloved.enums.Images;
import com.telvavex.dayswithbeloved.repository.UserData;
import com.telvavex.dayswithbeloved.util.FileUtils;

import java.io.InputStream;

public class ViewsWrapper {

    /**
     * These are views from the caller's layout; this class never inflates them or looks them up.
     * The constructor stores them without checks, so all seven must be non-null before changeFonts
     * or setViews runs.
     */
    private TextView partnerOneNameTV;
    private TextView partnerTwoNameTV;
    private TextView topTitleTV;
    private TextView bottomTitleTV;
    private TextView dateTimeTV;
    private ImageView partnerOneIV;
    private ImageView partnerTwoIV;

    public ViewsWrapper(TextView partnerOneNameTV, TextView partnerTwoNameTV,
                        TextView topTitleTV, TextView bottomTitleTV, TextView dateTimeTV,
                        ImageView partnerOneIV,
                        ImageView partnerTwoIV) {

        this.partnerOneNameTV = partnerOneNameTV;
        this.partnerTwoNameTV = partnerTwoNameTV;
        this.topTitleTV = topTitleTV;
        this.bottomTitleTV = bottomTitleTV;
        this.dateTimeTV = dateTimeTV;
        this.partnerOneIV = partnerOneIV;
        this.partnerTwoIV = partnerTwoIV;
    }

    public TextView getPartnerOneNameTV() {
        return partnerOneNameTV;
    }

    public void setPartnerOneNameTV(TextView partnerOneNameTV) {
        this.partnerOneNameTV = partnerOneNameTV;
    }

    public TextView getPartnerTwoNameTV() {
        return partnerTwoNameTV;
    }

    public void setPartnerTwoNameTV(TextView partnerTwoNameTV) {
        this.partnerTwoNameTV = partnerTwoNameTV;
    }

    public TextView getTopTitleTV() {
        return topTitleTV;
    }

    public void setTopTitleTV(TextView topTitleTV) {
        this.topTitleTV = topTitleTV;
    }

    public TextView getBottomTitleTV() {
        return bottomTitleTV;
    }

    public void setBottomTitleTV(TextView bottomTitleTV) {
        this.bottomTitleTV = bottomTitleTV;
    }

    public TextView getDateTimeTV() {
        return dateTimeTV;
    }

    public void setDateTimeTV(TextView dateTimeTV) {
        this.dateTimeTV = dateTimeTV;
    }

    public ImageView getPartnerOneIV() {
        return partnerOneIV;
    }

    public void setPartnerOneIV(ImageView partnerOneIV) {
        this.partnerOneIV = partnerOneIV;
    }

    public ImageView getPartnerTwoIV() {
        return partnerTwoIV;
    }

    public void setPartnerTwoIV(ImageView partnerTwoIV) {
        this.partnerTwoIV = partnerTwoIV;
    }

    /**
     * Applies one typeface to the five text views only; the two image views are left unchanged.
     */
    public void changeFonts(Typeface tf) {
        this.partnerOneNameTV.setTypeface(tf);
        this.partnerTwoNameTV.setTypeface(tf);
        this.topTitleTV.setTypeface(tf);
        this.bottomTitleTV.setTypeface(tf);
        this.dateTimeTV.setTypeface(tf);
    }

    /**
     * Maps a theme name to a background drawable. "default", "heart" and any unknown name all give
     * bg1, so "stars" gives bg4 and "abc" gives bg1. A null name throws from the string switch.
     */
    private int getThemeResource(String t) {
        int r;

        switch (t) {
            case "default":
                r = R.drawable.bg1;
                break;
            case "square":
                r = R.drawable.bg2;
                break;
            case "round":
                r = R.drawable.bg3;
                break;
            case "stars":
                r = R.drawable.bg4;
                break;
            case "heart":
                r = R.drawable.bg1;
                break;
            default:
                r = R.drawable.bg1;
        }

        return r;
    }

    /**
     * Fills every wrapped view from ud in one pass. The font and colour steps sit outside any try
     * block, so a missing font file, or a colour string that Color.parseColor rejects, throws out
     * of this method before the images and background are set.
     */
    public void setViews(Activity widgetConfigurationActivity, UserData ud) {
        // The font is found by name under assets; a font name of "serif" loads fonts/serif.ttf,
        // and createFromAsset throws if that file is absent.
        Typeface tf = Typeface.createFromAsset(widgetConfigurationActivity.getAssets(), "fonts/" + ud.getFontName() + ".ttf");

        this.partnerOneNameTV.setText(ud.getPartnerOneName());
        this.partnerOneNameTV.setTypeface(tf);
        this.partnerOneNameTV.setTextColor(Color.parseColor(ud.getNameTextColor()));
        this.partnerTwoNameTV.setText(ud.getPartnerTwoName());
        this.partnerTwoNameTV.setTextColor(Color.parseColor(ud.getNameTextColor()));
        this.partnerTwoNameTV.setTypeface(tf);

        this.topTitleTV.setText(ud.getWidgetTopTitle());
        this.topTitleTV.setTypeface(tf);
        this.topTitleTV.setTextColor(Color.parseColor(ud.getContentTextColor()));
        this.bottomTitleTV.setText(ud.getWidgetBottomTitle());
        this.bottomTitleTV.setTypeface(tf);
        this.bottomTitleTV.setTextColor(Color.parseColor(ud.getContentTextColor()));

        // A start day of -1 shows "---" instead of the passed-days count.
        if (ud.getStartDateDay() != -1) {
            this.dateTimeTV.setText("" + ud.getPassedDays());
        } else {
            this.dateTimeTV.setText("---");
        }
        this.dateTimeTV.setTextColor(Color.parseColor(ud.getContentTextColor()));
        this.dateTimeTV.setTypeface(tf);

        // All three URIs are built up front, but each is used only when the matching UserData
        // field asks for a stored image.
        Uri partnerOneImageUri = FileUtils.getImageUri(widgetConfigurationActivity, Images.P1);
        Uri partnerTwoImageUri = FileUtils.getImageUri(widgetConfigurationActivity, Images.P2);
        Uri bgImageUri = FileUtils.getImageUri(widgetConfigurationActivity, Images.BG);
        // An empty image field, or a failure while setting the URI, gives the placeholder
        // drawable: emptygirl here and emptyboy for the second image.
        if (!ud.getPartnerOneImage().equals("")) {
            try {
                partnerOneIV.setImageURI(partnerOneImageUri);
            } catch (Exception e) {
                partnerOneIV.setImageResource(R.drawable.emptygirl);
            }
        } else {
            this.partnerOneIV.setImageResource(R.drawable.emptygirl);
        }

        if (!ud.getPartnerTwoImage().equals("")) {
            try {
                this.partnerTwoIV.setImageURI(partnerTwoImageUri);
            } catch (Exception e) {
                this.partnerTwoIV.setImageResource(R.drawable.emptyboy);
            }

        } else {
            partnerTwoIV.setImageResource(R.drawable.emptyboy);
        }

        // The outer catch swallows anything left over, including a failure in the inner theme
        // fallback, so the background can stay unchanged; an empty background field also leaves it
        // unchanged.
        try {
            if (!ud.getBackgroundImage().equals("")) {
                // This marker value selects the theme drawable from getThemeResource instead of a
                // stored image.
                if (ud.getBackgroundImage().equals("skgodefault")) {
                    try {
                        widgetConfigurationActivity.findViewById(R.id.scroll_wrapper).setBackgroundResource(getThemeResource(ud.getTheme()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        // The stored background is read through the content resolver and decoded
                        // to a bitmap, which is then wrapped as a drawable for the activity's
                        // resources.
                        InputStream inputStream = widgetConfigurationActivity.getContentResolver().openInputStream(bgImageUri);
                        Bitmap bgBitmap = BitmapFactory.decodeStream(inputStream);
                        inputStream.close();

                        BitmapDrawable bitmapDrawable = new BitmapDrawable(widgetConfigurationActivity.getResources(), bgBitmap);
                        // View.setBackground exists from API 16, so API 15 and below use the older
                        // setBackgroundDrawable; both branches clear the background before setting
                        // the new drawable.
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                            widgetConfigurationActivity.findViewById(R.id.scroll_wrapper).setBackgroundDrawable(null);
                            widgetConfigurationActivity.findViewById(R.id.scroll_wrapper).setBackgroundDrawable(bitmapDrawable);
                        } else {
                            widgetConfigurationActivity.findViewById(R.id.scroll_wrapper).setBackground(null);
                            widgetConfigurationActivity.findViewById(R.id.scroll_wrapper).setBackground(bitmapDrawable);
                        }
                    } catch (Exception e) {
                        // Any failure while opening, decoding or applying the stored image falls
                        // back to the theme drawable.
                        widgetConfigurationActivity.findViewById(R.id.scroll_wrapper).setBackgroundResource(getThemeResource(ud.getTheme()));
                    }
                }
            }
        } catch (Exception e) {
            // ignore
        }
    }

}
