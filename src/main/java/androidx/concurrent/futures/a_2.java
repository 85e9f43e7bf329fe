package androidx.concurrent.futures;

import java.util.List;

/**
 * Shared string and list helpers that the app's listeners call for their log lines.
 */
public final class a_2 {
    private a_2() {
    }

    /** Appends a, b, c, d and e in that order. */
    public static void x(StringBuilder sb, Object a, String b, int c, String d) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
    }

    /** Appends a, b, c and d, then returns the text. */
    public static String r(StringBuilder sb, Object a, Object b, Object c, Object d) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
        return sb.toString();
    }

    /** Appends a, b and c, then returns the text. */
    public static String q(StringBuilder sb, Object a, Object b, Object c) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        return sb.toString();
    }

    /** A new builder that starts with text. */
    public static StringBuilder t(String text) {
        return new StringBuilder(text);
    }

    /** The element offset places from the end: e(list, 1) is the last one. */
    public static Object e(List<?> list, int offset) {
        return list.get(list.size() - offset);
    }
}
