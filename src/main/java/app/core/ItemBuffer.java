/*
 * Mutable holder tying a BufferEntry array to an int array and a count.
 */
package app.core;

public final class ItemBuffer {
    public BufferEntry[] items;
    public int[] indices;
    public int count;
}
