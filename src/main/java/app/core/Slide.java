/*
 * Immutable value pairing an offset function with an animation spec, compared and hashed by both
 * fields.
 */
package app.core;

public final class Slide {
    public final Function1Type slideOffset;
    public final AnimSpec animationSpec;

    public Slide(DefaultAnimSpec spec, SlideOffsetFunction offset) {
        this.slideOffset = offset;
        this.animationSpec = spec;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Slide)) {
            return false;
        }
        Slide slide = (Slide) obj;
        return KtUtils.areEqual(this.slideOffset, slide.slideOffset) && KtUtils.areEqual(this.animationSpec, slide.animationSpec);
    }

    public final int hashCode() {
        // Combines both fields so slides that differ only in offset usually hash differently; for
        // example, offset hash 2 and spec hash 5 give 67.
        return this.animationSpec.hashCode() + (this.slideOffset.hashCode() * 31);
    }

    public final String toString() {
        return "Slide(slideOffset=" + this.slideOffset + ", animationSpec=" + this.animationSpec + ')';
    }
}
