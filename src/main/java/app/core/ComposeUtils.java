/*
 * Stateless static helpers: string building from several appended parts, integer-code to name
 * lookups, hash combining, checks that throw ClassCastException on non-null input, fixed
 * one-element service iterators and short composer call sequences. Nothing here keeps state beyond
 * the constant 1-to-48 table.
 */
package app.core;

import android.app.Activity;

import androidx.compose.ui.input.key.KeyKt;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

public abstract class ComposeUtils {
    public static final int[] SEQUENCE_1_TO_48 = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 36, 37, 38, 39, 40, 41, 42, 43, 44, 45, 46, 47, 48};

    /**
     * Appends the value and the character, then returns the whole builder content, not only the
     * appended part.
     */
    public static String appendIntChar(StringBuilder sb, int i, char c) {
        sb.append(i);
        sb.append(c);
        return sb.toString();
    }

    public static int decrementChecked(int i) {
        if (i == 0) {
            // A zero argument throws NullPointerException, since throwing null raises that;
            // otherwise the result is i minus 1.
            throw null;
        }
        return i - 1;
    }

    public static void requireNullActivity(Activity activity) {
        // Passes only when activity is null; any instance raises ClassCastException.
        if (activity != null) {
            throw new ClassCastException();
        }
    }

    public static int hashFloatInt(float f, int i, int multiplier) {
        // Adds the float's hash to the running value before multiplying, so 0f with i=1 and
        // multiplier 31 gives 31.
        return (i + Float.hashCode(f)) * multiplier;
    }

    public static void requireNullObject(Object obj) {
        if (obj != null) {
            throw new ClassCastException();
        }
    }

    public static StringBuilder newBuilderChecked(String value, String name) {
        KtUtils.checkParameter(value, name);
        return new StringBuilder();
    }

    public static String overflowName(int overflow) {
        // Codes 1, 2 and 3 map to SUSPEND, DROP_OLDEST and DROP_LATEST; anything else returns the
        // text null, not a null reference.
        if (overflow != 1) {
            if (overflow != 2) {
                return overflow != 3 ? "null" : "DROP_LATEST";
            }
            return "DROP_OLDEST";
        }
        return "SUSPEND";
    }

    public static int hashLong(long value, int hash, int multiplier) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    public static int subtractChecked(int i, int other) {
        // Either operand being zero throws NullPointerException; otherwise the result is the plain
        // difference, so 5 and 2 give 3.
        if (i == 0 || other == 0) {
            throw null;
        }
        return i - other;
    }

    public static void requireNullCastTarget(CastTarget target) {
        if (target != null) {
            throw new ClassCastException();
        }
    }

    public static String concatStringIntStringInt(String s1, int i1, String s2, int i2) {
        StringBuilder sb = new StringBuilder(s1);
        sb.append(i1);
        sb.append(s2);
        sb.append(i2);
        return sb.toString();
    }

    public static Iterator loadFirstServices() {
        try {
            // Always yields a single freshly built implementation; any failure while building it
            // surfaces as ServiceConfigurationError carrying the original cause.
            return Arrays.asList(new PluginService[]{new PluginServiceImpl()}).iterator();
        } catch (Throwable t) {
            throw new ServiceConfigurationError(t.getMessage(), t);
        }
    }

    public static void storeAndInvoke(int index, ComposeState composer, int key, ApplyBlock block) {
        // Stores the index in the current slot before applying the block under the key.
        composer.updateValue(index);
        composer.apply(key, block);
    }

    public static String mouseButtonName(int button) {
        if (button != 1) {
            if (button != 2) {
                // Codes 1 to 3 give Left, Middle and Right; other codes give the text null.
                return button != 3 ? "null" : "Right";
            }
            return "Middle";
        }
        return "Left";
    }

    public static void checkKeyCodes(int a, int b, int c, int d, int e) {
        KeyKt.Key(a);
        KeyKt.Key(b);
        KeyKt.Key(c);
        KeyKt.Key(d);
        KeyKt.Key(e);
    }

    public static String measurementStateName(int state) {
        if (state != 1) {
            if (state != 2) {
                if (state != 3) {
                    if (state != 4) {
                        // States 1 to 5 name Measuring, LookaheadMeasuring, LayingOut,
                        // LookaheadLayingOut and Idle in turn; other values give the text null.
                        return state != 5 ? "null" : "Idle";
                    }
                    return "LookaheadLayingOut";
                }
                return "LayingOut";
            }
            return "LookaheadMeasuring";
        }
        return "Measuring";
    }

    public static int[] copySequencePrefix(int i) {
        int[] prefix = new int[i];
        // Copies the first i table entries, so i=3 gives {1,2,3}; an i above 48 makes arraycopy
        // throw IndexOutOfBoundsException, and a negative i fails at allocation.
        System.arraycopy(SEQUENCE_1_TO_48, 0, prefix, 0, i);
        return prefix;
    }

    public static String appendFloatChar(StringBuilder sb, float f, char c) {
        sb.append(f);
        sb.append(c);
        return sb.toString();
    }

    public static float affineEval(float x, float y, float z, float w) {
        // Computes (x*y+z)*w; for example, 2, 3, 1, 4 gives 28.
        return (x * y + z) * w;
    }

    public static void throwClassCast(Object obj) {
        throw new ClassCastException();
    }

    public static void appendLongString(long value, StringBuilder sb, String suffix) {
        sb.append(Colors.asString(value));
        sb.append(suffix);
    }

    public static void throwNotNullCast(NodeRef nodeRef) {
        throw new ClassCastException();
    }

    public static void invokeAndStartGroup(int changed, ComposableBlock block, BlockScope blockScope, ComposeState composer, int key) {
        // The block runs with the given changed flags before the next group is started with key.
        block.invoke(blockScope, composer, changed);
        composer.startGroup(key);
    }

    public static String orientationName(int orientation) {
        if (orientation != 1) {
            // 1 is Horizontal, 2 is Vertical, and other values give the text null.
            return orientation != 2 ? "null" : "Vertical";
        }
        return "Horizontal";
    }

    public static String concatStringAndInt(String s, int i) {
        return new StringBuilder(s).append(i).toString();
    }

    public static void appendFourParts(StringBuilder sb, int a, String b, String c, String d) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
    }

    public static Iterator loadSecondServices() {
        try {
            return Arrays.asList(new FactoryService[]{new FactoryServiceImpl()}).iterator();
        } catch (Throwable t) {
            throw new ServiceConfigurationError(t.getMessage(), t);
        }
    }

    public static String foldStateName(int state) {
        if (state != 1) {
            if (state != 2) {
                // 1, 2 and 3 name CROSSED, NOT_CROSSED and COLLAPSED; other values give the text
                // null.
                return state != 3 ? "null" : "COLLAPSED";
            }
            return "NOT_CROSSED";
        }
        return "CROSSED";
    }

    public static String appendFourPartsAndBuild(StringBuilder sb, int a, String b, String c, String d) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
        return sb.toString();
    }

    public static String boundStateName(int state) {
        if (state != 1) {
            // 1 is BoundReached, 2 is Finished, and other values give the text null.
            return state != 2 ? "null" : "Finished";
        }
        return "BoundReached";
    }

    public static int hashInt(int i, int offset, int multiplier) {
        // Integer.hashCode is the value itself, so i=2, offset 1 and multiplier 31 give 93.
        return (offset + Integer.hashCode(i)) * multiplier;
    }

    public static void endFourGroups(ComposeState composer, boolean b1, boolean b2, boolean b3, boolean b4) {
        // Ends four groups in order, passing each flag to its own endGroup call.
        composer.endGroup(b1);
        composer.endGroup(b2);
        composer.endGroup(b3);
        composer.endGroup(b4);
    }
}
