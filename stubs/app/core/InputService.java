package app.core;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** Stand-in for Compose's PlatformTextInputService: asks the input method about a view. */
public final class InputService {
    public final View view;

    public InputService(View view) {
        this.view = view;
    }

    public void sendCommand(InputCommand command) {
        if (command == InputCommand.ShowKeyboard) {
            // Shows the soft keyboard at once, while Compose's Android text input service queues
            // such commands and applies them on a later frame.
            InputMethodManager imm = (InputMethodManager) this.view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(this.view, 0);
            }
        }
    }
}
