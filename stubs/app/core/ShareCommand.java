package app.core;

/** Stand-in for the renamed kotlinx.coroutines SharingCommand (only START is used). */
public enum ShareCommand {
    START
}
