package com.telvavex.dayswithbeloved.activity;

import static org.junit.Assert.assertNotNull;

import com.telvavex.dayswithbeloved.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Before
    public void setUp() { TestSupport.resetSingletons(); }

    @Test
    public void home() {
        assertNotNull(Robolectric.buildActivity(HomeActivity.class).setup().get());
    }

    @Test
    public void main() {
        assertNotNull(Robolectric.buildActivity(MainActivity.class).setup().get());
    }

    @Test
    public void settings() {
        assertNotNull(Robolectric.buildActivity(SettingsActivity.class).setup().get());
    }
}
