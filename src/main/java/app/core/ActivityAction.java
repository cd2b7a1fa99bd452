/*
 * Turns an integer action id into one operation on a MainActivity: page and overlay navigation,
 * the saved toggle, unbind and cleanup confirmation dialogs, starting or stopping DnsVpnService,
 * applying a rule group, and opening VerificationActivity. runAction holds every branch in one
 * switch, and invokeSuspend is the entry point that calls it and returns UnitValue.INSTANCE for
 * ids 0 to 19. Instances are also nested as callbacks inside DialogSpec objects, so one action can
 * schedule another; the unbind dialog carries id 19 to undo the flag that id 3 sets. All branches
 * read and write MainActivity fields directly.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.VpnService;
import android.os.Handler;
import android.widget.Toast;

import androidx.compose.ui.graphics.ColorKt;

import com.syrotia.app.AppSelectActivity;
import com.syrotia.app.DnsVpnService;
import com.syrotia.app.MainActivity;
import com.syrotia.app.VerificationActivity;

public final class ActivityAction extends ComposeLambdaBase implements ConfigValue {
    /**
     * Selects the switch branch; ids 5, 10 and 15 share openAppScope, 11 and 16 share
     * requestOverlayPermission, and any id outside 0 to 18 reaches the default branch.
     */
    public final int actionId;

    public final MainActivity activity;

    public ActivityAction(int actionId, MainActivity activity) {
        super(0);
        this.actionId = actionId;
        this.activity = activity;
    }

    // Runs the UI action selected by actionId; any id above 18 clears the pending unbind flag.
    public final void runAction() {
        // Starts empty and is reassigned only in case 18, so case 6 also uses it as the fallback
        // when the stored app list is null.
        String text = "";
        switch (actionId) {
            case 0: {
                MainActivity mainActivity = activity;
                // The flipped value is written to the state first, and the value read back from
                // the state is what gets persisted, so the stored and displayed values agree.
                boolean enabled = !(Boolean) mainActivity.toggleState.getValue();
                mainActivity.toggleState.setValue(enabled);
                LicenseStore.saveToggle(mainActivity, (Boolean) mainActivity.toggleState.getValue());
                return;
            }
            case 1: {
                MainActivity mainActivity = activity;
                // Remembers page 3 so that closing the overlay through case 4 or case 13 navigates
                // there.
                mainActivity.overlayPage.setIntValue(3);
                mainActivity.overlayVisible.setValue(Boolean.TRUE);
                return;
            }
            case 2: {
                MainActivity mainActivity = activity;
                // Sub-page 3 is where case 13 (when on page 2) and case 17 later return.
                mainActivity.subPage.setIntValue(3);
                mainActivity.navigateTo(2);
                return;
            }
            case 3: {
                MainActivity mainActivity = activity;
                // Unbinding is refused while connecting or cleaning, or while an unbind dialog is
                // already pending, so repeated taps do nothing.
                if (!mainActivity.isConnecting() && !mainActivity.isCleaning() && !mainActivity.unbindPending) {
                    String cardKey = LicenseStore.getCardKey(mainActivity);
                    int length = cardKey.length();
                    DialogController dialogHost = mainActivity.dialogs;
                    // An empty card key gets a warning dialog with no callbacks attached instead
                    // of the confirmation dialog.
                    if (length == 0) {
                        DialogSpec spec = new DialogSpec(DialogTone.WARN, "\u65e0\u6cd5\u89e3\u7ed1",
                                "\u672a\u8bfb\u53d6\u5230\u5361\u5bc6\uff0c\u8bf7\u91cd\u65b0\u767b\u5f55\u540e\u89e3\u7ed1",
                                "\u77e5\u9053\u4e86", null, false, false, null, null, null, 1008);
                        dialogHost.show(spec);
                    } else {
                        // Set before the dialog is shown so the guard above blocks a second
                        // dialog; the id-19 ActivityAction handed to the dialog resets it through
                        // runAction's default branch, and TaggedLambda id 26 receives the
                        // card key read here.
                        mainActivity.unbindPending = true;
                        DialogSpec spec = new DialogSpec(DialogTone.DANGER, "\u89e3\u7ed1\u672c\u673a",
                                "\u5c06\u89e3\u9664\u672c\u673a\u4e0e\u5f53\u524d\u5361\u5bc6\u7684\u7ed1\u5b9a\uff0c\u89e3\u7ed1\u540e\u672c\u673a\u6388\u6743\u5931\u6548\uff0c\u5361\u5bc6\u53ef\u5728\u65b0\u8bbe\u5907\u767b\u5f55\u3002",
                                "\u786e\u8ba4\u89e3\u7ed1", "\u53d6\u6d88", true, true,
                                new TaggedLambda(mainActivity, 26, cardKey),
                                new ActivityDialogAction(3, mainActivity), new ActivityAction(19, mainActivity));
                        dialogHost.show(spec);
                    }
                }
                return;
            }
            case 4: {
                MainActivity mainActivity = activity;
                mainActivity.overlayVisible.setValue(Boolean.FALSE);
                // Closes the overlay and goes to the page that case 1 or case 9 stored in
                // overlayPage.
                mainActivity.navigateTo(mainActivity.overlayPage.getIntValue());
                return;
            }
            case 5:
                MainActivity.openAppScope(activity);
                return;
            case 6: {
                MainActivity mainActivity = activity;
                // Cleanup confirmation is offered only when no cleanup has started, the activity
                // is not finishing or closing, and no connect or cleanup is running.
                if (!mainActivity.cleanupStarted && !mainActivity.isFinishing() && !mainActivity.isClosing()
                        && !mainActivity.isConnecting() && !mainActivity.isCleaning()) {
                        SharedPreferences preferences = mainActivity.getSharedPreferences("hsb", Context.MODE_PRIVATE);
                    String storedMode = preferences.getString(AppSelectActivity.KEY_MODE, "global");
                    // getString with a default can still return null if null was stored, so both
                    // values get a default a second time.
                    String mode = storedMode != null ? storedMode : "global";
                    String storedApps = preferences.getString(AppSelectActivity.KEY_SELECTED_APPS, "");
                    String selectedApps = storedApps != null ? storedApps : text;
                    // The app summary appears only in selected mode with a non-blank list; for
                    // example, selected mode with a list of spaces, or global mode with any list,
                    // shows the fixed text instead.
                    String scope = Checks.areEqual(mode, "selected") && !StringChecks.isBlank(selectedApps)
                            ? mainActivity.selectedAppsSummary()
                            : "\u672a\u9009\u62e9\u5e94\u7528\uff0c\u4e0d\u6e05\u7406\u5e94\u7528\u6570\u636e";
                    DialogController dialogHost = mainActivity.dialogs;
                    // Only one callback, ActivityDialogAction id 2, is attached to this dialog.
                    DialogSpec spec = new DialogSpec(DialogTone.DANGER, "\u786e\u8ba4\u6e05\u7406\u5f53\u524d\u73af\u5883\uff1f",
                            "\u672c\u6b21\u6e05\u7406\u5185\u5bb9\u5220\u9664\u540e\u65e0\u6cd5\u6062\u590d\uff0c\u8bf7\u63d0\u524d\u5907\u4efd\u91cd\u8981\u6587\u4ef6\u3002\n\n\u5e94\u7528\u8303\u56f4\uff1a"
                            + scope
                            + "\u3002\n\u5f53\u524d\u767b\u5f55\u4e0e\u81ea\u52a8\u767b\u5f55\u72b6\u6001\u4f1a\u4fdd\u7559\u3002",
                            "\u786e\u8ba4\u6e05\u7406", "\u8fd4\u56de\u68c0\u67e5", true, false,
                            new ActivityDialogAction(2, mainActivity), null, null, 832);
                    dialogHost.show(spec);
                }
                return;
            }
            case 7: {
                MainActivity mainActivity = activity;
                // DnsVpnService.running decides the direction: when it is set this branch stops
                // the service, otherwise it tries to connect.
                if (DnsVpnService.running) {
                    // The stop path resets every connection field, including the static
                    // MainActivity.sequence, before the stop intent is sent.
                    mainActivity.sessionCounter.incrementAndGet();
                    mainActivity.cancelTask(mainActivity.pendingTask);
                    mainActivity.setConnecting(false);
                    mainActivity.connectStartTime = 0L;
                    mainActivity.connected = false;
                    MainActivity.sequence = 0;
                    try {
                        // The service is started with action stop and then stopped; an exception
                        // from either call is ignored, and the flag below is still cleared.
                        Intent intent = new Intent(mainActivity, DnsVpnService.class).setAction("stop");
                        mainActivity.startService(intent);
                        mainActivity.stopService(intent);
                    } catch (Exception e) {
                        // the service may already be gone
                    }
                    // Cleared directly so the following refreshStatus already sees a stopped
                    // service.
                    DnsVpnService.running = false;
                    mainActivity.refreshStatus();
                    StatusRunnable restartCheck = mainActivity.restartCheck;
                    Handler handler = mainActivity.handler;
                    // Any earlier restartCheck is removed before a new StatusRunnable is posted
                    // 500 ms later, so this branch leaves at most one such check queued.
                    if (restartCheck != null) {
                        handler.removeCallbacks(restartCheck);
                    }
                    handler.postDelayed(mainActivity.restartCheck = new StatusRunnable(mainActivity), 500L);
                } else if (!mainActivity.isConnecting()) {
                    StatusRunnable restartCheck = mainActivity.restartCheck;
                    // On the start path, a queued restartCheck is cancelled and cleared so it
                    // cannot run during the new attempt.
                    if (restartCheck != null) {
                        mainActivity.handler.removeCallbacks(restartCheck);
                        mainActivity.restartCheck = null;
                    }
                    // A pending permission request blocks a second attempt, and an invalid license
                    // shows an error without touching the connecting flag.
                    if (!mainActivity.permissionRequestPending) {
                        if (!LicenseStore.isLicenseValid(mainActivity)) {
                            mainActivity.showError("\u5361\u5bc6\u5df2\u5230\u671f");
                        } else {
                            mainActivity.cancelTask(mainActivity.pendingTask);
                            mainActivity.setConnecting(true);
                            mainActivity.connectStartTime = 0L;
                            mainActivity.refreshStatus();
                            try {
                                // VpnService.prepare returns an Intent when the user still has to
                                // grant VPN consent and null when consent already exists; in the
                                // first case startVpn is not called here, and a thrown exception
                                // goes to onVpnPrepareFailed.
                                Intent intent = VpnService.prepare(mainActivity);
                                if (intent != null) {
                                    mainActivity.permissionRequestPending = true;
                                    mainActivity.vpnPermissionLauncher.launch(intent);
                                    return;
                                }
                            } catch (Exception e) {
                                mainActivity.onVpnPrepareFailed();
                                return;
                            }
                            mainActivity.startVpn();
                        }
                    }
                }
                return;
            }
            case 8: {
                MainActivity mainActivity = activity;
                mainActivity.subPage.setIntValue(0);
                mainActivity.navigateTo(2);
                return;
            }
            case 9: {
                MainActivity mainActivity = activity;
                mainActivity.overlayPage.setIntValue(0);
                mainActivity.overlayVisible.setValue(Boolean.TRUE);
                return;
            }
            case 10:
                MainActivity.openAppScope(activity);
                return;
            case 11:
                MainActivity.requestOverlayPermission(activity);
                return;
            case 12: {
                activity.navigateTo(1);
                return;
            }
            case 13: {
                MainActivity mainActivity = activity;
                // Back handling by priority: an open overlay closes to overlayPage, page 2 returns
                // to its stored subPage, and every other page goes to page 0.
                if (mainActivity.isOverlayShown()) {
                    mainActivity.overlayVisible.setValue(Boolean.FALSE);
                    mainActivity.navigateTo(mainActivity.overlayPage.getIntValue());
                } else if (mainActivity.currentPage.getIntValue() == 2) {
                    mainActivity.navigateTo(mainActivity.subPage.getIntValue());
                } else {
                    mainActivity.navigateTo(0);
                }
                return;
            }
            case 14: {
                MainActivity mainActivity = activity;
                // While the VPN runs, the selected group is applied at once; otherwise this branch
                // only shows a message.
                if (DnsVpnService.running) {
                    MainActivity.applyRuleGroup(activity, (String) activity.selectedRuleGroup.getValue());
                } else {
                    activity.showMessage("i",
                            "\u5f53\u524d\u89c4\u5219\u7ec4\u5df2\u4fdd\u5b58\uff0c\u5c06\u5728\u4e0b\u6b21\u52a0\u901f\u65f6\u52a0\u8f7d",
                            ColorKt.Color(2582921051L));
                }
                return;
            }
            case 15:
                MainActivity.openAppScope(activity);
                return;
            case 16:
                MainActivity.requestOverlayPermission(activity);
                return;
            case 17: {
                MainActivity mainActivity = activity;
                mainActivity.navigateTo(mainActivity.subPage.getIntValue());
                return;
            }
            case 18: {
                Context context = activity;
                try {
                    Object lock = DeviceInfo.LOCK;
                    try {
                        // Any failure while collecting device info or building the URL is
                        // swallowed and leaves text empty.
                        text = LicenseStore.buildVerificationUrl(DeviceInfo.collect(context.getApplicationContext()));
                    } catch (Throwable e) {
                        // fall back to the empty url
                    }
                    // An empty URL shows a short toast instead of opening the page.
                    if (text.length() == 0) {
                        Toast.makeText(context,
                                "\u9a8c\u8bc1\u670d\u52a1\u6682\u4e0d\u53ef\u7528\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5",
                                Toast.LENGTH_SHORT).show();
                    } else {
                        int mode = VerificationActivity.verificationMode;
                        // The URL reaches VerificationActivity under the extra key
                        // verification_url.
                        Intent intent = new Intent(context, VerificationActivity.class);
                        intent.putExtra("verification_url", text);
                        context.startActivity(intent);
                    }
                } catch (Throwable e) {
                    Toast.makeText(context,
                            "\u9a8c\u8bc1\u670d\u52a1\u6682\u4e0d\u53ef\u7528\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5",
                            Toast.LENGTH_SHORT).show();
                }
                return;
            }
            default:
                activity.unbindPending = false;
                return;
        }
    }

    @Override
    public Object invokeSuspend() {
        UnitValue value = UnitValue.INSTANCE;
        // Ids 0 to 19 all run runAction and return UnitValue.INSTANCE; id 19 reaches runAction's
        // default branch and only clears unbindPending.
        switch (actionId) {
            case 0:
                runAction();
                break;
            case 1:
                runAction();
                break;
            case 2:
                runAction();
                break;
            case 3:
                runAction();
                break;
            case 4:
                runAction();
                break;
            case 5:
                runAction();
                break;
            case 6:
                runAction();
                break;
            case 7:
                runAction();
                break;
            case 8:
                runAction();
                break;
            case 9:
                runAction();
                break;
            case 10:
                runAction();
                break;
            case 11:
                runAction();
                break;
            case 12:
                runAction();
                break;
            case 13:
                runAction();
                break;
            case 14:
                runAction();
                break;
            case 15:
                runAction();
                break;
            case 16:
                runAction();
                break;
            case 17:
                runAction();
                break;
            case 18:
                runAction();
                break;
            case 19:
                runAction();
                break;
            default:
                // Any other id, such as 20 or -1, skips runAction and returns the activity's
                // version name instead.
                return activity.getVersionName();
        }
        return value;
    }
}
