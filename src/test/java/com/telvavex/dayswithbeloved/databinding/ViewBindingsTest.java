/*
 * Inflates each generated view binding of the app under Robolectric and checks that each one
 * yields a root view. A layout that no longer matches its binding fails here. Every class is
 * reached through its static inflate(LayoutInflater) by reflection, one loop pass per class.
 */
package com.telvavex.dayswithbeloved.databinding;

import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;
import android.view.ContextThemeWrapper;

import androidx.viewbinding.ViewBinding;

import com.telvavex.dayswithbeloved.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewBindingsTest {

    /** bind() throws on a missing view and the cast on a view of another type. */
    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // The inflater is themed with AppTheme so that theme attributes used in the layouts can
        // resolve during inflation.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        Class<?>[] bindings = {ContentMainBinding.class, CropSelectorBinding.class,
                CustomNotificationBinding.class, DefaultThemeBinding.class, EditSpecialDayBinding.class,
                FontItemBinding.class, FragmentAdBinding.class, HeartThemeBinding.class,
                LayoutSpecialDaysItemBinding.class, NavHeaderMainBinding.class, SelectTextBinding.class,
                SettingsActivityBinding.class, SquareThemeBinding.class, StarsThemeBinding.class,
                TestBinding.class, ThemeDefaultMainBinding.class, ThemeHeartsMainBinding.class,
                ThemeSquareMainBinding.class, ThemeStarsMainBinding.class, Widgetmain2x1Binding.class,
                Widgetmain3x2Binding.class, Widgetmain3x3Binding.class};
        for (Class<?> binding : bindings) {
            // inflate is static, so invoke gets null as its target. An exception thrown inside
            // inflate arrives wrapped in InvocationTargetException, which the throws clause lets
            // fail the test.
            ViewBinding bound = (ViewBinding) binding.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            // The simple class name is the assertion message, so a failure names the binding.
            assertNotNull(binding.getSimpleName(), bound.getRoot());
        }
    }
}
