/*
 * Accepts an Integer, discards it and returns Unit. A non-Integer argument fails the cast, and a
 * null argument throws on unboxing.
 */
package app.repository;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IntResultIgnorer implements Function1 {

    public IntResultIgnorer() {
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ((Integer) obj).intValue();
        return Unit.INSTANCE;
    }
}
