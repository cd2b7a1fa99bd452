/*
 * Draws the home screen with Compose composables that take the composer as ComposeScope.
 * HomeContent picks the current app from HomeState, builds its title and subtitle, and lays out a
 * scrolling column: AccelerationHeader, AppSummaryCard, SettingsSection and a footer.
 * AppSummaryCard nests AppIcon, FeatureTile, ConnectButton, ConnectionSection, SectionHeader, and
 * either the app rows or EmptyState. Every composable follows the same sequence: open a group,
 * cache objects through rememberedValue and updateRememberedValue against emptySentinel, emit each
 * layout node, close the groups in reverse order, then hand a restart object to endRestartGroup.
 * The int flag arguments hold a 3-bit change slot per argument, and callers shift these slots into
 * the callee's positions; the static palette and the cached add icon are the only shared state.
 */
package app.core;

import android.graphics.Bitmap;

import androidx.compose.foundation.FoundationKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.draw.DrawKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.layout.LayoutKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Holds only static members: the palette and the composables, each taking the composer plus an int
 * of per-argument change slots, and sometimes a second int of default bits.
 */
public abstract class HomeScreenKt {
    /**
     * The one HomeColors instance that HomeContent passes to every child, so all cards read their
     * text, card, border and accent colours from here. HomeContent paints its backgroundColors as
     * the screen gradient. One entry is brandPrimary at 24% alpha.
     */
    public static final HomeColors palette = new HomeColors(BitOps.toList(new ColorValue[]{
            new ColorValue(ColorKt.Color(134747160)),
            new ColorValue(ColorKt.Color(403182616))
        }), ColorKt.Color(3340510252L), ColorKt.Color(3643026488L),
        ColorTokens.brandPrimary, ColorTokens.brandSecondary, ColorTokens.brandTertiary, ColorTokens.brandAccent,
        ColorTokens.brandHighlight, ColorValue.withAlpha(ColorTokens.brandPrimary, 0.24F),
        ColorKt.Color(4284097600L));

    /**
     * Draws one tappable settings row: the caller's icon content, the title in a weighted slot
     * that takes the free width, the value in textSecondary, a forward arrow, and a 1-high
     * divider below. onClick is the callback that goes into the modifier chain with the queue.
     * In changed, bits 1-3 hold title's change slot, bits 4-6 hold value's and bits 7-9 hold
     * icon's, which is why they are shifted down before the inner calls.
     */
    public static final void InfoCard(String title, String value, Function2Type icon, HomeColors homeColors,
            ConfigValue onClick, ComposeScope composeScope, int changed) {
        ComposeState composer = (ComposeState) composeScope;
        composer.startGroup(824794395);
        composer.startReplaceGroup(-1902305922);
        // The queue is created only on first composition, while the slot still holds
        // emptySentinel; later passes get the same object back, so the press scale and the click
        // modifier keep sharing one queue.
        Object rememberedValue = composer.rememberedValue();
        if (rememberedValue == ComposeConstants.emptySentinel) {
            rememberedValue = new SuspendingQueue();
            composer.updateRememberedValue(rememberedValue);
        }
        SuspendingQueue suspendingQueue = (SuspendingQueue) rememberedValue;
        composer.endGroup(false);
        ModifierCompanion companion = ModifierCompanion.instance;
        // The same queue goes both to pressScale, which gets 0.985 as its scale, and to the
        // modifier that receives onClick, so presses on the row drive the scale.
        UiModifier rowModifier = FoundationKt.clickable(Checks.pressScale(SizeKt.heightIn(SizeKt.fillMaxWidth(companion,
                1.0F), 59, 0.0F, 2), suspendingQueue, false, 0.985F, 0.0F, 0.0F, composer, 3126, 26), suspendingQueue,
                false, onClick, 28);
        RowAlignment verticalCenter = ComposeConstants.verticalCenter;
        composer.startReplaceGroup(693286680);
        // This emission sequence is used for every Row, Column and Box in this file: open two
        // replace groups, read the key hash and current locals, check the applier, start a node,
        // create it on first insertion or reuse it otherwise, push the measure policy, locals and
        // key hash, then run the content. Keep the steps in this order and match them with the
        // later closing calls, or the composer's group reads fall out of step.
        LayoutPolicy rowPolicy = RowLayout.measurePolicy(Arrangements.start, verticalCenter, composer);
        composer.startReplaceGroup(-1323940314);
        int keyHash = composer.compositeKeyHash;
        LocalsMap locals = composer.currentLocals();
        ComposeNodes.instance.getClass();
        NodeConstructor nodeConstructor = NodeFactories.nodeConstructor;
        ComposableContent content = LayoutKt.modifierMaterializerOf(rowModifier);
        // Emission requires a NodeApplier; with any other applier invalidApplier is called and the
        // throw stops the method, so no node is ever started on a wrong applier.
        if (!(composer.applier instanceof NodeApplier)) {
            UiSupport.invalidApplier();
            throw null;
        }
        composer.startNode();
        // inserting is true on this node's first composition, so a fresh node comes from
        // nodeConstructor; on recomposition the existing node is reused and only the properties
        // below are rewritten.
        if (composer.inserting) {
            composer.createNode(nodeConstructor);
        } else {
            composer.useNode();
        }
        ComposeSupport.setNodeValue(composer, rowPolicy, NodeFactories.setMeasurePolicy);
        ComposeSupport.setNodeValue(composer, locals, NodeFactories.setLocals);
        NodeUpdate setKeyHash = NodeFactories.setKeyHash;
        // The key hash is written only for a new node or when the stored value differs, so a
        // stable hash costs no node update on recomposition.
        if (composer.inserting || !Checks.equal(composer.rememberedValue(), keyHash)) {
            ComposeUtils.storeAndInvoke(keyHash, composer, keyHash, setKeyHash);
        }
        ComposeUtils.invokeAndStartGroup(0, content, new ComposeBlock(composer), composer, 2058660585);
        // changed >> 6 & 0xe moves icon's slot (bits 7-9) into slot 0. Example: a changed
        // lambda, 0x100 in changed, arrives as 4.
        icon.invoke(composer, changed >> 6 & 0xe);
        // The weighted title pushes value and the arrow to the row's end; 0xc00 sets slot 3 (the
        // font size argument) to 6, the value this file also uses for defaulted arguments.
        Texts.text(title, LayoutWeight.weighted(PaddingKt.padding(companion, 10, 0.0F, 0.0F, 0.0F, 14)),
                homeColors.textPrimary, Checks.sp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                changed & 0xe | 0xc00, 0, 131056);
        // value's flags come from bits 4-6 of changed, shifted down into slot 0.
        Texts.text(value, null, homeColors.textSecondary, Checks.sp(11), null, null, null, 0L, null, null, 0L, 2, false, 1,
                0, null, null, composer, changed >> 3 & 0xe | 0xc00, 3120, 120818);
        IconView.icon(ArrowIcons.forward(), null, SizeKt.size(companion, 16), homeColors.textSecondary, composer, 432, 0);
        // Everything up to here belongs to the row; the 1-high box after this call is the divider
        // under it, drawn with borderColor at 38% alpha.
        ComposeUtils.endFourGroups(composer, false, true, false, false);
        BoxLayout.emptyBox(FoundationKt.background(SizeKt.height(SizeKt.fillMaxWidth(companion,
                1.0F), 1), ColorValue.withAlpha(homeColors.borderColor, 0.38F), ComposeSupport.rectangleShape), composer, 0);
        // endRestartGroup may return null, and then nothing is stored. Otherwise InfoCardUpdate
        // captures every argument so a re-run repeats this call, so it must follow any change to
        // the parameter list.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new InfoCardUpdate(title, value, icon, homeColors, onClick, changed);
        }
    }

    /**
     * Card shown in place of the app list when the list is empty: an icon, a two-line message and
     * a forward arrow in a bordered row that calls onClick when tapped. While
     * homeState.loading is set, it shows the default app icon and the loading literals. Otherwise
     * it shows an add icon and a headline that depends on whether homeState.scope equals the
     * literal HomeContent treats as global scope.
     */
    public static final void EmptyState(HomeState homeState, HomeColors homeColors, ConfigValue onClick,
            ComposeScope composeScope, int changed) {
        ComposeState composer = (ComposeState) composeScope;
        composer.startGroup(1450084429);
        ModifierCompanion companion = ModifierCompanion.instance;
        UiModifier sized = SizeKt.height(SizeKt.fillMaxWidth(companion, 1.0F),
                82);
        // The value 17 serves as the clip and border radius and again as the arrow icon size near
        // the end.
        float corner = 17;
        UiModifier background = FoundationKt.background(DrawKt.clip(sized,
                ShapeDefaults.roundedCorner(corner)), homeColors.cardColor, ComposeSupport.rectangleShape);
        CornerShape shape = ShapeDefaults.roundedCorner(corner);
        UiModifier rowModifier = PaddingKt.padding(FoundationKt.clickable(FoundationKt.border(background,
                1, homeColors.borderColor, shape), false, onClick, 7), 14, 0.0F, 2);
        RowAlignment verticalCenter = ComposeConstants.verticalCenter;
        composer.startReplaceGroup(693286680);
        LayoutPolicy rowPolicy = RowLayout.measurePolicy(Arrangements.start, verticalCenter, composer);
        composer.startReplaceGroup(-1323940314);
        int keyHash = composer.compositeKeyHash;
        LocalsMap locals = composer.currentLocals();
        ComposeNodes.instance.getClass();
        NodeConstructor nodeConstructor = NodeFactories.nodeConstructor;
        ComposableContent content = LayoutKt.modifierMaterializerOf(rowModifier);
        boolean validApplier = composer.applier instanceof NodeApplier;
        if (!validApplier) {
            UiSupport.invalidApplier();
            throw null;
        }
        composer.startNode();
        if (composer.inserting) {
            composer.createNode(nodeConstructor);
        } else {
            composer.useNode();
        }
        NodeUpdate setMeasurePolicy = NodeFactories.setMeasurePolicy;
        ComposeSupport.setNodeValue(composer, rowPolicy, setMeasurePolicy);
        NodeUpdate setLocals = NodeFactories.setLocals;
        ComposeSupport.setNodeValue(composer, locals, setLocals);
        NodeUpdate setKeyHash = NodeFactories.setKeyHash;
        if (composer.inserting || !Checks.equal(composer.rememberedValue(), keyHash)) {
            ComposeUtils.storeAndInvoke(keyHash, composer, keyHash, setKeyHash);
        }
        ComposeUtils.invokeAndStartGroup(0, content, new ComposeBlock(composer), composer, 2058660585);
        VectorIcon icon;
        // The loading check comes before the cache, so the add icon is built only once a
        // non-loading state is shown.
        if (homeState.loading) {
            icon = UiSupport.defaultAppIcon();
        } else {
            // "Add" icon, built once and cached.
            icon = BitOps.addIconCache;
            // BitOps.addIconCache is a static field; this method fills it the first time it is
            // null and reuses it on every later call.
            if (icon == null) {
                ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Add", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0,
                        false, 96);
                int fillType = VectorDefaults.defaultFillType;
                SolidBrush brush = new SolidBrush(ColorValue.black);
                PathNodes path = new PathNodes(3);
                // The path is traced on a 24 by 24 viewport: start at (19,13), left 6 to (13,13),
                // down 6 to (13,19), left 2 to (11,19), up 6 to (11,13), across to x 5 at (5,13),
                // up 2 to (5,11), right 6 to (11,11). Then comes the node added straight to
                // path.nodes, followed by steps of 2 right, 6 down, 6 right and 2 down before
                // close() joins back to the start.
                path.moveTo(19.0F, 13.0F);
                path.horizontalLineRelative(-6.0F);
                path.verticalLineRelative(6.0F);
                path.horizontalLineRelative(-2.0F);
                path.verticalLineRelative(-6.0F);
                path.horizontalLineTo(5.0F);
                path.verticalLineRelative(-2.0F);
                path.horizontalLineRelative(6.0F);
                ((ArrayList) path.nodes).add(new VerticalLineNode(5.0F));
                path.horizontalLineRelative(2.0F);
                path.verticalLineRelative(6.0F);
                path.horizontalLineRelative(6.0F);
                path.verticalLineRelative(2.0F);
                path.close();
                // addPath receives the raw node list with the black SolidBrush; only after build()
                // is the finished vector stored in the cache.
                ImageVectorBuilder.addPath(builder, (ArrayList) path.nodes, brush);
                icon = builder.build();
                BitOps.addIconCache = icon;
            }
        }
        long accent = homeColors.accentColor;
        // The icon is 23 in size and tinted accentColor in both the loading and non-loading cases.
        IconView.icon(icon, null, SizeKt.size(companion, 23), accent, composer, 432, 0);
        UiModifier textColumn = LayoutWeight.weighted(PaddingKt.padding(companion, 11, 0.0F, 0.0F, 0.0F, 14));
        composer.startReplaceGroup(-483455358);
        LayoutPolicy columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, ComposeConstants.horizontalStart, composer);
        composer.startReplaceGroup(-1323940314);
        int columnKeyHash = composer.compositeKeyHash;
        LocalsMap columnLocals = composer.currentLocals();
        ComposableContent columnContent = LayoutKt.modifierMaterializerOf(textColumn);
        // validApplier was computed for the outer row from the same composer field, so it is
        // reused for the nested column rather than re-read.
        if (!validApplier) {
            UiSupport.invalidApplier();
            throw null;
        }
        composer.startNode();
        if (composer.inserting) {
            composer.createNode(nodeConstructor);
        } else {
            composer.useNode();
        }
        ComposeSupport.setNodeValue(composer, columnPolicy, setMeasurePolicy);
        ComposeSupport.setNodeValue(composer, columnLocals, setLocals);
        if (composer.inserting || !Checks.equal(composer.rememberedValue(), columnKeyHash)) {
            ComposeUtils.storeAndInvoke(columnKeyHash, composer, columnKeyHash, setKeyHash);
        }
        ComposeUtils.invokeAndStartGroup(0, columnContent, new ComposeBlock(composer), composer, 2058660585);
        boolean loading = homeState.loading;
        // The headline checks loading first, then whether homeState.scope equals the global-scope
        // literal, and otherwise uses the third literal.
        Texts.text(loading ? "\u6b63\u5728\u6574\u7406\u5df2\u9009\u5e94\u7528"
                : Checks.equal(homeState.scope, "\u8303\u56f4\u00b7\u5168\u90e8") ? "\u5f53\u524d\u4e3a\u5168\u5c40\u6a21\u5f0f"
                : "\u6dfb\u52a0\u7b2c\u4e00\u6b3e\u6e38\u620f", null, homeColors.textPrimary, Checks.sp(13), null,
                TextWeight.semiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026);
        // The hint has only two cases; the scope does not change it.
        String hint = loading ? "\u5e94\u7528\u540d\u79f0\u4e0e\u56fe\u6807\u5373\u5c06\u663e\u793a"
                : "\u70b9\u51fb\u9009\u62e9\u6216\u8c03\u6574\u5e94\u7528\u8303\u56f4";
        Texts.text(hint, PaddingKt.padding(companion, 0.0F, 5, 0.0F, 0.0F, 13), homeColors.textSecondary,
                Checks.sp(10), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3120, 0, 131056);
        // These four closes end the text column; the arrow after them is added to the row, not to
        // the column.
        composer.endGroup(false);
        composer.endGroup(true);
        composer.endGroup(false);
        composer.endGroup(false);
        IconView.icon(ArrowIcons.forward(), null, SizeKt.size(companion, corner), homeColors.textSecondary, composer,
                432, 0);
        // Closes the outer row the same way, after the arrow.
        composer.endGroup(false);
        composer.endGroup(true);
        composer.endGroup(false);
        composer.endGroup(false);
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // EmptyStateUpdate also receives a fixed 7 alongside the captured arguments.
            scope.block = new EmptyStateUpdate(homeState, homeColors, onClick, changed, 7);
        }
    }

    /**
     * Weighted action tile used by ConnectionSection: the icon content, a semibold title in
     * titleColor and a hint in hintColor, on a rounded card filled with cardColor and bordered
     * with borderColor. When enabled is false the card draws at 48% alpha, and enabled is passed both to pressScale and
     * to the modifier that takes onClick. changed holds a 3-bit change slot per argument, and defaults
     * holds one default bit per argument.
     */
    public static final void ActionCard(String title, String hint, Function2Type icon, long cardColor, long borderColor, long titleColor,
            long hintColor, boolean enabled, UiModifier modifier, ConfigValue onClick, ComposeScope composeScope, int changed, int defaults) {
        ComposeState composer = (ComposeState) composeScope;
        composer.startGroup(-445344290);
        // Each argument's slot in dirty is settled in turn. A set default bit in defaults forces 6; a zero
        // slot in changed is filled by asking the composer, giving 4 for changed and 2 for same; any
        // nonzero slot from the caller is kept. Example: with changed = 0 and title unchanged, slot 0
        // becomes 2.
        int dirty;
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (composer.changed(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= composer.changed(hint) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= composer.changedInstance(icon) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0x1c00) == 0) {
            dirty |= composer.changed(cardColor) ? 2048 : 1024;
        }
        if ((defaults & 0x10) != 0) {
            dirty |= 0x6000;
        } else if ((0xe000 & changed) == 0) {
            dirty |= composer.changed(borderColor) ? 16384 : 8192;
        }
        if ((defaults & 0x20) != 0) {
            dirty |= 0x30000;
        } else if ((0x70000 & changed) == 0) {
            dirty |= composer.changed(titleColor) ? 131072 : 65536;
        }
        if ((defaults & 0x40) != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x380000) == 0) {
            dirty |= composer.changed(hintColor) ? 1048576 : 524288;
        }
        if ((defaults & 0x80) != 0) {
            dirty |= 12582912;
        } else if ((0x1c00000 & changed) == 0) {
            dirty |= composer.changed(enabled) ? 8388608 : 4194304;
        }
        // The modifier's default bit is kept in a variable because it decides below whether the
        // companion replaces the modifier argument.
        int modifierDefault = defaults & 0x100;
        if (modifierDefault != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0xe000000) == 0) {
            dirty |= composer.changed(modifier) ? 67108864 : 33554432;
        }
        if ((defaults & 0x200) != 0) {
            dirty |= 805306368;
        } else if ((0x70000000 & changed) == 0) {
            dirty |= composer.changedInstance(onClick) ? 536870912 : 268435456;
        }
        UiModifier resolvedModifier;
        // The mask keeps, per 3-bit slot, the bit worth 2 and the bit worth 8, plus bit 0.
        // Matching 0x12492492 needs the 2-bit set and the 8-bit clear in all ten slots, which
        // holds when every slot reads 2 (same) or 6 (defaulted). Example: if cardColor changed, its slot
        // holds 4 (2048 at that position), the 2-bit is clear, and the body runs.
        if ((dirty & 0x5b6db6db) == 306783378 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            // On a skip, the caller's modifier is recorded as is; the default bit still reaches
            // the restart through defaults.
            resolvedModifier = modifier;
        } else {
            ModifierCompanion companion = ModifierCompanion.instance;
            // A default modifier means the plain companion, so the height and card styling below
            // start from an empty chain.
            if (modifierDefault != 0) {
                resolvedModifier = companion;
            } else {
                resolvedModifier = modifier;
            }
            composer.startReplaceGroup(-546539130);
            Object rememberedValue = composer.rememberedValue();
            if (rememberedValue == ComposeConstants.emptySentinel) {
                rememberedValue = new SuspendingQueue();
                composer.updateRememberedValue(rememberedValue);
            }
            // The same single-queue rule as in InfoCard applies: pressScale (0.97) and the click
            // modifier must share this queue.
            SuspendingQueue suspendingQueue = (SuspendingQueue) rememberedValue;
            composer.endGroup(false);
            UiModifier sized = SizeKt.height(resolvedModifier, 62);
            float corner = 16;
            // dirty >> 15 & 0x380 moves enabled's slot (bits 22-24) into slot 2, matching enabled's place as
            // pressScale's third argument. Example: a changed enabled, 4 << 21 = 0x800000, arrives as
            // 0x100.
            UiModifier cardModifier = PaddingKt.padding(FoundationKt.clickable(DrawKt.alpha(Checks.pressScale(FoundationKt.border(FoundationKt.background(DrawKt.clip(sized,
                    ShapeDefaults.roundedCorner(corner)), cardColor, ComposeSupport.rectangleShape), 1, borderColor,
                    ShapeDefaults.roundedCorner(corner)), suspendingQueue, enabled, 0.97F, 0.0F, 0.0F, composer,
                    dirty >> 15 & 0x380 | 0xc30, 24), enabled ? 1.0F : 0.48F), suspendingQueue, enabled, onClick, 24), 11, 0.0F, 2);
            RowAlignment verticalCenter = ComposeConstants.verticalCenter;
            composer.startReplaceGroup(693286680);
            LayoutPolicy rowPolicy = RowLayout.measurePolicy(Arrangements.start, verticalCenter, composer);
            composer.startReplaceGroup(-1323940314);
            int keyHash = composer.compositeKeyHash;
            LocalsMap locals = composer.currentLocals();
            ComposeNodes.instance.getClass();
            NodeConstructor nodeConstructor = NodeFactories.nodeConstructor;
            ComposableContent content = LayoutKt.modifierMaterializerOf(cardModifier);
            boolean validApplier = composer.applier instanceof NodeApplier;
            if (!validApplier) {
                UiSupport.invalidApplier();
                throw null;
            }
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            NodeUpdate setMeasurePolicy = NodeFactories.setMeasurePolicy;
            ComposeSupport.setNodeValue(composer, rowPolicy, setMeasurePolicy);
            NodeUpdate setLocals = NodeFactories.setLocals;
            ComposeSupport.setNodeValue(composer, locals, setLocals);
            NodeUpdate setKeyHash = NodeFactories.setKeyHash;
            if (composer.inserting || !Checks.equal(composer.rememberedValue(), keyHash)) {
                ComposeUtils.storeAndInvoke(keyHash, composer, keyHash, setKeyHash);
            }
            ComposeUtils.invokeAndStartGroup(0, content, new ComposeBlock(composer), composer, 2058660585);
            // The icon lambda gets icon's slot from bits 7-9, shifted to slot 0.
            icon.invoke(composer, dirty >> 6 & 0xe);
            UiModifier textColumn = LayoutWeight.weighted(PaddingKt.padding(companion, 8, 0.0F, 0.0F, 0.0F, 14));
            composer.startReplaceGroup(-483455358);
            LayoutPolicy columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, ComposeConstants.horizontalStart,
                    composer);
            composer.startReplaceGroup(-1323940314);
            int columnKeyHash = composer.compositeKeyHash;
            LocalsMap columnLocals = composer.currentLocals();
            ComposableContent columnContent = LayoutKt.modifierMaterializerOf(textColumn);
            if (!validApplier) {
                UiSupport.invalidApplier();
                throw null;
            }
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            ComposeSupport.setNodeValue(composer, columnPolicy, setMeasurePolicy);
            ComposeSupport.setNodeValue(composer, columnLocals, setLocals);
            if (composer.inserting || !Checks.equal(composer.rememberedValue(), columnKeyHash)) {
                ComposeUtils.storeAndInvoke(columnKeyHash, composer, columnKeyHash, setKeyHash);
            }
            ComposeUtils.invokeAndStartGroup(0, columnContent, new ComposeBlock(composer), composer, 2058660585);
            // title's slot stays at slot 0. titleColor's slot (bits 16-18) drops by 9 to the colour slot
            // (bits 7-9). 0x30c00 sets the size and weight slots to 6.
            Texts.text(title, null, titleColor, Checks.sp(12), null, TextWeight.semiBold, null, 0L, null, null, 0L, 2, false, 1, 0,
                    null, null, composer, dirty & 0xe | 0x30c00 | dirty >> 9 & 0x380, 3120, 120786);
            // hint and hintColor follow the same layout: hint's slot shifts down by 3, and hintColor sits in
            // bits 19-21 and moves down by 12 into the colour slot.
            Texts.text(hint, PaddingKt.padding(companion, 0.0F, 4, 0.0F, 0.0F, 13), hintColor,
                    Checks.sp(10), null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer,
                    dirty >> 3 & 0xe | 0xc30 | dirty >> 12 & 0x380, 3120, 120816);
            ComposeUtils.endFourGroups(composer, false, true, false, false);
            ComposeUtils.endFourGroups(composer, false, true, false, false);
        }
        // ActionCardUpdate stores resolvedModifier, but defaults still travels with it,
        // so the default bit is applied again on a re-run.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ActionCardUpdate(title, hint, icon, cardColor, borderColor, titleColor, hintColor, enabled, resolvedModifier, onClick, changed, defaults);
        }
    }

    /**
     * Top bar of the screen: an accent-tinted icon, a bold title over a small letter-spaced
     * caption, and a status chip whose colour, dot and label follow homeState.status. Status 2
     * uses accentColor; any other value uses homeState.idleColor. The colour is animated with a
     * tween of 240, so a status change fades rather than jumping.
     */
    public static final void AccelerationHeader(HomeState homeState, HomeColors homeColors, ComposeScope composeScope,
            int changed) {
        ComposeState composer = (ComposeState) composeScope;
        composer.startGroup(1131417392);
        // The animated colour is read four times below (chip fill at 12%, border at 30%, dot and
        // label), so all parts of the chip change together.
        MarkerBase statusColor = MotionKt.animateColor(homeState.status == 2 ? homeColors.accentColor : homeState.idleColor,
                ComposeSupport.tween(240, 0, null, 6), "home-status-color", composer, 432);
        ModifierCompanion companion = ModifierCompanion.instance;
        UiModifier rowModifier = SizeKt.height(SizeKt.fillMaxWidth(companion, 1.0F),
                50);
        RowAlignment verticalCenter = ComposeConstants.verticalCenter;
        composer.startReplaceGroup(693286680);
        StartArrangement start = Arrangements.start;
        LayoutPolicy rowPolicy = RowLayout.measurePolicy(start, verticalCenter, composer);
        composer.startReplaceGroup(-1323940314);
        int keyHash = composer.compositeKeyHash;
        LocalsMap locals = composer.currentLocals();
        ComposeNodes.instance.getClass();
        NodeConstructor nodeConstructor = NodeFactories.nodeConstructor;
        ComposableContent content = LayoutKt.modifierMaterializerOf(rowModifier);
        boolean validApplier = composer.applier instanceof NodeApplier;
        if (!validApplier) {
            UiSupport.invalidApplier();
            throw null;
        }
        composer.startNode();
        if (composer.inserting) {
            composer.createNode(nodeConstructor);
        } else {
            composer.useNode();
        }
        NodeUpdate setMeasurePolicy = NodeFactories.setMeasurePolicy;
        ComposeSupport.setNodeValue(composer, rowPolicy, setMeasurePolicy);
        NodeUpdate setLocals = NodeFactories.setLocals;
        ComposeSupport.setNodeValue(composer, locals, setLocals);
        NodeUpdate setKeyHash = NodeFactories.setKeyHash;
        if (composer.inserting || !Checks.equal(composer.rememberedValue(), keyHash)) {
            ComposeUtils.storeAndInvoke(keyHash, composer, keyHash, setKeyHash);
        }
        ComposeUtils.invokeAndStartGroup(0, content, new ComposeBlock(composer), composer, 2058660585);
        Checks.placeholderIcon(null, 36, 0.0F, homeColors.accentColor, composer, 48, 5);
        UiModifier titleColumn = LayoutWeight.weighted(PaddingKt.padding(companion, 9, 0.0F, 0.0F, 0.0F, 14));
        composer.startReplaceGroup(-483455358);
        LayoutPolicy columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, ComposeConstants.horizontalStart, composer);
        composer.startReplaceGroup(-1323940314);
        int columnKeyHash = composer.compositeKeyHash;
        LocalsMap columnLocals = composer.currentLocals();
        ComposableContent columnContent = LayoutKt.modifierMaterializerOf(titleColumn);
        if (!validApplier) {
            UiSupport.invalidApplier();
            throw null;
        }
        composer.startNode();
        if (composer.inserting) {
            composer.createNode(nodeConstructor);
        } else {
            composer.useNode();
        }
        ComposeSupport.setNodeValue(composer, columnPolicy, setMeasurePolicy);
        ComposeSupport.setNodeValue(composer, columnLocals, setLocals);
        if (composer.inserting || !Checks.equal(composer.rememberedValue(), columnKeyHash)) {
            ComposeUtils.storeAndInvoke(columnKeyHash, composer, columnKeyHash, setKeyHash);
        }
        ComposeUtils.invokeAndStartGroup(0, columnContent, new ComposeBlock(composer), composer, 2058660585);
        Texts.text("\u672a\u6765\u52a0\u901f\u5668", null, homeColors.textPrimary, Checks.sp(19), null, TextWeight.bold,
                null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131026);
        // The caption is fixed text drawn with FontFamilies.headline and a letter spacing of 1 sp,
        // in textSecondary.
        Texts.text("GAME ACCELERATION", PaddingKt.padding(companion, 0.0F, 2, 0.0F, 0.0F, 13),
                homeColors.textSecondary, Checks.sp(9), null, null, FontFamilies.headline, Checks.sp(1), null, null, 0L, 0, false, 0, 0, null, null,
                composer, 12586038, 0, 130864);
        ComposeUtils.endFourGroups(composer, false, true, false, false);
        CornerShape pill = ShapeDefaults.pill;
        // The chip is clipped to the pill shape, filled with the animated colour at 12% alpha and
        // given a 1-wide border of it at 30%.
        UiModifier chipModifier = PaddingKt.padding(FoundationKt.border(FoundationKt.background(DrawKt.clip(companion,
                pill), ColorValue.withAlpha(((ColorValue) statusColor.getValue()).value, 0.12F), ComposeSupport.rectangleShape), 1,
                ColorValue.withAlpha(((ColorValue) statusColor.getValue()).value, 0.3F), pill), 11, 7);
        composer.startReplaceGroup(733328855);
        LayoutPolicy boxPolicy = BoxLayout.measurePolicy(ComposeConstants.boxTopStart, false, composer);
        composer.startReplaceGroup(-1323940314);
        int boxKeyHash = composer.compositeKeyHash;
        LocalsMap boxLocals = composer.currentLocals();
        ComposableContent boxContent = LayoutKt.modifierMaterializerOf(chipModifier);
        if (!validApplier) {
            UiSupport.invalidApplier();
            throw null;
        }
        composer.startNode();
        if (composer.inserting) {
            composer.createNode(nodeConstructor);
        } else {
            composer.useNode();
        }
        ComposeSupport.setNodeValue(composer, boxPolicy, setMeasurePolicy);
        ComposeSupport.setNodeValue(composer, boxLocals, setLocals);
        if (composer.inserting || !Checks.equal(composer.rememberedValue(), boxKeyHash)) {
            ComposeUtils.storeAndInvoke(boxKeyHash, composer, boxKeyHash, setKeyHash);
        }
        ComposeUtils.invokeAndStartGroup(0, boxContent, new ComposeBlock(composer), composer, 2058660585);
        // A row inside the box places the dot and the label side by side; the box supplies only
        // the chip background.
        composer.startReplaceGroup(693286680);
        LayoutPolicy chipRowPolicy = RowLayout.measurePolicy(start, verticalCenter, composer);
        composer.startReplaceGroup(-1323940314);
        int chipRowKeyHash = composer.compositeKeyHash;
        LocalsMap chipRowLocals = composer.currentLocals();
        ComposableContent chipRowContent = LayoutKt.modifierMaterializerOf(companion);
        if (!validApplier) {
            UiSupport.invalidApplier();
            throw null;
        }
        composer.startNode();
        if (composer.inserting) {
            composer.createNode(nodeConstructor);
        } else {
            composer.useNode();
        }
        ComposeSupport.setNodeValue(composer, chipRowPolicy, setMeasurePolicy);
        ComposeSupport.setNodeValue(composer, chipRowLocals, setLocals);
        if (composer.inserting || !Checks.equal(composer.rememberedValue(), chipRowKeyHash)) {
            ComposeUtils.storeAndInvoke(chipRowKeyHash, composer, chipRowKeyHash, setKeyHash);
        }
        ComposeUtils.invokeAndStartGroup(0, chipRowContent, new ComposeBlock(composer), composer, 2058660585);
        // The status dot is size 5, filled with the animated colour in the pill shape.
        BoxLayout.emptyBox(FoundationKt.background(SizeKt.size(companion, 5),
                ((ColorValue) statusColor.getValue()).value, pill), composer, 0);
        int status = homeState.status;
        // There are three labels keyed by status: 2, 1, and any other value, including 0 or an
        // unknown code.
        String statusLabel = status == 2 ? "\u5df2\u8fde\u63a5" : status == 1 ? "\u8fde\u63a5\u4e2d" : "\u5f85\u8fde\u63a5";
        long labelColor = ((ColorValue) statusColor.getValue()).value;
        Texts.text(statusLabel, PaddingKt.padding(companion, 6, 0.0F, 0.0F, 0.0F, 14),
                labelColor, Checks.sp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3120,
                0, 131056);
        ComposeUtils.endFourGroups(composer, false, true, false, false);
        ComposeUtils.endFourGroups(composer, false, true, false, false);
        composer.endGroup(false);
        composer.endGroup(true);
        composer.endGroup(false);
        composer.endGroup(false);
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // AccelerationHeaderUpdate receives a fixed 8 together with changed and the two arguments.
            scope.block = new AccelerationHeaderUpdate(changed, 8, homeState, homeColors);
        }
    }

    /**
     * Entry composable for the screen. It checks its four arguments, derives the current app
     * (remembered) and the title and subtitle strings, then fills a scrolling column with
     * AccelerationHeader, AppSummaryCard, SettingsSection and a footer line, all drawn with
     * palette rather than caller-supplied colours.
     */
    public static final void HomeContent(HomeState state, HomeActions actions, ScrollPosition scrollState,
            Function1Type onButtonCenter, ComposeScope composeScope, int changed) {
        // Each argument goes to checkParam with its own name before any composer work begins.
        Checks.checkParam(state, "state");
        Checks.checkParam(actions, "actions");
        Checks.checkParam(scrollState, "scrollState");
        Checks.checkParam(onButtonCenter, "onButtonCenter");
        ComposeState composer = (ComposeState) composeScope;
        composer.startGroup(-1676796985);
        // Global scope is a plain string comparison against a fixed literal; EmptyState and
        // rangeLabel test the same literal, so all three must stay equal.
        boolean globalScope = Checks.equal(state.scope, "\u8303\u56f4\u00b7\u5168\u90e8");
        composer.startReplaceGroup(-1226673412);
        List apps = state.apps;
        boolean appsChanged = composer.changed(apps);
        String selectedId = state.selectedId;
        // The lookup is redone when the list, the selected id or the scope flag changes, and on
        // first composition. The non-short-circuit | makes every changed() call run each time,
        // which keeps the composer's stored comparisons in step.
        boolean invalid = appsChanged | composer.changed(selectedId) | composer.changed(globalScope);
        Object rememberedValue = composer.rememberedValue();
        if (invalid || rememberedValue == ComposeConstants.emptySentinel) {
            // The selected app, or the first one when no entry matches the selected id.
            if (!globalScope) {
                // A linear search for the first entry whose id equals selectedId; found is null
                // when the iterator runs out. Example: with ids [a, b], selectedId b yields b,
                // while selectedId c leaves null.
                Iterator iterator = apps.iterator();
                Object found;
                do {
                    if (!iterator.hasNext()) {
                        found = null;
                        break;
                    }
                    found = iterator.next();
                } while (!Checks.equal(((AppEntry) found).id, selectedId));
                rememberedValue = found;
                // With no match, the code falls back to the first entry, so a stale or null
                // selectedId still shows an app; an empty list leaves null.
                if (rememberedValue == null) {
                    rememberedValue = (AppEntry) ListHelper.firstOrNull(apps);
                }
            } else {
                // In global scope no single app is shown, even when selectedId matches an entry.
                rememberedValue = null;
            }
            composer.updateRememberedValue(rememberedValue);
        }
        AppEntry app = (AppEntry) rememberedValue;
        composer.endGroup(false);
        boolean loading = state.loading;
        String title;
        // An app without a label falls through to the same fallbacks as no app: the global-scope
        // literal first, then the loading literal, then the third literal.
        if (app == null || (title = app.label) == null) {
            if (globalScope) {
                title = "\u5168\u5c40\u52a0\u901f";
            } else if (loading) {
                title = "\u6b63\u5728\u6574\u7406\u5e94\u7528\u5217\u8868";
            } else {
                title = "\u5c1a\u672a\u9009\u62e9\u5e94\u7528";
            }
        }
        int userId;
        String subtitle;
        // A nonzero userId replaces the app's own subtitle with a literal followed by the number,
        // so userId 10 gives that literal ending in 10; userId 0 keeps app.subtitle.
        if (app != null && (userId = app.userId) != 0) {
            subtitle = ComposeUtils.concatStringAndInt("\u72ec\u7acb\u5206\u8eab \u00b7 \u7528\u6237 ", userId);
        } else {
            subtitle = app != null ? app.subtitle
                    : globalScope ? "\u5168\u90e8\u5e94\u7528\u5171\u7528\u5f53\u524d\u8fde\u63a5"
                    : loading ? "\u9a6c\u4e0a\u5c31\u597d\uff0c\u540d\u79f0\u4e0e\u56fe\u6807\u6b63\u5728\u52a0\u8f7d"
                    : "\u6253\u5f00\u5e94\u7528\u8303\u56f4\uff0c\u9009\u62e9\u60f3\u52a0\u901f\u7684\u5e94\u7528";
        }
        ModifierCompanion companion = ModifierCompanion.instance;
        FillElement fillMax = SizeKt.FILL_MAX_SIZE;
        HomeColors colors = palette;
        // The column paints palette.backgroundColors as a gradient and scrolls with scrollState,
        // so the caller owns and can restore the scroll position.
        UiModifier scrolling = FoundationKt.verticalScroll(PaddingKt.imePadding(PaddingKt.navigationBarsPadding(FoundationKt.background(fillMax,
                BrushFactory.gradient(colors.backgroundColors), null, 6))), scrollState);
        // The horizontal padding of 16 is reused as the footer's top gap.
        float horizontalPadding = 16;
        UiModifier columnModifier = PaddingKt.padding(PaddingKt.padding(scrolling,
                horizontalPadding, 0.0F, 2), 0.0F, 8, 0.0F, 96, 5);
        composer.startReplaceGroup(-483455358);
        LayoutPolicy columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, ComposeConstants.horizontalStart, composer);
        composer.startReplaceGroup(-1323940314);
        int keyHash = composer.compositeKeyHash;
        LocalsMap locals = composer.currentLocals();
        ComposeNodes.instance.getClass();
        NodeConstructor nodeConstructor = NodeFactories.nodeConstructor;
        ComposableContent content = LayoutKt.modifierMaterializerOf(columnModifier);
        if (!(composer.applier instanceof NodeApplier)) {
            UiSupport.invalidApplier();
            throw null;
        }
        composer.startNode();
        if (composer.inserting) {
            composer.createNode(nodeConstructor);
        } else {
            composer.useNode();
        }
        ComposeSupport.setNodeValue(composer, columnPolicy, NodeFactories.setMeasurePolicy);
        ComposeSupport.setNodeValue(composer, locals, NodeFactories.setLocals);
        NodeUpdate setKeyHash = NodeFactories.setKeyHash;
        if (composer.inserting || !Checks.equal(composer.rememberedValue(), keyHash)) {
            ComposeUtils.storeAndInvoke(keyHash, composer, keyHash, setKeyHash);
        }
        ComposeUtils.invokeAndStartGroup(0, content, new ComposeBlock(composer), composer, 2058660585);
        AccelerationHeader(state, colors, composer, 72);
        // Two caller slots are shifted across here: actions' slot (bits 4-6) moves up 12 to
        // AppSummaryCard's bits 16-18, and onButtonCenter's slot (bits 10-12) moves up 9 to its
        // bits 19-21; the other slots are fixed values.
        AppSummaryCard(state, app, title, subtitle, colors, actions, onButtonCenter,
                PaddingKt.padding(companion, 0.0F, 12, 0.0F, 0.0F, 13), composer,
                changed << 12 & 0x70000 | 0xc08048 | changed << 9 & 0x380000, 0);
        // actions' slot moves up 3 into SettingsSection's third slot (bits 7-9).
        SettingsSection(state, colors, actions, composer, changed << 3 & 0x380 | 0x48);
        // The footer joins summaryCount and summaryDetail with a separator literal and draws at
        // 72% of textSecondary.
        String footer = state.summaryCount + " \u00b7 " + state.summaryDetail;
        long footerColor = ColorValue.withAlpha(colors.textSecondary, 0.72F);
        Texts.text(footer,
                PaddingKt.padding(SizeKt.fillMaxWidth(companion, 1.0F),
                0.0F, horizontalPadding, 0.0F, 0.0F, 13), footerColor, Checks.sp(10), null, null, null, 0L, null,
                new TextLayoutCallback(3), 0L, 0, false, 0, 0, null, null, composer, 3120, 0, 130544);
        composer.endGroup(false);
        composer.endGroup(true);
        composer.endGroup(false);
        composer.endGroup(false);
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // HomeRecompose is also used by SectionHeader; the trailing 0 here versus 1 there is
            // what tells the two captures apart.
            scope.block = new HomeRecompose(state, actions, scrollState, onButtonCenter, changed, 0);
        }
    }

    /**
     * Main card column. It holds a bordered row with the app icon, title, subtitle and
     * the status text over the range label; a row of four equal FeatureTiles; the ConnectButton;
     * ConnectionSection; a section header with the app count; and either the app rows or
     * EmptyState. changed packs change slots for the leading arguments; in this method only bit 0x80 of
     * defaults is read, and it selects the default modifier.
     */
    public static final void AppSummaryCard(HomeState homeState, AppEntry app, String title, String subtitle,
            HomeColors homeColors, HomeActions homeActions, Function1Type onButtonCenter, UiModifier modifier,
            ComposeScope composeScope, int changed, int defaults) {
        ComposeState composer = (ComposeState) composeScope;
        composer.startGroup(-1418688180);
        ModifierCompanion companion = ModifierCompanion.instance;
        UiModifier resolvedModifier;
        if ((defaults & 0x80) != 0) {
            resolvedModifier = companion;
        } else {
            resolvedModifier = modifier;
        }
        UiModifier outerModifier = SizeKt.fillMaxWidth(resolvedModifier, 1.0F);
        composer.startReplaceGroup(-483455358);
        TopArrangement top = Arrangements.top;
        ColumnAlignment horizontalStart = ComposeConstants.horizontalStart;
        LayoutPolicy outerPolicy = ColumnLayout.measurePolicy(top, horizontalStart, composer);
        composer.startReplaceGroup(-1323940314);
        int keyHash = composer.compositeKeyHash;
        LocalsMap locals = composer.currentLocals();
        ComposeNodes.instance.getClass();
        NodeConstructor nodeConstructor = NodeFactories.nodeConstructor;
        ComposableContent content = LayoutKt.modifierMaterializerOf(outerModifier);
        // The applier is read once and checked again before each nested node.
        Applier applier = composer.applier;
        if (!(applier instanceof NodeApplier)) {
            UiSupport.invalidApplier();
            throw null;
        }
        composer.startNode();
        if (composer.inserting) {
            composer.createNode(nodeConstructor);
        } else {
            composer.useNode();
        }
        NodeUpdate setMeasurePolicy = NodeFactories.setMeasurePolicy;
        ComposeSupport.setNodeValue(composer, outerPolicy, setMeasurePolicy);
        NodeUpdate setLocals = NodeFactories.setLocals;
        ComposeSupport.setNodeValue(composer, locals, setLocals);
        NodeUpdate setKeyHash = NodeFactories.setKeyHash;
        if (composer.inserting || !Checks.equal(composer.rememberedValue(), keyHash)) {
            ComposeUtils.storeAndInvoke(keyHash, composer, keyHash, setKeyHash);
        }
        ComposeUtils.invokeAndStartGroup(0, content, new ComposeBlock(composer), composer, 2058660585);
        // The card is full width, clipped and bordered with radius 20, and filled with cardColor.
        UiModifier cardWidth = SizeKt.fillMaxWidth(companion, 1.0F);
        float cardCorner = 20;
        UiModifier clipped = DrawKt.clip(cardWidth, ShapeDefaults.roundedCorner(cardCorner));
        long cardColor = homeColors.cardColor;
        RectShape rectangle = ComposeSupport.rectangleShape;
        UiModifier background = FoundationKt.background(clipped, cardColor, rectangle);
        float borderWidth = 1;
        CornerShape cardShape = ShapeDefaults.roundedCorner(cardCorner);
        long borderColor = homeColors.borderColor;
        UiModifier cardModifier = PaddingKt.padding(FoundationKt.border(background,
                borderWidth, borderColor, cardShape), 14);
        RowAlignment verticalCenter = ComposeConstants.verticalCenter;
        composer.startReplaceGroup(693286680);
        LayoutPolicy cardPolicy = RowLayout.measurePolicy(Arrangements.start, verticalCenter, composer);
        composer.startReplaceGroup(-1323940314);
        int cardKeyHash = composer.compositeKeyHash;
        LocalsMap cardLocals = composer.currentLocals();
        ComposableContent cardContent = LayoutKt.modifierMaterializerOf(cardModifier);
        if (!(applier instanceof NodeApplier)) {
            UiSupport.invalidApplier();
            throw null;
        }
        composer.startNode();
        if (composer.inserting) {
            composer.createNode(nodeConstructor);
        } else {
            composer.useNode();
        }
        ComposeSupport.setNodeValue(composer, cardPolicy, setMeasurePolicy);
        ComposeSupport.setNodeValue(composer, cardLocals, setLocals);
        if (composer.inserting || !Checks.equal(composer.rememberedValue(), cardKeyHash)) {
            ComposeUtils.storeAndInvoke(cardKeyHash, composer, cardKeyHash, setKeyHash);
        }
        ComposeUtils.invokeAndStartGroup(0, cardContent, new ComposeBlock(composer), composer, 2058660585);
        // The icon is 58 in size with corner 17; a null app makes AppIcon draw the default icon.
        AppIcon(app, 58, homeColors, 17, composer, 3640);
        float iconCorner = 12;
        // iconCorner (12) serves both as this column's start gap here and as the corner radius of
        // the small list icons later.
        UiModifier infoModifier = LayoutWeight.weighted(PaddingKt.padding(companion, iconCorner, 0.0F, 0.0F, 0.0F, 14));
        composer.startReplaceGroup(-483455358);
        LayoutPolicy infoPolicy = ColumnLayout.measurePolicy(top, horizontalStart, composer);
        composer.startReplaceGroup(-1323940314);
        int infoKeyHash = composer.compositeKeyHash;
        LocalsMap infoLocals = composer.currentLocals();
        ComposableContent infoContent = LayoutKt.modifierMaterializerOf(infoModifier);
        if (!(applier instanceof NodeApplier)) {
            UiSupport.invalidApplier();
            throw null;
        }
        composer.startNode();
        if (composer.inserting) {
            composer.createNode(nodeConstructor);
        } else {
            composer.useNode();
        }
        ComposeSupport.setNodeValue(composer, infoPolicy, setMeasurePolicy);
        ComposeSupport.setNodeValue(composer, infoLocals, setLocals);
        if (composer.inserting || !Checks.equal(composer.rememberedValue(), infoKeyHash)) {
            ComposeUtils.storeAndInvoke(infoKeyHash, composer, infoKeyHash, setKeyHash);
        }
        ComposeUtils.invokeAndStartGroup(0, infoContent, new ComposeBlock(composer), composer, 2058660585);
        Texts.text("\u5f53\u524d\u6e38\u620f", null, homeColors.textSecondary, Checks.sp(10), null, null, null, 0L, null,
                null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
        Texts.text(title, PaddingKt.padding(companion, 0.0F, 3, 0.0F, 0.0F, 13), homeColors.textPrimary,
                Checks.sp(17), null, TextWeight.bold, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer,
                changed >> 6 & 0xe | 0x30c30, 3120, 120784);
        float smallGap = 5;
        UiModifier subtitleModifier = PaddingKt.padding(companion, 0.0F, smallGap, 0.0F, 0.0F, 13);
        // shifted = changed >> 9 is reused below. & 0xe gives subtitle's slot (bits 10-12); & 0x1c00 gives
        // onButtonCenter's slot (bits 19-21) for ConnectButton's fourth argument; & 0x380 gives
        // homeActions' slot (bits 16-18) for ConnectionSection's third argument.
        int shifted = changed >> 9;
        Texts.text(subtitle, subtitleModifier, homeColors.textSecondary, Checks.sp(10), null, null, null, 0L, null, null, 0L, 2, false, 1, 0,
                null, null, composer, shifted & 0xe | 0xc30, 3120, 120816);
        ComposeUtils.endFourGroups(composer, false, true, false, false);
        ColumnAlignment horizontalEnd = ComposeConstants.horizontalEnd;
        composer.startReplaceGroup(-483455358);
        LayoutPolicy statusPolicy = ColumnLayout.measurePolicy(top, horizontalEnd, composer);
        composer.startReplaceGroup(-1323940314);
        int statusKeyHash = composer.compositeKeyHash;
        LocalsMap statusLocals = composer.currentLocals();
        ComposableContent statusContent = LayoutKt.modifierMaterializerOf(companion);
        if (!(applier instanceof NodeApplier)) {
            UiSupport.invalidApplier();
            throw null;
        }
        composer.startNode();
        if (composer.inserting) {
            composer.createNode(nodeConstructor);
        } else {
            composer.useNode();
        }
        ComposeSupport.setNodeValue(composer, statusPolicy, setMeasurePolicy);
        ComposeSupport.setNodeValue(composer, statusLocals, setLocals);
        if (composer.inserting || !Checks.equal(composer.rememberedValue(), statusKeyHash)) {
            ComposeUtils.storeAndInvoke(statusKeyHash, composer, statusKeyHash, setKeyHash);
        }
        ComposeUtils.invokeAndStartGroup(0, statusContent, new ComposeBlock(composer), composer, 2058660585);
        String statusText = homeState.statusText;
        long accent = homeColors.accentColor;
        int status;
        // statusText is coloured accentColor only for status 2 and idleColor otherwise; status is
        // kept for the list rows further down.
        Texts.text(statusText, null, (status = homeState.status) == 2 ? accent : homeState.idleColor, Checks.sp(12), null,
                TextWeight.semiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026);
        // The range label comes from rangeLabel, the same text SettingsSection shows in its first
        // row.
        String range = rangeLabel(homeState.scope);
        Texts.text(range, PaddingKt.padding(companion, 0.0F, 6, 0.0F, 0.0F, 13), homeColors.textSecondary,
                Checks.sp(10), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3120, 0, 131056);
        ComposeUtils.endFourGroups(composer, false, true, false, false);
        ComposeUtils.endFourGroups(composer, false, true, false, false);
        // Four tiles share the width equally through weighted(companion), spaced 8 apart and
        // aligned to the top.
        UiModifier tilesWidth = SizeKt.fillMaxWidth(companion, 1.0F);
        float tilePadding = 10;
        UiModifier tilesModifier = PaddingKt.padding(tilesWidth, 0.0F, tilePadding, 1);
        float spacing = 8;
        SpacedArrangement spaced = new SpacedArrangement(spacing);
        composer.startReplaceGroup(693286680);
        LayoutPolicy tilesPolicy = RowLayout.measurePolicy(spaced, ComposeConstants.verticalTop, composer);
        composer.startReplaceGroup(-1323940314);
        int tilesKeyHash = composer.compositeKeyHash;
        LocalsMap tilesLocals = composer.currentLocals();
        ComposableContent tilesContent = LayoutKt.modifierMaterializerOf(tilesModifier);
        if (!(applier instanceof NodeApplier)) {
            UiSupport.invalidApplier();
            throw null;
        }
        composer.startNode();
        if (composer.inserting) {
            composer.createNode(nodeConstructor);
        } else {
            composer.useNode();
        }
        ComposeSupport.setNodeValue(composer, tilesPolicy, setMeasurePolicy);
        ComposeSupport.setNodeValue(composer, tilesLocals, setLocals);
        if (composer.inserting || !Checks.equal(composer.rememberedValue(), tilesKeyHash)) {
            ComposeUtils.storeAndInvoke(tilesKeyHash, composer, tilesKeyHash, setKeyHash);
        }
        ComposeUtils.invokeAndStartGroup(0, tilesContent, new ComposeBlock(composer), composer, 2058660585);
        // FeatureTile takes the label first and the value second, but draws the value above the
        // label.
        FeatureTile("\u6d41\u91cf/B", homeState.trafficValue, homeColors, LayoutWeight.weighted(companion), composer, 518, 0);
        FeatureTile("\u66ff\u6362", homeState.swapValue, homeColors, LayoutWeight.weighted(companion), composer, 518, 0);
        FeatureTile("\u8fde\u63a5", homeState.connectValue, homeColors, LayoutWeight.weighted(companion), composer, 518, 0);
        FeatureTile("\u89c4\u5219", homeState.ruleValue, homeColors, LayoutWeight.weighted(companion), composer, 518, 0);
        ComposeUtils.endFourGroups(composer, false, true, false, false);
        // No modifier is passed: null together with defaults = 16 sets ConnectButton's modifier default
        // bit, so it uses the companion.
        ConnectButton(homeState, homeColors, homeActions.onToggle, onButtonCenter, null, composer,
                shifted & 0x1c00 | 0x48, 16);
        ConnectionSection(homeState, homeColors, homeActions, composer, shifted & 0x380 | 0x48);
        List apps = homeState.apps;
        // The count text is the list size followed by a literal; SectionHeader appends its own
        // separator and manage literal, and taps go to onManageApps.
        SectionHeader("\u6e38\u620f\u5217\u8868", apps.size() + " \u6b3e\u5df2\u9009", homeColors,
                homeActions.onManageApps, composer, 518);
        // An empty list skips all of this, and EmptyState in the else branch takes its place with
        // the same onManageApps callback.
        if (!apps.isEmpty()) {
            composer.startReplaceGroup(-1192819903);
            UiModifier listWidth = SizeKt.fillMaxWidth(companion, 1.0F);
            float listCorner = 19;
            UiModifier listModifier = PaddingKt.padding(FoundationKt.border(FoundationKt.background(DrawKt.clip(listWidth,
                    ShapeDefaults.roundedCorner(listCorner)), homeColors.cardColor, rectangle), borderWidth, borderColor,
                    ShapeDefaults.roundedCorner(listCorner)), spacing, 0.0F, 2);
            composer.startReplaceGroup(-483455358);
            LayoutPolicy listPolicy = ColumnLayout.measurePolicy(top, horizontalStart, composer);
            composer.startReplaceGroup(-1323940314);
            int listKeyHash = composer.compositeKeyHash;
            LocalsMap listLocals = composer.currentLocals();
            ComposableContent listContent = LayoutKt.modifierMaterializerOf(listModifier);
            if (!(applier instanceof NodeApplier)) {
                UiSupport.invalidApplier();
                throw null;
            }
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            ComposeSupport.setNodeValue(composer, listPolicy, setMeasurePolicy);
            ComposeSupport.setNodeValue(composer, listLocals, setLocals);
            if (composer.inserting || !Checks.equal(composer.rememberedValue(), listKeyHash)) {
                ComposeUtils.storeAndInvoke(listKeyHash, composer, listKeyHash, setKeyHash);
            }
            ComposeUtils.invokeAndStartGroup(0, listContent, new ComposeBlock(composer), composer, 2058660585);
            composer.startReplaceGroup(-1192819576);
            // Rows come from ListHelper.previewItems(apps), not from the whole list; the link
            // further down covers lists of more than 10.
            Iterator iterator = ListHelper.previewItems(apps).iterator();
            int index = 0;
            EmptyValue empty;
            while (true) {
                boolean hasNext = iterator.hasNext();
                // empty is assigned before the hasNext test on every pass, so it is set even for
                // an empty preview and can be used after the loop.
                empty = ComposeConstants.emptySentinel;
                if (!hasNext) {
                    break;
                }
                Object item = iterator.next();
                int nextIndex = index + 1;
                // index counts rows; it turns negative only after int overflow, which
                // throwIndexOverflow reports.
                if (index < 0) {
                    BitOps.throwIndexOverflow();
                    throw null;
                }
                AppEntry entry = (AppEntry) item;
                // A row is selected when its id equals the current app's id; with no current app,
                // the comparison is made against null.
                boolean selected = Checks.equal(entry.id, app != null ? app.id : null);
                composer.startReplaceGroup(996741581);
                // Each row has its own interaction queue, rebuilt when the row's id changes, so a
                // different app at the same position does not inherit the old queue.
                boolean idChanged = composer.changed(entry.id);
                Object remembered = composer.rememberedValue();
                if (idChanged || remembered == empty) {
                    remembered = new SuspendingQueue();
                    composer.updateRememberedValue(remembered);
                }
                SuspendingQueue interactions = (SuspendingQueue) remembered;
                composer.endGroup(false);
                long targetBackground;
                // Selected rows fade to accent at 14% alpha with a tween of 220; other rows fade
                // to transparent.
                if (selected) {
                    targetBackground = ColorValue.withAlpha(accent, 0.14F);
                } else {
                    targetBackground = ColorValue.transparent;
                }
                MarkerBase rowBackground = MotionKt.animateColor(targetBackground, ComposeSupport.tween(220, 0, null, 6),
                        "home-app-background", composer, 432);
                // The row's click builds a SelectAppAction from homeActions and this entry; it is
                // created anew on each pass, not remembered.
                UiModifier itemModifier = PaddingKt.padding(FoundationKt.clickable(Checks.pressScale(FoundationKt.background(DrawKt.clip(SizeKt.height(SizeKt.fillMaxWidth(companion,
                        1.0F), 66), ShapeDefaults.roundedCorner(13)), animatedColor(rowBackground), rectangle), interactions,
                        false, 0.985F, 0.0F, 0.0F, composer, 3072, 26), interactions, false,
                        new SelectAppAction(homeActions, 16, entry), 28), spacing, 0.0F, 2);
                composer.startReplaceGroup(693286680);
                LayoutPolicy itemPolicy = RowLayout.measurePolicy(Arrangements.start, verticalCenter, composer);
                composer.startReplaceGroup(-1323940314);
                int itemKeyHash = composer.compositeKeyHash;
                LocalsMap itemLocals = composer.currentLocals();
                ComposeNodes.instance.getClass();
                NodeConstructor itemConstructor = NodeFactories.nodeConstructor;
                ComposableContent itemContent = LayoutKt.modifierMaterializerOf(itemModifier);
                if (!(applier instanceof NodeApplier)) {
                    UiSupport.invalidApplier();
                    throw null;
                }
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(itemConstructor);
                } else {
                    composer.useNode();
                }
                NodeUpdate itemSetPolicy = NodeFactories.setMeasurePolicy;
                ComposeSupport.setNodeValue(composer, itemPolicy, itemSetPolicy);
                NodeUpdate itemSetLocals = NodeFactories.setLocals;
                ComposeSupport.setNodeValue(composer, itemLocals, itemSetLocals);
                NodeUpdate itemSetKeyHash = NodeFactories.setKeyHash;
                if (composer.inserting || !Checks.equal(composer.rememberedValue(), itemKeyHash)) {
                    ComposeUtils.storeAndInvoke(itemKeyHash, composer, itemKeyHash, itemSetKeyHash);
                }
                ComposeUtils.invokeAndStartGroup(0, itemContent, new ComposeBlock(composer), composer, 2058660585);
                // List icons are 42 in size with corner 12.
                AppIcon(entry, 42, homeColors, iconCorner, composer, 3640);
                UiModifier entryInfo = LayoutWeight.weighted(PaddingKt.padding(companion, tilePadding, 0.0F, 0.0F, 0.0F, 14));
                composer.startReplaceGroup(-483455358);
                LayoutPolicy entryPolicy = ColumnLayout.measurePolicy(Arrangements.top, horizontalStart, composer);
                composer.startReplaceGroup(-1323940314);
                int entryKeyHash = composer.compositeKeyHash;
                LocalsMap entryLocals = composer.currentLocals();
                ComposableContent entryContent = LayoutKt.modifierMaterializerOf(entryInfo);
                if (!(applier instanceof NodeApplier)) {
                    UiSupport.invalidApplier();
                    throw null;
                }
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(itemConstructor);
                } else {
                    composer.useNode();
                }
                ComposeSupport.setNodeValue(composer, entryPolicy, itemSetPolicy);
                ComposeSupport.setNodeValue(composer, entryLocals, itemSetLocals);
                if (composer.inserting || !Checks.equal(composer.rememberedValue(), entryKeyHash)) {
                    ComposeUtils.storeAndInvoke(entryKeyHash, composer, entryKeyHash, itemSetKeyHash);
                }
                ComposeUtils.invokeAndStartGroup(0, entryContent, new ComposeBlock(composer), composer, 2058660585);
                Texts.text(entry.label, null, homeColors.textPrimary, Checks.sp(13), null,
                        selected ? TextWeight.semiBold : TextWeight.normal, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                        null, composer, 3072, 3120, 120786);
                int entryUser = entry.userId;
                // Rows follow the same user-id rule as HomeContent's subtitle: a nonzero userId
                // replaces entry.subtitle with a literal followed by the number.
                String entrySubtitle = entryUser != 0
                        ? ComposeUtils.concatStringAndInt("\u72ec\u7acb\u5206\u8eab \u00b7 \u7528\u6237 ", entryUser)
                        : entry.subtitle;
                Texts.text(entrySubtitle, PaddingKt.padding(companion, 0.0F, 4, 0.0F, 0.0F, 13),
                        homeColors.textSecondary, Checks.sp(10), null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                        null, composer, 3120, 3120, 120816);
                ComposeUtils.endFourGroups(composer, false, true, false, false);
                // The trailing slot shows text for the selected row, one of two literals chosen by
                // status 2, and an arrow otherwise. Each branch has its own replace-group key, so
                // the composer keeps them apart when the selection moves.
                if (selected) {
                    composer.startReplaceGroup(1969840462);
                    Texts.text(status == 2 ? "\u52a0\u901f\u4e2d" : "\u5f53\u524d\u6e38\u620f", null,
                            homeColors.accentColor, Checks.sp(11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composer, 3072, 0, 131058);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(1969840611);
                    IconView.icon(ArrowIcons.forward(), null, SizeKt.size(companion, 15), homeColors.textSecondary,
                            composer, 432, 0);
                    composer.endGroup(false);
                }
                ComposeUtils.endFourGroups(composer, false, true, false, false);
                composer.startReplaceGroup(-1035048766);
                // Dividers are drawn only between rows. Example: with 3 preview items, lastIndex
                // is 2, so dividers follow rows 0 and 1. previewItems is called again here on each
                // pass.
                if (index < BitOps.lastIndex(ListHelper.previewItems(apps))) {
                    BoxLayout.emptyBox(FoundationKt.background(SizeKt.height(SizeKt.fillMaxWidth(companion,
                            1.0F), borderWidth), ColorValue.withAlpha(borderColor, 0.45F), rectangle), composer, 0);
                }
                composer.endGroup(false);
                index = nextIndex;
            }
            ComposeUtils.endFourGroups(composer, false, false, true, false);
            composer.endGroup(false);
            // The manage link appears only when there are more than 10 apps and shows the full
            // count, so 12 apps puts 12 inside the literal.
            if (apps.size() > 10) {
                String manageAll = "\u67e5\u770b\u5e76\u7ba1\u7406\u5168\u90e8 " + apps.size() + " \u9879";
                long linkColor = homeColors.accentColor;
                long linkSize = Checks.sp(12);
                UiModifier linkModifier = SizeKt.heightIn(PaddingKt.padding(SizeKt.fillMaxWidth(companion,
                        1.0F), 0.0F, smallGap, 0.0F, 0.0F, 13), 44, 0.0F, 2);
                composer.startReplaceGroup(-1192816658);
                // The ActionInvoker is rebuilt when homeActions' slot (bits 16-18) reads exactly
                // 0x20000 (changed), or when the slot is 0 or has its top bit set and the composer
                // reports a change. Any other caller-supplied value keeps the cached invoker.
                boolean actionsChanged = (changed & 0x70000 ^ 0x30000) > 131072 && composer.changed(homeActions)
                        || (changed & 0x30000) == 131072;
                Object remembered = composer.rememberedValue();
                if (actionsChanged || remembered == empty) {
                    remembered = new ActionInvoker(9, homeActions);
                    composer.updateRememberedValue(remembered);
                }
                ConfigValue onManage = (ConfigValue) remembered;
                composer.endGroup(false);
                Texts.text(manageAll,
                        SizeKt.wrapContentSize(FoundationKt.clickable(linkModifier,
                        false, onManage, 7)), linkColor, linkSize, null, null, null, 0L, null, new TextLayoutCallback(3),
                        0L, 0, false, 0, 0, null, null, composer, 3072, 0, 130544);
            }
            composer.endGroup(false);
        } else {
            composer.startReplaceGroup(-1192819978);
            // EmptyState gets onManageApps as its tap callback, the same one the section header
            // uses.
            EmptyState(homeState, homeColors, homeActions.onManageApps, composer, 72);
            composer.endGroup(false);
        }
        composer.endGroup(false);
        composer.endGroup(true);
        composer.endGroup(false);
        composer.endGroup(false);
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // LayoutLambda stores resolvedModifier along with defaults, so a re-run resolves the
            // default modifier the same way.
            scope.block = new LayoutLambda(homeState, app, title, subtitle, homeColors, homeActions, onButtonCenter,
                    resolvedModifier, changed, defaults);
        }
    }

    /**
     * Header row for a list section: a bold title that takes the free width, and an accent
     * link that reads link plus a separator and a manage literal and calls onClick.
     */
    public static final void SectionHeader(String title, String link, HomeColors homeColors, ConfigValue onClick,
            ComposeScope composeScope, int changed) {
        ComposeState composer = (ComposeState) composeScope;
        composer.startGroup(117596783);
        ModifierCompanion companion = ModifierCompanion.instance;
        UiModifier rowModifier = PaddingKt.padding(SizeKt.fillMaxWidth(companion, 1.0F),
                0.0F, 17, 0.0F, 9, 5);
        RowAlignment verticalCenter = ComposeConstants.verticalCenter;
        composer.startReplaceGroup(693286680);
        LayoutPolicy rowPolicy = RowLayout.measurePolicy(Arrangements.start, verticalCenter, composer);
        composer.startReplaceGroup(-1323940314);
        int keyHash = composer.compositeKeyHash;
        LocalsMap locals = composer.currentLocals();
        ComposeNodes.instance.getClass();
        NodeConstructor nodeConstructor = NodeFactories.nodeConstructor;
        ComposableContent content = LayoutKt.modifierMaterializerOf(rowModifier);
        if (!(composer.applier instanceof NodeApplier)) {
            UiSupport.invalidApplier();
            throw null;
        }
        composer.startNode();
        if (composer.inserting) {
            composer.createNode(nodeConstructor);
        } else {
            composer.useNode();
        }
        ComposeSupport.setNodeValue(composer, rowPolicy, NodeFactories.setMeasurePolicy);
        ComposeSupport.setNodeValue(composer, locals, NodeFactories.setLocals);
        NodeUpdate setKeyHash = NodeFactories.setKeyHash;
        if (composer.inserting || !Checks.equal(composer.rememberedValue(), keyHash)) {
            ComposeUtils.storeAndInvoke(keyHash, composer, keyHash, setKeyHash);
        }
        ComposeUtils.invokeAndStartGroup(0, content, new ComposeBlock(composer), composer, 2058660585);
        Texts.text(title, LayoutWeight.weighted(companion), homeColors.textPrimary, Checks.sp(14), null, TextWeight.bold, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, null, composer, changed & 0xe | 0x30c00, 0, 131024);
        // The link text is rebuilt from link on every composition; for AppSummaryCard, link
        // already carries the app count.
        String manage = link + " \u00b7 \u7ba1\u7406";
        // The click handling sits on the link's own modifier chain, so only the link responds to
        // taps, not the title.
        Texts.text(manage,
                SizeKt.wrapContentSize(PaddingKt.padding(FoundationKt.clickable(SizeKt.heightIn(companion,
                36, 0.0F, 2), false, onClick, 7), 8, 0.0F, 0.0F, 0.0F, 14)), homeColors.accentColor, Checks.sp(11), null, null, null,
                0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131056);
        composer.endGroup(false);
        composer.endGroup(true);
        composer.endGroup(false);
        composer.endGroup(false);
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The trailing 1 distinguishes this HomeRecompose capture from HomeContent's, which
            // passes 0.
            scope.block = new HomeRecompose(title, link, homeColors, onClick, changed, 1);
        }
    }

    /**
     * Reads the state's current ColorValue and returns its packed long; AppSummaryCard uses it for
     * each row's animated background.
     */
    public static final long animatedColor(MarkerBase colorState) {
        return ((ColorValue) colorState.getValue()).value;
    }

    /**
     * Small stat tile: a rounded card filled with cardColor, holding a centred column with the
     * value in bold 13 sp above the label in 9 sp. Bit 8 of defaults selects the plain
     * companion as the modifier.
     */
    public static final void FeatureTile(String label, String value, HomeColors homeColors, UiModifier modifier,
            ComposeScope composeScope, int changed, int defaults) {
        ComposeState composer = (ComposeState) composeScope;
        composer.startGroup(-1165809946);
        ModifierCompanion companion = ModifierCompanion.instance;
        UiModifier resolvedModifier;
        if ((defaults & 8) != 0) {
            resolvedModifier = companion;
        } else {
            resolvedModifier = modifier;
        }
        UiModifier tileModifier = FoundationKt.background(DrawKt.clip(SizeKt.height(resolvedModifier,
                58), ShapeDefaults.roundedCorner(13)), homeColors.cardColor, ComposeSupport.rectangleShape);
        ColumnAlignment horizontalCenter = ComposeConstants.horizontalCenter;
        CenterArrangement center = Arrangements.center;
        composer.startReplaceGroup(-483455358);
        LayoutPolicy columnPolicy = ColumnLayout.measurePolicy(center, horizontalCenter, composer);
        composer.startReplaceGroup(-1323940314);
        int keyHash = composer.compositeKeyHash;
        LocalsMap locals = composer.currentLocals();
        ComposeNodes.instance.getClass();
        NodeConstructor nodeConstructor = NodeFactories.nodeConstructor;
        ComposableContent content = LayoutKt.modifierMaterializerOf(tileModifier);
        if (!(composer.applier instanceof NodeApplier)) {
            UiSupport.invalidApplier();
            throw null;
        }
        composer.startNode();
        if (composer.inserting) {
            composer.createNode(nodeConstructor);
        } else {
            composer.useNode();
        }
        ComposeSupport.setNodeValue(composer, columnPolicy, NodeFactories.setMeasurePolicy);
        ComposeSupport.setNodeValue(composer, locals, NodeFactories.setLocals);
        NodeUpdate setKeyHash = NodeFactories.setKeyHash;
        if (composer.inserting || !Checks.equal(composer.rememberedValue(), keyHash)) {
            ComposeUtils.storeAndInvoke(keyHash, composer, keyHash, setKeyHash);
        }
        ComposeUtils.invokeAndStartGroup(0, content, new ComposeBlock(composer), composer, 2058660585);
        // value's slot (bits 4-6) shifts to slot 0 for the value text, while label keeps slot 0 in
        // the label call below.
        Texts.text(value, null, homeColors.textPrimary, Checks.sp(13), null, TextWeight.bold, null, 0L, null, null, 0L, 2,
                false, 1, 0, null, null, composer, changed >> 3 & 0xe | 0x30c00, 3120, 120786);
        Texts.text(label, PaddingKt.padding(companion, 0.0F, 4, 0.0F, 0.0F, 13), homeColors.textSecondary,
                Checks.sp(9), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, changed & 0xe | 0xc30,
                0, 131056);
        composer.endGroup(false);
        composer.endGroup(true);
        composer.endGroup(false);
        composer.endGroup(false);
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // FeatureTileUpdate gets a fixed 3 together with the captured arguments and the
            // resolved modifier.
            scope.block = new FeatureTileUpdate(label, value, homeColors, resolvedModifier, changed, defaults, 3);
        }
    }

    /**
     * Turns a scope string into the short label shown by SettingsSection and AppSummaryCard. Two
     * exact scope literals map to fixed labels. Otherwise the prefix literal is removed, and if
     * the string also ends with the one-character suffix literal, that last character is dropped
     * and a count literal is appended. Example: prefix + "3" + suffix becomes "3" followed by the
     * appended literal.
     */
    public static final String rangeLabel(String scope) {
        String label;
        // This is the same global-scope literal that HomeContent and EmptyState compare against.
        if (Checks.equal(scope, "\u8303\u56f4\u00b7\u5168\u90e8")) {
            label = "\u5168\u5c40\u6a21\u5f0f";
        } else if (Checks.equal(scope, "\u8303\u56f4\u00b7\u5206\u8eab")) {
            label = "\u542b\u5e94\u7528\u5206\u8eab";
        } else {
            // Only the fallback path passes scope to checkParam; the two equality checks run first,
            // so a null scope reaches checkParam.
            Checks.checkParam(scope, "<this>");
            label = scope.startsWith("\u8303\u56f4\u00b7") && scope.endsWith("\u4e2a")
                    ? TextOps.dropLastChar(TextOps.removePrefix("\u8303\u56f4\u00b7", scope)).concat(" \u6b3e\u5df2\u9009")
                    : TextOps.removePrefix("\u8303\u56f4\u00b7", scope);
        }
        return label;
    }

    /**
     * Large connect button: full width, with a gradient chosen by status, an animated scale, a
     * ripple box and an animated action icon keyed by homeState.actionIcon. onClick is the tap
     * callback (homeActions.onToggle from AppSummaryCard). onButtonCenter is wrapped in a
     * remembered PositionCallback and attached to the modifier; it comes from HomeContent's
     * onButtonCenter.
     */
    public static final void ConnectButton(HomeState homeState, HomeColors homeColors, ConfigValue onClick,
            Function1Type onButtonCenter, UiModifier modifier, ComposeScope composeScope, int changed, int defaults) {
        ComposeState composer = (ComposeState) composeScope;
        composer.startGroup(937505491);
        UiModifier resolvedModifier;
        if ((defaults & 0x10) != 0) {
            resolvedModifier = ModifierCompanion.instance;
        } else {
            resolvedModifier = modifier;
        }
        // The button is enabled only while accelerating is set and locked is not; scale, press
        // handling, alpha and ripple all key off this one flag.
        boolean enabled = homeState.accelerating && !homeState.locked;
        composer.startReplaceGroup(-586042326);
        Object rememberedValue = composer.rememberedValue();
        EmptyValue empty = ComposeConstants.emptySentinel;
        if (rememberedValue == empty) {
            rememberedValue = new SuspendingQueue();
            composer.updateRememberedValue(rememberedValue);
        }
        SuspendingQueue suspendingQueue = (SuspendingQueue) rememberedValue;
        composer.endGroup(false);
        // The target scale is 1.0 when enabled and 0.985 when disabled; both axes read the same
        // animated value below.
        MarkerBase scale = FloatAnimations.animateFloat(enabled ? 1.0F : 0.985F, null, "home-button-scale", composer, 3072,
                22);
        UiModifier scaled = Checks.pressScale(ColorKt.graphicsLayer(SizeKt.height(SizeKt.fillMaxWidth(resolvedModifier,
                1.0F), 52), ((Number) scale.getValue()).floatValue(), ((Number) scale.getValue()).floatValue(), 0.0F, 0.0F,
                0.0F, 0.0F, null, false, 131068), suspendingQueue, enabled, 0.975F, 0.0F, 0.0F, composer, 3120, 24);
        composer.startReplaceGroup(-586041976);
        // The callback is rebuilt when onButtonCenter's slot (bits 10-12) reads exactly 0x800
        // (changed), or when the slot is 0 or has 0x1000 set and the composer reports a change.
        // Any other caller value keeps the cached PositionCallback.
        boolean callbackChanged = (changed & 0x1c00 ^ 0xc00) > 2048 && composer.changed(onButtonCenter)
                || (changed & 0xc00) == 2048;
        Object callback = composer.rememberedValue();
        if (callbackChanged || callback == empty) {
            callback = new PositionCallback(13, onButtonCenter);
            composer.updateRememberedValue(callback);
        }
        Function1Type onPositioned = (Function1Type) callback;
        composer.endGroup(false);
        UiModifier positioned = LayoutKt.onGloballyPositioned(scaled, onPositioned);
        float corner = 16;
        UiModifier clipped = DrawKt.clip(positioned, ShapeDefaults.roundedCorner(corner));
        int status = homeState.status;
        List gradientColors;
        // Status 2 draws a gradient from activeColor to deepColor; any other status draws from
        // accentColor to accentSecondary.
        if (status == 2) {
            ColorValue[] colors = new ColorValue[2];
            colors[0] = new ColorValue(homeColors.activeColor);
            colors[1] = new ColorValue(homeColors.deepColor);
            gradientColors = BitOps.toList(colors);
        } else {
            ColorValue[] colors = new ColorValue[2];
            colors[0] = new ColorValue(homeColors.accentColor);
            colors[1] = new ColorValue(homeColors.accentSecondary);
            gradientColors = BitOps.toList(colors);
        }
        UiModifier gradientBackground = FoundationKt.background(clipped,
                BrushFactory.linearGradient(gradientColors, 0.0F, 0.0F, 14), null, 6);
        float borderWidth = 1;
        long borderBase;
        float borderAlpha;
        // The border follows the same split: accentColor at 45% for status 2, accentSecondary at
        // 55% otherwise.
        if (status == 2) {
            borderBase = homeColors.accentColor;
            borderAlpha = 0.45F;
        } else {
            borderBase = homeColors.accentSecondary;
            borderAlpha = 0.55F;
        }
        // A disabled button draws at 52% alpha, and the same enabled flag is passed with the queue
        // and onClick to the last modifier.
        UiModifier buttonModifier = FoundationKt.clickable(DrawKt.alpha(FoundationKt.border(gradientBackground,
                borderWidth, ColorValue.withAlpha(borderBase, borderAlpha), ShapeDefaults.roundedCorner(corner)),
                enabled ? 1.0F : 0.52F), suspendingQueue, enabled, onClick, 24);
        BoxAlignment center = ComposeConstants.boxCenter;
        composer.startReplaceGroup(733328855);
        LayoutPolicy boxPolicy = BoxLayout.measurePolicy(center, false, composer);
        composer.startReplaceGroup(-1323940314);
        int keyHash = composer.compositeKeyHash;
        LocalsMap locals = composer.currentLocals();
        ComposeNodes.instance.getClass();
        NodeConstructor nodeConstructor = NodeFactories.nodeConstructor;
        ComposableContent content = LayoutKt.modifierMaterializerOf(buttonModifier);
        if (!(composer.applier instanceof NodeApplier)) {
            UiSupport.invalidApplier();
            throw null;
        }
        composer.startNode();
        if (composer.inserting) {
            composer.createNode(nodeConstructor);
        } else {
            composer.useNode();
        }
        ComposeSupport.setNodeValue(composer, boxPolicy, NodeFactories.setMeasurePolicy);
        ComposeSupport.setNodeValue(composer, locals, NodeFactories.setLocals);
        NodeUpdate setKeyHash = NodeFactories.setKeyHash;
        if (composer.inserting || !Checks.equal(composer.rememberedValue(), keyHash)) {
            ComposeUtils.storeAndInvoke(keyHash, composer, keyHash, setKeyHash);
        }
        ComposeUtils.invokeAndStartGroup(0, content, new ComposeBlock(composer), composer, 2058660585);
        // The ripple box is active only while the button is enabled and status is not 2.
        Checks.rippleBox(BoxScopeInstance.matchParentSize(), enabled && status != 2, composer, 0, 0);
        // The content lambda receives homeState and homeColors; animatedContent is keyed by
        // homeState.actionIcon under the label home-action.
        BitOps.animatedContent(homeState.actionIcon, null, null, null, "home-action", null,
                ComposeSupport.composableLambda(composer, -672043133, new ActionLambda(homeState, 1, homeColors)),
                composer, 1597440, 46);
        composer.endGroup(false);
        composer.endGroup(true);
        composer.endGroup(false);
        composer.endGroup(false);
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // ConnectButtonUpdate stores resolvedModifier together with defaults.
            scope.block = new ConnectButtonUpdate(homeState, homeColors, onClick, onButtonCenter, resolvedModifier, changed, defaults);
        }
    }

    /**
     * Row of two equal ActionCards spaced 9 apart: a connection test card in card colours, and a
     * cleanup card in the caution colour. The first is enabled unless locked. The second is
     * enabled only when not cleaning, not safe and not locked, so any one of these disables it.
     */
    public static final void ConnectionSection(HomeState homeState, HomeColors homeColors, HomeActions homeActions,
            ComposeScope composeScope, int changed) {
        ComposeState composer = (ComposeState) composeScope;
        composer.startGroup(-1435288806);
        ModifierCompanion companion = ModifierCompanion.instance;
        UiModifier rowModifier = PaddingKt.padding(SizeKt.fillMaxWidth(companion, 1.0F),
                0.0F, 10, 0.0F, 0.0F, 13);
        StartArrangement start = Arrangements.start;
        SpacedArrangement spaced = new SpacedArrangement(9);
        composer.startReplaceGroup(693286680);
        LayoutPolicy rowPolicy = RowLayout.measurePolicy(spaced, ComposeConstants.verticalTop, composer);
        composer.startReplaceGroup(-1323940314);
        int keyHash = composer.compositeKeyHash;
        LocalsMap locals = composer.currentLocals();
        ComposeNodes.instance.getClass();
        NodeConstructor nodeConstructor = NodeFactories.nodeConstructor;
        ComposableContent content = LayoutKt.modifierMaterializerOf(rowModifier);
        if (!(composer.applier instanceof NodeApplier)) {
            UiSupport.invalidApplier();
            throw null;
        }
        composer.startNode();
        if (composer.inserting) {
            composer.createNode(nodeConstructor);
        } else {
            composer.useNode();
        }
        ComposeSupport.setNodeValue(composer, rowPolicy, NodeFactories.setMeasurePolicy);
        ComposeSupport.setNodeValue(composer, locals, NodeFactories.setLocals);
        NodeUpdate setKeyHash = NodeFactories.setKeyHash;
        if (composer.inserting || !Checks.equal(composer.rememberedValue(), keyHash)) {
            ComposeUtils.storeAndInvoke(keyHash, composer, keyHash, setKeyHash);
        }
        ComposeUtils.invokeAndStartGroup(0, content, new ComposeBlock(composer), composer, 2058660585);
        // The hint text switches on status 2.
        String connectHint = homeState.status == 2 ? "\u8fde\u63a5\u7a33\u5b9a\uff0c\u968f\u65f6\u53ef\u68c0\u6d4b"
                : "\u67e5\u770b\u672c\u673a\u8fde\u63a5\u72b6\u6001";
        ComposableContent connectIcon = ComposeSupport.composableLambda(composer, -921498348, new IconLambda(homeColors, 2));
        boolean locked = homeState.locked;
        // 390 is 0x186: slot 0 and slot 2 (the icon) read 6, and the other slots are 0, so
        // ActionCard asks the composer about those arguments itself.
        ActionCard("\u8fde\u63a5\u9a8c\u8bc1", connectHint, connectIcon, homeColors.cardColor,
                homeColors.borderColor, homeColors.textPrimary, homeColors.textSecondary,
                !locked, LayoutWeight.weighted(companion), homeActions.onConnectTest, composer, 390, 0);
        boolean cleaning = homeState.cleaning;
        String cleanTitle = cleaning ? "\u6b63\u5728\u6e05\u7406" : "\u6e05\u7406\u73af\u5883";
        String cleanHint = cleaning ? "\u6b63\u5728\u5b89\u5168\u5904\u7406\uff0c\u8bf7\u7a0d\u5019"
                : "\u67e5\u770b\u8303\u56f4\u5e76\u786e\u8ba4";
        ComposableContent cleanIcon = ContentSlots.cleanupIcon;
        long caution = ColorTokens.caution;
        // The caution colour at 12% fills the card and at 38% borders it; the title uses the full
        // caution colour.
        ActionCard(cleanTitle, cleanHint, cleanIcon, ColorValue.withAlpha(caution, 0.12F),
                ColorValue.withAlpha(caution, 0.38F), caution, homeColors.textSecondary,
                !cleaning && !homeState.safe && !locked, LayoutWeight.weighted(companion), homeActions.onCleanup,
                composer, 224640, 0);
        composer.endGroup(false);
        composer.endGroup(true);
        composer.endGroup(false);
        composer.endGroup(false);
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // ConnectRecompose is shared with SettingsSection; the trailing 1 here versus 0 there
            // tells the two captures apart.
            scope.block = new ConnectRecompose(homeState, homeColors, homeActions, changed, 1);
        }
    }

    /**
     * Titled card column of three InfoCards: the scope label from rangeLabel, the floating hint
     * state, and the current rule. Each row passes its own HomeActions callback as the tap target.
     */
    public static final void SettingsSection(HomeState homeState, HomeColors homeColors, HomeActions homeActions,
            ComposeScope composeScope, int changed) {
        ComposeState composer = (ComposeState) composeScope;
        composer.startGroup(1467952548);
        ModifierCompanion companion = ModifierCompanion.instance;
        Texts.text("\u8fde\u63a5\u8bbe\u7f6e", PaddingKt.padding(companion, 0.0F, 20, 0.0F, 7, 5),
                homeColors.textPrimary, Checks.sp(14), null, TextWeight.bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199734,
                0, 131024);
        UiModifier width = SizeKt.fillMaxWidth(companion, 1.0F);
        float corner = 18;
        UiModifier clipped = DrawKt.clip(width, ShapeDefaults.roundedCorner(corner));
        RectShape rectangle = ComposeSupport.rectangleShape;
        UiModifier background = FoundationKt.background(clipped, homeColors.cardColor, rectangle);
        CornerShape shape = ShapeDefaults.roundedCorner(corner);
        UiModifier cardModifier = PaddingKt.padding(FoundationKt.border(background,
                1, homeColors.borderColor, shape), 13, 0.0F, 2);
        composer.startReplaceGroup(-483455358);
        LayoutPolicy columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, ComposeConstants.horizontalStart, composer);
        composer.startReplaceGroup(-1323940314);
        int keyHash = composer.compositeKeyHash;
        LocalsMap locals = composer.currentLocals();
        ComposeNodes.instance.getClass();
        NodeConstructor nodeConstructor = NodeFactories.nodeConstructor;
        ComposableContent content = LayoutKt.modifierMaterializerOf(cardModifier);
        if (!(composer.applier instanceof NodeApplier)) {
            UiSupport.invalidApplier();
            throw null;
        }
        composer.startNode();
        if (composer.inserting) {
            composer.createNode(nodeConstructor);
        } else {
            composer.useNode();
        }
        ComposeSupport.setNodeValue(composer, columnPolicy, NodeFactories.setMeasurePolicy);
        ComposeSupport.setNodeValue(composer, locals, NodeFactories.setLocals);
        NodeUpdate setKeyHash = NodeFactories.setKeyHash;
        if (composer.inserting || !Checks.equal(composer.rememberedValue(), keyHash)) {
            ComposeUtils.storeAndInvoke(keyHash, composer, keyHash, setKeyHash);
        }
        ComposeUtils.invokeAndStartGroup(0, content, new ComposeBlock(composer), composer, 2058660585);
        // 4486 is 0x1186: slots 0 and 2 read 6, slot 3 has its 8-bit set, and slot 1, the value
        // text, is left for InfoCard's own calls.
        InfoCard("\u5e94\u7528\u8303\u56f4", rangeLabel(homeState.scope),
                ComposeSupport.composableLambda(composer, -1833608060, new IconLambda(homeColors, 0)), homeColors,
                homeActions.onManageApps, composer, 4486);
        // The value picks one of two literals on floatingHint; this icon lambda also receives
        // homeState, unlike the other two.
        InfoCard("\u60ac\u6d6e\u63d0\u793a", homeState.floatingHint ? "\u5df2\u5f00\u542f" : "\u5df2\u5173\u95ed",
                ComposeSupport.composableLambda(composer, -36352723, new StateIconLambda(homeState, 13, homeColors)),
                homeColors, homeActions.onFloatingHint, composer, 4486);
        // The rule value joins a literal, ruleName, a separator and ruleDetail.
        InfoCard("\u5f53\u524d\u89c4\u5219", "\u89c4\u5219 " + homeState.ruleName + " \u00b7 " + homeState.ruleDetail,
                ComposeSupport.composableLambda(composer, -1693358964, new IconLambda(homeColors, 1)), homeColors,
                homeActions.onRules, composer, 4486);
        composer.endGroup(false);
        composer.endGroup(true);
        composer.endGroup(false);
        composer.endGroup(false);
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ConnectRecompose(homeState, homeColors, homeActions, changed, 0);
        }
    }

    /**
     * Rounded square of the given size and corner, filled with a gradient from accentColor at 24% to
     * deepColor and bordered 1 wide. If the app has a bitmap icon, it is drawn clipped to the same
     * corner with the app label as its description. Otherwise the default app icon is drawn at 48%
     * of size, tinted accentSecondary.
     */
    public static final void AppIcon(AppEntry app, float size, HomeColors homeColors, float corner, ComposeScope composeScope,
            int changed) {
        ComposeState composer = (ComposeState) composeScope;
        composer.startGroup(303021611);
        // A null app and an app without an icon both lead to a null bitmap, which the lookup below
        // is keyed on.
        Bitmap bitmap = app != null ? app.icon : null;
        composer.startReplaceGroup(-710812063);
        boolean bitmapChanged = composer.changed(bitmap);
        Object rememberedValue = composer.rememberedValue();
        // The painter is rebuilt only when the bitmap reference changes, so a new AppEntry holding
        // the same bitmap reuses it; a null app or null bitmap stores null.
        if (bitmapChanged || rememberedValue == ComposeConstants.emptySentinel) {
            Bitmap iconBitmap;
            if (app != null && (iconBitmap = app.icon) != null) {
                rememberedValue = new BitmapIconPainter(iconBitmap);
            } else {
                rememberedValue = null;
            }
            composer.updateRememberedValue(rememberedValue);
        }
        IconPainter painter = (IconPainter) rememberedValue;
        composer.endGroup(false);
        ModifierCompanion companion = ModifierCompanion.instance;
        UiModifier clipped = DrawKt.clip(SizeKt.size(companion, size),
                ShapeDefaults.roundedCorner(corner));
        ColorValue[] colors = new ColorValue[2];
        // The gradient stops are accentColor at 24% alpha and deepColor, running between
        // GradientOffsets.start and GradientOffsets.end.
        long tint = ColorValue.withAlpha(homeColors.accentColor, 0.24F);
        colors[0] = new ColorValue(tint);
        colors[1] = new ColorValue(homeColors.deepColor);
        List list = BitOps.toList(colors);
        long start = GradientOffsets.start;
        long end = GradientOffsets.end;
        UiModifier background = FoundationKt.background(clipped, new LinearGradientBrush(list, start, end, 0),
                null, 6);
        CornerShape shape = ShapeDefaults.roundedCorner(corner);
        UiModifier boxModifier = FoundationKt.border(background, 1, homeColors.borderColor, shape);
        BoxAlignment center = ComposeConstants.boxCenter;
        composer.startReplaceGroup(733328855);
        LayoutPolicy boxPolicy = BoxLayout.measurePolicy(center, false, composer);
        composer.startReplaceGroup(-1323940314);
        int keyHash = composer.compositeKeyHash;
        LocalsMap locals = composer.currentLocals();
        ComposeNodes.instance.getClass();
        NodeConstructor nodeConstructor = NodeFactories.nodeConstructor;
        ComposableContent content = LayoutKt.modifierMaterializerOf(boxModifier);
        if (!(composer.applier instanceof NodeApplier)) {
            UiSupport.invalidApplier();
            throw null;
        }
        composer.startNode();
        if (composer.inserting) {
            composer.createNode(nodeConstructor);
        } else {
            composer.useNode();
        }
        ComposeSupport.setNodeValue(composer, boxPolicy, NodeFactories.setMeasurePolicy);
        ComposeSupport.setNodeValue(composer, locals, NodeFactories.setLocals);
        NodeUpdate setKeyHash = NodeFactories.setKeyHash;
        if (composer.inserting || !Checks.equal(composer.rememberedValue(), keyHash)) {
            ComposeUtils.storeAndInvoke(keyHash, composer, keyHash, setKeyHash);
        }
        ComposeUtils.invokeAndStartGroup(0, content, new ComposeBlock(composer), composer, 2058660585);
        if (painter != null) {
            composer.startReplaceGroup(1182690318);
            FoundationKt.Image(painter, app != null ? app.label : null,
                    DrawKt.clip(SizeKt.FILL_MAX_SIZE,
                    ShapeDefaults.roundedCorner(corner)), composer, 8);
            composer.endGroup(false);
        } else {
            composer.startReplaceGroup(1182690532);
            VectorIcon icon = UiSupport.defaultAppIcon();
            long iconTint = homeColors.accentSecondary;
            // Example: size = 58 gives a 27.84 icon, and size = 42 gives 20.16.
            IconView.icon(icon, null, SizeKt.size(companion, 0.48F * size), iconTint,
                    composer, 48, 0);
            composer.endGroup(false);
        }
        composer.endGroup(false);
        composer.endGroup(true);
        composer.endGroup(false);
        composer.endGroup(false);
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // AppIconUpdate captures app, both sizes and the colours, so a re-run redraws the same
            // icon.
            scope.block = new AppIconUpdate(app, size, homeColors, corner, changed);
        }
    }
}
