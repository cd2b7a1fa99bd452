/*
 * Draws one of four small home icons at size 18. The vectors for tags 1 to 3 are built on first
 * use and kept in a static array shared by every instance, while tag 0 is fetched from UiSupport
 * on every call.
 */
package app.core;

import androidx.compose.foundation.layout.SizeKt;

import java.util.ArrayList;

/** The home icons: app scope (0), rule (1) and connection check (2) in the accent colour, cleanup (3) in the caution colour. */
public final class IconLambda extends ComposeLambdaBase implements Function2Type {
    /**
     * Indexed by tag. Slot 0 is never filled, because tag 0 returns before the array is read.
     */
    private static final VectorIcon[] icons = new VectorIcon[4];
    public final HomeColors colors;
    public final int tag;

    public IconLambda(HomeColors colors, int tag) {
        super(2);
        this.colors = colors;
        this.tag = tag;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Goes through the static cache on every composition, so only the first call for a tag
        // pays for building its path.
        IconView.icon(icon(tag), null, SizeKt.size(ModifierCompanion.instance, 18),
                tag == 3 ? ColorTokens.caution : colors.accentColor, (ComposeState) composer, 432, 0);
        return UnitValue.INSTANCE;
    }

    /** Tag 0 is the app grid; 1 three rule lines; 2 three rising signal bars; 3 a bin with its lid. */
    static VectorIcon icon(int tag) {
        if (tag == 0) {
            return UiSupport.defaultAppIcon();
        }
        // The bin is two closed rectangles in the 24-unit viewport: a 14 by 2 lid from (5,5) and a
        // 10 by 12 body from (7,8).
        if (icons[tag] == null && tag == 3) {
            ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Delete", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            PathNodes path = new PathNodes(10);
            path.moveTo(5.0F, 5.0F);
            path.horizontalLineRelative(14.0F);
            path.verticalLineRelative(2.0F);
            path.horizontalLineRelative(-14.0F);
            path.close();
            path.moveTo(7.0F, 8.0F);
            path.horizontalLineRelative(10.0F);
            path.verticalLineRelative(12.0F);
            path.horizontalLineRelative(-10.0F);
            path.close();
            ImageVectorBuilder.addPath(builder, (ArrayList) path.nodes, new SolidBrush(ColorValue.black));
            icons[tag] = builder.build();
        }
        // Any tag still uncached here is 1 or 2, because tag 3 was filled just above. A tag
        // outside 0 to 3 already fails on the array index at the tag 3 check.
        if (icons[tag] == null) {
            ImageVectorBuilder builder = new ImageVectorBuilder(tag == 1 ? "Filled.List" : "Filled.SignalBars", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            PathNodes path = new PathNodes(15);
            for (int i = 0; i < 3; i++) {
                if (tag == 1) {
                    // Each row is 16 wide and 2 high, and the three rows start at y 6, 11 and 16,
                    // five units apart.
                    path.moveTo(4.0F, 6.0F + i * 5.0F);
                    path.horizontalLineRelative(16.0F);
                    path.verticalLineRelative(2.0F);
                    path.horizontalLineRelative(-16.0F);
                } else {
                    // The bars stand on y 20 at x 5, 11 and 17, each 3 wide. The negative vertical
                    // line draws upward by 5, 10 and 15, so i = 2 gives a bar from y 20 up to y 5.
                    path.moveTo(5.0F + i * 6.0F, 20.0F);
                    path.horizontalLineRelative(3.0F);
                    path.verticalLineRelative(-5.0F - i * 5.0F);
                    path.horizontalLineRelative(-3.0F);
                }
                path.close();
            }
            ImageVectorBuilder.addPath(builder, (ArrayList) path.nodes, new SolidBrush(ColorValue.black));
            icons[tag] = builder.build();
        }
        return icons[tag];
    }
}
