/*
 * Per-child row and column layout data with a weight, a fill flag and a cross-axis alignment. It
 * compares by value and builds a matching hash code from the same three fields.
 */
package app.core;

/**
 * Per-child parent data for rows and columns.
 */
public final class RowColumnParentData {

    public float weight;
    public boolean fill;
    public BitOps crossAxisAlignment;

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RowColumnParentData)) return false;
        RowColumnParentData that = (RowColumnParentData) other;
        // Float.compare treats NaN as equal to NaN and keeps 0.0 apart from -0.0, which matches
        // how Float.hashCode hashes those values.
        if (Float.compare(weight, that.weight) != 0) return false;
        if (fill != that.fill) return false;
        return Checks.areEqual(crossAxisAlignment, that.crossAxisAlignment);
    }

    @Override
    public int hashCode() {
        int result = Float.hashCode(weight) * 31;
        result = HashMixing.mixBoolean(fill, result, 31);
        // A null alignment adds 0, and equals uses areEqual, so two nulls still count as equal.
        return result + (crossAxisAlignment == null ? 0 : crossAxisAlignment.hashCode());
    }

    @Override
    public String toString() {
        return "RowColumnParentData(weight=" + weight
                + ", fill=" + fill
                + ", crossAxisAlignment=" + crossAxisAlignment + ")";
    }
}
