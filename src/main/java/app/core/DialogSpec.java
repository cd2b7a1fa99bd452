package app.core;

/**
 * One dialog for DialogController: tone, texts, and the callbacks of its buttons. onConfirm and
 * onCancel are Function1Type (they get the dismiss handle) or ConfigValue; onDismiss runs once when
 * the dialog leaves the queue. The 11-argument form is Kotlin's $default call: bit i of the mask
 * gives argument i its default.
 */
public final class DialogSpec {

    public final DialogTone tone;
    public final String title;
    public final String message;
    public final String confirmText;
    /** No cancel button when null. */
    public final String cancelText;
    /** Destructive confirm: the confirm button takes the tone's colour. */
    public final boolean destructive;
    /** A tap on the backdrop dismisses the dialog. */
    public final boolean dismissOnBackdrop;
    public final Object onConfirm;
    public final Object onCancel;
    public final Object onDismiss;

    public DialogSpec(DialogTone tone, String title, String message, String confirmText, String cancelText,
                      boolean destructive, boolean dismissOnBackdrop, Object onConfirm, Object onCancel, Object onDismiss) {
        this.tone = tone;
        this.title = title;
        this.message = message;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
        this.destructive = destructive;
        this.dismissOnBackdrop = dismissOnBackdrop;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.onDismiss = onDismiss;
    }

    public DialogSpec(DialogTone tone, String title, String message, String confirmText, String cancelText,
                      boolean destructive, boolean dismissOnBackdrop, Object onConfirm, Object onCancel, Object onDismiss, int mask) {
        this(tone, title, message, confirmText,
                (mask & 16) != 0 ? null : cancelText,
                (mask & 32) == 0 && destructive,
                (mask & 64) != 0 || dismissOnBackdrop,
                (mask & 128) != 0 ? null : onConfirm,
                (mask & 256) != 0 ? null : onCancel,
                (mask & 512) != 0 ? null : onDismiss);
    }
}
