package app.core;

// Stand-in for Compose UI's Density as an arrangement receives it.
public interface DensityScope {
}
