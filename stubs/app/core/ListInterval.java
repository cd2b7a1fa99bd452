package app.core;

// Stand-in for Compose foundation's LazyListInterval: the key and content-type functions of an
// index, and the item content, called as (itemScope, index, composer, changed).
public final class ListInterval {
    public final Function1Type key;
    public final Function1Type type;
    public final Object item;

    public ListInterval(Function1Type key, Function1Type type, Object item) {
        this.key = key;
        this.type = type;
        this.item = item;
    }
}
