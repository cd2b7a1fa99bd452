package app.core;

// Stand-in for Compose's MutableState under a fourth renamed name.
public interface StateRef extends MutableValue {
}
