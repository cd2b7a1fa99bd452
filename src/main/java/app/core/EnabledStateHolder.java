/*
 * Holds one static snapshot state, initially false, shared by all users.
 */
package app.core;

/**
 * Holds a shared boolean state, initially false.
 */
public abstract class EnabledStateHolder {

    public static final MutableStateValue enabledState = SnapshotStates.createState(Boolean.FALSE, EqualityPolicies.DEFAULT);
}
