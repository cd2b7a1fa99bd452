package app.core;

/** Stand-in for a source of values (ValueHolder's base; Compose's composition-local value holder). */
public interface ValueSource {
}
