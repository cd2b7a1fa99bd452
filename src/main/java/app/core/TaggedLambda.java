/*
 * Implements many small one-argument callbacks in one class: caseId picks the body, target and
 * payload hold its two captured values, and invoke(arg) casts arg and either runs the body inline
 * or forwards to a helper that switches on caseId again. The helpers group bodies by argument
 * type: dialog dismissal, key events, layer placement, effect start with a dispose handle, draw
 * blocks and job-completion cleanup. Several ids share one helper, and the helper's default branch
 * serves the other id, so an id in invoke and its branch in the helper must be changed together.
 * The state that changes lives on the target objects, some of it guarded by their own locks.
 */
package app.core;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.input.key.KeyKt;

import com.syrotia.app.AppSelectActivity;
import com.syrotia.app.AuthActivity;
import com.syrotia.app.MainActivity;

import java.util.List;
import java.util.concurrent.CancellationException;

/**
 * Each instance keeps one caseId for life, and all three fields are final and set only in the
 * constructor, so one object always runs the same body.
 */
public final class TaggedLambda extends ComposeLambdaBase implements Function1Type {

    /**
     * Selects which of the merged lambda bodies runs.
     */
    public final int caseId;

    /**
     * First captured value, whose type depends on caseId: for example an AuthActivity for 24, a
     * StatusResult for 27 and the app list for 23. If the type does not match the id, the body
     * fails with ClassCastException when it runs.
     */
    public final Object target;
    /**
     * Second captured value, cast per caseId like target. Some bodies allow it to be null, such as
     * the ElementList in case 15 and the Throwable in case 14.
     */
    public final Object payload;

    public TaggedLambda(Object target, int caseId, Object payload) {
        // Arity 1 is passed to the base class, matching the single argument of invoke.
        super(1);
        this.caseId = caseId;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Handles the dismiss callback of three dialogs. Ids 24 and 26 start a background unbind, and
     * any other id (27) opens the update download link.
     */
    public final void onDismissed(ConfigValue dismiss) {
        switch (caseId) {
            case 24: {
                Checks.checkNotNullParameter(dismiss, "dismiss");
                // Dismisses first, so the dialog closes even when the guard below skips the work.
                dismiss.invoke();
                AuthActivity authActivity = (AuthActivity) target;
                String cardKey = (String) payload;
                // Skips starting a second task while one is already busy or checking for updates.
                if (!authActivity.isBusy() && !authActivity.isUpdateChecking()) {
                    // The LicenseManager generation is read now, before the thread exists, so the
                    // task gets the value that was current when the dialog was dismissed.
                    long generation = LicenseManager.getGeneration();
                    // updateChecking becomes true on this thread before the worker starts. A
                    // repeated dismissal that arrives before the thread runs already sees the flag
                    // and is ignored by the guard above.
                    authActivity.updateChecking$delegate.setValue(Boolean.TRUE);
                    authActivity.setStatusMessage("正在解除本机绑定…");
                    authActivity.setStatusColor(Palette.accent);
                    // Runs AuthTask off the calling thread with the captured string, the
                    // generation and mode 0.
                    new Thread(new AuthTask(authActivity, cardKey, generation, 0)).start();
                }
                return;
            }
            case 26: {
                Checks.checkNotNullParameter(dismiss, "dismiss");
                dismiss.invoke();
                MainActivity mainActivity = (MainActivity) target;
                // unbindPending is cleared even when the guard below refuses to start any work.
                mainActivity.unbindPending = false;
                String cardKey = (String) payload;
                Checks.checkNotNullExpressionValue(cardKey, "$kami");
                // Does nothing once the activity is closing, switching, finishing or destroyed,
                // whether by its own flags or by the platform's.
                if (!mainActivity.closing && !mainActivity.getSwitching() && !mainActivity.destroyed && !mainActivity.isFinishing() && !mainActivity.isDestroyed()) {
                    // Each launch takes a fresh counter value and hands it to the task with the
                    // generation. For example, a counter at 4 becomes 5, and 5 goes into this
                    // UnbindTask.
                    int operationId = mainActivity.operationCounter.incrementAndGet();
                    long generation = LicenseManager.getGeneration();
                    // switching is set before the thread starts, so the guard above blocks
                    // re-entry.
                    mainActivity.switching.setValue(Boolean.TRUE);
                    Toast.makeText(mainActivity, "正在解绑本机…", Toast.LENGTH_SHORT).show();
                    new Thread(new UnbindTask(mainActivity, cardKey, generation, operationId)).start();
                }
                return;
            }
            default: {
                Checks.checkNotNullParameter(dismiss, "dismiss");
                StatusResult statusResult = (StatusResult) target;
                // Only the first download URL is used, and an empty list yields null.
                String downloadUrl = Checks.firstOrNull(statusResult.downloadUrls);
                if (downloadUrl == null) {
                    MainActivity mainActivity = (MainActivity) payload;
                    mainActivity.showStatus("!", "暂无有效下载地址，请联系管理员", ColorKt.Color(3019879516L));
                    // A forced update keeps the dialog open after the message; otherwise the
                    // dialog is dismissed.
                    if (!statusResult.forceUpdate) {
                        dismiss.invoke();
                    }
                } else {
                    try {
                        // Opens the URL as a browsable VIEW intent, and NEW_TASK lets the target
                        // activity start in its own task.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl));
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        ((MainActivity) payload).startActivity(intent);
                    } catch (Exception unused) {
                        // If startActivity throws, the message is shown and the method returns
                        // without dismissing, so the dialog stays up for another try.
                        MainActivity mainActivity = (MainActivity) payload;
                        mainActivity.showStatus("!", "无法打开浏览器，请手动下载", ColorKt.Color(3019879516L));
                        return;
                    }
                    // Dismissal happens only after the launch succeeded.
                    dismiss.invoke();
                    if (statusResult.forceUpdate) {
                        ((MainActivity) payload).finishAffinity();
                        // A forced update finishes every activity in the task and then ends the
                        // process, so the app does not continue past the download link.
                        System.exit(0);
                        // This throw runs only if System.exit returns, which it does not when the
                        // exit succeeds.
                        throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
                    }
                }
                return;
            }
        }
    }

    /**
     * Returns TRUE to mark the key event as handled and FALSE to let it pass on.
     */
    public final Boolean onKeyEvent(KeyEvent keyEvent) {
        boolean handled = true;
        switch (caseId) {
            case 8:
                // When the handle state is Selection, the back key together with a key event type
                // of 1 (key up) clears the selection handle and consumes the event.
                if (((TextFieldSelection) target).getHandleState() == HandleKind.Selection && keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK
                        && BitOps.sameValue(KeyKt.type(keyEvent), 1)) {
                    ((SelectionManager) payload).setHandle(null);
                } else {
                    handled = false;
                }
                return handled;
            default: {
                // Default (id 9) acts only for a non-null, non-virtual device that supports the
                // D-pad source and whose key event type is 2 (key down); anything else returns false.
                InputDevice device = keyEvent.getDevice();
                if (device != null && device.supportsSource(InputDevice.SOURCE_DPAD) && !device.isVirtual()
                        && BitOps.sameValue(KeyKt.type(keyEvent), 2)) {
                    // D-pad up, down, left and right map to moveFocus arguments 5, 6, 3 and 4. The
                    // moveFocus result becomes the return value, so if focus does not move, the
                    // event is not consumed.
                    if (ComposeRuntime.hasKeyCode(keyEvent, KeyEvent.KEYCODE_DPAD_UP)) {
                        handled = ((FocusMoverImpl) target).moveFocus(5);
                    } else if (ComposeRuntime.hasKeyCode(keyEvent, KeyEvent.KEYCODE_DPAD_DOWN)) {
                        handled = ((FocusMoverImpl) target).moveFocus(6);
                    } else if (ComposeRuntime.hasKeyCode(keyEvent, KeyEvent.KEYCODE_DPAD_LEFT)) {
                        handled = ((FocusMoverImpl) target).moveFocus(3);
                    } else if (ComposeRuntime.hasKeyCode(keyEvent, KeyEvent.KEYCODE_DPAD_RIGHT)) {
                        handled = ((FocusMoverImpl) target).moveFocus(4);
                    } else if (ComposeRuntime.hasKeyCode(keyEvent, KeyEvent.KEYCODE_DPAD_CENTER)) {
                        // D-pad centre asks the input service to show the keyboard, but only when a
                        // keyboard exists and its host has an active session. The event counts as
                        // handled even when neither holds.
                        SoftwareKeyboard keyboard = ((TextFieldSelection) payload).keyboard;
                        if (keyboard != null) {
                            TextInputHost inputHost = ((KeyboardDelegate) keyboard).host;
                            if ((InputSession) inputHost.activeSession.get() != null) {
                                ((InputService) inputHost.service).sendCommand(InputCommand.ShowKeyboard);
                            }
                        }
                    } else {
                        handled = false;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
        }
    }

    /**
     * Places target at offset zero with the layer block read from payload: a LayerNode for id 16
     * and a GraphicsLayerNode for the other id (17).
     */
    public final void placeTarget(LayoutPlacer placementScope) {
        switch (caseId) {
            case 16:
                LayoutPlacer.placeWithLayer(placementScope, (PlacedItem) target, 0, 0, ((LayerNode) payload).layerBlock, 4);
                return;
            default:
                LayoutPlacer.placeWithLayer(placementScope, (PlacedItem) target, 0, 0, ((GraphicsLayerNode) payload).layerBlock, 4);
                return;
        }
    }

    /**
     * Performs a side effect when the effect starts and returns the handle that is called on
     * disposal.
     */
    public final DisposeHandle createEffect() {
        switch (caseId) {
            case 6: {
                InsetsHolder insetsHolder = (InsetsHolder) target;
                View view = (View) payload;
                // Only the first user of the holder installs the insets listener on the view;
                // later users only raise accessCount. For example, a count of 0 installs the
                // listener and becomes 1, while a count of 1 just becomes 2.
                if (insetsHolder.accessCount == 0) {
                    InsetsListener insetsListener = insetsHolder.insetsListener;
                    ViewInsetsCompat.setOnApplyInsetsListener(view, insetsListener);
                    // Insets are requested right away only if the view is already attached. In
                    // every case the listener is also registered for attach-state changes below.
                    if (view.isAttachedToWindow()) {
                        view.requestApplyInsets();
                    }
                    view.addOnAttachStateChangeListener(insetsListener);
                    InsetsCompat.setAnimationCallback(view, insetsListener);
                }
                insetsHolder.accessCount++;
                // The DisposeAction tagged 3 receives the same holder and view that were
                // registered here.
                return new DisposeAction(insetsHolder, 3, view);
            }
            case 7: {
                ObserverRegistry registry = (ObserverRegistry) target;
                Object key = payload;
                // The payload leaves the pending set as soon as the effect starts.
                registry.pending.remove(key);
                return new DisposeAction(registry, 4, key);
            }
            case 10: {
                KeyedRegistry keyedRegistry = (KeyedRegistry) target;
                RegistryEntry entry = (RegistryEntry) payload;
                // Nothing happens at start; all of the work sits in the DisposeAction tagged 5.
                return new DisposeAction(keyedRegistry, 5, entry);
            }
            default: {
                PopupLayout popupLayout = (PopupLayout) target;
                // The provider is set before updatePosition, so the recomputed position uses it.
                // Nothing needs undoing, hence the no-op handle.
                popupLayout.setPositionProvider((PositionProvider) payload);
                popupLayout.updatePosition();
                return new NoOpDisposeHandle();
            }
        }
    }

    /**
     * For id 1 the content is drawn first and the target outline path after it, so the path stays
     * on top of the content.
     */
    public final void runBlock(DrawTarget block) {
        switch (caseId) {
            case 0:
                ((ContentDrawer) block).drawContent();
                ComposeUtils.requireNullObject(target);
                throw null;
            default: {
                ContentDrawer drawScope = (ContentDrawer) block;
                drawScope.drawContent();
                DrawingScope.drawPath(drawScope, (OutlinePath) target, (ComposeRuntime) payload, 0.0F, null, 60);
                return;
            }
        }
    }

    /**
     * Cleanup that runs when a job ends, where th is the failure or null. Each branch detaches or
     * releases what the payload registered on the target.
     */
    public final void onJobCompleted(Throwable th) {
        Throwable cause = null;
        switch (caseId) {
            case 3:
                ((ChannelHolder) target).registry.unregister((Receiver) payload);
                return;
            case 12: {
                AwaiterGroup group = (AwaiterGroup) target;
                Object lock = group.lock;
                AwaiterRef ref = (AwaiterRef) payload;
                // The awaiter list changes only under the group's lock. An unset ref.value throws
                // instead of removing anything.
                synchronized (lock) {
                    List list = group.awaiters;
                    Object awaiter = ref.value;
                    if (awaiter == null) {
                        Checks.throwUninitialized("awaiter");
                        throw null;
                    }
                    list.remove((Awaiter) awaiter);
                }
                return;
            }
            case 13: {
                CallbackRegistry callbackRegistry = (CallbackRegistry) target;
                Object lock = callbackRegistry.lock;
                Callback callback = (Callback) payload;
                // pendingCallbacks is changed only while holding callbackRegistry.lock.
                synchronized (lock) {
                    callbackRegistry.pendingCallbacks.remove(callback);
                }
                return;
            }
            case 14: {
                ShutdownTracker tracker = (ShutdownTracker) target;
                Object stateLock = tracker.stateLock;
                Throwable payloadCause = (Throwable) payload;
                synchronized (stateLock) {
                    // The payload throwable becomes closeCause, and the incoming th is attached to
                    // it as suppressed unless th is a CancellationException. Without a payload the
                    // cause is null even when th is not. Example: a payload IOException and a th
                    // IllegalStateException give an IOException cause that suppresses the other.
                    if (payloadCause != null) {
                        if (th != null) {
                            if (th instanceof CancellationException) {
                                th = null;
                            }
                            if (th != null) {
                                Checks.addSuppressed(payloadCause, th);
                            }
                        }
                        cause = payloadCause;
                    }
                    // closeCause is written before the state becomes ShutDown, both inside
                    // stateLock, so a reader holding the lock never sees ShutDown without its
                    // cause.
                    tracker.closeCause = cause;
                    tracker.state.setValue(RunState.ShutDown);
                }
                return;
            }
            case 28:
                ((HandlerHost) target).handler.removeCallbacks((Runnable) payload);
                return;
            default:
                ((OwnerLock) target).release(payload);
                return;
        }
    }

    /**
     * Casts arg for the caseId. Ids 6, 7, 10 and 21 return a DisposeHandle, 4 a PackedOffset, 8
     * and 9 a Boolean, 18 a typeface result, 20 a String and 22 whatever target returns; every
     * other id returns UnitValue.INSTANCE.
     */
    @Override
    public final Object invoke(Object arg) {
        switch (caseId) {
            case 0:
                runBlock((DrawTarget) arg);
                return UnitValue.INSTANCE;
            case 1:
                runBlock((DrawTarget) arg);
                return UnitValue.INSTANCE;
            case 3:
                onJobCompleted((Throwable) arg);
                return UnitValue.INSTANCE;
            case 4: {
                long delta = ((PackedOffset) arg).packedValue;
                ScrollLogic scrollLogic = (ScrollLogic) target;
                // With reverseDirection the delta is negated before dispatch and the consumed
                // amount negated back, so the caller sees offsets in its own direction. Example: a
                // delta of (0, 10) dispatches (0, −10); if (0, −4) is consumed, the result is (0,
                // 4).
                long scrolled = scrollLogic.dispatchScroll((ScrollScopeImpl) payload, scrollLogic.reverseDirection ? PackedOffset.times(-1.0F, delta) : delta, 2);
                long result = scrollLogic.reverseDirection ? PackedOffset.times(-1.0F, scrolled) : scrolled;
                return new PackedOffset(result);
            }
            case 5: {
                ((Number) arg).longValue();
                DeltaAccumulator accumulator = (DeltaAccumulator) target;
                float delta = accumulator.pendingDelta;
                // pendingDelta is zeroed before the callback, so each delta is delivered once and
                // anything added during the callback waits for the next call. Example: 12.5
                // pending goes to the callback, and the field becomes 0.
                accumulator.pendingDelta = 0.0F;
                ((Function1Type) payload).invoke(delta);
                return UnitValue.INSTANCE;
            }
            case 6: {
                EffectScope effectScope = (EffectScope) arg;
                return createEffect();
            }
            case 7: {
                EffectScope effectScope = (EffectScope) arg;
                return createEffect();
            }
            case 8:
                return onKeyEvent(((KeyEventWrapper) arg).nativeEvent);
            case 9:
                return onKeyEvent(((KeyEventWrapper) arg).nativeEvent);
            case 10: {
                EffectScope effectScope = (EffectScope) arg;
                return createEffect();
            }
            case 11: {
                PendingPointer pointer = (PendingPointer) arg;
                // The pointer is consumed only when the hit test of its position against the
                // payload succeeds; otherwise it is left untouched.
                if (((HitTester) target).hitTest(pointer.position, (HitTarget) payload)) {
                    pointer.consume();
                }
                return UnitValue.INSTANCE;
            }
            case 12:
                onJobCompleted((Throwable) arg);
                return UnitValue.INSTANCE;
            case 13:
                onJobCompleted((Throwable) arg);
                return UnitValue.INSTANCE;
            case 14:
                onJobCompleted((Throwable) arg);
                return UnitValue.INSTANCE;
            case 15: {
                ((ResultSinkImpl) (ResultSink) target).accept(arg);
                // The value always goes to the sink, while the element list is optional and a null
                // list skips the copy.
                ElementList elements = (ElementList) payload;
                if (elements != null) {
                    elements.add(arg);
                }
                return UnitValue.INSTANCE;
            }
            case 16:
                placeTarget((LayoutPlacer) arg);
                return UnitValue.INSTANCE;
            case 17:
                placeTarget((LayoutPlacer) arg);
                return UnitValue.INSTANCE;
            case 18: {
                Function1Type function1 = (Function1Type) arg;
                AsyncFontCache asyncCache = ((FontLoaderImpl) target).asyncCache;
                TypefaceRequest request = (TypefaceRequest) payload;
                asyncCache.getClass();
                FontFamilyBase requestFamily = request.family;
                PlatformFontResolver resolver = ((FontLoaderImpl) target).platformResolver;
                resolver.getClass();
                FontFamilyBase family = request.family;
                TypefaceFactory factory = resolver.factory;
                int style = request.style;
                WeightSpec weight = request.weight;
                Object loaded = null;
                load: {
                    // A null or default family loads the platform default for this weight and
                    // style, and a GenericFamily loads by its name. Any other family type leaves
                    // loaded null and ends in the "Could not load font" exception.
                    if (family == null || family instanceof DefaultFamily) {
                        // apiMode 0 creates the typeface by name only; every other mode uses
                        // createWithFallback.
                        switch (factory.apiMode) {
                            case 0:
                                loaded = TypefaceFactory.createByName(null, weight, style);
                                break;
                            default:
                                loaded = TypefaceFactory.createWithFallback(null, weight, style);
                                break;
                        }
                    } else {
                        if (!(family instanceof GenericFamily)) {
                            break load;
                        }
                        GenericFamily genericFamily = (GenericFamily) family;
                        switch (factory.apiMode) {
                            case 0:
                                loaded = TypefaceFactory.createByName(genericFamily.name, weight, style);
                                break;
                            default: {
                                String familyName = genericFamily.name;
                                // Maps weight hundreds to a suffix: classes 0–1 get -thin, 2–3
                                // -light, 4 none, 5 -medium, 6–7 none and 8–10 -black. Example:
                                // weight 300 gives class 3 and a "-light" name, and 700 gives
                                // class 7 and the plain name.
                                int weightClass = weight.value / 100;
                                if (weightClass >= 0 && weightClass < 2) {
                                    familyName = familyName + "-thin";
                                } else if (2 <= weightClass && weightClass < 4) {
                                    familyName = familyName + "-light";
                                } else if (weightClass != 4) {
                                    if (weightClass == 5) {
                                        familyName = familyName + "-medium";
                                    } else if ((6 > weightClass || weightClass >= 8) && (8 <= weightClass && weightClass < 11)) {
                                        familyName = familyName + "-black";
                                    }
                                }
                                // The suffixed typeface is kept only if it differs from both the
                                // default typeface and the unnamed fallback for this weight and
                                // style. Otherwise loaded stays null and the plain generic name is
                                // loaded below.
                                if (familyName.length() != 0) {
                                    Typeface typeface = TypefaceFactory.createWithFallback(familyName, weight, style);
                                    if (!Checks.areEqual(typeface, Typeface.create(Typeface.DEFAULT, ComposeRuntime.toTypefaceStyle(weight, style)))
                                            && !Checks.areEqual(typeface, TypefaceFactory.createWithFallback(null, weight, style))) {
                                        loaded = typeface;
                                    }
                                }
                                if (loaded == null) {
                                    loaded = TypefaceFactory.createWithFallback(genericFamily.name, weight, style);
                                }
                                break;
                            }
                        }
                    }
                    // Both successful paths wrap the typeface with the cacheable flag true, so
                    // only the break above reaches the null check with loaded still null.
                    loaded = new ImmutableTypeface(loaded, true);
                }
                if (loaded == null) {
                    throw new IllegalStateException("Could not load font");
                }
                return loaded;
            }
            case 19: {
                TypefaceResult typefaceResult = (TypefaceResult) arg;
                TypefaceRequestCache cache = (TypefaceRequestCache) target;
                SyncLock lock = cache.lock;
                TypefaceRequest request = (TypefaceRequest) payload;
                // Under the cache lock, cacheable results are stored for the request and
                // non-cacheable ones remove any earlier entry, so no stale result stays behind.
                synchronized (lock) {
                    ImmutableTypeface immutable = (ImmutableTypeface) typefaceResult;
                    if (immutable.cacheable) {
                        cache.results.put(request, immutable);
                    } else {
                        cache.results.remove(request);
                    }
                }
                return UnitValue.INSTANCE;
            }
            case 20: {
                TextEditOp command = (TextEditOp) arg;
                // The command that is the same object as target is marked " > ", and all others
                // get three spaces so the lines stay aligned.
                String prefix = (TextEditOp) target == command ? " > " : "   ";
                StringBuilder builder = new StringBuilder().append(prefix);
                ((EditProcessor) payload).getClass();
                String description;
                // Commit and composing commands print only their text length and cursor position,
                // not the text itself. Other known types use their own toString, and unknown ones
                // print their simple class name or a placeholder when the class is anonymous.
                if (command instanceof CommitTextOp) {
                    StringBuilder builder1 = new StringBuilder("CommitTextCommand(text.length=");
                    CommitTextOp commit = (CommitTextOp) command;
                    description = ComposeUtils.appendIntChar(builder1.append(commit.annotatedText.text.length()).append(", newCursorPosition="), commit.newCursorPosition,
                            ')');
                } else if (command instanceof SetComposingTextOp) {
                    StringBuilder builder1 = new StringBuilder("SetComposingTextCommand(text.length=");
                    SetComposingTextOp composing = (SetComposingTextOp) command;
                    description = ComposeUtils.appendIntChar(builder1.append(composing.annotatedText.text.length()).append(", newCursorPosition="), composing.newCursorPosition,
                            ')');
                } else if (command instanceof ComposingRegionOp) {
                    description = command.toString();
                } else if (command instanceof DeleteSurroundingOp) {
                    description = command.toString();
                } else if (command instanceof DeleteCodePointsOp) {
                    description = command.toString();
                } else if (command instanceof SelectionOp) {
                    description = command.toString();
                } else if (command instanceof FinishComposingOp) {
                    description = command.toString();
                } else if (command instanceof DeleteAllOp) {
                    description = command.toString();
                } else {
                    String simpleName = ClassRefs.kotlinClass(command.getClass()).simpleName();
                    description = "Unknown EditCommand: ".concat(simpleName == null ? "{anonymous EditCommand}" : simpleName);
                }
                return builder.append(description).toString();
            }
            case 21: {
                EffectScope effectScope = (EffectScope) arg;
                return createEffect();
            }
            case 22: {
                int index = ((Number) arg).intValue();
                // Fetches the element at the given index and passes the index and element to
                // target; an index outside the list throws from List.get.
                return ((Function2Type) target).invoke(index, ((List) payload).get(index));
            }
            case 23: {
                ListBuilderScope listScope = (ListBuilderScope) arg;
                Checks.checkNotNullParameter(listScope, "$this$LazyColumn");
                List apps = (List) target;
                AppSelectActivity activity = (AppSelectActivity) payload;
                ActivityLambda rowKey = new ActivityLambda(activity, 1);
                int size = apps.size();
                // This id 22 lambda serves as itemAt: for each row index it asks rowKey for a key
                // using that app.
                TaggedLambda itemAt = new TaggedLambda(rowKey, 22, apps);
                IndexedLambda contentType = new IndexedLambda(6, apps);
                AppRowLambda rowContent = new AppRowLambda(apps, 0, activity);
                ComposableBlock content = new ComposableBlock(-1091073711, rowContent, true);
                ListScopeImpl scopeImpl = (ListScopeImpl) listScope;
                ListInterval interval = new ListInterval(itemAt, contentType, content);
                IntervalList intervals = scopeImpl.intervals;
                intervals.getClass();
                // A negative size is rejected, and a size of zero adds no entry at all.
                if (size < 0) {
                    throw new IllegalArgumentException(ComposeUtils.concatStringAndInt("size should be >=0, but was ", size));
                }
                if (size != 0) {
                    // The entry starts at the current total, taken before the total grows: a total
                    // of 3 plus 5 apps makes an entry starting at 3 and a new total of 8.
                    IntervalEntry entry = new IntervalEntry(intervals.size, size, interval);
                    intervals.size += size;
                    intervals.entries.add(entry);
                }
                return UnitValue.INSTANCE;
            }
            case 24:
                onDismissed((ConfigValue) arg);
                return UnitValue.INSTANCE;
            case 25: {
                DrawingScope drawScope = (DrawingScope) arg;
                Checks.checkNotNullParameter(drawScope, "$this$Canvas");
                PackedOffset tapOffset = (PackedOffset) target;
                // Centers on the tap offset when there is one, otherwise on the canvas center.
                long center = tapOffset != null ? tapOffset.packedValue
                        : Offsets.offsetOf(Sizes.width(drawScope.getSize()) / 2.0F, Sizes.height(drawScope.getSize()) / 2.0F);
                float minRadius = drawScope.dpToPx(35);
                float maxRadius = Sizes.width(drawScope.getSize()) * 0.58F;
                long baseColor = ColorMath.withAlpha(AppColors.rippleBase, 0.9F);
                // Radii run from 35 dp to 58% of the width; span is the distance covered as
                // progress goes from 0 to 1.
                float span = maxRadius - minRadius;
                FloatHolderImpl progress = (FloatHolderImpl) payload;
                // The first ring grows linearly and fades with alpha (1 − p)·0.85. At p = 0.5 with
                // a minRadius of 100 and a span of 300, the radius is 250.
                float radius = progress.getValue() * span + minRadius;
                float strokeWidth;
                DrawingScope.drawCircle(drawScope, ColorMath.withAlpha(baseColor, (1.0F - progress.getValue()) * 0.85F), radius, center,
                        new StrokeSpec(drawScope.toPx(strokeWidth = 2), 0.0F, 0, 0, 30), 104);
                // The second ring starts once p·720 passes 230 (p ≈ 0.32) and reaches the full
                // span exactly at p = 1, since (720 − 230)/490 = 1. At p = 0.5 its phase is
                // 130/490 ≈ 0.27.
                float secondPhase = Checks.coerceIn((progress.getValue() * 720.0F - 230.0F) / 490.0F, 0.0F, 1.0F);
                if (progress.getValue() * 720.0F > 230.0F) {
                    DrawingScope.drawCircle(drawScope, ColorMath.withAlpha(baseColor, (1.0F - secondPhase) * 0.85F), span * secondPhase + minRadius, center,
                            new StrokeSpec(drawScope.toPx(strokeWidth), 0.0F, 0, 0, 30), 104);
                }
                // 20 个粒子沿螺旋角度向外扩散
                for (int i = 0; i < 20; i++) {
                    double d = i;
                    // The angle adds i·18° plus a 0.07-radian twist per index, so the 20 particles
                    // go a full turn. For example, i = 5 gives π/2 + 0.35 ≈ 1.92 rad.
                    double angle = d * 0.07 + 18.0 * d * 3.141592653589793 / 180.0;
                    float travel = progress.getValue() * span;
                    // The distance factor cycles through 0.52, 0.605, 0.69, 0.775 and 0.86 as i
                    // mod 5 steps, which staggers the particles.
                    float distance = (i % 5 * 0.085F + 0.52F) * travel + minRadius;
                    float centerX = PackedOffset.getX(center);
                    float pointX = (float) Math.cos(angle) * distance + centerX;
                    float centerY = PackedOffset.getY(center);
                    long point = Offsets.offsetOf(pointX, (float) Math.sin(angle) * distance + centerY);
                    // Every third particle (i mod 3 = 0) uses the sparkle color and every fourth
                    // is larger (2.4 versus 1.25); all of them fade with (1 − p)·0.86.
                    DrawingScope.drawCircle(drawScope, ColorMath.withAlpha(i % 3 == 0 ? AppColors.sparkle : baseColor, (1.0F - progress.getValue()) * 0.86F),
                            drawScope.toPx(i % 4 == 0 ? 2.4F : 1.25F), point, null, 120);
                }
                return UnitValue.INSTANCE;
            }
            case 26:
                onDismissed((ConfigValue) arg);
                return UnitValue.INSTANCE;
            case 27:
                onDismissed((ConfigValue) arg);
                return UnitValue.INSTANCE;
            case 28:
                onJobCompleted((Throwable) arg);
                return UnitValue.INSTANCE;
            // Ids without a branch here, such as 2, go to onJobCompleted and so need a Throwable
            // argument.
            default:
                onJobCompleted((Throwable) arg);
                return UnitValue.INSTANCE;
        }
    }
}
