/*
 * Only forwards to TextComposables.text, so the same arguments go unused.
 */
package app.core;

// Stand-in for Compose material's Text (the home screen's name).
public final class Texts {
    private Texts() {
    }

    public static void text(String text, UiModifier modifier, long color, long fontSize, StyleSpec fontStyle, WeightSpec fontWeight,
            FontFamilyBase fontFamily, long letterSpacing, DecorationSpec textDecoration, AlignSpec textAlign, long lineHeight,
            int overflow, boolean softWrap, int maxLines, int minLines, Function1Type onTextLayout, TextStyleSpec style,
            ComposeState composer, int changed, int changed1, int mask) {
        TextComposables.text(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign,
                lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, mask);
    }
}
