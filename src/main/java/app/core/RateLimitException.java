package app.core;

import java.io.IOException;

/** A licence request refused with one of the status codes that must not be retried at once. */
public class RateLimitException extends IOException {

    public RateLimitException(String message) {
        super(message);
    }
}
