package app.core;

import android.view.View;

import com.syrotia.app.R;

import java.util.concurrent.atomic.AtomicBoolean;

// Stand-in for the window recomposer's cleanup coroutine (renamed): waits until the recomposer has shut
// down (or its own job is cancelled), then removes the recomposer's tag from the content root if it is
// still there.
public final class CleanupBlock extends SuspendLambda implements Function2Type {
    public final UiRecomposer recomposer;
    public final View rootView;
    private int label;

    public CleanupBlock(UiRecomposer recomposer, View rootView, Continuation completion) {
        super(2, completion);
        this.recomposer = recomposer;
        this.rootView = rootView;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new CleanupBlock(recomposer, rootView, completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((CleanupBlock) create(scope, (Continuation) completion)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        if (label == 0) {
            label = 1;
            AtomicBoolean resumed = new AtomicBoolean();
            recomposer.onShutDown(() -> {
                if (resumed.compareAndSet(false, true)) {
                    resumeWith(UnitValue.INSTANCE);
                }
            });
            Object job = getContext().get(ContextKeys.job);
            // Only a CoroutineTask job gets a cancel handler, so under any other job a
            // cancellation never resumes this block, unlike the library's cancellable join on the
            // recomposer.
            if (job instanceof CoroutineTask) {
                ((CoroutineTask) job).addCancelHandler(() -> {
                    if (resumed.compareAndSet(false, true)) {
                        resumeWith(Checks.createFailure(((CoroutineTask) job).getCancellationException()));
                    }
                });
            }
            return CoroutineSingletons.COROUTINE_SUSPENDED;
        }
        if (rootView.getTag(R.id.androidx_compose_ui_view_composition_context) == recomposer) {
            rootView.setTag(R.id.androidx_compose_ui_view_composition_context, null);
        }
        Checks.throwOnFailure(result);
        return UnitValue.INSTANCE;
    }
}
