package app.core;

/** Stand-in for Compose's clickable semantics node: what a clickable reports to accessibility. */
public final class KeyInputNodeData extends ChainNode {
    public boolean enabled;
    public String label;
    public KeyCallback callback;
    public ConfigValue action;
    public String secondaryLabel;
    public ConfigValue secondaryAction;
}
