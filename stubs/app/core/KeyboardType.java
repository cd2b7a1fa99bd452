package app.core;

import android.text.InputType;

// Stand-in for Compose UI's KeyboardOptions/KeyboardType, as the Android input type it asks for.
public final class KeyboardType {
    public static final KeyboardType standard = new KeyboardType(InputType.TYPE_CLASS_TEXT);

    public final int inputType;

    public KeyboardType(int inputType) {
        this.inputType = inputType;
    }
}
