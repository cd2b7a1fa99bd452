package app.core;

// Stand-in for Compose UI's LayoutDirection.
public enum LayoutDir {
    Ltr, Rtl
}
