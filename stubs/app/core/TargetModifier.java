package app.core;

// Stand-in for the animation library's target-state modifier of AnimatedContent: it marks whether
// its content is the current target. Nothing is drawn from it.
public final class TargetModifier implements ComposeModifier {
    public boolean isTarget;
}
