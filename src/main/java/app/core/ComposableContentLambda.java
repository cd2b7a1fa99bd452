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
    public final Function1Type onValueChange;
    public final ShapeSpec modifier;
    public final StyleSpec style;
    public final TransformationSpec transformation;
    public final Function1Type onTextLayout;
    public final InteractionState interaction;
    public final ComposeRuntime cursorBrush;
    public final boolean flag1;
    public final int maxLines;
    public final int minLines;
    public final Object extra;
    public final ColorSpec keyboardActions;
    public final boolean flag2;
    public final boolean flag3;
    public final Function3Type decoration;
    public final int changed;
    public final int changed1;
    public final int defaultsMask;

    /**
     * Sets variant 0 and stores text as the content and the OptionsSpec as the extra, matching the
     * casts made in the variant 0 branch of render.
     */
    public ComposableContentLambda(
            String text, Function1Type onValueChange, ShapeSpec modifier, boolean flag1, boolean flag2,
            StyleSpec style, OptionsSpec extra, ColorSpec keyboardActions, boolean flag3, int maxLines, int minLines,
            TransformationSpec transformation, Function1Type onTextLayout, InteractionState interaction,
            ComposeRuntime cursorBrush, Function3Type decoration,
            int changed, int changed1, int defaultsMask) {
        super(2);
        this.variant = 0;
        this.content = text;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.flag1 = flag1;
        this.flag2 = flag2;
        this.style = style;
        this.extra = extra;
        this.keyboardActions = keyboardActions;
        this.flag3 = flag3;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.transformation = transformation;
        this.onTextLayout = onTextLayout;
        this.interaction = interaction;
        this.cursorBrush = cursorBrush;
        this.decoration = decoration;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaultsMask = defaultsMask;
    }

    /**
     * Sets variant 1. Its parameter order differs from the first constructor: flag1 comes after
     * cursorBrush, and flag2 and flag3 come after keyboardActions. Call sites must follow this order,
     * because the types alone will not catch swapped booleans.
     */
    public ComposableContentLambda(
            ContentValue contentValue, Function1Type onValueChange, ShapeSpec modifier, StyleSpec style,
            TransformationSpec transformation, Function1Type onTextLayout, InteractionState interaction,
            ComposeRuntime cursorBrush, boolean flag1,
            int maxLines, int minLines, ExtraSpec extra, ColorSpec keyboardActions, boolean flag2, boolean flag3,
            Function3Type decoration, int changed, int changed1, int defaultsMask) {
        super(2);
        this.variant = 1;
        this.content = contentValue;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.style = style;
        this.transformation = transformation;
        this.onTextLayout = onTextLayout;
        this.interaction = interaction;
        this.cursorBrush = cursorBrush;
        this.flag1 = flag1;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.extra = extra;
        this.keyboardActions = keyboardActions;
        this.flag2 = flag2;
        this.flag3 = flag3;
        this.decoration = decoration;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaultsMask = defaultsMask;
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
        switch (variant) {
            case 0:
                // changed is ORed with 1 before mapFlags. For example, changed = 6 gives 6 | 1 =
                // 7, while changed = 7 stays 7. changed1 is passed through mapFlags unchanged, and
                // defaultsMask is passed raw.
                ComposeRuntime.renderStringContent((String) content, onValueChange, modifier, flag1, flag2, style, (OptionsSpec) extra, keyboardActions, flag3, maxLines, minLines, transformation, onTextLayout, interaction, cursorBrush, decoration, composeScope, ComposeRuntime.mapFlags(changed | 1), ComposeRuntime.mapFlags(changed1), defaultsMask);
                return;
            default:
                // The arguments are the same fields as above but in this function's order: flag1
                // comes after cursorBrush instead of after modifier, so the two calls cannot be swapped by
                // position.
                BitOps.renderValueContent((ContentValue) content, onValueChange, modifier, style, transformation, onTextLayout, interaction, cursorBrush, flag1, maxLines, minLines, (ExtraSpec) extra, keyboardActions, flag2, flag3, decoration, composeScope, ComposeRuntime.mapFlags(changed | 1), ComposeRuntime.mapFlags(changed1), defaultsMask);
                return;
        }
    }
}
