package app.core;

import java.util.ArrayList;

/** Stand-in for the optional copy list a produced value is also added to. */
public final class ElementList extends ArrayList<Object> {
}
