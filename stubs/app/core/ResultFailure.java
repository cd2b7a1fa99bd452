package app.core;

// Stand-in for kotlin.Result.Failure (renamed): the value a continuation is resumed with when the
// computation failed. Made by Checks.createFailure, unwrapped by Checks.throwOnFailure.
public final class ResultFailure {
    public final Throwable exception;

    public ResultFailure(Throwable exception) {
        this.exception = exception;
    }

    @Override
    public String toString() {
        return "Failure(" + exception + ")";
    }
}
