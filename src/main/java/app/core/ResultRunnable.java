package app.core;

import android.content.Intent;

import com.syrotia.app.DnsVpnService;
import com.syrotia.app.MainActivity;

import java.util.UUID;

/**
 * The UI-thread end of a rule load for a connect (kind 1) or a restart (kind 0): the rule text's
 * ticket header must verify, then the text is handed to DnsVpnService under a fresh token and its
 * group counts as applied.
 * Anything else stops the attempt quietly.
 */
public final class ResultRunnable implements Runnable {
    public final int generation;
    public final MainActivity activity;
    public final ActivityScope scope;
    public final String text;
    public final LicenseCache cache;

    public ResultRunnable(int generation, MainActivity activity, ActivityScope scope, String text, LicenseCache cache, int kind) {
        this.generation = generation;
        this.activity = activity;
        this.scope = scope;
        this.text = text;
        this.cache = cache;
    }

    @Override
    public void run() {
        if (generation != activity.operationCounter.get() || !scope.isActive()) {
            return;
        }
        if (text == null || !LicenseManager.activateLicense(activity, text, LicenseManager.getGeneration())) {
            activity.stopVpnQuietly();
            return;
        }
        String token = UUID.randomUUID().toString();
        LicenseCache.pendingTokens.put(token, text);
        try {
            activity.startService(new Intent(activity, DnsVpnService.class).putExtra("rule_token", token));
        } catch (Exception e) {
            LicenseCache.pendingTokens.remove(token);
            activity.stopVpnQuietly();
            return;
        }
        activity.appliedRuleGroup.setValue(cache.group);
        // The service has 15 s to come up; refreshStatus cancels this once it runs.
        activity.cancelTask(activity.pendingTask);
        activity.pendingTask = new MainActivityTask(generation, activity, 4);
        activity.handler.postDelayed(activity.pendingTask, 15000L);
    }
}
