/*
 * Captured arguments for one content composable, replayed on each invocation. The first
 * constructor fixes variant 0 with a String content and an OptionsSpec extra. The second fixes
 * variant 1 with a ContentValue content and an ExtraSpec extra. Because content and extra are
 * stored as Object, render's casts are correct only because each constructor sets the variant that
 * matches the types it stored. render forwards every field, plus the scope and adjusted flags, to
 * one of two render functions.
 */
package app.core;

public final class ComposableContentLambda extends ComposeLambdaBase implements Function2Type {
    public final int variant;
    public final Object content;
    public final Function1Type contentKey;
    public final ShapeSpec shape;
    public final StyleSpec style;
    public final TransformationSpec transformation;
    public final Function1Type secondaryCallback;
    public final InteractionState interaction;
    public final ComposeRuntime doFn;
    public final boolean flag1;
    public final int int1;
    public final int int2;
    public final Object extra;
    public final ColorSpec color;
    public final boolean flag2;
    public final boolean flag3;
    public final Function3Type decoration;
    public final int int3;
    public final int int4;
    public final int int5;

    /**
     * Sets variant 0 and stores str as the content and the OptionsSpec as the extra, matching the
     * casts made in the variant 0 branch of render.
     */
    public ComposableContentLambda(
            String str, Function1Type contentKey, ShapeSpec shape, boolean flag1, boolean flag2,
            StyleSpec style, OptionsSpec extra, ColorSpec color, boolean flag3, int int1, int int2,
            TransformationSpec transformation, Function1Type secondaryCallback, InteractionState interaction,
            ComposeRuntime doFn, Function3Type decoration,
            int int3, int int4, int int5) {
        super(2);
        this.variant = 0;
        this.content = str;
        this.contentKey = contentKey;
        this.shape = shape;
        this.flag1 = flag1;
        this.flag2 = flag2;
        this.style = style;
        this.extra = extra;
        this.color = color;
        this.flag3 = flag3;
        this.int1 = int1;
        this.int2 = int2;
        this.transformation = transformation;
        this.secondaryCallback = secondaryCallback;
        this.interaction = interaction;
        this.doFn = doFn;
        this.decoration = decoration;
        this.int3 = int3;
        this.int4 = int4;
        this.int5 = int5;
    }

    /**
     * Sets variant 1. Its parameter order differs from the first constructor: flag1 comes after
     * the composer, and flag2 and flag3 come after the colour. Call sites must follow this order,
     * because the types alone will not catch swapped booleans.
     */
    public ComposableContentLambda(
            ContentValue contentValue, Function1Type function1Type, ShapeSpec shape, StyleSpec style,
            TransformationSpec transformation, Function1Type function1Type2, InteractionState interaction,
            ComposeRuntime composer, boolean flag1,
            int int1, int int2, ExtraSpec extra, ColorSpec color, boolean flag2, boolean flag3,
            Function3Type decoration, int int3, int int4, int int5) {
        super(2);
        this.variant = 1;
        this.content = contentValue;
        this.contentKey = function1Type;
        this.shape = shape;
        this.style = style;
        this.transformation = transformation;
        this.secondaryCallback = function1Type2;
        this.interaction = interaction;
        this.doFn = composer;
        this.flag1 = flag1;
        this.int1 = int1;
        this.int2 = int2;
        this.extra = extra;
        this.color = color;
        this.flag2 = flag2;
        this.flag3 = flag3;
        this.decoration = decoration;
        this.int3 = int3;
        this.int4 = int4;
        this.int5 = int5;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Both branches do the same thing: the variant is acted on only in render.
        switch (variant) {
            case 0:
                render((ComposeScope) p1, ((Number) p2).intValue());
                return UnitValue.INSTANCE;
            default:
                render((ComposeScope) p1, ((Number) p2).intValue());
                return UnitValue.INSTANCE;
        }
    }

    // Variant 0 renders a String content, variant 1 a ContentValue.
    public final void render(ComposeScope composeScope, int flags) {
        int variant = this.variant;
        int secondFlags = this.int4;
        int firstFlags = this.int3;
        Object extraValue = this.extra;
        Object contentValue = this.content;
        switch (variant) {
            case 0:
                // firstFlags is ORed with 1 before mapFlags. For example, int3 = 6 gives 6 | 1 =
                // 7, while int3 = 7 stays 7. secondFlags is passed through mapFlags unchanged, and
                // int5 is passed raw.
                ComposeRuntime.renderStringContent((String) contentValue, contentKey, shape, flag1, flag2, style, (OptionsSpec) extraValue, color, flag3, int1, int2, transformation, secondaryCallback, interaction, doFn, decoration, composeScope, ComposeRuntime.mapFlags(firstFlags | 1), ComposeRuntime.mapFlags(secondFlags), int5);
                return;
            default:
                // The arguments are the same fields as above but in this function's order: flag1
                // comes after doFn instead of after shape, so the two calls cannot be swapped by
                // position.
                BitOps.renderValueContent((ContentValue) contentValue, contentKey, shape, style, transformation, secondaryCallback, interaction, doFn, flag1, int1, int2, (ExtraSpec) extraValue, color, flag2, flag3, decoration, composeScope, ComposeRuntime.mapFlags(firstFlags | 1), ComposeRuntime.mapFlags(secondFlags), int5);
                return;
        }
    }
}
