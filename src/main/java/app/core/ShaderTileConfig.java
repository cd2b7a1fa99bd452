/*
 * Singleton holding two fixed values: the DECAL shader tile mode and a count of 3.
 */
package app.core;

import android.graphics.Shader;

public final class ShaderTileConfig {
    public static final ShaderTileConfig INSTANCE = new ShaderTileConfig();

    public final Shader.TileMode getTileMode() {
        return Shader.TileMode.DECAL;
    }

    public final int getCount() {
        return 3;
    }
}
