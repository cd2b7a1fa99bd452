/*
 * Immutable integer rectangle given by left, top, right and bottom edges, with value equality over
 * all four fields and a hash that mixes them in the same order. Nothing checks that left ≤ right
 * or top ≤ bottom, so inverted rectangles are stored as given.
 */
package app.core;

public final class IntRect {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public IntRect(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * Compares edges in declaration order and stops at the first difference; since the class is
     * final, instanceof acts as an exact type test.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IntRect)) {
            return false;
        }
        IntRect other = (IntRect) obj;
        if (this.left != other.left) {
            return false;
        }
        if (this.top != other.top) {
            return false;
        }
        if (this.right == other.right) {
            return this.bottom == other.bottom;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hash = Integer.hashCode(this.left) * 31;
        int withTop = ComposeUtils.hashInt(this.top, hash, 31);
        int withRight = ComposeUtils.hashInt(this.right, withTop, 31);
        return Integer.hashCode(this.bottom) + withRight;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("IntRect.fromLTRB(");
        sb.append(this.left);
        sb.append(", ");
        sb.append(this.top);
        sb.append(", ");
        sb.append(this.right);
        sb.append(", ");
        return ComposeUtils.appendIntChar(sb, this.bottom, ')');
    }
}
