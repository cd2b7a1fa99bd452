/*
 * Concrete config that forwards its enabled flag, interaction queue, click value and key state
 * unchanged to FlowConfigBase.
 */
package app.core;

public final class FlowConfig extends FlowConfigBase {
    public FlowConfig(boolean enabled, SuspendingQueue interactions, ConfigValue onClick, PressedKeyState state) {
        super(enabled, interactions, onClick, state);
    }
}
