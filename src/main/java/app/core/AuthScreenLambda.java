/*
 * Composable content for the auth screen, chosen by variant. Even variants draw content and odd
 * ones wrap the previous even variant in a surface: 1 wraps 0, 3 wraps 2, and the default wraps 4.
 * Variant 0 picks one of three branches from the activity's isStartupDone(), authReady and
 * authState. Variant 2 runs a transition keyed on isStartupDone(). Variant 4 draws AuthContent
 * and the dialog queue with no condition. All state is read from the activity on each pass, so
 * changes to it show on recomposition.
 */
package app.core;

import com.syrotia.app.AuthActivity;

public final class AuthScreenLambda extends ComposeLambdaBase implements Function2Type {
    public final int variant;
    public final AuthActivity activity;

    public AuthScreenLambda(AuthActivity activity, int variant) {
        super(2);
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object scope, Object flags) {
        // Every branch is the same: scope is cast to ComposeScope and flags is narrowed from a
        // Number to an int. The variant is acted on only inside render, and flags that are not a
        // Number throw.
        switch (variant) {
            case 0:
                render((ComposeScope) scope, ((Number) flags).intValue());
                return UnitValue.INSTANCE;
            case 1:
                render((ComposeScope) scope, ((Number) flags).intValue());
                return UnitValue.INSTANCE;
            case 2:
                render((ComposeScope) scope, ((Number) flags).intValue());
                return UnitValue.INSTANCE;
            case 3:
                render((ComposeScope) scope, ((Number) flags).intValue());
                return UnitValue.INSTANCE;
            case 4:
                render((ComposeScope) scope, ((Number) flags).intValue());
                return UnitValue.INSTANCE;
            default:
                render((ComposeScope) scope, ((Number) flags).intValue());
                return UnitValue.INSTANCE;
        }
    }

    /**
     * Each case starts with the same skip test, then draws its content or builds a wrapped lambda
     * of another variant, always with the same activity.
     */
    public final void render(ComposeScope scope, int flags) {
        switch (variant) {
            case 0: {
                // Nothing to redraw: let the composer skip this group.
                if ((flags & 11) == 2 && ((ComposeState) scope).isSkipping()) {
                    ((ComposeState) scope).skipToGroupEnd();
                    return;
                }
                // Each of the three branches opens a group with its own constant key and closes it
                // before the return, so each pass leaves exactly one balanced group. Dropping an
                // endGroup would leave the composer inside an open group.
                if (!activity.isStartupDone()) {
                    ((ComposeState) scope).startGroup(-806262856);
                    Checks.renderSplash(new AuthenticationError(activity, 4), (ComposeState) scope, 0);
                    ((ComposeState) scope).endGroup(false);
                } else if (activity.authReady && (activity.authState == 1 || activity.authState == 2)) {
                    ((ComposeState) scope).startGroup(-806262585);
                    // Reached only when isStartupDone() is true, authReady is set and authState
                    // is 1 or 2. Any other state, such as 0 or 3, falls through to the loading
                    // branch.
                    AuthActivity.AuthContent(activity, scope, 8);
                    Checks.renderDialogs(activity.dialogQueue, scope, 0);
                    ((ComposeState) scope).endGroup(false);
                } else {
                    ((ComposeState) scope).startGroup(-806262399);
                    ComposeDefaults.renderLoading(null, (ComposeState) scope, 0, 1);
                    ((ComposeState) scope).endGroup(false);
                }
                return;
            }
            case 1: {
                // The low bits of flags are masked with 11. For example, flags 2 gives 2 & 11 = 2,
                // so the content is skipped if the composer is skipping. Flags 3 gives 3, so it is
                // always redrawn.
                if ((flags & 11) == 2 && ((ComposeState) scope).isSkipping()) {
                    ((ComposeState) scope).skipToGroupEnd();
                    return;
                }
                // Variant 0 is passed as the surface content through wrapLambda under a fixed key.
                // A new AuthScreenLambda is built on each pass.
                Checks.renderSurface(
                    null,
                    null,
                    null,
                    ComposeRuntime.wrapLambda(scope, -1384574856, new AuthScreenLambda(activity, 0)),
                    scope,
                    3072,
                    7
                );
                return;
            }
            case 2: {
                if ((flags & 11) == 2 && ((ComposeState) scope).isSkipping()) {
                    ((ComposeState) scope).skipToGroupEnd();
                    return;
                }
                // The transition is driven by the boolean from isStartupDone() and labelled by
                // the fixed string. Its content is SecurityErrorScreenLambda variant 1.
                BitOps.renderTransition(
                    activity.isStartupDone(),
                    null,
                    TransitionSpecs.DEFAULT,
                    null,
                    "startup-auth-transition",
                    null,
                    ComposeRuntime.wrapLambda(scope, 1706338948, new SecurityErrorScreenLambda(1, activity)),
                    scope,
                    1597824,
                    42
                );
                // The dialog queue is emitted after the transition, and only while
                // isStartupDone() is true.
                if (activity.isStartupDone()) {
                    Checks.renderDialogs(activity.dialogQueue, scope, 0);
                }
                return;
            }
            case 3: {
                if ((flags & 11) == 2 && ((ComposeState) scope).isSkipping()) {
                    ((ComposeState) scope).skipToGroupEnd();
                    return;
                }
                Checks.renderSurface(
                    null,
                    null,
                    null,
                    ComposeRuntime.wrapLambda(scope, -1805720153, new AuthScreenLambda(activity, 2)),
                    scope,
                    3072,
                    7
                );
                return;
            }
            case 4: {
                if ((flags & 11) == 2 && ((ComposeState) scope).isSkipping()) {
                    ((ComposeState) scope).skipToGroupEnd();
                    return;
                }
                // Unlike variant 0, this draws AuthContent and the dialogs without checking
                // authReady or authState.
                AuthActivity.AuthContent(activity, scope, 8);
                Checks.renderDialogs(activity.dialogQueue, scope, 0);
                return;
            }
            default: {
                if ((flags & 11) == 2 && ((ComposeState) scope).isSkipping()) {
                    ((ComposeState) scope).skipToGroupEnd();
                    return;
                }
                // The default covers variant 5 and any other value outside 0 to 4, and wraps
                // variant 4.
                Checks.renderSurface(
                    null,
                    null,
                    null,
                    ComposeRuntime.wrapLambda(scope, 1224814126, new AuthScreenLambda(activity, 4)),
                    scope,
                    3072,
                    7
                );
                return;
            }
        }
    }
}
