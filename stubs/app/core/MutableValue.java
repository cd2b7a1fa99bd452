package app.core;

// Stand-in for Compose's MutableState (renamed): a readable and writable state value.
public interface MutableValue extends MarkerBase {
    void setValue(Object value);
}
