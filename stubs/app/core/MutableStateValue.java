package app.core;

// Stand-in for Compose's MutableState under a third renamed name.
public interface MutableStateValue extends MutableValue {
}
