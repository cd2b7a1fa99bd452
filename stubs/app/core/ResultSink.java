package app.core;

/** Stand-in for a receiver of produced values. */
public interface ResultSink {
}
