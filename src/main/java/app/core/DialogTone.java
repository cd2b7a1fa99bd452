package app.core;

/** The look of a queued dialog: plain information, a warning, a destructive or failed step, or a success. */
public enum DialogTone {
    INFO,
    WARN,
    DANGER,
    SUCCESS
}
