/*
 * Static helpers that build strings from a decoded prefix. appendTo does the work, and build,
 * appendDecoded and append all delegate to it; build also returns the builder's whole contents.
 * invoke ignores its argument.
 */
package app.ads2;

import b1.m_2;

import app.text.Strings;

public final class TextBuilder implements m_2.a_2 {

    /** A builder that starts with [text]. */
    public static StringBuilder of(String text) {
        return new StringBuilder(text);
    }

    public static String concat(String s1, String s2, String s3, String s4) {
        // Java string concatenation turns any null argument into the text null rather than
        // throwing.
        return s1 + s2 + s3 + s4;
    }

    public static void appendTo(String s1, String s2, String s3, StringBuilder builder) {
        builder.append(Strings.decode(s1, s2));
        builder.append(s3);
    }

    public static String build(String s1, String s2, String s3, StringBuilder builder) {
        appendTo(s1, s2, s3, builder);
        return builder.toString();
    }

    public static void appendDecoded(String s1, String s2, String s3, StringBuilder builder) {
        appendTo(s1, s2, s3, builder);
    }

    public static void append(String s1, String s2, String s3, StringBuilder builder) {
        appendTo(s1, s2, s3, builder);
    }

    @Override
    public void invoke(Object o) {}
}
