package app.core;

/** Stand-in for the modifier argument of a basic text field as ComposableContentLambda stores it. */
public class ShapeSpec {
}
