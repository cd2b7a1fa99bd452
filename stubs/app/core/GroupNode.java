package app.core;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for a composition group with child groups (the slot table's group view). */
public final class GroupNode implements GroupItem {
    public final List children = new ArrayList();
}
