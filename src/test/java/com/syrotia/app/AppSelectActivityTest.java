/*
 * Robolectric tests of the app-selection screen. Setup reuses MainActivityTest's checks and
 * registers two packages for the package manager to report. Each test starts the activity, waits
 * for its app list to load, and then clicks visible labels. It checks the saved preferences and
 * what a home screen shows once it starts or resumes.
 */
package com.syrotia.app;

import static com.syrotia.app.MainActivityTest.click;
import static com.syrotia.app.MainActivityTest.install;
import static com.syrotia.app.MainActivityTest.prefs;
import static com.syrotia.app.MainActivityTest.settle;
import static com.syrotia.app.MainActivityTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppSelectActivityTest {

    @Before
    public void behindTheChecks() {
        // Shares MainActivityTest's setup so both classes start from the same static state. The
        // two installs come after it, so the list the activity builds contains these apps.
        new MainActivityTest().behindTheChecks();
        install("com.example.alpha", "Alpha");
        install("com.example.beta", "Beta");
    }

    private static AppSelectActivity start() {
        AppSelectActivity activity = Robolectric.buildActivity(AppSelectActivity.class).setup().get();
        // apps can still be null right after setup. Without this wait, the shows checks could run
        // against a screen with no rows yet.
        settle(() -> activity.apps.getValue() != null);
        return activity;
    }

    @Test
    public void listsTheAppsThePackageManagerReports() {
        AppSelectActivity activity = start();

        assertTrue(shows(activity, "Alpha"));
        assertTrue(shows(activity, "Beta"));
        // Nothing is selected yet, so the count label starts at zero.
        assertTrue(shows(activity, "0 \u6b3e\u5df2\u9009"));
    }

    @Test
    public void selectionsAndModeAreSavedAndHomeShowsThemAfterReturn() {
        AppSelectActivity activity = start();
        // The same label is clicked twice. The saved value checked below expects both apps
        // afterwards, in the order alpha then beta.
        click(activity, "\u9009\u62e9");
        click(activity, "\u9009\u62e9");
        click(activity, "\u6307\u5b9a\u5e94\u7528");

        assertEquals("selected", prefs().getString(AppSelectActivity.KEY_MODE, null));
        assertEquals("com.example.alpha,com.example.beta", prefs().getString(AppSelectActivity.KEY_SELECTED_APPS, null));
        click(activity, "\u8fd4\u56de");
        assertTrue(activity.isFinishing());

        // A new home activity reads the same preferences, so it should show the count of two saved
        // apps.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        settle(() -> shows(home.get(), "2 \u6b3e\u5df2\u9009"));

        click(activity, "\u5168\u90e8\u5e94\u7528");
        assertEquals("global", prefs().getString(AppSelectActivity.KEY_MODE, null));
        // Pausing and resuming lets the home screen pick up the mode changed above. settle then
        // waits until the new label is on screen.
        home.pause().resume();
        settle(() -> shows(home.get(), "\u5168\u5c40\u6a21\u5f0f"));
    }
}
