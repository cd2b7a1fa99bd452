/*
 * A ViewGroup that hosts exactly one composition child. The child is created lazily on attach or
 * on first measure, and adding any other child view throws. ensureComposition builds the
 * composition against a parent context from findOrCreateParentContext. That method tries, in
 * order, an explicitly set parent, a context tagged on this view or an ancestor, a weakly cached
 * recomposer, and finally a new window-level UiRecomposer installed on the content root and tied
 * to its lifecycle. A new window token or a non-null new parent drops the cached recomposer, and a
 * parent change also rebuilds an existing composition. Measure and layout pass the padded box
 * straight to the first child. The constructor installs the attach and pooling listeners that the
 * default disposal strategy uses.
 */
package app.core;

import android.content.Context;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.compose.ui.platform.WindowRecomposer_androidKt$createLifecycleAwareWindowRecomposer$2;
import androidx.compose.ui.platform.Wrapper_androidKt;
import androidx.lifecycle.Lifecycle;

import com.syrotia.app.R;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public abstract class AbstractComposeView extends ViewGroup implements StateScope {
    /**
     * The parent context set explicitly through setParentCompositionContext. When it is non-null,
     * findOrCreateParentContext returns it without any lookup.
     */
    public CompositionParent parentContext;
    /**
     * Becomes true once setTransitionGroup has been called, which switches isTransitionGroup from
     * its default to the stored value.
     */
    public boolean transitionGroupSet;
    public boolean showLayoutBounds;
    public ComposeHandle composition;
    public ConfigValue viewCompositionStrategy;
    /**
     * True only while ensureComposition is running. It is the only window in which checkCanAddView
     * lets a child be added.
     */
    public boolean creatingComposition;
    public IBinder previousWindowToken;
    /**
     * A weak cache of the last usable recomposer, so later lookups can skip the tree walk. It does
     * not keep the recomposer alive.
     */
    public WeakReference recomposerRef;

    public AbstractComposeView(Context context) {
        this(context, null, 0);
    }

    /**
     * Subclasses can return false to skip creating the composition on attach. It is then created
     * on the first onMeasure instead.
     */
    public boolean getShouldCreateCompositionOnAttachedToWindow() {
        return true;
    }

    public final boolean getHasComposition() {
        return this.composition != null;
    }

    public static void getShowLayoutBounds$annotations() {
    }

    public final boolean getShowLayoutBounds() {
        return this.showLayoutBounds;
    }

    /**
     * The value is forwarded to the first child, which must be a ComposeOwnerView or the cast
     * fails.
     */
    public final void setShowLayoutBounds(boolean value) {
        this.showLayoutBounds = value;
        View child = this.getChildAt(0);
        if (child != null) {
            ((ComposeOwnerView)child).setShowLayoutBounds(value);
        }

    }

    private static void getDisposeViewCompositionStrategy$annotations() {
    }

    /**
     * The cached recomposer is dropped only when the token really changes, because the cached
     * recomposer may belong to the previous window.
     */
    private final void setPreviousAttachedWindowToken(IBinder token) {
        if (this.previousWindowToken != token) {
            this.previousWindowToken = token;
            this.recomposerRef = null;
        }
    }

    /**
     * Assigning the same parent does nothing. A different parent disposes any existing composition
     * and, if the view is attached, rebuilds it at once against the new parent. Setting null keeps
     * the cached recomposer.
     */
    private final void setParentContext(CompositionParent parent) {
        if (this.parentContext != parent) {
            this.parentContext = parent;
            if (parent != null) {
                this.recomposerRef = null;
            }

            ComposeHandle current = this.composition;
            if (current != null) {
                current.dispose();
                this.composition = null;
                if (this.isAttachedToWindow()) {
                    this.ensureComposition();
                }
            }
        }
    }

    public final void setParentCompositionContext(CompositionParent parent) {
        this.setParentContext(parent);
    }

    /**
     * The previous strategy's state is disposed before the new one is created, so two strategies
     * never react to the same view at once.
     */
    public final void setViewCompositionStrategy(StateFactory strategy) {
        ConfigValue old = viewCompositionStrategy;
        if (old != null) {
            old.dispose();
        }
        viewCompositionStrategy = strategy.createState(this);
    }

    public abstract void composeContent(ComposeScope scope, int changed);

    @Override
    public final boolean isTransitionGroup() {
        // Defaults to true until setTransitionGroup is called. After that, the framework's stored
        // value is used.
        return this.transitionGroupSet ? super.isTransitionGroup() : true;
    }

    @Override
    public void setTransitionGroup(boolean isTransitionGroup) {
        super.setTransitionGroup(isTransitionGroup);
        this.transitionGroupSet = true;
    }

    /**
     * Does nothing while a composition exists. The try/finally keeps creatingComposition true only
     * while the composition is built, so the child it adds passes checkCanAddView, and the flag is
     * reset even if building throws.
     */
    public final void ensureComposition() {
        if (this.composition == null) {
            try {
                this.creatingComposition = true;
                CompositionParent parent = this.findOrCreateParentContext();
                ContentInvoker content = new ContentInvoker(10, this);
                this.composition = Wrapper_androidKt.setContent(this, parent, new ComposableBlock(-656146368, content, true));
            } finally {
                this.creatingComposition = false;
            }
        }

    }

    /**
     * After disposal, requestLayout leads to a new onMeasure, and onMeasure recreates the
     * composition through ensureComposition.
     */
    public final void disposeComposition() {
        ComposeHandle old = this.composition;
        if (old != null) {
            old.dispose();
        }

        this.composition = null;
        requestLayout();
    }

    public final void checkCanAddView() {
        if (!this.creatingComposition) {
            throw new UnsupportedOperationException("Cannot add views to " + this.getClass().getSimpleName() + "; only Compose content is supported");
        }
    }

    @Override
    public final void addView(View child) {
        this.checkCanAddView();
        super.addView(child);
    }

    @Override
    public final void addView(View child, int index) {
        this.checkCanAddView();
        super.addView(child, index);
    }

    @Override
    public final void addView(View child, int width, int height) {
        this.checkCanAddView();
        super.addView(child, width, height);
    }

    @Override
    public final void addView(View child, ViewGroup.LayoutParams params) {
        this.checkCanAddView();
        super.addView(child, params);
    }

    @Override
    public final void addView(View child, int index, ViewGroup.LayoutParams params) {
        this.checkCanAddView();
        super.addView(child, index, params);
    }

    @Override
    public final boolean addViewInLayout(View child, int index, ViewGroup.LayoutParams params) {
        this.checkCanAddView();
        return super.addViewInLayout(child, index, params);
    }

    @Override
    public final boolean addViewInLayout(View child, int index, ViewGroup.LayoutParams params, boolean preventRequestLayout) {
        this.checkCanAddView();
        return super.addViewInLayout(child, index, params, preventRequestLayout);
    }

    @Override
    public final boolean shouldDelayChildPressedState() {
        return false;
    }

    /**
     * Subtracts padding from each size but keeps each mode. For example, EXACTLY 1080 with 16 px
     * padding on each side gives the child EXACTLY 1048. The view then measures the child's size
     * plus padding. Math.max keeps the size at 0 or more when padding exceeds the available space.
     */
    public void measureContent(int widthMeasureSpec, int heightMeasureSpec) {
        View rawChild = this.getChildAt(0);
        if (rawChild == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            int wSize = Math.max(0, View.MeasureSpec.getSize(widthMeasureSpec) - this.getPaddingLeft() - this.getPaddingRight());
            int hSize = Math.max(0, View.MeasureSpec.getSize(heightMeasureSpec) - this.getPaddingTop() - this.getPaddingBottom());
            int wSpec = android.view.View.MeasureSpec.makeMeasureSpec(wSize, View.MeasureSpec.getMode(widthMeasureSpec));
            int hSpec = android.view.View.MeasureSpec.makeMeasureSpec(hSize, View.MeasureSpec.getMode(heightMeasureSpec));
            rawChild.measure(wSpec, hSpec);
            int width = this.getPaddingLeft() + rawChild.getMeasuredWidth() + this.getPaddingRight();
            int height = this.getPaddingTop() + rawChild.getMeasuredHeight() + this.getPaddingBottom();
            this.setMeasuredDimension(width, height);
        }
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        this.layoutContent(changed, left, top, right, bottom);
    }

    public void layoutContent(boolean changed, int left, int top, int right, int bottom) {
        View rawChild = this.getChildAt(0);
        if (rawChild != null) {
            // The child fills the padded box. For example, with left 0, right 1080 and 16 px
            // padding on each side, the child spans x 16 to 1064.
            int width = right - left - this.getPaddingLeft() - this.getPaddingRight();
            int height = bottom - top - this.getPaddingTop() - this.getPaddingBottom();
            rawChild.layout(this.getPaddingLeft(), this.getPaddingTop(), this.getPaddingLeft() + width, this.getPaddingTop() + height);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The composition is created here as well, so a view that skipped creation on attach still
        // has content before its first measure.
        this.ensureComposition();
        this.measureContent(widthMeasureSpec, heightMeasureSpec);
    }

    public final CompositionParent findOrCreateParentContext() {
        CompositionParent context = this.parentContext;
        if (context == null) {
            // Looks for a context tagged on this view first, then walks up through View parents
            // until one is found.
            context = ViewTreeContext.find(this);
            if (context == null) {
                ViewParent parent = this.getParent();
                while (context == null && parent instanceof View) {
                    context = ViewTreeContext.find((View) parent);
                    parent = parent.getParent();
                }
            }

            if (context != null) {
                CompositionParent usable = context;
                // A recomposer whose phase is ShuttingDown or earlier is not cached. A context
                // found in the tree is still returned in that case.
                if (context instanceof UiRecomposer
                        && ((RecomposerPhase) ((UiRecomposer) context).state.getValue()).compareTo(RecomposerPhase.ShuttingDown) <= 0) {
                    usable = null;
                }
                if (usable != null) {
                    this.recomposerRef = new WeakReference<>(usable);
                }
            }

            if (context == null) {
                Reference cached = this.recomposerRef;
                // The cached recomposer is used only if it is still reachable and its phase is
                // past ShuttingDown. Otherwise a new lookup is needed.
                if (cached == null || (context = (CompositionParent) cached.get()) == null
                        || context instanceof UiRecomposer
                        && ((RecomposerPhase) ((UiRecomposer) context).state.getValue()).compareTo(RecomposerPhase.ShuttingDown) <= 0) {
                    context = null;
                }

                if (context == null) {
                    // A new recomposer needs the window's root view, handler and lifecycle owner,
                    // so this step cannot proceed while the view is detached.
                    if (!this.isAttachedToWindow()) {
                        throw new IllegalStateException("Cannot locate windowRecomposer; View " + this + " is not attached to a window");
                    }

                    // Walk up to the content root, where the window recomposer lives.
                    ViewParent parent = this.getParent();
                    // Stops below the view with id android.R.id.content, so rootView ends up as
                    // that view's direct child. If no such view exists, rootView is the topmost
                    // View.
                    View rootView = this;
                    while (parent instanceof View) {
                        View parentView = (View) parent;
                        if (parentView.getId() == android.R.id.content) {
                            break;
                        }
                        parent = parentView.getParent();
                        rootView = parentView;
                    }

                    CompositionParent rootContext = ViewTreeContext.find(rootView);
                    UiRecomposer recomposer;
                    if (rootContext == null) {
                        ExecutionContext empty = EmptyContext.instance;
                        ExecutionContext dispatcher;
                        // On the main thread the shared main dispatcher is used. Any other thread
                        // must already have its own dispatcher, or this step throws.
                        if (Looper.myLooper() == Looper.getMainLooper()) {
                            dispatcher = (ExecutionContext) UiDispatcher.main.getValue();
                        } else {
                            dispatcher = UiDispatcher.currentThread.get();
                            if (dispatcher == null) {
                                throw new IllegalStateException("no AndroidUiDispatcher for this thread");
                            }
                        }
                        ExecutionContext baseContext = dispatcher.plus(empty);
                        FrameClock frameClock = (FrameClock) baseContext.get(ContextKeys.frameClock);
                        PausableFrameClock pausableClock;
                        if (frameClock != null) {
                            // The frame clock is wrapped in a pausable clock that starts paused,
                            // and the recomposer is also marked as paused.
                            pausableClock = new PausableFrameClock(frameClock);
                            // The wrapped clock starts paused.
                            Latch latch = pausableClock.latch;
                            synchronized (latch.lock) {
                                latch.open = false;
                            }
                        } else {
                            pausableClock = null;
                        }
                        MutableRef scaleRef = new MutableRef();
                        MotionScale motionScale = (MotionScale) baseContext.get(ContextKeys.motionScale);
                        // A default motion scale is created only when the context has none.
                        // scaleRef records it only in that case, for the lifecycle observer.
                        if (motionScale == null) {
                            motionScale = new DefaultMotionScale();
                            scaleRef.value = motionScale;
                        }
                        ExecutionContext recomposerContext = baseContext.plus(pausableClock != null ? pausableClock : empty).plus(motionScale);
                        recomposer = new UiRecomposer(recomposerContext);
                        synchronized (recomposer.stateLock) {
                            recomposer.frameClockPaused = true;
                        }
                        TaskScope scope = Checks.createScope(recomposerContext);
                        LifecycleProvider owner = Checks.findLifecycleOwner(rootView);
                        Lifecycle lifecycle;
                        if (owner != null) {
                            lifecycle = owner.lifecycle();
                        } else {
                            lifecycle = null;
                        }
                        // A lifecycle owner is required. The observer registered on its lifecycle
                        // receives the scope, the clock, the recomposer, the motion scale and the
                        // root view.
                        if (lifecycle == null) {
                            throw new IllegalStateException("ViewTreeLifecycleOwner not found from " + rootView);
                        }
                        rootView.addOnAttachStateChangeListener(new WindowAttachListener(rootView, recomposer));
                        lifecycle.addObserver(new WindowRecomposer_androidKt$createLifecycleAwareWindowRecomposer$2(scope, pausableClock, recomposer, scaleRef,
                                rootView));
                        // Tagging the root means later lookups from any view under it find this
                        // recomposer instead of creating another.
                        rootView.setTag(R.id.androidx_compose_ui_view_composition_context, recomposer);
                        Handler handler = rootView.getHandler();
                        ExecutionContext cleanupContext = new HandlerDispatcher(handler, "windowRecomposer cleanup", false).immediate;
                        CleanupBlock cleanup = new CleanupBlock(recomposer, rootView, null);
                        int startMode = 1;
                        ExecutionContext jobContext = Checks.mergeContexts(EmptyContext.instance, cleanupContext, true);
                        BackgroundDispatcher defaultDispatcher = DispatcherPool.defaultDispatcher;
                        if (jobContext != defaultDispatcher && jobContext.get(ContextKeys.interceptor) == null) {
                            jobContext = jobContext.plus(defaultDispatcher);
                        }
                        CoroutineTask job;
                        if (startMode == 2) {
                            job = new LazyTask(jobContext, cleanup);
                        } else {
                            job = new ActiveTask(jobContext, true);
                        }
                        // The cleanup job runs with the main-thread cleanup context.
                        // JobDetachListener is attached to the root view with that job.
                        job.start(startMode, job, cleanup);
                        rootView.addOnAttachStateChangeListener(new JobDetachListener(1, job));
                        context = recomposer;
                    } else {
                        // A context already tagged on the root is reused only if it is a
                        // UiRecomposer. Any other type throws.
                        if (!(rootContext instanceof UiRecomposer)) {
                            throw new IllegalStateException("root viewTreeParentCompositionContext is not a Recomposer");
                        }
                        recomposer = (UiRecomposer) rootContext;
                        context = recomposer;
                    }

                    CompositionParent alive = null;
                    // The recomposer is cached only while its phase is past ShuttingDown. It is
                    // returned in either case.
                    if (((RecomposerPhase) recomposer.state.getValue()).compareTo(RecomposerPhase.ShuttingDown) > 0) {
                        alive = context;
                    }
                    if (alive != null) {
                        this.recomposerRef = new WeakReference<>(alive);
                    }
                    return context;
                }
            }
        }
        return context;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Records the new window token before the composition is created, so a recomposer cached
        // for an earlier window is not reused.
        this.setPreviousAttachedWindowToken(this.getWindowToken());
        if (this.getShouldCreateCompositionOnAttachedToWindow()) {
            this.ensureComposition();
        }

    }

    @Override
    public final void onRtlPropertiesChanged(int layoutDirection) {
        // The layout direction is pushed to the hosted child, because it does not inherit it
        // through this view.
        View child = this.getChildAt(0);
        if (child != null) {
            child.setLayoutDirection(layoutDirection);
        }

    }

    /**
     * Clipping is turned off so content can draw outside the child's bounds and into the padding.
     * The attach and pooling listeners are both passed to CompositionDisposer, which becomes the
     * default strategy that setViewCompositionStrategy later disposes.
     */
    public AbstractComposeView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        this.setClipChildren(false);
        this.setClipToPadding(false);
        AttachStateListener attachListener = new AttachStateListener(this, 1);
        this.addOnAttachStateChangeListener(attachListener);
        PoolingContainerListener detachListener = new PoolingContainerListener(2, this);
        Checks.listenerHolder(this).listeners.add(detachListener);
        this.viewCompositionStrategy = new CompositionDisposer(this, attachListener, detachListener, 3);
    }
}
