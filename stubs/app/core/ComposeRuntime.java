package app.core;

import androidx.compose.ui.node.LayoutNode;

/**
 * Stand-in for merged-in Compose and Kotlin helper functions that the expanded code calls under
 * this name (static members only).
 */
public class ComposeRuntime {

    /** The first commit's DialogRuntime extends this class with kind 0 (the kind is not needed). */
    public ComposeRuntime(int kind) {
    }

    // --- runtime members ---

    // (compose-runtime) The changed-flags bits of the parameters: 3 bits each from bit 1; the low
    // bit of each is Same, the high bit Different, both Static.
    private static final int CHANGED_LOW_BITS = 0x12492492;
    private static final int CHANGED_HIGH_BITS = CHANGED_LOW_BITS << 1;

    /** Updater.set: runs block on the current node when value is new or differs from the stored one. */
    public static void setBlock(ComposeState composer, Object value, Object block) {
        if (composer.inserting || !Checks.areEqual(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, (ApplyBlock) block);
        }
    }

    /** rememberComposableLambda(key, tracked = true, block). */
    public static ComposableLambdaImpl rememberLambda(ComposeState composer, int key, Object block) {
        composer.startReplaceGroup(key);
        Object remembered = composer.rememberedValue();
        ComposableLambdaImpl lambda;
        if (remembered == SlotMarkers.EMPTY) {
            lambda = new ComposableLambdaImpl(key, block, true);
            composer.updateRememberedValue(lambda);
        } else {
            lambda = (ComposableLambdaImpl) remembered;
            lambda.lambda = block;
        }
        composer.endReplaceGroup(false);
        return lambda;
    }

    /** rememberComposableLambda under the receiver-scope name. */
    public static ComposableLambdaImpl wrapLambda(ComposeScope scope, int key, Object block) {
        return rememberLambda((ComposeState) scope, key, block);
    }

    /** updateChangedFlags: a restart passes Same for what was Same or Different, keeps Static. */
    public static int updateChangedFlags(int flags) {
        int low = flags & CHANGED_LOW_BITS;
        int high = flags & CHANGED_HIGH_BITS;
        int staticBits = low & (high >>> 1);
        return (flags & ~(CHANGED_LOW_BITS | CHANGED_HIGH_BITS)) | low | (high >>> 1) | (staticBits << 1);
    }

    public static int mergeChanged(int flags) {
        return updateChangedFlags(flags);
    }

    public static int mapFlags(int flags) {
        return updateChangedFlags(flags);
    }

    /** mutableFloatStateOf(value). */
    public static FloatStateHolder floatStateOf(float value) {
        return new FloatStateHolder(value);
    }

    // (Kotlin/coroutines) kotlin.coroutines.jvm.internal.ModuleNameRetriever's cache: the
    // getModule/getDescriptor/name methods, or noModuleMethods when the runtime has none.
    public static ObjectTriple moduleMethods;
    public static final ObjectTriple noModuleMethods = new ObjectTriple(null, null, null);

    // (Kotlin/coroutines) The suspend functions whose frames are ContinuationState and CoroutineState.
    // Compile-only: nothing creates those frames. A resumed frame re-enters with its resume value,
    // which is checked and returned as the function's result.
    public static Object awaitResult(StateSlot slot, ParentNode parent, long timeout, Function1Type callback, ContinuationState frame) {
        Checks.throwOnFailure(frame.result);
        return frame.result;
    }

    public static Object runStep(StateCollector collector, float value, Object target, CoroutineState frame) {
        Checks.throwOnFailure(frame.result);
        return frame.result;
    }

    // --- UI members ---

    /**
     * The library's panel layout: a Column (aligned by alignment) holding header(composer, 0) and then
     * content(state, composer, 0). Mask bit 2 defaults the modifier.
     */
    public static void PanelLayout(PanelState state, Function1Type onAction, UiModifier modifier, PanelSpacing spacing, PanelAlignment alignment,
            Function2Type header, Function3Type content, ComposeScope scope, int changed, int mask) {
        ComposeState composer = (ComposeState) scope;
        UiNode column = ComposeNodes.open(composer, UiNode.COLUMN, (mask & 4) != 0 ? null : modifier);
        column.policy = new LayoutPolicy(UiNode.COLUMN, alignment != null ? alignment.gravity : android.view.Gravity.START, Arrangements.top);
        if (header != null) {
            header.invoke(composer, 0);
        }
        content.invoke(state, composer, 0);
        ComposeNodes.close(composer);
    }

    /** RectangleShape */
    public static final ShapeRef rectangle = new ShapeRef(0, false);

    /** tween(durationMillis, delayMillis, easing); mask bits default them (300, 0, FastOutSlowIn). */
    public static TweenSpec tween(int durationMillis, int delayMillis, EasingSpec easing, int mask) {
        return new TweenSpec((mask & 1) != 0 ? 300 : durationMillis, (mask & 2) != 0 ? 0 : delayMillis,
                (mask & 4) != 0 || easing == null ? EasingPresets.standard : easing);
    }

    // --- internals members (text editing and modifier nodes of the orphan library copies) ---

    /** requireLayoutNode: the layout node of an attached modifier node. */
    public static LayoutNode requireLayoutNode(Object node) {
        LayoutNode layoutNode = ((ChainNode) node).node.layoutNode;
        if (layoutNode == null) {
            throw new IllegalStateException("Cannot obtain node coordinator. Is the Modifier.Node attached?");
        }
        return layoutNode;
    }

    /** MutableVector.popOrNull on a possibly missing vector. */
    public static ChainNode popOrNull(ItemList list) {
        return list == null ? null : (ChainNode) list.removeLast();
    }

    /** TextRange(start, end) in its packed form. */
    public static long packRange(int start, int end) {
        return PackedRange.pack(start, end);
    }

    /** findParagraphEnd: the next line break after index, or the text's length. */
    public static int nextWordOffset(String text, int index) {
        for (int i = index + 1; i < text.length(); i++) {
            if (text.charAt(i) == '\n') {
                return i;
            }
        }
        return text.length();
    }

    /** findParagraphStart: the offset just after the previous line break before index, or 0. */
    public static int previousWordOffset(String text, int index) {
        for (int i = index - 1; i > 0; i--) {
            if (text.charAt(i - 1) == '\n') {
                return i;
            }
        }
        return 0;
    }

    /** updateRangeAfterDelete: where a packed range lies once the packed range deleted is removed. */
    public static long adjustAfterDelete(long target, long deleted) {
        int min = PackedRange.min(target);
        int max = PackedRange.max(target);
        int delMin = PackedRange.min(deleted);
        int delMax = PackedRange.max(deleted);
        int delLength = delMax - delMin;
        if (delMin < max && min < delMax) {
            if (delMin <= min && max <= delMax) {
                min = delMin;
                max = min;
            } else if (min <= delMin && delMax <= max) {
                max -= delLength;
            } else if (min >= delMin && min < delMax) {
                min = delMin;
                max -= delLength;
            } else {
                max = delMin;
            }
        } else if (max > delMin) {
            min -= delLength;
            max -= delLength;
        }
        return PackedRange.pack(min, max);
    }

    /** positionChange: how far the pointer moved since the last event; zero once consumed, unless ignoreConsumed. */
    public static long positionChange(DrawEvent change, boolean ignoreConsumed) {
        if (!ignoreConsumed && change.consumed) {
            return OffsetValue.ZERO;
        }
        return OffsetUtil.pack(OffsetValue.x(change.position) - OffsetValue.x(change.previousPosition),
                OffsetValue.y(change.position) - OffsetValue.y(change.previousPosition));
    }

    /** A press ends: onTap with the time when tryAwaitRelease reports a release, otherwise onCancel. */
    public static void handleRelease(PressState state, long time, float pressPosition, PressCallback onTap,
            CancelCallback onCancel, Function1Type tryAwaitRelease) {
        Object released = tryAwaitRelease.invoke(state);
        if (Boolean.TRUE.equals(released) || state.released) {
            onTap.invoke(time);
        } else {
            onCancel.invoke();
        }
    }

    /** keyEvent.key == Key(keyCode). */
    public static boolean hasKeyCode(android.view.KeyEvent event, int keyCode) {
        return event.getKeyCode() == keyCode;
    }

    /** The platform Typeface style flags for a weight (bold from 600) and a style (1 italic). */
    public static int toTypefaceStyle(WeightSpec weight, int style) {
        boolean bold = weight.value >= 600;
        boolean italic = style == 1;
        return bold && italic ? android.graphics.Typeface.BOLD_ITALIC
                : bold ? android.graphics.Typeface.BOLD : italic ? android.graphics.Typeface.ITALIC : android.graphics.Typeface.NORMAL;
    }

    /**
     * BasicTextField over a String: a text field leaf showing value that reports each edit to
     * onValueChange. Mask bits (Kotlin defaults): 8 enabled (true), 16 readOnly (false),
     * 256 singleLine (false). The modifier type carries nothing the View needs.
     */
    public static void renderStringContent(String value, Function1Type onValueChange, ShapeSpec modifier, boolean enabled,
            boolean readOnly, StyleSpec textStyle, OptionsSpec keyboardOptions, ColorSpec keyboardActions, boolean singleLine,
            int maxLines, int minLines, TransformationSpec visualTransformation, Function1Type onTextLayout,
            InteractionState interactionSource, ComposeRuntime cursorBrush, Function3Type decorationBox, ComposeScope composer,
            int changed, int changed1, int mask) {
        UiNode node = ComposeNodes.leaf((ComposeState) composer, UiNode.FIELD, null);
        node.text = value;
        node.onValueChange = onValueChange;
        node.singleLine = (mask & 256) == 0 && singleLine;
        node.enabled = ((mask & 8) != 0 || enabled) && !((mask & 16) == 0 && readOnly);
    }
}
