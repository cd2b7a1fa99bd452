/*
 * A single-method interface that maps an Input to an arbitrary result object.
 */
package app.core;

public interface Transformer {
    Object apply(Input input);
}
