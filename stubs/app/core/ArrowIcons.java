package app.core;

import java.util.ArrayList;

// Stand-in for Compose material's Icons.AutoMirrored.Filled.KeyboardArrowRight.
public final class ArrowIcons {
    private static VectorIcon forward;

    private ArrowIcons() {
    }

    public static VectorIcon forward() {
        if (forward == null) {
            ImageVectorBuilder builder = new ImageVectorBuilder("AutoMirrored.Filled.KeyboardArrowRight", 24, 24, 24, 24, 0L, 0, true, 96);
            PathNodes path = new PathNodes(6);
            path.moveTo(8.59F, 16.59F);
            path.nodes.add(new PathCommand('L', 13.17F, 12));
            path.nodes.add(new PathCommand('L', 8.59F, 7.41F));
            path.nodes.add(new PathCommand('L', 10, 6));
            path.nodes.add(new PathCommand('l', 6, 6));
            path.nodes.add(new PathCommand('l', -6, 6));
            path.close();
            ImageVectorBuilder.addPath(builder, (ArrayList<?>) path.nodes, new SolidBrush(ColorValue.black));
            forward = builder.build();
        }
        return forward;
    }
}
