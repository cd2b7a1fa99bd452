package app.core;

import java.util.ArrayList;

// Stand-in for Compose material's Icons.Outlined.Info (the hint icon), drawn as the "i" of it.
public final class Icons {
    private static VectorIcon info;

    private Icons() {
    }

    public static IconPainter hintIcon() {
        if (info == null) {
            ImageVectorBuilder builder = new ImageVectorBuilder("Outlined.Info", 24, 24, 24, 24, 0L, 0, false, 96);
            // Only the i's dot and stem are drawn; Material's Outlined.Info also draws a
            // surrounding circle.
            PathNodes path = new PathNodes(8);
            path.moveTo(11, 7);
            path.horizontalLineRelative(2);
            path.verticalLineRelative(2);
            path.horizontalLineRelative(-2);
            path.close();
            path.moveTo(11, 11);
            path.horizontalLineRelative(2);
            path.verticalLineRelative(6);
            path.horizontalLineRelative(-2);
            path.close();
            ImageVectorBuilder.addPath(builder, (ArrayList<?>) path.nodes, new SolidBrush(ColorValue.black));
            info = builder.build();
        }
        return info;
    }
}
