package app.core;

/**
 * Stand-in for Compose's PartialGapBuffer: the text as a String plus a GapBuffer over the region
 * [bufStart, bufEnd) being edited; an edit outside that region flushes the buffer into text first.
 */
public final class EditBuffer {
    private static final int BUF_SIZE = 255;
    private static final int SURROUNDING = 64;

    public String text;
    public GapBuffer gap;
    public int bufStart = -1;
    public int bufEnd = -1;

    public int length() {
        GapBuffer buffer = this.gap;
        if (buffer == null) {
            return this.text.length();
        }
        return this.text.length() - (this.bufEnd - this.bufStart) + buffer.length();
    }

    /**
     * A start greater than end is not rejected here, unlike Compose's PartialGapBuffer, which
     * throws IllegalArgumentException.
     */
    public void replace(int start, int end, String replacement) {
        GapBuffer buffer = this.gap;
        if (buffer == null) {
            char[] chars = new char[Math.max(BUF_SIZE, replacement.length() + 2 * SURROUNDING)];
            int left = Math.min(start, SURROUNDING);
            int right = Math.min(this.text.length() - end, SURROUNDING);
            this.text.getChars(start - left, start, chars, 0);
            this.text.getChars(end, end + right, chars, chars.length - right);
            replacement.getChars(0, replacement.length(), chars, left);
            this.gap = new GapBuffer(chars, left + replacement.length(), chars.length - right);
            this.bufStart = start - left;
            this.bufEnd = end + right;
            return;
        }
        int from = start - this.bufStart;
        int to = end - this.bufStart;
        if (from < 0 || to > buffer.length()) {
            this.text = toString();
            this.gap = null;
            this.bufStart = -1;
            this.bufEnd = -1;
            replace(start, end, replacement);
            return;
        }
        buffer.replace(from, to, replacement);
    }

    @Override
    public String toString() {
        GapBuffer buffer = this.gap;
        if (buffer == null) {
            return this.text;
        }
        StringBuilder builder = new StringBuilder();
        builder.append(this.text, 0, this.bufStart);
        buffer.append(builder);
        builder.append(this.text, this.bufEnd, this.text.length());
        return builder.toString();
    }
}
