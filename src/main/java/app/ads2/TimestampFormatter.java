/*
 * Appends a decoded label, then a timestamp, to a caller's builder and returns the builder's full
 * contents; invoke does nothing.
 */
package app.ads2;

import b1.m_2;

import app.text.Strings;

public final class TimestampFormatter implements m_2.a_2 {

    public static String appendTimestamped(long timestamp, String s1, String s2, StringBuilder builder) {
        builder.append(Strings.decode(s1, s2));
        builder.append(timestamp);
        return builder.toString();
    }

    @Override
    public void invoke(Object o) {}
}
