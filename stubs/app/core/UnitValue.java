package app.core;

// Stand-in for kotlin.Unit (renamed): the one value of a function that returns nothing.
public final class UnitValue {
    public static final UnitValue INSTANCE = new UnitValue();

    private UnitValue() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
