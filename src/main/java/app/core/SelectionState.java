/*
 * Editable text state: an EditBuffer holding the text, a selection range and an optional
 * composition range, where -1 in compositionStart means none. select, setComposition and replace
 * check offsets against the current buffer length before changing anything. deleteRange shifts
 * both ranges through ComposeRuntime.adjustAfterDelete, and charAt reads across the buffer's gap
 * directly.
 */
package app.core;

public final class SelectionState {

    public final EditBuffer buffer;

    public int selectionStart;
    public int selectionEnd;
    public int compositionStart;
    public int compositionEnd;

    /**
     * Fields are set before the checks, but a failed check throws from the constructor. The buffer
     * starts with bufStart and bufEnd at -1, and there is no composition.
     */
    public SelectionState(AnnotatedText annotatedString, long selection) {
        String text = annotatedString.text;
        EditBuffer gapBuffer = new EditBuffer();
        gapBuffer.text = text;
        gapBuffer.bufStart = -1;
        gapBuffer.bufEnd = -1;
        this.buffer = gapBuffer;
        this.selectionStart = PackedRange.min(selection);
        this.selectionEnd = PackedRange.max(selection);
        this.compositionStart = -1;
        this.compositionEnd = -1;
        int min = PackedRange.min(selection);
        int max = PackedRange.max(selection);
        int length = annotatedString.text.length();
        // Offsets may equal the length, as a caret at the end; for a length of 5, offsets 0 to 5
        // pass.
        if (min < 0 || min > length) {
            throw new IndexOutOfBoundsException(
                "start (" + min + ") offset is outside of text region " + length);
        }
        if (max < 0 || max > length) {
            throw new IndexOutOfBoundsException(
                "end (" + max + ") offset is outside of text region " + length);
        }
        if (min > max) {
            throw new IllegalArgumentException(TextUtil.formatRange("Do not set reversed range: ", min, " > ", max));
        }
    }

    public final PackedRange getComposition() {
        PackedRange range;
        int start = this.compositionStart;
        if (start != -1) {
            range = new PackedRange(ComposeRuntime.packRange(start, this.compositionEnd));
        } else {
            range = null;
        }
        return range;
    }

    public final void setComposition(int start, int end) {
        EditBuffer gapBuffer = this.buffer;
        int length = gapBuffer.length();
        if (start < 0 || start > length) {
            throw new IndexOutOfBoundsException(
                "start (" + start + ") offset is outside of text region " + gapBuffer.length());
        }
        if (end < 0 || end > gapBuffer.length()) {
            throw new IndexOutOfBoundsException(
                "end (" + end + ") offset is outside of text region " + gapBuffer.length());
        }
        // Unlike select, an empty range is rejected here: start must be strictly less than end.
        if (start >= end) {
            throw new IllegalArgumentException(
                TextUtil.formatRange("Do not set reversed or empty range: ", start, " > ", end));
        }
        this.compositionStart = start;
        this.compositionEnd = end;
    }

    /**
     * Checks no bounds itself and hands them to buffer.replace as given. The selection is rebuilt
     * from the adjusted range, and a composition that collapses to empty is removed rather than
     * kept at one point.
     */
    public final void deleteRange(int start, int end) {
        long range = ComposeRuntime.packRange(start, end);
        this.buffer.replace(start, end, "");
        long selection = ComposeRuntime.packRange(this.selectionStart, this.selectionEnd);
        long leftRange = ComposeRuntime.adjustAfterDelete(selection, range);
        setSelectionStart(PackedRange.min(leftRange));
        setSelectionEnd(PackedRange.max(leftRange));
        int compStart = this.compositionStart;
        if (compStart != -1) {
            long compRange = ComposeRuntime.packRange(compStart, this.compositionEnd);
            long leftComp = ComposeRuntime.adjustAfterDelete(compRange, range);
            if (PackedRange.isCollapsed(leftComp)) {
                this.compositionStart = -1;
                this.compositionEnd = -1;
            } else {
                this.compositionStart = PackedRange.min(leftComp);
                this.compositionEnd = PackedRange.max(leftComp);
            }
        }
    }

    /**
     * Only negatives are rejected here; select and replace check the upper bound before calling.
     */
    public final void setSelectionEnd(int value) {
        if (value < 0) {
            throw new IllegalArgumentException(
                TextUtil.formatValue("Cannot set selectionEnd to a negative value: ", value));
        }
        this.selectionEnd = value;
    }

    public final void setSelectionStart(int value) {
        if (value < 0) {
            throw new IllegalArgumentException(
                TextUtil.formatValue("Cannot set selectionStart to a negative value: ", value));
        }
        this.selectionStart = value;
    }

    /**
     * The logical text is the original text before bufStart, then gapSize characters stored in the
     * gap buffer (skipping its gap between gapStart and gapEnd), then the original text after
     * bufEnd. Example: with bufStart 2, bufEnd 4 and 3 stored chars, indices 2 to 4 come from the
     * buffer, and index 6 maps to text index 6 - (3 - 4 + 2) = 5.
     */
    public final char charAt(int index) {
        EditBuffer gapBuffer = this.buffer;
        GapBuffer gap = gapBuffer.gap;
        // Until an edit creates a gap buffer, the text string is read directly.
        if (gap == null) {
            return gapBuffer.text.charAt(index);
        }
        if (index < gapBuffer.bufStart) {
            return gapBuffer.text.charAt(index);
        }
        int gapSize = gap.capacity - gap.gapLength();
        int bufIndex = index;
        if (bufIndex < (gapSize + (gapBuffer.bufStart))) {
            bufIndex -= gapBuffer.bufStart;
            if (bufIndex < gap.gapStart) {
                return gap.chars[bufIndex];
            } else {
                return gap.chars[bufIndex - gap.gapStart + gap.gapEnd];
            }
        }
        return gapBuffer.text.charAt(
            bufIndex - (gapSize - gapBuffer.bufEnd + gapBuffer.bufStart));
    }

    public final void select(int start, int end) {
        EditBuffer gapBuffer = this.buffer;
        int length = gapBuffer.length();
        if (start < 0 || start > length) {
            throw new IndexOutOfBoundsException(
                "start (" + start + ") offset is outside of text region " + gapBuffer.length());
        }
        if (end < 0 || end > gapBuffer.length()) {
            throw new IndexOutOfBoundsException(
                "end (" + end + ") offset is outside of text region " + gapBuffer.length());
        }
        if (start > end) {
            throw new IllegalArgumentException(TextUtil.formatRange("Do not set reversed range: ", start, " > ", end));
        }
        setSelectionStart(start);
        setSelectionEnd(end);
    }

    /**
     * After the edit the caret collapses just past the inserted text and any composition is
     * dropped. Example: replace(2, 5, "xy") leaves the selection at 4..4.
     */
    public final void replace(int start, int end, String text) {
        EditBuffer gapBuffer = this.buffer;
        int length = gapBuffer.length();
        if (start < 0 || start > length) {
            throw new IndexOutOfBoundsException(
                "start (" + start + ") offset is outside of text region " + gapBuffer.length());
        }
        if (end < 0 || end > gapBuffer.length()) {
            throw new IndexOutOfBoundsException(
                "end (" + end + ") offset is outside of text region " + gapBuffer.length());
        }
        if (start > end) {
            throw new IllegalArgumentException(TextUtil.formatRange("Do not set reversed range: ", start, " > ", end));
        } else {
            gapBuffer.replace(start, end, text);
            setSelectionStart(text.length() + start);
            setSelectionEnd(text.length() + start);
            this.compositionStart = -1;
            this.compositionEnd = -1;
            return;
        }
    }

    @Override
    public final String toString() {
        return this.buffer.toString();
    }
}
