package app.core;

// Stand-in for the holder androidx.core's SelfDestructiveThread hands a result through (the cast
// check of ProcessTask kind 0): one value.
public final class ProcessHolder {
    public Object value;
}
