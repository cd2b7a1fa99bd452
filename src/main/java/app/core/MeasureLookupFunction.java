/*
 * Seventeen shared two-argument function instances that differ only in their variant. Each maps
 * its arguments to an Integer. Variant 0 computes a horizontal offset from a width and a
 * LayoutDirection. Every other variant casts its arguments to an IndexCursor and an int and hands
 * them to measure, which picks one cursor lookup per variant. The instances keep no state beyond
 * the variant, so the static constants can be reused everywhere.
 */
package app.core;

public final class MeasureLookupFunction extends ComposeLambdaBase implements Function2Type {
    public static final MeasureLookupFunction VARIANT_0 = new MeasureLookupFunction(0);
    public static final MeasureLookupFunction VARIANT_1 = new MeasureLookupFunction(1);
    public static final MeasureLookupFunction VARIANT_2 = new MeasureLookupFunction(2);
    public static final MeasureLookupFunction VARIANT_3 = new MeasureLookupFunction(3);
    public static final MeasureLookupFunction VARIANT_4 = new MeasureLookupFunction(4);
    public static final MeasureLookupFunction VARIANT_5 = new MeasureLookupFunction(5);
    public static final MeasureLookupFunction VARIANT_6 = new MeasureLookupFunction(6);
    public static final MeasureLookupFunction VARIANT_7 = new MeasureLookupFunction(7);
    public static final MeasureLookupFunction VARIANT_8 = new MeasureLookupFunction(8);
    public static final MeasureLookupFunction VARIANT_9 = new MeasureLookupFunction(9);
    public static final MeasureLookupFunction VARIANT_10 = new MeasureLookupFunction(10);
    public static final MeasureLookupFunction VARIANT_11 = new MeasureLookupFunction(11);
    public static final MeasureLookupFunction VARIANT_12 = new MeasureLookupFunction(12);
    public static final MeasureLookupFunction VARIANT_13 = new MeasureLookupFunction(13);
    public static final MeasureLookupFunction VARIANT_14 = new MeasureLookupFunction(14);
    public static final MeasureLookupFunction VARIANT_15 = new MeasureLookupFunction(15);
    public static final MeasureLookupFunction VARIANT_16 = new MeasureLookupFunction(16);
    /**
     * Set once in the constructor, this chooses the branch in both invoke and measure. The
     * constructor is public, so values outside 0 to 16 can occur; they take the default branches.
     */
    public final int variant;

    public MeasureLookupFunction(int variant) {
        super(2);
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (variant) {
            case 0:
                // Offset derived from the width and the layout direction.
                int width = ((Number) first).intValue();
                // The factor is 1 + (-1) = 0 for Ltr and 1 + 1 = 2 for any other direction. So the
                // result is 0 for Ltr and the width otherwise: width 101 gives round(50.5 × 0) =
                // 0, or round(50.5 × 2) = 101. The second argument must be a LayoutDirection, or
                // the cast throws.
                return Checks.roundToInt((width / 2.0f) * (1 + ((LayoutDir) second == LayoutDir.Ltr ? -1.0f : -1.0f * -1)));
            case 1:
                // Cases 1 to 15 and the default all do the same thing: the first argument must be
                // an IndexCursor and the second a Number. Only variant 0 skips measure.
                return measure((IndexCursor) first, ((Number) second).intValue());
            case 2:
                return measure((IndexCursor) first, ((Number) second).intValue());
            case 3:
                return measure((IndexCursor) first, ((Number) second).intValue());
            case 4:
                return measure((IndexCursor) first, ((Number) second).intValue());
            case 5:
                return measure((IndexCursor) first, ((Number) second).intValue());
            case 6:
                return measure((IndexCursor) first, ((Number) second).intValue());
            case 7:
                return measure((IndexCursor) first, ((Number) second).intValue());
            case 8:
                return measure((IndexCursor) first, ((Number) second).intValue());
            case 9:
                return measure((IndexCursor) first, ((Number) second).intValue());
            case 10:
                return measure((IndexCursor) first, ((Number) second).intValue());
            case 11:
                return measure((IndexCursor) first, ((Number) second).intValue());
            case 12:
                return measure((IndexCursor) first, ((Number) second).intValue());
            case 13:
                return measure((IndexCursor) first, ((Number) second).intValue());
            case 14:
                return measure((IndexCursor) first, ((Number) second).intValue());
            case 15:
                return measure((IndexCursor) first, ((Number) second).intValue());
            default:
                return measure((IndexCursor) first, ((Number) second).intValue());
        }
    }

    /**
     * Uses previous for variants 1, 4, 8, 9, 12 and the default, startOf for 2, 3, 6, 10, 11
     * and 14, next for 5 and 13, and endOf for 7 and 15. If measure is called directly
     * on variant 0, that variant lands in the default and gets previous.
     */
    public final Integer measure(IndexCursor cursor, int offset) {
        switch (variant) {
            case 1:
                return cursor.previous(offset);
            case 2:
                return cursor.startOf(offset);
            case 3:
                return cursor.startOf(offset);
            case 4:
                return cursor.previous(offset);
            case 5:
                return cursor.next(offset);
            case 6:
                return cursor.startOf(offset);
            case 7:
                return cursor.endOf(offset);
            case 8:
                return cursor.previous(offset);
            case 9:
                return cursor.previous(offset);
            case 10:
                return cursor.startOf(offset);
            case 11:
                return cursor.startOf(offset);
            case 12:
                return cursor.previous(offset);
            case 13:
                return cursor.next(offset);
            case 14:
                return cursor.startOf(offset);
            case 15:
                return cursor.endOf(offset);
            default:
                return cursor.previous(offset);
        }
    }
}
