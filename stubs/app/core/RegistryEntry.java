package app.core;

/** Stand-in for Compose's SaveableStateRegistry.Entry: the handle a registered provider gets back. */
public interface RegistryEntry {
}
