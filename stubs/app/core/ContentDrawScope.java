package app.core;

/** Stand-in for Compose's ContentDrawScope as the draw lambdas are typed (the scope is a DrawScope). */
public interface ContentDrawScope {
}
