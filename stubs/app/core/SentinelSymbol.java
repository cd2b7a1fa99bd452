package app.core;

// Stand-in for kotlinx.coroutines.internal.Symbol (renamed): a named marker object.
public final class SentinelSymbol {
    public final int id;
    public final String symbol;

    public SentinelSymbol(int id, String symbol) {
        this.id = id;
        this.symbol = symbol;
    }

    @Override
    public String toString() {
        return "<" + symbol + ">";
    }
}
