package app.core;

import java.util.ArrayList;

// Stand-in for Compose UI's LayoutNode: one node of the composed tree. Layout nodes take their kind
// from their measure policy; leaf composables set a leaf kind and their values. ViewBinder maps the
// tree onto Views after every composition pass.
public class UiNode {
    public static final int BOX = 0, ROW = 1, COLUMN = 2, TEXT = 3, FIELD = 4, BUTTON = 5, IMAGE = 6, SPACER = 7, DIALOG = 8;

    public int kind = BOX;
    public LayoutPolicy policy;
    public UiModifier modifier = Modifier.INSTANCE;
    public final ArrayList<UiNode> children = new ArrayList<>();

    // Leaf values: the text of TEXT, the value of FIELD, the label of BUTTON, the content
    // description of IMAGE.
    public String text;
    public TextSpec style;
    // FIELD: placeholder, keyboard type (an InputType), single line, onValueChange (Function1Type)
    // and the IME action (ConfigValue, Function0Type or Function1Type).
    public String hint;
    public int inputType = android.text.InputType.TYPE_CLASS_TEXT;
    public boolean singleLine = true;
    public Object onValueChange;
    public Object onAction;
    // BUTTON and DIALOG: enabled and the click (for DIALOG: a backdrop tap, run only if onClick is set).
    public boolean enabled = true;
    public Object onClick;
    // IMAGE: a BitmapIconPainter, a VectorIcon or a Bitmap; its tint colour (0 = none).
    public Object image;
    public long tint;

    /** Clears the leaf values before a composable sets them again in a pass. */
    void resetValues() {
        text = null;
        style = null;
        hint = null;
        inputType = android.text.InputType.TYPE_CLASS_TEXT;
        singleLine = true;
        onValueChange = null;
        onAction = null;
        enabled = true;
        onClick = null;
        image = null;
        tint = 0;
    }

    /** The layout kind a measure policy gives, or the leaf kind. */
    int viewKind() {
        return kind == BOX && policy != null ? policy.kind : kind;
    }
}
