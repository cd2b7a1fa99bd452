package app.core;

/** A brush of the app's palette: its colours (colour longs) laid out as a vertical gradient. */
public final class ColorToken {

    public final long[] colors;

    public ColorToken(long... colors) {
        this.colors = colors;
    }
}
