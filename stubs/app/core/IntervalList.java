package app.core;

import java.util.ArrayList;
import java.util.List;

// Stand-in for Compose foundation's MutableIntervalList: the intervals and the total item count.
public final class IntervalList {
    public int size;
    public final List<IntervalEntry> entries = new ArrayList<>();
}
