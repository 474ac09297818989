/*
 * A stateless callback for LearnRepository.LearnData that only checks its argument and returns
 * Unit. All callers share the single INSTANCE.
 */
package priritix.zero.fastingtracker.weightloss.page;

import a5.y_2;

import data.LearnRepository;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ResultObserver extends Lambda implements Function1 {
    public static final ResultObserver INSTANCE = new ResultObserver();

    public ResultObserver() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        // Any other type fails the cast, and a null argument fails the not-null check.
        Intrinsics.checkNotNullParameter((LearnRepository.LearnData) value, y_2.p("", ""));
        return Unit.INSTANCE;
    }
}
