/*
 * Value source that exposes its current value through a single getter.
 */
package app.core;

public interface ValueHolder extends ValueSource {
    Object getValue();
}
