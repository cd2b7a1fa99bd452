/*
 * A Runnable that dispatches on kind to one of four jobs: applying a loaded app list, applying an
 * unbind result, loading the verification page off the UI thread, and reporting a WebView error.
 * Each job carries a generation number. The first three drop their work when the target has moved
 * on to a newer request or is gone, so late results never overwrite fresh state.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.syrotia.app.DnsVpnService;
import com.syrotia.app.MainActivity;
import com.syrotia.app.VerificationActivity;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

/**
 * 按 kind 执行的几类任务：应用列表加载完成、解绑结果、后台加载验证页、WebView 出错。
 */
public final class ActionRunnable implements Runnable {

    public final int kind;
    public final Object target;
    public final Object payload;
    /**
     * The request number captured at creation, compared with the activity's current counter to
     * detect stale results; for kind 3 it is passed on to showError.
     */
    public final int generation;

    /**
     * Used for kind 0 (MainActivity target, List payload) and kind 2 (VerificationActivity target,
     * String URL). run casts by kind, so a mismatched payload throws ClassCastException.
     */
    public ActionRunnable(Activity activity, int generation, Serializable payload, int kind) {

        this.kind = kind;

        this.target = activity;
        this.generation = generation;
        this.payload = payload;
    }

    public ActionRunnable(int generation, MainActivity target, UnbindResult payload) {
        this.kind = 1;
        this.generation = generation;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Kind 3. Any kind other than 0, 1 or 2 also reaches the default branch and expects these
     * types.
     */
    public ActionRunnable(VerificationWebViewClient target, WebView payload, int generation) {
        this.kind = 3;
        this.target = target;
        this.payload = payload;
        this.generation = generation;
    }

    @Override
    public final void run() {

        switch (this.kind) {

            case 0: {

                MainActivity activity = (MainActivity) this.target;
                List loaded = (List) this.payload;

                // If homeRequestId holds another value, a newer load has started, and this list is
                // discarded.
                if (activity.destroyed || activity.isFinishing() || activity.isDestroyed() ||
                        this.generation != (Integer) activity.homeRequestId.get())
                    return;

                activity.appsLoading.setValue(false);
                activity.appList.setValue(loaded);

                // Keep the previously active app (by AppEntry id) if it is still in the list;
                // otherwise fall back to the first entry, or to "" for an empty list.
                Iterator iter = loaded.iterator();

                AppEntry activeApp = null;
                while (iter.hasNext()) {

                    AppEntry entry = (AppEntry) iter.next();

                    if (Checks.areEqual(entry.id, (String)
                            activity.homeActiveApp.getValue())) {
                        activeApp = entry;
                        break;
                    }
                }

                if (activeApp == null) {
                    activeApp = (AppEntry) ListHelper.firstOrNull(loaded);
                }

                String activeId;

                if ((activeId = activeApp == null ? null : activeApp.id) == null) {
                    activeId = "";
                }

                // Nothing is published or saved when the selection did not change.
                if (Checks.areEqual(activeId, (String) activity.homeActiveApp.getValue())) return;

                activity.homeActiveApp.setValue(activeId);

                // Saved under home_active_app in the private preferences file hsb; apply() writes
                // asynchronously.
                activity.getSharedPreferences("hsb", Context.MODE_PRIVATE).edit().putString("home_active_app",
                        activeId).apply();
                return;
            }

            case 1: {
                int operationId = this.generation;
                MainActivity activity = (MainActivity) this.target;
                UnbindResult incoming = (UnbindResult) this.payload;

                try {
                    // A changed operationCounter means a newer operation superseded this one. If
                    // anything in the try block throws, switching is reset to false.
                    if (operationId != activity.operationCounter.get() || activity.destroyed ||
                            activity.isFinishing() || activity.isDestroyed()) return;

                    if (!incoming.success) {
                        activity.switching.setValue(false);

                        DialogController dialogController = activity.dialogs;

                        // Network errors use the WARN tone and a retry message. Other failures use
                        // DANGER with the server message, or the title text when that message is
                        // null.
                        DialogTone tone = incoming.networkError ? DialogTone.WARN : DialogTone.DANGER;
                        String title = "解绑失败";
                        String message;

                        if (incoming.networkError) {
                            message = "网络异常，未能连接验证服务器，请稍后重试。";
                        } else {
                            String serverMessage = incoming.message;
                            message = (serverMessage == null ? "解绑失败" : serverMessage) +
                                    "，可在登录页用「网页解绑」自助处理。";
                        }

                        DialogSpec spec = new DialogSpec(tone, title, message, "知道了",
                                null, false, false, null,
                                null, null, 1008);

                        dialogController.show(spec);

                    } else {

                        // Success tears down in order: stop the heartbeat, cancel pending
                        // refreshes, stop the VPN service, clear the cached license, then reset
                        // the connection fields and reapply the VPN state before the dialog. Each
                        // external step swallows its own failure so the remaining steps still run.
                        try {
                            Thread thread = activity.heartbeatThread;

                            if (thread != null) {
                                thread.interrupt();
                            }
                        } catch (Exception unused) {
                        }

                        activity.mainHandler.removeCallbacks(activity.refreshTask);

                        if (DnsVpnService.running) {
                            try {
                                // startService delivers the stop action and stopService follows
                                // it; running is cleared even if either call throws.
                                Intent intent = new Intent(activity,
                                        DnsVpnService.class).setAction("stop");
                                activity.startService(intent);
                                activity.stopService(intent);
                            } catch (Exception unused) {
                            }
                            DnsVpnService.running = false;
                        }

                        try {
                            LicenseCache.clear();
                        } catch (Throwable th) {
                        }

                        activity.setRefreshing(false);
                        activity.connectStartTime = 0L;
                        activity.lastLinkMode = -1;
                        activity.applyVpnState();

                        DialogController dialogController = activity.dialogs;
                        DialogSpec spec = new DialogSpec(DialogTone.SUCCESS, "已解绑本机",
                                "本机授权已解除，可在新设备登录，即将返回登录页", "知道了",
                                null, false, false, null,
                                null, null, 944);

                        dialogController.show(spec);
                        // DelayedAction(9, activity) is posted to run 1800 ms after the success
                        // dialog is shown.
                        activity.mainHandler.postDelayed(new DelayedAction(9, activity), 1800L);
                    }
                } catch (Throwable failure) {
                    activity.switching.setValue(false);
                }
                return;
            }

            case 2: {
                UiResultDispatch dispatch;
                int requestId = this.generation;
                VerificationActivity activity = (VerificationActivity) this.target;
                String url = (String) this.payload;

                PageResult pageResult;
                Throwable throwable = null;

                try {
                    // A stale request returns without posting anything to the UI thread.
                    if (activity.isStale(requestId)) return;
                    pageResult = activity.loadPage(requestId, url);
                } catch (Throwable th) {
                    // A failure is carried in place of a result, so once isStale has not reported
                    // staleness the UI thread always gets a dispatch.
                    throwable = th;
                    pageResult = null;
                }

                dispatch = new UiResultDispatch(activity,
                        requestId, pageResult, throwable);

                activity.runOnUiThread(dispatch);
                return;
            }

            default: {
                VerificationWebViewClient webClient = (VerificationWebViewClient) this.target;
                WebView webView = (WebView) this.payload;
                VerificationActivity activity = webClient.activity;

                // Errors from a WebView that has since been replaced are ignored.
                if (webView == activity.webView) {
                    activity.showError(this.generation);
                }
                return;
            }
        }
    }

}
