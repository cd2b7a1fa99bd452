/*
 * An immutable snapshot of what the home page renders. Every field is final, so a change means
 * building a new instance rather than editing one. HomeContent reads it, and MainScreen's
 * connection page reads statusText, ruleName, ruleDetail and locked from the same object.
 */
package app.core;

import java.util.List;

/** What the home page shows, rebuilt by MainActivity on every composition of the page. */
public final class HomeState {
    /** "范围·全部", "范围·N个" or "范围·分身". */
    public final String scope;
    public final List<AppEntry> apps;
    public final String selectedId;
    public final boolean loading;
    /** 0 idle, 1 connecting, 2 connected. */
    public final int status;
    public final String statusText;
    /**
     * A packed colour long, in the same encoding as the colours in HomeColors.
     */
    public final long idleColor;
    public final String trafficValue;
    public final String swapValue;
    public final String connectValue;
    public final String ruleValue;
    /** The connect button can be used. */
    public final boolean accelerating;
    /**
     * When true, MainScreen's connection page disables the button wired to ActivityAction 18.
     */
    public final boolean locked;
    public final Object actionIcon;
    public final boolean cleaning;
    public final boolean safe;
    public final boolean floatingHint;
    public final String ruleName;
    public final String ruleDetail;
    public final Object summaryCount;
    public final Object summaryDetail;

    /**
     * Takes its arguments in field order and checks none of them, so null lists or strings are
     * stored exactly as given.
     */
    public HomeState(String scope, List<AppEntry> apps, String selectedId, boolean loading, int status,
            String statusText, long idleColor, String trafficValue, String swapValue, String connectValue,
            String ruleValue, boolean accelerating, boolean locked, Object actionIcon, boolean cleaning, boolean safe,
            boolean floatingHint, String ruleName, String ruleDetail, Object summaryCount, Object summaryDetail) {
        this.scope = scope;
        this.apps = apps;
        this.selectedId = selectedId;
        this.loading = loading;
        this.status = status;
        this.statusText = statusText;
        this.idleColor = idleColor;
        this.trafficValue = trafficValue;
        this.swapValue = swapValue;
        this.connectValue = connectValue;
        this.ruleValue = ruleValue;
        this.accelerating = accelerating;
        this.locked = locked;
        this.actionIcon = actionIcon;
        this.cleaning = cleaning;
        this.safe = safe;
        this.floatingHint = floatingHint;
        this.ruleName = ruleName;
        this.ruleDetail = ruleDetail;
        this.summaryCount = summaryCount;
        this.summaryDetail = summaryDetail;
    }
}
