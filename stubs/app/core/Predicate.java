package app.core;

/** Stand-in for the enabled check a list item answers. */
public interface Predicate {
    boolean isEnabled();
}
