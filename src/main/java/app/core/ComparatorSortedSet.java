/*
 * A TreeSet whose ordering and duplicate detection come entirely from the supplied comparator.
 */
package app.core;

import java.util.Comparator;
import java.util.TreeSet;

public final class ComparatorSortedSet extends TreeSet {
    public ComparatorSortedSet(Comparator comparator) {
        super(comparator);
    }
}
