package app.core;

/** Stand-in for the receiver of a draw-with-content block. */
public interface DrawTarget {
}
