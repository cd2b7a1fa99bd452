package app.core;

// Stand-in for Compose's LaunchedEffectImpl: launches its block in the composition's effect scope
// once it has entered the composition, and cancels it when it leaves.
public final class LaunchedEffectImpl implements RememberObserver {
    private final CoroutineScope scope;
    private final Function2Type block;
    private CoroutineTask job;

    public LaunchedEffectImpl(CoroutineScope scope, Function2Type block) {
        this.scope = scope;
        this.block = block;
    }

    @Override
    public void onRemembered() {
        if (job != null) {
            job.cancel(null);
        }
        job = CoroutineLauncher.launch(scope, EmptyContext.instance, CoroutineTask.DEFAULT, block, 0);
    }

    @Override
    public void onForgotten() {
        if (job != null) {
            job.cancel(null);
            job = null;
        }
    }
}
