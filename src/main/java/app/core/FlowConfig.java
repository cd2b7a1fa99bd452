package app.core;

public final class FlowConfig extends FlowConfigBase {
    public FlowConfig(boolean z, SuspendingQueue suspendingQueue, ConfigValue configValue, PressedKeyState pressedKeyState) {
        super(z, suspendingQueue, configValue, pressedKeyState);
    }
}
