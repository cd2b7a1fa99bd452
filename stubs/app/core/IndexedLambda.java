package app.core;

// Stand-in for the content-type function of Compose foundation's items(list): the default content
// type of an item is null.
public final class IndexedLambda extends ComposeLambdaBase implements Function1Type {
    public final int tag;
    public final java.util.List<?> items;

    public IndexedLambda(int tag, java.util.List<?> items) {
        super(1);
        this.tag = tag;
        this.items = items;
    }

    @Override
    public Object invoke(Object index) {
        items.get(((Number) index).intValue());
        return null;
    }
}
