package app.core;

// Stand-in for Compose's MutableState under a second renamed name.
public interface MutableState extends MutableValue {
}
