package app.core;

// Stand-in for Compose foundation's Arrangement.Center.
public final class CenterArrangement implements ArrangeSpec {
}
