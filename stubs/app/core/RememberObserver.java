package app.core;

// Stand-in for Compose's RememberObserver: a remembered value told when its slot enters the
// composition (after the pass that stored it) and when it leaves (replaced, or its group gone).
public interface RememberObserver {
    void onRemembered();

    void onForgotten();
}
