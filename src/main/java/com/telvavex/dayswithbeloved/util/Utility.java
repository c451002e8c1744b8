package com.telvavex.dayswithbeloved.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class Utility {

    private static final int REQUEST_READ_IMAGES = 123;

    /**
     * Checks the permission that reading a picked image needs on this SDK, and asks for it when it
     * is missing. Returns whether it is granted now.
     */
    public static boolean checkPermission(Activity activity) {
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, new String[]{permission}, REQUEST_READ_IMAGES);
        return false;
    }
}
