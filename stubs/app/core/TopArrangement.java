package app.core;

// Stand-in for Compose foundation's Arrangement.Top.
public final class TopArrangement implements ArrangeSpec {
}
