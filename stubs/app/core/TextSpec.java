package app.core;

// Stand-in for the values of Compose's Text after its defaults are applied; ViewBinder sets them on
// a TextView (TEXT), a Button label or an EditText.
public final class TextSpec {
    /** 0xAARRGGBB in the low 32 bits; 0 leaves the View's own colour. */
    public long color;
    public float fontSizeSp = 14;
    public int weight = 400;
    public boolean monospace;
    /** A packed TextUnit (Checks.sp / Checks.em); 0 = unspecified. */
    public long letterSpacing;
    /** Compose's TextAlign: 3 = Center, 5 = Start, 6 = End; 0 = unspecified. */
    public int align;
    public long lineHeight;
    public int maxLines = Integer.MAX_VALUE;
    public int minLines = 1;
    public boolean ellipsis;
    public boolean softWrap = true;
}
