package app.core;

import java.util.Objects;

/** Stand-in for Compose's TypefaceRequest: family, weight and style (0 normal, 1 italic); a cache key. */
public final class TypefaceRequest {
    public final FontFamilyBase family;
    public final WeightSpec weight;
    public final int style;

    public TypefaceRequest(FontFamilyBase family, WeightSpec weight, int style) {
        this.family = family;
        this.weight = weight;
        this.style = style;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof TypefaceRequest)) {
            return false;
        }
        TypefaceRequest that = (TypefaceRequest) other;
        // Equality leaves out the font synthesis and loader cache key that Compose's
        // TypefaceRequest also compares.
        return Objects.equals(this.family, that.family) && this.weight.value == that.weight.value && this.style == that.style;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.family, this.weight.value, this.style);
    }
}
