package app.core;

/** Stand-in for the default animation spec of a slide transition (a spring in the library). */
public final class DefaultAnimSpec implements AnimSpec {
}
