/*
 * Abstract subclass of Checks that declares no members of its own.
 */
package app.core;

public abstract class BaseIntrinsicsHolder extends Checks {
}
