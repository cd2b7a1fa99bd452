/*
 * Passes a justification mode straight to a StaticLayout builder.
 */
package app.core;

import android.text.StaticLayout;

public abstract class JustificationHelper {
    public static final void setJustification(StaticLayout.Builder builder, int mode) {
        builder.setJustificationMode(mode);
    }
}
