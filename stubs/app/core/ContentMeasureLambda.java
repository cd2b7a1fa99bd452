package app.core;

// Stand-in for AnimatedContent's Modifier.layout block (sizes content by the transform); carried.
public final class ContentMeasureLambda {
    public final int tag;
    public final TransitionPair transform;

    public ContentMeasureLambda(int tag, TransitionPair transform) {
        this.tag = tag;
        this.transform = transform;
    }
}
