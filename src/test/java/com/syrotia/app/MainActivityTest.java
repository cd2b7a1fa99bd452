/*
 * Robolectric tests that drive MainActivity through its rendered views. The @Before resets static
 * guard, licence and VPN state, and each test may install fake launcher apps or write preferences
 * before start() builds the activity and waits for the app list to finish loading. The helpers
 * find shown TextViews by their text. A click climbs to a clickable ancestor, performs the click
 * and idles the main looper, while settle polls a condition as it advances the looper. The
 * assertions read the activity's observable fields, saved preferences, started intents and
 * services, and toasts.
 */
package com.syrotia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.core.ActionRunnable;
import app.core.AppEntry;
import app.core.LicenseManager;
import app.core.UpdateResult;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVpnService;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Kept after start() so a test can drive the lifecycle again, as the app-select test does with
     * pause().resume().
     */
    private ActivityController<MainActivity> controller;

    /** Tests begin behind the integrity and licence checks; the licensed state is a stored card key with an expiry ahead. */
    @Before
    public void behindTheChecks() {
        // Replaces Build.SUPPORTED_ABIS through reflection, so every run sees one x86_64 ABI
        // whatever the host machine reports.
        ReflectionHelpers.setStaticField(Build.class, "SUPPORTED_ABIS", new String[] {"x86_64"});
        // Marks the native load as already tried and not loaded, so the activity under test runs
        // with no native library.
        NativeGuard.sAttempted = true;
        NativeGuard.sLoaded = false;
        IntegrityGuard.appContext = null;
        // The application start has already marked the app compromised (ProcessStartTest asserts
        // this), and clearing the flag here puts each test past the check.
        IntegrityGuard.compromised = false;
        IntegrityGuard.failureMessage = "";
        LicenseManager.licenseKey = "CARD-0001";
        // The expiry is in epoch seconds, one day (86400 s) after now, so the stored key counts as
        // current for the whole run.
        LicenseManager.licenseExpiry = System.currentTimeMillis() / 1000 + 86400;
        // Tests that need the connected state set this to true before calling start().
        DnsVpnService.running = false;
        // A null prepare result means consent is already granted; the connect test sets an Intent
        // here so that consent is requested.
        ShadowVpnService.setPrepareResult(null);
    }

    /**
     * Tests write keys here before start() and read them back after clicks to check what was
     * saved.
     */
    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("hsb", 0);
    }

    /**
     * Registers a package with a fixed label, an activity named pkg + ".Main" and a MAIN/LAUNCHER
     * filter on that activity, so the package shows up in launcher-activity queries.
     */
    static void install(String pkg, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        ComponentName component = new ComponentName(pkg, pkg + ".Main");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(component);
        android.content.IntentFilter filter = new android.content.IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(component, filter);
    }

    /** Two selected apps, the second one current. */
    static void twoSelectedApps() {
        install("com.example.alpha", "Alpha");
        install("com.example.beta", "Beta");
        // commit() writes synchronously, so the activity sees the selection as soon as start()
        // creates it.
        prefs().edit().putString(AppSelectActivity.KEY_MODE, "selected")
                .putString(AppSelectActivity.KEY_SELECTED_APPS, "com.example.alpha,com.example.beta")
                .putString("home_active_app", "com.example.beta").commit();
    }

    private MainActivity start() {
        // setup() runs create, start, resume and visible, so the views exist when it returns.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // The list loads away from the main thread, so the test waits until appsLoading reads
        // false before it inspects the screen.
        settle(() -> !(Boolean) activity.appsLoading.getValue());
        return activity;
    }

    /** Runs the main looper (and lets the app's threads work) until the condition holds. */
    static void settle(BooleanSupplier condition) {
        // Each pass advances 100 ms of looper time and sleeps 10 ms of real time so background
        // threads can progress; the wall-clock deadline is 10 s.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Fails the test if the deadline passed first; the idle that follows runs work the last
        // step posted.
        assertTrue(condition.getAsBoolean());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first walk that appends each TextView whose isShown() is true, meaning it and every
     * ancestor are visible, so hidden pages and dialogs are skipped.
     */
    static List<TextView> texts(View view, List<TextView> out) {
        if (view instanceof TextView && view.isShown()) {
            out.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    /** The shown view with exactly this text, else the first that contains it. */
    static TextView text(Activity activity, String text) {
        // The exact-match pass comes first, so a search for "Beta" returns a view reading "Beta"
        // even when a view reading "Beta 2" comes earlier in the tree.
        List<TextView> views = texts(activity.getWindow().getDecorView(), new ArrayList<>());
        for (TextView view : views) {
            if (view.getText().toString().equals(text)) {
                return view;
            }
        }
        for (TextView view : views) {
            if (view.getText().toString().contains(text)) {
                return view;
            }
        }
        return null;
    }

    static boolean shows(Activity activity, String text) {
        return text(activity, text) != null;
    }

    /** The text's view is shown, laid out, and at least partly inside the window. */
    static boolean onScreen(Activity activity, String text) {
        View view = text(activity, text);
        // getGlobalVisibleRect returns false for a view with no laid-out area or one clipped
        // wholly outside the window, which separates a shown dialog from a merely attached one.
        return view != null && view.getGlobalVisibleRect(new Rect());
    }

    /** The colour stops of the nearest gradient painted behind the text. */
    static int[] gradientBehind(Activity activity, String text) {
        View view = text(activity, text);
        // Walks up the parents until one has a GradientDrawable background, so the text can sit
        // inside plain views nested in the painted button.
        while (!(view.getBackground() instanceof GradientDrawable)) {
            view = (View) view.getParent();
        }
        return ((GradientDrawable) view.getBackground()).getColors();
    }

    /** Clicks the button that shows the text, or the nearest ancestor with a clickable modifier. */
    static void click(Activity activity, String text) {
        View view = text(activity, text);
        assertNotNull(text, view);
        // Stops at the first Button, at the first view whose tag carries a click, or at the root,
        // where the parent is no longer a View.
        while (!(view instanceof android.widget.Button) && clickOf(view) == null && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        // A disabled control fails the test with the searched text as the message, rather than the
        // click being silently ignored.
        assertTrue(text, view.isEnabled());
        view.performClick();
        // Runs the work the click posted, so the assertions that follow see the new state.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The click a View's binding carries (the composed clickable modifier), or null. */
    private static Object clickOf(View view) {
        Object bound = view.getTag();
        // Reads the binding's onClick field by reflection; a view with no tag counts as not
        // clickable.
        return bound == null ? null : ReflectionHelpers.getField(bound, "onClick");
    }

    @Test
    public void homeShowsTheSelectedAppsTheCurrentAppAndTheStatus() {
        // Selected mode with Alpha and Beta, Beta current, so the home page should list both and
        // report two selected.
        twoSelectedApps();
        MainActivity activity = start();

        assertTrue(shows(activity, "Alpha"));
        assertTrue(shows(activity, "Beta"));
        assertTrue(shows(activity, "2 \u6b3e\u5df2\u9009"));
        assertTrue(shows(activity, "\u5f53\u524d\u6e38\u620f"));
        assertTrue(shows(activity, "\u5f85\u8fde\u63a5"));
        assertEquals("com.example.beta", activity.homeActiveApp.getValue());
    }

    @Test
    public void choosingAnAppRowMakesItCurrentAndSavesIt() {
        twoSelectedApps();
        MainActivity activity = start();

        click(activity, "Alpha");

        assertEquals("com.example.alpha", activity.homeActiveApp.getValue());
        assertEquals("com.example.alpha", prefs().getString("home_active_app", null));
    }

    @Test
    public void aCurrentCloneStaysCurrentWhenTheListReloads() {
        MainActivity activity = start();
        // The ":10" suffix matches the user id 10 given to the second AppEntry, which shares its
        // package with the first.
        activity.homeActiveApp.setValue("com.example.alpha:10");
        ArrayList<AppEntry> list = new ArrayList<>();
        list.add(new AppEntry("com.example.alpha", "Alpha", "com.example.alpha", 0, null));
        list.add(new AppEntry("com.example.alpha", "Alpha", "com.example.alpha", 10, null));

        // Runs the reload callback directly, using the activity's current homeRequestId as a
        // reload started now would.
        new ActionRunnable(activity, activity.homeRequestId.get(), list, 0).run();

        assertEquals("com.example.alpha:10", activity.homeActiveApp.getValue());
        assertEquals(list, activity.appList.getValue());
    }

    @Test
    public void connectAsksForVpnConsentThenStopsWhenNoRulesCanBeLoaded() {
        // With a consent Intent to return, the connect click has to start the consent activity for
        // result.
        ShadowVpnService.setPrepareResult(new Intent("android.net.vpn.SETUP_VPN"));
        MainActivity activity = start();

        click(activity, "\u5f00\u59cb\u52a0\u901f");

        Intent consent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("android.net.vpn.SETUP_VPN", consent.getAction());
        assertTrue(activity.isConnecting());
        assertTrue(activity.permissionRequestPending);
        // Delivers RESULT_OK as if the user had approved; the pending flag must clear at once,
        // before the connect work finishes.
        shadowOf(activity).receiveResult(consent, Activity.RESULT_OK, null);
        assertFalse(activity.permissionRequestPending);
        // No licence host in this build and no stored rules: the attempt ends quietly with a banner.
        settle(() -> !activity.isConnecting());
        assertTrue(shows(activity, "\u52a0\u901f\u542f\u52a8\u5931\u8d25"));
        assertTrue(shows(activity, "\u5f85\u8fde\u63a5"));
        // Once the attempt fails, no service start may have been requested.
        assertNull(shadowOf(activity).getNextStartedService());
        // Four seconds of looper time is enough for the failure banner to go away.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertFalse(shows(activity, "\u52a0\u901f\u542f\u52a8\u5931\u8d25"));
    }

    @Test
    public void disconnectStopsTheRunningService() {
        // Set before start() so the activity opens in the connected state and shows the stop
        // button.
        DnsVpnService.running = true;
        MainActivity activity = start();
        assertTrue(shows(activity, "\u5df2\u8fde\u63a5"));
        // Captures the stop button's gradient stops, to check afterwards that the start button is
        // painted differently.
        int[] runningColors = gradientBehind(activity, "\u505c\u6b62\u52a0\u901f");

        click(activity, "\u505c\u6b62\u52a0\u901f");

        // Stopping is requested as a service start with the "stop" action, and the running flag is
        // cleared at the same time.
        assertEquals("stop", shadowOf(activity).getNextStartedService().getAction());
        assertFalse(DnsVpnService.running);
        assertTrue(shows(activity, "\u5f85\u8fde\u63a5"));
        assertTrue(shows(activity, "\u5f00\u59cb\u52a0\u901f"));
        assertFalse(Arrays.equals(runningColors, gradientBehind(activity, "\u5f00\u59cb\u52a0\u901f")));
    }

    @Test
    public void manageAppsOpensAppSelectAndTheListReloadsOnReturn() {
        MainActivity activity = start();
        assertTrue(shows(activity, "\u5f53\u524d\u4e3a\u5168\u5c40\u6a21\u5f0f"));

        click(activity, "\u5e94\u7528\u8303\u56f4");

        assertEquals(AppSelectActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Writes the selection after AppSelectActivity has been launched, as if the user had
        // chosen apps there.
        twoSelectedApps();
        // Pausing and resuming the same activity should trigger the reload that settle then waits
        // for.
        controller.pause().resume();
        settle(() -> shows(activity, "Alpha"));
        assertTrue(shows(activity, "2 \u6b3e\u5df2\u9009"));
    }

    @Test
    public void cleanupAsksInADangerDialogAndRunsOnConfirm() {
        MainActivity activity = start();

        click(activity, "\u6e05\u7406\u73af\u5883");
        // onScreen rather than shows, because the confirm dialog must be laid out inside the
        // window and not just attached.
        assertTrue(onScreen(activity, "\u786e\u8ba4\u6e05\u7406\u5f53\u524d\u73af\u5883"));
        click(activity, "\u786e\u8ba4\u6e05\u7406");

        settle(() -> onScreen(activity, "\u73af\u5883\u5df2\u6e05\u7406"));
        assertFalse(activity.isCleaning());
        assertFalse(shows(activity, "\u786e\u8ba4\u6e05\u7406\u5f53\u524d\u73af\u5883"));
        // After three more seconds of looper time the success notice must have gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(shows(activity, "\u73af\u5883\u5df2\u6e05\u7406"));
    }

    @Test
    public void floatingHintToggleIsSavedAndReachesTheRunningService() {
        DnsVpnService.running = true;
        MainActivity activity = start();
        assertTrue(shows(activity, "\u5df2\u5f00\u542f"));

        click(activity, "\u60ac\u6d6e\u63d0\u793a");

        // The read defaults to true, so reading false proves that the click wrote the setting.
        assertFalse(prefs().getBoolean("float_text_enabled", true));
        assertTrue(shows(activity, "\u5df2\u5173\u95ed"));
        // The running service hears of the change through a service start with the "float" action.
        assertEquals("float", shadowOf(activity).getNextStartedService().getAction());
    }

    @Test
    public void rulesPageSavesTheGroupWhileOffAndTriesToApplyItWhileRunning() {
        MainActivity activity = start();
        click(activity, "\u5f53\u524d\u89c4\u5219");
        // Page 2 is the rules page; page 0 is home, which "back" returns to.
        assertEquals(2, activity.currentPage.getIntValue());

        // Picks the second rule group by its own text, taken from MainActivity.RULE_GROUPS.
        click(activity, MainActivity.RULE_GROUPS[1]);
        click(activity, "\u5e94\u7528");
        assertEquals(MainActivity.RULE_GROUPS[1], prefs().getString("rule_group", null));
        assertTrue(shows(activity, "\u5c06\u5728\u4e0b\u6b21\u52a0\u901f\u65f6\u52a0\u8f7d"));

        // While running, the group is fetched (DnsLookupTask); without a licence host the switch fails and says so.
        DnsVpnService.running = true;
        // The same apply click, now with the running flag set, takes the running path instead of
        // only saving.
        click(activity, "\u5e94\u7528");
        settle(() -> shows(activity, "\u89c4\u5219\u7ec4\u5207\u6362\u5931\u8d25"));
        assertFalse(activity.getSwitching());

        click(activity, "\u8fd4\u56de");
        assertEquals(0, activity.currentPage.getIntValue());
    }

    @Test
    public void unbindConfirmRunsTheRequestAndShowsWhyItFailed() {
        MainActivity activity = start();
        click(activity, "\u8bbe\u7f6e");
        click(activity, "\u89e3\u7ed1\u672c\u673a");
        // The first click only asks for confirmation; nothing is sent until the confirm button is
        // pressed.
        assertTrue(activity.unbindPending);

        click(activity, "\u786e\u8ba4\u89e3\u7ed1");

        // The toast shows as soon as the request starts, before any result arrives.
        assertEquals("\u6b63\u5728\u89e3\u7ed1\u672c\u673a\u2026", ShadowToast.getTextOfLatestToast());
        settle(() -> shows(activity, "\u89e3\u7ed1\u5931\u8d25"));
        assertFalse(activity.unbindPending);
        assertFalse(activity.getSwitching());
    }

    @Test
    public void verificationActionSaysTheServiceIsUnavailableWithoutAHost() {
        MainActivity activity = start();
        click(activity, "\u8fde\u63a5\u9a8c\u8bc1");
        // Page 1 is the verification page.
        assertEquals(1, activity.currentPage.getIntValue());

        click(activity, "\u6253\u5f00\u9a8c\u8bc1\u9875");

        assertEquals("\u9a8c\u8bc1\u670d\u52a1\u6682\u4e0d\u53ef\u7528\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5", ShadowToast.getTextOfLatestToast());
        // No verification activity may be launched when no host is configured.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The first back press returns to page 0 without finishing the activity; only a second
        // press on the home page finishes it.
        activity.onBackPressed();
        assertEquals(0, activity.currentPage.getIntValue());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anUpdateAnswerPromptsAndOpensItsLinkOrSaysThereIsNone() {
        MainActivity activity = start();
        UpdateResult update = new UpdateResult();
        update.hasUpdate = true;
        update.downloadUrl = "https://example.com/app.apk";
        activity.offerUpdate(update);
        // Idles the looper so the update prompt is rendered before the click looks for its button.
        shadowOf(Looper.getMainLooper()).idle();

        click(activity, "\u7acb\u5373\u66f4\u65b0");

        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("https://example.com/app.apk"), view.getData());
        // Opening the link also closes the prompt.
        assertFalse(shows(activity, "\u53d1\u73b0\u65b0\u7248\u672c"));

        update.downloadUrl = "";
        // With an empty link and a forced update, the prompt must offer no "later" choice and must
        // stay open after the click.
        update.force = true;
        activity.offerUpdate(update);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shows(activity, "\u7a0d\u540e"));
        click(activity, "\u7acb\u5373\u66f4\u65b0");
        settle(() -> onScreen(activity, "\u6682\u65e0\u6709\u6548\u4e0b\u8f7d\u5730\u5740\uff0c\u8bf7\u8054\u7cfb\u7ba1\u7406\u5458"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(shows(activity, "\u53d1\u73b0\u65b0\u7248\u672c"));
    }
}
