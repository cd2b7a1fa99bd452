/*
 * Robolectric tests of the sign-in activity. Each test first resets the static guard, native-load
 * and licence state, then starts AuthActivity and drains the main looper. Most tests also wait
 * until the sign-in button is enabled. Views are found by their exact text in depth-first tree
 * order, and the tests type keys, click labels and watch which texts and dialogs appear or vanish.
 * Launch outcomes are driven directly by setting authState and calling handleLaunchState.
 */
package com.syrotia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.syrotia.app.MainActivityTest.settle;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.core.LicenseManager;
import app.core.UpdateResult;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AuthActivityTest {

    private static final String READY = "验证并进入";

    /** The test begins behind the integrity check, which the app start has failed. */
    private static void behindIntegrityCheck() {
        // Reporting a single x86_64 ABI and marking the native load as attempted but not loaded
        // means NativeGuard does not try to load a library during the test.
        ReflectionHelpers.setStaticField(Build.class, "SUPPORTED_ABIS", new String[] {"x86_64"});
        NativeGuard.sAttempted = true;
        NativeGuard.sLoaded = false;
        // Clears static state that the app start or an earlier test may have left behind.
        IntegrityGuard.appContext = null;
        IntegrityGuard.compromised = false;
        IntegrityGuard.failureMessage = "";
        LicenseManager.licenseKey = "";
    }

    private static AuthActivity start() {
        ActivityController<AuthActivity> controller = Robolectric.buildActivity(AuthActivity.class).setup();
        // Drains work posted during setup before the test looks at the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** The unlicensed start, run until the sign-in button is ready. */
    private static AuthActivity startReady() {
        return ready(start());
    }

    private static AuthActivity ready(AuthActivity activity) {
        // The first lookup guards against null before isEnabled is called. settle keeps polling
        // until the button both exists and is enabled.
        settle(() -> button(activity, READY) != null && button(activity, READY).isEnabled());
        return activity;
    }

    /**
     * Collects every TextView depth-first. Buttons and EditTexts are included because they are
     * TextView subclasses.
     */
    private static List<TextView> texts(View view, List<TextView> out) {
        if (view instanceof TextView) {
            out.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    private static TextView text(AuthActivity activity, String text) {
        for (TextView view : texts(activity.findViewById(android.R.id.content), new ArrayList<>())) {
            // contentEquals compares character content, so styled text still matches. The first
            // match in tree order wins.
            if (text.contentEquals(view.getText())) {
                return view;
            }
        }
        return null;
    }

    private static Button button(AuthActivity activity, String text) {
        TextView view = text(activity, text);
        // Returns null when the text belongs to a view that is not a Button, such as a plain
        // label.
        return view instanceof Button ? (Button) view : null;
    }

    private static EditText field(AuthActivity activity) {
        for (TextView view : texts(activity.findViewById(android.R.id.content), new ArrayList<>())) {
            if (view instanceof EditText) {
                return (EditText) view;
            }
        }
        return null;
    }

    private static void click(AuthActivity activity, String text) {
        // Throws if no view has this text. performClick returns true only when a click listener
        // ran. The idle then lets the listener's posted work finish.
        assertTrue(text, text(activity, text).performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theUnlicensedStartShowsTheStartUpScreenThenTheReadySignInPage() {
        behindIntegrityCheck();
        AuthActivity activity = start();
        assertNotNull(text(activity, "正在检查运行环境…"));
        // While the start-up text shows, the key field is not built yet.
        assertNull(field(activity));
        ready(activity);
        assertNotNull(field(activity));
        assertNull(text(activity, "应用公告"));
    }

    @Test
    public void withASavedKeyAndAutoLoginOnTheReadyScreenVerifiesByItself() {
        behindIntegrityCheck();
        // The ready activity serves as the Context for saving the flag. Together with the key set
        // next, the following start has both a saved key and auto-login, so it verifies without
        // any click.
        LicenseManager.saveFlag(startReady(), true);
        LicenseManager.licenseKey = "SAVED-KEY";
        AuthActivity activity = start();
        settle(() -> text(activity, "无法连接验证服务，请检查网络后重试") != null);
        // After the failed verification, the sign-in button is enabled again.
        assertTrue(button(activity, READY).isEnabled());
    }

    @Test
    public void anEmptyKeyIsRefusedWithoutAnyRequest() {
        behindIntegrityCheck();
        AuthActivity activity = startReady();
        // A key of only spaces counts as empty. The activity shows the prompt and never becomes
        // busy.
        field(activity).setText("   ");
        click(activity, READY);
        assertNotNull(text(activity, "请输入卡密"));
        assertFalse(activity.isBusy());
    }

    @Test
    public void aKeyTheLicenceServiceDoesNotAcceptShowsTheFailureAndTheButtonComesBack() {
        behindIntegrityCheck();
        AuthActivity activity = startReady();
        field(activity).setText("ABC-123");
        click(activity, READY);
        settle(() -> text(activity, "无法连接验证服务，请检查网络后重试") != null);
        assertTrue(button(activity, READY).isEnabled());
        // One failed attempt leaves retryCount at 1.
        assertEquals(1, activity.retryCount);
    }

    @Test
    public void theAutoLoginSwitchIsSavedAndShownOnTheNextStart() {
        behindIntegrityCheck();
        AuthActivity activity = startReady();
        assertFalse(activity.isAutoLogin());
        // The label's grandparent is the whole row. The row's second child is the control clicked
        // here to flip the flag.
        View row = (View) text(activity, "自动登录").getParent().getParent();
        assertTrue(((ViewGroup) row).getChildAt(1).performClick());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isAutoLogin());
        // A fresh start reads the saved flag back as on.
        assertTrue(startReady().isAutoLogin());
    }

    @Test
    public void unbindingFromTheSignInPageAsksTwiceThenReportsTheOutcome() {
        behindIntegrityCheck();
        AuthActivity activity = startReady();
        field(activity).setText("ABC-123");
        ((View) text(activity, "更换设备或解绑卡密").getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The first choice opens a second confirmation dialog. Only clicking the confirm label
        // sends the request and closes that dialog.
        click(activity, "解绑本机");
        assertNotNull(text(activity, "确认解绑"));
        click(activity, "确认解绑");
        assertNull(text(activity, "确认解绑"));
        settle(() -> text(activity, "无法连接验证服务，解绑失败，可使用网页解绑") != null);
        // Once the unbind request has failed, the activity is no longer in its update-checking
        // state.
        assertFalse(activity.isUpdateChecking());
    }

    @Test
    public void theWebUnbindChoiceOpensTheBrowser() {
        behindIntegrityCheck();
        AuthActivity activity = startReady();
        ((View) text(activity, "更换设备或解绑卡密").getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        click(activity, "网页解绑");
        // The web choice starts an ACTION_VIEW intent for the unbind page, and the dialog closes.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://license.example/unbind.php", opened.getDataString());
        assertNull(text(activity, "网页解绑"));
    }

    @Test
    public void theUpdateDialogOpensTheDownloadOrLetsTheUserGoOn() {
        behindIntegrityCheck();
        AuthActivity activity = startReady();
        UpdateResult update = new UpdateResult();
        update.hasUpdate = true;
        update.latestVersion = "9.9";
        update.downloadUrl = "https://example.com/app.apk";
        // showUpdateIfNeeded returns true when it shows the dialog. The idle that follows lets the
        // dialog render.
        assertTrue(activity.showUpdateIfNeeded(update));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(text(activity, "发现新版本 v9.9"));
        click(activity, "立即更新");
        assertEquals("https://example.com/app.apk", shadowOf(activity).getNextStartedActivity().getDataString());
        // Choosing download starts a view intent for downloadUrl and dismisses the dialog.
        assertNull(text(activity, "发现新版本 v9.9"));

        // The same update is shown again to test the other choice, which leaves the sign-in button
        // usable.
        assertTrue(activity.showUpdateIfNeeded(update));
        shadowOf(Looper.getMainLooper()).idle();
        click(activity, "以后再说");
        assertNull(text(activity, "发现新版本 v9.9"));
        assertTrue(button(activity, READY).isEnabled());
    }

    @Test
    public void closingTheNoticeGoesOnToTheUpdateDialog() {
        behindIntegrityCheck();
        AuthActivity activity = startReady();
        UpdateResult update = new UpdateResult();
        update.hasUpdate = true;
        update.force = true;
        update.latestVersion = "9.9";
        // The latch is already at zero, so the notice does not wait for an update check. Closing
        // it goes straight on to the update passed in the array.
        CountDownLatch updateDone = new CountDownLatch(1);
        updateDone.countDown();
        activity.showNoticeDialog("今晚维护", new UpdateResult[] {update}, updateDone);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(text(activity, "今晚维护"));
        click(activity, "知道了");
        assertNull(text(activity, "今晚维护"));
        // With force set, the dialog shows the forced label and offers no option to postpone.
        assertNotNull(text(activity, "强制更新"));
        assertNull(text(activity, "以后再说"));
    }

    private static AuthActivity launchedWith(int authState) {
        AuthActivity activity = startReady();
        // Setting authState and authReady by hand skips the real check, so handleLaunchState acts
        // on the given outcome.
        activity.authState = authState;
        activity.authReady = true;
        activity.handleLaunchState();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void theLicensedPathActsOnEachCheckOutcome() {
        behindIntegrityCheck();
        // Each call starts a new activity. State 3 finishes, 2 shows the disabled lock button, 1
        // asks for the key again, and 0 opens MainActivity and finishes.
        assertTrue(launchedWith(3).isFinishing());
        assertNotNull(button(launchedWith(2), "安全环境异常"));
        assertNotNull(text(launchedWith(1), "登录已失效，请重新输入卡密"));
        AuthActivity opened = launchedWith(0);
        assertTrue(opened.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(opened).getNextStartedActivity().getComponent().getClassName());
    }
}
