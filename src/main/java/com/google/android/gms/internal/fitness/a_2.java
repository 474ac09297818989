package com.google.android.gms.internal.fitness;

import app.text.Strings;

/** Steps of the app's data-class toString methods. */
public final class a_2 {

    private a_2() {
    }

    /** Appends a value, then the next label (hidden-string pieces, joined). */
    public static void c(String value, String first, String second, StringBuilder builder) {
        builder.append(value);
        builder.append(Strings.decode(first, second));
    }
    /** One step of a data class's hashCode: adds a double's hash and multiplies the sum. */
    public static int a(int acc, int mult, double value) {
        return (acc + Double.hashCode(value)) * mult;
    }
}
