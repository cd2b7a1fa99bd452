/*
 * Moves the cursor and selection over annotated text that may or may not have a layout. The
 * selection lives in cursorPosition, a long whose high 32 bits hold one end and whose low 32 bits
 * hold the other. setSelection repacks it, and each movement method computes a new offset from it.
 * Layout-based helpers return null when there is no layout, and their callers then leave the
 * selection unchanged. horizontalState.cachedX keeps the column across repeated vertical moves,
 * and every other move clears it.
 */
package app.core;

public abstract class TextNavigator {
    public final AnnotatedText text;
    /**
     * Selection at construction time, kept so that selectAll can reuse its high-half end after
     * cursorPosition has moved.
     */
    public final long selection;
    public final TextLayout layout;
    public final HorizontalCursorState horizontalState;
    public long cursorPosition;
    public final AnnotatedText originalText;
    public final OffsetMapper cursorHolder;

    public TextNavigator(AnnotatedText text, long selection, TextLayout layout, OffsetMapper mapper, HorizontalCursorState state) {
        this.text = text;
        this.selection = selection;
        this.layout = layout;
        this.cursorHolder = mapper;
        this.horizontalState = state;
        this.cursorPosition = selection;
        this.originalText = text;
    }

    /**
     * Collapses the selection to the end of the line that holds its larger end; does nothing on
     * empty text or when there is no layout.
     */
    public final void moveToLineEnd() {
        this.horizontalState.cachedX = null;
        if (this.originalText.text.length() > 0) {
            Number lineEndOffset = getLineEndOffset();
            if (lineEndOffset != null) {
                int lineEnd = lineEndOffset.intValue();
                setSelection(lineEnd, lineEnd);
            }
        }
    }

    public final Integer findNextWordEnd() {
        TextLayout textLayout = this.layout;
        if (textLayout != null) {
            int cursorOffset = getCursorOffset();
            while (true) {
                // Scans forward one offset at a time until a word boundary ends past the cursor,
                // and returns the text length if the scan reaches it.
                if (cursorOffset < this.text.text.length()) {
                    // The lookup index is clamped to the last character of originalText, because
                    // an offset equal to the length has no character of its own.
                    int lookupOffset = this.originalText.text.length() - 1;
                    if (cursorOffset <= lookupOffset) {
                        lookupOffset = cursorOffset;
                    }
                    long boundary = textLayout.getWordBoundary(lookupOffset);
                    int end = (int) (boundary & 4294967295L);
                    // A boundary that ends at or before the current offset makes no progress, so
                    // the scan moves on by one. For example, at offset 3 an end of 3 retries from
                    // 4, while an end of 7 returns 7.
                    if (end <= cursorOffset) {
                        cursorOffset++;
                    } else {
                        this.cursorHolder.transformedToOriginal(end);
                        return Integer.valueOf(end);
                    }
                } else {
                    return Integer.valueOf(this.text.text.length());
                }
            }
        } else {
            return null;
        }
    }

    public final void selectAll() {
        if (this.originalText.text.length() > 0) {
            // Keeps the high half of the construction-time selection and the low half of the
            // current position, so the range runs from where it started to where the cursor is
            // now.
            this.cursorPosition = ComposeRuntime.packRange((int) (this.selection >> 32), (int) (this.cursorPosition & 4294967295L));
        }
    }

    public final boolean isLtrAtCursor() {
        TextLayout textLayout = this.layout;
        TextDirection direction = textLayout != null ? textLayout.getParagraphDirection(getCursorOffset()) : null;
        return direction != TextDirection.Rtl;
    }

    public final Integer getLineEndOffset() {
        Integer num;
        TextLayout textLayout = this.layout;
        if (textLayout != null) {
            // Uses the larger end of the selection, so a forward selection moves from its far end.
            int max = TextRangeUtils.getMax(this.cursorPosition);
            this.cursorHolder.originalToTransformed(max);
            int lineEnd = textLayout.getLineEnd(textLayout.getLineForOffset(max), true);
            this.cursorHolder.transformedToOriginal(lineEnd);
            num = Integer.valueOf(lineEnd);
        } else {
            num = null;
        }
        return num;
    }

    public final void moveToParagraphEnd() {
        this.horizontalState.cachedX = null;
        AnnotatedText original = this.originalText;
        if (original.text.length() > 0) {
            int max = TextRangeUtils.getMax(this.cursorPosition);
            String value = original.text;
            int offset = ComposeRuntime.nextWordOffset(value, max);
            // If the search returns the cursor's own offset, it is repeated one position
            // further on, so the cursor always advances unless it is at the text end.
            if (offset == TextRangeUtils.getMax(this.cursorPosition) && offset != value.length()) {
                offset = ComposeRuntime.nextWordOffset(value, offset + 1);
            }
            setSelection(offset, offset);
        }
    }

    public final int getCursorOffset() {
        int end = (int) (this.cursorPosition & 4294967295L);
        this.cursorHolder.originalToTransformed(end);
        return end;
    }

    public final void moveToParagraphStart() {
        this.horizontalState.cachedX = null;
        AnnotatedText original = this.originalText;
        if (original.text.length() > 0) {
            int min = TextRangeUtils.getMin(this.cursorPosition);
            String value = original.text;
            int offset = ComposeRuntime.previousWordOffset(value, min);
            // If the search leaves the smaller end where it was, it is retried one position back,
            // so the cursor moves unless it is already at offset 0.
            if (offset == TextRangeUtils.getMin(this.cursorPosition) && offset != 0) {
                offset = ComposeRuntime.previousWordOffset(value, offset - 1);
            }
            setSelection(offset, offset);
        }
    }

    public final Integer getLineStartOffset() {
        Integer num;
        TextLayout textLayout = this.layout;
        if (textLayout != null) {
            int min = TextRangeUtils.getMin(this.cursorPosition);
            this.cursorHolder.originalToTransformed(min);
            int lineStart = textLayout.getLineStart(textLayout.getLineForOffset(min));
            this.cursorHolder.transformedToOriginal(lineStart);
            num = Integer.valueOf(lineStart);
        } else {
            num = null;
        }
        return num;
    }

    public final int getOffsetForVerticalMove(TextLayout textLayout, int lineDelta) {
        int cursorOffset = getCursorOffset();
        HorizontalCursorState state = this.horizontalState;
        // The x position is captured only on the first vertical move; later moves reuse it, so the
        // column survives passing through shorter lines.
        if (state.cachedX == null) {
            state.cachedX = Float.valueOf(textLayout.getCursorRect(cursorOffset).left);
        }
        int line = textLayout.getLineForOffset(cursorOffset) + lineDelta;
        if (line < 0) {
            return 0;
        }
        if (line >= textLayout.multiParagraph.lineCount) {
            return this.originalText.text.length();
        }
        // Taking a point one pixel above the line's bottom keeps the hit test inside the target
        // line instead of on its border with the next line.
        float y = ((float) textLayout.getLineBottom(line)) - 1.0f;
        Number cachedX = state.cachedX;
        Checks.checkNotNull(cachedX);
        float x = cachedX.floatValue();
        // When the remembered x lies beyond the line edge on the side isLtrAtCursor selects, the
        // line end is returned without a hit test.
        if ((isLtrAtCursor() && x >= textLayout.getLineRight(line)) || (!isLtrAtCursor() && x <= textLayout.getLineLeft(line))) {
            return textLayout.getLineEnd(line, true);
        }
        int offset = textLayout.getOffsetForPosition(RuntimeHelpers.packOffset(cachedX.floatValue(), y));
        this.cursorHolder.transformedToOriginal(offset);
        return offset;
    }

    public final void setSelection(int start, int end) {
        this.cursorPosition = ComposeRuntime.packRange(start, end);
    }

    public final void moveToLineStart() {
        this.horizontalState.cachedX = null;
        if (this.originalText.text.length() > 0) {
            Number lineStartOffset = getLineStartOffset();
            if (lineStartOffset != null) {
                int lineStart = lineStartOffset.intValue();
                setSelection(lineStart, lineStart);
            }
        }
    }

    public final Integer findPreviousWordStart() {
        TextLayout textLayout = this.layout;
        if (textLayout != null) {
            int cursorOffset = getCursorOffset();
            while (true) {
                // Mirror of findNextWordEnd: scans backward until a boundary starts before
                // the cursor, and returns 0 once the scan reaches the beginning.
                if (cursorOffset > 0) {
                    int lookupOffset = this.originalText.text.length() - 1;
                    if (cursorOffset <= lookupOffset) {
                        lookupOffset = cursorOffset;
                    }
                    long boundary = textLayout.getWordBoundary(lookupOffset);
                    int start = (int) (boundary >> 32);
                    if (start >= cursorOffset) {
                        cursorOffset--;
                    } else {
                        this.cursorHolder.transformedToOriginal(start);
                        return Integer.valueOf(start);
                    }
                } else {
                    return Integer.valueOf(0);
                }
            }
        } else {
            return null;
        }
    }
}
