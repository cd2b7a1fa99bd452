package app.core;

// Stand-in for Compose UI's FontStyle (normal or italic); carried.
public class StyleSpec {
}
