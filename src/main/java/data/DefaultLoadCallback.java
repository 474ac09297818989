package data;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Load callback for callers that only want the learn articles loaded. */
public final class DefaultLoadCallback implements Function1<LearnRepository.LearnData, Unit> {
    public static final DefaultLoadCallback INSTANCE = new DefaultLoadCallback();

    private DefaultLoadCallback() {
    }

    @Override
    public Unit invoke(LearnRepository.LearnData data) {
        return Unit.INSTANCE;
    }
}
