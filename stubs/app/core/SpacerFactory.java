package app.core;

/** Stand-in for the default a lazy spacing local starts from: no space (0 dp). */
public final class SpacerFactory {
    public static final Float zeroSpacer = 0.0f;

    private SpacerFactory() {
    }
}
