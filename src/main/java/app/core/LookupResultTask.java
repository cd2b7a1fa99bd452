package app.core;

import com.syrotia.app.DnsVpnService;
import com.syrotia.app.MainActivity;

/**
 * The UI-thread end of a rule-group switch: the fetched text's ticket header must verify, then the
 * running engine takes it. On success the switch ends (MainActivityTask 5) and, when asked, a
 * banner says so; otherwise onRuleSwitchFailed explains.
 */
public final class LookupResultTask implements Runnable {
    public final int generation;
    public final MainActivity activity;
    public final String group;
    public final String text;
    public final boolean showResult;

    public LookupResultTask(int generation, MainActivity activity, String group, String text, boolean showResult, LicenseCache cache) {
        this.generation = generation;
        this.activity = activity;
        this.group = group;
        this.text = text;
        this.showResult = showResult;
    }

    @Override
    public void run() {
        if (generation != activity.operationCounter.get() || activity.destroyed || activity.isFinishing()) {
            return;
        }
        if (text == null || !LicenseManager.activateLicense(activity, text, LicenseManager.getGeneration())) {
            activity.onRuleSwitchFailed("\u89c4\u5219\u6821\u9a8c\u5931\u8d25");
            return;
        }
        if (!DnsVpnService.applyRules(text, true)) {
            activity.onRuleSwitchFailed("\u89c4\u5219\u672a\u80fd\u751f\u6548");
            return;
        }
        activity.appliedRuleGroup.setValue(group);
        new MainActivityTask(generation, activity, 5).run();
        if (showResult) {
            activity.showMessage("\u2713", "\u89c4\u5219\u7ec4\u5df2\u5207\u6362\uff1a" + group, ColorTokens.brandPrimary);
        }
    }
}
