package app.core;

/** Small helpers the screens share: the composer's applier check and default images. */
public final class UiSupport {

    private UiSupport() {
    }

    /** Compose's invalidApplier: a node was emitted under an applier of another kind. */
    public static void invalidApplier() {
        throw new IllegalStateException("Invalid applier");
    }

    private static VectorIcon defaultAppIcon;

    /** The icon of an app without one: four rounded tiles, as a launcher grid. */
    public static VectorIcon defaultAppIcon() {
        if (defaultAppIcon == null) {
            ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Apps", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            PathNodes path = new PathNodes(20);
            float[][] tiles = {{4, 4}, {13, 4}, {4, 13}, {13, 13}};
            for (float[] tile : tiles) {
                path.moveTo(tile[0], tile[1]);
                path.horizontalLineRelative(7.0F);
                path.verticalLineRelative(7.0F);
                path.horizontalLineRelative(-7.0F);
                path.close();
            }
            ImageVectorBuilder.addPath(builder, (java.util.ArrayList) path.nodes, new SolidBrush(ColorValue.black));
            defaultAppIcon = builder.build();
        }
        return defaultAppIcon;
    }
}
