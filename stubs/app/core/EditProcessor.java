package app.core;

/** Stand-in for Compose's EditProcessor: the editing buffer edit commands apply to (only cast to). */
public final class EditProcessor {
}
