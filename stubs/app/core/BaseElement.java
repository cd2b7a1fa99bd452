package app.core;

/** Stand-in for Compose's CompositionLocal base (ProvidableLocal's base). */
public interface BaseElement {
}
