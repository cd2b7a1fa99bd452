package app.core;

/**
 * Stand-in for merged-in Compose and Kotlin helper functions that the expanded code calls under
 * this name (static members only).
 */
public final class BitOps {

    private BitOps() {
    }

    // --- runtime members ---

    /** LaunchedEffect(key, block): runs block after the pass, again when key changes, cancelled when it leaves. */
    public static void launchedEffect(Object key, Function2Type block, ComposeState composer) {
        composer.startReplaceGroup(1036442245);
        boolean changed = composer.changed(key);
        Object effect = composer.rememberedValue();
        if (changed || effect == SlotMarkers.EMPTY) {
            composer.updateRememberedValue(new LaunchedEffectImpl(composer.effectScope(), block));
        }
        composer.endReplaceGroup(false);
    }

    /** ViewTreeViewModelStoreOwner.set: tags view with owner. */
    public static void bindViewTreeStore(android.view.View view, ViewModelStoreHost owner) {
        view.setTag(com.syrotia.app.R.id.view_tree_view_model_store_owner, owner);
    }

    // --- UI members ---

    /** The cached "add" icon of the home screen's empty list. */
    public static VectorIcon addIconCache;

    /** listOf(items...) */
    public static java.util.List<Object> listOf(Object... items) {
        return java.util.Collections.unmodifiableList(java.util.Arrays.asList(items.clone()));
    }

    /** array.toList() */
    public static java.util.List<Object> toList(Object[] items) {
        return new java.util.ArrayList<>(java.util.Arrays.asList(items));
    }

    /** list.lastIndex (size - 1). */
    public static int lastIndex(java.util.List<?> list) {
        return list.size() - 1;
    }

    /** CollectionsKt.throwIndexOverflow(): an index past Int.MAX_VALUE in forEachIndexed. */
    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    /** Animatable(initialValue) */
    public static Object animatable(float initial) {
        return new FloatAnimatable(initial);
    }

    /**
     * AnimatedContent(targetState, modifier, transitionSpec, contentAlignment, label, contentKey, content):
     * a Box that composes content(scope, target) through AnimatedContentLambda in a group keyed by
     * the target, so a new target replaces the content at once (animations jump to their target). Mask bit 1 defaults the modifier.
     */
    public static void animatedContent(Object target, UiModifier modifier, Object transitionSpec, Object contentAlignment, String label,
            Object contentKey, Object content, ComposeState composer, int changed, int mask) {
        ComposeNodes.open(composer, UiNode.BOX, (mask & 2) != 0 ? null : modifier);
        composer.startReplaceGroup(target == null ? 0 : target.hashCode());
        Function1Type mapper = scope -> new TransitionPair(new EnterSpec(transitionSpec), new ExitSpec(transitionSpec));
        new AnimatedContentLambda(new StateTransition(target), target, mapper, new ContentScope(), new ContentTransitionSpec(transitionSpec),
                (ContentBody) content).invoke(composer, 0);
        composer.endReplaceGroup(false);
        ComposeNodes.close(composer);
    }

    /** AnimatedContent over a Boolean (the start-up screen's transition). */
    public static void renderTransition(boolean target, UiModifier modifier, Object transitionSpec, Object contentAlignment, String label,
            Object contentKey, Object content, ComposeScope composer, int changed, int mask) {
        animatedContent(target, modifier, transitionSpec, contentAlignment, label, contentKey, content, (ComposeState) composer, changed, mask);
    }

    // --- internals members (orphan library copies) ---

    /** packInts: first in the high 32 bits, second in the low 32 bits. */
    public static long pack(int first, int second) {
        return (((long) first) << 32) | (second & 0xFFFFFFFFL);
    }

    /** A holder that always answers the given default (a static composition local's default). */
    public static ValueHolder provideDefault(Object value) {
        return () -> value;
    }

    /** Equality of two packed int values (value classes such as KeyEventType). */
    public static boolean sameValue(int value, int other) {
        return value == other;
    }

    /**
     * CoreTextField over a ContentValue: a text field leaf showing the value's text; each edit is
     * reported as a new ContentValue with the cursor at the end. The booleans are enabled and
     * readOnly, as the core text field takes them.
     */
    public static void renderValueContent(ContentValue value, Function1Type onValueChange, ShapeSpec modifier, StyleSpec textStyle,
            TransformationSpec visualTransformation, Function1Type onTextLayout, InteractionState interactionSource,
            ComposeRuntime cursorBrush, boolean singleLine, int maxLines, int minLines, ExtraSpec imeOptions,
            ColorSpec keyboardActions, boolean enabled, boolean readOnly, Function3Type decorationBox, ComposeScope composer,
            int changed, int changed1, int mask) {
        UiNode node = ComposeNodes.leaf((ComposeState) composer, UiNode.FIELD, null);
        node.text = value.text.text;
        node.onValueChange = (Function1Type) text -> onValueChange.invoke(
                new ContentValue(new AnnotatedText((String) text), PackedRange.pack(((String) text).length(), ((String) text).length())));
        node.singleLine = singleLine;
        node.enabled = enabled && !readOnly;
    }
}
