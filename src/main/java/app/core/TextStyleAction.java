/*
 * Holds every argument of one TextComposable.render call in final fields and, each time it is
 * invoked with a composer, calls render again with exactly those values. The second invoke
 * argument is only unboxed; the two change-flag values passed to render come from the stored
 * changed and changed1 fields instead.
 */
package app.core;

/**
 * 重组时以相同参数再次调用文本组件。
 */
public final class TextStyleAction extends ComposeLambdaBase implements Function2Type {

    public final String text;
    public final UiModifier modifier;
    public final long color;
    public final long fontSize;
    public final StyleSpec fontStyle;
    public final WeightSpec fontWeight;
    public final FontFamilyBase fontFamily;
    public final long letterSpacing;
    public final DecorationSpec textDecoration;
    public final AlignSpec textAlign;
    public final long lineHeight;
    public final int overflow;
    public final boolean softWrap;
    public final int maxLines;
    public final int minLines;
    public final Function1Type onTextLayout;
    public final TextStyleSpec style;
    public final int changed;
    public final int changed1;
    public final int mask;

    public TextStyleAction(String text, UiModifier modifier, long color, long fontSize, StyleSpec fontStyle, WeightSpec fontWeight, FontFamilyBase fontFamily, long letterSpacing, DecorationSpec textDecoration, AlignSpec textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Function1Type onTextLayout, TextStyleSpec style, int changed, int changed1, int mask) {
        // Arity two matches invoke's composer and int arguments.
        super(2);
        this.text = text;
        this.modifier = modifier;
        this.color = color;
        this.fontSize = fontSize;
        this.fontStyle = fontStyle;
        this.fontWeight = fontWeight;
        this.fontFamily = fontFamily;
        this.letterSpacing = letterSpacing;
        this.textDecoration = textDecoration;
        this.textAlign = textAlign;
        this.lineHeight = lineHeight;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.onTextLayout = onTextLayout;
        this.style = style;
        this.changed = changed;
        this.changed1 = changed1;
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ComposerHandle composer = (ComposerHandle) composerArg;
        ((Number) changedArg).intValue();
        // changed is OR-ed with 1, so its lowest bit is always set before updateChangedFlags;
        // for example, 6 becomes 7. changed1 goes through updateChangedFlags unchanged, and
        // mask is passed as it is.
        TextComposable.render(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, ComposeRuntime.updateChangedFlags(changed | 1), ComposeRuntime.updateChangedFlags(changed1), mask);
        // The result carries no data beyond the Unit value.
        return UnitValue.INSTANCE;
    }
}
