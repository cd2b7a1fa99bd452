package app.core;

// Stand-in for a renamed type the expanded code only casts null to (only named as a type).
public interface CastTarget {
}
