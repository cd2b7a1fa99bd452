package app.core;

import android.graphics.RectF;
import android.text.Layout;
import java.text.BreakIterator;

/**
 * Stand-in for Compose's TextLayoutResult, answered from a platform text Layout: lines, offsets,
 * cursor rectangles, paragraph direction and word boundaries (packed as start << 32 | end).
 */
public final class TextLayout {
    public final Layout layout;
    public final LineInfo multiParagraph;

    /** Stand-in for MultiParagraph: only the line count is read. */
    public static final class LineInfo {
        public final int lineCount;

        public LineInfo(int lineCount) {
            this.lineCount = lineCount;
        }
    }

    public TextLayout(Layout layout) {
        this.layout = layout;
        this.multiParagraph = new LineInfo(layout.getLineCount());
    }

    public int getLineForOffset(int offset) {
        return this.layout.getLineForOffset(offset);
    }

    public int getLineStart(int line) {
        return this.layout.getLineStart(line);
    }

    public int getLineEnd(int line, boolean visibleEnd) {
        return visibleEnd ? this.layout.getLineVisibleEnd(line) : this.layout.getLineEnd(line);
    }

    public float getLineBottom(int line) {
        return this.layout.getLineBottom(line);
    }

    public float getLineLeft(int line) {
        return this.layout.getLineLeft(line);
    }

    public float getLineRight(int line) {
        return this.layout.getLineRight(line);
    }

    public RectF getCursorRect(int offset) {
        int line = this.layout.getLineForOffset(offset);
        float x = this.layout.getPrimaryHorizontal(offset);
        return new RectF(x, this.layout.getLineTop(line), x, this.layout.getLineBottom(line));
    }

    public TextDirection getParagraphDirection(int offset) {
        int line = this.layout.getLineForOffset(offset);
        return this.layout.getParagraphDirection(line) == Layout.DIR_RIGHT_TO_LEFT ? TextDirection.Rtl : TextDirection.Ltr;
    }

    /** Offset nearest to a packed position (x in the high, y in the low 32 bits, as float bits). */
    public int getOffsetForPosition(long position) {
        int line = this.layout.getLineForVertical((int) OffsetValue.y(position));
        return this.layout.getOffsetForHorizontal(line, OffsetValue.x(position));
    }

    /** The word around offset, packed as a range; outside a word both ends are offset. */
    public long getWordBoundary(int offset) {
        String text = this.layout.getText().toString();
        int length = text.length();
        int at = Math.max(0, Math.min(offset, length));
        BreakIterator words = BreakIterator.getWordInstance();
        words.setText(text);
        int start = words.isBoundary(at) ? at : words.preceding(at);
        int end = at >= length ? length : words.following(at);
        return PackedRange.pack(start, end);
    }
}
