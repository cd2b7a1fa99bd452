package app.core;

import java.util.ArrayList;
import java.util.List;

/** A ResultSink that keeps what it accepts, in order. */
public final class ResultSinkImpl implements ResultSink {
    public final List<Object> values = new ArrayList<>();

    public void accept(Object value) {
        this.values.add(value);
    }
}
