package app.core;

// Stand-in for kotlinx.coroutines' builders (BuildersKt.launch; renamed).
public final class CoroutineLauncher {

    private CoroutineLauncher() {
    }

    // --- coroutine builders ---

    // launch(scope, context, start, block, $default mask): bit 0 defaults the context (empty), bit 1
    // the start mode (DEFAULT). The job's context is the scope's plus the given one; the block runs
    // with the job as receiver and completion.
    public static CoroutineTask launch(CoroutineScope scope, ExecutionContext context, int start, Function2Type block, int mask) {
        if ((mask & 1) != 0) {
            context = EmptyContext.instance;
        }
        if ((mask & 2) != 0) {
            start = CoroutineTask.DEFAULT;
        }
        ExecutionContext jobContext = scope.getCoroutineContext().plus(context);
        CoroutineTask job = start == CoroutineTask.LAZY ? new LazyTask(jobContext, block) : new ActiveTask(jobContext, true);
        job.start(start, job, block);
        return job;
    }

    // --- window setup ---

    // The sign-in screen draws edge to edge: transparent system bars with light icons over its dark
    // background.
    public static void apply(androidx.activity.ComponentActivity activity) {
        android.view.Window window = activity.getWindow();
        window.setStatusBarColor(android.graphics.Color.TRANSPARENT);
        window.setNavigationBarColor(android.graphics.Color.TRANSPARENT);
        if (android.os.Build.VERSION.SDK_INT >= 30 && window.getDecorView().getWindowInsetsController() != null) {
            window.getDecorView().getWindowInsetsController().setSystemBarsAppearance(0, android.view.WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                    | android.view.WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
        }
    }
}
