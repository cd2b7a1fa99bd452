/*
 * Runs the sign-in screen that decides whether the app may go on to MainActivity, based on a
 * stored license key ("kami") and an integrity check. onCreate picks one of three start paths: an
 * integrity failure shows a locked error screen, an unlicensed device shows the input screen and
 * starts three threads that share one-element result holders and two latches, and a licensed
 * device starts a background check on a single-thread executor with a daemon waiter thread. All
 * screen state lives in snapshot states that AuthContent and SwitchKnob read during composition,
 * so the setters below are what change the UI. handleLaunchState acts once, after authReady and
 * authState are set elsewhere; submitKami starts a manual check on its own thread.
 */
package com.syrotia.app;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;

import androidx.activity.ComponentActivity;
import androidx.compose.foundation.FoundationKt;
import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.draw.DrawKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.layout.LayoutKt;

import app.core.ActionCallback;
import app.core.ActivityContent;
import app.core.ActivityLambda;
import app.core.ActivityTask;
import app.core.Alignment;
import app.core.Alignments;
import app.core.AnimatedFloat;
import app.core.AnimationState;
import app.core.Applier;
import app.core.ArrangeSpec;
import app.core.Arrangements;
import app.core.AuthCallback;
import app.core.BackgroundTask;
import app.core.BitOps;
import app.core.BooleanBox;
import app.core.BoxLayout;
import app.core.CallableTask;
import app.core.Checks;
import app.core.CircularProgress;
import app.core.ColorAnimation;
import app.core.ColorToken;
import app.core.ColorValue;
import app.core.ColumnLayout;
import app.core.ComposableLambdaImpl;
import app.core.ComposeModifier;
import app.core.ComposeNodes;
import app.core.ComposeRuntime;
import app.core.ComposeScope;
import app.core.ComposeState;
import app.core.ComposeUtils;
import app.core.ComposerSetter;
import app.core.ConfirmCallback;
import app.core.CoroutineLauncher;
import app.core.DelayedPost;
import app.core.DialogController;
import app.core.DialogSpec;
import app.core.DialogTone;
import app.core.DismissCallback;
import app.core.DpValue;
import app.core.EasingPresets;
import app.core.EasingSpec;
import app.core.EmptyMarker;
import app.core.FloatAnimatable;
import app.core.FontFamilies;
import app.core.FontFamily;
import app.core.FontWeight;
import app.core.Function2Type;
import app.core.FutureWaiter;
import app.core.GradientBrush;
import app.core.HorizontalAlign;
import app.core.IconView;
import app.core.Icons;
import app.core.KeyboardType;
import app.core.KnobAnimation;
import app.core.KnobCallback;
import app.core.LicenseManager;
import app.core.MeasurePolicy;
import app.core.Modifier;
import app.core.MutableState;
import app.core.MutableValue;
import app.core.NodeFactory;
import app.core.Palette;
import app.core.RecomposeScope;
import app.core.RestartCallback;
import app.core.RoundShape;
import app.core.RoundedShapes;
import app.core.RowLayout;
import app.core.RowWeight;
import app.core.SetBlock;
import app.core.SetTrueContinuation;
import app.core.ShapeRef;
import app.core.SlotTable;
import app.core.SnapshotPolicy;
import app.core.SnapshotState;
import app.core.SpacedArrangement;
import app.core.StartArrangement;
import app.core.StateFactory;
import app.core.StatusBarHelper;
import app.core.StatusContent;
import app.core.StringNumbers;
import app.core.StringUtils;
import app.core.TextComposables;
import app.core.TextStyleSpec;
import app.core.TextStyling;
import app.core.UnbindDialogCallback;
import app.core.UnitValue;
import app.core.UpdateCallback;
import app.core.UpdateResult;
import app.core.VerticalAlign;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.regex.Pattern;

public final class AuthActivity extends ComponentActivity {
    public static final int DEFAULT_STATE = 0;
    /**
     * Read by handleLaunchState as one of its two entry conditions; it is volatile because it is
     * read here and may be written off the main thread.
     */
    public volatile boolean authReady;
    /**
     * One-shot latch for handleLaunchState: it is set before any branch runs, so a second call
     * returns at once.
     */
    public boolean handled;
    /**
     * Sticky failure flag. Once true, submitKami refuses every submit without calling
     * IntegrityGuard.performCheck again.
     */
    public boolean securityFailed;
    public int retryCount;
    /**
     * Queue for the update and notice dialogs built in showUpdateIfNeeded and showNoticeDialog.
     */
    public final DialogController dialogQueue = new DialogController();
    /**
     * Handler bound to the main looper, used for the 300 ms delayed post in scheduleVerify;
     * onDestroy clears every callback queued on it.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * True while a manual submit is running. Together with updateChecking, it disables the submit
     * button, the auto-login toggle and the unbind row, and submitKami ignores taps while it is
     * set.
     */
    public final SnapshotState busy$delegate = StateFactory.mutableStateOf(Boolean.FALSE, SnapshotPolicy.DEFAULT);
    public final SnapshotState updateChecking$delegate = StateFactory.mutableStateOf(Boolean.FALSE, SnapshotPolicy.DEFAULT);
    /**
     * Text of the key input field. It is seeded from LicenseManager.getLicenseKey in both
     * non-failure start paths and trimmed before use in submitKami.
     */
    public final SnapshotState kamiInput$delegate = StateFactory.mutableStateOf("", SnapshotPolicy.DEFAULT);
    public final SnapshotState statusMessage$delegate = StateFactory.mutableStateOf("", SnapshotPolicy.DEFAULT);
    /**
     * Held as a ColorValue wrapper rather than a raw long; setStatusColor does the wrapping.
     */
    public final SnapshotState statusColor$delegate = StateFactory.mutableStateOf(new ColorValue(Palette.textSecondary), SnapshotPolicy.DEFAULT);
    /**
     * Starts false, so the button is disabled until a start path or a callback turns it on. The
     * integrity-failure paths force it back to false.
     */
    public final SnapshotState submitEnabled$delegate = StateFactory.mutableStateOf(Boolean.FALSE, SnapshotPolicy.DEFAULT);
    /**
     * The initial label is shown while the unlicensed path is still loading. AuthContent swaps one
     * specific label for another when it renders, so label literals must match exactly.
     */
    public final SnapshotState buttonText$delegate = StateFactory.mutableStateOf("\u52a0\u8f7d\u516c\u544a\u4e2d\u2026", SnapshotPolicy.DEFAULT);
    /**
     * Marks the start-up screen as done: set in onCreate's integrity-failure branch, and by
     * AuthenticationError when the start-up screen ends. handleLaunchState requires it, together
     * with authReady, before it does anything.
     */
    public final SnapshotState startupDone$delegate = StateFactory.mutableStateOf(Boolean.FALSE, SnapshotPolicy.DEFAULT);
    /**
     * Backs the auto-login switch; each start path loads it from LicenseManager.loadFlag.
     * scheduleVerify runs only while it is true.
     */
    public final SnapshotState autoLogin$delegate;
    /**
     * Outcome code read by handleLaunchState: 3 finishes the screen, 2 shows the integrity error,
     * 1 clears the license, and any other value, including this starting -1, re-runs the integrity
     * check and then opens MainActivity if the check passes.
     */
    public volatile int authState = -1;
    public final long shortTimeoutMs = 5000L;
    public final long longTimeoutMs = 12000L;

    public AuthActivity() {
        // Initialised in the constructor rather than at the declaration; field initialisers still
        // run first, so every state exists before onCreate.
        this.autoLogin$delegate = StateFactory.mutableStateOf(Boolean.FALSE, SnapshotPolicy.DEFAULT);
    }

    /**
     * Builds the whole sign-in screen by hand against the composer. Each layout node follows the
     * same steps: open a layout group and group -1323940314, create or reuse the node, set its
     * measure policy, local map and key hash, then run its content. Every opened node needs
     * exactly four matching end calls, in reverse order, further down, and any extra or missing
     * start or end breaks the slot table. The method reads kamiInput, statusMessage, buttonText,
     * submitEnabled, busy, updateChecking and autoLogin, so changing any of them recomposes
     * this screen.
     */
    public static final void AuthContent(AuthActivity activity, ComposeScope scope, int changed) {
        ComposeState composer = (ComposeState) scope;
        composer.startRestartGroup(-81474605);
        composer.startReplaceGroup(-1478866276);
        // Remembered across recompositions: the first pass finds the EMPTY marker and stores a new
        // false state, and later passes get the same state back. This keeps the header from
        // resetting on each redraw.
        Object rememberedHeader = composer.rememberedValue();
        EmptyMarker empty = Alignments.EMPTY;
        if (rememberedHeader == empty) {
            rememberedHeader = StateFactory.mutableStateOf(Boolean.FALSE, SnapshotPolicy.DEFAULT);
            composer.updateValue(rememberedHeader);
        }
        MutableState showHeader = (MutableState) rememberedHeader;
        composer.endReplaceGroup(false);
        composer.startReplaceGroup(-1478866212);
        Object rememberedEffect = composer.rememberedValue();
        if (rememberedEffect == empty) {
            // The effect block is also remembered, so the same instance is handed to
            // launchedEffect each time instead of a new one on every pass.
            rememberedEffect = new SetTrueContinuation(showHeader, null);
            composer.updateValue(rememberedEffect);
        }
        Function2Type revealBlock = (Function2Type) rememberedEffect;
        composer.endReplaceGroup(false);
        // Keyed on the constant UnitValue.INSTANCE, so the effect is launched once, when the
        // screen first enters composition. It is given showHeader, and its flip to true is what
        // starts the entrance animations below.
        BitOps.launchedEffect(UnitValue.INSTANCE, revealBlock, composer);
        // The target follows showHeader. While it is false, alpha aims at 0 and the content sits
        // 16 units lower; once it is true, alpha runs to 1 over 480 ms and the offset runs to 0
        // over 560 ms, both with the standard easing.
        float headerTarget = ((Boolean) showHeader.getValue()).booleanValue() ? 1.0F : 0.0F;
        EasingSpec easing = EasingPresets.standard;
        AnimatedFloat headerAlpha = AnimationState.animateFloat(headerTarget, ComposeRuntime.tween(480, 0, easing, 2), "auth-header-alpha", composer, 3072, 20);
        AnimatedFloat contentRise = AnimationState.animateFloat(((Boolean) showHeader.getValue()).booleanValue() ? 0.0F : 16.0F, ComposeRuntime.tween(560, 0, easing, 2),
                "auth-content-rise", composer, 3072, 20);
        Modifier modifier = Modifier.INSTANCE;
        FillElement fillElement = SizeKt.FILL_MAX_SIZE;

        // Root box
        composer.startReplaceGroup(733328855);
        // The root box aligns children top-start. The progress indicator and the main column below
        // share it.
        MeasurePolicy rootPolicy = BoxLayout.measurePolicy(Alignments.topStart, false, composer);
        composer.startReplaceGroup(-1323940314);
        int rootHash = composer.compositeKeyHash;
        SlotTable rootLocals = composer.getCurrentCompositionLocalMap();
        NodeFactory nodeFactory = ComposeNodes.constructor;
        ComposableLambdaImpl rootContent = LayoutKt.modifierMaterializerOf(fillElement);
        Applier applier = composer.applier;
        // If invalidApplier returns at all, the throw null after it still ends this path with a
        // NullPointerException, so a node is never created under another applier type.
        if (!(applier instanceof Applier)) {
            StateFactory.invalidApplier();
            throw null;
        }
        composer.ensureRoot();
        // On the first composition the node is created from nodeFactory. On recomposition the
        // existing node is reused, and only the setters below update it.
        if (composer.inserting) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        SetBlock setMeasurePolicy = ComposeNodes.setMeasurePolicy;
        ComposeRuntime.setBlock(composer, rootPolicy, setMeasurePolicy);
        SetBlock setLocalMap = ComposeNodes.setLocalMap;
        ComposeRuntime.setBlock(composer, rootLocals, setLocalMap);
        SetBlock setKeyHash = ComposeNodes.setKeyHash;
        // The key hash is written only when inserting or when the remembered value differs, so
        // recompositions that leave the hash unchanged skip the write.
        if (composer.inserting || !Checks.areEqual(composer.rememberedValue(), rootHash)) {
            ComposeUtils.storeAndInvoke(rootHash, composer, rootHash, setKeyHash);
        }
        // Runs the modifier-derived content and then opens group 2058660585. The footer row spells
        // out the same step as an invoke followed by startReplaceGroup(2058660585).
        ComposeUtils.invokeAndStartGroup(0, rootContent, new ComposerSetter(composer), composer, 2058660585);
        // The progress indicator comes first in the root box, so the main column is composed after
        // it and drawn over it.
        CircularProgress.show(null, composer, 0, 1);
        // The column's modifier reads contentRise through readRise. Because the value is read
        // inside the graphics-layer arguments, each animation frame of the rise changes this
        // modifier.
        ComposeModifier columnModifier = PaddingKt.padding(ColorKt.graphicsLayer(FoundationKt.verticalScroll(PaddingKt.imePadding(PaddingKt.statusBarsPadding(fillElement)),
                FoundationKt.rememberScrollState(composer)), 0.0F, 0.0F, 0.0F, 0.0F, readRise(contentRise), 0.0F, null, false,
                131055), 20, 0.0F, 2);

        // Main column
        composer.startReplaceGroup(-483455358);
        ArrangeSpec top = Arrangements.top;
        HorizontalAlign start = Alignments.start;
        MeasurePolicy columnPolicy = ColumnLayout.column(top, start, composer);
        composer.startReplaceGroup(-1323940314);
        int columnHash = composer.compositeKeyHash;
        SlotTable columnLocals = composer.getCurrentCompositionLocalMap();
        ComposableLambdaImpl columnContent = LayoutKt.modifierMaterializerOf(columnModifier);
        if (!(applier instanceof Applier)) {
            StateFactory.invalidApplier();
            throw null;
        }
        composer.ensureRoot();
        if (composer.inserting) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        ComposeRuntime.setBlock(composer, columnPolicy, setMeasurePolicy);
        ComposeRuntime.setBlock(composer, columnLocals, setLocalMap);
        if (composer.inserting || !Checks.areEqual(composer.rememberedValue(), columnHash)) {
            ComposeUtils.storeAndInvoke(columnHash, composer, columnHash, setKeyHash);
        }
        ComposeUtils.invokeAndStartGroup(0, columnContent, new ComposerSetter(composer), composer, 2058660585);
        PaddingKt.Spacer(SizeKt.height(modifier, 29), composer);
        // The header row's modifier takes its opacity from headerAlpha, so the logo and titles
        // fade in together while the rest of the column only slides.
        ComposeModifier headerModifier = DrawKt.alpha(SizeKt.fillMaxWidth(modifier, 1.0F), readFloat(headerAlpha));
        VerticalAlign centerVertically = Alignments.centerVertically;

        // Header row
        composer.startReplaceGroup(693286680);
        StartArrangement startArrangement = Arrangements.start;
        MeasurePolicy headerPolicy = RowLayout.row(startArrangement, centerVertically, composer);
        composer.startReplaceGroup(-1323940314);
        int headerHash = composer.compositeKeyHash;
        SlotTable headerLocals = composer.getCurrentCompositionLocalMap();
        ComposableLambdaImpl headerContent = LayoutKt.modifierMaterializerOf(headerModifier);
        if (!(applier instanceof Applier)) {
            StateFactory.invalidApplier();
            throw null;
        }
        composer.ensureRoot();
        if (composer.inserting) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        ComposeRuntime.setBlock(composer, headerPolicy, setMeasurePolicy);
        ComposeRuntime.setBlock(composer, headerLocals, setLocalMap);
        if (composer.inserting || !Checks.areEqual(composer.rememberedValue(), headerHash)) {
            ComposeUtils.storeAndInvoke(headerHash, composer, headerHash, setKeyHash);
        }
        ComposeUtils.invokeAndStartGroup(0, headerContent, new ComposerSetter(composer), composer, 2058660585);
        // The brand logo is the first child of the header row. The title column below takes the
        // remaining width through RowWeight.fill.
        Checks.brandLogo(null, 40, 0.0F, 0L, composer, 48, 13);
        ComposeModifier titleModifier = RowWeight.fill(PaddingKt.padding(modifier, 11, 0.0F, 0.0F, 0.0F, 14));

        // Title column
        composer.startReplaceGroup(-483455358);
        MeasurePolicy titlePolicy = ColumnLayout.column(top, start, composer);
        composer.startReplaceGroup(-1323940314);
        int titleHash = composer.compositeKeyHash;
        SlotTable titleLocals = composer.getCurrentCompositionLocalMap();
        ComposableLambdaImpl titleContent = LayoutKt.modifierMaterializerOf(titleModifier);
        if (!(applier instanceof Applier)) {
            StateFactory.invalidApplier();
            throw null;
        }
        composer.ensureRoot();
        if (composer.inserting) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        ComposeRuntime.setBlock(composer, titlePolicy, setMeasurePolicy);
        ComposeRuntime.setBlock(composer, titleLocals, setLocalMap);
        if (composer.inserting || !Checks.areEqual(composer.rememberedValue(), titleHash)) {
            ComposeUtils.storeAndInvoke(titleHash, composer, titleHash, setKeyHash);
        }
        ComposeUtils.invokeAndStartGroup(0, titleContent, new ComposerSetter(composer), composer, 2058660585);
        long textPrimary = Palette.textPrimary;
        FontWeight bold = FontWeight.bold;
        // The title uses bold weight and 1.2 em letter spacing. The flags argument 12782982 and
        // the mask 130898 must stay in step with which optional arguments are passed here.
        TextComposables.text("\u672a\u6765\u52a0\u901f\u5668", null, textPrimary, Checks.sp(20), null, bold, null, Checks.em(1.2), null, null, 0L, 0,
                false, 0, 0, null, null, composer, 12782982, 0, 130898);
        long textSecondary = Palette.textSecondary;
        FontFamily monospace = FontFamilies.monospace;
        TextComposables.text("RAIN / SECURE LINK", PaddingKt.padding(modifier, 0.0F, 5, 0.0F, 0.0F, 13), textSecondary, Checks.sp(9), null, null, monospace, Checks.em(1.3), null,
                null, 0L, 0, false, 0, 0, null, null, composer, 12586422, 0, 130864);
        // Closes the title column with its four end calls. The same call with
        // false,true,false,false appears wherever a box, row or column opened with the pattern
        // above is finished.
        ComposeUtils.endFourGroups(composer, false, true, false, false);
        // This text sits in the header row after the title column, so it appears to the right of
        // the titles. TextStyling(6) and a 17 sp line height set its two-line layout.
        TextComposables.text("\u79fb\u52a8\u7aef\n\u5b89\u5168\u901a\u9053", null, textSecondary, Checks.sp(10), null, null, null, Checks.sp(1), null,
                new TextStyling(6), Checks.sp(17), 0, false, 0, 0, null, null, composer, 12586374, 6, 129394);
        // Closes the header row; everything after this line is a direct child of the main column.
        ComposeUtils.endFourGroups(composer, false, true, false, false);
        PaddingKt.Spacer(SizeKt.height(modifier, 55), composer);
        TextComposables.text("AUTHORIZATION", null, Palette.accent, Checks.sp(10), null, null, monospace, Checks.em(1.4), null, null, 0L, 0, false, 0, 0,
                null, null, composer, 12586374, 0, 130866);
        float gap12 = 12;
        // The headline uses a negative letter spacing of -1.4 em and a 45 sp line height on 35 sp
        // text, which tightens the two-line heading.
        TextComposables.text("\u9a8c\u8bc1\u6388\u6743\uff0c\n\u5f00\u542f\u6d41\u7545\u52a0\u901f\u3002",
                PaddingKt.padding(modifier, 0.0F, gap12, 0.0F, 0.0F, 13), textPrimary, Checks.sp(35), null, bold, null, Checks.em(-1.4), null, null, Checks.sp(45), 0,
                false, 0, 0, null, null, composer, 12783030, 6, 129872);
        float gap13 = 13;
        TextComposables.text("\u6388\u6743\u4ec5\u4e0e\u5f53\u524d\u8bbe\u5907\u7ed1\u5b9a\uff0c\u81ea\u52a8\u767b\u5f55\u53ef\u7531\u4f60\u968f\u65f6\u5173\u95ed\u3002",
                PaddingKt.padding(modifier, 0.0F, gap13, 0.0F, 0.0F, 13), textSecondary, Checks.sp(12), null, null, null, 0L, null, null, Checks.sp(22), 0, false,
                0, 0, null, null, composer, 3510, 6, 130032);
        PaddingKt.Spacer(SizeKt.height(modifier, 34), composer);
        TextComposables.text("\u5361\u5bc6", null, textSecondary, Checks.sp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, composer, 3462, 0, 131058);
        PaddingKt.Spacer(SizeKt.height(modifier, 8), composer);
        // The field shows kamiInput and reports edits through the UnbindDialogCallback given here.
        // AuthCallback tag 0 is attached as its second handler, and KeyboardType.standard sets the
        // keyboard.
        Checks.inputField((String) activity.kamiInput$delegate.getValue(), new UnbindDialogCallback(activity, 0), null, "\u8bf7\u8f93\u5165\u5361\u5bc6", false,
                false, 53, 7, 7, new AuthCallback(activity, 0), 13, KeyboardType.standard, null, composer, 114846720, 54, 4132);
        // The status area has a fixed height of 43 and centres its content, so status messages of
        // different lengths do not push the button up or down.
        ComposeModifier statusModifier = SizeKt.heightIn(SizeKt.fillMaxWidth(modifier, 1.0F), 43, 0.0F, 2);
        Alignment center = Alignments.center;

        // Status box
        composer.startReplaceGroup(733328855);
        MeasurePolicy statusPolicy = BoxLayout.measurePolicy(center, false, composer);
        composer.startReplaceGroup(-1323940314);
        int statusHash = composer.compositeKeyHash;
        SlotTable statusLocals = composer.getCurrentCompositionLocalMap();
        ComposableLambdaImpl statusContent = LayoutKt.modifierMaterializerOf(statusModifier);
        if (!(applier instanceof Applier)) {
            StateFactory.invalidApplier();
            throw null;
        }
        composer.ensureRoot();
        if (composer.inserting) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        ComposeRuntime.setBlock(composer, statusPolicy, setMeasurePolicy);
        ComposeRuntime.setBlock(composer, statusLocals, setLocalMap);
        if (composer.inserting || !Checks.areEqual(composer.rememberedValue(), statusHash)) {
            ComposeUtils.storeAndInvoke(statusHash, composer, statusHash, setKeyHash);
        }
        ComposeUtils.invokeAndStartGroup(0, statusContent, new ComposerSetter(composer), composer, 2058660585);
        // animatedContent is keyed on getStatusMessage(), so each new message runs
        // TextStyleSpec.statusTransition. StatusContent(0, activity) draws the message, and the
        // lambda is remembered under key 848612991.
        BitOps.animatedContent(activity.getStatusMessage(), null, TextStyleSpec.statusTransition, null, "auth-status", null,
                ComposeRuntime.rememberLambda(composer, 848612991, new StatusContent(0, activity)), composer, 1597824, 42);
        ComposeUtils.endFourGroups(composer, false, true, false, false);
        MutableValue buttonText = activity.buttonText$delegate;
        // When buttonText equals the label set for a licensed start, the button shows a different
        // fixed label instead. Every other buttonText value is shown as it is.
        String label = Checks.areEqual((String) buttonText.getValue(), "\u9a8c\u8bc1\u767b\u5f55") ? "\u9a8c\u8bc1\u5e76\u8fdb\u5165"
                : (String) buttonText.getValue();
        MutableValue submitEnabled = activity.submitEnabled$delegate;
        // Clickable only when submitEnabled is true and neither busy nor updateChecking is set.
        // Example: a tap during a running submit (busy=true) leaves the button inactive even
        // though submitEnabled may still be true. AuthCallback tag 1 handles the press.
        Checks.primaryButton(label, null, (Boolean) submitEnabled.getValue() && !activity.isBusy() && !activity.isUpdateChecking(), false,
                (Boolean) submitEnabled.getValue(), false, false, new AuthCallback(activity, 1), composer, 3072, 98);
        PaddingKt.Spacer(SizeKt.height(modifier, 18), composer);

        // Options column
        composer.startReplaceGroup(-483455358);
        MeasurePolicy optionsPolicy = ColumnLayout.column(top, start, composer);
        composer.startReplaceGroup(-1323940314);
        int optionsHash = composer.compositeKeyHash;
        SlotTable optionsLocals = composer.getCurrentCompositionLocalMap();
        ComposableLambdaImpl optionsContent = LayoutKt.modifierMaterializerOf(modifier);
        if (!(applier instanceof Applier)) {
            StateFactory.invalidApplier();
            throw null;
        }
        composer.ensureRoot();
        if (composer.inserting) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        ComposeRuntime.setBlock(composer, optionsPolicy, setMeasurePolicy);
        ComposeRuntime.setBlock(composer, optionsLocals, setLocalMap);
        if (composer.inserting || !Checks.areEqual(composer.rememberedValue(), optionsHash)) {
            ComposeUtils.storeAndInvoke(optionsHash, composer, optionsHash, setKeyHash);
        }
        ComposeUtils.invokeAndStartGroup(0, optionsContent, new ComposerSetter(composer), composer, 2058660585);
        // The options block is a full-width column framed by two 1-unit dividers drawn as
        // rectangles in Palette.divider, one here and one after the auto-login row.
        float hairline = 1;
        long dividerColor = Palette.divider;
        ShapeRef rectangle = ComposeRuntime.rectangle;
        BoxLayout.divider(FoundationKt.background(SizeKt.height(SizeKt.fillMaxWidth(modifier, 1.0F), hairline), dividerColor, rectangle), composer, 6);
        // The auto-login row is 70 tall with horizontal padding of 13, and it centres its children
        // vertically.
        ComposeModifier autoLoginRowModifier = PaddingKt.padding(SizeKt.heightIn(SizeKt.fillMaxWidth(modifier, 1.0F), 70, 0.0F, 2), gap13, 0.0F, 2);

        // Auto-login row
        composer.startReplaceGroup(693286680);
        MeasurePolicy autoLoginPolicy = RowLayout.row(startArrangement, centerVertically, composer);
        composer.startReplaceGroup(-1323940314);
        int autoLoginHash = composer.compositeKeyHash;
        SlotTable autoLoginLocals = composer.getCurrentCompositionLocalMap();
        ComposableLambdaImpl autoLoginContent = LayoutKt.modifierMaterializerOf(autoLoginRowModifier);
        if (!(applier instanceof Applier)) {
            StateFactory.invalidApplier();
            throw null;
        }
        composer.ensureRoot();
        if (composer.inserting) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        ComposeRuntime.setBlock(composer, autoLoginPolicy, setMeasurePolicy);
        ComposeRuntime.setBlock(composer, autoLoginLocals, setLocalMap);
        if (composer.inserting || !Checks.areEqual(composer.rememberedValue(), autoLoginHash)) {
            ComposeUtils.storeAndInvoke(autoLoginHash, composer, autoLoginHash, setKeyHash);
        }
        ComposeUtils.invokeAndStartGroup(0, autoLoginContent, new ComposerSetter(composer), composer, 2058660585);
        // The label column takes all width left after the toggle box, so the switch stays at the
        // end of the row.
        ComposeModifier labelsModifier = RowWeight.fill(modifier);

        // Auto-login labels
        composer.startReplaceGroup(-483455358);
        MeasurePolicy labelsPolicy = ColumnLayout.column(top, start, composer);
        composer.startReplaceGroup(-1323940314);
        int labelsHash = composer.compositeKeyHash;
        SlotTable labelsLocals = composer.getCurrentCompositionLocalMap();
        ComposableLambdaImpl labelsContent = LayoutKt.modifierMaterializerOf(labelsModifier);
        if (!(applier instanceof Applier)) {
            StateFactory.invalidApplier();
            throw null;
        }
        composer.ensureRoot();
        if (composer.inserting) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        ComposeRuntime.setBlock(composer, labelsPolicy, setMeasurePolicy);
        ComposeRuntime.setBlock(composer, labelsLocals, setLocalMap);
        if (composer.inserting || !Checks.areEqual(composer.rememberedValue(), labelsHash)) {
            ComposeUtils.storeAndInvoke(labelsHash, composer, labelsHash, setKeyHash);
        }
        ComposeUtils.invokeAndStartGroup(0, labelsContent, new ComposerSetter(composer), composer, 2058660585);
        TextComposables.text("\u81ea\u52a8\u767b\u5f55", null, textPrimary, Checks.sp(13), null, FontWeight.semiBold, null, 0L, null, null, 0L, 0, false,
                0, 0, null, null, composer, 200070, 0, 131026);
        TextComposables.text("\u4e0b\u6b21\u542f\u52a8\u65f6\u81ea\u52a8\u9a8c\u8bc1\u672c\u673a\u6388\u6743",
                PaddingKt.padding(modifier, 0.0F, 4, 0.0F, 0.0F, 13), textSecondary, Checks.sp(11), null, null, null, 0L, null, null, 0L, 0, false,
                0, 0, null, null, composer, 3510, 0, 131056);
        ComposeUtils.endFourGroups(composer, false, true, false, false);
        // The toggle area is 48 square and clickable only while neither busy nor updateChecking is
        // set. AuthCallback tag 2 handles the click.
        ComposeModifier toggleModifier = FoundationKt.clickable(SizeKt.size(modifier, 48), !activity.isBusy() && !activity.isUpdateChecking(),
                new AuthCallback(activity, 2), 6);
        Alignment centerEnd = Alignments.centerEnd;

        // Toggle box
        composer.startReplaceGroup(733328855);
        MeasurePolicy togglePolicy = BoxLayout.measurePolicy(centerEnd, false, composer);
        composer.startReplaceGroup(-1323940314);
        int toggleHash = composer.compositeKeyHash;
        SlotTable toggleLocals = composer.getCurrentCompositionLocalMap();
        ComposableLambdaImpl toggleContent = LayoutKt.modifierMaterializerOf(toggleModifier);
        if (!(applier instanceof Applier)) {
            StateFactory.invalidApplier();
            throw null;
        }
        composer.ensureRoot();
        if (composer.inserting) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        ComposeRuntime.setBlock(composer, togglePolicy, setMeasurePolicy);
        ComposeRuntime.setBlock(composer, toggleLocals, setLocalMap);
        if (composer.inserting || !Checks.areEqual(composer.rememberedValue(), toggleHash)) {
            ComposeUtils.storeAndInvoke(toggleHash, composer, toggleHash, setKeyHash);
        }
        ComposeUtils.invokeAndStartGroup(0, toggleContent, new ComposerSetter(composer), composer, 2058660585);
        // The switch shows autoLogin. The flags value 64 feeds SwitchKnob's skip test; see
        // the trace there.
        activity.SwitchKnob(activity.isAutoLogin(), composer, 64);
        // From here to the divider, the end calls close the toggle box and then the auto-login
        // row, eight in all.
        composer.endReplaceGroup(false);
        composer.endReplaceGroup(true);
        ComposeUtils.endFourGroups(composer, false, false, false, true);
        composer.endReplaceGroup(false);
        composer.endReplaceGroup(false);
        BoxLayout.divider(FoundationKt.background(SizeKt.height(SizeKt.fillMaxWidth(modifier, 1.0F), hairline), dividerColor, rectangle), composer, 6);
        // Closes the options column, so the unbind row below is again a child of the main column.
        composer.endReplaceGroup(false);
        composer.endReplaceGroup(true);
        composer.endReplaceGroup(false);
        composer.endReplaceGroup(false);
        // The unbind row is 44 tall with a top margin of 12. It is clickable through AuthCallback
        // tag 3 only when neither busy nor updateChecking is set, and its alpha drops to 0.45 in
        // that same disabled case.
        ComposeModifier unbindModifier = DrawKt.alpha(FoundationKt.clickable(SizeKt.heightIn(PaddingKt.padding(SizeKt.fillMaxWidth(modifier,
                1.0F), 0.0F, gap12, 0.0F, 0.0F, 13), 44, 0.0F, 2), !activity.isBusy() && !activity.isUpdateChecking(),
                new AuthCallback(activity, 3), 6), !activity.isBusy() && !activity.isUpdateChecking() ? 1.0F : 0.45F);
        // spaceBetween pushes the label to the start edge and the chevron text to the end edge of
        // the row.
        SpacedArrangement spaceBetween = Arrangements.spaceBetween;

        // Unbind row
        composer.startReplaceGroup(693286680);
        MeasurePolicy unbindPolicy = RowLayout.row(spaceBetween, centerVertically, composer);
        composer.startReplaceGroup(-1323940314);
        int unbindHash = composer.compositeKeyHash;
        SlotTable unbindLocals = composer.getCurrentCompositionLocalMap();
        ComposableLambdaImpl unbindContent = LayoutKt.modifierMaterializerOf(unbindModifier);
        if (!(applier instanceof Applier)) {
            StateFactory.invalidApplier();
            throw null;
        }
        composer.ensureRoot();
        if (composer.inserting) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        ComposeRuntime.setBlock(composer, unbindPolicy, setMeasurePolicy);
        ComposeRuntime.setBlock(composer, unbindLocals, setLocalMap);
        if (composer.inserting || !Checks.areEqual(composer.rememberedValue(), unbindHash)) {
            ComposeUtils.storeAndInvoke(unbindHash, composer, unbindHash, setKeyHash);
        }
        ComposeUtils.invokeAndStartGroup(0, unbindContent, new ComposerSetter(composer), composer, 2058660585);
        TextComposables.text("\u66f4\u6362\u8bbe\u5907\u6216\u89e3\u7ed1\u5361\u5bc6", null, textSecondary, Checks.sp(12), null, null, null, 0L,
                null, null, 0L, 0, false, 0, 0, null, null, composer, 3462, 0, 131058);
        TextComposables.text("  \u203a", null, textSecondary, Checks.sp(16), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 3462, 0, 131058);
        ComposeUtils.endFourGroups(composer, false, true, false, false);
        ComposeModifier footerModifier = PaddingKt.padding(SizeKt.fillMaxWidth(modifier, 1.0F), 0.0F, 26, 0.0F, 0.0F, 13);

        // Footer row
        composer.startReplaceGroup(693286680);
        MeasurePolicy footerPolicy = RowLayout.row(spaceBetween, centerVertically, composer);
        composer.startReplaceGroup(-1323940314);
        int footerHash = composer.compositeKeyHash;
        SlotTable footerLocals = composer.getCurrentCompositionLocalMap();
        // Builds the same node sequence as above through accessor methods (constructorFactory,
        // measurePolicySetter, localMapSetter, keyHashSetter, isInserting) instead of the fields.
        // The four end calls at its close are spelled endGroup, endNode, endGroup, endGroup.
        NodeFactory footerFactory = ComposeNodes.constructorFactory();
        ComposableLambdaImpl footerContent = LayoutKt.modifierMaterializerOf(footerModifier);
        if (!(composer.getApplier() instanceof Applier)) {
            StateFactory.invalidApplier();
            throw null;
        }
        composer.ensureRoot();
        if (composer.isInserting()) {
            composer.createNode(footerFactory);
        } else {
            composer.useNode();
        }
        ComposeRuntime.setBlock(composer, footerPolicy, ComposeNodes.measurePolicySetter());
        ComposeRuntime.setBlock(composer, footerLocals, ComposeNodes.localMapSetter());
        SetBlock footerKeyHashSetter = ComposeNodes.keyHashSetter();
        if (composer.isInserting() || !Checks.areEqual(composer.rememberedValue(), footerHash)) {
            ComposeUtils.storeAndInvoke(footerHash, composer, footerHash, footerKeyHashSetter);
        }
        // Invoking the content and then opening group 2058660585 separately is the long form of
        // invokeAndStartGroup.
        footerContent.invoke(ComposerSetter.of(composer), composer, 0);
        composer.startReplaceGroup(2058660585);
        // The hint icon is 13 square and tinted Palette.muted to match the footer text beside it.
        IconView.icon(Icons.hintIcon(), null, SizeKt.size(modifier, gap13), Palette.muted(), composer, 3504, 0);
        TextComposables.text("  \u6388\u6743\u4ec5\u5728\u5f53\u524d\u8bbe\u5907\u4e0a\u4f7f\u7528", null, Palette.muted(), Checks.sp(11),
                null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3462, 0, 131058);
        composer.endGroup();
        composer.endNode();
        composer.endGroup();
        composer.endGroup();
        // The version line shows "v" plus getAppVersion(), so a missing versionName appears as
        // v1.0. It is padded 12 above and 30 below.
        TextComposables.text("v".concat(activity.getAppVersion()), PaddingKt.padding(SizeKt.fillMaxWidth(modifier), 0.0F, gap12, 0.0F, 30, 5), Palette.muted(), Checks.sp(10), null, null, monospace, 0L, null, TextStyling.of(3),
                0L, 0, false, 0, 0, null, null, composer, 3504, 0, 130480);
        // The first four calls close the main column and the last four close the root box, which
        // balances the groups opened at the top.
        composer.endGroup();
        composer.endNode();
        composer.endGroup();
        composer.endGroup();
        composer.endGroup();
        composer.endNode();
        composer.endGroup();
        composer.endGroup();
        // endRestartGroup returns a scope only when the runtime needs a restart block.
        // RestartCallback reruns this function with the same changed flags and activity.
        RecomposeScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope(new RestartCallback(changed, 8, activity));
        }
    }

    /**
     * Feeds the animated status area in AuthContent. A new string also starts the status
     * transition.
     */
    public final void setStatusMessage(String message) {
        this.statusMessage$delegate.setValue(message);
    }

    public final String getStatusMessage() {
        return (String) this.statusMessage$delegate.getValue();
    }

    /**
     * Wraps the raw colour long in a ColorValue, because the state stores ColorValue objects.
     */
    public final void setStatusColor(long color) {
        this.statusColor$delegate.setValue(new ColorValue(color));
    }

    public final void setSubmitEnabled(boolean value) {
        this.submitEnabled$delegate.setValue(Boolean.valueOf(value));
    }

    public final void setButtonText(String text) {
        // The label strings passed here are also compared in AuthContent, so any label change must
        // update that comparison as well.
        this.buttonText$delegate.setValue(text);
    }

    public final boolean isStartupDone() {
        return ((Boolean) this.startupDone$delegate.getValue()).booleanValue();
    }

    public final boolean isAutoLogin() {
        return ((Boolean) this.autoLogin$delegate.getValue()).booleanValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
            // StatusBarHelper is applied only on API 31 and later.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                StatusBarHelper.apply(getWindow());
            }
        } catch (Throwable th) {
        }
        // A true result means the integrity check failed. The screen is locked: securityFailed and
        // startupDone are set, the button is disabled, and the failure text from IntegrityGuard
        // is shown in the error colour.
        if (IntegrityGuard.performCheck()) {
            this.securityFailed = true;
            Checks.setDecorFitsSystemWindows(getWindow(), false);
            CoroutineLauncher.apply(this);
            String failureMessage = IntegrityGuard.getFailureMessage();
            // The failure message must not be null, because it is stored directly as the status
            // text.
            Checks.checkValueNotNull(failureMessage, "userMessage(...)");
            setStatusMessage(failureMessage);
            setStatusColor(Palette.error);
            setSubmitEnabled(false);
            setButtonText("\u5b89\u5168\u73af\u5883\u5f02\u5e38");
            this.startupDone$delegate.setValue(Boolean.TRUE);
            ActivityContent.setContent(this, new ComposableLambdaImpl(-1057678246, new ActivityLambda(this, 5), true));
            return;
        }
        // Unlicensed path: the input is pre-filled with any saved key, and the auto-login flag is
        // restored before the content is set, so the first frame already shows both.
        if (!LicenseManager.isLicensed(this)) {
            Checks.setDecorFitsSystemWindows(getWindow(), false);
            CoroutineLauncher.apply(this);
            String savedKami = LicenseManager.getLicenseKey(this);
            Checks.checkValueNotNull(savedKami, "getSavedKami(...)");
            this.kamiInput$delegate.setValue(savedKami);
            this.autoLogin$delegate.setValue(Boolean.valueOf(LicenseManager.loadFlag(this)));
            ActivityContent.setContent(this, new ComposableLambdaImpl(-762286381, new ActivityLambda(this, 3), true));
            // Single-element arrays act as mutable holders that the threads below share: one holds
            // the notice text and one holds the update result. The two latches let a thread wait
            // until the other has filled its holder.
            String[] fetchedNotice = new String[1];
            UpdateResult[] fetchedUpdate = new UpdateResult[1];
            CountDownLatch noticeDone = new CountDownLatch(1);
            CountDownLatch updateDone = new CountDownLatch(1);
            // The update thread gets the update holder and the second latch. Both ActivityTask
            // threads get the same holders and both latches, so they must not assume which one
            // finishes first.
            Thread updateThread = new Thread(new BackgroundTask(fetchedUpdate, 3, updateDone));
            updateThread.start();
            // The two ActivityTask instances take the same objects in different argument orders,
            // which selects different constructors and so different jobs.
            Thread noticeThread = new Thread(new ActivityTask(this, fetchedNotice, noticeDone, fetchedUpdate, updateDone));
            noticeThread.start();
            Thread displayThread = new Thread(new ActivityTask(noticeDone, this, fetchedNotice, fetchedUpdate, updateDone));
            displayThread.start();
            return;
        }
        // For a licensed device, an instance that is not the root of its task only finishes. The
        // device does not run verification twice when the screen is opened on top of an existing
        // task.
        if (!isTaskRoot()) {
            finish();
            return;
        }
        Checks.setDecorFitsSystemWindows(getWindow(), false);
        CoroutineLauncher.apply(this);
        String savedKami = LicenseManager.getLicenseKey(this);
        Checks.checkValueNotNull(savedKami, "getSavedKami(...)");
        this.kamiInput$delegate.setValue(savedKami);
        this.autoLogin$delegate.setValue(Boolean.valueOf(LicenseManager.loadFlag(this)));
        // The licensed path enables the submit button straight away and sets the label that
        // AuthContent maps to its own button text.
        setSubmitEnabled(true);
        setButtonText("\u9a8c\u8bc1\u767b\u5f55");
        ActivityContent.setContent(this, new ComposableLambdaImpl(-1579213364, new ActivityLambda(this, 1), true));
        // The license generation is read before the task is submitted, and the task receives it,
        // so the task works with the generation current at launch.
        long generation = LicenseManager.getGeneration();
        ExecutorService authExecutor = Executors.newSingleThreadExecutor();
        // The check runs on a dedicated single-thread executor. FutureWaiter receives both the
        // future and the executor so it can wait for the result and deal with the executor
        // afterwards.
        Future future = authExecutor.submit(new CallableTask(this, generation));
        Thread waiterThread = new Thread(new FutureWaiter(future, this, authExecutor, 1));
        // Marked as a daemon thread, so a blocked wait on the future does not keep the process
        // alive.
        waiterThread.setDaemon(true);
        waiterThread.start();
    }

    /**
     * Runs only when a saved key exists and auto-login is on. It shows a progress message in the
     * secondary colour and posts DelayedPost tag 4 to the main handler after 300 ms; onDestroy
     * removes the post if the screen is destroyed first.
     */
    public final void scheduleVerify() {
        CharSequence licenseKey = LicenseManager.getLicenseKey(this);
        // The saved key must not be null; only a non-empty key, length greater than 0, passes the
        // test below.
        Checks.checkNotNull(licenseKey);
        if (licenseKey.length() > 0 && isAutoLogin()) {
            setStatusMessage("\u6b63\u5728\u9a8c\u8bc1\u672c\u673a\u6388\u6743\u2026");
            setStatusColor(Palette.textSecondary);
            this.mainHandler.postDelayed(new DelayedPost(this, 4), 300L);
        }
    }

    /**
     * Acts at most once per activity, and never after finishing or destruction. It proceeds only
     * when both the start-up flag and authReady are true, and sets handled before
     * branching, so a repeat call is ignored even if the branch fails.
     */
    public final void handleLaunchState() {
        if (isFinishing() || isDestroyed() || this.handled) {
            return;
        }
        if (isStartupDone() && this.authReady) {
            this.handled = true;
            // Example: authState 3 simply finishes the screen; authState 1 clears the stored
            // license and asks for a new key, but leaves the button state as it is.
            if (this.authState == 3) {
                finish();
            } else if (this.authState == 2) {
                this.securityFailed = true;
                String failureMessage = IntegrityGuard.getFailureMessage();
                Checks.checkValueNotNull(failureMessage, "userMessage(...)");
                setStatusMessage(failureMessage);
                setStatusColor(Palette.error);
                setSubmitEnabled(false);
                setButtonText("\u5b89\u5168\u73af\u5883\u5f02\u5e38");
            } else if (this.authState == 1) {
                LicenseManager.clearLicense(this);
                setStatusMessage("\u767b\u5f55\u5df2\u5931\u6548\uff0c\u8bf7\u91cd\u65b0\u8f93\u5165\u5361\u5bc6");
                setStatusColor(Palette.error);
            } else if (IntegrityGuard.performCheck()) {
                // authState 2 lets the licensed screen show the locked sign-in page.
                this.authState = 2;
                this.securityFailed = true;
                String failureMessage = IntegrityGuard.getFailureMessage();
                Checks.checkValueNotNull(failureMessage, "userMessage(...)");
                setStatusMessage(failureMessage);
                setStatusColor(Palette.error);
                setSubmitEnabled(false);
                setButtonText("\u5b89\u5168\u73af\u5883\u5f02\u5e38");
            } else {
                openMainActivity();
            }
        }
    }

    /**
     * Does nothing once the activity is finishing or destroyed. On success it starts MainActivity,
     * finishes this screen and applies a fade transition.
     */
    public final void openMainActivity() {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        try {
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        } catch (Throwable th) {
            setBusy(false);
            setSubmitEnabled(true);
            setButtonText("\u9a8c\u8bc1\u767b\u5f55");
            setStatusMessage("\u65e0\u6cd5\u6253\u5f00\u4e3b\u754c\u9762\uff0c\u8bf7\u91cd\u8bd5");
            setStatusColor(Palette.error);
        }
    }

    /**
     * The integrity check comes first. Once securityFailed is set, later calls skip performCheck
     * and re-show the locked state at once.
     */
    public final void submitKami() {
        if (this.securityFailed || IntegrityGuard.performCheck()) {
            this.securityFailed = true;
            String failureMessage = IntegrityGuard.getFailureMessage();
            Checks.checkValueNotNull(failureMessage, "userMessage(...)");
            setStatusMessage(failureMessage);
            setStatusColor(Palette.error);
            setSubmitEnabled(false);
            setButtonText("\u5b89\u5168\u73af\u5883\u5f02\u5e38");
            return;
        }
        // Ignores taps while a submit or an update check is running, so only one verification
        // thread is started at a time.
        if (isBusy() || isUpdateChecking()) {
            return;
        }
        // Input is trimmed before the empty check. Example: "  ABC \n" becomes "ABC", while input
        // made only of spaces becomes "" and produces the error status without starting a thread.
        String kami = StringUtils.trim((String) this.kamiInput$delegate.getValue()).toString();
        if (kami.length() == 0) {
            setStatusMessage("\u8bf7\u8f93\u5165\u5361\u5bc6");
            setStatusColor(Palette.error);
            return;
        }
        // State is switched to busy and disabled before the thread starts, so a second tap that
        // arrives meanwhile is ignored by the busy test above.
        setBusy(true);
        setSubmitEnabled(false);
        setButtonText("\u9a8c\u8bc1\u4e2d\u2026");
        setStatusMessage("\u6b63\u5728\u5b89\u5168\u8fde\u63a5\u9a8c\u8bc1\u670d\u52a1\u2026");
        setStatusColor(Palette.textSecondary);
        // BackgroundTask tag 4 receives the trimmed key and this activity; the outcome is applied
        // by that task, not here.
        new Thread(new BackgroundTask(this, 4, kami)).start();
    }

    /**
     * Returns true only when a dialog was queued. The result must carry hasUpdate and a
     * latestVersion that compares newer than the installed version; otherwise it returns false.
     */
    public final boolean showUpdateIfNeeded(UpdateResult updateResult) {
        if (!updateResult.hasUpdate) {
            return false;
        }
        String latestVersion = updateResult.latestVersion;
        Checks.checkValueNotNull(latestVersion, "latestVersion");
        String version = getAppVersion();
        boolean newer = false;
        try {
            // Versions are compared segment by segment after splitting on dots. Non-digits are
            // removed from each segment, and a missing or unparsable segment counts as 0. Example:
            // "1.10.0" vs "1.9" gives 1=1 then 10>9, so it is newer; "1.2" vs "1.2.0" ends equal,
            // so it is not newer; "2.0-beta" vs "2.0" strips to 0 vs 0, so it is equal.
            List latestParts = StringUtils.split(latestVersion, new String[]{"."});
            List currentParts = StringUtils.split(version, new String[]{"."});
            Pattern nonDigits = Pattern.compile("[^0-9]");
            Checks.checkValueNotNull(nonDigits, "compile(...)");
            int max = Math.max(latestParts.size(), currentParts.size());
            for (int i = 0; i < max; i++) {
                int latest = 0;
                if (i < latestParts.size()) {
                    CharSequence latestPart = (CharSequence) latestParts.get(i);
                    Checks.checkParamNotNull(latestPart, "input");
                    String latestDigits = nonDigits.matcher(latestPart).replaceAll("");
                    Checks.checkValueNotNull(latestDigits, "replaceAll(...)");
                    Integer latestNumber = StringNumbers.toIntOrNull(latestDigits);
                    if (latestNumber != null) {
                        latest = latestNumber;
                    } else {
                        latest = 0;
                    }
                }
                int current = 0;
                if (i < currentParts.size()) {
                    CharSequence currentPart = (CharSequence) currentParts.get(i);
                    Checks.checkParamNotNull(currentPart, "input");
                    String currentDigits = nonDigits.matcher(currentPart).replaceAll("");
                    Checks.checkValueNotNull(currentDigits, "replaceAll(...)");
                    Integer currentNumber = StringNumbers.toIntOrNull(currentDigits);
                    if (currentNumber != null) {
                        current = currentNumber;
                    } else {
                        current = 0;
                    }
                }
                // The first unequal segment decides the result. A lower latest segment stops the
                // loop with newer still false.
                if (latest > current) {
                    newer = true;
                    break;
                }
                if (latest < current) {
                    break;
                }
            }
        } catch (Exception e) {
            newer = false;
        }
        if (!newer) {
            return false;
        }
        // A forced update gets a fixed title; otherwise the title includes the latest version. The
        // body always lists the current and latest versions and appends the notes only when they
        // are non-empty.
        String title = updateResult.force ? "\u5f3a\u5236\u66f4\u65b0" : "\u53d1\u73b0\u65b0\u7248\u672c v" + updateResult.latestVersion;
        StringBuilder msg = new StringBuilder();
        msg.append("\u5f53\u524d\u7248\u672c\uff1a").append(getAppVersion()).append("\n\u6700\u65b0\u7248\u672c\uff1a").append(updateResult.latestVersion);
        String notes = updateResult.notes;
        if (notes != null && notes.length() != 0) {
            msg.append("\n\n\u66f4\u65b0\u5185\u5bb9\uff1a\n").append(updateResult.notes);
        }
        String text = msg.toString();
        // The BooleanBox is shared with the UpdateCallback listener, and the listener is passed to
        // all three dialog callbacks, so they all see the same flag.
        BooleanBox resultDismissed = new BooleanBox();
        UpdateCallback listener = new UpdateCallback(updateResult, resultDismissed, this, 4);
        boolean forceUpdate = updateResult.force;
        // For a forced update, the dialog uses the DANGER tone, has no "later" button and cannot
        // be dismissed from the backdrop. An optional update allows both.
        DialogTone tone = forceUpdate ? DialogTone.DANGER : DialogTone.INFO;
        String laterText = !forceUpdate ? "\u4ee5\u540e\u518d\u8bf4" : null;
        boolean dismissOnBackdrop = !forceUpdate;
        ActionCallback onConfirm = new ActionCallback(updateResult, this, listener, 17);
        DismissCallback onDismiss = new DismissCallback(listener, 2);
        ConfirmCallback onFullDismiss = new ConfirmCallback(listener, 6);
        DialogSpec spec = new DialogSpec(tone, title, text, "\u7acb\u5373\u66f4\u65b0", laterText, false, dismissOnBackdrop, onConfirm, onDismiss, onFullDismiss, 32);
        this.dialogQueue.show(spec);
        return true;
    }

    /**
     * Queues a single-button info dialog with the given notice text. The update holder and latch
     * go to the confirm callback, which links the notice with the update result fetched in
     * parallel.
     */
    public final void showNoticeDialog(String notice, UpdateResult[] update, CountDownLatch updateDone) {
        DialogSpec spec = new DialogSpec(DialogTone.INFO, "\u5e94\u7528\u516c\u544a", notice, "\u77e5\u9053\u4e86", null, false, false,
                new ActionCallback(this, update, updateDone, 16), null, null, 816);
        this.dialogQueue.show(spec);
    }

    /**
     * Unboxes the current animated value. readRise below does the same for the content offset.
     */
    public static final float readFloat(AnimatedFloat value) {
        return ((Number) value.getValue()).floatValue();
    }

    public static final float readRise(AnimatedFloat value) {
        return ((Number) value.getValue()).floatValue();
    }

    /**
     * Draws the animated auto-login switch. A 44x24 pill track fades between two fills as trackOn
     * runs, and a 20-unit round knob slides and changes colour; all three animations take 220 ms.
     */
    public final void SwitchKnob(boolean value, ComposeScope scope, int changed) {
        ComposeState composer = (ComposeState) scope;
        composer.startRestartGroup(1821420396);
        // Skip test: when the caller's changed bits leave bits 1-3 unset, the composer decides
        // whether value changed. Example with changed=64: an unchanged value gives 2|64=66, and
        // 66&0xb=2, so the body is skipped if the composer is skipping; a changed value gives 68,
        // and 68&0xb=0, so it recomposes.
        if ((((changed & 0xe) == 0 ? (composer.changed(value) ? 4 : 2) | changed : changed) & 0xb) == 2 && composer.skipping()) {
            composer.skipToGroupEnd();
        } else {
            // The knob's left offset is 2 when off and 22 when on. With a 20-wide knob in a
            // 44-wide track, that leaves a 2-unit margin on each side: 2+20+22=44.
            float knobOffset = value ? 22 : 2;
            EasingSpec easing = EasingPresets.standard;
            AnimatedFloat knobPosition = AnimationState.animateDp(knobOffset, ComposeRuntime.tween(220, 0, easing, 2), "knob", composer, 384);
            AnimatedFloat trackOn = AnimationState.animateFloat(value ? 1.0F : 0.0F, ComposeRuntime.tween(220, 0, easing, 2), "track-on", composer, 3072, 20);
            AnimatedFloat knobColor = ColorAnimation.animateColor(value ? Palette.highlight : Palette.textSecondary, ComposeRuntime.tween(220, 0, null, 6), "knob-color", composer, 432);
            composer.startReplaceGroup(454197857);
            Object rememberedScale = composer.rememberedValue();
            EmptyMarker empty = Alignments.EMPTY;
            if (rememberedScale == empty) {
                // A remembered animatable that starts at scale 1.0. It is applied to both axes of
                // the track below, so the whole switch scales around its centre.
                rememberedScale = BitOps.animatable(1.0F);
                composer.updateValue(rememberedScale);
            }
            FloatAnimatable knobScale = (FloatAnimatable) rememberedScale;
            composer.endReplaceGroup(false);
            composer.startReplaceGroup(454197906);
            Object rememberedFirstRun = composer.rememberedValue();
            if (rememberedFirstRun == empty) {
                rememberedFirstRun = StateFactory.mutableStateOf(Boolean.TRUE, SnapshotPolicy.DEFAULT);
                composer.updateValue(rememberedFirstRun);
            }
            MutableState firstRun = (MutableState) rememberedFirstRun;
            composer.endReplaceGroup(false);
            // The effect is keyed on value, so it restarts on every toggle. It receives knobScale
            // and the remembered firstRun state, which starts as true.
            BitOps.launchedEffect(value, new KnobAnimation(knobScale, firstRun, null), composer);
            Modifier modifier = Modifier.INSTANCE;
            ComposeModifier trackSize = SizeKt.size(ColorKt.graphicsLayer(modifier, ((Number) knobScale.currentValue()).floatValue(),
                    ((Number) knobScale.currentValue()).floatValue(), 0.0F, 0.0F, 0.0F, 0.0F, null, false, 131068), 44, 24);
            RoundShape pill = RoundedShapes.pill;
            ComposeModifier clipped = DrawKt.clip(trackSize, pill);
            ColorValue[] gradientColors = new ColorValue[2];
            // The track's base fill is a vertical two-colour gradient clipped to the pill shape.
            // The trackBrush layer above it is drawn with trackOn's current value.
            long topColor = ColorKt.Color(2569083929L);
            gradientColors[0] = new ColorValue(topColor);
            long bottomColor = ColorKt.Color(2568426514L);
            gradientColors[1] = new ColorValue(bottomColor);
            ComposeModifier trackBackground = FoundationKt.background(clipped, GradientBrush.vertical(BitOps.listOf(gradientColors), 0.0F, 0.0F, 14), null, 6);
            ColorToken trackBrush = Palette.trackBrush;
            // The 1-unit pill border uses the highlight border colour at 0.6 alpha when on and a
            // fixed colour when off.
            ComposeModifier track = FoundationKt.border(FoundationKt.background(((Number) trackOn.getValue())
                    .floatValue(), trackBackground, trackBrush, pill), 1,
                    value ? ColorValue.copyAlpha(Palette.highlightBorder, 0.6F) : ColorKt.Color(1442840575), pill);
            composer.startReplaceGroup(733328855);
            MeasurePolicy policy = BoxLayout.measurePolicy(Alignments.topStart, false, composer);
            composer.startReplaceGroup(-1323940314);
            int keyHash = composer.compositeKeyHash;
            SlotTable locals = composer.getCurrentCompositionLocalMap();
            NodeFactory nodeFactory = ComposeNodes.constructor;
            ComposableLambdaImpl content = LayoutKt.modifierMaterializerOf(track);
            if (!(composer.applier instanceof Applier)) {
                StateFactory.invalidApplier();
                throw null;
            }
            composer.ensureRoot();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeRuntime.setBlock(composer, policy, ComposeNodes.setMeasurePolicy);
            ComposeRuntime.setBlock(composer, locals, ComposeNodes.setLocalMap);
            SetBlock setKeyHash = ComposeNodes.setKeyHash;
            if (composer.inserting || !Checks.areEqual(composer.rememberedValue(), keyHash)) {
                ComposeUtils.storeAndInvoke(keyHash, composer, keyHash, setKeyHash);
            }
            ComposeUtils.invokeAndStartGroup(0, content, new ComposerSetter(composer), composer, 2058660585);
            // The knob is offset horizontally by the animated knobPosition, padded 2 from the top,
            // sized 20, clipped to a pill and filled with the animated knob colour.
            BoxLayout.divider(FoundationKt.background(DrawKt.clip(SizeKt.size(PaddingKt.padding(PaddingKt.offset(modifier,
                    ((DpValue) knobPosition.getValue()).value), 0.0F, 2, 0.0F, 0.0F, 13), 20), pill), ((ColorValue) knobColor.getValue()).value,
                    ComposeRuntime.rectangle), composer, 0);
            composer.endReplaceGroup(false);
            composer.endReplaceGroup(true);
            composer.endReplaceGroup(false);
            composer.endReplaceGroup(false);
        }
        RecomposeScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            // Stores a restart block that redraws the switch with the same value and flags.
            recomposeScope.block = new KnobCallback(this, value, changed, 2);
        }
    }

    /**
     * Returns the package's versionName, or "1.0" when it is null or the lookup throws. The
     * version line and the update comparison both use this value.
     */
    public final String getAppVersion() {
        try {
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            return versionName != null ? versionName : "1.0";
        } catch (Exception e) {
            return "1.0";
        }
    }

    public final void setBusy(boolean busy) {
        this.busy$delegate.setValue(Boolean.valueOf(busy));
    }

    public final boolean isBusy() {
        return ((Boolean) this.busy$delegate.getValue()).booleanValue();
    }

    /**
     * Set by code outside this class; while true it blocks the same controls as busy.
     */
    public final boolean isUpdateChecking() {
        return ((Boolean) this.updateChecking$delegate.getValue()).booleanValue();
    }

    @Override
    public final void onDestroy() {
        try {
            this.mainHandler.removeCallbacksAndMessages(null);
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        // Calls CoroutineLauncher.apply again on every resume, in addition to the call made in
        // each start path of onCreate.
        super.onResume();
        CoroutineLauncher.apply(this);
    }
}
