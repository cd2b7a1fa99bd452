package app.core;

// Stand-in for the state object of the library's panel layout (a lazy-list state); carried.
public class PanelState {
}
