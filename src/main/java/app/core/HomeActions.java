/*
 * Bundles the home page's tap handlers into one immutable value, so HomeContent and its restart
 * block (HomeRecompose) take a single argument for all of them.
 */
package app.core;

/** The home page's callbacks; onSelectApp gets the tapped AppEntry. */
public final class HomeActions {
    public final ConfigValue onToggle;
    public final ConfigValue onManageApps;
    public final ConfigValue onConnectTest;
    public final ConfigValue onCleanup;
    public final ConfigValue onFloatingHint;
    public final ConfigValue onRules;
    /**
     * The only handler here that receives a value, the tapped entry, which is why it is a
     * Function1Type while the other six are ConfigValue.
     */
    public final Function1Type onSelectApp;

    public HomeActions(ConfigValue onToggle, ConfigValue onManageApps, ConfigValue onConnectTest, ConfigValue onCleanup,
            ConfigValue onFloatingHint, ConfigValue onRules, Function1Type onSelectApp) {
        this.onToggle = onToggle;
        this.onManageApps = onManageApps;
        this.onConnectTest = onConnectTest;
        this.onCleanup = onCleanup;
        this.onFloatingHint = onFloatingHint;
        this.onRules = onRules;
        this.onSelectApp = onSelectApp;
    }
}
