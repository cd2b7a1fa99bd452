package app.core;

import androidx.compose.foundation.FoundationKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;

/**
 * The app's shared helpers: the Kotlin-intrinsics style checks the expanded code calls, unit and
 * number helpers, the app's own composables and its URL helpers.
 */
public class Checks {

    protected Checks() {
    }

    // --- Kotlin intrinsics and number helpers ---

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static boolean equal(Object first, Object second) {
        return areEqual(first, second);
    }

    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    public static void notNull(Object value) {
        checkNotNull(value);
    }

    public static void checkNotNullParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: parameter " + name);
        }
    }

    public static void checkParameterNotNull(Object value, String name) {
        checkNotNullParameter(value, name);
    }

    public static void checkParamNotNull(Object value, String name) {
        checkNotNullParameter(value, name);
    }

    public static void checkParam(Object value, String name) {
        checkNotNullParameter(value, name);
    }

    public static void checkParameter(Object value, String name) {
        checkNotNullParameter(value, name);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    public static void checkValueNotNull(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNullValue(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    public static void notNullValue(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    public static void throwUninitialized(String propertyName) {
        throw new IllegalStateException("lateinit property " + propertyName + " has not been initialized");
    }

    public static void addSuppressed(Throwable target, Throwable suppressed) {
        if (target != suppressed) {
            target.addSuppressed(suppressed);
        }
    }

    // The value a continuation resumes with when the computation failed (kotlin.Result's failure).
    public static Object createFailure(Throwable exception) {
        return new ResultFailure(exception);
    }

    // Rethrows the exception of a failure value; any other value passes.
    public static void throwOnFailure(Object result) {
        if (result instanceof ResultFailure) {
            Checks.<RuntimeException>sneakyThrow(((ResultFailure) result).exception);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneakyThrow(Throwable exception) throws T {
        throw (T) exception;
    }

    // CoroutineScope(context): a scope over the context, with a fresh job when it has none.
    public static TaskScope createScope(ExecutionContext context) {
        if (context.get(ContextKeys.job) != null) {
            return () -> context;
        }
        return new CoroutineTask(context, true, false);
    }

    // The context of a new coroutine: the scope's context plus the added one.
    public static ExecutionContext mergeContexts(ExecutionContext context, ExecutionContext added, boolean newCoroutine) {
        return context.plus(added);
    }

    public static String firstOrNull(java.util.List<?> list) {
        return list == null || list.isEmpty() ? null : (String) list.get(0);
    }

    public static float coerceAtMost(float value, float maximum) {
        return value > maximum ? maximum : value;
    }

    public static float coerceIn(float value, float minimum, float maximum) {
        if (minimum > maximum) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximum
                    + " is less than minimum " + minimum + ".");
        }
        return value < minimum ? minimum : (value > maximum ? maximum : value);
    }

    public static float clamp(float value, float minimum, float maximum) {
        return coerceIn(value, minimum, maximum);
    }

    public static int roundToInt(float value) {
        if (Float.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        return Math.round(value);
    }

    // (hosting) The view-tree owners: lifecycle, view-model store, saved state; pooling listeners.

    /** ViewTreeLifecycleOwner.set: tags view with owner. */
    public static void bindViewTreeOwner(android.view.View view, LifecycleHost owner) {
        view.setTag(com.syrotia.app.R.id.view_tree_lifecycle_owner, owner);
    }

    /** ViewTreeSavedStateRegistryOwner.set. */
    public static void bindViewTreeRegistry(android.view.View view, SavedStateHost owner) {
        StateRegistry.setOwner(view, owner);
    }

    /** ViewTreeLifecycleOwner.get: the owner tagged on view or its nearest ancestor, or null. */
    public static LifecycleProvider findLifecycleOwner(android.view.View view) {
        for (Object v = view; v != null; v = ViewLookup.PARENT_VIEW.invoke(v)) {
            Object owner = ViewLookup.LIFECYCLE_OWNER.invoke(v);
            if (owner != null) {
                return (LifecycleProvider) owner;
            }
        }
        return null;
    }

    private static final java.util.Map<android.view.View, PoolingListenerHolder> POOLING_HOLDERS = new java.util.WeakHashMap<>();

    /** PoolingContainer's listener holder of view, made on first use. */
    public static synchronized PoolingListenerHolder listenerHolder(android.view.View view) {
        return POOLING_HOLDERS.computeIfAbsent(view, v -> new PoolingListenerHolder());
    }

    // --- units, layout and view-tree helpers ---

    /** A TextUnit in sp: the unit (1) in the high 32 bits, the value's float bits in the low. */
    public static long sp(int value) {
        return (1L << 32) | (Float.floatToRawIntBits(value) & 0xFFFFFFFFL);
    }

    /** A TextUnit in em (unit 2). */
    public static long em(double value) {
        return (2L << 32) | (Float.floatToRawIntBits((float) value) & 0xFFFFFFFFL);
    }

    /** The number of a TextUnit, whatever its unit. */
    public static float unitValue(long textUnit) {
        return Float.intBitsToFloat((int) textUnit);
    }

    /** True for a TextUnit in em. */
    public static boolean isEm(long textUnit) {
        return (textUnit >>> 32) == 2;
    }

    /** WindowCompat.setDecorFitsSystemWindows: false lets the content draw behind the system bars. */
    public static void setDecorFitsSystemWindows(android.view.Window window, boolean decorFitsSystemWindows) {
        window.setDecorFitsSystemWindows(decorFitsSystemWindows);
    }

    // --- the app's composables ---

    /** The app's logo in a square of the given size (its drawing is carried); mask bits 0, 2, 3 default modifier, stroke, tint. */
    public static void brandLogo(UiModifier modifier, int size, float stroke, long tint, ComposeState composer, int changed, int mask) {
        UiModifier base = (mask & 1) != 0 || modifier == null ? Modifier.INSTANCE : modifier;
        UiNode logo = ComposeNodes.leaf(composer, UiNode.SPACER, SizeKt.size(base, size));
        logo.tint = (mask & 8) != 0 ? Palette.accent : tint;
    }

    /**
     * A one-line text field of the given height: edits go to onValueChange, the keyboard's action to
     * onImeAction. Mask bits 2, 5 and 12 default the modifier, readOnly (false) and the transformation.
     */
    public static void inputField(String value, Function1Type onValueChange, UiModifier modifier, String placeholder, boolean secret,
            boolean readOnly, int height, int imeAction, int options, ConfigValue onImeAction, int cornerRadius, KeyboardType keyboardType,
            Object transformation, ComposeState composer, int changed, int changed1, int mask) {
        UiModifier base = (mask & 4) != 0 || modifier == null ? Modifier.INSTANCE : modifier;
        UiNode field = ComposeNodes.leaf(composer, UiNode.FIELD,
                SizeKt.height(SizeKt.fillMaxWidth(base), height));
        field.text = value;
        field.hint = placeholder;
        field.inputType = keyboardType.inputType;
        field.enabled = (mask & 32) != 0 || !readOnly;
        field.onValueChange = onValueChange;
        field.onAction = onImeAction;
        field.style = textStyle(Palette.textPrimary, 15, 400);
    }

    /**
     * The full-width main button: clickable while enabled; highlighted picks the accent label colour.
     * Mask bits 1, 5 and 6 default the modifier and the two trailing flags.
     */
    public static void primaryButton(String label, UiModifier modifier, boolean enabled, boolean compact, boolean highlighted,
            boolean flag5, boolean flag6, ConfigValue onClick, ComposeState composer, int changed, int mask) {
        UiModifier base = (mask & 2) != 0 || modifier == null ? Modifier.INSTANCE : modifier;
        UiNode button = ComposeNodes.leaf(composer, UiNode.BUTTON,
                SizeKt.height(SizeKt.fillMaxWidth(base), 52));
        button.text = label;
        button.enabled = enabled;
        button.onClick = onClick;
        button.style = textStyle(highlighted ? Palette.accent : Palette.textSecondary, 15, 600);
    }

    /** The screen's themed background, filling the window, around content. */
    public static void renderSurface(Object shape, Object color, Object contentColor, Function2Type content, ComposeScope scope,
            int changed, int mask) {
        ComposeState composer = (ComposeState) scope;
        ComposeNodes.open(composer, UiNode.BOX, SCREEN);
        content.invoke(composer, 6);
        ComposeNodes.close(composer);
    }

    /** The start-up screen: logo and name for a moment, then onFinished runs once on the main thread. */
    public static void renderSplash(ConfigValue onFinished, ComposeState composer, int changed) {
        composer.startReplaceGroup(-1_618_204_211);
        if (composer.rememberedValue() == Alignments.EMPTY) {
            composer.updateRememberedValue(onFinished);
            new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(onFinished::invoke, 1200L);
        }
        UiModifier centred = SizeKt.wrapContentSize(Modifier.INSTANCE);
        ComposeNodes.open(composer, UiNode.COLUMN, centred);
        brandLogo(centred, 64, 0.0F, 0L, composer, 48, 12);
        label(composer, UiNode.TEXT, centred, "未来加速器", Palette.textPrimary, 22, 700);
        label(composer, UiNode.TEXT, centred, "正在检查运行环境…", Palette.textSecondary, 12, 400);
        ComposeNodes.close(composer);
        composer.endReplaceGroup(false);
    }

    /** The head of the dialog queue as an overlay: title, message and one or two buttons. */
    public static void renderDialogs(DialogController dialogs, ComposeScope scope, int changed) {
        ComposeState composer = (ComposeState) scope;
        DialogSpec spec = dialogs.current();
        composer.startReplaceGroup(spec == null ? 0 : System.identityHashCode(spec));
        if (spec != null) {
            openDialog(composer, spec.dismissOnBackdrop ? dialogs.dismissHandle(spec) : null);
            long toneColor = spec.tone == DialogTone.DANGER ? Palette.error : spec.tone == DialogTone.WARN ? Palette.highlightBorder : Palette.accent;
            label(composer, UiNode.TEXT, null, spec.title, toneColor, 17, 700);
            label(composer, UiNode.TEXT, null, spec.message, Palette.textPrimary, 13, 400);
            label(composer, UiNode.BUTTON, DIALOG_BUTTON, spec.confirmText, spec.destructive ? Palette.error : Palette.accent, 14, 600)
                    .onClick = dialogs.press(spec, spec.onConfirm);
            if (spec.cancelText != null) {
                label(composer, UiNode.BUTTON, DIALOG_BUTTON, spec.cancelText, Palette.textSecondary, 14, 400)
                        .onClick = dialogs.press(spec, spec.onCancel);
            }
            ComposeNodes.close(composer);
            ComposeNodes.close(composer);
        }
        composer.endReplaceGroup(false);
    }

    /**
     * One simple dialog (DialogContent's body): the text and a confirm button that runs onConfirm
     * and closes it; a backdrop tap closes it when dismissable. The icon and the other flags are
     * carried. Mask bit 1 defaults the icon.
     */
    public static void renderDialog(String text, IconSource icon, boolean dismissable, boolean cancelable, boolean confirmable,
            boolean danger, boolean showCancel, ConfigValue onConfirm, ComposerScope scope, int changed, int mask) {
        ComposeState composer = (ComposeState) scope;
        composer.startReplaceGroup(-1_040_231_577);
        Object remembered = composer.rememberedValue();
        if (remembered == Alignments.EMPTY) {
            remembered = StateFactory.mutableStateOf(Boolean.TRUE, SnapshotPolicy.DEFAULT);
            composer.updateRememberedValue(remembered);
        }
        SnapshotState open = (SnapshotState) remembered;
        if (Boolean.TRUE.equals(open.getValue())) {
            openDialog(composer, dismissable ? new DialogController.Close(open, null) : null);
            label(composer, UiNode.TEXT, null, text, Palette.textPrimary, 13, 400);
            UiNode confirm = label(composer, UiNode.BUTTON, DIALOG_BUTTON, "确定", danger ? Palette.error : Palette.accent, 14, 600);
            confirm.enabled = confirmable;
            confirm.onClick = new DialogController.Close(open, onConfirm);
            ComposeNodes.close(composer);
            ComposeNodes.close(composer);
        }
        composer.endReplaceGroup(false);
    }

    /** The whole screen on the app's background. */
    static final UiModifier SCREEN = FoundationKt.background(SizeKt.FILL_MAX_SIZE,
            Palette.background, ComposeRuntime.rectangle);

    /** A centred card on the surface colour: a dialog's body, or a banner. */
    static final UiModifier CARD = PaddingKt.padding(FoundationKt.background(
            SizeKt.wrapContentSize(Modifier.INSTANCE), Palette.surface, ComposeRuntime.rectangle), 20);

    /** A dialog button: the card's width and room for its label. */
    private static final UiModifier DIALOG_BUTTON = SizeKt.height(
            SizeKt.fillMaxWidth(Modifier.INSTANCE), 48);

    /** A dialog's overlay (a tap on it runs onBackdrop, if any) and its card; the caller closes both. */
    private static void openDialog(ComposeState composer, ConfigValue onBackdrop) {
        ComposeNodes.open(composer, UiNode.DIALOG, null).onClick = onBackdrop;
        ComposeNodes.open(composer, UiNode.COLUMN, CARD);
    }

    /** A text or button leaf with its text in the given colour, size and weight. */
    static UiNode label(ComposeState composer, int kind, UiModifier modifier, String text, long color, float sizeSp, int weight) {
        UiNode node = ComposeNodes.leaf(composer, kind, modifier);
        node.text = text;
        node.style = textStyle(color, sizeSp, weight);
        return node;
    }

    private static TextSpec textStyle(long color, float sizeSp, int weight) {
        TextSpec style = new TextSpec();
        style.color = color;
        style.fontSizeSp = sizeSp;
        style.weight = weight;
        return style;
    }

    /** The press-scale modifier of the home cards; presses are not animated here, so the modifier stays as it is. */
    public static UiModifier pressScale(UiModifier modifier, SuspendingQueue interactions, boolean enabled, float pressedScale,
            float unused1, float unused2, ComposeState composer, int changed, int mask) {
        return modifier;
    }

    /** The connect button's ripple layer: a box over the button, active while it can be pressed. */
    public static void rippleBox(UiModifier modifier, boolean active, ComposeState composer, int changed, int mask) {
        UiNode node = ComposeNodes.leaf(composer, UiNode.BOX, modifier);
        node.enabled = active;
    }

    /** The header logo: the default app icon at the given size in the given tint (mask bit 0: default icon). */
    public static void placeholderIcon(Object icon, int size, float unused, long tint, ComposeState composer, int changed, int mask) {
        IconPainter painter = (mask & 1) != 0 || icon == null ? UiSupport.defaultAppIcon() : (IconPainter) icon;
        IconView.icon(painter, null, SizeKt.size(ModifierCompanion.instance, size), tint, composer, 0, 0);
    }

    /** The scope the rule-load continuations check before they act. */
    public static ActivityScope scopeOf(com.syrotia.app.MainActivity activity) {
        return new ActivityScope(activity);
    }

    // --- URL and connection helpers ---

    /** An https URL with a host and no user info. */
    public static boolean isSecureUrl(java.net.URL url) {
        return url != null && "https".equalsIgnoreCase(url.getProtocol()) && url.getHost() != null
                && !url.getHost().isEmpty() && url.getUserInfo() == null;
    }

    /** Same scheme, host (both ignoring case) and port, a missing port taken as the default. */
    public static boolean isSameOrigin(java.net.URL a, java.net.URL b) {
        int portA = a.getPort() == -1 ? a.getDefaultPort() : a.getPort();
        int portB = b.getPort() == -1 ? b.getDefaultPort() : b.getPort();
        return a.getProtocol().equalsIgnoreCase(b.getProtocol()) && a.getHost().equalsIgnoreCase(b.getHost())
                && portA == portB;
    }

    /**
     * Opens a GET connection with the given timeouts and no caches, hands it to the callback (if
     * any) before connecting and returns it; the caller reads the response.
     */
    public static java.net.HttpURLConnection openConnection(String url, int connectTimeoutMs, int readTimeoutMs,
                                                            ConnectionCallback callback) throws java.io.IOException {
        java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        connection.setConnectTimeout(connectTimeoutMs);
        connection.setReadTimeout(readTimeoutMs);
        connection.setUseCaches(false);
        connection.setRequestMethod("GET");
        if (callback != null) callback.onOpen(connection);
        return connection;
    }

    /** The floating window's status line. */
    public static String formatStatus(long count, boolean running) {
        return running ? "加速中 · 规则 " + count + " 条" : "未加速";
    }
}
