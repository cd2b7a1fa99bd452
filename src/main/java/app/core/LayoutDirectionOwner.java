/*
 * Density provider that also reports its layout direction and right-to-left state.
 */
package app.core;

public interface LayoutDirectionOwner extends DensityProvider {
    LayoutDir getLayoutDirection();

    boolean isRtl();
}
