package com.telvavex.dayswithbeloved;

import androidx.core.content.FileProvider;

import com.telvavex.dayswithbeloved.activity.BaseActivity;
import com.telvavex.dayswithbeloved.repository.SettingRepository;
import com.telvavex.dayswithbeloved.repository.UserData;
import com.telvavex.dayswithbeloved.service.AdService;
import com.telvavex.dayswithbeloved.service.PurchaseService;

import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Map;

/** Robolectric keeps static fields between tests: each test starts the app's singletons anew. */
public final class TestSupport {

    private TestSupport() {
    }

    public static void resetSingletons() {
        clear(SettingRepository.class, "repository");
        clear(PurchaseService.class, "instance");
        clear(AdService.class, "instance");
        BaseActivity.showAdd = true;
        try {
            // FileProvider caches the files dir of the first test under its authority.
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** What the app reads back from storage after a restart. */
    public static UserData reloadedUserData() {
        resetSingletons();
        return SettingRepository.getInstance(RuntimeEnvironment.getApplication()).getUserData();
    }

    /** A real JPEG of the given size, as a camera or a gallery would leave it. */
    public static void writeJpeg(File file, int width, int height) throws IOException {
        javax.imageio.ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "jpg", file);
    }

    private static void clear(Class<?> type, String name) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
