package app.core;

// Stand-in for Compose animation's Transition as AnimatedContent keeps it. Animations jump to their
// target, so the segment runs from the target to the target.
public final class StateTransition {
    public final MutableValue targetState;

    public StateTransition(Object target) {
        targetState = new MutableValue() {
            private Object value = target;

            @Override
            public Object getValue() {
                return value;
            }

            @Override
            public void setValue(Object value) {
                this.value = value;
            }
        };
    }

    /** The current segment; its target is the transition's target state. */
    public StateTransition getSegment() {
        return this;
    }

    public Object getTarget() {
        return targetState.getValue();
    }
}
