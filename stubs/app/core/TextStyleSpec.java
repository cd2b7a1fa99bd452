package app.core;

// Stand-in for Compose UI's TextStyle as a Text argument; also the name under which the sign-in
// screen keeps its status AnimatedContent transition (carried; animations jump to their target).
public class TextStyleSpec {
    public static final TextStyleSpec statusTransition = new TextStyleSpec();
}
