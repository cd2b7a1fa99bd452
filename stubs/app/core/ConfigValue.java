package app.core;

// Stand-in for kotlin.jvm.functions.Function0 as the expanded code uses it (renamed). The files name
// its single call three ways (invoke, getValue, invokeSuspend); each default routes to the next, so
// an implementation overrides any one of them and every caller reaches it.
public interface ConfigValue {
    default Object invoke() {
        return invokeSuspend();
    }

    default Object invokeSuspend() {
        return getValue();
    }

    default Object getValue() {
        return invoke();
    }

    // Releases what the value holds (a view composition strategy's disposer); nothing by default.
    default void dispose() {
    }
}
