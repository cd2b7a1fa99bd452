package app.core;

/** Stand-in for Compose's WindowInsetsHolder: one insets listener shared by its users, counted. */
public final class InsetsHolder {
    public final InsetsListener insetsListener = new InsetsListener();
    public int accessCount;
}
