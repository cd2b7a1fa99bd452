package app.core;

// Stand-in for the Compose runtime's node-building interfaces, under the names the expanded code uses.
public interface NodeConstructor {
    Object create();
}
