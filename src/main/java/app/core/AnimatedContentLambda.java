/*
 * Composable body that shows one keyed piece of content inside an animated visibility wrapper
 * driven by a shared state transition. It remembers the enter and exit pair produced by the mapper
 * and recomputes the exit only when this key's target status flips. It also keeps a modifier
 * flagging whether the key is the current target, and hands all of it with the content lambda to
 * animatedPresence. Each remembered value sits in its own group, and the groups are read in a
 * fixed order.
 */
package app.core;

import androidx.compose.ui.layout.LayoutKt;

public final class AnimatedContentLambda extends ComposeLambdaBase implements Function2Type {
    public final StateTransition stateHolder;
    public final Object key;
    public final Function1Type mapper;
    public final ContentScope scope;
    public final ContentTransitionSpec transition;
    public final ContentBody content;

    public AnimatedContentLambda(StateTransition stateHolder, Object key, Function1Type mapper, ContentScope scope, ContentTransitionSpec transition, ContentBody content) {
        super(2);
        this.stateHolder = stateHolder;
        this.key = key;
        this.mapper = mapper;
        this.scope = scope;
        this.transition = transition;
        this.content = content;
    }

    @Override // app.core.Function2Type
    public final Object invoke(Object composerArg, Object changedArg) {
        ComposeScope composerScope = (ComposeScope) composerArg;
        int changed = ((Number) changedArg).intValue();
        ComposeState composer = (ComposeState) composerScope;
        // Skips only when the masked change bits equal 2 and the composer allows it: 2 or 6 give 2
        // and can skip, while 3 gives 3 and runs the body.
        if ((changed & 11) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startGroup(-492369756);
            Object slot = composer.nextSlot();
            Object empty = SlotMarkers.EMPTY;
            ContentScope contentScope = this.scope;
            Function1Type mapperFn = this.mapper;
            // The mapper runs once for this slot; later passes reuse the stored pair.
            if (slot == empty) {
                slot = (TransitionPair) mapperFn.invoke(contentScope);
                composer.updateValue(slot);
            }
            composer.endGroup(false);
            TransitionPair transitionPair = (TransitionPair) slot;
            StateTransition stateHolder = this.stateHolder;
            Boolean isTarget = Boolean.valueOf(KtUtils.areEqual(stateHolder.getSegment().getTarget(), this.key));
            composer.startGroup(1157296644);
            boolean targetChanged = composer.changed(isTarget);
            Object exitSlot = composer.nextSlot();
            // Keyed on whether this key is the segment target, so a change in that status
            // recomputes the exit; the current target gets ExitSpec.NONE, while any other key
            // takes the mapper's exit, invoking the mapper again.
            if (targetChanged || exitSlot == empty) {
                if (KtUtils.areEqual(stateHolder.getSegment().getTarget(), this.key)) {
                    exitSlot = ExitSpec.NONE;
                } else {
                    exitSlot = ((TransitionPair) mapperFn.invoke(contentScope)).exit;
                }
                composer.updateValue(exitSlot);
            }
            composer.endGroup(false);
            ExitSpec exit = (ExitSpec) exitSlot;
            composer.startGroup(-492369756);
            Object modifierSlot = composer.nextSlot();
            // The modifier object is created once and reused; its flag is refreshed below on every
            // pass.
            if (modifierSlot == empty) {
                boolean matches = KtUtils.areEqual(this.key, stateHolder.targetState.getValue());
                TargetModifier targetModifier = new TargetModifier();
                targetModifier.isTarget = matches;
                modifierSlot = targetModifier;
                composer.updateValue(modifierSlot);
            }
            composer.endGroup(false);
            TargetModifier currentTargetModifier = (TargetModifier) modifierSlot;
            EnterSpec enter = transitionPair.enter;
            UiModifier layoutModifier = LayoutKt.layout(ModifierRoot.EMPTY, new ContentMeasureLambda(0, transitionPair));
            // Reads targetState rather than the segment target, keeping the flag current even
            // while the stored object is reused.
            currentTargetModifier.isTarget = KtUtils.areEqual(this.key, stateHolder.targetState.getValue());
            UiModifier modifier = layoutModifier.then(currentTargetModifier);
            NewParent newParent = new NewParent(1, this.key);
            composer.startGroup(664245165);
            boolean exitChanged = composer.changed(exit);
            Object lambdaSlot = composer.nextSlot();
            // The exit lambda is rebuilt only when the exit spec changes, so an unchanged exit
            // passes the same instance to animatedPresence.
            if (exitChanged || lambdaSlot == empty) {
                lambdaSlot = new ExitLambda(0, exit);
                composer.updateValue(lambdaSlot);
            }
            composer.endGroup(false);
            ComposeSupport.animatedPresence(this.stateHolder, newParent, modifier, enter, exit, (Function2Type) lambdaSlot, ComposeSupport.rememberLambda(composer, -616195562, new ContentLambda(this.scope, this.key, this.transition, this.content, 0)), composer, 12582912, 64);
        }
        return UnitValue.INSTANCE;
    }
}
