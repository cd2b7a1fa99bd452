package app.core;

/** Stand-in for Compose's State<Float> as a Canvas block reads an animation's progress. */
public interface FloatHolder {
}
