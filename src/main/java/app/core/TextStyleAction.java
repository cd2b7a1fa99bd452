/*
 * Holds every argument of one TextComposable.render call in final fields and, each time it is
 * invoked with a composer, calls render again with exactly those values. The second invoke
 * argument is only unboxed; the two change-flag values passed to render come from the stored
 * blendMode and filterQuality fields instead.
 */
package app.core;

/**
 * 重组时以相同参数再次调用文本组件。
 */
public final class TextStyleAction extends ComposeLambdaBase implements Function2Type {

    public final String text;
    public final UiModifier fontFamily;
    public final long fontSize;
    public final long fontWeight;
    public final StyleSpec fontStyle;
    public final WeightSpec fontSynthesis;
    public final FontFamilyBase textDecoration;
    public final long letterSpacing;
    public final DecorationSpec lineHeight;
    public final AlignSpec textIndent;
    public final long background;
    public final int maxLines;
    public final boolean softWrap;
    public final int overflow;
    public final int minLines;
    public final Function1Type onTextLayout;
    public final TextStyleSpec colorFilter;
    public final int blendMode;
    public final int filterQuality;
    public final int alignment;

    public TextStyleAction(String text, UiModifier fontFamily, long fontSize, long fontWeight, StyleSpec fontStyle, WeightSpec fontSynthesis, FontFamilyBase textDecoration, long letterSpacing, DecorationSpec lineHeight, AlignSpec textIndent, long background, int maxLines, boolean softWrap, int overflow, int minLines, Function1Type onTextLayout, TextStyleSpec colorFilter, int blendMode, int filterQuality, int alignment) {
        // Arity two matches invoke's composer and int arguments.
        super(2);
        this.text = text;
        this.fontFamily = fontFamily;
        this.fontSize = fontSize;
        this.fontWeight = fontWeight;
        this.fontStyle = fontStyle;
        this.fontSynthesis = fontSynthesis;
        this.textDecoration = textDecoration;
        this.letterSpacing = letterSpacing;
        this.lineHeight = lineHeight;
        this.textIndent = textIndent;
        this.background = background;
        this.maxLines = maxLines;
        this.softWrap = softWrap;
        this.overflow = overflow;
        this.minLines = minLines;
        this.onTextLayout = onTextLayout;
        this.colorFilter = colorFilter;
        this.blendMode = blendMode;
        this.filterQuality = filterQuality;
        this.alignment = alignment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerHandle composer = (ComposerHandle) obj;
        ((Number) obj2).intValue();
        // blendMode is OR-ed with 1, so its lowest bit is always set before updateChangedFlags;
        // for example, 6 becomes 7. filterQuality goes through updateChangedFlags unchanged, and
        // alignment is passed as it is.
        TextComposable.render(text, fontFamily, fontSize, fontWeight, fontStyle, fontSynthesis, textDecoration, letterSpacing, lineHeight, textIndent, background, maxLines, softWrap, overflow, minLines, onTextLayout, colorFilter, composer, ComposeRuntime.updateChangedFlags(blendMode | 1), ComposeRuntime.updateChangedFlags(filterQuality), alignment);
        // The result carries no data beyond the Unit value.
        return UnitValue.INSTANCE;
    }
}
