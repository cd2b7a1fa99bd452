package app.core;

// Stand-in for a Kotlin flow collector that keeps the values it is sent.

import java.util.ArrayList;
import java.util.List;

/** A ResultSink that keeps what it accepts, in order. */
public final class ResultSinkImpl implements ResultSink {
    public final List<Object> values = new ArrayList<>();

    public void accept(Object value) {
        this.values.add(value);
    }
}
