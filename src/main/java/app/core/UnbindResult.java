package app.core;

/** Outcome of a licence verify or unbind request. */
public final class UnbindResult {

    public boolean success;
    public boolean authFailed;
    public boolean killSwitchTriggered;
    /** The licence generation changed while the request ran; the answer is stale. */
    public boolean stale;
    /** The licence service could not be reached. */
    public boolean networkError;
    public String message;
}
