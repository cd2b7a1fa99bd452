package app.core;

// Stand-in for Compose UI's TextDecoration; carried.
public class DecorationSpec {
}
