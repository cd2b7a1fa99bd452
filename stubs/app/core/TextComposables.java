/*
 * Builds a TEXT node from the arguments not masked as default; fontStyle, textDecoration, style
 * and onTextLayout are ignored, though Compose's Text uses them all.
 */
package app.core;

// Stand-in for Compose material's Text (the sign-in screen's name). Arguments in Text's order;
// mask bit i set means argument i takes its default.
public final class TextComposables {
    private TextComposables() {
    }

    public static void text(String text, UiModifier modifier, long color, long fontSize, StyleSpec fontStyle, WeightSpec fontWeight,
            FontFamilyBase fontFamily, long letterSpacing, DecorationSpec textDecoration, AlignSpec textAlign, long lineHeight,
            int overflow, boolean softWrap, int maxLines, int minLines, Function1Type onTextLayout, TextStyleSpec style,
            ComposeState composer, int changed, int changed1, int mask) {
        TextSpec spec = new TextSpec();
        if ((mask & 4) == 0) {
            spec.color = color;
        }
        if ((mask & 8) == 0 && fontSize != 0) {
            spec.fontSizeSp = Checks.unitValue(fontSize);
        }
        if ((mask & 32) == 0 && fontWeight != null) {
            spec.weight = fontWeight.value;
        }
        spec.monospace = (mask & 64) == 0 && fontFamily != null && "monospace".equals(fontFamily.name);
        if ((mask & 128) == 0) {
            spec.letterSpacing = letterSpacing;
        }
        if ((mask & 512) == 0 && textAlign != null) {
            spec.align = textAlign.value;
        }
        if ((mask & 1024) == 0) {
            spec.lineHeight = lineHeight;
        }
        spec.ellipsis = (mask & 2048) == 0 && overflow == 2;
        spec.softWrap = (mask & 4096) != 0 || softWrap;
        if ((mask & 8192) == 0) {
            spec.maxLines = maxLines;
        }
        if ((mask & 16384) == 0) {
            spec.minLines = minLines;
        }
        UiNode node = ComposeNodes.leaf(composer, UiNode.TEXT, (mask & 2) != 0 ? null : modifier);
        node.text = text;
        node.style = spec;
    }
}
