package app.core;

// Stand-in for Compose's SnapshotMutableIntStateImpl (mutableIntStateOf): an int state whose reads and
// writes go through a SnapshotState, so a change recomposes the compositions that read it.
public final class SnapshotIntState {
    private final SnapshotState state;

    public SnapshotIntState(int value) {
        this.state = new SnapshotState(value, SnapshotPolicy.DEFAULT);
    }

    public int getIntValue() {
        return (Integer) state.getValue();
    }

    public void setIntValue(int value) {
        state.setValue(value);
    }
}
