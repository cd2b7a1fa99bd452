package app.core;

import java.util.ArrayList;
import java.util.List;

// Stand-in for kotlin.text.StringsKt (renamed): trim() and split(vararg delimiters).
// minimal; owner: kotlin
public final class StringUtils {
    private StringUtils() {
    }

    /** CharSequence.trim(): drops leading and trailing whitespace (Char.isWhitespace). */
    public static CharSequence trim(CharSequence text) {
        int start = 0;
        int end = text.length();
        while (start < end && StringChecks.isWhitespace(text.charAt(start))) {
            start++;
        }
        while (end > start && StringChecks.isWhitespace(text.charAt(end - 1))) {
            end--;
        }
        return text.subSequence(start, end);
    }

    /** split(delimiters): the parts between any of the delimiters, empty parts kept. */
    public static List<String> split(CharSequence text, String[] delimiters) {
        List<String> parts = new ArrayList<>();
        String s = text.toString();
        int from = 0;
        while (true) {
            int at = -1;
            String found = null;
            for (String d : delimiters) {
                int i = d.isEmpty() ? -1 : s.indexOf(d, from);
                if (i >= 0 && (at < 0 || i < at)) {
                    at = i;
                    found = d;
                }
            }
            if (at < 0) {
                parts.add(s.substring(from));
                return parts;
            }
            parts.add(s.substring(from, at));
            from = at + found.length();
        }
    }
}
