/*
 * Callback contract on top of Continuation, with hooks for results, state changes, failures and
 * successful values.
 */
package app.core;

public interface ErrorHandler extends Continuation {
    SentinelSymbol onResult(Object result, Function1Type block);

    void onState(ContinuationState state);

    boolean onFailure(Throwable cause);

    void onSuccess(Object value);
}
