package app.core;

// Stand-in for Compose's CompositionContext (renamed): the parent a composition is created under and
// that runs its recompositions (UiRecomposer).
public interface CompositionParent {
    // Schedules a recomposition of the composition.
    void schedule(Composition composition);
}
