package app.core;

public interface IndexCursor {
    Slice slice(long j);

    int startOf(int i);

    Object getValue();

    int endOf(int i);

    int previous(int i);

    int next(int i);
}
