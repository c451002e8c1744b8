// Small replacement for com.rarepebble.colorpicker.ColorPreference (no registry serves it): a
// preference whose dialog lists colours to pick from; the picked colour goes to the change
// listener and is stored as an int when the listener agrees.
package com.rarepebble.colorpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.fragment.app.Fragment;
import androidx.preference.DialogPreference;

public class ColorPreference extends DialogPreference {

    private static final int[] COLORS = {Color.BLACK, Color.WHITE, Color.DKGRAY, Color.RED,
            0xFFE91E63, 0xFF9C27B0, Color.BLUE, 0xFF00897B, 0xFF2E7D32, 0xFFFF9800, 0xFF795548};

    public ColorPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected Object onGetDefaultValue(TypedArray a, int index) {
        return a.getInt(index, Color.BLACK);
    }

    /** Opens the colour dialog over the fragment's activity. */
    public void showDialog(Fragment fragment, int requestCode) {
        String[] names = new String[COLORS.length];
        for (int i = 0; i < COLORS.length; i++) {
            names[i] = String.format("#%06X", 0xFFFFFF & COLORS[i]);
        }
        new AlertDialog.Builder(fragment.requireContext())
                .setTitle(getTitle())
                .setItems(names, (dialog, which) -> {
                    if (callChangeListener(COLORS[which])) {
                        persistInt(COLORS[which]);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
