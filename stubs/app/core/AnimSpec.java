package app.core;

/** Stand-in for Compose's FiniteAnimationSpec: how an enter/exit transition animates. */
public interface AnimSpec {
}
