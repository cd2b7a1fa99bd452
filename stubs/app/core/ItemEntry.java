package app.core;

/** Stand-in for an entry an ItemProvider is asked about. */
public class ItemEntry {
}
