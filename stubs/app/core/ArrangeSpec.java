package app.core;

// Stand-in for Compose foundation's Arrangement.Vertical (a Column's main-axis arrangement).
public interface ArrangeSpec {
}
