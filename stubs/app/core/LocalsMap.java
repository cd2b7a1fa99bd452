package app.core;

// Stand-in for Compose's PersistentCompositionLocalMap interface (renamed); SlotTable is the map.
public interface LocalsMap {
}
