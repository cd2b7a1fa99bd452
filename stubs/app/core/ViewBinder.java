package app.core;

// Stand-in for Compose UI's AndroidComposeView drawing, over plain Android Views.

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;

// Stand-in for Compose UI's AndroidComposeView drawing: after every composition pass it maps the
// UiNode tree onto plain Android Views (Box -> FrameLayout, Row/Column -> LinearLayout, vertical
// scroll -> ScrollView, text -> TextView, text field -> EditText, button -> Button, image/icon ->
// ImageView, dialog -> an overlay FrameLayout). Views are reused by position and kind, so a field
// keeps its focus and a ScrollView its position. Colours of solid backgrounds, sizes, paddings,
// weights, offsets and clicks are applied; brushes are painted as plain gradients with their shape's
// corners; borders, alpha and layers are carried.
public final class ViewBinder {
    private ViewBinder() {
    }

    /** Maps the children of root onto the children of host. Main thread only. */
    public static void bind(UiNode root, ViewGroup host) {
        bindChildren(root, host);
    }

    /** What a View was made for, and the node it shows now (its listeners read the node). */
    static final class Bound {
        final String kind;
        UiNode node;
        Object onClick;
        boolean clickEnabled;
        boolean muted;
        ScrollPosition scroll;

        Bound(String kind) {
            this.kind = kind;
        }
    }

    /** The modifier chain folded into the values the Views use (dp unless said). */
    static final class Spec {
        boolean fillWidth;
        boolean fillHeight;
        float width = -1;
        float height = -1;
        float minHeight;
        float padLeft;
        float padTop;
        float padRight;
        float padBottom;
        float offsetX;
        float weight;
        boolean center;
        boolean clickable;
        boolean clickEnabled;
        Object onClick;
        ScrollPosition scroll;
        long background;
        /** Brush backgrounds, outermost first: brush, alpha, and its shape or else the clip's. */
        final List<Object[]> brushes = new ArrayList<>();
        Object clip;

        void add(UiModifier modifier) {
            if (modifier instanceof androidx.compose.foundation.layout.FillElement) {
                fillWidth |= ((androidx.compose.foundation.layout.FillElement) modifier).width;
                fillHeight |= ((androidx.compose.foundation.layout.FillElement) modifier).height;
            } else if (modifier instanceof ModifierElement) {
                ModifierElement e = (ModifierElement) modifier;
                add(e.outer);
                switch (e.type) {
                    case ModifierElement.THEN:
                        add((UiModifier) e.x);
                        break;
                    case ModifierElement.FILL_WIDTH:
                        fillWidth = true;
                        break;
                    case ModifierElement.HEIGHT:
                        height = e.a;
                        break;
                    case ModifierElement.SIZE:
                        width = e.a;
                        height = e.b;
                        break;
                    case ModifierElement.MIN_HEIGHT:
                        minHeight = e.a;
                        break;
                    case ModifierElement.PADDING:
                        padLeft += e.a;
                        padTop += e.b;
                        padRight += e.c;
                        padBottom += e.d;
                        break;
                    case ModifierElement.OFFSET:
                        // Only the horizontal part of an offset is applied, as a translation,
                        // whereas Compose's offset modifier also shifts vertically.
                        offsetX += e.a;
                        break;
                    case ModifierElement.WEIGHT:
                        weight = e.a;
                        break;
                    case ModifierElement.CENTER:
                        center = true;
                        break;
                    case ModifierElement.CLICK:
                        clickable = true;
                        clickEnabled = e.a != 0;
                        onClick = e.x;
                        break;
                    case ModifierElement.SCROLL:
                        scroll = (ScrollPosition) e.x;
                        break;
                    case ModifierElement.BACKGROUND:
                        if (e.x instanceof Long) {
                            background = (Long) e.x;
                        } else if (e.x != null) {
                            brushes.add(new Object[] {e.x, e.a, e.y != null ? e.y : clip});
                        }
                        break;
                    case ModifierElement.CLIP:
                        clip = e.x;
                        break;
                    default:
                        // Border, alpha, graphics layer and the rest are carried.
                        break;
                }
            }
        }
    }

    private static void bindChildren(UiNode parent, ViewGroup group) {
        int kind = parent.viewKind();
        LayoutPolicy policy = parent.policy;
        boolean between = policy != null && policy.arrangement instanceof SpacedArrangement && ((SpacedArrangement) policy.arrangement).between;
        float spacing = policy != null && policy.arrangement instanceof SpacedArrangement && !between ? ((SpacedArrangement) policy.arrangement).space : 0;
        List<UiNode> entries = new ArrayList<>();
        for (UiNode child : parent.children) {
            // SpaceBetween is imitated by a weight-1 Space between each pair of children, while
            // other spaced arrangements become a leading margin on every child after the first.
            if (between && !entries.isEmpty()) {
                entries.add(null);
            }
            entries.add(child);
        }
        for (int i = 0; i < entries.size(); i++) {
            UiNode child = entries.get(i);
            View existing = i < group.getChildCount() ? group.getChildAt(i) : null;
            View view = child == null ? gap(group.getContext(), existing) : bindNode(child, existing, group.getContext());
            if (view != existing) {
                if (existing != null) {
                    group.removeViewAt(i);
                }
                group.addView(view, i);
            }
            if (child == null) {
                view.setLayoutParams(new LinearLayout.LayoutParams(0, 0, 1));
            } else {
                view.setLayoutParams(layoutParams(child, kind, policy, i > 0 ? spacing : 0, group.getContext()));
            }
        }
        while (group.getChildCount() > entries.size()) {
            group.removeViewAt(group.getChildCount() - 1);
        }
    }

    private static View gap(Context context, View existing) {
        if (existing != null && existing.getTag() instanceof Bound && ((Bound) existing.getTag()).kind.equals("gap")) {
            return existing;
        }
        View space = new Space(context);
        space.setTag(new Bound("gap"));
        return space;
    }

    private static ViewGroup.LayoutParams layoutParams(UiNode node, int parentKind, LayoutPolicy parentPolicy, float leading, Context context) {
        Spec spec = spec(node);
        int width = spec.width >= 0 ? px(context, spec.width) : spec.fillWidth ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
        int height = spec.height >= 0 ? px(context, spec.height) : spec.fillHeight ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
        if (node.viewKind() == UiNode.DIALOG) {
            width = ViewGroup.LayoutParams.MATCH_PARENT;
            height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        if (parentKind == UiNode.ROW || parentKind == UiNode.COLUMN) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
            if (spec.weight > 0) {
                params.weight = spec.weight;
                if (parentKind == UiNode.ROW) {
                    params.width = 0;
                } else {
                    params.height = 0;
                }
            }
            if (parentKind == UiNode.ROW) {
                params.setMarginStart(px(context, leading));
            } else {
                params.topMargin = px(context, leading);
            }
            if (spec.center) {
                params.gravity = Gravity.CENTER;
            }
            return params;
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
        params.gravity = spec.center || parentKind == UiNode.DIALOG ? Gravity.CENTER
                : parentPolicy != null ? parentPolicy.gravity : Gravity.START | Gravity.TOP;
        return params;
    }

    static Spec spec(UiNode node) {
        Spec spec = new Spec();
        spec.add(node.modifier);
        return spec;
    }

    /** Reuses existing if it was made for the node's kind, else makes a new View; then sets its values. */
    private static View bindNode(UiNode node, View existing, Context context) {
        Spec spec = spec(node);
        int kind = node.viewKind();
        String key = kind + (spec.scroll != null ? "s" : "");
        Bound bound = existing != null && existing.getTag() instanceof Bound && ((Bound) existing.getTag()).kind.equals(key)
                ? (Bound) existing.getTag() : null;
        View view = bound != null ? existing : create(kind, spec.scroll != null, context);
        if (bound == null) {
            bound = new Bound(key);
            view.setTag(bound);
            listen(view, bound, kind);
        }
        bound.node = node;
        View content = spec.scroll != null ? ((ScrollView) view).getChildAt(0) : view;
        content.setPadding(px(context, spec.padLeft), px(context, spec.padTop), px(context, spec.padRight), px(context, spec.padBottom));
        view.setMinimumHeight(px(context, spec.minHeight));
        view.setTranslationX(px(context, spec.offsetX));
        if (spec.background != 0) {
            view.setBackgroundColor((int) spec.background);
        }
        if (!spec.brushes.isEmpty()) {
            Drawable[] layers = new Drawable[spec.brushes.size()];
            for (int i = 0; i < layers.length; i++) {
                layers[i] = gradient(spec.brushes.get(i), context);
            }
            view.setBackground(layers.length == 1 ? layers[0] : new LayerDrawable(layers));
        }
        bound.clickEnabled = spec.clickEnabled;
        bound.onClick = spec.onClick;
        if (kind != UiNode.BUTTON && kind != UiNode.DIALOG && kind != UiNode.FIELD) {
            view.setClickable(spec.clickable);
            view.setEnabled(!spec.clickable || spec.clickEnabled);
        }
        if (spec.scroll != null) {
            bindScroll((ScrollView) view, bound, spec.scroll);
        }
        switch (kind) {
            case UiNode.ROW:
            case UiNode.COLUMN:
                ((LinearLayout) content).setGravity(node.policy != null ? node.policy.gravity : Gravity.START | Gravity.TOP);
                bindChildren(node, (ViewGroup) content);
                break;
            case UiNode.BOX:
            case UiNode.DIALOG:
                bindChildren(node, (ViewGroup) content);
                break;
            case UiNode.TEXT:
                bindText((TextView) view, node.text, node.style, context);
                break;
            case UiNode.BUTTON:
                bindText((TextView) view, node.text, node.style, context);
                if (node.style == null || node.style.align == 0) {
                    ((TextView) view).setGravity(Gravity.CENTER);
                }
                view.setEnabled(node.enabled);
                break;
            case UiNode.FIELD:
                bindField((EditText) view, bound, node, context);
                break;
            case UiNode.IMAGE:
                bindImage((ImageView) view, node, context);
                break;
            default:
                break;
        }
        return view;
    }

    /** A brush background as a GradientDrawable: its colour stops, its alpha and the shape's corners. */
    private static GradientDrawable gradient(Object[] background, Context context) {
        Object brush = background[0];
        long[] stops;
        boolean vertical = true;
        if (brush instanceof GradientBrush) {
            List<?> colors = ((GradientBrush) brush).colors;
            stops = new long[colors.size()];
            for (int i = 0; i < stops.length; i++) {
                Object color = colors.get(i);
                stops[i] = color instanceof ColorValue ? ((ColorValue) color).value : (Long) color;
            }
            vertical = ((GradientBrush) brush).vertical;
        } else {
            stops = ((ColorToken) brush).colors;
        }
        GradientDrawable drawable = new GradientDrawable();
        // A brush that is not vertical is drawn from top-left to bottom-right, not between the
        // start and end points a Compose linear gradient is given.
        drawable.setOrientation(vertical ? GradientDrawable.Orientation.TOP_BOTTOM : GradientDrawable.Orientation.TL_BR);
        int[] colors = new int[stops.length];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = (int) stops[i];
        }
        drawable.setColors(colors);
        drawable.setAlpha(Math.round(255 * Math.max(0, Math.min(1, (Float) background[1]))));
        if (background[2] instanceof ShapeRef) {
            ShapeRef shape = (ShapeRef) background[2];
            // GradientDrawable keeps a radius to half the shorter side, so a pill is a large radius.
            drawable.setCornerRadius(shape.pill ? Float.MAX_VALUE : px(context, shape.cornerDp));
        }
        return drawable;
    }

    private static View create(int kind, boolean scroll, Context context) {
        View view;
        switch (kind) {
            case UiNode.ROW:
            case UiNode.COLUMN:
                LinearLayout linear = new LinearLayout(context);
                linear.setOrientation(kind == UiNode.ROW ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
                view = linear;
                break;
            case UiNode.BOX:
                view = new FrameLayout(context);
                break;
            case UiNode.DIALOG:
                view = new FrameLayout(context);
                // A dialog becomes a dimmed, raised overlay inside the host that swallows taps
                // behind it, unlike Compose's Dialog, which opens its own window.
                view.setBackgroundColor(0x99000000);
                view.setClickable(true);
                view.setTranslationZ(1000);
                break;
            case UiNode.TEXT:
                view = new TextView(context);
                break;
            case UiNode.BUTTON:
                view = new Button(context);
                break;
            case UiNode.FIELD:
                view = new EditText(context);
                break;
            case UiNode.IMAGE:
                view = new ImageView(context);
                break;
            default:
                view = new View(context);
                break;
        }
        if (!scroll) {
            return view;
        }
        ScrollView scrollView = new ScrollView(context);
        scrollView.setFillViewport(true);
        scrollView.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return scrollView;
    }

    /** The listeners read bound at the time of the event, so they always call the latest callbacks. */
    private static void listen(View view, Bound bound, int kind) {
        if (kind == UiNode.BUTTON) {
            view.setOnClickListener(v -> {
                if (bound.node.enabled) {
                    call(bound.node.onClick);
                }
            });
        } else if (kind == UiNode.DIALOG) {
            view.setOnClickListener(v -> {
                if (bound.node.onClick != null) {
                    call(bound.node.onClick);
                }
            });
        } else if (kind != UiNode.FIELD) {
            // View.performClick reaches the listener even on a disabled View, so enabled is checked here.
            view.setOnClickListener(v -> {
                if (bound.onClick != null && bound.clickEnabled) {
                    call(bound.onClick);
                }
            });
        }
        if (kind == UiNode.FIELD) {
            EditText field = (EditText) view;
            field.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (!bound.muted && bound.node.onValueChange instanceof Function1Type) {
                        ((Function1Type) bound.node.onValueChange).invoke(s.toString());
                    }
                }
            });
            field.setOnEditorActionListener((v, actionId, event) -> {
                if (bound.node.onAction == null) {
                    return false;
                }
                call(bound.node.onAction);
                return true;
            });
        }
    }

    private static void bindScroll(ScrollView view, Bound bound, ScrollPosition position) {
        if (bound.scroll != position) {
            bound.scroll = position;
            int offset = position.value;
            view.setOnScrollChangeListener((v, x, y, oldX, oldY) -> bound.scroll.value = y);
            if (offset > 0) {
                view.post(() -> view.scrollTo(0, offset));
            }
        }
    }

    private static void bindText(TextView view, String text, TextSpec style, Context context) {
        if (!TextUtils.equals(view.getText(), text)) {
            view.setText(text);
        }
        if (style == null) {
            return;
        }
        if (style.color != 0) {
            view.setTextColor((int) style.color);
        }
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, style.fontSizeSp);
        // Only bold or normal is chosen, with 600 as the bold threshold, so a weight such as 500
        // draws as 400; Compose can use the exact weight on newer platforms.
        view.setTypeface(Typeface.create(style.monospace ? Typeface.MONOSPACE : Typeface.DEFAULT, style.weight >= 600 ? Typeface.BOLD : Typeface.NORMAL));
        if (style.letterSpacing != 0) {
            float spacing = Checks.unitValue(style.letterSpacing);
            view.setLetterSpacing(Checks.isEm(style.letterSpacing) ? spacing : spacing / style.fontSizeSp);
        }
        // A line height in em is ignored here, while Compose's Text scales an em line height by
        // the font size.
        if (style.lineHeight != 0 && !Checks.isEm(style.lineHeight)) {
            view.setLineHeight(Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, Checks.unitValue(style.lineHeight),
                    context.getResources().getDisplayMetrics())));
        }
        view.setGravity(style.align == 3 ? Gravity.CENTER_HORIZONTAL : style.align == 6 || style.align == 2 ? Gravity.END : Gravity.START);
        view.setHorizontallyScrolling(!style.softWrap);
        view.setMinLines(style.minLines);
        view.setMaxLines(style.maxLines);
        view.setEllipsize(style.ellipsis ? TextUtils.TruncateAt.END : null);
    }

    private static void bindField(EditText view, Bound bound, UiNode node, Context context) {
        String value = node.text == null ? "" : node.text;
        if (!value.contentEquals(view.getText())) {
            bound.muted = true;
            view.setText(value);
            view.setSelection(value.length());
            bound.muted = false;
        }
        view.setHint(node.hint);
        if (view.getInputType() != node.inputType) {
            view.setInputType(node.inputType);
        }
        if ((view.getMaxLines() == 1) != node.singleLine) {
            view.setSingleLine(node.singleLine);
        }
        // The IME action is always Done, whatever the field asks for; Compose's text field takes
        // it from its keyboard options.
        view.setImeOptions(EditorInfo.IME_ACTION_DONE);
        view.setEnabled(node.enabled);
        if (node.style != null && node.style.color != 0) {
            view.setTextColor((int) node.style.color);
        }
    }

    private static void bindImage(ImageView view, UiNode node, Context context) {
        view.setContentDescription(node.text);
        Object image = node.image;
        if (image instanceof BitmapIconPainter) {
            image = ((BitmapIconPainter) image).bitmap;
        }
        if (image instanceof Bitmap) {
            view.setImageBitmap((Bitmap) image);
        } else if (image instanceof VectorIcon) {
            view.setImageDrawable(vector((VectorIcon) image, px(context, ((VectorIcon) image).width)));
        } else {
            view.setImageDrawable(null);
        }
        if (node.tint != 0) {
            view.setColorFilter((int) node.tint, PorterDuff.Mode.SRC_IN);
        } else {
            view.clearColorFilter();
        }
    }

    /** A vector's filled paths as a drawable of its default size. */
    private static ShapeDrawable vector(VectorIcon icon, int sizePx) {
        Path path = new Path();
        for (Object[] entry : icon.paths) {
            float x = 0;
            float y = 0;
            for (Object item : (List<?>) entry[0]) {
                PathCommand c = (PathCommand) item;
                float[] v = c.values;
                switch (c.op) {
                    case 'M': x = v[0]; y = v[1]; path.moveTo(x, y); break;
                    case 'L': x = v[0]; y = v[1]; path.lineTo(x, y); break;
                    case 'l': x += v[0]; y += v[1]; path.lineTo(x, y); break;
                    case 'H': x = v[0]; path.lineTo(x, y); break;
                    case 'h': x += v[0]; path.lineTo(x, y); break;
                    case 'V': y = v[0]; path.lineTo(x, y); break;
                    case 'v': y += v[0]; path.lineTo(x, y); break;
                    // Any command other than these moves and straight lines closes the subpath, so
                    // curves and arcs are not drawn as Compose's vector would draw them.
                    default: path.close(); break;
                }
            }
        }
        ShapeDrawable drawable = new ShapeDrawable(new PathShape(path, icon.viewportWidth, icon.viewportHeight));
        // Every path is filled black, ignoring the fill kept with each path; only the ImageView
        // tint recolours it, whereas Compose paints each path with its own brush.
        drawable.getPaint().setColor(Color.BLACK);
        drawable.setIntrinsicWidth(sizePx);
        drawable.setIntrinsicHeight(sizePx);
        return drawable;
    }

    /** Calls a Kotlin function value of no argument (ConfigValue, Function0Type, a Function1Type given null, or a Runnable). */
    static void call(Object function) {
        if (function instanceof ConfigValue) {
            ((ConfigValue) function).invoke();
        } else if (function instanceof Function0Type) {
            ((Function0Type) function).invoke();
        } else if (function instanceof Function1Type) {
            ((Function1Type) function).invoke(null);
        } else if (function instanceof Runnable) {
            ((Runnable) function).run();
        }
    }

    static int px(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }
}
