package app.core;

/** Stand-in for a callback waiting in a CallbackRegistry (only named as a type). */
public final class Callback {
}
