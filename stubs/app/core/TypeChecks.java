package app.core;

// Stand-in for kotlin.jvm.internal.TypeIntrinsics (renamed).
public final class TypeChecks {
    private TypeChecks() {
    }

    // beforeCheckcastToFunctionOfArity: a non-null value must be a function taking that many arguments.
    public static void checkArity(int arity, Object value) {
        if (value == null) {
            return;
        }
        int actual;
        if (value instanceof ComposeLambdaBase) {
            actual = ((ComposeLambdaBase) value).arity;
        } else if (value instanceof SuspendLambda) {
            actual = ((SuspendLambda) value).arity;
        } else if (value instanceof Function0Type || value instanceof ConfigValue) {
            actual = 0;
        } else if (value instanceof Function1Type) {
            actual = 1;
        } else if (value instanceof Function2Type) {
            actual = 2;
        } else if (value instanceof Function3Type) {
            actual = 3;
        } else {
            // Recognises only the function types checked above and arities 0 to 3; TypeIntrinsics
            // handles every Kotlin function arity.
            actual = -1;
        }
        if (actual != arity) {
            throw new ClassCastException(value.getClass().getName() + " cannot be cast to kotlin.jvm.functions.Function" + arity);
        }
    }
}
