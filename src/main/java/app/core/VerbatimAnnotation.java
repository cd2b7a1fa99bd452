/*
 * An annotation that carries one verbatim string and compares, hashes and prints by that string
 * alone.
 */
package app.core;

public final class VerbatimAnnotation extends AnnotationBase {
    public final String verbatim;

    public VerbatimAnnotation(String verbatim) {
        this.verbatim = verbatim;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VerbatimAnnotation)) {
            return false;
        }
        // Two annotations are equal when their verbatim strings are equal, which matches the
        // string-based hashCode below.
        return Checks.areEqual(this.verbatim, ((VerbatimAnnotation) obj).verbatim);
    }

    @Override
    public final int hashCode() {
        return this.verbatim.hashCode();
    }

    @Override
    public final String toString() {
        return "VerbatimTtsAnnotation(verbatim=" + this.verbatim + ')';
    }
}
