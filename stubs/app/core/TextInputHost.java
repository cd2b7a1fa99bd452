package app.core;

import java.util.concurrent.atomic.AtomicReference;

/** Stand-in for Compose's TextInputService: the platform service and the session open on it. */
public final class TextInputHost {
    public final InputService service;
    public final AtomicReference<InputSession> activeSession = new AtomicReference<>();

    public TextInputHost(InputService service) {
        this.service = service;
    }
}
