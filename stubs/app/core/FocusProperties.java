package app.core;

/** Stand-in for Compose's FocusProperties: whether a node can take focus. */
public interface FocusProperties {
    void setCanFocus(boolean canFocus);

    boolean getCanFocus();
}
