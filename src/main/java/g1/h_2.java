package g1;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KMutableProperty1;

/** Makes the property reference that a delegated property hands to its delegate. */
public final class h_2 {

    private h_2() {
    }

    public static KMutableProperty1 b(Class owner, String name, String signature, int flags) {
        return Reflection.mutableProperty1(new MutablePropertyReference1Impl(owner, name, signature, flags));
    }
}
