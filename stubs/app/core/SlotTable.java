package app.core;

// Stand-in for Compose's PersistentCompositionLocalMap (renamed): the composition locals in scope.
// No composable here provides one, so a composition holds the one empty map.
public final class SlotTable implements LocalsMap {
    public static final SlotTable EMPTY = new SlotTable();

    private SlotTable() {
    }
}
