package app.core;

// Stand-in for the panel layout's content padding; carried.
public class PanelSpacing {
}
