package app.core;

/**
 * Stand-in for Compose's clickable pointer-input node: a pointer that goes down and comes up
 * again while enabled is a click; the press in progress is kept in the shared state.
 */
public abstract class FlowConfigBase extends ChainNode implements FocusAware {
    public boolean enabled;
    public SuspendingQueue interactions;
    public ConfigValue onClick;
    public final PressedKeyState state;

    public FlowConfigBase(boolean enabled, SuspendingQueue interactions, ConfigValue onClick, PressedKeyState state) {
        this.enabled = enabled;
        this.interactions = interactions;
        this.onClick = onClick;
        this.state = state;
    }

    @Override
    public void onPointerEvent(LayoutCoordinatesNode event, PointerState pass, long bounds) {
        if (!this.enabled || pass != PointerState.Main || event.changes.isEmpty()) {
            return;
        }
        boolean anyDown = false;
        for (PointerChange change : event.changes) {
            anyDown |= change.down;
        }
        PendingKeyEvent press = this.state.activePress;
        if (anyDown && press == null) {
            PointerChange first = event.changes.get(0);
            this.state.position = first.position;
            this.state.activePress = new PendingKeyEvent(first.position);
        } else if (!anyDown && press != null) {
            this.state.activePress = null;
            this.onClick.invoke();
        }
    }

    @Override
    public void onPointerCancel() {
        this.state.activePress = null;
    }
}
