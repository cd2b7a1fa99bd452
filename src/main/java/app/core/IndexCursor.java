/*
 * Moves between offsets: step forward or back, find the start or end around an offset, or take a
 * slice.
 */
package app.core;

public interface IndexCursor {
    Slice slice(long j);

    int startOf(int offset);

    Object getValue();

    int endOf(int offset);

    int previous(int offset);

    int next(int offset);
}
