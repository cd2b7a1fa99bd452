package app.core;

/** Stand-in for Compose's Density: what converts dp and sp to pixels. */
public interface DensityProvider {
}
