/*
 * Mixin whose getValueOrNull returns null unless an implementer overrides it.
 */
package app.core;

public interface ValueDefault {
    default Object getValueOrNull() {
        return null;
    }
}
