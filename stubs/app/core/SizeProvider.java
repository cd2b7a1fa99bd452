package app.core;

/** Stand-in for the sizing configuration TimingConfig supplies (default, bounds and scale). */
public interface SizeProvider {
    void reset();

    long getDefaultSize();

    long getMaxSize();

    long getMinSize();

    float getScale();
}
