package app.core;

/** Stand-in for the policy a modifier-chain diff applies its results with. */
public interface NodePolicy {
}
