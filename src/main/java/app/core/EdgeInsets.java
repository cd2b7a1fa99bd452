/*
 * Immutable four-sided integer insets that convert to and from the platform Insets type. Instances
 * come from of, which returns the shared ZERO constant for all-zero input, and max combines two
 * insets side by side.
 */
package app.core;

import android.graphics.Insets;

public final class EdgeInsets {
    public static final EdgeInsets ZERO = new EdgeInsets(0, 0, 0, 0);
    public final int bottom;
    public final int left;
    public final int right;
    public final int top;

    public EdgeInsets(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public static EdgeInsets fromPlatform(Insets platformInsets) {
        return of(platformInsets.left, platformInsets.top, platformInsets.right, platformInsets.bottom);
    }

    public static EdgeInsets max(EdgeInsets insets, EdgeInsets other) {
        // Each side is taken independently, so (10,0,0,5) and (0,20,0,3) give (10,20,0,5).
        return of(Math.max(insets.left, other.left), Math.max(insets.top, other.top), Math.max(insets.right, other.right), Math.max(insets.bottom, other.bottom));
    }

    /**
     * All-zero input always yields the ZERO instance instead of a new object, though equals still
     * compares fields, so identity is never required.
     */
    public static EdgeInsets of(int left, int top, int right, int bottom) {
        if (left == 0 && top == 0 && right == 0 && bottom == 0) {
            return ZERO;
        }
        return new EdgeInsets(left, top, right, bottom);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        EdgeInsets edgeInsets = (EdgeInsets) obj;
        if (this.bottom != edgeInsets.bottom || this.left != edgeInsets.left || this.right != edgeInsets.right || this.top != edgeInsets.top) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Folds the sides in left, top, right, bottom order with multiplier 31; (1,0,0,0) hashes
        // to 29791.
        return (((((this.left * 31) + this.top) * 31) + this.right) * 31) + this.bottom;
    }

    public final Insets toPlatformInsets() {
        return InsetsFactory.create(this.left, this.top, this.right, this.bottom);
    }

    public final String toString() {
        return "Insets{left=" + this.left + ", top=" + this.top + ", right=" + this.right + ", bottom=" + this.bottom + '}';
    }
}
