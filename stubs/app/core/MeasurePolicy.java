package app.core;

// Stand-in for Compose UI's MeasurePolicy (the sign-in screen's name): how a layout node places its
// children. Here it names the Android layout that does it.
public interface MeasurePolicy {
}
