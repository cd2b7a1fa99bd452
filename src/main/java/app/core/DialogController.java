package app.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The app's dialog queue. show() may be called from any thread; the queue is a snapshot state, so
 * Checks.renderDialogs recomposes and draws its head. Each shown dialog gets a dismiss handle that
 * removes it once and then runs its onDismiss.
 */
public final class DialogController {

    private final SnapshotState queue = StateFactory.mutableStateOf(Collections.emptyList(), SnapshotPolicy.DEFAULT);

    public void show(DialogSpec spec) {
        synchronized (this) {
            List<DialogSpec> next = new ArrayList<>(items());
            next.add(spec);
            queue.setValue(Collections.unmodifiableList(next));
        }
    }

    /** The dialog on screen, or null. */
    public DialogSpec current() {
        List<DialogSpec> items = items();
        return items.isEmpty() ? null : items.get(0);
    }

    /** The handle a dialog's buttons get: invoke() dismisses it. */
    public ConfigValue dismissHandle(DialogSpec spec) {
        return new Dismiss(this, spec);
    }

    /**
     * A button of the dialog: a Function1Type callback gets the dismiss handle and decides itself;
     * a ConfigValue callback runs and the dialog closes; without a callback the dialog just closes.
     */
    public ConfigValue press(DialogSpec spec, Object callback) {
        return new Press(dismissHandle(spec), callback);
    }

    /** Removes the dialog; true if it was still queued. */
    public boolean remove(DialogSpec spec) {
        synchronized (this) {
            List<DialogSpec> next = new ArrayList<>(items());
            if (!next.remove(spec)) return false;
            queue.setValue(Collections.unmodifiableList(next));
            return true;
        }
    }

    @SuppressWarnings("unchecked")
    private List<DialogSpec> items() {
        return (List<DialogSpec>) queue.getValue();
    }

    private static final class Press implements ConfigValue {
        private final ConfigValue dismiss;
        private final Object callback;

        Press(ConfigValue dismiss, Object callback) {
            this.dismiss = dismiss;
            this.callback = callback;
        }

        @Override
        public Object invoke() {
            if (callback instanceof Function1Type) {
                return ((Function1Type) callback).invoke(dismiss);
            }
            if (callback instanceof ConfigValue) {
                ((ConfigValue) callback).invoke();
            }
            return dismiss.invoke();
        }
    }

    /** Closes a dialog kept in an open-state (Checks.renderDialog), after running its action. */
    public static final class Close implements ConfigValue {
        private final SnapshotState open;
        private final ConfigValue action;

        public Close(SnapshotState open, ConfigValue action) {
            this.open = open;
            this.action = action;
        }

        @Override
        public Object invoke() {
            if (action != null) action.invoke();
            open.setValue(Boolean.FALSE);
            return UnitValue.INSTANCE;
        }
    }

    /** Dismisses one dialog, at most once, and then runs its onDismiss. */
    private static final class Dismiss implements ConfigValue {
        private final DialogController controller;
        private final DialogSpec spec;

        Dismiss(DialogController controller, DialogSpec spec) {
            this.controller = controller;
            this.spec = spec;
        }

        @Override
        public Object invoke() {
            if (controller.remove(spec) && spec.onDismiss instanceof ConfigValue) {
                ((ConfigValue) spec.onDismiss).invoke();
            }
            return UnitValue.INSTANCE;
        }
    }
}
