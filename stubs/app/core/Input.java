package app.core;

/** Stand-in for Compose's ModifierLocal: a key whose value an ancestor provides, else the default. */
public final class Input {
    public final Function0Type defaultFactory;

    public Input(Function0Type defaultFactory) {
        this.defaultFactory = defaultFactory;
    }
}
