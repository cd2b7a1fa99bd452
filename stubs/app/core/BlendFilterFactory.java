package app.core;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.ColorFilter;

/** Stand-in for Compose's BlendModeColorFilterHelper (API 29+): a platform blend-mode colour filter. */
public final class BlendFilterFactory {
    public static final BlendFilterFactory INSTANCE = new BlendFilterFactory();

    private BlendFilterFactory() {
    }

    /** Compose's blend modes number the platform's BlendMode values in the same order. */
    public ColorFilter create(long color, int blendMode) {
        BlendMode[] modes = BlendMode.values();
        return new BlendModeColorFilter((int) color, modes[Math.max(0, Math.min(blendMode, modes.length - 1))]);
    }
}
