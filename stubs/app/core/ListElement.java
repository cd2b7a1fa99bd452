package app.core;

/** Stand-in for Compose's Modifier.Element as a modifier-chain diff compares it. */
public interface ListElement {
}
