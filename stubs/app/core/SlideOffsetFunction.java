package app.core;

/** Stand-in for the function from a full size to a slide's start offset. */
public interface SlideOffsetFunction extends Function1Type {
}
