package app.core;

/** Stand-in for what an AnimatedScaleNode reports to (the listener it is built with). */
public interface NodeListener {
}
