package app.core;

// Stand-in for Compose's Composition interface (renamed): what a host keeps to dispose its content.
public interface ComposeHandle {
    void dispose();
}
