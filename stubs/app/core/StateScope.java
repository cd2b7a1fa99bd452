package app.core;

// Stand-in for the view a ViewCompositionStrategy is installed on (renamed): an AbstractComposeView.
public interface StateScope {
}
