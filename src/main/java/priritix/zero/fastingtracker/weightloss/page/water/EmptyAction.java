/*
 * A zero-argument Kotlin callback that does nothing and returns Unit, reused through one static
 * instance.
 */
package priritix.zero.fastingtracker.weightloss.page.water;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class EmptyAction extends Lambda<Unit> implements Function0<Unit> {
    static final EmptyAction INSTANCE = new EmptyAction();

    EmptyAction() {
        // Arity zero matches Function0's empty parameter list.
        super(0);
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
