package app.core;

/**
 * Stand-in for Compose's GapBuffer: a char array with a movable gap where edits happen.
 */
public final class GapBuffer {
    public int capacity;
    public char[] chars;
    public int gapStart;
    public int gapEnd;

    public GapBuffer(char[] chars, int gapStart, int gapEnd) {
        this.chars = chars;
        this.capacity = chars.length;
        this.gapStart = gapStart;
        this.gapEnd = gapEnd;
    }

    public int gapLength() {
        return this.gapEnd - this.gapStart;
    }

    public int length() {
        return this.capacity - gapLength();
    }

    public void replace(int start, int end, String text) {
        ensureSpace(text.length() - (end - start));
        delete(start, end);
        text.getChars(0, text.length(), this.chars, this.gapStart);
        this.gapStart += text.length();
    }

    public void append(StringBuilder builder) {
        builder.append(this.chars, 0, this.gapStart);
        builder.append(this.chars, this.gapEnd, this.capacity - this.gapEnd);
    }

    private void ensureSpace(int size) {
        if (size <= gapLength()) {
            return;
        }
        int needed = size - gapLength();
        int newCapacity = this.capacity * 2;
        while (newCapacity - this.capacity < needed) {
            newCapacity *= 2;
        }
        char[] grown = new char[newCapacity];
        System.arraycopy(this.chars, 0, grown, 0, this.gapStart);
        int tail = this.capacity - this.gapEnd;
        int newEnd = newCapacity - tail;
        System.arraycopy(this.chars, this.gapEnd, grown, newEnd, tail);
        this.chars = grown;
        this.capacity = newCapacity;
        this.gapEnd = newEnd;
    }

    private void delete(int start, int end) {
        if (start < this.gapStart && end <= this.gapStart) {
            int count = this.gapStart - end;
            System.arraycopy(this.chars, end, this.chars, this.gapEnd - count, count);
            this.gapStart = start;
            this.gapEnd -= count;
        } else if (start < this.gapStart) {
            this.gapEnd = end + gapLength();
            this.gapStart = start;
        } else {
            int startInBuffer = start + gapLength();
            int endInBuffer = end + gapLength();
            int count = startInBuffer - this.gapEnd;
            System.arraycopy(this.chars, this.gapEnd, this.chars, this.gapStart, count);
            this.gapStart += count;
            this.gapEnd = endInBuffer;
        }
    }
}
