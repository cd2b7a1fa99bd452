/*
 * SizeProvider that returns fixed values: the default size comes from SizeDefaults, the max size,
 * min size and scale are constants, and reset does nothing.
 */
package app.core;

public final class TimingConfig implements SizeProvider {
    @Override
    public final void reset() {
    }

    @Override
    public final long getDefaultSize() {
        return SizeDefaults.defaultSize;
    }

    @Override
    public final long getMaxSize() {
        return 400L;
    }

    @Override
    public final long getMinSize() {
        return 300L;
    }

    @Override
    public final float getScale() {
        return 16.0f;
    }
}
