package app.core;

import java.util.ArrayList;

// Stand-in for Compose UI's ImageVector.Builder.
public final class ImageVectorBuilder {
    private final VectorIcon icon;

    /** (name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, tintColor, tintBlendMode, autoMirror, mask) */
    public ImageVectorBuilder(String name, float width, float height, float viewportWidth, float viewportHeight, long tintColor,
            int tintBlendMode, boolean autoMirror, int mask) {
        icon = new VectorIcon(name, width, height, viewportWidth, viewportHeight);
    }

    /** addPath(pathData, fill): the builder's path with a solid fill. */
    public static void addPath(ImageVectorBuilder builder, ArrayList<?> nodes, SolidBrush fill) {
        builder.icon.paths.add(new Object[] {new ArrayList<>(nodes), fill});
    }

    public VectorIcon build() {
        return icon;
    }
}
