/*
 * The home screen after sign-in: page 0 is HomeScreenKt.HomeContent, pages 1-3 and the overlay are
 * MainScreen's, all drawn by ActivityLambda(this, 0) with the banner and the dialog queue on top.
 * ActivityAction (ids 0-19) holds the actions; the fields below are what its branches, the tasks
 * (ActionRunnable, MainActivityTask, DnsLookupTask, ResultRunnable, LookupResultTask) and
 * TaggedLambda 26/27 read and write.
 */
package com.syrotia.app;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.TrafficStats;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.activity.ComponentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

import app.core.ActionRunnable;
import app.core.ActivityAction;
import app.core.ActivityContent;
import app.core.ActivityLambda;
import app.core.AppEntry;
import app.core.BackgroundTask;
import app.core.Checks;
import app.core.ColorTokens;
import app.core.ComposableLambdaImpl;
import app.core.CoroutineLauncher;
import app.core.DialogController;
import app.core.DialogSpec;
import app.core.DialogTone;
import app.core.DnsLookupTask;
import app.core.Function1Type;
import app.core.HomeActions;
import app.core.HomeState;
import app.core.LicenseCache;
import app.core.LicenseManager;
import app.core.LicenseStore;
import app.core.MainActivityTask;
import app.core.ProcessTask;
import app.core.SnapshotIntState;
import app.core.SnapshotPolicy;
import app.core.SnapshotState;
import app.core.StateFactory;
import app.core.StatusBarHelper;
import app.core.StatusHub;
import app.core.StatusSnapshot;
import app.core.StatusResult;
import app.core.StatusRunnable;
import app.core.TaggedLambda;
import app.core.TextKeyMapper;
import app.core.UnitValue;
import app.core.UpdateResult;

public final class MainActivity extends ComponentActivity {
    public static final int DEFAULT_STATE = 0;
    /** Counts the connections made in this process; reset on stop. */
    public static int sequence;
    public static int linkState;
    /** The rule groups the rules page offers; the first is the default. */
    public static final String[] RULE_GROUPS = {"\u9ed8\u8ba4", "\u5907\u7528"};
    static final int REQUEST_VPN = 1;
    static final int REQUEST_OVERLAY = 2;

    /** The main-looper Handler; mainHandler is the same object. */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Handler mainHandler = handler;
    /** The one dialog queue of this screen. */
    public final DialogController dialogs = new DialogController();
    public final AtomicInteger sessionCounter = new AtomicInteger();
    public final AtomicInteger operationCounter = new AtomicInteger();
    public final AtomicInteger homeRequestId = new AtomicInteger();

    /** The floating-hint switch ("hsb"/"float_text_enabled"). */
    public final SnapshotState toggleState = StateFactory.mutableStateOf(Boolean.TRUE, SnapshotPolicy.DEFAULT);
    public final SnapshotIntState currentPage = new SnapshotIntState(0);
    public final SnapshotIntState subPage = new SnapshotIntState(0);
    public final SnapshotIntState overlayPage = new SnapshotIntState(0);
    public final SnapshotState overlayVisible = StateFactory.mutableStateOf(Boolean.FALSE, SnapshotPolicy.DEFAULT);
    /** The group chosen on the rules page ("hsb"/"rule_group"). */
    public final SnapshotState selectedRuleGroup = StateFactory.mutableStateOf(RULE_GROUPS[0], SnapshotPolicy.DEFAULT);
    /** The group the running engine took last, or null. */
    public final SnapshotState appliedRuleGroup = StateFactory.mutableStateOf(null, SnapshotPolicy.DEFAULT);
    public final SnapshotState appsLoading = StateFactory.mutableStateOf(Boolean.TRUE, SnapshotPolicy.DEFAULT);
    public final SnapshotState appList = StateFactory.mutableStateOf(Collections.emptyList(), SnapshotPolicy.DEFAULT);
    /** The current app's AppEntry id ("hsb"/"home_active_app"). */
    public final SnapshotState homeActiveApp = StateFactory.mutableStateOf("", SnapshotPolicy.DEFAULT);
    /** "范围·全部", "范围·N个" or "范围·分身", from the app scope settings. */
    public final SnapshotState scopeText = StateFactory.mutableStateOf("\u8303\u56f4\u00b7\u5168\u90e8", SnapshotPolicy.DEFAULT);
    /** An unbind or a rule switch is running. */
    public final SnapshotState switching = StateFactory.mutableStateOf(Boolean.FALSE, SnapshotPolicy.DEFAULT);
    /** The banner on screen, or null. */
    public final SnapshotState bannerState = StateFactory.mutableStateOf(null, SnapshotPolicy.DEFAULT);
    public final SnapshotState connectingState = StateFactory.mutableStateOf(Boolean.FALSE, SnapshotPolicy.DEFAULT);
    public final SnapshotState cleaningState = StateFactory.mutableStateOf(Boolean.FALSE, SnapshotPolicy.DEFAULT);
    /** A cleanup has run; nothing is left to clean. */
    public final SnapshotState safeState = StateFactory.mutableStateOf(Boolean.FALSE, SnapshotPolicy.DEFAULT);
    /** DnsVpnService.running and the tile texts as refreshStatus last read them. */
    public final SnapshotState vpnRunning = StateFactory.mutableStateOf(Boolean.FALSE, SnapshotPolicy.DEFAULT);
    public final SnapshotState statusValues = StateFactory.mutableStateOf(Arrays.asList("0", "0", "--", "0"), SnapshotPolicy.DEFAULT);

    public boolean unbindPending;
    public boolean cleanupStarted;
    public volatile boolean closing;
    public volatile boolean destroyed;
    public boolean connected;
    public long connectStartTime;
    /** The connect attempt's time-out (a MainActivityTask 4), or null. */
    public Runnable pendingTask;
    public StatusRunnable restartCheck;
    public boolean permissionRequestPending;
    public final PermissionLauncher vpnPermissionLauncher = new PermissionLauncher();
    public Thread heartbeatThread;
    public int lastLinkMode = -1;
    /** HomeContent's onButtonCenter: no ripple canvas here reads the button's position. */
    public final Function1Type onButtonCenter = coordinates -> UnitValue.INSTANCE;
    public int bannerGeneration;
    boolean refreshing;
    long trafficAnchor;
    /** Re-reads the status once a second while the screen is resumed. */
    public final Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            refreshStatus();
            if (refreshing) {
                handler.postDelayed(this, 1000L);
            }
        }
    };

    /** StatusHub's listener: the service's published state reaches the screen on the main thread. */
    public final Runnable statusListener = () -> handler.post(this::onServiceStatus);

    /** A banner: an icon character, a text and its colour. */
    public static final class Banner {
        public final String icon;
        public final String text;
        public final long color;

        Banner(String icon, String text, long color) {
            this.icon = icon;
            this.text = text;
            this.color = color;
        }
    }

    /** Asks for the VPN consent; the answer comes back in onActivityResult. */
    public final class PermissionLauncher {
        public void launch(Intent intent) {
            startActivityForResult(intent, REQUEST_VPN);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpWindow(this);
        // The notification can open this screen directly, so the integrity and licence checks run
        // here too; without them the sign-in screen takes over.
        if (IntegrityGuard.performCheck() || !LicenseStore.isLicenseValid(this)) {
            openSignIn();
            return;
        }
        SharedPreferences prefs = getSharedPreferences("hsb", MODE_PRIVATE);
        homeActiveApp.setValue(prefs.getString("home_active_app", ""));
        toggleState.setValue(prefs.getBoolean("float_text_enabled", true));
        selectedRuleGroup.setValue(prefs.getString("rule_group", RULE_GROUPS[0]));
        refreshStatus();
        StatusHub.listeners.add(statusListener);
        ActivityContent.setContent(this, new ComposableLambdaImpl(-1385460327, new ActivityLambda(this, 0), true));
        new Thread(this::checkForUpdate).start();
    }

    /** The window setup of the home and app scope screens, as the sign-in screen does it. */
    static void setUpWindow(ComponentActivity activity) {
        try {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                StatusBarHelper.apply(activity.getWindow());
            }
        } catch (Throwable th) {
        }
        Checks.setDecorFitsSystemWindows(activity.getWindow(), false);
        CoroutineLauncher.apply(activity);
    }

    @Override
    public final void onResume() {
        super.onResume();
        CoroutineLauncher.apply(this);
        if (destroyed || isFinishing()) {
            return;
        }
        loadApps();
        setRefreshing(true);
    }

    @Override
    public final void onPause() {
        setRefreshing(false);
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        destroyed = true;
        closing = true;
        StatusHub.listeners.remove(statusListener);
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /** Back closes the overlay or leaves a page (ActivityAction 13); on home it leaves the app. */
    @Override
    public final void onBackPressed() {
        if (isOverlayShown() || currentPage.getIntValue() != 0) {
            new ActivityAction(13, this).invoke();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_VPN) {
            permissionRequestPending = false;
            if (resultCode == RESULT_OK) {
                startVpn();
            } else {
                setConnecting(false);
                refreshStatus();
                showError("\u672a\u83b7\u5f97 VPN \u6388\u6743");
            }
        } else if (requestCode == REQUEST_OVERLAY) {
            LicenseStore.saveToggle(this, (Boolean) toggleState.getValue());
        }
    }

    // --- the static accessors ActivityAction uses ---

    /** Opens the app scope screen; the list reloads in onResume. */
    public static void openAppScope(MainActivity activity) {
        activity.startActivity(new Intent(activity, AppSelectActivity.class));
    }

    /** Asks for the permission the floating hint needs (drawing over other apps). */
    public static void requestOverlayPermission(MainActivity activity) {
        if (Settings.canDrawOverlays(activity)) {
            Toast.makeText(activity, "\u60ac\u6d6e\u7a97\u6743\u9650\u5df2\u5f00\u542f", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            activity.startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + activity.getPackageName())), REQUEST_OVERLAY);
        } catch (Exception e) {
            activity.showError("\u65e0\u6cd5\u6253\u5f00\u60ac\u6d6e\u7a97\u6743\u9650\u8bbe\u7f6e");
        }
    }

    /** Fetches a rule group off the UI thread and hands it to the running engine. */
    public static void applyRuleGroup(MainActivity activity, String group) {
        if (activity.getSwitching()) {
            return;
        }
        int gen = activity.operationCounter.incrementAndGet();
        activity.switching.setValue(Boolean.TRUE);
        new Thread(new DnsLookupTask(activity, group, gen, true)).start();
    }

    /** Chooses a group on the rules page and saves it; it loads on the next apply or connect. */
    public final void chooseRuleGroup(String group) {
        selectedRuleGroup.setValue(group);
        getSharedPreferences("hsb", MODE_PRIVATE).edit().putString("rule_group", group).apply();
    }

    // --- state ---

    public final boolean isConnecting() {
        return (Boolean) connectingState.getValue();
    }

    public final void setConnecting(boolean value) {
        connectingState.setValue(value);
    }

    public final boolean isCleaning() {
        return (Boolean) cleaningState.getValue();
    }

    public final boolean isClosing() {
        return closing;
    }

    public final boolean getSwitching() {
        return (Boolean) switching.getValue();
    }

    public final boolean isOverlayShown() {
        return (Boolean) overlayVisible.getValue();
    }

    public final void navigateTo(int page) {
        currentPage.setIntValue(page);
    }

    public final void cancelTask(Runnable task) {
        if (task != null) {
            handler.removeCallbacks(task);
        }
        if (task == pendingTask) {
            pendingTask = null;
        }
    }

    /** Starts (true) or stops the once-a-second status refresh. */
    public final void setRefreshing(boolean value) {
        refreshing = value;
        handler.removeCallbacks(refreshTask);
        if (value) {
            handler.post(refreshTask);
        }
    }

    public final void applyVpnState() {
        refreshStatus();
    }

    /** Reads the service state: a connect attempt ends once it runs, and the tiles follow. */
    public final void refreshStatus() {
        boolean running = DnsVpnService.running;
        if (running && !connected) {
            // Counted from the moment this screen sees the service up.
            if (isConnecting()) {
                setConnecting(false);
                cancelTask(pendingTask);
                sequence++;
            }
            connected = true;
            connectStartTime = System.currentTimeMillis();
            trafficAnchor = trafficBytes();
        } else if (!running && connected) {
            connected = false;
            connectStartTime = 0L;
        }
        vpnRunning.setValue(running);
        String traffic = running ? String.valueOf(Math.max(0L, trafficBytes() - trafficAnchor)) : "0";
        String elapsed = "--";
        if (running && connectStartTime > 0) {
            long seconds = (System.currentTimeMillis() - connectStartTime) / 1000;
            elapsed = String.format("%02d:%02d", seconds / 60, seconds % 60);
        }
        String rules = running ? String.valueOf(LicenseCache.statusCount) : "0";
        statusValues.setValue(Arrays.asList(traffic, String.valueOf(DnsVpnService.rulesVersion.get()), elapsed, rules));
    }

    /** A service that went down while a started attempt waited for it ends the attempt. */
    final void onServiceStatus() {
        StatusSnapshot snapshot = StatusHub.latest;
        if (!destroyed && pendingTask != null && snapshot != null && !snapshot.running && !snapshot.starting) {
            stopVpnQuietly();
        } else if (!destroyed) {
            refreshStatus();
        }
    }

    private long trafficBytes() {
        long rx = TrafficStats.getUidRxBytes(android.os.Process.myUid());
        long tx = TrafficStats.getUidTxBytes(android.os.Process.myUid());
        return Math.max(0L, rx) + Math.max(0L, tx);
    }

    // --- connect ---

    /** Loads the rules off the UI thread (ActivityAction 7 has set connecting); ResultRunnable starts the service with them. */
    public final void startVpn() {
        int gen = operationCounter.incrementAndGet();
        new Thread(new MainActivityTask(gen, this, 1)).start();
    }

    public final void onVpnPrepareFailed() {
        setConnecting(false);
        refreshStatus();
        showError("\u65e0\u6cd5\u542f\u52a8 VPN\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
    }

    /** Ends a connect attempt that could not finish, stopping whatever part of it started. */
    public final void stopVpnQuietly() {
        boolean wasConnecting = isConnecting();
        cancelTask(pendingTask);
        setConnecting(false);
        connectStartTime = 0L;
        if (DnsVpnService.running || DnsVpnService.instance != null) {
            try {
                Intent intent = new Intent(this, DnsVpnService.class).setAction("stop");
                startService(intent);
                stopService(intent);
            } catch (Exception e) {
            }
        }
        refreshStatus();
        if (wasConnecting) {
            showError("\u52a0\u901f\u542f\u52a8\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
        }
    }

    public final void onRuleSwitchFailed(String message) {
        switching.setValue(Boolean.FALSE);
        showError(message != null ? message : "\u89c4\u5219\u7ec4\u5207\u6362\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
    }

    // --- banners ---

    public final void showError(String text) {
        showMessage("!", text, ColorTokens.brandHighlight);
    }

    public final void showStatus(String icon, String text, long color) {
        showMessage(icon, text, color);
    }

    /** Shows a banner for 3 s (MainActivityTask 0 hides it unless a newer one came). */
    public final void showMessage(String icon, String text, long color) {
        int gen = ++bannerGeneration;
        bannerState.setValue(new Banner(icon, text, color));
        handler.postDelayed(new MainActivityTask(gen, this, 0), 3000L);
    }

    // --- app scope ---

    /** Rebuilds the scope text and the selected apps' list off the UI thread (ActionRunnable 0). */
    public final void loadApps() {
        int gen = homeRequestId.incrementAndGet();
        appsLoading.setValue(Boolean.TRUE);
        SharedPreferences prefs = getSharedPreferences("hsb", MODE_PRIVATE);
        boolean selected = "selected".equals(prefs.getString(AppSelectActivity.KEY_MODE, "global"));
        List<String> ids = AppSelectActivity.parseIds(prefs.getString(AppSelectActivity.KEY_SELECTED_APPS, ""));
        boolean clones = false;
        for (String id : ids) {
            clones |= id.indexOf(':') >= 0;
        }
        scopeText.setValue(!selected ? "\u8303\u56f4\u00b7\u5168\u90e8"
                : clones ? "\u8303\u56f4\u00b7\u5206\u8eab" : "\u8303\u56f4\u00b7" + ids.size() + "\u4e2a");
        final List<String> wanted = selected ? ids : Collections.<String>emptyList();
        new Thread(new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new ActionRunnable(MainActivity.this, gen, loadEntries(wanted), 0));
            }
        }).start();
    }

    /** The entries of the given ids that are still installed, in order. */
    final ArrayList<AppEntry> loadEntries(List<String> ids) {
        ArrayList<AppEntry> list = new ArrayList<>();
        PackageManager pm = getPackageManager();
        TextKeyMapper installed = new TextKeyMapper(1, this);
        for (String id : ids) {
            int sep = id.indexOf(':');
            String pkg = sep < 0 ? id : id.substring(0, sep);
            int userId = sep < 0 ? 0 : Integer.parseInt(id.substring(sep + 1));
            if (Boolean.FALSE.equals(installed.isPackageInstalled(userId, pkg))) {
                continue;
            }
            String label = pkg;
            Bitmap icon = null;
            try {
                ApplicationInfo info = pm.getApplicationInfo(pkg, 0);
                label = String.valueOf(pm.getApplicationLabel(info));
                icon = toBitmap(pm.getApplicationIcon(info));
            } catch (Exception e) {
            }
            list.add(new AppEntry(pkg, label, pkg, userId, icon));
        }
        return list;
    }

    public static Bitmap toBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int w = Math.max(1, Math.min(192, drawable.getIntrinsicWidth()));
        int h = Math.max(1, Math.min(192, drawable.getIntrinsicHeight()));
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    /** Makes an app row current and saves it. */
    public final void selectApp(AppEntry entry) {
        homeActiveApp.setValue(entry.id);
        getSharedPreferences("hsb", MODE_PRIVATE).edit().putString("home_active_app", entry.id).apply();
    }

    /** The selected apps' labels for the cleanup dialog. */
    public final String selectedAppsSummary() {
        StringBuilder text = new StringBuilder();
        for (Object item : (List) appList.getValue()) {
            AppEntry entry = (AppEntry) item;
            if (text.length() > 0) {
                text.append("\u3001");
            }
            text.append(entry.label != null ? entry.label : entry.packageName);
        }
        return text.length() > 0 ? text.toString()
                : getSharedPreferences("hsb", MODE_PRIVATE).getString(AppSelectActivity.KEY_SELECTED_APPS, "");
    }

    // --- cleanup ---

    /** Clears the data of the selected apps (pm clear) off the UI thread; a banner tells the result. */
    public final void startCleanup() {
        if (cleanupStarted || isCleaning() || isFinishing() || closing) {
            return;
        }
        cleanupStarted = true;
        cleaningState.setValue(Boolean.TRUE);
        final List<AppEntry> targets = new ArrayList<AppEntry>((List) appList.getValue());
        new Thread(new Runnable() {
            @Override
            public void run() {
                int failed = 0;
                for (AppEntry entry : targets) {
                    try {
                        Process process = Runtime.getRuntime().exec(new String[]{"pm", "clear", "--user",
                                String.valueOf(entry.userId), entry.packageName});
                        new ProcessTask(null, process, new StringBuffer(), 3).run();
                        if (process.waitFor() != 0) {
                            failed++;
                        }
                    } catch (Exception e) {
                        failed++;
                    }
                }
                final int failures = failed;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        finishCleanup(targets.size(), failures);
                    }
                });
            }
        }).start();
    }

    final void finishCleanup(int total, int failed) {
        cleanupStarted = false;
        cleaningState.setValue(Boolean.FALSE);
        if (failed == 0) {
            safeState.setValue(Boolean.TRUE);
            showMessage("\u2713", total == 0 ? "\u73af\u5883\u5df2\u6e05\u7406" : "\u5df2\u6e05\u7406 " + total + " \u6b3e\u5e94\u7528\u7684\u6570\u636e",
                    ColorTokens.brandPrimary);
        } else {
            showError(failed + " \u6b3e\u5e94\u7528\u672a\u80fd\u6e05\u7406");
        }
    }

    // --- home page ---

    public final HomeState homeState() {
        boolean running = (Boolean) vpnRunning.getValue();
        int status = running ? 2 : isConnecting() ? 1 : 0;
        List<String> values = (List<String>) statusValues.getValue();
        List apps = (List) appList.getValue();
        String group = (String) selectedRuleGroup.getValue();
        String detail = !running ? "\u4e0b\u6b21\u52a0\u901f\u65f6\u52a0\u8f7d"
                : group.equals(appliedRuleGroup.getValue()) ? "\u5df2\u751f\u6548" : "\u5f85\u5e94\u7528";
        String statusText = status == 2 ? "\u52a0\u901f\u4e2d \u00b7 " + values.get(2)
                : status == 1 ? "\u6b63\u5728\u5efa\u7acb\u8fde\u63a5\u2026" : "\u70b9\u51fb\u4e0b\u65b9\u6309\u94ae\u5f00\u59cb\u52a0\u901f";
        return new HomeState((String) scopeText.getValue(), apps, (String) homeActiveApp.getValue(),
                (Boolean) appsLoading.getValue(), status, statusText, ColorTokens.brandTertiary, values.get(0), values.get(1),
                values.get(2), values.get(3), !isCleaning() && status != 1, getSwitching() || closing, status,
                isCleaning(), (Boolean) safeState.getValue(), (Boolean) toggleState.getValue(), group, detail,
                apps.size() + " \u6b3e\u5e94\u7528", "v" + getVersionName());
    }

    public final HomeActions homeActions() {
        return new HomeActions(new ActivityAction(7, this), new ActivityAction(5, this), new ActivityAction(12, this),
                new ActivityAction(6, this), new ActivityAction(0, this), new ActivityAction(8, this),
                entry -> {
                    selectApp((AppEntry) entry);
                    return UnitValue.INSTANCE;
                });
    }

    // --- update prompt ---

    /** Asks the sign-in screen's update check (BackgroundTask tag 3) and offers its answer. */
    public final void checkForUpdate() {
        final UpdateResult[] update = new UpdateResult[1];
        new BackgroundTask(update, 3, new CountDownLatch(1)).run();
        runOnUiThread(() -> offerUpdate(update[0]));
    }

    /** Queues the update prompt when a newer version exists, with its link if the answer has one. */
    public final void offerUpdate(UpdateResult update) {
        if (!update.hasUpdate) {
            return;
        }
        StatusResult result = new StatusResult();
        if (update.downloadUrl != null && !update.downloadUrl.isEmpty()) {
            result.downloadUrls.add(update.downloadUrl);
        }
        result.forceUpdate = update.force;
        showUpdatePrompt(result);
    }

    public final void showUpdatePrompt(StatusResult result) {
        dialogs.show(new DialogSpec(DialogTone.INFO, "\u53d1\u73b0\u65b0\u7248\u672c",
                result.forceUpdate ? "\u8bf7\u66f4\u65b0\u5230\u6700\u65b0\u7248\u672c\u540e\u7ee7\u7eed\u4f7f\u7528\u3002" : "\u5efa\u8bae\u66f4\u65b0\u5230\u6700\u65b0\u7248\u672c\u3002",
                "\u7acb\u5373\u66f4\u65b0", result.forceUpdate ? null : "\u7a0d\u540e", false, false,
                new TaggedLambda(result, 27, this), null, null));
    }

    public final String getVersionName() {
        try {
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            return versionName != null ? versionName : "1.0";
        } catch (Exception e) {
            return "1.0";
        }
    }

    final void openSignIn() {
        closing = true;
        Intent intent = new Intent(this, AuthActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
