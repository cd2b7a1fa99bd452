/*
 * Holds one immutable palette that is passed alongside the state to HomeContent, FeatureTile,
 * InfoCard, SectionHeader and IconLambda, each of which reads single colours from it. For example,
 * IconLambda tints with accentColor.
 */
package app.core;

import java.util.List;

/** The home screen's colours (packed colour longs) and its background gradient. */
public final class HomeColors {
    /**
     * A raw List of gradient stops; nothing here checks its element type or length.
     */
    public final List backgroundColors;
    public final long cardColor;
    public final long borderColor;
    public final long accentColor;
    public final long textPrimary;
    public final long textSecondary;
    public final long accentSecondary;
    public final long activeColor;
    public final long deepColor;

    public HomeColors(List backgroundColors, long cardColor, long borderColor, long accentColor, long textPrimary,
            long textSecondary, long accentSecondary, long activeColor, long accentSoft, long deepColor) {
        this.backgroundColors = backgroundColors;
        this.cardColor = cardColor;
        this.borderColor = borderColor;
        this.accentColor = accentColor;
        this.textPrimary = textPrimary;
        this.textSecondary = textSecondary;
        this.accentSecondary = accentSecondary;
        this.activeColor = activeColor;
        this.deepColor = deepColor;
    }
}
