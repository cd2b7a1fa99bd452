package app.core;

/** Stand-in for Compose's SaverScope: what a saver may ask while saving. */
public interface Scope {
}
