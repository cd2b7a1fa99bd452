package app.core;

/** Stand-in for the callback a ripple calls when its drawable needs redrawing. */
public interface InvalidateAction extends Function0Type {
}
